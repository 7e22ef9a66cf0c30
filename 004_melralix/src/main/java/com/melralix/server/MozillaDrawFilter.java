package com.melralix.server;

import com.melralix.server.draw.DrawFilter;

class MozillaDrawFilter implements DrawFilter {
  
  MozillaDrawFilter(MozillaBrowserCanvas myCanvas) {
   this.canvas = myCanvas; 
  }

  private final MozillaBrowserCanvas canvas;

  public boolean filter(double arg) {
    return MozillaBrowserCanvas.filter(canvas, arg);
  }
}
