/*
 * Packages one navigation request into a BrowserEvent that is built once, at construction, with
 * the URL and, in the longer constructors, the POST data, headers, target frame and top-frame
 * flag. execute passes that same event to the canvas's navigate method. The inherited AsyncTask
 * run logic decides whether that happens at once or through the task thread.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

class LoadUrlTask extends AsyncTask {
   String url;
   BrowserEvent event;

   public LoadUrlTask(MozillaBrowserCanvas canvas, String url) {
      super(canvas);
      this.url = url;
      this.event = new BrowserEvent(canvas);
      this.event.setURL(url);
   }

   public LoadUrlTask(MozillaBrowserCanvas canvas, String url, String postData, String targetFrame, String headers) {
      super(canvas);
      this.url = url;
      this.event = new BrowserEvent(canvas);
      this.event.setURL(url);
      this.event.setPOSTData(postData);
      this.event.setHeaders(headers);
      this.event.setTargetFrame(targetFrame);
   }

   public LoadUrlTask(MozillaBrowserCanvas canvas, String url, String postData, String targetFrame, String headers, boolean topFrame) {
      super(canvas);
      this.url = url;
      this.event = new BrowserEvent(canvas);
      this.event.setURL(url);
      this.event.setPOSTData(postData);
      this.event.setHeaders(headers);
      this.event.setTargetFrame(targetFrame);
      this.event.setTopFrame(topFrame);
   }

   /**
    * Reached only from AsyncTask.run, after it has checked that the canvas is non-null and not
    * destroyed.
    */
   public void execute() {
      this.canvas.navigate(this.event);
   }
}
