/*
 * Starts the client once and waits up to about 10 seconds for the first workspace frame. Each test
 * opens the editor with the "Object Group Editor..." button and finds its tree by the root's
 * display name. The tree's levels are root, application, list and system; nodes are PBased objects
 * shown by their DISPLAY_NAME. The tests move lnx1:LZ from Linux_Servers to Linux_Web and check
 * the saved membership through ManagedSystemListHelper after OK, check that the list added last to
 * a multiple selection supplies the shown systems, and check that right-clicking a system opens a
 * menu whose "Clear offline entry" item is disabled.
 */
package candle.fw.pres.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import applethost.AppletHost;
import candle.fw.model.ManagedSystemListHelper;
import candle.fw.model.PBased;
import candle.fw.pres.adapters.WorkspaceFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The object group editor (action MSL_EDITOR of the workspace window): its tree shows the lists with their systems, a
 * system moves from one list to another, and a right click on a system offers its object actions.
 */
class ObjectGroupEditorTest
{
    @BeforeAll
    static void startClient() throws Exception
    {
        AppletHost.main( new String[] { "candle.fw.pres.CMWApplet", "user=SYSADMIN" } );
        for ( int i = 0; i < 200 && WorkspaceFrame.getFirstWorkspaceFrame() == null; i++ )
            Thread.sleep( 50 );
    }

    @Test
    void treeShowsListsWithTheirSystemsAndMovesOne() throws Exception
    {
        JTree tree = openEditor();
        Window dialog = SwingUtilities.getWindowAncestor( tree );
        // path returns display names for a member, so String.valueOf compares the names shown in
        // the tree.
        assertEquals( "[Managed System Lists, Linux OS, Linux_Servers, lnx1:LZ]", String.valueOf( path( tree, "Linux_Servers", "lnx1:LZ" ) ) );

        JList assigned = (JList) find( dialog, c -> "LIST_ASSIGNED".equals( c.getName() ) );
        JList available = (JList) find( dialog, c -> "LIST_AVAILABLE".equals( c.getName() ) );
        // Each system index is looked up only after a list is selected in the tree, since the
        // assigned and available lists are read for the list selected at that moment.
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
        // Membership after OK is read from the saved lists rather than from the tree, sorted by
        // members.
        assertEquals( "[lnx2:LZ]", members( "Linux_Servers" ) );
        assertEquals( "[lnx1:LZ, lnx2:LZ]", members( "Linux_Web" ) );
    }

    /** A list added to the selection (Ctrl+click) is the one whose systems the editor shows. */
    @Test
    void listAddedToTheSelectionShowsItsSystems() throws Exception
    {
        JTree tree = openEditor();
        Window dialog = SwingUtilities.getWindowAncestor( tree );
        JList assigned = (JList) find( dialog, c -> "LIST_ASSIGNED".equals( c.getName() ) );
        TreePath web = path( tree, "Linux_Web", null );
        java.util.List shown = new java.util.ArrayList(), members = new java.util.ArrayList();
        try
        {
            SwingUtilities.invokeAndWait( () -> {
                tree.setSelectionPath( path( tree, "Linux_Servers", null ) );
                // addSelectionPath stands for a Ctrl+click and makes Linux_Web the list added
                // last.
                tree.addSelectionPath( web );
            } );
            for ( int i = 0; i < assigned.getModel().getSize(); i++ )
                shown.add( text( assigned.getModel().getElementAt( i ) ) );
            // The expected systems are Linux_Web's children in the tree, in tree order.
            for ( int i = 0; i < tree.getModel().getChildCount( web.getLastPathComponent() ); i++ )
                members.add( text( tree.getModel().getChild( web.getLastPathComponent(), i ) ) );
        }
        finally
        {
            // The dialog is disposed in finally, so a failure does not leave it open for the other
            // tests.
            SwingUtilities.invokeAndWait( dialog::dispose );
        }
        assertEquals( members, shown );
    }

    /** Clear offline entry is offered; its handler enables it for table rows only, so not for a node of the tree. */
    @Test
    void rightClickOnSystemShowsItsObjectActions() throws Exception
    {
        JTree tree = openEditor();
        SwingUtilities.invokeAndWait( () -> {
            // The list is expanded so its system rows exist. The row is then found by display
            // name, which loops forever if lnx2:LZ is absent.
            tree.expandPath( path( tree, "Linux_Servers", null ) );
            int row = 0;
            while ( !"lnx2:LZ".equals( text( tree.getPathForRow( row ).getLastPathComponent() ) ) )
                row++;
            Rectangle node = tree.getRowBounds( row );
            // A move event precedes the press at the same point, 5 pixels inside the row. The
            // press is flagged as a right-button popup trigger.
            tree.dispatchEvent( new MouseEvent( tree, MouseEvent.MOUSE_MOVED, 0, 0, node.x + 5, node.y + 5, 0, false ) );
            tree.dispatchEvent( new MouseEvent( tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, node.x + 5, node.y + 5, 1, true, MouseEvent.BUTTON3 ) );
        } );
        // Only showing menu items count, so a menu left over from an earlier test is not matched.
        assertFalse( find( c -> c instanceof JMenuItem && c.isShowing() && "Clear offline entry".equals( ((JMenuItem) c).getText() ) ).isEnabled() );
    }

    private static JTree openEditor() throws Exception
    {
        SwingUtilities.invokeAndWait( () -> ((AbstractButton) find( c -> c instanceof AbstractButton && "Object Group Editor...".equals( ((AbstractButton) c).getText() ) )).doClick() );
        // Only a showing tree with this root counts, so an editor disposed earlier cannot match.
        return (JTree) find( c -> c instanceof JTree && c.isShowing() && "Managed System Lists".equals( text( ((JTree) c).getModel().getRoot() ) ) );
    }

    private static String members( String list )
    {
        java.util.TreeSet names = new java.util.TreeSet();
        // The members are read as a JGL Array from property "-1043", and each member's property
        // "-1020" is collected. The TreeSet sorts the values and drops duplicates, so the result
        // does not depend on the stored order.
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
        // Returns -1 when no element has that display name.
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
            // Each child is tested before its descendants, so the first match in depth-first order
            // is returned.
            Component found = test.test( child ) ? child : child instanceof Container ? find( (Container) child, test ) : null;
            if ( found != null )
                return found;
        }
        return null;
    }
}
