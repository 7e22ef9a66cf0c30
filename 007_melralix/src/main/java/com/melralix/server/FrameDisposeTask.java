package com.melralix.server;

/**
 * Disposes a popup browser's frame; run on the Swing thread once the frame has let go of its canvas.
 */
class FrameDisposeTask implements Runnable
{
   private final PopupBrowserNotifier frame;

   FrameDisposeTask(PopupBrowserNotifier frame)
   {
      this.frame = frame;
   }

   public void run()
   {
      frame.dispose();
   }
}
