/*
 * Implements IHistory over a native history pointer; each method forwards to NativeMozillaLibrary
 * with that pointer. The methods that return a value also pass the owner object and whether the
 * calling thread is the Swing event dispatch thread. clearHistory and setMaxLength pass only the
 * pointer and their argument.
 */
package com.melralix.server;

import com.melralix.server.pointer.HistoryPointer;
import com.melralix.swing.IHistory;
import com.melralix.swing.IHistoryPage;

import javax.swing.SwingUtilities;

public class HistoryImpl implements IHistory {
    private final HistoryPointer pointer;
    
    private final Object owner;
  
    HistoryImpl(HistoryPointer pointer, Object owner) {
      this.pointer = pointer;
      this.owner = owner;
    }
  
    /**
     * The native history is released only when this object is garbage collected, and that can
     * happen at any later time.
     */
    protected void finalize() throws Throwable {
      NativeMozillaLibrary.releaseHistory(pointer);
    }

    /**
     * @see com.melralix.swing.IHistory#clearHistory(int)
     */
    public void clearHistory(int iClearType) {
      NativeMozillaLibrary.historyClearEntries(pointer, iClearType);
    }

    /**
     * @see com.melralix.swing.IHistory#getCount()
     */
    public int getCount() {
      return NativeMozillaLibrary.historyGetCount(pointer, owner, SwingUtilities.isEventDispatchThread());
    }
    
    /**
     * @see com.melralix.swing.IHistory#getIndex()
     */
    public int getIndex() {
      return NativeMozillaLibrary.historyGetIndex(pointer, owner, SwingUtilities.isEventDispatchThread());
    }

    /**
     * @see com.melralix.swing.IHistory#getMaxLength()
     */
    public int getMaxLength() {
      return NativeMozillaLibrary.historyGetMaxLength(pointer, owner, SwingUtilities.isEventDispatchThread());
    }

    /**
     * @see com.melralix.swing.IHistory#getPageAtIndex(int, boolean)
     */
    public IHistoryPage getPageAtIndex(int iIndex, boolean isHistoryAbsolute) {
      // The index and the isHistoryAbsolute flag are passed through unchanged; the native side
      // builds the returned IHistoryPage.
      return NativeMozillaLibrary.historyGetPageAtIndex(pointer, iIndex, 
        isHistoryAbsolute, owner, SwingUtilities.isEventDispatchThread());
    }

    /**
     * @see com.melralix.swing.IHistory#setMaxLength(int)
     */
    public void setMaxLength(int iMaxLength) {
      NativeMozillaLibrary.historySetMaxLength(pointer, iMaxLength);
    }
  }
