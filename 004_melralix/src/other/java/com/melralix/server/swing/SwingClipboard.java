/*
 * Bridges the AWT system clipboard. setContents publishes a SwingClipboardTransferable with this
 * object as owner, and getText reads string data back with newlines normalized.
 */
package com.melralix.server.swing;

import com.melralix.server.util.NewlineNormalizer;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class SwingClipboard implements ClipboardOwner
{
    /**
     * Holds the most recently published transferable; getText reads the system clipboard instead
     * of this field.
     */
    protected SwingClipboardTransferable transferable;

    public void clear() {
    }

    public void setContents(final SwingClipboardTransferable transferable) {
        this.transferable = transferable;
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, this);
    }

    /**
     * Falls back to empty text when no contents exist, when string data is unsupported, or when
     * reading throws.
     */
    public String getText() {
        Transferable transferable = null;
        transferable = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
        String text = "";
        if (transferable != null && transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                text = (String)transferable.getTransferData(DataFlavor.stringFlavor);
            }
            catch (Exception ex) {}
        }
        return NewlineNormalizer.normalizeNewlines(text);
    }

    @Override
    public void lostOwnership(final Clipboard clipboard, final Transferable transferable) {
    }
}
