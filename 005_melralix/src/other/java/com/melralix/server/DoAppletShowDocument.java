/*
 * Holds a document id, URL and target, and when run as a browser task passes them to the native
 * library's applet show-document call.
 */
package com.melralix.server;

public class DoAppletShowDocument extends BrowserTask {
   int documentId;
   String url;
   String target;

   public DoAppletShowDocument(MozillaBrowserCanvas canvas, int documentId, String url,
                               String target) {
      super(canvas);
      this.documentId = documentId;
      this.url = url;
      this.target = target;
   }
   
   public boolean task(TaskContext context) {
      // The native call is given exactly the values stored by the constructor.
      NativeMozillaLibrary.doAppletShowDocument(documentId, url, target);
      return false;
   }        
}
