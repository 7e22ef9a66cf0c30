/*
 * Forwards one AWT KeyEvent to the browser as a task queued with runOnMozillaThread. The platform
 * code from BrowserFactory picks which task is sent. Platform 0 gets StandardKeyTask, 1 gets
 * AlternateKeyTask, and 2 gets LegacyKeyTask, each with extra key data built from the event and
 * mode. PlainKeyTask is sent when none of these match. The key tasks read the pointer and mode
 * back through the static accessors.
 */
package com.melralix.server;

import com.melralix.server.keys.alternate.AlternateKeyInfo;
import com.melralix.server.keys.alternate.NullAlternateKeyInfo;
import com.melralix.server.keys.legacy.LegacyKeyInfo;
import com.melralix.server.keys.legacy.NullLegacyKeyInfo;
import com.melralix.server.keys.CacheKey;
import com.melralix.server.keys.StandardKeyInfo;
import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.event.KeyEvent;

public class KeyEventTask extends CanvasBrowserTask {

	private final SwingWindowPointer pointer;
	
	private final KeyEvent event;
	private final int mode;

	public KeyEventTask(MozillaBrowserCanvas canvas, SwingWindowPointer pointer, int mode, KeyEvent event) {
		super(canvas);
		this.mode = mode;
		this.pointer = pointer;
		this.event = event;
	}

	/**
	 * controlFlag is read once at the start. When it is 0, a matching platform branch returns
	 * right after its dispatch, so exactly one task is queued. When it is non-zero, the matching
	 * branch's task is queued and the plain task is queued after it.
	 */
	public boolean execute() {
		int status = NativeMozillaLibrary.controlFlag;
		
		char keyChar = event.getKeyChar();
		int keyCode = event.getKeyCode();
		int modifiers = effectiveModifiers();

		if(isStandardMode()) {
			dispatchStandardKey(keyChar, keyCode, modifiers);
			if (status == 0) {
				return false;
			}
		}

		if(isLegacyMode()) {
			dispatchLegacyKey(keyChar, keyCode, modifiers);
			if (status == 0) {
				return false;
			}
		}

		if (isAlternateMode()) {
			dispatchAlternateKey(keyChar, keyCode, modifiers);
			if (status == 0) {
				return false;
			}
		}

		dispatchPlainKey(keyChar, keyCode, modifiers);
		
		return false;
	}

	private void dispatchPlainKey(char keyChar, int keyCode, int modifiers) {
		NativeMozillaLibrary.runOnMozillaThread(
				new PlainKeyTask(this, keyChar, keyCode, modifiers));
	}

	private void dispatchStandardKey(char keyChar, int keyCode, int modifiers) {
		CacheKey keyInfo = buildStandardInfo();
		NativeMozillaLibrary.runOnMozillaThread(
				new StandardKeyTask(this, keyChar, keyCode, modifiers, keyInfo));
		
	}

	private void dispatchLegacyKey(char keyChar, int keyCode, int modifiers) {
		NullLegacyKeyInfo keyInfo  = buildLegacyInfo();
		NativeMozillaLibrary.runOnMozillaThread(
				new LegacyKeyTask(this, keyChar, keyCode, modifiers, keyInfo));
	}

	private void dispatchAlternateKey(char keyChar, int keyCode, int modifiers) {
		NullAlternateKeyInfo keyInfo = buildAlternateInfo();
		NativeMozillaLibrary.runOnMozillaThread(
				new AlternateKeyTask(this, keyChar, keyCode, modifiers, keyInfo));
	}

	/**
	 * Each build method returns its EMPTY constant when its platform does not match, so a non-null
	 * value is always passed on.
	 */
	private CacheKey buildStandardInfo() {
		return !isStandardMode() ? CacheKey.EMPTY : 
			new StandardKeyInfo().create(event, mode);
	}

	private NullLegacyKeyInfo buildLegacyInfo() {
		return !isLegacyMode() ? NullLegacyKeyInfo.EMPTY : 
			new LegacyKeyInfo().create(event, mode);
	}

	private NullAlternateKeyInfo buildAlternateInfo() {
		return !isAlternateMode() ? NullAlternateKeyInfo.EMPTY :  
			new AlternateKeyInfo().create(event, mode);
	}

	/**
	 * On platform 2 with mode 30, bit value 8 is cleared from the event's modifiers. In every
	 * other case the mask is all ones and the modifiers pass through unchanged.
	 */
	private int effectiveModifiers() {
		return event.getModifiers() & (isLegacyMode() && isSpecialKey() ?
			~8 : 0xffffffff);
	}
	
	private boolean isStandardMode() {
		return BrowserFactory.getPlatform() == 0; 
	}

	private boolean isLegacyMode() {
		return BrowserFactory.getPlatform() == 2; 
	}

	private boolean isAlternateMode() {
		return BrowserFactory.getPlatform() == 1; 
	}
	
	private boolean isSpecialKey() {
		return mode == 30;
	}

	/**
	 * Static accessors that let the queued key tasks read this task's private pointer and mode.
	 */
	static SwingWindowPointer pointerOf(KeyEventTask task) {
		return task.pointer;
	}

	static int modeOf(KeyEventTask task) {
		return task.mode;
	}
}
