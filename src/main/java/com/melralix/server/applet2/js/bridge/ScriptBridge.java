/*
 * Runs script calls on a dedicated worker thread, started in the constructor, whose runnable
 * services the dispatcher's queues. call hands a VariantCall to that worker through the dispatcher
 * and turns a failed result into a Variant carrying the cause. invoke runs a supplier: on the
 * worker thread it goes back through the dispatcher's reply queue, and on any other thread it is
 * handed to the owner executor. shutdown closes the queues and interrupts the worker.
 */
package com.melralix.server.applet2.js.bridge;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.TaskExecutor;
import com.melralix.server.applet2.AppletThreadFactory;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.util.Checks;
import com.melralix.server.util.ExceptionSwallower;
import com.melralix.server.util.threads.ThreadGuard;

/**
 * encapsulates the complexity of marshalling JavaScript calls.
 */
public class ScriptBridge {
  private final CallDispatcher dispatcher;
  private final Thread workerThread;
  private final ThreadGuard queue;
  private final ThreadGate gate;
  private final TaskExecutor owner;

  public ScriptBridge(final AppletThreadFactory threadFactory, final TaskExecutor owner) {
    final boolean flag = ThreadGate.flag;
    Checks.checkNotNull(owner, xorDecode(""));
    this.dispatcher = new CallDispatcher();

    // The thread is created first so that ThreadGuard and ThreadGate can both be bound to it, and
    // it is started only after every field is set.
    workerThread = threadFactory.newThread(dispatcher.asRunnable(), xorDecode(""));
    queue = new ThreadGuard(workerThread);
    gate = new ThreadGate(workerThread);

    this.owner = owner;
    workerThread.start();
    if (flag) {
      MozillaBrowserCanvas.debugMode++;
    }
  }

  /**
   * @return the gate guarding the worker thread.
   */
  public ThreadGate getGate() {
    return gate;
  }

  public Variant call(final VariantCall request) {
    // The guard built around the worker thread is checked before anything is queued.
    queue.check();
    try {
      final Call call = wrapRequest(request);
      final CallResult result = dispatcher.enqueue(call);
      return (Variant) result.getValue();
    } catch (BridgeException e) {
      // A failure comes back as a Variant built from the original exception rather than as an
      // exception thrown to the caller.
      return Variant.ofThrowable(e.getCause());
    }
  }

  private Call wrapRequest(final VariantCall request) {
    return new RequestCall(this, request);
  }

  private Call wrapSupplier(final ValueSupplier supplier) {
    return new SupplierCall(this, supplier);
  }

  public Object invoke(final ValueSupplier supplier) {
    final Thread thread = Thread.currentThread();
    if (thread == workerThread) {
      return invokeLocal(supplier);
    } else {
      return invokeOnThread(supplier);
    }
  }

  private Object invokeLocal(final ValueSupplier supplier) {
    try {
      final Call call = wrapSupplier(supplier);
      final CallResult result = dispatcher.enqueueReply(call);
      final Object value = result.getValue();
      return value;
    } catch (BridgeException e) {
      // On the worker thread a failure is logged only in verbose mode and reported as null, so the
      // caller cannot tell it apart from a null value.
      ExceptionSwallower.logIfVerbose(e);
      return null;
    }
  }

  private Object invokeOnThread(final ValueSupplier supplier) {
    // The single-element array lets ResultRunner hand back its value; the slot is read as soon as
    // owner.execute returns.
    final Object[] result = new Object[1];
    final ResultRunner resultRunner = new ResultRunner(this, result, supplier);
    owner.execute(resultRunner);
    return result[0];
  }

  public void shutdown() {
    dispatcher.shutdown();
    // The interrupt also wakes the worker if it is blocked waiting on a queue.
    workerThread.interrupt();
  }

private static String xorDecode(String s) {char[] data = s.toCharArray(); final int key[] = { 14, 33, 63, 101, 61 }; for(int i = 0,k=data.length;i<k;i++) data[i] ^= key[i%key.length]; return new String(data);}
}
