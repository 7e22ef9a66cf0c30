package com.melralix.swing.dom.w3c.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.DOMException;

class DomNodeTest {

    /** The wrappers reach the engine's DOM bridge (001's W3CDOMOperation): the engine stand-in. */
    @BeforeAll
    static void engine() {
        // System.load needs an absolute path, resolved here against the working directory.
        System.load(new File("target/engine/libengine-standin.so").getAbsolutePath());
    }


    /** A node wrapper asks the engine's DOM bridge; a failed operation raises the bridge's error code. */
    @Test
    void raisesTheBridgesError() {
        MozillaDOMNode node = new MozillaDOMNode(7, 42);
        // A getter with no answer gives null, while a failed setter raises DOMException with the
        // bridge's code.
        assertNull(node.getNodeName());
        assertEquals(DOMException.NOT_SUPPORTED_ERR,
                assertThrows(DOMException.class, () -> node.setNodeValue("x")).code);
    }
}
