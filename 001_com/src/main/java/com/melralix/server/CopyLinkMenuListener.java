package com.melralix.server;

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
    if ((MozillaBrowserCanvas.debugMode == 0) && (!(source instanceof DomEventSource))) {
      return;
    }

    String url = ((DomEventSource)source).getURL();
    if (url != null)
    {
      this.canvas.loadURL(url);
    }
  }
}
