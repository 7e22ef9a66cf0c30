/*
 * Checks that running a FindTask reaches FindService's NativeMethods. invoke runs the task inline,
 * and findAndSurround receives the service's browser pointer, the term, color, flags, bundle and a
 * match cap.
 */
package com.melralix.server.find;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melralix.server.pointer.MozillaPointer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FindTaskTest {

    @Test
    void findTaskSurroundsTheMatchesInTheServicesBrowser() {
        MozillaPointer browser = new MozillaPointer(42);
        List<Object> call = new ArrayList<>();
        NativeMethods engine = new NativeMethods() {
            public void invoke(Runnable task) {
                task.run();
            }

            // Records every argument in order so that one list comparison can check the whole
            // call.
            public void findAndSurround(MozillaPointer pointer, String term, int color, int flags, FindBundle bundle, int maxMatches) {
                call.addAll(List.of(pointer, term, color, flags, bundle, maxMatches));
            }

            public void clearAllMatches(MozillaPointer pointer) {
            }

            public void nextMatch(MozillaPointer pointer, int flags) {
            }
        };
        // Only the browser supplier and the native methods are given. The other four arguments are
        // null, and the task still completes.
        FindService service = new FindService(() -> browser, null, null, null, null, engine);
        FindBundle bundle = new FindBundle(new HeartbeatService().newHeartbeat());

        new FindTask(service, "needle", 0xff0000, 3, bundle).run();

        // The last value, 100, is a cap the task adds by itself, because its constructor takes no
        // maximum.
        assertEquals(List.of(browser, "needle", 0xff0000, 3, bundle, 100), call);
    }
}
