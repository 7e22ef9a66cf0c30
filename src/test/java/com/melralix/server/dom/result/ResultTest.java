/*
 * Checks how result objects resolve. An ExceptionResult carrying a DOM error code throws a
 * ResultException that wraps a DOMException with that code. An InvokeResult holding a pointer
 * finds its object through a PointerLookup keyed by pointer and interface name, then checks that
 * object against the requested class.
 */
package com.melralix.server.dom.result;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.SupportsPointer;
import org.junit.jupiter.api.Test;
import org.w3c.dom.DOMException;

class ResultTest {

    @Test
    void domErrorResultThrowsTheDomExceptionOfItsCode() {
        ResultException e = assertThrows(ResultException.class,
                () -> new ExceptionResult(0x80004005L, 14, DOMException.NOT_FOUND_ERR, "no such node", "removeChild")
                        .resolve(Object.class, null));
        assertTrue(e.unwrap() instanceof DOMException);
        assertEquals(DOMException.NOT_FOUND_ERR, ((DOMException) e.unwrap()).code);
    }

    @Test
    void pointerResultIsLookedUpAndCheckedAgainstTheExpectedType() {
        // The second argument is a callback that takes the pointer; it does nothing here.
        ManagedSupportsPointer pointer = new ManagedSupportsPointer(new SupportsPointer(5), p -> { });
        Object proxy = new Object();
        // The lookup answers the proxy only for this very pointer together with the name Node, and
        // null otherwise.
        PointerLookup lookup = (p, iid) -> p == pointer && "Node".equals(iid) ? proxy : null;

        assertSame(proxy, new InvokeResult(pointer, "Node").resolve(Object.class, lookup));
        // The found proxy is a plain Object, not a String, so asking for String.class fails with a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> new InvokeResult(pointer, "Node").resolve(String.class, lookup));
    }
}
