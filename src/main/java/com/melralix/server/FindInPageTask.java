/*
 * Searches the page through the native library for the stored query, using the case, direction and
 * wrap flags fixed at construction, and stores the native int result boxed as an Integer.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class FindInPageTask extends CanvasTask
{
  String query;
  boolean caseSensitive;
  boolean backwards;
  boolean wrap;
  
  public FindInPageTask
    (MozillaBrowserCanvas canvas, String query,
     boolean caseSensitive, boolean backwards,
     boolean wrap)
  {
   super(canvas);
   this.query = query;
   this.caseSensitive = caseSensitive;
   this.backwards = backwards;
   this.wrap = wrap;
  }
  
  public boolean execute()
  {
   int result = 
   NativeMozillaLibrary.findInPage(canvas.getNativePointer(), 
                                   query, caseSensitive, backwards, wrap, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
   setResult(new Integer(result));
   return false;
  }
}
