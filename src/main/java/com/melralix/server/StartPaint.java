/*
 * Canvas task that starts painting a region of a Swing-hosted native window into a Graphics. The
 * constructor registers the paint context with MozillaLockObject before the task runs. With a
 * nonzero window handle, execute calls the native paint directly unless MozillaLockObject asks for
 * immediate painting while the current thread is not the Mozilla thread; in that case it hands a
 * PendingPaintMessage to the Mozilla thread. callPaintDirectly skips the task and these checks
 * altogether.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import java.awt.Graphics;
import java.awt.Rectangle;

public class StartPaint extends CanvasTask {

    int windowHandle;
    Rectangle bounds;
    Graphics graphics;
    SwingWindow window;
    Object peer;
    Object context;

    public StartPaint(
            MozillaBrowserCanvas browserCanvas,
            Rectangle bounds, 
            int windowHandle,
            SwingWindow window,
            Graphics graphics,
            Object peer,
            Object context){
        super(browserCanvas);
        this.windowHandle = windowHandle;
        this.bounds = bounds;
        this.window = window;
        this.graphics = graphics;
        this.peer = peer;
        this.context = context;
        // Registered at construction rather than in execute, so the context is known as soon as
        // the task exists.
        MozillaLockObject.registerPaintContext(this.context);
    }

    public boolean execute(){
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        boolean continueProcessing = false;

        if (serial) {
            return (windowHandle & 1) != 0;
        }
        // A handle of 0 means there is no native window, so nothing is painted; the task still
        // returns false.
        if (windowHandle != 0){
            // Both branches that paint directly make the same startSwingWindowPaint call; only the
            // immediate case on a thread other than the Mozilla thread is deferred.
            boolean shouldPaintNow = MozillaLockObject.shouldPaintImmediatly();
            if (shouldPaintNow){
                boolean mozDispatchThread = BrowserFactory.isOnMozillaThread();
                if (mozDispatchThread){
                    NativeMozillaLibrary.startSwingWindowPaint(
                            windowHandle,
                            bounds.x, 
                            bounds.y,
                            bounds.width, 
                            bounds.height, 
                            graphics,
                            peer, 
                            context);
                }
                else
                {
                    // The message carries the handle, bounds, graphics and context but not the
                    // peer that the direct calls pass.
                    NativeMozillaLibrary.paintOnMozillaThread(new PendingPaintMessage(windowHandle, bounds, graphics, context));
                }
            }
            else
            {
                NativeMozillaLibrary.startSwingWindowPaint(
                        windowHandle,
                        bounds.x, 
                        bounds.y,
                        bounds.width, 
                        bounds.height, 
                        graphics,
                        peer, 
                        context);
            }
        }
        return continueProcessing;
    }

    /**
     * Static helper that uses the Now variant, which takes neither a peer nor a context.
     */
    public static void callPaintDirectly(final int windowHandle,
            final int x,
            final int y,
            final int width,
            final int height,
            final Graphics graphics) {

        NativeMozillaLibrary.startSwingWindowPaintNow(
                windowHandle, 
                x, 
                y, 
                width, 
                height, 
                graphics);
    }
}
