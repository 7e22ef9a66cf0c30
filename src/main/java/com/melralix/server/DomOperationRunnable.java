/*
 * Carries one RemoteCall for DomBridge.invokeDomOperation. run passes the call's pointer, class
 * name, method name, signature and arguments to a single native invocation, together with the
 * caller's DomResultHolder.
 */
package com.melralix.server;

import com.melralix.server.dom.marshal.RemoteCall;
import com.melralix.server.dom.result.DomResultHolder;

class DomOperationRunnable implements Runnable {
    private final RemoteCall operation;
    private final DomResultHolder holder;
    
    private final DomBridge owner;
    
    DomOperationRunnable(final DomBridge __parent, final RemoteCall dom, final DomResultHolder resultHolder) {
        this.owner = __parent;
        this.operation = dom;
        this.holder = resultHolder;
    }

    public void run() {
      NativeMozillaLibrary.invokeDomOperation(operation.getPointer(), operation.getClassName(), 
        operation.getMethodName(), operation.getSignature(), operation.getArguments(), holder);
    }
  }
