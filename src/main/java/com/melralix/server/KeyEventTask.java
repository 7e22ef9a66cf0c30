/*
 * Turns an AWT KeyEvent into native key input for the browser. execute reads the char, key code
 * and modifiers, and the value of BrowserFactory.getKeyCodeMode decides the path. Mode 0 uses a
 * Windows builder, 1 an Xlib builder and 2 an OS X builder, and each posts its own task to the
 * Mozilla thread. The character itself goes through a separate task. The posted tasks receive this
 * object and read its pointer and key mode through the static accessors.
 */
package com.melralix.server;

import com.melralix.server.event.osx.OsxKeyDataBuilder;
import com.melralix.server.event.windows.WindowsKeyDataBuilder;
import com.melralix.server.event.xlib.XlibKeyDataBuilder;
import com.melralix.server.keys.CacheKey;
import com.melralix.server.keys.osx.OsxKeyInfo;
import com.melralix.server.keys.xlib.XlibKeyInfo;
import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.event.KeyEvent;

public class KeyEventTask extends BrowserTask
{
    /**
     * Window pointer that posted tasks read through getPointer.
     */
    private final SwingWindowPointer pointer;
	private final KeyEvent keyEvent;
    /**
     * Native key mode value; isKeyCodeThirty compares it with 30.
     */
    private final int keyMode;
	
    public KeyEventTask( final MozillaBrowserCanvas c,
                         final SwingWindowPointer pointer,
                         final int keyMode,
                         final KeyEvent evt )
    {
        super( c );
        
        this.keyMode = keyMode;
        this.pointer = pointer;
        keyEvent = evt;
    }
    
    public boolean execute()
    {
        // abortRequested is read once, so every branch below sees the same value even if the field
        // changes during dispatch.
        boolean controlFlag = NativeMozillaLibrary.abortRequested;
        char charValue = this.keyEvent.getKeyChar();
        int keyCode = this.keyEvent.getKeyCode();
        int keyModifiers = this.getModifiers();
        
        // key down mode
        if ( isKeyDownMode() )
        {
            dispatchKeyDown( charValue, keyCode, keyModifiers );
            if ( !controlFlag ) return false;
        }
        
        // key up mode
        if ( isKeyUpMode() )
        {
            dispatchKeyUp( charValue, keyCode, keyModifiers );
            if ( !controlFlag ) return false;
        }
        
        // key press mode
        if ( isKeyPressMode() )
        {
            dispatchKeyPress( charValue, keyCode, keyModifiers );
            if ( !controlFlag ) return false;
        }
        
        // character input
        dispatchChar( charValue, keyCode, keyModifiers );
        
        return false;
    }
	
	private void dispatchChar( final char charValue,
			                   final int keyCode,
			                   final int keyModifiers )
	{
		NativeMozillaLibrary.runOnMozillaThread(
				new KeyEventTask2( this, charValue, keyCode, keyModifiers ) );
	}
	
	private void dispatchKeyDown( final char charValue,
                                  final int keyCode,
                                  final int keyModifiers )
	{
		final CacheKey keyDownEvent = buildKeyDownEvent();
		NativeMozillaLibrary.runOnMozillaThread(
				new WindowsKeyEventTask(
						this, charValue, keyCode, keyModifiers, keyDownEvent ) );
	}
	
	private void dispatchKeyUp( final char charValue,
                                final int keyCode,
                                final  int keyModifiers )
	{
		final OsxKeyInfo keyUpEvent = buildKeyUpEvent();
		NativeMozillaLibrary.runOnMozillaThread(
				new OsxKeyEventTask(
						this, charValue, keyCode, keyModifiers, keyUpEvent ) );
	}
	
	private void dispatchKeyPress( final char charValue,
                                   final int keyCode,
                                   final int keyModifiers )
	{
		final XlibKeyInfo keyPressEvent = buildKeyPressEvent();
		NativeMozillaLibrary.runOnMozillaThread(
				new XlibKeyEventTask(
						this, charValue, keyCode, keyModifiers, keyPressEvent ) );
	}
	
	/**
	 * Outside key-down mode it returns the CacheKey.EMPTY placeholder instead of building data;
	 * the other two builders follow the same pattern with NONE.
	 */
	private CacheKey buildKeyDownEvent()
    {
		if ( !isKeyDownMode() )
            return CacheKey.EMPTY;
		
		return ( new WindowsKeyDataBuilder() ).build(this.keyEvent, this.keyMode);
	}

	private OsxKeyInfo buildKeyUpEvent()
    {
		if ( !isKeyUpMode() )
			return OsxKeyInfo.NONE;
		
		return ( new OsxKeyDataBuilder() ).build( this.keyEvent, this.keyMode );
	}

	private XlibKeyInfo buildKeyPressEvent()
    {
		if ( !isKeyPressMode() )
			return XlibKeyInfo.NONE;
		
		return ( new XlibKeyDataBuilder() ).build( this.keyEvent, this.keyMode );
	}

	/**
	 * In mode 2 with keyMode 30, the ALT bit is cleared; e.g. ALT|SHIFT becomes SHIFT alone.
	 */
	private int getModifiers()
	{
		int keyModifiers = this.keyEvent.getModifiers();
		
		if ( isKeyUpMode() && isKeyCodeThirty() )
			keyModifiers = keyModifiers & (~KeyEvent.ALT_MASK);
		
		return keyModifiers;
	}

	/**
	 * Mode numbering is 0 for key-down, 1 for key-press and 2 for key-up, and the mode is read
	 * again on each call.
	 */
	private boolean isKeyDownMode()
	{
		return (BrowserFactory.getKeyCodeMode() == 0);
	}

	private boolean isKeyUpMode()
	{	
		return (BrowserFactory.getKeyCodeMode() == 2);
	}

	private boolean isKeyPressMode()
	{
		return (BrowserFactory.getKeyCodeMode() == 1);
	}
	
	private boolean isKeyCodeThirty()
	{
		return (this.keyMode == 30);
	}

    // Static methods

    static SwingWindowPointer getPointer( final KeyEventTask target )
    {
        // These static accessors let the posted tasks read the private fields of the task that
        // created them.
        return target.pointer;
    }

    static int getKeyMode( final KeyEventTask target )
    {
        return target.keyMode;
    }
}
