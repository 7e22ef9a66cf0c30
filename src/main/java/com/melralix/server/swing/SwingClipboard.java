/*
 * Wraps the system clipboard for text exchange. setData installs a transferable with this object
 * registered as its owner, and getData reads the current contents back as a plain string. getData
 * returns an empty string when the contents are missing, are not text, or cannot be read.
 */
package com.melralix.server.swing;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class SwingClipboard implements ClipboardOwner
{
	protected int nativePtr;
	protected SwingClipboardTransferable trans;

	public SwingClipboard(int nativePtr)
	{
		this.nativePtr = nativePtr;
	}
	
	public void emptyClipboard()
	{
		Toolkit.getDefaultToolkit().getSystemClipboard();
	}
	
	/**
	 * Keeps the transferable in the field as well, and passing this as owner means lostOwnership
	 * is called when another owner replaces it.
	 */
	public void setData(SwingClipboardTransferable trans)
	{
		this.trans = trans;
		Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
		clip.setContents(trans, this);
	}
	
	public String getData()
	{
		Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable trans = clip.getContents(null);
		String returnString = "";
		// With debugMode 0, absent contents or contents without a string flavor yield "".
		if(MozillaBrowserCanvas.debugMode == 0){
			if (trans == null)
				return returnString;
		}
		if(MozillaBrowserCanvas.debugMode == 0)
			if (!trans.isDataFlavorSupported(DataFlavor.stringFlavor))
				return returnString;
		try
		{
			returnString = (String)trans.getTransferData(DataFlavor.stringFlavor);
		}
		catch (Exception e)
		{
			return returnString;
		}
		return returnString;
	}
	
	/**
	 * Required by ClipboardOwner; it does nothing when the contents are replaced.
	 */
	public void lostOwnership(Clipboard clipboard, Transferable contents)
	{
	}
}
