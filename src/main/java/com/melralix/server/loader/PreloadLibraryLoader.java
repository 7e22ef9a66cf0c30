package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.support.Charsets;

import java.io.File;

/**
 * Loads the preload library and preloads the core component libraries through it.
 */
public class PreloadLibraryLoader {

    private final String preloadDir;
    private final String coreDir;

    /**
     * Constructs an instance that loads libraries from the directories of the given
     * configuration.
     *
     * @param mode the configuration supplying the load directories
     */
    public PreloadLibraryLoader(LoadConfiguration mode) {
        preloadDir = mode.getPreloadLibraryLoadDir();
        coreDir = mode.getCoreComponentsLoadDir();
    }

    /**
     * Loads the preload library, then preloads the core component libraries.
     */
    public void loadPreloadLibraries() {
        int localCount = LibraryLoader.loadCount;
        System.load(preloadDir
                            + File.separator
                            + decrypt(""))
                ;
        String[] libraries = {
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt(""),
               decrypt("")
            };
        for (String library : libraries) {
            preloadLibrary(coreDir, library);
            if (localCount != 0) {
                break;
            }
        }
        if (MozillaBrowserCanvas.debugMode != 0) {
            localCount++;
            LibraryLoader.loadCount = localCount;
        }
    }

    /**
     * Preloads the specified library.
     *
     * @param sourceDir the location of the library
     * @param libraryName the name of the library
     */
    private void preloadLibrary(String sourceDir, String
            libraryName) {
        // the path is passed to native code as a null-terminated encoded string
        NativeMozillaLibrary.preloadOsxLibrary(
                Charsets.encode(sourceDir + File.separator + libraryName + '\0', Charsets.FIRST_CHARSET)
        );
    }


    /**
     * Decrypts an input string by ^ing a magic bitmask with each successive char.
     *
     * @param input string to decrypt
     * @return decrypted String
     */
    private static String decrypt(String input) {
        char[] output = input.toCharArray();
        int[] masks = {
                0x2C, 0x14, 0x8, 0x37, 0x48
        };
        for(int i=0; i < output.length; i++) {
            output[i] = (char) (output[i] ^ masks[i % masks.length]);
        }
        return new String(output);
    }

}
