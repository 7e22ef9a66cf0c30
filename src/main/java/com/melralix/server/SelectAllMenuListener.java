/*
 * Copies the href of the link under a context-menu item to the system clipboard. The item's DOM
 * node is used when it is an anchor element. Otherwise its nearest enclosing anchor element is
 * looked up through the canvas.
 */
package com.melralix.server;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

class SelectAllMenuListener
  implements ActionListener
{
  private final MozillaBrowserCanvas canvas;

  SelectAllMenuListener(MozillaBrowserCanvas canvas) { this.canvas = canvas; }

  public void actionPerformed(ActionEvent event)
  {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    Object source = event.getSource();
    if ((!serial) && (!(source instanceof LinkMenuItem))) {
      return;
    }
    Node node = ((LinkMenuItem)source).getNode();
    HTMLAnchorElement anchor;
    if ((serial) || ((node instanceof HTMLAnchorElement)))
    {
      anchor = (HTMLAnchorElement)node;
    }
    else
    {
      // look up the link element that encloses the node
      Class anchorClass = MozillaBrowserCanvas.anchorElementClass;
      // The anchor element class is loaded only on first use and cached in a static field of
      // MozillaBrowserCanvas, which later calls reuse.
      if (anchorClass == null) {
        anchorClass = BrowserFactory.loadClass(decode(""));
        MozillaBrowserCanvas.anchorElementClass = anchorClass;
      }
      anchor = (HTMLAnchorElement)this.canvas.findAncestor(node, anchorClass);
    }

    // A node with no enclosing anchor leaves the clipboard unchanged.
    if ((!serial) && (anchor == null)) {
      return;
    }
    String href = anchor.getHref();
    StringSelection selection = new StringSelection(href);

    // A null owner means no notice is sent when other contents later replace this selection.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
  }

  /**
   * Each character is XORed with one of five keys chosen by its index modulo 5, so index 9 uses
   * 0x7A. The output has the input's length.
   */
  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int length = chars.length;
    for (int j = 0; j < length; j++)
      switch (j % 5) {
      case 0:
        chars[j] = (char)(chars[j] ^ 0x1E);
        break;
      case 1:
        chars[j] = (char)(chars[j] ^ 0x51);
        break;
      case 2:
        chars[j] = (char)(chars[j] ^ 0x4B);
        break;
      case 3:
        chars[j] = (char)(chars[j] ^ 0x41);
        break;
      default:
        chars[j] = (char)(chars[j] ^ 0x7A);
      }

    return new String(chars);
  }
}
