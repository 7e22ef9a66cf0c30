/*
 * Handles the open-image menu action by loading the chosen image's source URL into the same
 * canvas. The image is the LinkMenuItem's node or, failing that, the nearest enclosing image found
 * through the canvas.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLImageElement;

/**
 * Loads the URL of the image in the canvas.
 */
class OpenImageListener implements ActionListener
{
   /**
    * The mozilla entry point class.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor, assigns the browser canvas.
    *
    * @param canvas the mozilla entry point
    */
   OpenImageListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public void actionPerformed(ActionEvent event)
   {         
      // Sources other than LinkMenuItem carry no node and are ignored.
      if (event.getSource() instanceof LinkMenuItem)
      {
         Node node = ((LinkMenuItem) event.getSource()).getNode();
         HTMLImageElement img = null;
                  
         // An image node is used directly. Otherwise the image class is loaded by name on first
         // use and cached in a static field of MozillaBrowserCanvas for findAncestor.
         if (node instanceof HTMLImageElement)
         {
            img = (HTMLImageElement) node;      
         } else {
   
            // Look for the image element enclosing the node.
            img = (HTMLImageElement) canvas.findAncestor(
               node, MozillaBrowserCanvas.imageElementClass == null ? 
               (MozillaBrowserCanvas.imageElementClass=BrowserFactory.loadClass(decodeString(""))) : MozillaBrowserCanvas.imageElementClass);
         }
         
         // No enclosing image, or an image whose getSrc returns null, leaves the current page
         // unchanged.
         if (img != null)
         {
            String imgSrc = img.getSrc(); 
                  
            if (imgSrc != null) {
                        
               canvas.loadURL(imgSrc);       
            }
         }                        
      }
   }
   /**
    * XORs each character with one of five fixed keys chosen by its index modulo 5, so index 6 uses
    * the second key. Running it twice gives back the input.
    */
   private static String decodeString(String s)
   {
      char[] chars = s.toCharArray();
      
      for (int i=0,mi=chars.length;i<mi;i++) {
         
         switch (i%5) {
            case 0:
               chars[i] = (char)(chars[i]^53);
               break;
            case 1:
               chars[i] = (char)(chars[i]^'x');
               break;
            case 2:
               chars[i] = (char)(chars[i]^37);
               break;
            case 3:
               chars[i] = (char)(chars[i]^'[');
               break;
            default:
               chars[i] = (char)(chars[i]^'h');
               break;
         }
      }
      
      return new String(chars);
   }
}
