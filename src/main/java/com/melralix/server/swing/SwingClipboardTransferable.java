/*
 * Exposes browser clipboard data to AWT through the Transferable interface. Each flavor query and
 * each data read becomes a ClipboardTask submitted to BrowserFactory, mode 1 asking whether a
 * flavor is available and mode 2 fetching the bytes. The plain string flavor is translated into
 * another flavor before each request, and returned bytes are decoded with a charset chosen by
 * BrowserFactory.usesUnicode.
 */
package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.ClipboardTask;
import com.melralix.server.pointer.TransferablePointer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SwingClipboardTransferable implements Transferable
{
    private final TransferablePointer pointer;
    private DataFlavor[] flavors;
    /**
     * Shared by all instances. It stays null when the static initializer fails to build it, which
     * limits every instance to the string flavor.
     */
    private static DataFlavor customFlavor;
    
    static {
        SwingClipboardTransferable.customFlavor = null;
        try {
            SwingClipboardTransferable.customFlavor = new DataFlavor(xorText(""));
        }
        catch (Exception ex) {}
    }
    
    public SwingClipboardTransferable(final TransferablePointer pointer) {
        this.flavors = null;
        this.pointer = pointer;
    }

    /**
     * Built on the first call and cached, so the browser is asked about the custom flavor once per
     * instance. A nonzero debugMode replaces the two-entry list with the string flavor alone.
     */
    @Override
    public DataFlavor[] getTransferDataFlavors() {
        if (this.flavors == null) {
            if (SwingClipboardTransferable.customFlavor != null && this.isDataFlavorSupported(SwingClipboardTransferable.customFlavor)) {
                (this.flavors = new DataFlavor[2])[0] = SwingClipboardTransferable.customFlavor;
                this.flavors[1] = DataFlavor.stringFlavor;

                if (MozillaBrowserCanvas.debugMode != 0) {
                    this.flavors = new DataFlavor[1];
                    this.flavors[0] = DataFlavor.stringFlavor;
                }
            }
            else {
                (this.flavors = new DataFlavor[1])[0] = DataFlavor.stringFlavor;
            }
        }
        return this.flavors;
    }

    /**
     * The string flavor is swapped for a flavor built from xorText; if building it throws, the
     * original flavor is queried. A nonzero Integer from the mode-1 task means the flavor is
     * available.
     */
    @Override
    public boolean isDataFlavorSupported(final DataFlavor dataFlavor) {
        DataFlavor dataFlavor2 = dataFlavor;
        if (dataFlavor.equals(DataFlavor.stringFlavor)) {
            try {
                dataFlavor2 = new DataFlavor(xorText(""));
            }
            catch (Exception ex) {}
        }
        final ClipboardTask request = new ClipboardTask(this.pointer, dataFlavor2, 1);
        BrowserFactory.submit(request);
        return ((Integer)request.getResult()).intValue() != 0;
    }

    /**
     * Checks support first with a mode-1 task, then applies the same string-flavor swap before
     * fetching with a mode-2 task.
     */
    @Override
    public Object getTransferData(DataFlavor fl) throws UnsupportedFlavorException, IOException {
        // Captures debugMode before the work, so the increment at the end depends on the value
        // seen at entry.
        int flag = MozillaBrowserCanvas.debugMode;
        String string = null;
        try {
            DataFlavor dataFlavor = fl;
            if (!this.isDataFlavorSupported(dataFlavor)) {
                throw new UnsupportedFlavorException(fl);
            }
            if (fl.equals(DataFlavor.stringFlavor)) {
                dataFlavor = new DataFlavor(xorText(""));
            }
            final ClipboardTask request = new ClipboardTask(this.pointer, dataFlavor, 2);
            BrowserFactory.submit(request);
            final ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream)request.getResult();
            // A null stream means the browser returned no data, so it is reported the same way as
            // an unsupported flavor.
            if (byteArrayInputStream == null) {
                throw new UnsupportedFlavorException(fl);
            }
            try {
                // For a fresh ByteArrayInputStream, available() is the full remaining length, so
                // one read fills the array.
                final byte[] array = new byte[byteArrayInputStream.available()];
                byteArrayInputStream.read(array);
                if (BrowserFactory.usesUnicode()) {
                    string = new String(array, xorText(""));
                }
                else {
                    string = new String(array, xorText(""));
                }
            }
            catch (Exception ex) {
                throw new UnsupportedFlavorException(fl);
            }
        }
        catch (ClassNotFoundException ex2) {
            throw new UnsupportedFlavorException(fl);
        }
        if (flag != 0) {
            MozillaBrowserCanvas.debugMode++;
        }
        return string;
    }
    /**
     * Cycles five keys by index mod 5, so index 6 uses key 110; a second pass restores the text.
     */
    private static String xorText(String str) {
    	char[] chars = str.toCharArray();
    	int z = 0;
    	int e = chars.length;
    	int key = 0;
    	while (z < e) {
	    	switch(z % 5) {
		    	case 0: key = 13; break;
		    	case 1: key = 110; break;
		    	case 2: key = 55; break;
		    	case 3: key = 124; break;
		    	default: key = 71; break; 
	    	}
	    	chars[z] = (char) (chars[z] ^ key);
	    	z++;
    	}
    	return new String(chars);
    }
}
