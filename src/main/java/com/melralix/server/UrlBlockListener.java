/*
 * Browser listener that checks, on each load intercept, the event URL against every entry of the
 * canvas's blocked-URL vector using equals, and calls blockLoad on a match. If abortRequested was
 * set when the call began, only the first entry is checked. The vector is fetched again on each
 * iteration.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

class UrlBlockListener extends BrowserAdapter
    {

	UrlBlockListener(MozillaBrowserCanvas mozillabrowsercanvas)
    {
	this.canvas = mozillabrowsercanvas;
    }

	public void onLoadIntercept(BrowserEvent browserevent)
	    {

		boolean flag = NativeMozillaLibrary.abortRequested;
	    	
		
	    	for(int i = 0; i < MozillaBrowserCanvas.getBlockedUrls(canvas).size();)
	    	{
	    	    if(browserevent.getURL().equals(MozillaBrowserCanvas.getBlockedUrls(canvas).elementAt(i)))
	    		browserevent.blockLoad();
	    	    i++;
	    	    if (flag)
	    	    	break;
		    }
	    	
	    }

	  

	  private final MozillaBrowserCanvas canvas;
    }
