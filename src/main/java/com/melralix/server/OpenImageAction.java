/*
 * Menu action that loads an image's source address into the canvas. The LinkMenuItem that fired
 * the event supplies a DOM node. If that node is not an image element, the canvas searches its
 * ancestors for one, using a class that is loaded on first use and cached in
 * MozillaBrowserCanvas.imageElementClass. When an image is found and its src is non-null, the
 * canvas loads that URL; otherwise nothing happens.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLImageElement;

class OpenImageAction implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   OpenImageAction(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      // Only a LinkMenuItem carries the node, so events from other sources are ignored.
      if (evt.getSource() instanceof LinkMenuItem)
      {
         Node node = ((LinkMenuItem)evt.getSource()).getNode();
         HTMLImageElement imgElem;
         if (node instanceof HTMLImageElement)
         {
            imgElem = (HTMLImageElement)node;
         }
         else
         {
            // The result of findAncestor is cast directly, so it has to be an image element or
            // null for this cast to succeed.
            imgElem = (HTMLImageElement)canvas.findAncestor(node, MozillaBrowserCanvas.imageElementClass == null ? (MozillaBrowserCanvas.imageElementClass = BrowserFactory.loadClass(decodeString(""))) : MozillaBrowserCanvas.imageElementClass);
         }
         if (imgElem != null)
         {
            String urlString = imgElem.getSrc();
            // An element without a src value leaves the canvas where it is.
            if (urlString != null)
               canvas.loadURL(urlString);
         }
      }
   }
   // Reverses the XOR obfuscation applied to string literals
   private static String decodeString(String encodedString)
   {
	    char[] charArray = encodedString.toCharArray();
	    int length = charArray.length;

	    for (int i = 0; i < length; i++) {
	        int index = i;
	        char ch = charArray[ index ];
            int xorValue;
	        // Per-character XOR with five values cycled by index modulo 5; index 5 wraps back to
	        // the index-0 value of 23.
	        switch (i % 5)
	        {
                case 0:
                	xorValue = 23;
                	break;
                case 1:
                	xorValue = 74;
                	break;
                case 2:
                    xorValue = 1;
                    break;
                case 3:
                    xorValue = 127;
                    break;
                default:
                	xorValue = 116;
	        }
	        charArray[ index ] = (char)(ch ^ xorValue);
	    }
	    return new String(charArray);
   }
}
