/*
 * Stores a proxy user name and password and, as a browser task, passes them to the native library
 * once the canvas has a native pointer.
 */
package com.melralix.server;

public class ProxyAuth extends BrowserTask {

  String userName;
  String password;


  public ProxyAuth (MozillaBrowserCanvas canvas, String userName, String password) {
    super(canvas);
    this.userName = userName;
    this.password = password;
  }




  /**
   * Returns false after making the native call; while the pointer is still null, it skips the call
   * and returns true.
   */
  public boolean execute() {
    if (
        !canvas.getNativePointer().isNull()
        ) {
      NativeMozillaLibrary.setProxyAuth(
          userName,
          password
          );
      return(
          false
          );
    }
    return(
        true
        );
  }
}
