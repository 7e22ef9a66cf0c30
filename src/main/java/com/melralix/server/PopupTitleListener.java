/*
 * Copies each new page title from title-change events onto its Linux popup window, so the popup's
 * title follows the loaded page.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

class PopupTitleListener extends BrowserAdapter
{
  PopupTitleListener(MozillaPopupLinux mozillapopuplinux)
  {
    popup = mozillapopuplinux;
  }

  public void onTitleChange(BrowserEvent browserevent)
  {
    popup.setTitle(browserevent.getTitle());
  }

  private final MozillaPopupLinux popup;
}
