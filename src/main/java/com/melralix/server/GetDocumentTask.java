/*
 * Fetches a DocumentPointer for the canvas's native browser, passing its tree lock and
 * event-thread status, and stores the pointer object directly as the task result.
 */
package com.melralix.server;

import com.melralix.server.pointer.DocumentPointer;

import javax.swing.SwingUtilities;

class GetDocumentTask extends CanvasTask
{
 public GetDocumentTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute()
 {
  DocumentPointer document = 
   NativeMozillaLibrary.getDocument(canvas.getNativePointer(), canvas.getTreeLock(),
                                    SwingUtilities.isEventDispatchThread());
  setResult(document);
  return false;
 }
}
