/*
 * Presents a native browser history, reached through a pointer, as an IHistory by forwarding each
 * call to NativeMozillaLibrary. The query methods also pass the owner and whether the caller is on
 * the Swing event thread. Clearing and setting the maximum length pass only the pointer and the
 * count.
 */
package com.melralix.server;

import com.melralix.server.pointer.HistoryPointer;
import com.melralix.swing.IHistory;
import com.melralix.swing.IHistoryPage;

import javax.swing.SwingUtilities;

public class BrowserHistory implements IHistory
{
	private final HistoryPointer pointer;
	private final Object owner;

	BrowserHistory(final HistoryPointer pointer, final Object owner)
	{
		this.pointer = pointer;
		this.owner = owner;
	}

	/**
	 * Frees the native history when the garbage collector finalizes this wrapper.
	 */
	protected void finalize() throws Throwable
	{
		NativeMozillaLibrary.releaseHistory(pointer);
	}

	public void clearHistory(int keep)
	{
		NativeMozillaLibrary.historyClearEntries(pointer, keep);
	}

	public int getCount()
	{

		return NativeMozillaLibrary.historyGetCount(pointer, owner, 
				SwingUtilities.isEventDispatchThread());
	}

	public int getIndex()
	{

		return NativeMozillaLibrary.historyGetIndex(pointer, owner, 
				SwingUtilities.isEventDispatchThread());
	}

	public int getMaxLength()
	{

		return NativeMozillaLibrary.historyGetMaxLength(pointer, owner, 
				SwingUtilities.isEventDispatchThread());
	}

	public IHistoryPage getPageAtIndex(int index, boolean url)
	{

		return NativeMozillaLibrary.historyGetPageAtIndex(pointer, index, url, owner, 
				SwingUtilities.isEventDispatchThread());
	}

	public void setMaxLength(int keep)
	{
		NativeMozillaLibrary.historySetMaxLength(pointer, keep);
	}

}
