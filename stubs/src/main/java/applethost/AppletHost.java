// Stand-in for the web browser that hosts the client's applets: a short example that plays the
// applet host. It gives the applet its parameters, and the client the place of the browser engine
// (the engine stand-in); the client's CNPClientMgr puts the applet into a CNP window and runs its
// init and start.
package applethost;

import candle.fw.pres.CMWApplet;
import candle.fw.pres.CNPClientMgr;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Usage: AppletHost &lt;applet class&gt; [name=value ...], for example
 * AppletHost candle.fw.pres.CMWApplet user=SYSADMIN.
 */
public final class AppletHost implements AppletStub
{
    private final Map<String, String> parameters = new HashMap<>();

    public static void main( String[] args ) throws ReflectiveOperationException
    {
        // The client's browser views load the browser engine from the setting cnp.browser.installdir:
        // unless given, the engine stand-in that the build makes.
        System.getProperties().putIfAbsent( "cnp.browser.installdir", new File( "target/engine/libengine-standin.so" ).getAbsolutePath() );
        AppletHost host = new AppletHost();
        for ( int i = 1; i < args.length; i++ )
        {
            int equals = args[i].indexOf( '=' );
            host.parameters.put( args[i].substring( 0, equals ), args[i].substring( equals + 1 ) );
        }
        CMWApplet applet = (CMWApplet) Class.forName( args[0] ).getDeclaredConstructor().newInstance();
        CNPClientMgr.openCNPWindow( applet, host );
    }

    public boolean isActive()
    {
        return true;
    }

    /** There is no page around the applet. */
    public URL getDocumentBase()
    {
        return null;
    }

    public URL getCodeBase()
    {
        return null;
    }

    public String getParameter( String name )
    {
        return parameters.get( name );
    }

    public AppletContext getAppletContext()
    {
        return null;
    }

    public void appletResize( int width, int height )
    {
    }
}
