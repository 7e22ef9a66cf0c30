/*
 * Exposes clipboard data reached through a TransferablePointer as a Swing Transferable. Each query
 * builds a ClipboardTask, runs it with BrowserFactory.invokeTask and reads its result. Mode 1 asks
 * whether a flavor is available, and mode 2 fetches the bytes, which are then decoded into a
 * String. Requests for DataFlavor.stringFlavor are sent to the clipboard as a substitute flavor
 * built from a fixed type string. The flavor list is cached per instance, and the shared
 * SwingWindow.counter is both read and updated.
 */
package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.ClipboardTask;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.TransferablePointer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SwingClipboardTransferable implements Transferable {

    private final TransferablePointer pointer;
    /**
     * Filled on the first call and never recomputed. Later changes in the clipboard or in
     * SwingWindow.counter do not alter the list this instance reports.
     */
    private DataFlavor[] flavors = null;
    /**
     * Shared by all instances. It stays null if its constructor throws in the static block, and
     * then only stringFlavor is ever offered.
     */
    private static DataFlavor textFlavor = null;

    static {
        try {
            textFlavor = new DataFlavor(decode(""));
        } catch (Exception ex) {
        }
    }

    public SwingClipboardTransferable(TransferablePointer pointer) {
        this.pointer = pointer;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        if (flavors == null) {
            // Probing textFlavor costs a full clipboard round trip through isDataFlavorSupported.
            if (textFlavor != null && isDataFlavorSupported(textFlavor)) {
                flavors = new DataFlavor[2];
                flavors[0] = textFlavor;
                flavors[1] = DataFlavor.stringFlavor;
                // A nonzero SwingWindow.counter throws away the two-element list, so only
                // stringFlavor is offered.
                if (SwingWindow.counter != 0) {
                    flavors = new DataFlavor[1];
                    flavors[0] = DataFlavor.stringFlavor;
                }
            } else {
                flavors = new DataFlavor[1];
                flavors[0] = DataFlavor.stringFlavor;
            }
        }
        return flavors;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
        DataFlavor requestFlavor = dataFlavor;
        // stringFlavor is never queried directly; the substitute flavor is queried instead. If
        // building the substitute throws, the original flavor is kept.
        if (dataFlavor.equals(DataFlavor.stringFlavor)) {
            try {
                requestFlavor = new DataFlavor(decode(""));
            } catch (Exception ex) {
            }
        }
        ClipboardTask ct = new ClipboardTask(pointer, requestFlavor, 1);
        BrowserFactory.invokeTask(ct);
        // A mode-1 result is cast to Integer, and any nonzero value means supported. A null or
        // non-Integer result fails here.
        return ((Integer) ct.getResult()).intValue() != 0;
    }

    @Override
    public Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException, IOException {
        // Snapshot taken before the fetch. It is written back only after a successful fetch while
        // findDialogOpen is set, so each such fetch raises counter by one, for example from 0 to
        // 1.
        int t = SwingWindow.counter;
        Object result = null;
        try {
            DataFlavor requestFlavor = dataFlavor;
            if (isDataFlavorSupported(requestFlavor)) {
                if (dataFlavor.equals(DataFlavor.stringFlavor)) {
                    requestFlavor = new DataFlavor(decode(""));
                }
                ClipboardTask ct = new ClipboardTask(pointer, requestFlavor, 2);
                BrowserFactory.invokeTask(ct);
                // A mode-2 result is cast to ByteArrayInputStream. Null means there is no data and
                // ends in UnsupportedFlavorException.
                ByteArrayInputStream bais = (ByteArrayInputStream) ct.getResult();
                if (bais != null) {
                    try {
                        // For a ByteArrayInputStream, available() is the number of bytes
                        // remaining, so one read takes the whole content.
                        byte[] bytes = new byte[bais.available()];
                        bais.read(bytes);
                        // The charset name is chosen by platform. An unsupported name throws, and
                        // that is reported as UnsupportedFlavorException.
                        result = BrowserFactory.isWindows()
                                ? new String(bytes, decode(""))
                                : new String(bytes, decode(""));
                    } catch (Exception ex) {
                        throw new UnsupportedFlavorException(dataFlavor);
                    }
                } else {
                    throw new UnsupportedFlavorException(dataFlavor);
                }
            } else {
                throw new UnsupportedFlavorException(dataFlavor);
            }
        } catch (ClassNotFoundException ex) {
            // A DataFlavor constructor that cannot resolve its representation class is reported to
            // the caller as an unsupported flavor.
            throw new UnsupportedFlavorException(dataFlavor);
        }
        if (MozillaBrowserCanvas.findDialogOpen) {
            t += 1;
            SwingWindow.counter = t;
        }
        return result;
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0: key = '*'; break;
                case 1: key = 18; break;
                case 2: key = 'W'; break;
                case 3: key = '/'; break;
                default: key = 'b'; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
