/*
 * Task that passes a cookie name and value to the native library when executed.
 */
package com.melralix.server;

/**
 * The set applet cookie task.
 */
public class SetAppletCookie extends CanvasTask {

  String name;

  String value;

  public SetAppletCookie(MozillaBrowserCanvas browser, String name, String value) {
    super(browser);
    this.name = name;
    this.value = value;
  }

  public boolean execute() {
    NativeMozillaLibrary.setCookie(name, value);
    // A bare Object serves as a placeholder result with no data.
    setResult(new Object());
    return false;
  }
}
