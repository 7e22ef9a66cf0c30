package candle.fw.pres;

import candle.fw.model.PropertySet;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * A view of a workspace: shows its context's model in a component, and offers the object actions
 * of the selected objects (ObjectTypeMgr) in the component's popup menu.
 */
public abstract class Adapter extends PresentationAdapter
{
    /** The objects the user has selected in the view. */
    public abstract Object[] getSelections();

    /** Shows the context's model again. */
    public abstract void updateComponentFromModel();

    /** The action context: "-4301" this view, "-18007" its window, "WORKSPACE" its workspace. */
    public Hashtable getActionContext()
    {
        // A new table each call, so changes to one context do not reach another.
        Hashtable context = new Hashtable();
        context.put( "-4301", this );
        Component component = (Component) getComponent();
        // "-18007" is present only once the component sits in a window hierarchy.
        if ( component != null && SwingUtilities.getRoot( component ) != null )
            context.put( "-18007", SwingUtilities.getRoot( component ) );
        // "WORKSPACE" is absent while the view belongs to no workspace.
        if ( getWorkspace() != null )
            context.put( "WORKSPACE", getWorkspace() );
        return context;
    }

    /** Shows the popup menu of the selections' tasks on the component's popup trigger. */
    protected void addPopupMenu( final JComponent component )
    {
        component.addMouseListener( new MouseAdapter()
        {
            // Some platforms raise the popup trigger on press and others on release, so both are
            // checked.
            public void mousePressed( MouseEvent e )
            {
                showPopup( e );
            }

            public void mouseReleased( MouseEvent e )
            {
                showPopup( e );
            }

            private void showPopup( MouseEvent e )
            {
                if ( e.isPopupTrigger() )
                {
                    // Selects first, so the menu offers the tasks of the object under the mouse.
                    selectAt( e );
                    createPopupMenu().show( component, e.getX(), e.getY() );
                }
            }
        } );
    }

    /** Selects the object at the mouse when it is not selected yet. */
    protected void selectAt( MouseEvent e )
    {
    }

    /** The popup menu: the tasks of the selections, those their handlers refuse disabled. */
    public JPopupMenu createPopupMenu()
    {
        // The selections and context are taken once. Items act on them even if the selection
        // changes while the menu is open.
        final Object[] selections = getSelections();
        final Hashtable context = getActionContext();
        JPopupMenu menu = new JPopupMenu();
        for ( Enumeration e = ObjectTypeMgr.getTypeActions( selections ).elements(); e.hasMoreElements(); )
        {
            final PropertySet task = (PropertySet) e.nextElement();
            JMenuItem item = new JMenuItem( (String) task.getProperty( "-1022" ) );
            // Tasks a handler refuses stay in the menu, disabled.
            item.setEnabled( ObjectTypeMgr.isEnabled( context, task, selections ) );
            item.addActionListener( a -> ObjectTypeMgr.execute( context, task, selections ) );
            menu.add( item );
        }
        // The view's own items come after the tasks.
        addPopupItems( menu );
        return menu;
    }

    /** Adds the view's own items to its popup menu. */
    protected void addPopupItems( JPopupMenu menu )
    {
    }

    public Object getContainerComponent()
    {
        return getComponent();
    }

    public void renderComponent()
    {
        updateComponentFromModel();
    }

    public void updateComponentFromState()
    {
    }

    public void updateStateFromComponent()
    {
    }

    public void registerComponentListeners()
    {
    }
}
