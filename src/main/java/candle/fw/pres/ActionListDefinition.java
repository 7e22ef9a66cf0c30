package candle.fw.pres;

import candle.fw.model.MutablePBased;
import candle.fw.model.PropertySet;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * An ordered list of actions (by number) and separators, from which a tool bar is made. Each action
 * entry takes properties: "-11030" its mnemonic, "-11040" its accelerator (as KeyStroke text).
 */
public class ActionListDefinition extends PropertySet
{
    /**
     * Property of an action entry: the action number as an Integer.
     */
    static final String ACTION = "ACTION";
    /**
     * Set only by addSelectableAction. Its presence alone, not its value, makes a toggle button.
     */
    static final String SELECTABLE = "SELECTABLE";

    /** Actions (PropertySet), separators (Integer: their width, 0 for the standard one) and menus. */
    final Vector entries = new Vector();

    /**
     * Returns the entry so that properties, such as its mnemonic, can be set on it.
     */
    public MutablePBased addAction( int action )
    {
        PropertySet entry = new PropertySet();
        entry.putProperty( ACTION, Integer.valueOf( action ) );
        entries.add( entry );
        return entry;
    }

    /** Adds an action that is shown selected or not. */
    public MutablePBased addSelectableAction( int action )
    {
        MutablePBased entry = addAction( action );
        entry.putProperty( SELECTABLE, Boolean.TRUE );
        return entry;
    }

    public void addSeparator()
    {
        addSeparator( 0 );
    }

    /** Adds a separator width pixels wide. */
    public void addSeparator( int width )
    {
        entries.add( Integer.valueOf( width ) );
    }

    /** The tool bar of these actions, taken from dispatcher; actions it lacks are left out. */
    public JToolBar createToolBar( ActionDispatcher dispatcher )
    {
        JToolBar bar = new JToolBar();
        for ( Object entry : entries )
        {
            if ( entry instanceof Integer )
            {
                int width = ((Integer) entry).intValue();
                // A positive width gives a square width × width gap. Zero or less gives the look's
                // standard separator.
                if ( width > 0 )
                    bar.addSeparator( new Dimension( width, width ) );
                else
                    bar.addSeparator();
            }
            else if ( entry instanceof PropertySet )
            {
                PropertySet item = (PropertySet) entry;
                // ACTION is always set on entries made by addAction.
                ActionAdapter action = dispatcher.getAction( ((Integer) item.getProperty( ACTION )).intValue() );
                // Actions the dispatcher does not have are left out without a gap.
                if ( action != null )
                {
                    // A toggle button follows the action's selected state. A plain button only
                    // fires it.
                    AbstractButton button = item.getProperty( SELECTABLE ) != null ? new JToggleButton( action ) : new JButton( action );
                    // Clicking a tool bar button leaves the keyboard focus where it was.
                    button.setFocusable( false );
                    bar.add( button );
                }
            }
        }
        return bar;
    }
}
