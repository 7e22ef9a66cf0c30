/*
 * Passes each find-service engine call straight to the static native library, one library call per
 * method: invoke hands a task to the engine's thread, and searching, clearing matches and moving
 * to another match each go to their own library call.
 */
package com.melralix.server.find;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.pointer.MozillaPointer;

class DefaultNativeMethods implements NativeMethods {

    public void invoke(Runnable task) {
        NativeMozillaLibrary.runOnMozillaThread(task);
    }

    public void findAndSurround(MozillaPointer pointer, String term, int color, int flags, FindBundle bundle, int maxMatches) {
        NativeMozillaLibrary.findAndHighlight(pointer, term, flags, color, bundle, maxMatches);
    }

    public void clearAllMatches(MozillaPointer pointer) {
        NativeMozillaLibrary.findServiceClearAllMatches(pointer);
    }

    public void nextMatch(MozillaPointer pointer, int flags) {
        NativeMozillaLibrary.findServiceNextMatch(pointer, flags);
    }
}
