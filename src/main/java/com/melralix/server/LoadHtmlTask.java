/*
 * Loads an HTML string into the canvas's native browser with a base path. execute() turns the path
 * into a URL string, wraps the path field in the results of decryptString, and passes the HTML,
 * the wrapped path and the URL string to the native call. It returns false after the call and true
 * when the pointer is null.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import java.net.MalformedURLException;
import java.net.URL;

class LoadHtmlTask extends CanvasTask
{

    public LoadHtmlTask(MozillaBrowserCanvas browserCanvas, String html, String baseUrl)
    {
        super(browserCanvas);
        HTML = html;
        path = baseUrl;
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                String strURL = "";

                try {
                    // Building a URL and calling toString() rejects paths that java.net.URL cannot
                    // parse.
                    strURL = (new URL(path)).toString();
                } catch (MalformedURLException ex) {
                    // A malformed path falls back to the value returned by decryptString.
                    strURL = decryptString("");
                }

                // This overwrites the path field itself, so each later call to execute() wraps the
                // already wrapped value again.
                path = decryptString("")+path+decryptString("");

                NativeMozillaLibrary.loadHTML(canvas.getNativePointer(), HTML, path, strURL);
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    protected String HTML;
    protected String path;

    /**
     * Decrypts an encrypted string.
     *
     * @param s the encrypted string.
     *
     * @return the decrypted string.
     */
    private static String decryptString(String s) {
        // Each character is XORed with the key entry at its index modulo five, so index 6 uses the
        // key entry at index 1 and index 5 starts the key over.
        int[] key = {
            61, 116, 84, 58, 1, 
        };
        char[] c = s.toCharArray();
        int length = c.length;
        for (int i=0; i<length; i++) {
            c[i]^=key[i%key.length];
        }
        return new String(c);
    }

}
