/*
 * Starts the client through AppletHost, finds its browser view by the location field, brings that
 * view's tab forward, and drives navigation through the location field and the toolbar buttons.
 * After each step it checks the location text, which buttons are enabled and the status label.
 * Every check polls through await, because pages load asynchronously, and Swing state is changed
 * only inside invokeAndWait on the event thread. The helpers search components depth first with a
 * predicate, across all windows or inside one container, and pick buttons by their tool tip text.
 */
package candle.fw.pres.adapters;

import static org.junit.jupiter.api.Assertions.assertTrue;

import applethost.AppletHost;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The browser view of the client's workspace, from the client's start, against the engine stand-in. */
class BrowserViewTest
{
    @TempDir
    File dir;

    @Test
    void homePageTypedAddressBackForwardReloadAndStop() throws Exception
    {
        File page = new File( dir, "typed.html" );
        Files.writeString( page.toPath(), "<html><head><title>Typed</title></head></html>" );
        String typed = page.toURI().toString();
        AppletHost.main( new String[] { "candle.fw.pres.CMWApplet", "user=SYSADMIN" } );
        // The field is awaited before it is fetched because the client builds its windows after
        // main returns. The isDisplayable test skips fields that are not part of a live window
        // hierarchy.
        await( () -> find( c -> c instanceof BrowserAdapter.LocationField && c.isDisplayable() ) != null );
        JTextField location = (JTextField) find( c -> c instanceof BrowserAdapter.LocationField && c.isDisplayable() );
        // The container three parents above the location field is taken as the whole browser view.
        // The status label and the toolbar buttons are then searched only inside it.
        Container view = location.getParent().getParent().getParent();
        JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass( JTabbedPane.class, location );
        // The tab component is the scroll pane around the view. Selecting it makes the view
        // showing, which the status check below requires.
        SwingUtilities.invokeAndWait( () -> tabs.setSelectedComponent( SwingUtilities.getAncestorOfClass( JScrollPane.class, view ) ) );
        JLabel status = (JLabel) find( view, c -> c instanceof JLabel && c.getParent() instanceof BrowserAdapter.StatusField );
        await( () -> location.getText().endsWith( "/candle/fw/resources/help/kfw.menu.productinfo.html" ) && status.isShowing()
                && "Done".equals( status.getText() ) );
        // The home page's location is saved so that Back can later be checked against it.
        String home = location.getText();

        SwingUtilities.invokeAndWait( () -> {
            location.setText( typed );
            location.postActionEvent();
        } );
        // Back becomes enabled only once the typed page has been added to the history after home.
        await( () -> location.getText().equals( typed ) && button( view, "Back" ).isEnabled() && "Done".equals( status.getText() ) );
        click( view, "Back" );
        await( () -> location.getText().equals( home ) && button( view, "Forward" ).isEnabled() );
        click( view, "Forward" );
        // Forward disables after it reaches the last page, since no page lies beyond it.
        await( () -> location.getText().equals( typed ) && !button( view, "Forward" ).isEnabled() );
        click( view, "Refresh" );
        await( () -> location.getText().equals( typed ) && "Done".equals( status.getText() ) && !button( view, "Stop" ).isEnabled() );
        // Stop is offered while a page loads, and the stand-in's loads are over at once: its action is
        // chosen directly, and the canvas's answer (the page stopped) shows in the status line.
        AbstractButton stop = button( view, "Stop" );
        SwingUtilities.invokeAndWait( () -> {
            // The status text is cleared first, so the "Done" awaited next can only come from the
            // stop action and not from the earlier refresh.
            status.setText( "" );
            stop.getAction().actionPerformed( new ActionEvent( stop, ActionEvent.ACTION_PERFORMED, null ) );
        } );
        await( () -> "Done".equals( status.getText() ) && !stop.isEnabled() );
        SwingUtilities.getWindowAncestor( view ).dispose();
    }

    private static AbstractButton button( Container view, String tip )
    {
        // Returns the first AbstractButton, in depth-first order, whose tool tip equals tip, or
        // null when none matches; callers then fail with a NullPointerException.
        return (AbstractButton) find( view, c -> c instanceof AbstractButton && tip.equals( ((AbstractButton) c).getToolTipText() ) );
    }

    private static void click( Container view, String tip ) throws Exception
    {
        AbstractButton button = button( view, tip );
        // doClick on a disabled button does nothing, so this assertion makes a wrong state fail
        // here with the tip as its message instead of through a later timeout.
        assertTrue( button.isEnabled(), tip );
        SwingUtilities.invokeAndWait( button::doClick );
    }

    private static Component find( Predicate<Component> test )
    {
        // Window.getWindows also returns hidden and disposed windows, which is why callers add
        // their own isDisplayable or isShowing tests.
        for ( Window w : Window.getWindows() )
        {
            Component found = find( w, test );
            if ( found != null )
                return found;
        }
        return null;
    }

    private static Component find( Container c, Predicate<Component> test )
    {
        for ( Component child : c.getComponents() )
        {
            if ( test.test( child ) )
                return child;
            // Each child is tested before its descendants, and the first match in component order
            // wins.
            Component found = child instanceof Container ? find( (Container) child, test ) : null;
            if ( found != null )
                return found;
        }
        return null;
    }

    private static void await( BooleanSupplier condition ) throws InterruptedException
    {
        // Polls up to 200 times with 50 ms sleeps, about 10 seconds in all. The final assertTrue
        // evaluates the condition once more, so a condition that became true during the last sleep
        // still passes.
        for ( int i = 0; i < 200 && !condition.getAsBoolean(); i++ )
            Thread.sleep( 50 );
        assertTrue( condition.getAsBoolean() );
    }
}
