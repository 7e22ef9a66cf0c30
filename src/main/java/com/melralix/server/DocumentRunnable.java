/*
 * Fetches a native DOM document for DomBridge.getDocument. run stores the Document for the pointer
 * in slot 0 of the caller's array, and getDocument returns that slot after runOnMozillaThread
 * returns.
 */
package com.melralix.server;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.pointer.MozillaPointer;

import org.w3c.dom.Document;

class DocumentRunnable implements Runnable {
    private final Document[] result;
    private final MozillaPointer pointer;
    private final DomServicesForNative dsfn;
    
    DocumentRunnable(final DomBridge __parent, final Document[] result, final MozillaPointer pointer, final DomServicesForNative dsfn) {
        this.owner = __parent;
        this.result = result;
        this.pointer = pointer;
        this.dsfn = dsfn;
    }
    
    private final DomBridge owner;

    public void run() {
      result[0] = NativeMozillaLibrary.getDomDocument(pointer, dsfn);
    }
  }
