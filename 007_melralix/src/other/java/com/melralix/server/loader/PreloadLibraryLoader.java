package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.util.StringUtils;

import java.io.File;

/**
 * PreloadLibraryLoader is charged with loading OSX native libraries into memory.
 * <p/>
 * One library is loaded from the preload directory with System.load; the rest
 * are handed to {@link NativeMozillaLibrary#preloadOsxLibrary}.
 */
public class PreloadLibraryLoader {
    /**
     * Directory containing preload libraries
     */
    private final String preloadDir;
    /**
     * Directory containing the core components
     */
    private final String coreDir;

    /**
     * Create a new PreloadLibraryLoader
     *
     * @param config parameters for loading configuration
     */
    public PreloadLibraryLoader(LoadConfiguration config) {
        this.preloadDir = config.getPreloadLibraryLoadDir();
        this.coreDir = config.getCoreComponentsLoadDir();
    }

    /**
     * Load the preload library, then preload each core library in order.
     */
    public void loadLibraries() {
        boolean pending = LibraryLoader.reloadPending;
        System.load(
                new StringBuffer().append(preloadDir)
                        .append(File.separator)
                        .append(decode("")).toString());

        String[] libNames = {
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode("")
        };

        // Loop over required system libraries, load each one
        for (int i = 0; i < libNames.length; i++) {
            preloadLibrary(coreDir, libNames[i]);
            if(pending) break;
        }

        if(MozillaBrowserCanvas.findDialogOpen) {
            LibraryLoader.reloadPending = !pending;
        }
    }

    /**
     * Preload a library through the native library
     * <p/>
     * Join the root directory and library name into a single filename,
     * encode it, then submit it for processing.
     *
     * @param baseDir parent directory for the library
     * @param libName name of library to load
     */
    private void preloadLibrary(String baseDir, String libName) {
        String filename =
                new StringBuffer().append(baseDir).append(File.separator).append(
                        libName).toString();
        NativeMozillaLibrary.preloadOsxLibrary(StringUtils.encode(filename));
    }
    
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= i %5 == 0 ? 55 : i %5 == 1 ? 12 : i %5 == 2 ? 3 : i %5 == 3 ? 69 : 46;
        return new String(chars);
    }
}
