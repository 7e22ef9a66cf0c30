package com.melralix.server;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

class CopyLinkAction implements ActionListener {
  
    private final MozillaBrowserCanvas canvas;
    
    CopyLinkAction(MozillaBrowserCanvas canvas) {
      super();
      this.canvas = canvas;
    }
    
    public void actionPerformed(ActionEvent e) {
      
      if (!(e.getSource() instanceof BookmarkMenuItem))
        return;
      
      Node node = ((BookmarkMenuItem)e.getSource()).getNode();
      
      HTMLAnchorElement anchor = null;
      if (node instanceof HTMLAnchorElement)
        anchor = (HTMLAnchorElement)node;
      else
        anchor = (HTMLAnchorElement) canvas.findAncestorOfType(node, 
          MozillaBrowserCanvas.anchorElementClass == null 
          ? (MozillaBrowserCanvas.anchorElementClass = MozillaBrowserCanvas.loadClass(
          xorDecode("")))
          : MozillaBrowserCanvas.anchorElementClass);
      
      if (anchor != null) {
        String link = anchor.getHref();
        
        StringSelection selection = new StringSelection(link);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
      }
    }

    // Decodes an obfuscated string literal.
    private static String xorDecode(String str) {
        char[] arr = str.toCharArray();
        int len = arr.length;
        for(int i = 0; i < len; i++) {
            arr[i] = (char)(arr[i] ^ "\u0079\u0008\u005d\u0025\u006c"
              .charAt(i % 5));
        }
        return new String(arr);
    }
  }
