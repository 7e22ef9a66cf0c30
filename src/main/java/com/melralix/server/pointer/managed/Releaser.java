/*
 * Contract for freeing a SupportsPointer; ManagedSupportsPointer calls it from finalize.
 */
package com.melralix.server.pointer.managed;

import com.melralix.server.dom.managed.PointerReleaser;
import com.melralix.server.pointer.SupportsPointer;

public interface Releaser extends PointerReleaser {
    public void release(SupportsPointer pointer);
}
