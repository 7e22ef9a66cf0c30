/*
 * Accepts a double exactly when MozillaBrowserCanvas.shouldAntiAliasFor returns true for this
 * filter's canvas and that value.
 */
package com.melralix.server;

import com.melralix.server.draw.DoubleFilter;

class MozillaDrawFilter implements DoubleFilter {
  
  MozillaDrawFilter(MozillaBrowserCanvas myCanvas) {
   this.canvas = myCanvas; 
  }

  private final MozillaBrowserCanvas canvas;

  public boolean accepts(double arg) {
    return MozillaBrowserCanvas.shouldAntiAliasFor(canvas, arg);
  }
}
