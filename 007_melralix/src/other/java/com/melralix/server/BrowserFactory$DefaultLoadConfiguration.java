/*
 * Supplies the directories a browser component loads its libraries, assemblies and native code
 * from, each built from the value BrowserFactory.getBaseDir() returns; the core-components and
 * runtime-library paths also append a subdirectory name produced by decryptString.
 */
package com.melralix.server;

import java.io.File;

public class BrowserFactory$DefaultLoadConfiguration implements LoadConfiguration
{
    public String getPreloadLibraryLoadDir() { return BrowserFactory.getBaseDir(); }
    public String getPrivateAssemblyLoadDir() { return BrowserFactory.getBaseDir(); }
    /**
     * File.separator joins base and subdirectory with the current platform's path separator.
     */
    public String getCoreComponentsLoadDir() { return BrowserFactory.getBaseDir() + File.separator + decryptString(""); }
    public String getNativeLibraryLoadDir() { return BrowserFactory.getBaseDir(); }
    public String getGtkWrapperLoadDir() { return BrowserFactory.getBaseDir(); }
    public String getRuntimeLibraryLoadDir() { return BrowserFactory.getBaseDir() + File.separator + decryptString(""); }

    private static String decryptString(String aString)
    {
        // XORs each character with a key picked by its index modulo 5, so keys repeat every five
        // characters; index 7, for example, gets the case 2 value. Applying the method twice
        // returns the input.
        char[] decrypted = aString.toCharArray();
        for (int i = 0, len = decrypted.length; i < len; i++)
        {
            int num;
            switch (i % 5)
            {
                case 0: num = 19; break;
                case 1: num = 127; break;
                case 2: num = 27; break;
                case 3: num = 89; break;
                default: num = 26;
            }
            decrypted[i] = (char)(decrypted[i] ^ num);
        }
        return new String(decrypted);
    }
}
