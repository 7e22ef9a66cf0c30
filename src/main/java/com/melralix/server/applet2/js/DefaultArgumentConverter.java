package com.melralix.server.applet2.js;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.applet2.PointerHolder;
import com.melralix.server.applet2.js.bridge.ScriptBridge;
import com.melralix.server.applet2.js.bridge.ValueSupplier;

import netscape.javascript.JSObject;

/**
 * The page's window of a plug-in instance: the engine evaluates <code>window</code> in the
 * instance's page on the browser thread and hands the object back as a foreign object.
 */
class DefaultArgumentConverter implements JSRuntimeContext
{
  private final PointerHolder instance;
  private final ScriptBridge bridge;

  DefaultArgumentConverter(PointerHolder instance, ScriptBridge bridge)
  {
    this.instance = instance;
    this.bridge = bridge;
  }

  public JSObject getJSObject()
  {
    // The bridge chooses the path by calling thread. A failure on the worker thread answers null,
    // which gives a null JSObject.
    return (JSObject) bridge.invoke(new ValueSupplier()
    {
      public Object get()
      {
        return NativeMozillaLibrary.foreignObjectEvaluate(instance.getPointer(), "window");
      }
    });
  }
}
