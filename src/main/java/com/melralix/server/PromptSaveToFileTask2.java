/*
 * Handles a save-to-file prompt. It builds a PromptEvent of type 8 from the internal event's
 * title, file name and URL, and offers it to the canvas's prompt listeners. If firePrompt returns
 * false, a SaveFileDialog is shown, and a button return of 0 copies its path back into the event.
 * results[0] is then set under its lock.
 */
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

class PromptSaveToFileTask2 extends BrowserEventTask
{
  PromptSaveToFileTask2(EventQueueThread callback_queue, MozillaBrowserCanvas mozillabrowsercanvas, boolean flag[], EventObject eventobject, boolean flag1, int flag_index)
  {
    super(callback_queue, mozillabrowsercanvas, flag, eventobject, flag1);
  }

  public void handle()
  {
    PromptSaveToFileEvent promptsavetofileevent = (PromptSaveToFileEvent)event;
    PromptEvent promptevent = new PromptEvent(canvas, 8, promptsavetofileevent.getTitle(), promptsavetofileevent.getFileName(), null, null, null, null, promptsavetofileevent.getURL());
    if(!canvas.firePrompt(promptevent))
    {
      SaveFileDialog savefiledialog = new SaveFileDialog();
      savefiledialog.launchSaveFileDialog(promptevent, promptsavetofileevent.getTitle());
      if(savefiledialog.getButtonReturn() == 0)
        promptsavetofileevent.setFilePath(savefiledialog.getFilePath());
    }
    synchronized(results)
    {
      results[0] = true;
    }
  }
}
