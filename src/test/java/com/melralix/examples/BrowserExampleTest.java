/*
 * Runs the browser library's example program, and canvases built through its factory, on the
 * engine library under target/engine. It checks what a user would see: listener output, reported
 * URLs, printed PostScript, zoom, saved files and streamed pages. canvas() sets the load
 * configuration and home directory before spawning, and adds a listener that feeds urls. The tests
 * close the unlicensed-copy notice through noticeShowed, which polls the windows.
 */
package com.melralix.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.LoadConfiguration;
import com.melralix.swing.BrowserFactory;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.print.PrinterJob;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.print.DocFlavor;
import javax.print.StreamPrintServiceFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The library's example, and a canvas made as it makes one, against the engine stand-in, as their user runs them. */
class BrowserExampleTest {

    /**
     * A fresh directory per test; it holds the pages and outputs and is also the canvases' home
     * directory.
     */
    @TempDir
    File dir;

    @Test
    void listenersSeeLoadsHistoryScriptAndCookieAndTheNoticeShows() throws Exception {
        File first = new File(dir, "first.html");
        Files.writeString(first.toPath(), "<html><head><title>First</title></head></html>");
        String url = first.toURI().toString();
        // The example prints what its listeners see. System.out is swapped for a buffer while main
        // runs and restored in finally, so a failure can't leave it redirected.
        System.setProperty("melralix.engine", new File("target/engine/libengine-standin.so").getAbsolutePath());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            BrowserExample.main(new String[] { url, "<html><head><title>Second</title></head></html>" });
        } finally {
            System.setOut(out);
        }
        // Carriage returns are dropped so every expected line can be matched with a plain line
        // feed.
        String text = printed.toString().replace("\r", "");
        for (String line : new String[] { "URL: " + url, "title: First", "loaded: " + url, "title: Second", "can go back: true",
                "back: " + url + ", can go forward: true", "forward: about:blank, can go back: true", "cookie: example=1" }) {
            assertTrue(text.contains(line + "\n"), line + " in\n" + text);
        }
        // The text before document.title varies, so a pattern accepts any script message line that
        // ends in it; (?s) lets .* span lines.
        assertTrue(text.matches("(?s).*script message: [^\n]*document\\.title\n.*"), text);
        assertTrue(noticeShowed(), "the notice of an unlicensed copy shows");
        // The example's frame is disposed so its window doesn't remain for later tests.
        for (Window w : Window.getWindows()) {
            if (w instanceof Frame && "Browser example".equals(((Frame) w).getTitle())) {
                w.dispose();
            }
        }
    }

    @Test
    void loadsWithPostDataLoadTheURLGiven() throws Exception {
        String url = page();
        IBrowserCanvas canvas = canvas();
        // Both the post-data loadURL and httpPOST must report the URL given. The loop polls up to
        // 100 times at 50 ms until two URLs arrive.
        canvas.loadURL(0, url, "a=b".getBytes(), "X-H: 1", "");
        canvas.httpPOST(url, "q=1");
        for (int i = 0; i < 100 && urls.size() < 2; i++, Thread.sleep(50));
        assertEquals(List.of(url, url), urls);
        // Closes the notice; whether it showed is not checked here.
        noticeShowed();
    }

    @Test
    void aSilentPrintWritesThePageShownToAPostScriptFile() throws Exception {
        IBrowserCanvas canvas = canvas();
        canvas.loadURL(page());
        noticeShowed();
        File file = new File(dir, "page.ps");
        try (FileOutputStream out = new FileOutputStream(file)) {
            PrinterJob job = PrinterJob.getPrinterJob();
            // The first stream print service for Printable to PostScript writes into the file, so
            // one must be installed.
            job.setPrintService(StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                    DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0].getPrintService(out));
            canvas.print(IBrowserCanvas.PRINT_SILENT, job);
            // The file is polled for %%EOF because printing may finish after print returns. The
            // stream stays open until then.
            for (int i = 0; i < 100 && !Files.readString(file.toPath()).contains("%%EOF"); i++, Thread.sleep(50));
        }
        // %%Page: 1 1 marks the first page in PostScript's page comments.
        assertTrue(Files.readString(file.toPath()).contains("%%Page: 1 1"), "one page printed");
        assertTrue(noticeShowed(), "the notice of an unlicensed copy shows");
    }

    @Test
    void aZoomScaleZoomsThePage() throws Exception {
        // The cast gives access to getZoomService; a zoom scale of 150 must give a full zoom of
        // 1.5.
        com.melralix.server.MozillaBrowserCanvas canvas = (com.melralix.server.MozillaBrowserCanvas) canvas();
        canvas.loadURL(page());
        noticeShowed();
        canvas.setZoomScale(150);
        assertEquals(1.5, canvas.getZoomService().getFullZoom());
    }

    @Test
    void aPageSavedToANameWithoutExtensionIsWritten() throws Exception {
        File file = new File(dir, "saved");
        IBrowserCanvas canvas = canvas();
        canvas.loadURL(page());
        noticeShowed();
        canvas.saveToFile(file.getPath());
        assertTrue(file.exists() && Files.readString(file.toPath()).contains("<title>Page</title>"), "page written");
    }

    @Test
    void aStreamIsLoadedWholeThoughItHasLessAvailable() throws Exception {
        IBrowserCanvas canvas = canvas();
        // SequenceInputStream reports as available only what its current part holds, so all of
        // "Stream" in the title shows both parts were read.
        canvas.loadHTML(new SequenceInputStream(new ByteArrayInputStream("<html><head><title>Str".getBytes()),
                new ByteArrayInputStream("eam</title></head></html>".getBytes())), "");
        noticeShowed();
        for (int i = 0; i < 100 && !"Stream".equals(canvas.getTitle()); i++, Thread.sleep(50));
        assertEquals("Stream", canvas.getTitle());
    }

    /**
     * A copy-on-write list, so the listener can add URLs while the test thread reads them.
     */
    private final List<String> urls = new CopyOnWriteArrayList<>();

    private String page() throws Exception {
        File page = new File(dir, "page.html");
        Files.writeString(page.toPath(), "<html><head><title>Page</title></head></html>");
        return page.toURI().toString();
    }

    /** A canvas on the engine stand-in, as the example makes it; the URLs it reports go to urls. */
    private IBrowserCanvas canvas() {
        String engine = new File("target/engine/libengine-standin.so").getAbsolutePath();
        // The proxy answers the engine's path to every LoadConfiguration method, whatever is
        // asked.
        com.melralix.server.BrowserFactory.setLoadConfiguration((LoadConfiguration) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { LoadConfiguration.class }, (proxy, method, args) -> engine));
        BrowserFactory.setHomeDirectory(dir);
        IBrowserCanvas canvas = BrowserFactory.spawnMozilla();
        canvas.addBrowserListener(new BrowserAdapter() {
            public void onURLChange(BrowserEvent event) {
                urls.add(event.getURL());
            }
        });
        return canvas;
    }

    /** Waits for the notices of an unlicensed copy and closes them; whether one showed. */
    private static boolean noticeShowed() throws InterruptedException {
        boolean shown = false;
        // The loop ends after the first pass that found a notice, having disposed all notices
        // showing in that pass. It returns false after 100 passes of 50 ms, about five seconds,
        // without one.
        for (int i = 0; i < 100 && !shown; i++, Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && "Not licensed".equals(((Dialog) w).getTitle())) {
                    w.dispose();
                    shown = true;
                }
            }
        }
        return shown;
    }
}
