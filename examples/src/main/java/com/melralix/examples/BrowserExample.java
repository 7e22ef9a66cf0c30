package com.melralix.examples;

import com.melralix.server.LoadConfiguration;
import com.melralix.swing.BrowserFactory;
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;
import com.melralix.swing.event.NetworkAdapter;
import com.melralix.swing.event.NetworkEvent;

import java.io.File;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows a browser canvas in a frame and loads the URLs, or the HTML, given on the command line one
 * after the other, printing the events its listeners receive; after two loads it goes back and
 * forward; then it hands the engine a script and sets a cookie and reads it back.
 *
 * <pre>java -Dmelralix.engine=ENGINE_LIBRARY com.melralix.examples.BrowserExample URL|HTML...</pre>
 *
 * The engine library is loaded from the path the system property {@code melralix.engine} gives;
 * the browser's profile is kept in {@code melralix} under the temporary directory.
 */
public class BrowserExample {

    /** Released once for each page the canvas has loaded and each script message of the engine. */
    private static final Semaphore answered = new Semaphore(0);

    public static void main(String[] args) throws InterruptedException {
        // With nothing to load the example exits with status 2, the usual code for a usage error.
        if (args.length == 0) {
            System.err.println("usage: BrowserExample URL|HTML...");
            System.exit(2);
        }
        String engine = System.getProperty("melralix.engine");
        // Without the property the factory keeps its own load configuration.
        if (engine != null) {
            com.melralix.server.BrowserFactory.setLoadConfiguration(new EngineLocation(new File(engine)));
        }
        File home = new File(System.getProperty("java.io.tmpdir"), "melralix");
        // The result is ignored, so a directory left by an earlier run is reused as the profile.
        home.mkdirs();
        BrowserFactory.setHomeDirectory(home);
        IMozillaBrowserCanvas canvas = BrowserFactory.spawnMozilla();
        canvas.addBrowserListener(new BrowserAdapter() {
            public void onURLChange(BrowserEvent event) {
                System.out.println("URL: " + event.getURL());
            }

            public void onTitleChange(BrowserEvent event) {
                System.out.println("title: " + event.getTitle());
            }
        });
        canvas.addNetworkListener(new NetworkAdapter() {
            public void onDocumentComplete(NetworkEvent event) {
                System.out.println("loaded: " + event.getURL());
                answered.release();
            }
        });
        canvas.addJavascriptListener(new JavascriptListener() {
            public void onJavascriptStatusChange(JavascriptEvent event) {
            }

            public void onJavascriptMessage(JavascriptEvent event) {
                System.out.println("script message: " + event.getErrorMessage());
                answered.release();
            }
        });
        // invokeLater returns at once, so loading can begin before the frame is on screen.
        show(canvas);
        for (String arg : args) {
            String page = arg.trim();
            if (page.startsWith("<")) {
                // Only a leading '<' after trimming marks HTML; anything else is passed on as a
                // URL.
                canvas.loadHTML(page, "");
            }
            else {
                canvas.loadURL(page);
            }
            // Each wait gives up after ten seconds. A page that completes after its timeout still
            // releases a permit, which then ends the next wait early.
            answered.tryAcquire(10, TimeUnit.SECONDS);
        }
        System.out.println("can go back: " + canvas.canGoBack());
        // Going back needs at least two loads in the history.
        if (canvas.canGoBack()) {
            canvas.goBack();
            answered.tryAcquire(10, TimeUnit.SECONDS);
            System.out.println("back: " + canvas.getURL() + ", can go forward: " + canvas.canGoForward());
            canvas.goForward();
            answered.tryAcquire(10, TimeUnit.SECONDS);
            System.out.println("forward: " + canvas.getURL() + ", can go back: " + canvas.canGoBack());
        }
        canvas.executeScript("document.title");
        // The permit may come from any listener that releases it, not necessarily from this
        // script's message.
        answered.tryAcquire(10, TimeUnit.SECONDS);
        canvas.setCookie("example=1");
        System.out.println("cookie: " + canvas.getCookie());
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
            // The path is made absolute here, so a later change of working directory does not move
            // it.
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
