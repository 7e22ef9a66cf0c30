package candle.fw.pres.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import candle.fw.model.ManagedSystemListHelper;
import candle.fw.model.PBased;
import candle.fw.model.UserManager;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionDispatcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** The object group editor (action MSL_EDITOR): its tree shows the lists with their systems, and a system moves from one list to another. */
class ObjectGroupEditorTest
{
    @Test
    void treeShowsListsWithTheirSystemsAndMovesOne() throws Exception
    {
        if ( UserManager.getCurrentUser() == null )
            UserManager.logon( "SYSADMIN" );
        SwingUtilities.invokeAndWait( () -> new ActionAdapter( new ActionDispatcher(), 285, "Edit" ).actionPerformed( null ) );
        JTree tree = (JTree) find( c -> c instanceof JTree && c.isShowing() && "Managed System Lists".equals( text( ((JTree) c).getModel().getRoot() ) ) );
        Window dialog = SwingUtilities.getWindowAncestor( tree );
        assertEquals( "[Managed System Lists, Linux OS, Linux_Servers, lnx1:LZ]", String.valueOf( path( tree, "Linux_Servers", "lnx1:LZ" ) ) );

        JList assigned = (JList) find( dialog, c -> "LIST_ASSIGNED".equals( c.getName() ) );
        JList available = (JList) find( dialog, c -> "LIST_AVAILABLE".equals( c.getName() ) );
        SwingUtilities.invokeAndWait( () -> {
            tree.setSelectionPath( path( tree, "Linux_Servers", null ) );
            assigned.setSelectedIndex( index( assigned, "lnx1:LZ" ) );
            ((AbstractButton) find( dialog, c -> "BUTTON_UNASSIGN".equals( c.getName() ) )).doClick();
            tree.setSelectionPath( path( tree, "Linux_Web", null ) );
            available.setSelectedIndex( index( available, "lnx1:LZ" ) );
            ((AbstractButton) find( dialog, c -> "BUTTON_ASSIGN".equals( c.getName() ) )).doClick();
        } );
        assertEquals( "[Managed System Lists, Linux OS, Linux_Web, lnx1:LZ]", String.valueOf( path( tree, "Linux_Web", "lnx1:LZ" ) ) );
        SwingUtilities.invokeAndWait( () -> ((AbstractButton) find( dialog, c -> c instanceof AbstractButton && "OK".equals( ((AbstractButton) c).getText() ) )).doClick() );
        assertTrue( !dialog.isShowing() );
        assertEquals( "[lnx2:LZ]", members( "Linux_Servers" ) );
        assertEquals( "[lnx1:LZ, lnx2:LZ]", members( "Linux_Web" ) );
    }

    private static String members( String list )
    {
        java.util.TreeSet names = new java.util.TreeSet();
        for ( java.util.Enumeration e = ((com.objectspace.jgl.Array) ManagedSystemListHelper.GetManagedSystemList( list ).getProperty( "-1043" )).elements(); e.hasMoreElements(); )
            names.add( ((PBased) e.nextElement()).getProperty( "-1020" ) );
        return names.toString();
    }

    private static String text( Object node )
    {
        return String.valueOf( ((PBased) node).getProperty( "DISPLAY_NAME" ) );
    }

    /** The path of the list's member (of the list itself for null) in the tree, as names shown, or null. */
    private static TreePath path( JTree tree, String list, String member )
    {
        Object root = tree.getModel().getRoot();
        for ( int a = 0; a < tree.getModel().getChildCount( root ); a++ )
        {
            Object app = tree.getModel().getChild( root, a );
            for ( int g = 0; g < tree.getModel().getChildCount( app ); g++ )
            {
                Object group = tree.getModel().getChild( app, g );
                if ( !list.equals( text( group ) ) )
                    continue;
                if ( member == null )
                    return new TreePath( new Object[] { root, app, group } );
                for ( int m = 0; m < tree.getModel().getChildCount( group ); m++ )
                    if ( member.equals( text( tree.getModel().getChild( group, m ) ) ) )
                        return new TreePath( new Object[] { text( root ), text( app ), list, member } );
            }
        }
        return null;
    }

    private static int index( JList list, String name )
    {
        for ( int i = 0; i < list.getModel().getSize(); i++ )
            if ( name.equals( text( list.getModel().getElementAt( i ) ) ) )
                return i;
        return -1;
    }

    private static Component find( Predicate<Component> test )
    {
        for ( Window window : Window.getWindows() )
        {
            Component found = find( window, test );
            if ( found != null )
                return found;
        }
        return null;
    }

    private static Component find( Container in, Predicate<Component> test )
    {
        for ( Component child : in.getComponents() )
        {
            Component found = test.test( child ) ? child : child instanceof Container ? find( (Container) child, test ) : null;
            if ( found != null )
                return found;
        }
        return null;
    }
}
