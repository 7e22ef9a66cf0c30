package com.melralix.server;

import javax.swing.SwingUtilities;

class GetDocumentTask extends CanvasTask
{
 public GetDocumentTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute()
 {
  int document = 
   NativeMozillaLibrary.getDocument(canvas.getNativePointer(), canvas.getTreeLock(),
                                    SwingUtilities.isEventDispatchThread());
  setResult(new Integer(document));
  return false;
 }
}
