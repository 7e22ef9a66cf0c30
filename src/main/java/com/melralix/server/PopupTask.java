/*
 * Handles a popup request. When the canvas has no window listeners, it opens a BrowserFrame for
 * the popup browser; otherwise it fires the window-open event to the listeners.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class PopupTask extends AsyncTask 
{
    private final WindowEvent popupEvent;

	public PopupTask(MozillaBrowserCanvas c,
					 int chromeMask,
					 int x,
					final MozillaBrowserCanvas newCanvas,
					long clickTime )
	{
		super( c );
		// The event is built once, at construction, from the click data.
		popupEvent = new PopupWindowEvent(c, chromeMask, x, newCanvas, clickTime );
	}
	
	public void execute() 
	{
		if ( canvas.windowListeners.noListeners() ) 
		{
			new BrowserFrame(canvas, popupEvent.getPopupBrowser());
			// With abortRequested set, the event is also fired after the frame is created.
			if(!NativeMozillaLibrary.abortRequested)return;
		}
		
		canvas.fireWindowOpen( popupEvent );
	}
}
