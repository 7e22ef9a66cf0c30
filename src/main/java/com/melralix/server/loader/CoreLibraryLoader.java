package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;

import java.io.File;

/**
 * Loads the core component libraries needed by the runtime.
 */
public class CoreLibraryLoader {
    private final String loadDir;

    /**
     * Constructs an instance that loads libraries from the core components directory of the
     * given configuration.
     *
     * @param mode the configuration supplying the load directory
     */
    public CoreLibraryLoader(LoadConfiguration mode) {
        loadDir = mode.getCoreComponentsLoadDir();
    }

    /**
     * Loads the core component libraries.
     */
    public void loadCoreLibraries() {
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        String[] libraries = {
                decrypt(""),
                decrypt(""),
                decrypt(""),
                decrypt(""),
                decrypt(""),
                decrypt(""),
        };
        loadGroup(decrypt(""),
                libraries);

        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        loadLibrary(decrypt(""));
        tryLoad(decrypt(""));
   }

    /**
     * Attempts to load the library identified by the provided name.
     *
     * @param libraryName the name of the library to load
     */
    private void loadLibrary(String libraryName) {
        loadFromDir(loadDir, libraryName);
    }

    /**
     * Attempts to load each of the members of the specified array of library names.
     *
     * @param libraryNames array of the names of the libraries to load
     */
    private void loadLibraries(String[] libraryNames) {
        for (String libraryName : libraryNames) {
            loadLibrary(libraryName);
            if (LibraryLoader.loadCount != 0) {
                break;
            }
        }
    }

    /**
     * Attempts to load the identified library.
     *
     * @param libraryName the name of the library to load
     * @return whether the library was loaded successfully
     */
    private boolean tryLoad(String libraryName) {
        try {
            loadLibrary(libraryName);
        } catch (UnsatisfiedLinkError ex) {
            reportLinkError(ex);
            return false;
        }
        return true;
    }

    /**
     * Prints the link error when the corresponding system property is set.
     *
     * @param linkErrorCause link exception cause
     */
    private void reportLinkError(UnsatisfiedLinkError linkErrorCause) {
        if (System.getProperties().getProperty(decrypt("")) != null) {
            System.err.println(decrypt(""));
            linkErrorCause.printStackTrace(System.err);
        }
    }

    /**
     * Load all libraries in the group, but only if lead library can be successfully loaded.
     *
     * @param primaryLibrary library upon which all members of the group depend
     * @param groupMembers array of library names to load if primary library load is successful
     */
    private void loadGroup(String primaryLibrary, String[] groupMembers) {
        if (tryLoad(primaryLibrary)) {
            loadLibraries(groupMembers);
        }
    }

    /**
     * Loads the named library from the specified directory.
     *
     * @param fromDir the name of a directory from which to load the library
     * @param library the name of the library to load
     */
    private void loadFromDir(String fromDir, String library) {
        System.load(fromDir + File.separator + library);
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
                0x6E, 0x53, 0x57, 0x4F, 0x78
        };
        for(int i=0; i < output.length; i++) {
            output[i] = (char) (output[i] ^ masks[i % masks.length]);
        }
        return new String(output);
    }

}
