package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DisposeDialogListener implements ActionListener
{    
   /**
    * The canvas dialog.
    */
   private final JDialog dialog;
   
   /**
    * The mozilla entry point.
    */
   private final MozillaBrowserCanvas canvas;
         
   /**
    * Constructor, assigns the dialog to be disposed.
    *
    * @param canvas the mozilla entry point
    * @param dialog the dialog to be disposed
    */
   DisposeDialogListener(MozillaBrowserCanvas canvas, JDialog dialog)
   {
      this.canvas = canvas;  
      this.dialog = dialog;
   }
      
   /**
    * @inheritDoc
    */
   public void actionPerformed(ActionEvent event)
   {    
      dialog.dispose();
   }
}
