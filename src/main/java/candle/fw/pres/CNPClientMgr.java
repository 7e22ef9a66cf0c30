package candle.fw.pres;

import candle.fw.util.CNPAppContext;
import candle.fw.util.CNPAppContextMgr;
import candle.fw.util.CNPGlobalAppContext;

import java.applet.AppletStub;
import java.awt.Window;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Opens and closes the client's CNP windows: each holds one CNP applet. The first applet's stub
 * (its host) serves every applet opened later.
 */
public final class CNPClientMgr
{
    /**
     * Set by the first openCNPWindow and kept for the whole client.
     */
    private static AppletStub hostStub = null;

    private CNPClientMgr()
    {
    }

    /** Opens a CNP window running a new applet of the class. */
    public static void openCNPWindow( String appletClass )
    {
        try
        {
            // The class needs a public no-argument constructor and must be a CMWApplet. Reflective
            // failures are shown to the user and nothing opens.
            openCNPWindow( (CMWApplet) Class.forName( appletClass ).getDeclaredConstructor().newInstance(), hostStub );
        }
        catch ( ReflectiveOperationException e )
        {
            JOptionPane.showMessageDialog( null, e.toString(), appletClass, JOptionPane.ERROR_MESSAGE );
        }
    }

    /**
     * Opens a CNP window for applet: puts it into the window, then initializes and starts it on a
     * thread of its own. When the applet refuses the user (SecurityException), the user is told
     * and the window closed.
     */
    public static void openCNPWindow( final CMWApplet applet, AppletStub stub )
    {
        // Only the first stub is kept as the host; later stubs serve just their own applet.
        if ( hostStub == null )
            hostStub = stub;
        applet.setStub( stub );
        JFrame window = new JFrame();
        // The close box alone does not close the window.
        window.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
        window.getContentPane().add( applet );
        // init and start run off the caller's thread, so a slow logon or authorization does not
        // hold the caller.
        new Thread( () -> {
            try
            {
                applet.init();
                applet.start();
            }
            catch ( SecurityException e )
            {
                String text = ResourceBundle.getBundle( "candle.fw.resources.KfwMessageBundle" ).getString( "CNP_NOT_AUTHORIZED" );
                JOptionPane.showMessageDialog( null, text, ResString.getString( "WORKSPACE_TITLE" ), JOptionPane.ERROR_MESSAGE );
                // Runs after the user has closed the modal message.
                closeCNPWindow( applet );
            }
        }, "CNP applet " + applet.getAppletID() ).start();
    }

    /**
     * Closes the window of context, asking the user first when the context wants it; answers false
     * when the user keeps it open.
     */
    public static boolean detachCNPWindow( CNPAppContext context )
    {
        // Without the confirm setting the window closes without asking. Any answer but Yes,
        // including closing the dialog, keeps it open.
        if ( context.isConfirmTerminate() && JOptionPane.showConfirmDialog( null, ResString.getString( "CONFIRM_CLOSE_TEXT" ),
                ResString.getString( "WORKSPACE_TITLE" ), JOptionPane.YES_NO_OPTION ) != JOptionPane.YES_OPTION )
        {
            return false;
        }
        closeCNPWindow( (CMWApplet) context.getApplet() );
        return true;
    }

    private static void closeCNPWindow( CMWApplet applet )
    {
        // The applet is stopped and destroyed before its context is dropped and its window
        // disposed.
        applet.stop();
        applet.destroy();
        CNPAppContextMgr.removeAppContext( applet.getAppContext() );
        Window window = SwingUtilities.getWindowAncestor( applet );
        // An applet that is in no window has only its context removed.
        if ( window != null )
            window.dispose();
    }

    /** The navigator of the workspace window of the context (the client has one: its main window's). */
    public static candle.fw.pres.adapters.NavigatorAdapter getNavigator( CNPAppContext context )
    {
        // The context is not used.
        return Workplace.getWorkplace().getNavigator();
    }

    /**
     * The base of the web resources the portal server gives the client: the code base of the
     * client's applets, or with documentBase their document base; null before an applet opens or
     * when the host gives none.
     */
    public static URL getResourceBaseURL( boolean documentBase )
    {
        // Null until the first openCNPWindow sets a stub.
        if ( hostStub == null )
            return null;
        return documentBase ? hostStub.getDocumentBase() : hostStub.getCodeBase();
    }

    /**
     * The domain whose hosts get the user's single sign-on (LTPA) cookie: the setting
     * cnp.ltpa.cookie.domain, otherwise the host of the portal server's web resources (this machine
     * when the host gives none).
     */
    public static String getLTPACookieDomain()
    {
        String domain = CNPGlobalAppContext.getProperty( "cnp.ltpa.cookie.domain" );
        URL base = getResourceBaseURL( false );
        // The setting wins, then the host of the code base, then "localhost".
        return domain != null ? domain : base != null ? base.getHost() : "localhost";
    }
}
