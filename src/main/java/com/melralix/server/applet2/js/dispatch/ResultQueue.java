/*
 * Pairs a waiting consumer with a single-slot mailbox of callbacks on one monitor. take loops on
 * the calling thread: it waits until its ResultFuture is done, the queue is closed or a callback
 * is offered, runs any offered callback itself, and returns once the future holds a value. offer
 * and close may come from other threads. createResult hands out futures bound to this queue's
 * monitor, so complete wakes the same waiters.
 */
package com.melralix.server.applet2.js.dispatch;

import com.melralix.server.util.LockAssertingBase;
import com.melralix.server.util.threads.ThreadGuard;

class ResultQueue {

	private final ThreadGuard signal = new ThreadGuard();
	private final LockAssertingBase monitor = new QueueMonitor(this);
	private ResultCallback pending = null;
	private boolean closed = false;
	
	public void close() {
		synchronized (monitor) {
			closed = true;
			monitor.notifyAll();
		}
	}
	
	public ResultFuture createResult() {
		signal.check();
		return new ResultFuture(monitor);
	}
	
	/**
	 * Only one callback may be pending at a time, so a second offer before take polls the first
	 * one throws. The pending check comes before the closed check, so it throws even after close;
	 * otherwise a closed queue silently drops the callback.
	 */
	public void offer(ResultCallback callback) {
		synchronized (monitor) {
			if (pending != null) {
				throw new IllegalStateException(decode(""));
			}
			
			if (closed) {
				return;
			}
			
			pending = callback;
			monitor.notifyAll();
		}
	}
	
	public ResultValue take(ResultFuture result) {
        ResultCallback callback;
		signal.check();
		
		// A future from another queue would be completed under a different monitor, so its
		// notifyAll would never wake this wait.
		if (!result.matchesMonitor(monitor)) {
			throw new IllegalArgumentException(decode(""));
		}
		
		while (true) {
			synchronized (monitor) {
				try {
					awaitResult(result);
				} catch (InterruptedException ex) {
					// Restores the interrupt status that wait cleared, and reports the
					// interruption as a failure value.
					Thread.currentThread().interrupt();
					return ResultValue.failure(ex);
				}
				
				// Completion is checked before closure, so a result completed before close is
				// still returned.
				if (result.isDone()) {
					return result.getValue();
				}
				
				if (closed) {
					return ResultValue.failure(new QueueClosedException(null));
				}
				
				// After close, a callback that is still pending is never run, because the closed
				// check above returns first.
				callback = pollPending();
			}
			
			// Run the pending callback outside the lock
			if (callback != null) {
				// Lets other threads take the monitor for offer, complete or close while the
				// callback runs; the loop then re-checks everything from the top.
				callback.run();
			}
		}
	}

	private void awaitResult(ResultFuture result) throws InterruptedException {
		monitor.assertHoldsLock();
		
		// All three conditions are re-tested after every wakeup, so a spurious or unrelated
		// notifyAll just waits again.
		while (!result.isDone() && !closed && pending == null) {
			monitor.wait();
			if (ObjectContext.flag) {
				break;
			}
		}
	}

	/**
	 * Get-and-clear of the slot: the finally block nulls pending after its value is read. Callers
	 * must hold the monitor.
	 */
	private ResultCallback pollPending() {
		try {
			return pending;
		} finally {
			pending = null;
		}
	}

	private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 72;
                break;
            case 1:
                key = 55;
                break;
            case 2:
                key = 120;
                break;
            case 3:
                key = 19;
                break;
            default:
                key = 126;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }
}
