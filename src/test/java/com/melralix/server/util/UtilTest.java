/*
 * Checks the util helpers: code point conversion, ToStringBuilder output, and ThreadGuard's
 * binding to its first caller. Several array and list helpers run with Checks.enabled switched on,
 * and fields are wrapped by reflection in debug mode through both Reflector and a ClassWrapper
 * made by its non-public constructor. Static switches are put back in finally blocks.
 */
package com.melralix.server.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.reflect.ClassWrapper;
import com.melralix.server.util.reflect.FieldWrapper;
import com.melralix.server.util.reflect.ReflectionException;
import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.threads.ThreadGuard;
import com.melralix.server.util.threads.WrongThreadException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.Test;

class UtilTest {

    @Test
    void codePointsBeyondTheBasicPlaneBecomeSurrogatePairs() {
        assertArrayEquals(new char[] { 'A' }, CodePoints.toChars('A'));
        assertArrayEquals(Character.toChars(0x1F600), CodePoints.toChars(0x1F600));
        // 0x110000 is one past the highest Unicode code point 0x10FFFF, so it must be refused.
        assertThrows(IllegalArgumentException.class, () -> CodePoints.toChars(0x110000));
    }

    @Test
    void toStringBuilderNamesTheClassAndQuotesItsValues() {
        // The cast to Object picks the overload taking a value and a name. The expected text shows
        // the int bare, the value quoted after name=, and the char in single quotes, all with no
        // separators, inside parentheses after the wrapped object's class name.
        String text = new ToStringBuilder(new StringBuffer()).append(7).append((Object) "word", "name").append('c').build();
        assertEquals("StringBuffer(7name=\"word\"'c')", text);
    }

    @Test
    void threadGuardRefusesEveryThreadButTheFirstCaller() throws Exception {
        ThreadGuard guard = new ThreadGuard();
        // Both checks run on this thread and must pass; the test expects the first call to bind
        // the guard to it.
        guard.check();
        guard.check();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread other = new Thread(() -> {
            try {
                guard.check();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        other.start();
        other.join();
        // The message is the thrown value, so a failure shows what, if anything, was thrown.
        assertTrue(thrown.get() instanceof WrongThreadException, String.valueOf(thrown.get()));
    }

    @Test
    void withChecksEnabledEveryElementIsStillVisited() {
        Checks.enabled = true;
        try {
            // With checks on, each helper must still give its plain result: the reversal of 1..4,
            // the maximum 9 of 1, 9, 5 from index 0, and two entries from a, b, a.
            assertFalse(new AssignableClassSorter().isOrdered(new Class[] { String.class, Number.class, Integer.class }));
            int[] numbers = { 1, 2, 3, 4 };
            IntArrayUtils.reverse(numbers);
            assertArrayEquals(new int[] { 4, 3, 2, 1 }, numbers);
            assertEquals(9, IntBits.maxOf(new int[] { 1, 9, 5 }, 0));
            UniqueList list = new UniqueList();
            list.addAll(java.util.List.of("a", "b", "a"));
            assertEquals(2, list.size());
        } finally {
            Checks.enabled = false;
        }
    }

    @Test
    void withDebugModeCountedEveryPublicFieldIsWrapped() throws Exception {
        int debugMode = MozillaBrowserCanvas.debugMode;
        MozillaBrowserCanvas.debugMode = 1;
        ReflectionException.enabled = true;
        try {
            java.awt.Point point = new java.awt.Point(3, 4);
            // ClassWrapper's constructor taking a Class is not public, so it is opened by
            // reflection, to compare its wrapper with the one from Reflector.forClass.
            java.lang.reflect.Constructor<ClassWrapper> wrapper = ClassWrapper.class.getDeclaredConstructor(Class.class);
            wrapper.setAccessible(true);
            for (FieldWrapper[] fields : new FieldWrapper[][] { new Reflector().forClass(java.awt.Point.class).getFields(),
                    wrapper.newInstance(java.awt.Point.class).getFields() }) {
                // Point's public fields x and y hold 3 and 4, so the first two wrapped fields must
                // add up to 7 in either wrapper.
                assertEquals(7, (Integer) fields[0].get(point) + (Integer) fields[1].get(point));
            }
        } finally {
            MozillaBrowserCanvas.debugMode = debugMode;
            ReflectionException.enabled = false;
        }
    }
}
