/*
 * Paints a region of a Swing-hosted browser window through the native library. The constructor
 * registers the paint context with RenderSupport. execute either posts a PaintDispatch to the
 * queue or paints directly, and paintNow paints at once without a task.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Graphics;
import java.awt.Rectangle;

public class PaintTask extends ResultTask
{
	private final SwingWindowPointer pointer;

	private final Rectangle bounds;

	private final Graphics graphics;

	private final Object paintParam;

	private final Object paintContext;

	public PaintTask( final MozillaBrowserCanvas c,
					   final SwingWindowPointer swr,
					   final Rectangle bounds,
					   final Graphics g,
					   final Object paintParam,
					   final Object paintContext)
	{
		super(c);
		
		this.pointer = swr;
		this.bounds = bounds;
		this.graphics = g;
		this.paintParam = paintParam;
		this.paintContext = paintContext;
        
        RenderSupport.register(paintContext);
	}

	public boolean execute()
	{
		// Nothing is painted when the pointer is invalid.
		if ( pointer.isValid() )
		{
			// Painting is queued only when RenderSupport reports queued paint and synchronous
			// paint is off. After posting, the direct paint below also runs, but only if
			// abortRequested is set; the posted dispatch does not receive paintParam.
			if ( RenderSupport.isQueuedPaint() && !BrowserFactory.isSynchronousPaint() ) 
			{
                    TaskQueue.post( 
						new PaintDispatch( pointer, bounds, graphics, paintContext ) );
					if(!NativeMozillaLibrary.abortRequested)return false;
			}

			// The rectangle is passed as separate x, y, width and height values.
			NativeMozillaLibrary.startSwingWindowPaint( pointer,
					  bounds.x,
					  bounds.y,
					  bounds.width,
					  bounds.height, 
					  graphics, 
					  paintParam,
					  paintContext);
		}
		return false;
	}
	
	/**
	 * Skips the queue and passes neither a paint parameter nor a context.
	 */
	public static void paintNow(final SwingWindowPointer pointer, int x, int y, int width, int height, final Graphics g)
	{
		NativeMozillaLibrary.startSwingWindowPaintNow(pointer, x, y, width, height, g);
	}
}
