/*
 * Resolves a legacy NodePointer for DomBridge.getNode. run writes the native lookup's Node into
 * slot 0 of the caller's array, and getNode reads it after runOnMozillaThread returns.
 */
package com.melralix.server;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.pointer.NodePointer;

import org.w3c.dom.Node;

class NodeRunnable implements Runnable {
    private final Node[] result;
  
    private final NodePointer pointer;
    private final DomServicesForNative dsfn;
    
    private final DomBridge owner;
    
    NodeRunnable(final DomBridge __parent, final Node[] result, final NodePointer pointer, final DomServicesForNative dsfn) {
        this.owner = __parent;
        this.result = result;
        this.pointer = pointer;
        this.dsfn = dsfn;
    }

    public void run() {
      result[0] = NativeMozillaLibrary.getDomNodeFromLegacyNodePointer(pointer, dsfn);
    }
  }
