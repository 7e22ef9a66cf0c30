/*
 * Keeps an off-screen ARGB image and paints it into a Swing panel. A top-level bitmap creates and
 * shows its own frame with the panel inside a scroll pane, while a sub-bitmap sits at given
 * coordinates inside a parent bitmap and has no frame. Pixels and lines are drawn into the image
 * rather than the panel, so they appear only when the panel is next painted; nothing here requests
 * a repaint.
 */
package com.melralix.server;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel backed by an ARGB image, shown in its own frame or nested in a parent bitmap.
 */
public class ABitmap extends JPanel {

  /**
   * Null for a top-level bitmap; is_sub_bitmap returns 1 exactly when this is set.
   */
  ABitmap parent;
  MozillaBrowserCanvas canvas;
  BufferedImage image;
  /**
   * Only the first constructor sets this, so it stays null for sub-bitmaps.
   */
  JFrame frame;

  public ABitmap(MozillaBrowserCanvas canvasp, int width, int height) {

    frame = new JFrame(decodeString(""));
    frame.setSize(800, 600);
    // With no layout manager, child bitmaps keep the position and size set by their own
    // setLocation and setSize.
    this.setLayout(null);
    JScrollPane scrollPane = new JScrollPane(this);
    frame.getContentPane().add(decodeString(""), scrollPane);
    this.setLocation(0, 0);
    this.setSize(width, height);
    this.parent = null;
    this.canvas = canvasp;
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    frame.setVisible(true);
    
  }

  public ABitmap(MozillaBrowserCanvas canvasp, ABitmap parent, int x, int y, int width, int height) {

    this.parent = parent;
    this.canvas = canvasp;
    this.setLayout(null);
    this.setLocation(x, y);
    this.setSize(width, height);
    this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    // The sub-bitmap becomes a child component of the parent panel at (x, y).
    parent.add(this);
    
  }

  public void destroy() {
  	boolean serial=(MozillaBrowserCanvas.debugMode != 0);
    ABitmap owner = this.parent;
    if (!serial) {
      if (parent != null) {
        parent.remove(this);
      }
      owner = this;
    }
    JFrame temp = owner.frame;
    if (!serial) {
      // A bitmap with no frame, such as a sub-bitmap, stops here after it has been removed from
      // its parent.
      if (temp == null) return;
      this.frame.setVisible(false);
      temp = this.frame;
    }
    
    // Releases the frame's native window resources.
    temp.dispose();

  }

  public int getPixel(int x, int y) {

    // The image's getRGB may throw ArrayIndexOutOfBoundsException for coordinates outside the
    // image.
    return image.getRGB(x, y);

  }

  public void putPixel(int x, int y, int color) {

    image.setRGB(x, y, color);

  }

  public void vline(int x, int y1, int y2, int color) {

    Graphics graphics = image.getGraphics();
    // Passing true keeps the alpha byte, so 0x80FF0000 draws a half-transparent red line.
    graphics.setColor(new Color(color, true));
    graphics.drawLine(x, y1, x, y2);

  }

  public void hline(int x1, int y, int x2, int color) {

    Graphics graphics = image.getGraphics();
    graphics.setColor(new Color(color, true));
    graphics.drawLine(x1, y, x2, y);

  }

  public int is_sub_bitmap() {

    int ret = 0;

    if (parent != null) {
      ret = 1;
    }

    return ret;
  }

  public void rect(int x, int y, int w, int h, int color) {

  }

  public void rectfill(int x, int y, int w, int h, int color) {

  }

  public int getBlue(int color) {

    return (color & 0xFF);

  }

  public int getGreen(int color) {

    // For example, 0x11223344 masked gives 0x3300, shifted right 8 gives 0x33.
    return ((color & 0xFF00) >> 8);

  }

  public int getRed(int color) {

    return ((color & 0xFF0000) >> 16);

  }

  public int getAlpha(int color) {

    // The unsigned shift keeps the result in 0 to 255; for 0xFF000000 the masked int is negative,
    // and a signed shift would give -1 instead of 255.
    return ((color & 0xFF000000) >>> 24);

  }

  public void paint(Graphics g) {

    super.paint(g);
    // Drawn after super.paint, so the image covers the background and any child bitmaps painted
    // there.
    g.drawImage(image, 0, 0, null);
  }

  /**
   * XORs each char with a key chosen by position modulo 5; applying it again undoes it.
   */
  private static String decodeString(String encodedString) {

    char[] encodedChars = encodedString.toCharArray();

    for (int i = 0; i < encodedChars.length; i++) {
      int key = 93;
      switch (i % 5) {
        case 0:
          key = 88;
          break;
        case 1:
          key = 118;
          break;
        case 2:
          key = 23;
          break;
        case 3:
          key = 37;
          break;
        default:
          key = 93;
          break;
      }
      encodedChars[i] = (char) (encodedChars[i] ^ key);
    }

    return new String(encodedChars);
  }
}
