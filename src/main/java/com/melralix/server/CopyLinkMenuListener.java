/*
 * Copies the URL of the link behind a chosen LinkMenuItem to the system clipboard.
 */
package com.melralix.server;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyLinkMenuListener
  implements ActionListener
{
  private final MozillaBrowserCanvas canvas;

  CopyLinkMenuListener(MozillaBrowserCanvas canvas) { this.canvas = canvas; }

  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();
    if ((MozillaBrowserCanvas.debugMode == 0) && (!(source instanceof LinkMenuItem))) {
      return;
    }

    String url = ((LinkMenuItem)source).getLinkUrl();
    // An item with no link URL leaves the clipboard unchanged.
    if (url != null)
    {
      StringSelection selection = new StringSelection(url);
      // A null owner means no notice is sent when other contents later replace this selection.
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
    }
  }
}
