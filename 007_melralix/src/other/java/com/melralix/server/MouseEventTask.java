package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.event.MouseEvent;

public class MouseEventTask extends CanvasBrowserTask {

	private final SwingWindowPointer pointer;
	
	private MouseEvent event;

	private final int eventType;

	private int scrollX;

	private final int x;

	private final int y;

	private int deltaX;

	private int deltaY;

	private int deltaZ;

	private int scrollSteps;

	public MouseEventTask(MozillaBrowserCanvas canvas, SwingWindowPointer pointer, int eventType, MouseEvent event, int x, int y) {
		super(canvas);
		this.eventType = eventType;
		this.pointer = pointer;
		this.event = event;
		this.x = x;
		this.y = y;
	}

	public MouseEventTask(MozillaBrowserCanvas canvas, SwingWindowPointer pointer, int scrollX, int x, int y, 
			int deltaX, int deltaY, int deltaZ, int scrollSteps) {
		super(canvas);
		eventType = 5;
		this.pointer = pointer;
		this.scrollX = scrollX;
		this.x = x;
		this.y = y;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
		this.deltaZ = deltaZ;
		this.scrollSteps = scrollSteps;
	}

	public boolean execute() {
		if (eventType == 5) {
			NativeMozillaLibrary.dispatchMouseScrollEvent(pointer, x, y,
					deltaX, scrollX, deltaY, deltaZ, scrollSteps);
			return false;
		}
		
		NativeMozillaLibrary.dispatchMouseEvent(pointer, x, y,
				event.getClickCount(), event.getButton(),
				event.getModifiers(), eventType,
				event.isPopupTrigger(), 
				event.isShiftDown(), 
				event.isControlDown());
		return false;
	}
}
