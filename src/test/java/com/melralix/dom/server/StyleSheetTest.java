/*
 * Checks that StyleSheet.rulesLength gives the number the page's script answers, e.g. "3" gives 3,
 * and 0 when the answer is not a number, such as "undefined".
 */
package com.melralix.dom.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melralix.swing.IBrowserCanvas;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class StyleSheetTest {

    private static IBrowserCanvas canvasAnswering(String answer) {
        // A dynamic proxy answers only executeScriptWithReturn with the given text; every other
        // canvas method returns null.
        return (IBrowserCanvas) Proxy.newProxyInstance(IBrowserCanvas.class.getClassLoader(),
                new Class[] { IBrowserCanvas.class },
                (proxy, method, args) -> method.getName().equals("executeScriptWithReturn") ? answer : null);
    }

    @Test
    void theRuleCountIsThePagesAnswerOrNoneWhenItIsNoNumber() {
        assertEquals(3, new StyleSheet(canvasAnswering("3"), 0).rulesLength());
        assertEquals(0, new StyleSheet(canvasAnswering("undefined"), 0).rulesLength());
    }
}
