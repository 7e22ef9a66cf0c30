/*
 * A Runnable that FindService builds for one find request. When run, it passes the browser
 * pointer, the normalized text, the encoded color, the mapped flags and the session bundle to the
 * native findAndSurround call.
 */
package com.melralix.server.find;

class FindTask implements Runnable {
    private final String text;
    private final int color;
    private final int flags;
    private final FindBundle bundle;
    private final FindService service;

    FindTask(FindService service, String text, int color, int flags, FindBundle bundle) {
        this.service = service;
        this.text = text;
        this.color = color;
        this.flags = flags;
        this.bundle = bundle;
    }

    /**
     * Reads the browser pointer when the task runs, not when it is created.
     */
    public void run() {
        this.service.nativeMethods
            .findAndSurround(this.service.browser.getPointer(),
               this.text,
               this.color,
               this.flags,
               this.bundle,
               100);
    }
}
