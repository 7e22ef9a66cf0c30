// Stand-in for the JDK's former sun.applet.AppletClassLoader (gone since Java 11): a class loader
// for an applet's code base, with only what the browser component's applet loaders use.
package sun.applet;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;

public class AppletClassLoader extends URLClassLoader {

    private final URL base;

    protected AppletClassLoader(URL base) {
        super(new URL[] { base });
        this.base = base;
    }

    /**
     * Adds an archive named relative to the code base to the places classes are loaded from.
     */
    public void addJar(String name) throws IOException {
        addURL(new URL(base, name));
    }

    /**
     * Closes the loader once its applet has ended.
     */
    public void release() {
        try {
            close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
