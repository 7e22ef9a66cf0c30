/*
 * Paints a native browser window into a Swing Graphics for a given rectangle. The constructor
 * checks the paint lock through EventThreadUtil. execute skips all work for an invalid pointer. On
 * the Mozilla thread, unless direct painting is enabled, it first runs a PaintTask synchronously
 * through AwtInvoker. It then starts the native paint with the bounds, graphics, context and lock.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Graphics;
import java.awt.Rectangle;

public class SwingPaintTask extends CanvasTask {

	private final SwingWindowPointer pointer;

	private final Rectangle bounds;

	private final Graphics graphics;

	private final Object paintContext;

	private final Object paintLock;

	public SwingPaintTask(MozillaBrowserCanvas canvas, SwingWindowPointer pointer, Rectangle bounds, Graphics graphics, Object paintContext, Object paintLock) {
		super(canvas);
		this.pointer = pointer;
		this.bounds = bounds;
		this.graphics = graphics;
		this.paintContext = paintContext;
		this.paintLock = paintLock;
		EventThreadUtil.checkLock(this.paintLock);
	}

	/**
	 * When the AWT round trip runs and controlFlag is 0, execute returns before the native paint
	 * call, so that pass makes no native paint.
	 */
	public boolean execute() {
		if (pointer.isValid()) {
			if (EventThreadUtil.isMozillaThread()) {
				if (!BrowserFactory.isDirectPaint()) {
					AwtInvoker.invokeSync(new PaintTask(pointer, bounds, graphics, paintLock));
					if (NativeMozillaLibrary.controlFlag == 0) {
						return false;
					}
				}
			}	
			NativeMozillaLibrary.startSwingWindowPaint(
					pointer, bounds.x, bounds.y,
					bounds.width, bounds.height, graphics, paintContext,
					paintLock);
		}
		return false;
	}

	/**
	 * Calls the immediate native paint directly, without the validity, thread or direct-paint
	 * checks that execute applies.
	 */
	public static void paintWindowNow(SwingWindowPointer pointer, int x, int y, int width, int height, Graphics graphics) {
		NativeMozillaLibrary.startSwingWindowPaintNow(pointer, x, y, width,
				height, graphics);
	}
}
