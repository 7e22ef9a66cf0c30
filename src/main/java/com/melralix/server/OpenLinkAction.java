/*
 * Menu action that loads a link's href into the canvas. Unlike the copy and image actions, it
 * accepts events from a NodeMenuItem. The node that item supplies is used directly if it is an
 * anchor. Otherwise the canvas searches its ancestors for one, using the class cached in
 * MozillaBrowserCanvas.anchorElementClass, which is the same field CopyLinkAction fills.
 * Navigation happens only when an anchor with a non-null href is found.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

class OpenLinkAction implements ActionListener
{
   private final MozillaBrowserCanvas canvas;
   
   OpenLinkAction(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      // Events from any other source are ignored.
      if (evt.getSource() instanceof NodeMenuItem)
      {
    	 Node node = ((NodeMenuItem)evt.getSource()).getNode();
         HTMLAnchorElement linkElem;
         if (node instanceof HTMLAnchorElement)
         {
            linkElem = (HTMLAnchorElement)node;
         }
         else
         {
            linkElem = (HTMLAnchorElement)canvas.findAncestor(node, MozillaBrowserCanvas.anchorElementClass == null ? (MozillaBrowserCanvas.anchorElementClass = BrowserFactory.loadClass(decodeString(""))) : MozillaBrowserCanvas.anchorElementClass);
         }
         // No anchor on the node or its ancestors means the menu choice does nothing.
         if (linkElem != null)
         {
            String urlString = linkElem.getHref();
            // A link without an href value leaves the canvas where it is.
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
	        // Per-character XOR with five values cycled by index modulo 5; index 8 uses the
	        // index-3 value of 121.
	        switch (i % 5)
	        {
                case 0:
                	xorValue = 49;
                	break;
                case 1:
                	xorValue = 5;
                	break;
                case 2:
                    xorValue = 51;
                    break;
                case 3:
                    xorValue = 121;
                    break;
                default:
                	xorValue = 64;
	        }
	        charArray[ index ] = (char)(ch ^ xorValue);
	    }
	    return new String(charArray);
   }
}
