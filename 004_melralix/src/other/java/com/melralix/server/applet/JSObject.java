/*
 * Wraps a remote script object as a netscape.javascript.JSObject by forwarding each operation
 * through AppletCalls with this object's id and its applet's id. Reads, calls, eval and toString
 * also pass the wrapper's tree lock, which is captured at construction. The setters do not pass a
 * lock.
 */
package com.melralix.server.applet;

import com.melralix.server.AppletCalls;

import java.applet.Applet;
import java.applet.AppletContext;

/**
 * Client side JSObject. Every call is forwarded through AppletCalls, using this object's id
 * and the id of the applet that owns it. When the object is finalized the remote side is
 * told to release it.
 */
public class JSObject extends netscape.javascript.JSObject {

    AppletWrapper wrapper;
    int objectId;
    Object treeLock;

    public static AppletWrapper currentWrapper = null;
            
    /**
     * Returns null unless the applet's context is a BrowserListener. In that case the window
     * object is fetched for that listener's wrapper.
     */
    public static netscape.javascript.JSObject fromApplet(Applet applet) {
        JSObject object = null;
        AppletContext obj = applet.getAppletContext();
        if (obj instanceof BrowserListener)  {
            AppletWrapper w = ((BrowserListener)obj).getAppletWrapper();
            object = AppletCalls.callGetWindow(w.appletId, w.getTreeLock());
        }
        return object;
    }

    public static JSObject create(AppletWrapper wrapper, int objectId) {
        return new JSObject(wrapper, objectId);
    }

    private JSObject(AppletWrapper wrapper, int objectId) {
        super();
        this.wrapper = wrapper;
        this.objectId = objectId;
        // Captured once, so later calls use the lock the wrapper had when this object was created.
        this.treeLock = wrapper.getTreeLock();
    }

    public Object getMember(String name) {
        return AppletCalls.callGetMember(name,objectId,wrapper.appletId,treeLock);
    }

    public Object getSlot(int index) {
        return AppletCalls.callGetSlot(index,objectId,wrapper.appletId,treeLock);
    }

    public void setMember(String name,Object value) {
        AppletCalls.callSetMember(name,value,objectId,wrapper.appletId);
    }

    public void setSlot(int index,Object value) {
        AppletCalls.callSetSlot(index,value,objectId,wrapper.appletId);
    }

    public void removeMember(String name) {
    }

    public Object call(String methodName,Object[] args) {
        return AppletCalls.callFunction(methodName,args,objectId,wrapper.appletId,treeLock);
    }

    public Object eval(String s) {
        return AppletCalls.callEval(s,objectId, wrapper.appletId, treeLock);
    }

    public String toString() {
        return AppletCalls.callToString(objectId,wrapper.appletId,treeLock);
    }
    
    /**
     * Runs on the finalizer thread whenever the garbage collector reclaims this object, telling
     * AppletCalls that the id may be released.
     */
    protected void finalize() {
        AppletCalls.callFinalize(objectId,wrapper.appletId);
    }
}
