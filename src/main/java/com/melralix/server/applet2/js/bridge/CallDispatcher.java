package com.melralix.server.applet2.js.bridge;

/**
 * schedules and messages call transfers.
 */
class CallDispatcher {
  private final CallQueue callQueue;
  private final CallQueue replyQueue;

  CallDispatcher() {
    callQueue = new CallQueue();
    replyQueue = new CallQueue();
  }

  /**
   * hands the call to the servicing thread and waits for its result.
   */
  public CallResult enqueue(final Call request) {
    return submit(request, callQueue, replyQueue);
  }

  /**
   * hands the call from the servicing thread to the waiting caller
   * and waits for its result.
   */
  public CallResult enqueueReply(final Call request) {
    return submit(request, replyQueue, callQueue);
  }

  private CallResult submit(final Call request, final CallQueue awaitQueue, final CallQueue notifyQueue) {
    final CallCompletion call = awaitQueue.enqueueCall();
    notifyQueue.submit(new PendingCall(request, call));
    return awaitQueue.await(call);
  }

  /**
   * Services calls until the queues are closed, then closes both queues.
   */
  public void runNext() {
    final CallCompletion completion = replyQueue.enqueueCall();
    try {
      replyQueue.await(completion);
    } finally {
      closeQueues();
    }
  }

  public Runnable asRunnable() {
    return new DispatchTask(this);
  }

  /**
   * no further calls to the js context will succeed. If a call thread
   * is currently waiting, it will be unblocked and a
   * {@link ClosedException} published as the result.
   */
  public void shutdown() {
    closeQueues();
  }

  private void closeQueues() {
    replyQueue.close();
    callQueue.close();
  }

}
