/*
 * Gives dialog classes two helpers. createDialog opens a modal JDialog owned by the nearest Frame
 * or AWT Dialog above a component, and centreDialog places a dialog over its parent.
 */
package com.melralix.server;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JDialog;

public abstract class Dialog {
    
    protected JDialog createDialog(Component c) {
        // Stops at the first Frame or AWT Dialog ancestor. A null parent ends the walk with c
        // null, so neither instanceof test below matches.
        while (!(c instanceof Frame)) {
            if (c instanceof java.awt.Dialog) {
                break;
            }
            c = c.getParent();
            if (c == null) {
                break;
            }
        }
        
        // Now create dialog with correct parent
        JDialog dialog = null;
        boolean searched = c instanceof Frame;
        if (searched) {
            Frame f = (Frame)c;
            dialog = new JDialog(f, true);
        }
        else {
            searched = c instanceof java.awt.Dialog;
            if (searched) {
                java.awt.Dialog jd = (java.awt.Dialog)c;
                dialog = new JDialog(jd, true);
            }
        }
        if ( dialog == null ) {
            // With no owner found, the modal dialog gets a null Frame owner.
            dialog = new JDialog ((Frame)null, true);
        }
        
        return dialog;
    }
    
    protected void centreDialog(Container parentContainer, JDialog dialog) {
        int x = 0;
        int y = 0;
        if (parentContainer.isShowing()) {
            Point point = parentContainer.getLocationOnScreen();
            // Example: a parent at (100,50) sized 800x600 with a dialog of 400x300 gives
            // x=100+400-200=300 and y=50+300-150=200.
            x = (int)point.getX() + parentContainer.getWidth() / 2 - dialog.getWidth() / 2;
            y = (int)point.getY() + parentContainer.getHeight() / 2 - dialog.getHeight() / 2;
            
            Dimension screenSize =
            Toolkit.getDefaultToolkit().getScreenSize();
            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
            if (screenSize != null) {
                // This runs after the zero clamp, so a dialog wider or taller than the screen ends
                // with a negative coordinate.
                if ((x + dialog.getWidth()) > screenSize.width) {
                    x = screenSize.width - dialog.getWidth();
                }
                if ((y + dialog.getHeight()) > screenSize.height) {
                    y = screenSize.height - dialog.getHeight();
                }
            }
        }
        // A parent that is not showing leaves the dialog at (0,0).
        dialog.setLocation(x, y);
    }
}
