package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.junit.jupiter.api.Test;

/** An applet's calls into the page's script (JSObject) answer what the engine answers. */
class AppletCallsTest {

    /** In serial dispatch the engine's answer (the stand-in's null) comes back, on the engine's thread or off it. */
    @Test
    void serialDispatchAnswersTheEnginesResult() {
        System.load(new File("target/engine/libengine-standin.so").getAbsolutePath());
        MozillaBrowserCanvas.debugMode = 1;
        try {
            assertNull(AppletCalls.toString(0, 0, null));
            NativeMozillaLibrary.setMozillaThread();
            assertNull(AppletCalls.getMember("name", 0, 0, null));
            assertNull(AppletCalls.getSlot(0, 0, 0, null));
            assertNull(AppletCalls.call("f", new Object[0], 0, 0, null));
            assertNull(AppletCalls.eval("1", 0, 0, null));
            assertNull(AppletCalls.getWindow(0, null));
        } finally {
            NativeMozillaLibrary.unsetMozillaThread();
            MozillaBrowserCanvas.debugMode = 0;
        }
    }
}
