/*
 * Runnable that frees one SupportsPointer through the native library's releaseSupportsPointer call
 * when run. ThreadReleaser builds one per release and schedules it.
 */
package com.melralix.server.pointer.managed;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.pointer.SupportsPointer;

class ReleaseTask implements Runnable {
    private final SupportsPointer pointer;
    private final ThreadReleaser owner;

    ReleaseTask(ThreadReleaser releaser, SupportsPointer pointer) {
        this.owner = releaser;
        this.pointer = pointer;
    }

    public void run() {
        NativeMozillaLibrary.releaseSupportsPointer(pointer);
    }
}
