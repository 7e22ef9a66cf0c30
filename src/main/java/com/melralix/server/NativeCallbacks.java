/*
 * Callback contract with one method for messages and one for DOM events; both carry a
 * security-level string.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

interface NativeCallbacks {
    
    void onMessage(String msgData, String secLevel);

    // Events...
    void onEvent(MozillaPointer docNode,
            int eventSymbol,
            String eventName, byte[] opaqueData, String secLevel, String sInnerPackageId);
}
