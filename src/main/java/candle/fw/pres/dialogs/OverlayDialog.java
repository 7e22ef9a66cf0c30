package candle.fw.pres.dialogs;

import candle.fw.model.PBasedModel;
import candle.fw.pres.adapters.ChartSeries;
import candle.fw.resources.KfwBundle;

import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Chooses the series of a bar chart (the state's "-4220") that are drawn as lines over the bars;
 * their names are kept in the state's "OVERLAYS".
 */
public class OverlayDialog
{
    private final Frame parent;
    private final PBasedModel state;

    /** @param model the chart's view model (not read: the series come from the state) */
    public OverlayDialog( Frame parent, PBasedModel state, PBasedModel model )
    {
        this.parent = parent;
        this.state = state;
    }

    /** Asks for the overlays and stores them. */
    public void run()
    {
        // Missing properties read as empty vectors. A chart without series shows no boxes, and OK
        // then stores an empty list.
        Vector series = (Vector) state.getProperty( "-4220", new Vector() );
        Vector overlays = (Vector) state.getProperty( "OVERLAYS", new Vector() );
        JPanel choices = new JPanel( new GridLayout( 0, 1 ) );
        for ( Object s : series )
        {
            JCheckBox box = new JCheckBox( ((ChartSeries) s).getLabel(), overlays.contains( ((ChartSeries) s).getName() ) );
            // The box carries the series name, which is what OVERLAYS keeps. The label shown may
            // differ from it.
            box.setName( ((ChartSeries) s).getName() );
            choices.add( box );
        }
        // Cancel or closing leaves OVERLAYS as it was.
        if ( JOptionPane.showConfirmDialog( parent, choices, KfwBundle.getBundle().getString( "KFWz003207" ), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE ) != JOptionPane.OK_OPTION )
            return;
        Vector chosen = new Vector();
        // Only check boxes are added to choices, so every component can be cast.
        for ( java.awt.Component box : choices.getComponents() )
            if ( ((JCheckBox) box).isSelected() )
                chosen.add( box.getName() );
        state.putProperty( "OVERLAYS", chosen );
    }
}
