package com.melralix.swing.dom.w3c.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.DOMException;

class CssStyleDeclarationTest {

    /** The wrappers reach the engine's DOM bridge (001's W3CDOMOperation): the engine stand-in. */
    @BeforeAll
    static void engine() {
        // System.load needs an absolute path. This one resolves against the working directory, so
        // the tests must run from the project root.
        System.load(new File("target/engine/libengine-standin.so").getAbsolutePath());
    }


    private final MozillaDOMCSSStyleDeclaration style = new MozillaDOMCSSStyleDeclaration(1, 1);

    @Test
    void aFailedSetterRaisesTheBridgesErrorCode() {
        // the DOM bridge stand-in fails every operation with NOT_SUPPORTED_ERR in the error slot
        assertEquals(DOMException.NOT_SUPPORTED_ERR,
                assertThrows(DOMException.class, () -> style.setColor("red")).code);
        // setProperty goes through the same bridge and raises the same code.
        assertEquals(DOMException.NOT_SUPPORTED_ERR,
                assertThrows(DOMException.class, () -> style.setProperty("color", "red", "")).code);
    }

    @Test
    void aGetterWithoutAStringAnswerGivesNull() {
        // With no string answer from the bridge the getter gives null, and the length is 0.
        assertNull(style.getColor());
        assertEquals(0, style.getLength());
    }
}
