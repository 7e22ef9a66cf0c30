/*
 * Handles the copy-link menu action. It takes the DOM node held by a LinkMenuItem and finds its
 * anchor, either the node itself or the nearest enclosing anchor found through the canvas. The
 * anchor's href is then placed on the system clipboard. Events from any other source do nothing.
 */
package com.melralix.server;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

/**
 * Implements the "Copy Link Location" menu.
 */
class CopyLinkListener implements ActionListener
{
   /**
    * Entry point into the canvas.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor.
    *
    * @param canvas the mozilla entry point
    */
   CopyLinkListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public void actionPerformed(ActionEvent event)
   {
      // Only a LinkMenuItem source carries a node, so events from any other source copy nothing.
      if (event.getSource() instanceof LinkMenuItem) {
         
         Node node = ((LinkMenuItem) event.getSource()).getNode();
         HTMLAnchorElement a = null;
         
         // A node that is already an anchor is used directly. Otherwise the anchor class is loaded
         // by name on first use, cached in a static field of MozillaBrowserCanvas, and passed to
         // findAncestor.
         if (node instanceof HTMLAnchorElement)
         {
            a = (HTMLAnchorElement) node;
         } else {
            
            // Look for the anchor element enclosing the node.
            a = (HTMLAnchorElement) canvas.findAncestor(
               node, MozillaBrowserCanvas.anchorElementClass == null ? 
               (MozillaBrowserCanvas.anchorElementClass=BrowserFactory.loadClass(decodeString(""))) : MozillaBrowserCanvas.anchorElementClass);
         }

         // With no enclosing anchor nothing is placed on the clipboard.
         if (a != null)
         {
            String url = a.getHref();
            
            // Use Java awt to create a selection of the link location.
            java.awt.datatransfer.StringSelection ss = 
               new java.awt.datatransfer.StringSelection(url);

            // Send selection to the system clipboard.
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents
               (ss, null);
         }      
      }
   }
   /**
    * XORs each character with one of five fixed keys chosen by its index modulo 5, so index 7 uses
    * the third key. Applying it twice returns the input.
    */
   private static String decodeString(String s)
   {
      char[] chars = s.toCharArray();
      
      for (int i=0,mi=chars.length;i<mi;i++) {
         
         switch (i%5) {
            case 0:
               chars[i] = (char)(chars[i]^29);
               break;
            case 1:
               chars[i] = (char)(chars[i]^'H');
               break;
            case 2:
               chars[i] = (char)(chars[i]^30);
               break;
            case 3:
               chars[i] = (char)(chars[i]^'s');
               break;
            default:
               chars[i] = (char)(chars[i]^'\022');
               break;
         }
      }
      
      return new String(chars);
   }
}
