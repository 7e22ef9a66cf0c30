package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;

import java.io.File;

/**
 * Facilitates the loading of all libraries needed by the runtime, based on mode of operation.
 *
 */
public class LibraryLoader {
    private final LoadConfiguration configuration;

    public static int loadCount = 0;

    /**
     * Constructs an instance that loads libraries from the directories of the given
     * configuration.
     *
     * @param config the configuration supplying the load directories
     */
    public LibraryLoader(LoadConfiguration config) {
        this.configuration = config;
    }

    /**
     * Loads all libraries needed by the runtime.
     */
    public void loadAllLibraries() {
        int localCount = loadCount;
        final String coreLibraryLoadDirectory = configuration.getCoreComponentsLoadDir();
        loadPlatformLibraries();
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        safeLoad(coreLibraryLoadDirectory + File.separator
                        + decrypt("")
        );
        if (localCount != 0) {
            int temp = MozillaBrowserCanvas.debugMode;
            temp += 1;
            MozillaBrowserCanvas.debugMode = temp;
        }
    }

    /**
     * Loads the libraries native to the specific platform if the mode of operation warrants.
     */
    private void loadPlatformLibraries() {
        if (new PlatformCheck().matchesExpected()) {
            loadPrivateAssemblies();
            if(loadCount == 0) {
                return;
            }
        }
        loadPreloadLibrary();
    }

    /**
     * Loads the native libraries for the private assemblies.
     */
    private void loadPrivateAssemblies() {
        final String privateAssemblyLoadDirectory = configuration.getPrivateAssemblyLoadDir();
        final String privateAssemblies = privateAssemblyLoadDirectory
                                            + File.separator
                                            + decrypt("")
                ;
        safeLoad(privateAssemblies + File.separator + decrypt(""));
        safeLoad(privateAssemblies + File.separator + decrypt(""));
    }

    /**
     * Loads the preload native library.
     */
    private void loadPreloadLibrary() {
        String libraryLoadDirectory = configuration.getPreloadLibraryLoadDir();
        loadWithContext(libraryLoadDirectory
                                + File.separator
                                + decrypt(""),
                        configuration.getPrivateAssemblyLoadDir());
    }

    /**
     * Creates an Activation Context using the local preload library.
     * @param preloadName    preload library name
     * @param privateAssemblyName    private assembly library name
     */
    private static void loadWithContext(String preloadName, String privateAssemblyName) {
        System.load(preloadName);
        int result = NativeMozillaLibrary.preloadWindowsActivationContext(preloadName, privateAssemblyName);
        if (result != 0) {
            System.err.println(decrypt("")
                               + result
                               + decrypt("")
            );
        }
    }

    /**
     * Loads the named library through the native library wrapper.
     *
     * @param libraryName library name
     */
    private static void safeLoad(String libraryName) {
        NativeMozillaLibrary.safeLoad(libraryName);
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
                0x18, 0x60, 0x74, 0x45, 0x1A
        };
        for(int i=0; i < output.length; i++) {
            output[i] = (char) (output[i] ^ masks[i % masks.length]);
        }
        return new String(output);
    }

}
