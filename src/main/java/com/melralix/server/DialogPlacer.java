/*
 * Gives subclasses two helpers: building a modal dialog owned by the nearest Frame or Dialog above
 * a component, and placing a dialog centred over its parent within the screen. centerDialog reads
 * the child's current size, so callers set the size before centring.
 */
package com.melralix.server;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JDialog;

public abstract class DialogPlacer {

    /**
     * Walks up getParent until it reaches a Frame, a Dialog or the top of the tree, stopping early
     * when NativeMozillaLibrary.abortRequested is set. If no Frame or Dialog is reached, the
     * dialog gets a null Frame owner. Every returned dialog is modal.
     */
    protected JDialog createOwnerDialog(Component owner) {
        while (!(owner instanceof Frame) && !(owner instanceof Dialog) && owner.getParent() != null) {
            owner = owner.getParent();
            if (NativeMozillaLibrary.abortRequested)
                break;
        }
        JDialog dialog = null;
        if (owner instanceof Frame) {
            Frame frame = (Frame) owner;
            dialog = new JDialog(frame, true);
        } else if (owner instanceof Dialog) {
            Dialog tmpDialog = (Dialog) owner;
            dialog = new JDialog(tmpDialog, true);
        }
        if (dialog == null)
            dialog = new JDialog((Frame) null, true);
        return dialog;
    }

    /**
     * For a parent at (100,100) sized 800 by 600 and a 700 by 500 child, x = 100 + 400 - 350 = 150
     * and y = 100 + 300 - 250 = 150. Negative coordinates are raised to 0, then pulled back so the
     * child's right and bottom edges fit the screen. With a 1024-wide screen, x = 500 becomes 324.
     * A parent that is not showing puts the child at (0,0).
     */
    protected void centerDialog(Container originalParent, JDialog child) {
        int childW = child.getWidth();
        int childH = child.getHeight();
        int x = 0;
        int y = 0;
        if (originalParent.isShowing()) {
            Point parentScreenPoint = originalParent.getLocationOnScreen();
            int parentW = originalParent.getWidth();
            int parentH = originalParent.getHeight();
            x = (int) parentScreenPoint.getX() + (parentW / 2) - (childW / 2);
            y = (int) parentScreenPoint.getY() + (parentH / 2) - (childH / 2);
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension screensize = toolkit.getScreenSize();
            if (x < 0)
                x = 0;
            if (y < 0)
                y = 0;
            if (screensize != null) {
                if (x + childW > screensize.width)
                    x = screensize.width - childW;
                if (y + childH > screensize.height)
                    y = screensize.height - childH;
            }
        }
        child.setLocation(x, y);
    }
}
