package com.melralix.server;

/**
 * An event of the engine for the listeners of a canvas. Run from the command queue it goes to the
 * canvas's event thread, which hands it to the Swing thread, where it is dispatched.
 */
abstract class BrowserCanvasTask extends CanvasTask implements Runnable {

    private EventQueueThread thread;

    BrowserCanvasTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    void setThread(EventQueueThread thread) {
        this.thread = thread;
    }

    /**
     * Returns false right after handing the task on; dispatch happens later on other threads.
     */
    public boolean execute() {
        BrowserFactory.dispatch(this);
        return false;
    }

    public void run() {
        // A destroyed canvas gets no events. A task without a canvas still dispatches.
        if (canvas == null || !canvas.isDestroyed()) {
            dispatch();
        }
    }

    abstract void dispatch();
}
