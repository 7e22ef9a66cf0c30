package candle.fw.pres.dialogs;

import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

/** A dialog's row of edit buttons, each found by its id (OK 1, Cancel 2, Help 8, Close 128). */
public class EditButtonPanel extends JPanel
{
    private final Map buttons = new HashMap();

    public EditButtonPanel()
    {
        super( new FlowLayout( FlowLayout.RIGHT ) );
    }

    public void addButton( int id, JButton button )
    {
        buttons.put( Integer.valueOf( id ), button );
        add( button );
    }

    /** The button of the id, or null. */
    public JButton getButton( int id )
    {
        return (JButton) buttons.get( Integer.valueOf( id ) );
    }
}
