/*
 * Receives browser events as BrowserEvent: link, URL and title changes, favicons, navigation
 * before it starts and on cancel, and intercepted loads.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface BrowserListener extends EventListener {
    void onLinkChange(BrowserEvent event);

    void onURLChange(BrowserEvent event);

    void onTitleChange(BrowserEvent event);

    void onFavicon(BrowserEvent event);

    void onBeforeNavigate(BrowserEvent event);

    void onNavigationCancelled(BrowserEvent event);

    void onLoadIntercept(BrowserEvent event);
}
