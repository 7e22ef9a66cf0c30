/*
 * Factory contract that wraps a raw SupportsPointer in a ManagedSupportsPointer whose finalization
 * drives its release.
 */
package com.melralix.server.pointer.managed;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.SupportsPointer;

public interface SupportsPointerManager {
    public ManagedSupportsPointer create(SupportsPointer pointer);
}
