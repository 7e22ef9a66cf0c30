/*
 * Builds the dialog over a data pool preset with two available servers, one server already in the
 * act-on list, and an action code, then reads its lists by component name. Under the start test's
 * code, the available list leaves out the server that is already acted on, and Add followed by OK
 * writes the combined list back into ACT_ON_LIST as a String array. Under the stop test's code,
 * the available list is empty, and the act-on pane's border reads "Stop collection on:".
 */
package candle.fw.pres.dialogs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import candle.fw.model.PBasedPanelDataPool;
import candle.fw.pres.EditEvent;

import com.objectspace.jgl.Array;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

/** The monitoring server picker of the history configuration, built from histcnfgcmspanel.ser. */
class HistoryConfigurationCMSDialogTest
{
    private static PBasedPanelDataPool pool( String action )
    {
        PBasedPanelDataPool pool = new PBasedPanelDataPool();
        pool.setInitialValue( "AVAILABLE_LIST", new String[] { "HUB_TEMS", "REMOTE_TEMS" } );
        pool.setInitialValue( "ACTION", action );
        // ACT_ON_LIST starts as a JGL Array, while the value read back after OK is a String array.
        pool.setInitialValue( "ACT_ON_LIST", new Array( new Object[] { "REMOTE_TEMS" } ) );
        return pool;
    }

    @Test
    void startPicksServersAndHandsThemBackOnOK()
    {
        PBasedPanelDataPool pool = pool( "-16814" );
        HistoryConfigurationCMSDialog dialog = new HistoryConfigurationCMSDialog( null, null, pool );
        Container window = (Container) dialog.getComponent();
        JList available = (JList) find( window, "AVAILABLE_LIST" );
        // Only HUB_TEMS appears because REMOTE_TEMS is already in the act-on list.
        assertArrayEquals( new Object[] { "HUB_TEMS" }, items( available.getModel() ) );
        assertArrayEquals( new Object[] { "REMOTE_TEMS" }, items( ((JList) find( window, "ACT_ON_LIST" )).getModel() ) );

        available.setSelectedIndex( 0 );
        ((JButton) find( window, "ADD_BUTTON" )).doClick();
        dialog.editOK( new EditEvent( dialog ) );

        assertTrue( dialog.okPressed() );
        // The added server is appended after the server that was already there.
        assertArrayEquals( new String[] { "REMOTE_TEMS", "HUB_TEMS" }, (String[]) pool.getCurrentValue( "ACT_ON_LIST" ) );
    }

    @Test
    void stopOffersOnlyTheServersCollecting()
    {
        HistoryConfigurationCMSDialog dialog = new HistoryConfigurationCMSDialog( null, null, pool( "-16815" ) );
        Container window = (Container) dialog.getComponent();
        // The available list is empty under this action even though the pool holds two servers in
        // AVAILABLE_LIST.
        assertEquals( 0, ((JList) find( window, "AVAILABLE_LIST" )).getModel().getSize() );
        assertEquals( "Stop collection on:", ((TitledBorder) ((JPanel) find( window, "ACT_ON_PANE" )).getBorder()).getTitle() );
        // The dialog is closed through Cancel; the pool is not checked afterwards.
        dialog.editCancel( new EditEvent( dialog ) );
    }

    private static Object[] items( ListModel model )
    {
        Object[] items = new Object[model.getSize()];
        for ( int i = 0; i < items.length; i++ )
            items[i] = model.getElementAt( i );
        return items;
    }

    /**
     * Searches depth first by component name and returns null when nothing matches; components
     * without a name never match.
     */
    private static Component find( Container c, String name )
    {
        for ( Component child : c.getComponents() )
        {
            if ( name.equals( child.getName() ) )
                return child;
            Component inner = child instanceof Container ? find( (Container) child, name ) : null;
            if ( inner != null )
                return inner;
        }
        return null;
    }
}
