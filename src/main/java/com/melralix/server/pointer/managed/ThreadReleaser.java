/*
 * Frees each pointer by handing a new ReleaseTask to runOnMozillaThread rather than freeing it on
 * the calling thread.
 */
package com.melralix.server.pointer.managed;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.pointer.SupportsPointer;

class ThreadReleaser implements Releaser {
    private ThreadReleaser() {}

    public void release(SupportsPointer pointer) {
        NativeMozillaLibrary.runOnMozillaThread(new ReleaseTask(this, pointer));
    }

    ThreadReleaser(AccessMarker ignored) {
        this();
    }
}
