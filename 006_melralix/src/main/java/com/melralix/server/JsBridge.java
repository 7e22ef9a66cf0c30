package com.melralix.server;

import com.melralix.server.applet.JSObject;

import javax.swing.SwingUtilities;

/**
 * Calls from an applet into the page's scripts: each goes to the engine with the applet's id and
 * the handle of the script object it is made on.
 */
public class JsBridge {

    private static boolean locked() {
        return SwingUtilities.isEventDispatchThread();
    }

    public static JSObject getWindow(int appletId, Object lock) {
        return (JSObject) NativeMozillaLibrary.appletCallGetWindow(appletId, lock, locked());
    }

    public static Object getMember(String name, int handle, int appletId, Object lock) {
        return NativeMozillaLibrary.appletCallGetMember(name, handle, appletId, lock, locked());
    }

    public static Object getSlot(int index, int handle, int appletId, Object lock) {
        return NativeMozillaLibrary.appletCallGetSlot(index, handle, appletId, lock, locked());
    }

    public static void setMember(String name, Object value, int handle, int appletId) {
        NativeMozillaLibrary.appletCallSetMember(name, value, handle, appletId);
    }

    public static void setSlot(int index, Object value, int handle, int appletId) {
        NativeMozillaLibrary.appletCallSetSlot(index, value, handle, appletId);
    }

    public static Object call(String methodName, Object[] arguments, int handle, int appletId, Object lock) {
        return NativeMozillaLibrary.appletCallCall(methodName, arguments, handle, appletId, lock, locked());
    }

    public static Object eval(String script, int handle, int appletId, Object lock) {
        return NativeMozillaLibrary.appletCallEval(script, handle, appletId, lock, locked());
    }

    public static String describe(int handle, int appletId, Object lock) {
        return NativeMozillaLibrary.appletCallToString(handle, appletId, lock, locked());
    }

    public static void release(int handle, int appletId) {
        NativeMozillaLibrary.appletCallFinalize(handle, appletId);
    }
}
