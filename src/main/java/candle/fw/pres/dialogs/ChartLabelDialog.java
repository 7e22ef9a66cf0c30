package candle.fw.pres.dialogs;

import candle.fw.model.MutablePBased;
import candle.fw.model.PBasedModel;
import candle.fw.resources.KfwBundle;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Edits the label of a pie slice of a chart: the "-4658" of the slice named ("-4627") among the
 * state's slices ("-4670"). A changed label also sets the state's "-4658" to the slice's index, so
 * the chart's settings panel shows it.
 */
public class ChartLabelDialog
{
    private final Frame parent;
    private final PBasedModel state;
    private final String sliceName;

    public ChartLabelDialog( Frame parent, PBasedModel state, String sliceName )
    {
        this.parent = parent;
        this.state = state;
        this.sliceName = sliceName;
    }

    /** Asks for the label and stores it. */
    public void run()
    {
        // A null slice list makes run return without showing anything.
        Vector slices = (Vector) state.getProperty( "-4670" );
        for ( int i = 0; slices != null && i < slices.size(); i++ )
        {
            MutablePBased slice = (MutablePBased) slices.get( i );
            // A slice with no "-4627" never matches.
            if ( !sliceName.equals( slice.getProperty( "-4627" ) ) )
                continue;
            Object label = JOptionPane.showInputDialog( parent, KfwBundle.getBundle().getString( "KFWcp0410" ), sliceName,
                    JOptionPane.PLAIN_MESSAGE, null, null, slice.getProperty( "-4658" ) );
            // A null result means the user cancelled, and nothing is changed.
            if ( label != null )
            {
                slice.putProperty( "-4658", label );
                state.putProperty( "-4658", Integer.valueOf( i ) );
            }
            // Only the first slice with a matching name is edited. Later slices with the same name
            // are never visited.
            return;
        }
    }
}
