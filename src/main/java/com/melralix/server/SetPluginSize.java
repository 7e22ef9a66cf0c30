package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;
import javax.swing.SwingUtilities;

/**
 * SET-PLUGIN-SIZE
 */
public class SetPluginSize extends BrowserTask {
  int x;

  int y;

  int width;

  int height;

  int clipX;

  int clipY;

  int clipWidth;

  int clipHeight;

  int flags;

  /**
   * Mind the parameter order: clipX comes before height. The native call takes the size before
   * the clip, and the plug-in window's handle (flags) first.
   */
  public SetPluginSize(MozillaBrowserCanvas canvas, int x, int y, int width, int clipX, int height, int clipY,
      int clipWidth, int clipHeight, int flags) {
    super(canvas);
    this.x = x;
    this.y = y;
    this.width = width;
    this.clipX = clipX;
    this.height = height;
    this.clipY = clipY;
    this.clipWidth = clipWidth;
    this.clipHeight = clipHeight;
    this.flags = flags;
  }

  /**
   * Passes the shared AWT tree lock and whether this runs on the event dispatch thread.
   */
  public boolean execute() {
    NativeMozillaLibrary.setPluginSize(new SwingWindowPointer(flags), x, y, width, height, clipX, clipY, clipWidth, clipHeight, canvas
        .getTreeLock(), SwingUtilities.isEventDispatchThread());
    return false;
  }
}
