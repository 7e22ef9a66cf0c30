/*
 * Browser listener that sets the title of its BrowserFrame from each title-change event.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

class TitleChangeListener extends BrowserAdapter
 {

	 TitleChangeListener(BrowserFrame browserframe)
{
this.frame = browserframe;
}

	 public void onTitleChange(BrowserEvent browserevent)
	 {
	 frame.setTitle(browserevent.getTitle());
	 }

	 private final BrowserFrame frame;
 }
