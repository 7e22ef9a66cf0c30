/*
 * When a document finishes loading, runs print preview on the frame's preview browser, then shows
 * the preview frame only if the frame is marked windowed.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkAdapter;
import com.melralix.swing.event.NetworkEvent;

class PrintPreviewCompleteListener extends NetworkAdapter
{
  PrintPreviewCompleteListener(PrintPreviewFrame printpreviewframe)
  {
    frame = printpreviewframe;
  }

  public void onDocumentComplete(NetworkEvent networkevent)
  {
    frame.previewBrowser.printPreview();
    if(MozillaBrowserCanvas.debugMode == 0)
    {
      if(!frame.windowed)
        return;
    }
    frame.previewFrame.setVisible(true);
  }

  private final PrintPreviewFrame frame;
}
