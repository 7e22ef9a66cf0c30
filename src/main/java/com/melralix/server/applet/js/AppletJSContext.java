/*
 * Supplies the JavaScript window object to an applet through the plugin JSContext interface,
 * looking it up by the wrapped applet's id under that wrapper's tree lock.
 */
package com.melralix.server.applet.js;

import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.WrapperAppletContext;
import com.melralix.server.AppletCalls;

import netscape.javascript.JSObject;

import sun.plugin.javascript.JSContext;

public class AppletJSContext
  extends WrapperAppletContext
  implements JSContext
{
  public static boolean enabled;
  
  public AppletJSContext(AppletWrapper wrapper)
  {
    super(wrapper);
  }
  
  public JSObject getJSObject()
  {
    com.melralix.server.applet.JSObject jsObject = null;
    // With no wrapper set, this returns null instead of asking AppletCalls.
    if (wrapper != null) {
      jsObject = AppletCalls.getWindow(wrapper.getAppletId(), wrapper.getTreeLock());
    }
    return jsObject;
  }
}
