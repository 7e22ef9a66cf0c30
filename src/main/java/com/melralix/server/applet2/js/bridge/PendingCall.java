package com.melralix.server.applet2.js.bridge;

/**
 * an object encapsulation of a pending call.
 */
class PendingCall {
  private final Call call;
  private final CallCompletion completion;

  public PendingCall(final Call call, final CallCompletion completion) {
    this.call = call;
    this.completion = completion;
  }

  /**
   * run the call represented by this call object.
   */
  public void execute() {
    final CallResult result = runCall();
    completion.complete(result);
  }

  private CallResult runCall() {
    try {
      return call.execute();
    } catch (RuntimeException e) {
      return CallResult.ofException(e);
    }
  }
}
