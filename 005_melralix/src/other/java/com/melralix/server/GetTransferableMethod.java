/*
 * Performs one of three queries on a native transferable, chosen by the operation code: list its
 * flavors, test one flavor, or fetch the data for one flavor.
 */
package com.melralix.server;

import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayInputStream;

import javax.swing.SwingUtilities;

public class GetTransferableMethod extends CanvasTask {

	public static final int GETFLAVOUR = 0;
	public static final int ISFLAVOURSUPPORTED = 1;
	public static final int GETDATA = 2;

	int pointer;
	DataFlavor flavor;
	int operation;

	Object treeLock;

	public GetTransferableMethod(int transferablePointer, DataFlavor dataFlavor, int op) {
		// No canvas is attached. The tree lock used by the data call is taken from the first
		// browser at construction.
		super(null);
		pointer = transferablePointer;
		operation = op;
		flavor = dataFlavor;
		treeLock = BrowserFactory.getFirstBrowser().getTreeLock();
	}

	public boolean task(TaskContext t) {
		// A zero pointer gives a null result whatever the operation.
		if(pointer == 0) {
			setResult(null);
			return false;
		}
		switch(operation) {
			case GETFLAVOUR:
				Object r = null;
				String[] flavours = NativeMozillaLibrary.swingTransferableGetFlavours(pointer);
				if(flavours == null) {
					setResult(flavours);
					break;
				}
				DataFlavor[] flavs = new DataFlavor[flavours.length];
				for(int i = 0; i < flavours.length; i ++) {
					try {
						flavs[i] = new  DataFlavor(flavours[i]);
					}
					catch(ClassNotFoundException e) {
						flavs[i] = null;
					}
					setResult(flavs);
				}
			break;

			case ISFLAVOURSUPPORTED:
				// Flavors are passed to native code by their human-presentable name.
				String name = flavor.getHumanPresentableName();
				boolean supported = NativeMozillaLibrary.swingTransferableIsFlavourSupported(pointer, name);
				// Support is reported as Integer 1 or 0.
				setResult(new Integer(supported ? 1 : 0));
			break;

			case GETDATA:
				r = null;
				name = flavor.getHumanPresentableName();
				r = NativeMozillaLibrary.swingTransferableGetData(pointer, name, treeLock, SwingUtilities.isEventDispatchThread());
				if(r == null) {
					setResult(null);
					break;
				}
				// The native bytes are wrapped in a stream; a null from native code gives a null
				// result.
				byte[] b = (byte[])r;
				setResult(new ByteArrayInputStream(b));
			break;
		}
		return false;
	}
	
}
