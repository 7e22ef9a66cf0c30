/*
 * Moves the engine to another find match with flag bits fixed at construction, and reads the
 * browser pointer only when run.
 */
package com.melralix.server.find;

class NextMatchTask implements Runnable {

    private final FindService service;

    private final int flags;

    NextMatchTask(FindService service, int flags) {
        this.service = service;
        this.flags = flags;
    }

    public void run() {
        service.nativeMethods.nextMatch(service.browser.getPointer(), flags);
    }
}
