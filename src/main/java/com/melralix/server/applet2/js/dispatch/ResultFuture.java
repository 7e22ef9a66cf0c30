/*
 * Holds one result slot guarded by a monitor shared with the ResultQueue that created it. A
 * producer calls complete to store a value and wake waiters, while the consumer, holding the same
 * monitor, checks isDone and reads getValue. The queue uses matchesMonitor to refuse futures that
 * belong to another queue.
 */
package com.melralix.server.applet2.js.dispatch;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.LockAssertingBase;

class ResultFuture {

	private final LockAssertingBase monitor;
	private ResultValue value = null;
	private boolean done = false;

	ResultFuture(LockAssertingBase monitor) {
		this.monitor = monitor;
	}
	
	/**
	 * Sets value and done together under the monitor, so a waiter never sees done without the
	 * value. The notifyAll wakes threads parked in ResultQueue.awaitResult. A later call replaces
	 * the stored value.
	 */
	public void complete(ResultValue value) {
        boolean flag = ObjectContext.flag;
		synchronized (monitor) {
			this.value = value;
			this.done = true;
			monitor.notifyAll();
		}
        if (Preconditions.flag != 0) {
            ObjectContext.flag = !flag;
        }
	}
	
	public boolean isDone() {
		monitor.assertHoldsLock();
		return done;
	}
	
	/**
	 * Called before completion, it returns a failure value wrapping an IllegalStateException
	 * instead of throwing.
	 */
	public ResultValue getValue() {
		monitor.assertHoldsLock();
		if (!isDone()) {
			return ResultValue.failure(new IllegalStateException(decode("")));
		}
		return value;
	}

	public boolean matchesMonitor(LockAssertingBase monitor) {
		return this.monitor == monitor;
	}

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 5;
                break;
            case 1:
                key = 13;
                break;
            case 2:
                key = 39;
                break;
            case 3:
                key = 75;
                break;
            default:
                key = 123;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }
}
