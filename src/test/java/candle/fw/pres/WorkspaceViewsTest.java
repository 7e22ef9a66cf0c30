/*
 * End-to-end tests that drive the running client through its Swing components as a user would. One
 * client is started for the whole class, and its workspace window is shared by every test, so the
 * tests see one another's effects, such as rows removed from views. Components are found by
 * walking window trees with find, by text, name, type or a table's last column heading. Reads and
 * clicks run on the event thread through invokeAndWait. Clicks that open blocking dialogs use
 * invokeLater, so this thread can keep polling with await.
 */
package candle.fw.pres;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import applethost.AppletHost;
import candle.fw.model.PBased;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.model.UserManager;
import candle.fw.pres.adapters.JCIChartDataModel;
import candle.fw.pres.adapters.WorkspaceFrame;

import com.klg.jclass.chart.JCChart;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The workspace's views (tables, charts) and their object actions, and user administration, driven as a user does. */
class WorkspaceViewsTest
{
    /**
     * The window holding the first navigator tree found at start-up; every test uses it, and it is
     * disposed once after the last test.
     */
    private static Window workspace;

    @BeforeAll
    static void startClient() throws Exception
    {
        AppletHost.main( new String[] { "candle.fw.pres.CMWApplet", "user=SYSADMIN" } );
        // The workspace is treated as ready only when some window contains a JTree, so start-up
        // polls for that rather than for a title.
        await( () -> Window.getWindows().length > 0 && find( Window.getWindows(), c -> c instanceof JTree ) != null );
        // Window.getWindows() is a Window[], which passes as the Container[] that find takes
        // through array covariance.
        workspace = SwingUtilities.getWindowAncestor( find( Window.getWindows(), c -> c instanceof JTree ) );
    }

    /** Closes the workspace window, and with it the notice of its browser view. */
    @AfterAll
    static void closeClient()
    {
        workspace.dispose();
    }

    @Test
    void quickCloseReachesServerAndEventLeavesList() throws Exception
    {
        // The events view is the table whose last column heading is EA_NOTES.
        JTable events = table( "EA_NOTES" );
        // Right-clicks the Linux_Disk_Full row and takes the Quick Close item from the popup that
        // opens.
        JMenuItem quickClose = popupItem( events, rowOf( events, "Linux_Disk_Full" ), "Quick Close" );
        SwingUtilities.invokeAndWait( quickClose::doClick );
        // The row is expected to leave the table some time after the click returns, so the test
        // polls instead of asserting at once.
        await( () -> rowOf( events, "Linux_Disk_Full" ) < 0 );
    }

    @Test
    void offlineManagedSystemIsRemovedOnlineOneRefused() throws Exception
    {
        JTable systems = table( "O4ONLINE" );
        // The entry for lnx1:LZ must be disabled; the entry for lnx2:LZ is then clicked.
        assertFalse( popupItem( systems, rowOf( systems, "lnx1:LZ" ), "Clear offline entry" ).isEnabled() );
        JMenuItem remove = popupItem( systems, rowOf( systems, "lnx2:LZ" ), "Clear offline entry" );
        SwingUtilities.invokeAndWait( remove::doClick );
        // The navigator is the first JTree inside the workspace window.
        JTree navigator = (JTree) find( new Window[] { workspace }, c -> c instanceof JTree );
        // Passes only once lnx2:LZ is gone from both the table and the navigator's visible rows.
        await( () -> rowOf( systems, "lnx2:LZ" ) < 0 && !navigatorShows( navigator, "lnx2:LZ (offline)" ) );
    }

    @Test
    void exportWritesViewRowsToChosenFile() throws Exception
    {
        File file = File.createTempFile( "export", ".csv" );
        JTable systems = table( "O4ONLINE" );
        JMenuItem export = popupItem( systems, rowOf( systems, "db1:UD" ), "Export..." );
        // invokeLater, not invokeAndWait: the click opens a dialog that would hold up an
        // event-thread call until it closed, and this thread must go on to poll for it.
        SwingUtilities.invokeLater( export::doClick );
        // The dialog is recognised by a showing component named FILE_NAME, the field that is then
        // filled with the path.
        await( () -> find( Window.getWindows(), c -> "FILE_NAME".equals( c.getName() ) && c.isShowing() ) != null );
        Component name = find( Window.getWindows(), c -> "FILE_NAME".equals( c.getName() ) && c.isShowing() );
        Window dialog = SwingUtilities.getWindowAncestor( name );
        SwingUtilities.invokeAndWait( () -> ((JTextField) name).setText( file.getPath() ) );
        SwingUtilities.invokeAndWait( () -> button( dialog, "OK" ).doClick() );
        // The file is read as soon as OK returns, so the export must be written during the OK
        // click.
        String rows = new String( Files.readAllBytes( file.toPath() ) );
        // The first line must hold the column headings qualified by table name, and some line must
        // hold db1:UD's values; the file text is the failure message.
        assertTrue( rows.startsWith( "INODESTS.NODE,INODESTS.THRUNODE,INODESTS.PRODUCT,INODESTS.O4ONLINE" ) && rows.contains( "db1:UD,HUB_TEMS,UD,Y" ), rows );
        file.delete();
    }

    @Test
    void userAdministrationChangesGroupMembers() throws Exception
    {
        SwingUtilities.invokeAndWait( () -> button( workspace, "Administer Users..." ).doClick() );
        // The user list is found as any showing JList with exactly 6 entries. No wait comes first,
        // so it must be showing once the click has returned.
        JList users = (JList) find( Window.getWindows(), c -> c instanceof JList && c.isShowing() && ((JList) c).getModel().getSize() == 6 );
        // The false argument tells setSelectedValue not to scroll to the selection.
        SwingUtilities.invokeAndWait( () -> users.setSelectedValue( "_ANALYSTS", false ) );
        Window dialog = SwingUtilities.getWindowAncestor( users );
        // The candidate list is looked up by component name, only inside this dialog.
        JList available = (JList) find( new Window[] { dialog }, c -> "LIST_AVAILABLE".equals( c.getName() ) && c.isShowing() );
        // Selecting, assigning and confirming run in one event-thread task, so no other event is
        // handled between them.
        SwingUtilities.invokeAndWait( () -> {
            // setSelectedValue matches model elements by equals, so item fetches the model's own
            // object by its text instead of passing the string.
            available.setSelectedValue( item( available, "OPERATOR" ), false );
            ((AbstractButton) find( new Window[] { dialog }, c -> "BUTTON_ASSIGN".equals( c.getName() ) && c.isShowing() )).doClick();
            button( dialog, "OK" ).doClick();
        } );
        // Reads the group back through the user manager and checks that its member list's text
        // names OPERATOR.
        assertTrue( UserManager.getUser( "_ANALYSTS", true, true ).getMembers().toString().contains( "OPERATOR" ) );
    }

    @Test
    void chartViewsDrawTheReportAndTheirSettingsPanelSetsTheType() throws Exception
    {
        // Waits until a workspace frame is registered before reading its views.
        await( () -> WorkspaceFrame.getFirstWorkspaceFrame() != null );
        Workspace views = WorkspaceFrame.getFirstWorkspaceFrame().getWorkspace();
        // Charts are found by the view property "-1022" matching the given name.
        JCChart history = chart( views, "CPU History" ), now = chart( views, "CPU Now" );
        // The history chart's first series label and its first point, joined into one string, must
        // read "Busy CPU (Percent) 20.0", so one assertion covers both.
        assertEquals( "Busy CPU (Percent) 20.0", history.getDataSource().getSeriesLabel( 0 ) + " " + history.getDataSource().getY( 0, 0 ) );
        JCIChartDataModel points = (JCIChartDataModel) now.getDataSource();
        // Keeps the current last data point so that the effect of Refresh can be measured against
        // it.
        int last = points.getLastDataPoint();
        SwingUtilities.invokeAndWait( () -> button( workspace, "Refresh" ).doClick() );
        // Refresh must both advance the last data point and produce a fourth series (index 3)
        // labelled for lnx2:LZ's user CPU.
        await( () -> points.getLastDataPoint() > last && points.getSeriesLabel( 3 ).equals( "lnx2:LZ User CPU (Percent)" ) );
        // Brings the history chart's tab to the front, then sends a right-button press at (5, 5)
        // with popupTrigger set to true, as a user's right-click would.
        SwingUtilities.invokeAndWait( () -> {
            ((JTabbedPane) SwingUtilities.getAncestorOfClass( JTabbedPane.class, history ) ).setSelectedComponent( SwingUtilities.getAncestorOfClass( JScrollPane.class, history ) );
            history.dispatchEvent( new MouseEvent( history, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3 ) );
        } );
        JMenuItem properties = (JMenuItem) find( Window.getWindows(), c -> c instanceof JMenuItem && c.isShowing() && "Properties...".equals( ((JMenuItem) c).getText() ) );
        // Clicked later on the event thread, so this thread can poll for the settings dialog it
        // opens.
        SwingUtilities.invokeLater( properties::doClick );
        await( () -> find( Window.getWindows(), c -> c instanceof JComboBox && c.isShowing() ) != null );
        // The first showing combo box is taken as the chart type; index 1 is chosen and confirmed
        // with OK in that combo box's window.
        JComboBox type = (JComboBox) find( Window.getWindows(), c -> c instanceof JComboBox && c.isShowing() );
        SwingUtilities.invokeAndWait( () -> {
            type.setSelectedIndex( 1 );
            button( SwingUtilities.getWindowAncestor( type ), "OK" ).doClick();
        } );
        // The chart type must read 1 afterwards, the index chosen in the combo box.
        await( () -> history.getChartType() == 1 );
    }

    @Test
    void viewMenuHidesAndShowsNavigatorToolBarsAndStatusBar() throws Exception
    {
        // The four parts, in the order of their menu items: the navigator's scroll pane, the tool
        // bar that holds New Window, the tool bar with the Location: label, and the component
        // named WindowAdapter.status.
        Component[] parts = { SwingUtilities.getAncestorOfClass( JScrollPane.class, find( new Window[] { workspace }, c -> c instanceof JTree ) ),
            button( workspace, "New Window" ).getParent(),
            SwingUtilities.getAncestorOfClass( JToolBar.class, find( new Window[] { workspace }, c -> c instanceof JLabel && "Location:".equals( ((JLabel) c).getText() ) ) ),
            find( new Window[] { workspace }, c -> "WindowAdapter.status".equals( c.getName() ) ) };
        // Menu item texts, paired by index with the parts above.
        String[] items = { "Navigator", "Toolbar", "View Toolbars", "Status Bar" };
        // In the first pass each click must hide its part, and in the second pass show it again,
        // so all four parts must start shown and end restored.
        for ( boolean shown : new boolean[] { false, true } )
        {
            for ( int i = 0; i < parts.length; i++ )
            {
                JMenuItem item = menuItem( workspace, items[i] );
                SwingUtilities.invokeAndWait( item::doClick );
                // A part counts as shown only when it is visible and still inside the workspace
                // window, so hiding by setVisible or by removal both pass; the item's selected
                // state must agree.
                assertEquals( List.of( shown, shown ), List.of( item.isSelected(), parts[i].isVisible() && SwingUtilities.isDescendingFrom( parts[i], workspace ) ), items[i] );
            }
        }
    }

    @Test
    void refreshEveryReadsViewsAgainUntilPausedOrOnDemand() throws Exception
    {
        Workspace views = WorkspaceFrame.getFirstWorkspaceFrame().getWorkspace();
        JTable systems = table( "O4ONLINE" );
        // Choosing 30 seconds must leave the refresher running with a delay of 30000.
        SwingUtilities.invokeAndWait( menuItem( workspace, "30 seconds" )::doClick );
        assertTrue( views.refresher.isRunning() && views.refresher.getDelay() == 30000 );
        // Deletes win1:NT:SQL through a request that bypasses the UI, so the table keeps the row
        // until the next refresh.
        PBasedRequest delete = RequestFactory.makeRequest( "REPORT", 0, "REPORT", "DeleteManagedSystem" );
        PropertySet node = new PropertySet();
        node.putProperty( "NODENM", "win1:NT:SQL" );
        delete.addConstraints( node );
        delete.execute();
        assertTrue( rowOf( systems, "win1:NT:SQL" ) >= 0 );
        // Fires the refresher's first action listener by hand instead of waiting 30 s, then polls
        // until the deleted row leaves the table.
        SwingUtilities.invokeAndWait( () -> views.refresher.getActionListeners()[0].actionPerformed( null ) );
        await( () -> rowOf( systems, "win1:NT:SQL" ) < 0 );
        SwingUtilities.invokeAndWait( button( workspace, "Pause Refresh" )::doClick );
        assertFalse( views.refresher.isRunning() );
        SwingUtilities.invokeAndWait( button( workspace, "Resume Refresh" )::doClick );
        assertTrue( views.refresher.isRunning() );
        SwingUtilities.invokeAndWait( menuItem( workspace, "On Demand" )::doClick );
        // On Demand must stop the refresher, disable Pause Refresh and unselect 30 seconds; if any
        // one of these fails, the assertion fails.
        assertFalse( views.refresher.isRunning() || button( workspace, "Pause Refresh" ).isEnabled() || menuItem( workspace, "30 seconds" ).isSelected() );
    }

    @Test
    void newWindowOpensHomeWorkspaceWhoseActionsActOnItAndCloseWindowClosesIt() throws Exception
    {
        SwingUtilities.invokeAndWait( button( workspace, "New Window" )::doClick );
        // The second window counts as open only once its own navigator tree exists.
        await( () -> secondWindow() != null && find( new Window[] { secondWindow() }, c -> c instanceof JTree ) != null );
        Window second = secondWindow();
        SwingUtilities.invokeAndWait( menuItem( second, "Navigator" )::doClick );
        // Hiding the navigator in the second window must leave the first window's navigator
        // showing, so each window's action acts on its own workspace.
        assertTrue( find( new Window[] { workspace }, c -> c instanceof JTree ).isShowing() && !find( new Window[] { second }, c -> c instanceof JTree ).isShowing() );
        // Close Window asks for confirmation, so it is clicked later, and this thread polls for a
        // showing Yes button and presses it.
        SwingUtilities.invokeLater( menuItem( second, "Close Window" )::doClick );
        await( () -> find( Window.getWindows(), c -> c instanceof AbstractButton && c.isShowing() && "Yes".equals( ((AbstractButton) c).getText() ) ) != null );
        SwingUtilities.invokeAndWait( ((AbstractButton) find( Window.getWindows(), c -> c instanceof AbstractButton && c.isShowing() && "Yes".equals( ((AbstractButton) c).getText() ) ))::doClick );
        await( () -> !second.isDisplayable() );
        assertTrue( workspace.isShowing() );
    }

    @Test
    void printAsksForPrinterFirst() throws Exception
    {
        // Any showing dialog other than one titled Not licensed counts as the printer prompt.
        Predicate<Window> asking = w -> w instanceof Dialog && w.isShowing() && !"Not licensed".equals( ((Dialog) w).getTitle() );
        SwingUtilities.invokeLater( menuItem( workspace, "Print..." )::doClick );
        await( () -> Arrays.stream( Window.getWindows() ).anyMatch( asking ) );
        // Disposes every matching dialog, so that no prompt is left open for later tests.
        SwingUtilities.invokeAndWait( () -> Arrays.stream( Window.getWindows() ).filter( asking ).forEach( Window::dispose ) );
    }

    /** Another workspace window than the first, or null. */
    private static Window secondWindow()
    {
        // Skips the shared workspace and returns the first showing frame with the workspace title,
        // in Window.getWindows() order.
        for ( Window w : Window.getWindows() )
            if ( w != workspace && w.isShowing() && w instanceof Frame && "Monitoring Workspace".equals( ((Frame) w).getTitle() ) )
                return w;
        return null;
    }

    /** The item of the text in the window's menus. */
    private static JMenuItem menuItem( Container menus, String text )
    {
        // A JMenu holds its items in a popup, so getMenuComponents is walked for menus and
        // getComponents otherwise; the depth-first search returns the first item with exactly this
        // text.
        for ( Component c : menus instanceof JMenu ? ((JMenu) menus).getMenuComponents() : menus.getComponents() )
        {
            JMenuItem item = c instanceof JMenuItem && text.equals( ((JMenuItem) c).getText() ) ? (JMenuItem) c
                    : c instanceof Container ? menuItem( (Container) c, text ) : null;
            if ( item != null )
                return item;
        }
        return null;
    }

    private static JCChart chart( Workspace views, String name )
    {
        // Returns the component of the first view whose name property matches, or null when none
        // does.
        for ( Object view : views.getViews() )
            if ( name.equals( ((Adapter) view).getProperty( "-1022" ) ) )
                return (JCChart) ((Adapter) view).getComponent();
        return null;
    }

    private static Object item( JList list, String id )
    {
        // Compares by toString and returns the model's own element, so callers can name an entry
        // by its text; returns null when nothing matches.
        for ( int i = 0; i < list.getModel().getSize(); i++ )
            if ( list.getModel().getElementAt( i ).toString().equals( id ) )
                return list.getModel().getElementAt( i );
        return null;
    }

    private static JTable table( String column )
    {
        // For example, table("O4ONLINE") returns the first JTable in the workspace whose last
        // column heading is O4ONLINE, or null.
        return (JTable) find( new Window[] { workspace }, c -> c instanceof JTable && ((JTable) c).getColumnCount() > 0
                && ((JTable) c).getColumnName( ((JTable) c).getColumnCount() - 1 ).equals( column ) );
    }

    /** The row whose first cell is first, or -1; read on the event thread, which rebuilds the table. */
    private static int rowOf( JTable table, String first )
    {
        // A one-element array lets the event-thread lambda write the result. The loop does not
        // stop at a match, so the last matching row wins.
        int[] found = { -1 };
        try {
            SwingUtilities.invokeAndWait( () -> {
                // The column check keeps getValueAt(row, 0) from running while the table has no
                // columns.
                for ( int row = 0; row < table.getRowCount() && table.getColumnCount() > 0; row++ )
                    if ( first.equals( table.getValueAt( row, 0 ) ) )
                        found[0] = row;
            } );
        } catch ( Exception e ) {
            // Turns invokeAndWait's checked exceptions into unchecked ones, so rowOf can be used
            // inside await conditions, which cannot throw them.
            throw new IllegalStateException( e );
        }
        return found[0];
    }

    /** Selects the row, opens the table's popup menu there and answers its item of the text. */
    private static JMenuItem popupItem( JTable table, int row, String text ) throws Exception
    {
        // Shows the table's tab so the table is on screen, selects the row, and sends a
        // right-button popup-trigger press 5 pixels inside its first cell.
        SwingUtilities.invokeAndWait( () -> {
            ((JTabbedPane) SwingUtilities.getAncestorOfClass( JTabbedPane.class, table ) ).setSelectedComponent( SwingUtilities.getAncestorOfClass( JScrollPane.class, table ) );
            table.setRowSelectionInterval( row, row );
            Rectangle cell = table.getCellRect( row, 0, true );
            table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                    cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3 ) );
        } );
        // The item is searched across all windows, since a popup may be shown in a window of its
        // own.
        JMenuItem item = (JMenuItem) find( Window.getWindows(), c -> c instanceof JMenuItem && c.isShowing() && text.equals( ((JMenuItem) c).getText() ) );
        // Hides the popup again; callers then press the item directly with doClick.
        SwingUtilities.invokeAndWait( () -> SwingUtilities.getAncestorOfClass( javax.swing.JPopupMenu.class, item ).setVisible( false ) );
        return item;
    }

    private static boolean navigatorShows( JTree tree, String text )
    {
        // Only rows the tree currently shows are checked, each by its node's DISPLAY_NAME
        // property.
        for ( int row = 0; row < tree.getRowCount(); row++ )
            if ( text.equals( ((PBased) tree.getPathForRow( row ).getLastPathComponent()).getProperty( "DISPLAY_NAME" ) ) )
                return true;
        return false;
    }

    private static AbstractButton button( Window window, String text )
    {
        // Returns the first match in depth-first order; menu items count as well, being
        // AbstractButtons.
        return (AbstractButton) find( new Window[] { window }, c -> c instanceof AbstractButton && text.equals( ((AbstractButton) c).getText() ) );
    }

    /**
     * Pre-order depth-first search: each child is tested before its descendants, and the roots are
     * searched in order, so the first match in that order wins; returns null if there is none.
     * Hidden components are searched too, which is why many callers also test isShowing.
     */
    static Component find( Container[] roots, Predicate<Component> test )
    {
        for ( Container root : roots )
        {
            for ( Component child : root.getComponents() )
            {
                if ( test.test( child ) )
                    return child;
                Component inner = child instanceof Container ? find( new Container[] { (Container) child }, test ) : null;
                if ( inner != null )
                    return inner;
            }
        }
        return null;
    }

    static void await( BooleanSupplier condition ) throws InterruptedException
    {
        // Polls every 50 ms, up to 200 times (about 10 s).
        for ( int i = 0; i < 200 && !condition.getAsBoolean(); i++ )
            Thread.sleep( 50 );
        // Checks the condition once more, so a condition that turns true after the last poll still
        // passes, and one that never holds fails the test.
        assertTrue( condition.getAsBoolean() );
    }
}
