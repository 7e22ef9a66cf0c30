package com.melralix.server.loader;

import com.melralix.server.util.Preconditions;
import com.melralix.server.LoadConfiguration;

import java.io.File;

/**
 * Loads the native libraries from the configured directories.
 */
public class NativeLibraryLoader {
    private final String label = decode("");
    /**
     * Directory holding the core components
     */
    private final String coreDir;
    /**
     * Directory holding the native libraries
     */
    private final String nativeDir;

    /**
     * Create a new NativeLibraryLoader
     *
     * @param config parameters for loading configuration
     */
    public NativeLibraryLoader(LoadConfiguration config) {
        this.coreDir = config.getCoreComponentsLoadDir();
        this.nativeDir = config.getNativeLibraryLoadDir();
    }

    /**
     * Load the bootstrap libraries, then the core libraries.
     */
    public void loadLibraries() {
    	loadBootstrap();

        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadWithFallback(decode(""),
                new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode("")});
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        loadCoreLibrary(decode(""));
        tryLoadCoreLibrary(decode(""));
    }


	private void loadBootstrap() {
		loadIfPresent(decode(""));
        loadIfPresent(decode(""));
	}

	private void loadIfPresent(String library) {
		String sourcePath = new StringBuffer().append(nativeDir).append(
    			File.separator).append(library).toString();
    	File sourceLib = new File(sourcePath);
    	if (sourceLib.exists() && sourceLib.isFile()) {
    		try {
        		loadFromDirectory(nativeDir, library);
        	} catch (UnsatisfiedLinkError e) {
        		// ignored, loading continues
        	}
    	}
	}

    /**
     * Load a core library
     *
     * @param libName name of library to load
     * @see #loadFromDirectory
     */
    private void loadCoreLibrary(String libName) {
        loadFromDirectory(coreDir, libName);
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
     *
     * @param libName name of library to load
     */
    private boolean tryLoadCoreLibrary(String libName) {
        boolean loaded;

        try {
            loadCoreLibrary(libName);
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
        if (System.getProperty(decode("")) != null) {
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
        System.load(new StringBuffer().append(baseDir).append(File.separator)
                .append(library).toString());
    }
    
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= i %5 == 0 ? 31 : i %5 == 1 ? 95 : i %5 == 2 ? 13 : i %5 == 3 ? 73 : 74;
        return new String(chars);
    }
}
