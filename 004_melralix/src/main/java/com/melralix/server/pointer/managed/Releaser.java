package com.melralix.server.pointer.managed;

import com.melralix.server.pointer.SupportsPointer;

public interface Releaser {
    public void release(SupportsPointer pointer);
}
