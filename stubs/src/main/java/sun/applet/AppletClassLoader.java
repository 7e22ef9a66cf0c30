// Stand-in for the JDK's former sun.applet.AppletClassLoader (gone since Java 11): a class loader
// for an applet's code base, with only what the browser component's applet loader uses.
package sun.applet;

import java.net.URL;
import java.net.URLClassLoader;

public class AppletClassLoader extends URLClassLoader {

    protected AppletClassLoader(URL base) {
        super(new URL[] { base });
    }
}
