/*
 * Builds modal Swing dialogs owned by the nearest window above a component, and places them
 * centred over a container within the screen. Centring reads the dialog's current width and
 * height, so it should be sized before centreDialog is called.
 */
package com.melralix.server;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JDialog;

public abstract class Dialog
{
  protected JDialog createDialog(Component w)
  {
    // Walks up the parent chain until a Frame or AWT Dialog is found or the top is reached.
    while ((!(w instanceof java.awt.Frame)) && (!(w instanceof java.awt.Dialog)) && 
      (w.getParent() != null))
    {
      w = w.getParent();
    }
    JDialog d = (w instanceof java.awt.Frame) ? new JDialog((java.awt.Frame)w, true) : (w instanceof java.awt.Dialog) ? new JDialog((java.awt.Dialog)w, true) : null;
    if (d == null) {
      // With no window ancestor, the dialog is still modal but has no owner.
      d = new JDialog((java.awt.Frame)null, true);
    }
    return d;
  }
  


  protected void centreDialog(Container c, JDialog dialog)
  {
    int x = 0;int y = 0;
    // A container that isn't showing leaves the dialog at 0,0.
    if (c.isShowing())
    {
      Point p = c.getLocationOnScreen();
      x = (int)p.getX() + c.getWidth() / 2 - dialog.getWidth() / 2;
      y = (int)p.getY() + c.getHeight() / 2 - dialog.getHeight() / 2;
      

      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      // Example: a container at 0,0 that is 100 wide, with a dialog 300 wide, gives x = 0 + 50 -
      // 150 = -100, which is clamped to 0.
      if (x < 0) {
        x = 0;
      }
      if (y < 0) {
        y = 0;
      }
      if (dim != null)
      {
        if (x + dialog.getWidth() > dim.width) {
          x = dim.width - dialog.getWidth();
        }
        if (y + dialog.getHeight() > dim.height) {
          y = dim.height - dialog.getHeight();
        }
      }
    }
    dialog.setLocation(x, y);
  }
}
