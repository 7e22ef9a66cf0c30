package com.melralix.examples;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The library's example against the engine stand-in, as its user runs it. */
class BrowserExampleTest {

    @TempDir
    File dir;

    @Test
    void listenersSeeLoadsHistoryScriptAndCookieAndTheNoticeShows() throws Exception {
        File first = new File(dir, "first.html");
        Files.writeString(first.toPath(), "<html><head><title>First</title></head></html>");
        String url = first.toURI().toString();
        System.setProperty("melralix.engine", new File("target/engine/libengine-standin.so").getAbsolutePath());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            BrowserExample.main(new String[] { url, "<html><head><title>Second</title></head></html>" });
        } finally {
            System.setOut(out);
        }
        String text = printed.toString().replace("\r", "");
        for (String line : new String[] { "URL: " + url, "title: First", "loaded: " + url, "title: Second", "can go back: true",
                "back: " + url + ", can go forward: true", "forward: about:blank, can go back: true", "cookie: example=1" }) {
            assertTrue(text.contains(line + "\n"), line + " in\n" + text);
        }
        assertTrue(text.matches("(?s).*script message: [^\n]*document\\.title\n.*"), text);
        Window notice = null;
        for (int i = 0; i < 100 && notice == null; i++, Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && "Not licensed".equals(((Dialog) w).getTitle())) {
                    notice = w;
                }
            }
        }
        assertTrue(notice != null, "the notice of an unlicensed copy shows");
        notice.dispose();
        for (Window w : Window.getWindows()) {
            if (w instanceof Frame && "Browser example".equals(((Frame) w).getTitle())) {
                w.dispose();
            }
        }
    }
}
