/*
 * Keeps an int generation counter guarded by a separate lock object, so a caller can check whether
 * a generation number it saved earlier is still the latest one.
 */
package com.melralix.server.find;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.LockAssertingBase;

class SearchGeneration {
    private final LockAssertingBase lock;
    private int generation;

    private SearchGeneration() {
        this.lock = new GenerationLock(this);
        this.generation = 0;
    }

    /**
     * Reads under the lock so that a value written by advance on another thread is visible here.
     */
    public int getGeneration() {
        synchronized (this.lock) {
            return this.generation;
        }
    }

    /**
     * Compares against a fresh locked read, but the answer can be out of date as soon as advance
     * runs again.
     */
    public boolean isCurrent(int generation) {
        return generation == getGeneration();
    }

    /**
     * Increments under the lock; after Integer.MAX_VALUE the count wraps to a negative number.
     */
    public void advance() {
        int heartbeatFlag = FindService.sentinel;

        synchronized (this.lock) {
            this.generation++;
        }

        if (MozillaBrowserCanvas.controlFlag) {
            heartbeatFlag++;
            FindService.sentinel = heartbeatFlag;
        }
    }

    SearchGeneration(SearchGenerationAccess x0) {
        this();
    }
}
