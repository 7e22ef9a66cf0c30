/*
 * NativeTask whose work is the BlockingCall's invoke. Cancelling puts null into the call's result
 * instead of invoking it.
 */
package com.melralix.server;

public class CallbackTask
extends NativeTask {
    BlockingCall target;

    public CallbackTask(Object object, BlockingCall blockingCall) {
        super(object);
        this.target = blockingCall;
    }

    public void doWork() {
        this.target.invoke();
    }

    public void cancel() {
        this.target.result.put(null);
    }
}
