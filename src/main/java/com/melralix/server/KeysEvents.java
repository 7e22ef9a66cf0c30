/*
 * Converts a DOM key event into the toolkit's KeyEvent and fires it on the canvas. The constructor
 * maps the modifier bits and key code, and propogate picks the listener call by event type. The
 * static pendingKeyCode carries the key code of the latest key-down across instances, so a
 * following key-press reports that code.
 */
package com.melralix.server;

import com.melralix.swing.event.KeyEvent;

public class KeysEvents extends CanvasEvent
{
	public static final int DOMKEYPRESS = 7;
	public static final int DOMKEYUP = 8;
	public static final int DOMKEYDOWN = 9;

	protected int eventType;
	protected int modifiers;
	protected int keyCode;
	protected char keyChar;

	/**
	 * Shared by all instances and written without synchronization.
	 */
	static int pendingKeyCode = 0;

	public KeysEvents(MozillaBrowserCanvas inst,int type,int modifiers,int keyCode,char keyChar)
	{
		super(inst);

		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( executeServerPrivate )
		{
			// only the last modifier check runs, tested against the key code
			if ( ( keyCode & 13 ) != 0 )
				this.modifiers |= 0x200;
		}
		else
		{
			// Enter is reported as line feed
			if ( keyCode == 13 )
				keyCode = 10;
			
			// eventType is set only in this branch, so it stays 0 when debugMode is nonzero.
			this.eventType = type;
			
			// Input modifier bits 0x1, 0x2, 0x4 and 0x8 become 0x40, 0x80, 0x100 and 0x200; for
			// example, input 0x5 gives 0x140.
			if ( ( modifiers & 0x0001 ) != 0 )
				this.modifiers |= 0x40;

			if ( ( modifiers & 0x0002 ) != 0 )
				this.modifiers |= 0x80;

			if ( ( modifiers & 0x0004 ) != 0 )
				this.modifiers |= 0x100;

			if ( ( modifiers & 0x0008 ) != 0 )
				this.modifiers |= 0x200;
		}
		
		this.keyCode = keyCode;
		this.keyChar = keyChar;
	}

	public void propogate()
	{
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( executeServerPrivate )
		{
			// every propagator runs in turn
			canvas.fireKeyPress(new KeyEvent(canvas,401, modifiers, pendingKeyCode, keyChar));

			pendingKeyCode = keyCode;

			canvas.fireKeyDown(new KeyEvent(canvas,401, modifiers, keyCode, keyChar));

			canvas.fireKeyUp(new KeyEvent(canvas,402, modifiers, keyCode, keyChar));

			return;
		}
		
		// 401 is the key-pressed event id, 402 the key-released one
		switch(eventType)
		{
		// Key-down records its code for the key-press that follows.
		case DOMKEYDOWN:
			pendingKeyCode = keyCode;

			canvas.fireKeyDown(new KeyEvent(canvas,401, modifiers, pendingKeyCode, keyChar));

			break;
		case DOMKEYUP:
			canvas.fireKeyUp(new KeyEvent(canvas,402, modifiers, keyCode, keyChar));

			break;
		case DOMKEYPRESS:
			// Key-press reports the recorded key-down code rather than this event's keyCode.
			canvas.fireKeyPress(new KeyEvent(canvas,401, modifiers, pendingKeyCode, keyChar));

			break;
		}
	}
}
