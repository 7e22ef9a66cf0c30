package com.melralix.server.applet2.js;

import netscape.javascript.JSObject;

/**
 * Gives an applet the script object of the page it is on.
 */
public interface JSRuntimeContext
{
  /**
   * The implementation here evaluates the object again on every call.
   */
  JSObject getJSObject();
}
