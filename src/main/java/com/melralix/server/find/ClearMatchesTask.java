/*
 * Clears the engine's find matches for the service's browser, taking its pointer only when run.
 */
package com.melralix.server.find;

class ClearMatchesTask implements Runnable {

    private final FindService service;

    ClearMatchesTask(FindService service) {
        this.service = service;
    }

    public void run() {
        service.nativeMethods.clearAllMatches(service.browser.getPointer());
    }
}
