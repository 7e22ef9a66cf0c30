/*
 * When the preview document finishes loading, runs print preview on the frame's preview browser.
 * The preview frame is shown only in windowed mode.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkAdapter;
import com.melralix.swing.event.NetworkEvent;

class PreviewNetworkListener extends NetworkAdapter
{
  private final PrintPreviewFrame frame;

  PreviewNetworkListener(PrintPreviewFrame frame) { this.frame = frame; }

  public void onDocumentComplete(NetworkEvent event)
  {
    this.frame.previewBrowser.printPreview();
    if (((MozillaBrowserCanvas.debugMode != 0)) || (this.frame.windowed))
      this.frame.previewFrame.setVisible(true);
  }
}
