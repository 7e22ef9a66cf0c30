/*
 * Supplies the directories a LoadConfiguration consumer uses to find libraries and components.
 * Every getter except the core-components one returns BrowserFactory.getBaseDir() unchanged; that
 * one adds a subdirectory name run through decodeString.
 */
package com.melralix.server;

import java.io.File;

public class BrowserFactory$DefaultLoadConfiguration implements LoadConfiguration {

    public String getPreloadLibraryLoadDir() {
        return BrowserFactory.getBaseDir();
    }

    public String getPrivateAssemblyLoadDir() {
        return BrowserFactory.getBaseDir();
    }

    public String getCoreComponentsLoadDir() {
        // The platform separator joins the base directory and the decoded name, so the path fits
        // the host OS.
        return BrowserFactory.getBaseDir() + File.separator + decodeString("");
    }

    public String getNativeLibraryLoadDir() {
        return BrowserFactory.getBaseDir();
    }

    public String getGtkWrapperLoadDir() {
        return BrowserFactory.getBaseDir();
    }

    /**
     * Each character is XORed with one of five keys picked by index mod 5: index 7 uses 7 % 5 = 2,
     * key 34. XOR undoes itself, so encoding and decoding are the same call.
     */
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 82;
                    break;
                default:
                    key = 86;
                    break;
            }
            charArray[i] ^= key;
        }
        return new String(charArray);
    }
}
