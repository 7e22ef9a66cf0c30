/*
 * A browser listener that copies each new page title into the owning popup frame's title.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

class TitleChangeAdapter extends BrowserAdapter {
   private final PopupBrowserNotifier owner;

   TitleChangeAdapter(PopupBrowserNotifier popupBrowser) {
      owner = popupBrowser;
   }

   public void onTitleChange(BrowserEvent event) {
      owner.setTitle(event.getTitle());
   }
}
