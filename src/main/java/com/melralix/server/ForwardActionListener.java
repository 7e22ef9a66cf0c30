/*
 * Opens the image under a context-menu item in the canvas. The item's DOM node is used when it is
 * itself an image element; otherwise its nearest enclosing image element is looked up. The image's
 * src is then loaded as a URL.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLImageElement;

class ForwardActionListener
  implements ActionListener
{
  private final MozillaBrowserCanvas canvas;

  ForwardActionListener(MozillaBrowserCanvas canvas) { this.canvas = canvas; }

  public void actionPerformed(ActionEvent event)
  {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    Object source = event.getSource();
    if ((!serial) && (!(source instanceof LinkMenuItem))) {
      return;
    }
    Node node = ((LinkMenuItem)source).getNode();
    HTMLImageElement image;
    if ((serial) || ((node instanceof HTMLImageElement)))
    {
      image = (HTMLImageElement)node;
    }
    else
    {
      // look up the image element that encloses the node
      Class imageClass = MozillaBrowserCanvas.imageElementClass;
      // The element class is loaded only on first use and cached in a static field of
      // MozillaBrowserCanvas, which later calls reuse.
      if (imageClass == null) {
        imageClass = BrowserFactory.loadClass(decode(""));
        MozillaBrowserCanvas.imageElementClass = imageClass;
      }
      image = (HTMLImageElement)this.canvas.findAncestor(node, imageClass);
    }

    // A node with no enclosing image loads nothing.
    if ((!serial) && (image == null)) {
      return;
    }
    String src = image.getSrc();
    // An image without a src attribute is ignored.
    if (src != null) {
      this.canvas.loadURL(src);
    }
  }

  /**
   * Each character is XORed with one of five keys chosen by its index modulo 5, so index 6 uses
   * 0x6B. The output keeps the input's length.
   */
  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int length = chars.length;
    for (int j = 0; j < length; j++)
      switch (j % 5) {
      case 0:
        chars[j] = (char)(chars[j] ^ 0x30);
        break;
      case 1:
        chars[j] = (char)(chars[j] ^ 0x6B);
        break;
      case 2:
        chars[j] = (char)(chars[j] ^ 0x36);
        break;
      case 3:
        chars[j] = (char)(chars[j] ^ 0x50);
        break;
      default:
        chars[j] = (char)(chars[j] ^ 0x3D);
      }

    return new String(chars);
  }
}
