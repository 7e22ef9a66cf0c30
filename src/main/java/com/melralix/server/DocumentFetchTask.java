/*
 * Runnable that fetches the DOM Document for a native pointer into result[0]. The caller passes a
 * one-element array and reads it after the task has run, as MozillaDomBridge.resolveDocument does
 * after its synchronous dispatch.
 */
package com.melralix.server;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.pointer.MozillaPointer;

import org.w3c.dom.Document;

class DocumentFetchTask implements Runnable {
	private final Document[] result;
	private final MozillaPointer pointer;
	private final DomServicesForNative dsfn;
	private final MozillaDomBridge owner;

	DocumentFetchTask(final MozillaDomBridge owner, final Document[] result, final MozillaPointer pointer, final DomServicesForNative dsfn) {
		this.owner = owner;
		this.result = result;
		this.pointer = pointer;
		this.dsfn = dsfn;
	}

	public void run() {
		result[0] = NativeMozillaLibrary.getDomDocument(pointer, dsfn);
	}
}
