package com.melralix.examples;

import com.melralix.server.LoadConfiguration;
import com.melralix.swing.BrowserFactory;
import com.melralix.swing.IMozillaBrowserCanvas;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows a browser canvas in a frame and loads the URL, or the HTML, given on the command line.
 *
 * <pre>java -Dmelralix.engine=ENGINE_LIBRARY com.melralix.examples.BrowserExample URL|HTML</pre>
 *
 * The engine library is loaded from the path the system property {@code melralix.engine} gives;
 * the browser's profile is kept in {@code melralix} under the temporary directory.
 */
public class BrowserExample {

    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: BrowserExample URL|HTML");
            System.exit(2);
        }
        String engine = System.getProperty("melralix.engine");
        if (engine != null) {
            com.melralix.server.BrowserFactory.setLoadConfiguration(new EngineLocation(new File(engine)));
        }
        File home = new File(System.getProperty("java.io.tmpdir"), "melralix");
        home.mkdirs();
        BrowserFactory.setHomeDirectory(home);
        IMozillaBrowserCanvas canvas = BrowserFactory.spawnMozilla();
        show(canvas);
        String page = args[0].trim();
        if (page.startsWith("<")) {
            canvas.loadHTML(page, "");
        }
        else {
            canvas.loadURL(page);
        }
    }

    private static void show(final IMozillaBrowserCanvas canvas) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame("Browser example");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(canvas.getComponent());
                frame.setSize(800, 600);
                frame.setVisible(true);
            }
        });
    }

    /** Every library of the engine is taken from the one engine library file. */
    private static class EngineLocation implements LoadConfiguration {

        private final String path;

        EngineLocation(File library) {
            path = library.getAbsolutePath();
        }

        public String getPreloadLibraryLoadDir() {
            return path;
        }

        public String getPrivateAssemblyLoadDir() {
            return path;
        }

        public String getCoreComponentsLoadDir() {
            return path;
        }

        public String getNativeLibraryLoadDir() {
            return path;
        }

        public String getGtkWrapperLoadDir() {
            return path;
        }
    }
}
