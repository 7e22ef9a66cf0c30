/*
 * Implements every BrowserListener callback as an empty method, so a subclass overrides only the
 * browser events it handles and ignores the rest.
 */
package com.melralix.swing.event;

public class BrowserAdapter implements BrowserListener {
    public void onLinkChange(BrowserEvent event) {
    }

    public void onURLChange(BrowserEvent event) {
    }

    public void onTitleChange(BrowserEvent event) {
    }

    public void onFavicon(BrowserEvent event) {
    }

    public void onBeforeNavigate(BrowserEvent event) {
    }

    public void onNavigationCancelled(BrowserEvent event) {
    }

    public void onLoadIntercept(BrowserEvent event) {
    }
}
