/*
 * Queries a native transferable for clipboard data: either whether it supports a flavor or the
 * data in that flavor. Both queries identify the flavor by its human-presentable name and pass the
 * AWT tree lock and an event-thread flag to the native call. The answer is stored through
 * setResult.
 */
package com.melralix.server;

import com.melralix.server.pointer.TransferablePointer;

import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayInputStream;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ClipboardTask extends CanvasTask {

	public static final int FLAVOR_QUERY = 1;

	public static final int DATA_QUERY = 2;

	private final DataFlavor flavor;

	private final int queryType;
	
	private final TransferablePointer transferable;
	
	/**
	 * No canvas is supplied (super(null)), so the tree lock comes from a throwaway JPanel.
	 * getTreeLock returns the lock object that all AWT components share.
	 */
	private final Object treeLock;

	public ClipboardTask(TransferablePointer transferable, DataFlavor flavor, int queryType) {
		super(null);
		this.transferable = transferable;
		this.queryType = queryType;
		this.flavor = flavor;
		treeLock = new JPanel().getTreeLock();
	}

	public boolean execute() {
		// status is 1 when abortRequested is set and 0 otherwise. With status 0, each case returns
		// right after storing its result.
		int status = NativeMozillaLibrary.abortRequested ? 1 : 0;
		if (transferable != null) {
			if (transferable.isNotNull()) {
				boolean result;
				String flavorName;
				switch(queryType) {
					case FLAVOR_QUERY:
						flavorName = flavor.getHumanPresentableName();
						result = NativeMozillaLibrary.swingTransferableIsFlavourSupported(
								transferable,
								flavorName,
								treeLock,
								SwingUtilities.isEventDispatchThread());
						// The support answer is stored as an Integer, 1 for supported and 0 for
						// not.
						setResult(new Integer(result ? 1 : 0));
						if (status == 0) {
							return false;
						}
						// with the flag set, the data is fetched as well
					case DATA_QUERY:
						Object data = null;
						flavorName = flavor.getHumanPresentableName();
						Object bytes = NativeMozillaLibrary.swingTransferableGetData(
								transferable,
								flavorName,
								treeLock,
								SwingUtilities.isEventDispatchThread());
						if (bytes == null) {
							setResult(null);
							if (status == 0) {
								return false;
							}
						}
						
						// The returned object is cast to byte[] and wrapped in a
						// ByteArrayInputStream, which becomes the result.
						data = new ByteArrayInputStream((byte[]) bytes);
						setResult(data);
						if (status == 0) {
							return false;
						}
						break;
					default:
						if (status == 0) {
							return false;
						}
				} 
			}
		}
		
		// Reached when the transferable is null or unset, or when status is non-zero. In that case
		// it overwrites any result stored above with null.
		setResult(null);
		return false;
	}
}
