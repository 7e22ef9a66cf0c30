package com.melralix.server;

public class CommandQueue {
    public void runNow(CanvasTask task) {
        task.doTask();
    }

    public void runDeferred(CanvasTask task) {
        task.doTask();
    }
}
