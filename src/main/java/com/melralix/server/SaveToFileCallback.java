/*
 * Answers a save-to-file request. The request becomes a type 8 PromptEvent carrying the file name
 * and URL, which is offered to the canvas's prompt listeners. If they don't take it, a save dialog
 * asks for a path. The task is marked finished either way.
 */
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

class SaveToFileCallback extends BrowserEventTask
{
  SaveToFileCallback(EventQueueThread queue, MozillaBrowserCanvas canvas, boolean[] flags, EventObject event, boolean modal, int type) {
    super(queue, canvas, flags, event, modal);
  }

  public void handle()
  {
    PromptSaveToFileEvent sEvent = (PromptSaveToFileEvent)this.event;
    PromptEvent pEvent = new PromptEvent(this.canvas, 8, decode(""), sEvent.getFileName(), null, null, null, null, sEvent.getURL());

    // When firePrompt returns false, the built-in save dialog is shown instead.
    if (!this.canvas.firePrompt(pEvent)) {
      SaveFileDialog fileDialog = new SaveFileDialog();
      fileDialog.launchSaveFileDialog(pEvent);

      // Only return code 0 from the dialog sets a file path; any other code leaves the request
      // without one.
      if (fileDialog.getButtonReturn() == 0) {
        sEvent.setFilePath(fileDialog.getFilePath());
      }
    }

    synchronized (this.results)
    {
      this.results[0] = true;
    }
  }

  /**
   * Each character is XORed with one of five keys chosen by its index modulo 5, so index 5 uses
   * 0x71.
   */
  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int length = chars.length;
    for (int j = 0; j < length; j++)
      switch (j % 5) {
      case 0:
        chars[j] = (char)(chars[j] ^ 0x71);
        break;
      case 1:
        chars[j] = (char)(chars[j] ^ 0x10);
        break;
      case 2:
        chars[j] = (char)(chars[j] ^ 0x43);
        break;
      case 3:
        chars[j] = (char)(chars[j] ^ 0x40);
        break;
      default:
        chars[j] = (char)(chars[j] ^ 0x38);
      }

    return new String(chars);
  }
}
