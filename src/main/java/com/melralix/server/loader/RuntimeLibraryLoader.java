package com.melralix.server.loader;

import com.melralix.server.util.Preconditions;
import com.melralix.server.LoadConfiguration;

import java.io.File;

/**
 * Bootstraps loading of browser-specific runtimes.
 */
public class RuntimeLibraryLoader {
    private static final String EMPTY = "";

    private final String coreDir;
    private final String runtimeDir;

    /**
     * Create a new RuntimeLibraryLoader
     *
     * @param config parameters for loading configuration
     */
    public RuntimeLibraryLoader(LoadConfiguration config) {
        this.coreDir = config.getCoreComponentsLoadDir();
        this.runtimeDir = config.getGtkWrapperLoadDir();
    }

    /**
     * Load the runtime and core libraries
     */
    public void loadLibraries() {
        if ((System.getProperty(decode(""))) == null) {
            loadRuntimeLibrary(decode(""));
            loadRuntimeLibrary(decode(""));
        }

        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadWithFallback(decode(""),
                new String[] { decode(""),
                	decode(""),	
                	decode(""),
                	decode(""),
                	decode(""),
                    decode("") });
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        tryLoadCoreLibrary(decode(""));
    }

    /**
     * Load a runtime-specific library
     *
     * @param name name of library
     * @see #loadFromDirectory
     */
    private void loadRuntimeLibrary(String name) {
        try {
            loadFromDirectory(runtimeDir, name);
        } catch (UnsatisfiedLinkError e) {
            logLinkError(e);
        }
    }

    /**
     * Load a core library
     *
     * @param name name of library
     * @see #loadFromDirectory
     */
    private void loadCoreLibrary(String name) {
        loadFromDirectory(coreDir, name);
    }

    /**
     * Load all of the given libraries
     * <p/>
     * This method assumes that all of the libraries are located in the
     * same directory as the core library set.
     */
    private void loadCoreLibraries(String[] libraries) {
        for (int i = 0; i < libraries.length; i++) {
            loadCoreLibrary(libraries[i]);
            if(Preconditions.flag != 0) break;
        }
    }

    /**
     * Load a core library if available
     * <p/>
     * If the library is not available, then the failed library will
     * be logged and the method invocation will return false.
     */
    private boolean tryLoadCoreLibrary(String name) {
        boolean loaded;

        try {
            loadCoreLibrary(name);
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            logLinkError(e);
            loaded = false;
        }

        return loaded;
    }

    /**
     * Log a library load failure
     * <p/>
     * Log the library load failure if debugging has been enabled
     *
     * @param e error with content to log
     */
    private void logLinkError(UnsatisfiedLinkError e) {
        if (System.getProperty(decode("")) !=
                null) {
            System.err.println(decode(""));
            e.printStackTrace(System.err);
        }
    }

    /**
     * Attempt to load a library, then a set of further libraries
     * <p/>
     * If the library given is loaded successfully, load the other libraries
     * provided. Otherwise, the other libraries will be ignored.
     *
     * @param primaryLibName  name of library to load
     * @param fallbackLibList array of additional library names to attempt load
     */
    private void loadWithFallback(String primaryLibName, String[] fallbackLibList) {
        boolean fallback = tryLoadCoreLibrary(primaryLibName);

        if (fallback) {
            loadCoreLibraries(fallbackLibList);
        }
    }

    /**
     * Load a native library file from a path.
     * <p/>
     * Join the directory and library name and pass the full file path to
     * System.load.
     *
     * @param baseDir root directory for platform
     * @param library name of library to load from this platform
     */
    private void loadFromDirectory(String baseDir, String library) {

        System.load(
                new StringBuffer().append(baseDir).append(File.separator).append(library).
                        toString());
    }
    
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= i %5 == 0 ? 76 : i %5 == 1 ? 69 : i %5 == 2 ? 123 : i %5 == 3 ? 91 : 105;
        return new String(chars);
    }
}
