/*
 * Runnable whose only work, when run, is passing its canvas to
 * MozillaBrowserCanvas.destroyInstance.
 */
package com.melralix.server;

class CanvasRepaintTask implements Runnable
{
	CanvasRepaintTask(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}
  private final MozillaBrowserCanvas canvas;
  
  public void run()
  {
	  MozillaBrowserCanvas.destroyInstance(canvas);
  }
}
