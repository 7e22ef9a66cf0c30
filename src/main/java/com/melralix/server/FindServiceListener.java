/*
 * Gives the find service the canvas's native pointer, asking the canvas for it on every call
 * instead of keeping a reference.
 */
package com.melralix.server;

import com.melralix.server.find.PointerProvider;
import com.melralix.server.pointer.MozillaPointer;

class FindServiceListener implements PointerProvider
{
   /**
    * The canvas.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor
    *
    * @param canvas the mozilla entry point
    */
   FindServiceListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public MozillaPointer getPointer()
   {
      return canvas.getNativePointer();
   }
}
