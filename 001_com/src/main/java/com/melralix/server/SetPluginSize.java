package com.melralix.server;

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
   * Mind the parameter order: clipX comes before height. The native call takes the same
   * interleaved order, so both must change together.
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
    NativeMozillaLibrary.setPluginSize(x, y, width, clipX, height, clipY, clipWidth, clipHeight, flags, browser
        .getTreeLock(), SwingUtilities.isEventDispatchThread());
    return false;
  }
}
