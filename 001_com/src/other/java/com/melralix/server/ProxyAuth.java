/*
 * Hands stored proxy credentials to the native library for the canvas's native pointer; the task
 * returns false once they are set.
 */
package com.melralix.server;

public class ProxyAuth extends CanvasTask2
{
  String username, password;

  public ProxyAuth(MozillaBrowserCanvas canvas, String username, String password)
  {
    super(canvas);
    this.username = username;
    this.password = password;
  }

  public boolean task(TaskContext context)
  {
    boolean serialDispatch = MozillaBrowserCanvas.forceSerialDispatch;
    int pointer = this.canvas.getMozPointer();
    if (!serialDispatch)
    {
      if (pointer != 0)
      {
        NativeMozillaLibrary.setProxyAuth(this.canvas.getMozPointer(), this.username, this.password);
        return false;
      }
      // With no native pointer yet, setting the low bit makes the task return true.
      pointer = 1;
    }
    // Under forced serial dispatch nothing is set, and the result is the pointer's low bit.
    return (pointer & 1) != 0;
  }
}
