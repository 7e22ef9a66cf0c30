/*
 * Helpers for building modal Swing dialogs: createDialog finds the nearest frame or AWT dialog
 * above a component to own the new dialog, and centreDialog places a sized dialog over its parent
 * and keeps it on screen.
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
   protected JDialog createDialog(Component parentComponent) {
      // Walks up the parent chain and stops at the first Frame or AWT Dialog, or at null when
      // neither exists.
      while(!(parentComponent instanceof Frame)) {
         if(parentComponent instanceof java.awt.Dialog) {
            break;
         }
         parentComponent = parentComponent.getParent();
         if(parentComponent == null) {
            break;
         }
      }
      boolean frameFound = parentComponent instanceof Frame;
      JDialog dialog = null;
      if(frameFound) {
         Frame parentFrame = (Frame) parentComponent;
         dialog = new JDialog(parentFrame, true);
      }
      else if(parentComponent instanceof java.awt.Dialog) {
         java.awt.Dialog parentDialog = (java.awt.Dialog) parentComponent;
         dialog = new JDialog(parentDialog, true);
      }
      // With no owner found, an ownerless modal dialog is used instead.
      if(dialog == null) {
         dialog = new JDialog((Frame) null, true);
      }
      return dialog;
   }
   
   protected void centreDialog(Container parentComponent, JDialog dialog) {
      int posX = 0, posY = 0;
      // If the parent is not on screen, the dialog stays at 0,0.
      if(parentComponent.isShowing()) {
         Point location = parentComponent.getLocationOnScreen();
         // For a parent at x=100 with width 400 and a dialog of width 200, posX = 100 + 200 - 100
         // = 200.
         posX = (int) location.getX() + parentComponent.getWidth()/2 - dialog.getWidth()/2;
         posY = (int) location.getY() + parentComponent.getHeight()/2 - dialog.getHeight()/2;
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         if(posX < 0) {
            posX = 0; //do not let any part extend off-screen
         }
         if(posY < 0) {
            posY = 0;
         }
         if(screenSize != null) {
            // The dialog is pulled back so its right edge meets the screen's right edge.
            if(posX + dialog.getWidth() > screenSize.width) {
               posX = screenSize.width - dialog.getWidth();//do not let any part extend off-screen
            }
            if(posY + dialog.getHeight() > screenSize.height) {
               posY = screenSize.height - dialog.getHeight();//do not let any part extend off-screen
            }
         }
      }
      dialog.setLocation(posX, posY);
   }
}
