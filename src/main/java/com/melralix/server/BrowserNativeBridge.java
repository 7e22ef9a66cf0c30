/*
 * Implements BrowserContext by passing each callback straight to NativeMozillaLibrary. onPageEvent
 * loads a URL with POST data and headers, and onMessage sets a cookie for a URL.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class BrowserNativeBridge
implements BrowserContext {
    public void onPageEvent(MozillaPointer mozillaPointer, int loadFlags, String url, byte[] postData, String contentType, String extraHeaders) {
        NativeMozillaLibrary.loadURLWithPost(mozillaPointer, loadFlags, url, postData, contentType, extraHeaders);
    }

    public void onMessage(String url, String cookie) {
        NativeMozillaLibrary.setCookie(url, cookie);
    }
}
