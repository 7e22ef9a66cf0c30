/*
 * Runnable that performs in native code the DOM call a CallRequest describes, unpacking its
 * pointer, class, method, signature and arguments. The outcome is written into the supplied
 * DomResultHolder, since run returns nothing.
 */
package com.melralix.server;

import com.melralix.server.dom.convert.CallRequest;
import com.melralix.server.dom.result.DomResultHolder;

class DomOperationTask implements Runnable {
	private final CallRequest operation;
	private final DomResultHolder holder;
	private final MozillaDomBridge owner;

	DomOperationTask(final MozillaDomBridge owner, final CallRequest operation, final DomResultHolder holder) {
		this.owner = owner;
		this.operation = operation;
		this.holder = holder;
	}

	public void run() {
		NativeMozillaLibrary.invokeDomOperation(operation.getPointer(), operation.getClassName(), operation.getMethodName(), operation.getSignature(), operation.getArguments(), holder);
	}
}
