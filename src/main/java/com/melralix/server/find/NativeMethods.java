/*
 * DefaultNativeMethods sends each of these to the native library, and every call but invoke names
 * the browser by its engine pointer.
 */
package com.melralix.server.find;

import com.melralix.server.pointer.MozillaPointer;

/**
 * The engine calls the find service makes.
 */
interface NativeMethods {

    void invoke(Runnable task);

    void findAndSurround(MozillaPointer pointer, String term, int color, int flags, FindBundle bundle, int maxMatches);

    void clearAllMatches(MozillaPointer pointer);

    void nextMatch(MozillaPointer pointer, int flags);
}
