/*
 * Supplies dialog helpers for subclasses. createDialog finds the nearest Frame or Dialog above a
 * component and makes a modal JDialog owned by it, or an ownerless one when there is none. When
 * BrowserFactory status is 1, it sets up a single-buffer strategy on the new dialog. centerDialog
 * positions a dialog over its parent and keeps it on screen.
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

public abstract class DialogFactory {

    protected JDialog createDialog(Component parent) {
    	JDialog dialog;
    	dialog = findOwnerDialog(parent);
    	if (usesBufferStrategy()) {
    		dialog.createBufferStrategy(1);
    	}
    	return dialog;
    }

	private boolean usesBufferStrategy() {
		return BrowserFactory.getStatus() == 1;
	}
	
	/**
	 * Walks up getParent until it reaches a Frame or Dialog or the top of the tree. Setting
	 * abortRequested stops the walk after one step.
	 */
	private JDialog findOwnerDialog(Component parent) {
		while(!(parent instanceof Frame || parent instanceof Dialog) && 
			parent.getParent() != null) 
		{
			parent = parent.getParent();
			if (NativeMozillaLibrary.abortRequested)
				break;
		}
		
		JDialog newParentDialog = null;
		if (parent instanceof Frame) {
			Frame owner  = (Frame)parent;
			newParentDialog = new JDialog(owner, true);
		} else if (parent instanceof Dialog) {
		    Dialog owner = (Dialog)parent;
		    newParentDialog = new JDialog(owner, true);
		} 
		
		// No Frame or Dialog was found, so an ownerless modal dialog is created instead.
		if (newParentDialog == null) {
			newParentDialog = new JDialog((Frame)null, 
					true);
		}
		return newParentDialog;
	}

    /**
     * Example: a parent at (100, 50) sized 800 by 600 with a 435 by 360 dialog gives x = 100 + 400
     * - 217 = 283 and y = 50 + 300 - 180 = 170. Negative values are clamped to 0, and a dialog
     * past the right or bottom edge is moved to end at that edge. A parent that is not showing
     * leaves the dialog at (0, 0).
     */
    protected void centerDialog(Container parent, JDialog dialog) {
        int x = 0;
        int y = 0;
        if (parent.isShowing()) {
            Point pos = parent.getLocationOnScreen();
            x = (int)pos.getX() + parent.getWidth() / 2 - dialog.getWidth() / 2;
            y = (int)pos.getY() + parent.getHeight() / 2 - dialog.getHeight() / 2;
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            x = x >= 0 ? x : 0;
            y = y >= 0 ? y : 0;
            if (screen != null) {
                x = x + dialog.getWidth() <= screen.width ? x : screen.width - dialog.getWidth();
                y = y + dialog.getHeight() <= screen.height ? y : screen.height - dialog.getHeight();
            }
        }
        dialog.setLocation(x, y);
    }
}
