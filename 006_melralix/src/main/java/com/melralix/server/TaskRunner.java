package com.melralix.server;

public class TaskRunner {
    public void runNow(CanvasTask task) {
        task.run();
    }

    public void runDeferred(CanvasTask task) {
        task.run();
    }
}
