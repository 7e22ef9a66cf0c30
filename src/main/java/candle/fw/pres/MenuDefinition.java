package candle.fw.pres;

import candle.fw.model.PropertySet;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/**
 * A menu: actions, separators and sub-menus named by text key. The menu definition at the top
 * holds the menus of a menu bar.
 */
public class MenuDefinition extends ActionListDefinition
{
    private final String name;
    private final MenuDefinition parent;

    public MenuDefinition()
    {
        this( null, null );
    }

    private MenuDefinition( String name, MenuDefinition parent )
    {
        this.name = name;
        this.parent = parent;
    }

    /** Adds a sub-menu whose text has the key name, and answers it. */
    public MenuDefinition addMenu( String name )
    {
        MenuDefinition menu = new MenuDefinition( name, this );
        // Sub-menus share the entry list with actions and separators, so the menu keeps the order
        // in which they were added.
        entries.add( menu );
        return menu;
    }

    /** The menu this one is in, or null. */
    public MenuDefinition parentMenu()
    {
        return parent;
    }

    /** The menu bar of the menus defined here, with their actions taken from dispatcher. */
    public JMenuBar createMenuBar( ActionDispatcher dispatcher )
    {
        JMenuBar bar = new JMenuBar();
        // Only sub-menus reach the bar; actions and separators at the top level are left out.
        for ( Object entry : entries )
        {
            if ( entry instanceof MenuDefinition )
                bar.add( ((MenuDefinition) entry).createMenu( dispatcher ) );
        }
        return bar;
    }

    /** The pop-up menu of the actions, separators and sub-menus defined here, taken from dispatcher. */
    public JPopupMenu createPopupMenu( ActionDispatcher dispatcher )
    {
        // The pop-up comes from a JMenu of this definition, so its entries follow the same rules
        // as a menu's.
        return createMenu( dispatcher ).getPopupMenu();
    }

    private JMenu createMenu( ActionDispatcher dispatcher )
    {
        // A definition without a name, such as the top one, gets empty text instead of a lookup.
        JMenu menu = new JMenu( name == null ? "" : ResString.getString( name ) );
        setMnemonic( menu, this );
        for ( Object entry : entries )
        {
            if ( entry instanceof MenuDefinition )
            {
                menu.add( ((MenuDefinition) entry).createMenu( dispatcher ) );
            }
            else if ( entry instanceof Integer )
            {
                menu.addSeparator();
            }
            else
            {
                PropertySet item = (PropertySet) entry;
                // ACTION must hold an Integer. An item whose action the dispatcher lacks is left
                // out, not shown disabled.
                ActionAdapter action = dispatcher.getAction( ((Integer) item.getProperty( ACTION )).intValue() );
                if ( action == null )
                    continue;
                // Any non-null SELECTABLE value makes a check box item.
                JMenuItem menuItem = item.getProperty( SELECTABLE ) != null ? new JCheckBoxMenuItem( action ) : new JMenuItem( action );
                setMnemonic( menuItem, item );
                String accelerator = (String) item.getProperty( "-11040" );
                // A string that KeyStroke cannot parse gives null, which leaves the item with no
                // accelerator.
                if ( accelerator != null )
                    menuItem.setAccelerator( KeyStroke.getKeyStroke( accelerator ) );
                menu.add( menuItem );
            }
        }
        return menu;
    }

    private static void setMnemonic( JMenuItem menuItem, PropertySet properties )
    {
        Object mnemonic = properties.getProperty( "-11030" );
        // Only an Integer other than VK_UNDEFINED sets a mnemonic; anything else keeps the
        // default.
        if ( mnemonic instanceof Integer && ((Integer) mnemonic).intValue() != KeyEvent.VK_UNDEFINED )
            menuItem.setMnemonic( ((Integer) mnemonic).intValue() );
    }
}
