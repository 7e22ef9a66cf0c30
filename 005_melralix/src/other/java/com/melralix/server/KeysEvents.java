/*
 * Carries one DOM key event and, on propagate, passes a KeyEvent to the canvas method that matches
 * its type.
 */
package com.melralix.server;

import com.melralix.swing.event.KeyEvent;

public class KeysEvents extends CanvasEvent {

	public static final int DOMKEYPRESS = 7;
	public static final int DOMKEYUP = 8;
	public static final int DOMKEYDOWN = 9;

	protected int eventType;
	protected int modifiers;
	protected int keyCode;
	protected char keyChar;
	/**
	 * Shared by all instances: each key-down sets it and each key-press reads it.
	 */
	static int lastKeyCode = 0;

	public KeysEvents(MozillaBrowserCanvas canvas, int type, int mod, int code, char c) {
		super(canvas);
		// A key code of 13 is stored as 10.
		if(code == 13)
			code = 10;
		eventType = type;

		// Each input bit maps to its own mask, so mod 5 (bits 1 and 4) gives modifiers 0x40 |
		// 0x100 = 0x140.
		if((mod & 1) != 0)
			modifiers |= 0x40;
		if((mod & 2) != 0)
			modifiers |= 0x80;
		if((mod & 4) != 0)
			modifiers |= 0x100;
		if((mod & 8) != 0)
			modifiers |= 0x200;

		keyCode = code;
		keyChar = c;
	}

	public void propogate() {
		switch(eventType) {
			case DOMKEYPRESS:
				// Key-press reports the code from the latest key-down, not its own, so the
				// key-down must propagate first.
				canvas.domKeyPressPropogator(new KeyEvent(canvas, 401, modifiers, lastKeyCode, keyChar));
			break;
			case DOMKEYDOWN:
				lastKeyCode = keyCode;
				canvas.domKeyDownPropogator(new KeyEvent(canvas, 401, modifiers, keyCode, keyChar));
			break;
			case DOMKEYUP:
				canvas.domKeyUpPropogator(new KeyEvent(canvas, 402, modifiers, keyCode, keyChar));
			break;
		}
	}
	
}
