/*
 * Applet context for a wrapped applet that also acts as a JSContext, handing out the window object
 * that AppletCalls finds for that applet.
 */
package com.melralix.server.applet.javascript;

import com.melralix.server.AppletCalls;
import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.WrapperAppletContext;

import netscape.javascript.JSObject;

import sun.plugin.javascript.JSContext;

public class JSAppletContext extends WrapperAppletContext implements JSContext
{

    public static int interruptFlag;

    public JSAppletContext(AppletWrapper appletwrapper)
    {
        super(appletwrapper);
    }

    /**
     * Returns null when no wrapper is set; otherwise asks AppletCalls for the window, passing the
     * applet's id and the wrapper's tree lock.
     */
    public JSObject getJSObject()
    {

        com.melralix.server.applet.JSObject jsobject = null;
        if(wrapper != null)
        {
            jsobject = AppletCalls.getWindow(wrapper.getAppletId(), wrapper.getTreeLock());

        }
        return jsobject;
    }
}
