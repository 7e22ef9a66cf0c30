package com.melralix.server.applet;

import com.melralix.server.JsBridge;

import java.applet.Applet;
import java.applet.AppletContext;

/**
 *  JSObject implementation used for JavaScript call-backs by plugin applets.
 *  Every call is forwarded to JsBridge for the wrapped applet.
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
        JSObject result = null;
        AppletContext ctx = applet.getAppletContext();
        if (ctx instanceof WrapperAppletContext) {
            AppletWrapper pw = ((WrapperAppletContext)ctx).getWrapper();
            result = JsBridge.getWindow(pw.appletId,pw.getTreeLock());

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
        treeLock = wrapper.getTreeLock();
    }

    public Object getMember(String name) {
        return JsBridge.getMember(name, handle, wrapper.appletId,treeLock);
    }

    public Object getSlot(int index) {
        return JsBridge.getSlot(index, handle, wrapper.appletId,treeLock);
    }

    public void setMember(String name, Object value) {
        JsBridge.setMember(name, value, handle, wrapper.appletId);
    }

    public void setSlot(int index, Object value) {
        JsBridge.setSlot(index, value, handle, wrapper.appletId);
    }

    public void removeMember(String name) {
    }

    public Object call(String methodName, Object arguments[]) {
        return JsBridge.call(methodName, arguments, handle, wrapper.appletId,treeLock);
    }

    public Object eval(String s) {
        return JsBridge.eval(s, handle, wrapper.appletId,treeLock);
    }

    public String toString() {
        return JsBridge.describe(handle, wrapper.appletId,treeLock);
    }

    protected void finalize() {
        JsBridge.release(handle, wrapper.appletId);
    }



}
