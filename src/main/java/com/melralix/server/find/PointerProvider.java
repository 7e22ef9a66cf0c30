/*
 * Supplies an engine pointer, the kind each find native call takes.
 */
package com.melralix.server.find;

import com.melralix.server.pointer.MozillaPointer;

public interface PointerProvider {

    MozillaPointer getPointer();
}
