package com.melralix.examples;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BrowserExampleTest {

    @TempDir
    File dir;

    /** Without the engine the example goes through the core and stops where the engine is loaded. */
    @Test
    void stopsAtLoadingTheEngineWhenItIsMissing() {
        System.setProperty("melralix.engine", new File(dir, "missing-engine.so").getPath());
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                () -> BrowserExample.main(new String[] { "<p>hello</p>" }));
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        assertTrue(trace.toString().contains("missing-engine.so"), trace.toString());
        assertTrue(trace.toString().contains("com.melralix.server.BrowserFactory.newBrowser"), trace.toString());
        assertTrue(trace.toString().contains("com.melralix.server.NativeMozillaLibrary.loadLibraries"), trace.toString());
    }
}
