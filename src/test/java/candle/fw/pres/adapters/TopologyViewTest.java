/*
 * Starts the client once for all tests and waits for a showing window that holds two ITvViewer
 * components. Their TopologyAdapter callbacks are kept: the first viewer in component order as the
 * graphic view, the second as the table view. The tests read each viewer's content, properties,
 * status line and table grid, request tool tips through the callbacks and TableViewPlugin, and
 * open the properties dialog from the table's context menu to change its title. The window and
 * both adapters are static, shared by every test, and the window is disposed after all of them.
 */
package candle.fw.pres.adapters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import applethost.AppletHost;
import candle.fw.pres.dialogs.TopologyPropertiesPanel;

import com.ibm.ps.tv.api.ITvViewer;
import com.ibm.ps.tv.api.TvElement;
import com.ibm.ps.tv.api.TvViewerContentList;
import com.ibm.ps.tv.api.TvViewerProperties;
import com.ibm.tivoli.tep.topology.TableViewPlugin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The home workspace's topology views of the portal server's graph, from the client's start. */
class TopologyViewTest
{
    private static Window workspace;
    private static TopologyAdapter graphic, table;

    @BeforeAll
    static void start() throws Exception
    {
        AppletHost.main( new String[] { "candle.fw.pres.CMWApplet", "user=SYSADMIN" } );
        List<ITvViewer> viewers = new ArrayList<>();
        // Every 50 ms, for at most 200 rounds, each showing window is searched and its viewers are
        // appended to the list. The loop stops once two have been collected, and workspace is the
        // window whose search brought the total to exactly two.
        for ( int i = 0; i < 200 && viewers.size() < 2; i++, Thread.sleep( 50 ) )
            for ( Window w : Window.getWindows() )
                if ( w.isShowing() && find( w, ITvViewer.class, viewers ) == 2 )
                    workspace = w;
        // In component order the graphic viewer comes first and the table viewer second; the
        // inGraphicMode assertions in the tests confirm this.
        graphic = (TopologyAdapter) viewers.get( 0 ).getViewerCallbacks();
        table = (TopologyAdapter) viewers.get( 1 ).getViewerCallbacks();
    }

    @AfterAll
    static void close()
    {
        workspace.dispose();
    }

    @Test
    void graphicShowsTheGraphsNodes()
    {
        assertTrue( graphic.inGraphicMode() );
        List<String> nodes = new ArrayList<>();
        // Edges are skipped, so only the nodes are compared, in content order.
        for ( Object item : graphic.getViewer().getContent() )
            if ( item instanceof TvElement && !((TvElement) item).isEdge() )
                nodes.add( ((TvElement) item).getName() );
        assertEquals( List.of( "Hub TEMS", "Remote TEMS", "Database db1", "Windows win1", "Linux lnx1", "Linux lnx2" ), nodes );
        assertEquals( "Monitoring Network", graphic.getViewer().getProperties().get( TvViewerProperties.TITLE ) );
        // Slot 0 of the status line gives the count of the six nodes listed above.
        assertEquals( "Monitoring servers and agents: 6", graphic.getStatusLine().getSlot( (byte) 0 ).getText() );
    }

    @Test
    void tableShowsTheViewsColumnsWithNodeValues()
    {
        assertFalse( table.inGraphicMode() );
        JTable grid = first( table.getViewer().getComponent(), JTable.class );
        List<Object> header = new ArrayList<>();
        for ( int c = 0; c < grid.getColumnCount(); c++ )
            header.add( grid.getColumnName( c ) );
        assertEquals( List.of( "Name", "Host", "Version", "Status", "Last Update", "Id" ), header );
        int row = 0;
        // The row is located by name because row order is not asserted. A missing name makes
        // getValueAt throw once the row index runs past the end.
        while ( !"Windows win1".equals( grid.getValueAt( row, 0 ) ) )
            row++;
        // Column 4, Last Update, is left out of the comparison; Status is compared as the Integer
        // 5.
        assertEquals( List.of( "win1", "06.22", 5, "win1:NT" ), List.of( grid.getValueAt( row, 1 ), grid.getValueAt( row, 2 ),
                grid.getValueAt( row, 3 ), grid.getValueAt( row, 5 ) ) );
    }

    @Test
    void nodeToolTipListsTheTablesColumns()
    {
        TvElement hub = (TvElement) graphic.getViewer().getContent().stream()
                .filter( i -> i instanceof TvElement && "HUB_TEMS".equals( ((TvElement) i).getId() ) ).findFirst().get();
        // The tool tip is requested through the viewer's own callbacks, the same path a hover
        // would take.
        String tip = graphic.getViewer().getViewerCallbacks().tooltipRequested( hub );
        assertTrue( tip.startsWith( "<html><b>Hub TEMS</b><table>" ), tip );
        assertTrue( tip.contains( "<tr><td>Host:</td><td>hub01</td></tr><tr><td>Version:</td><td>06.30</td></tr>" ), tip );
    }

    @Test
    void tableToolTipOfConnectionWithoutResourceDataListsItsName()
    {
        TvElement connection = (TvElement) graphic.getViewer().getContent().stream()
                .filter( i -> i instanceof TvElement && ((TvElement) i).isEdge() && ((TvElement) i).getRes() == null ).findFirst().get();
        // The connection is one without resource data, and the plugin still opens its tip with the
        // name in bold.
        String tip = new TableViewPlugin().buildToolTip( graphic, connection );
        assertTrue( tip.startsWith( "<html><b>" + connection.getName() + "</b>" ), tip );
    }

    @Test
    void propertiesDialogOpensFromTheMenuAndRetitlesTheView() throws Exception
    {
        Component view = table.getViewer().getComponent();
        JTabbedPane views = (JTabbedPane) SwingUtilities.getAncestorOfClass( JTabbedPane.class, view );
        SwingUtilities.invokeAndWait( () -> {
            // The table tab is selected first. The menu is requested with an empty content list
            // and a right-button press at (5, 5) flagged as a popup trigger, so it applies to the
            // view rather than to an element.
            views.setSelectedIndex( views.indexOfTab( "Network Table" ) );
            table.contextMenuRequested( new TvViewerContentList(),
                    new MouseEvent( view, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3 ) );
        } );
        // The menu item is awaited on this thread and clicked with invokeLater, which leaves this
        // thread free to wait for the dialog the click opens.
        SwingUtilities.invokeLater( awaitComponent( JMenuItem.class, "Properties..." )::doClick );
        TopologyPropertiesPanel panel = awaitComponent( TopologyPropertiesPanel.class, null );
        assertEquals( "General", panel.getPages().getTitleAt( 0 ) );
        JTextField title = first( panel, JTextField.class );
        assertEquals( "Monitoring Network", title.getText() );
        SwingUtilities.invokeAndWait( () -> title.setText( "Network" ) );
        // Every OK button in the panel's window is clicked through invokeLater.
        for ( JButton button : all( SwingUtilities.getWindowAncestor( panel ), JButton.class ) )
            if ( "OK".equals( button.getText() ) )
                SwingUtilities.invokeLater( button::doClick );
        // Polls for up to about 5 seconds for the new title to reach the viewer's properties.
        for ( int i = 0; i < 100 && !"Network".equals( table.getViewer().getProperties().get( TvViewerProperties.TITLE ) ); i++ )
            Thread.sleep( 50 );
        assertEquals( "Network", table.getViewer().getProperties().get( TvViewerProperties.TITLE ) );
    }

    private static <T> T first( Component c, Class<T> type )
    {
        return all( c, type ).get( 0 );
    }

    private static <T> List<T> all( Component c, Class<T> type )
    {
        List<T> found = new ArrayList<>();
        find( c, type, found );
        return found;
    }

    private static <T> T awaitComponent( Class<T> type, String text ) throws InterruptedException
    {
        for ( int i = 0; i < 200; i++, Thread.sleep( 50 ) )
            for ( Window w : Window.getWindows() )
            {
                List<T> found = new ArrayList<>();
                if ( w.isShowing() )
                    find( w, type, found );
                for ( T c : found )
                    if ( text == null || text.equals( ((JMenuItem) c).getText() ) )
                        return c;
            }
        // After 200 rounds of 50 ms, about 10 seconds, the test fails with the type and text it
        // was looking for.
        throw new AssertionError( "no " + type.getSimpleName() + " " + text );
    }

    /** Adds the components of the type in c to found, in order; answers how many there are. */
    private static <T> int find( Component c, Class<T> type, List<T> found )
    {
        // The component is tested before its children, so ancestors come before their descendants
        // in found. The returned count includes anything already in the list.
        if ( type.isInstance( c ) )
            found.add( type.cast( c ) );
        if ( c instanceof Container )
            for ( Component child : ((Container) c).getComponents() )
                find( child, type, found );
        return found.size();
    }
}
