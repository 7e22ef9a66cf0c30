/*
 * Exposes clipboard data as a plain string by asking the browser side for it. getTransferData
 * builds a GetTransferableMethod from requestId, a DataFlavor built from a decoded MIME string and
 * the value 2, and schedules it through BrowserFactory. It then reads the method's result as a
 * byte stream and turns it into a String. Every failure path ends in UnsupportedFlavorException.
 */
package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.GetTransferableMethod;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SwingClipboardTransferable implements Transferable {

    private final static DataFlavor[] flavors = {
            DataFlavor.stringFlavor
    };
    
    /**
     * Passed to GetTransferableMethod to identify which clipboard request is fetched.
     */
    int requestId = 0;
    public SwingClipboardTransferable(int requestId) {
        super();
        this.requestId = requestId;
    }

    public DataFlavor[] getTransferDataFlavors() {
        // Returns the shared static array itself, not a copy.
        return flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(flavors[0]);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        try{
            if( flavor.equals(flavors[0]) ){
                // request a clipboard copy of the data
                GetTransferableMethod method = new GetTransferableMethod(requestId,new DataFlavor(decode("")),2);
                BrowserFactory.scheduleControl(method);
                // data is an input stream
                ByteArrayInputStream bis = (ByteArrayInputStream) method.getResult();
                // A missing result is reported as an unsupported flavor.
                if( bis == null )
                    throw new UnsupportedFlavorException(flavor);
                
                // return it as a string
                try{
                    // For a ByteArrayInputStream, available() is the remaining byte count, so the
                    // buffer holds all remaining data.
                    byte[] buff = new byte[bis.available()];
                    bis.read(buff);
                    // An unknown charset name throws here; the catch swallows it and control
                    // reaches the final throw.
                    String str = new String(buff,decode(""));
                    return str;
                } catch(Exception e){}                    
            }
        } catch (ClassNotFoundException e) {
            // DataFlavor(String) throws this when its representation class cannot be loaded.
            throw new UnsupportedFlavorException(flavor);
        }
        throw new UnsupportedFlavorException(flavor);
    }

    /**
     * Uses the same cycled five-entry XOR as the other decode helpers, with its own key.
     */
    private static String decode (String input) {
		char[] array = input.toCharArray();
		int[] mask = {'9','5','@','\u0016','_'};
		for (int i = 0, len = array.length; i < len; i++) {
	      array[i] ^= mask[i%5];      
	    }
		return new String(array);
	}
    
}
