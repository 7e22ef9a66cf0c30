package com.melralix.server.applet;

import com.melralix.server.AppletCalls;

import java.applet.Applet;
import java.applet.AppletContext;

/**
 *  JSObject implementation used for JavaScript call-backs by plugin applets.
 *  Every call is forwarded to AppletCalls for the wrapped applet.
 */
public class JSObject extends netscape.javascript.JSObject {

    AppletWrapper wrapper;
    int handle;
    Object treeLock;

    public static AppletWrapper lastWrapper=null;

    /**
     * Returns the browser JSObject of an applet that is running on the current page,
     * or null if the applet does not run in a wrapper context.
     */
    public static netscape.javascript.JSObject fromApplet(Applet applet) {
        // Stays null when the applet's context is not a WrapperAppletContext.
        JSObject result = null;
        AppletContext ctx = applet.getAppletContext();
        if (ctx instanceof WrapperAppletContext) {
            AppletWrapper pw = ((WrapperAppletContext)ctx).getWrapper();
            // Looks up the window by the wrapper's applet id, under the wrapper's tree lock.
            result = AppletCalls.getWindow(pw.appletId,pw.getTreeLock());

        }

        return result;
    }

    /**
     * Creates a JSObject for the given wrapper and handle.
     */
    public static JSObject create(AppletWrapper pw, int handle) {
        return new JSObject(pw, handle);
    }

    private JSObject(AppletWrapper pw, int handle) {
        wrapper = pw;
        this.handle = handle;
        // The tree lock is read once here and passed to every getter, call, eval and toString.
        treeLock = wrapper.getTreeLock();
    }

    public Object getMember(String name) {
        return AppletCalls.getMember(name, handle, wrapper.appletId,treeLock);
    }

    public Object getSlot(int index) {
        return AppletCalls.getSlot(index, handle, wrapper.appletId,treeLock);
    }

    /**
     * setMember and setSlot pass no tree lock, unlike the read calls.
     */
    public void setMember(String name, Object value) {
        AppletCalls.setMember(name, value, handle, wrapper.appletId);
    }

    public void setSlot(int index, Object value) {
        AppletCalls.setSlot(index, value, handle, wrapper.appletId);
    }

    /**
     * Does nothing, so members are never removed through this object.
     */
    public void removeMember(String name) {
    }

    public Object call(String methodName, Object arguments[]) {
        return AppletCalls.call(methodName, arguments, handle, wrapper.appletId,treeLock);
    }

    public Object eval(String s) {
        return AppletCalls.eval(s, handle, wrapper.appletId,treeLock);
    }

    public String toString() {
        return AppletCalls.toString(handle, wrapper.appletId,treeLock);
    }

    /**
     * Reports this handle to AppletCalls when the object is finalized.
     */
    protected void finalize() {
        AppletCalls.callFinalize(handle, wrapper.appletId);
    }



}
