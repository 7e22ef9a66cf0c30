/*
 * Loads native libraries in a fixed order from directories supplied by a LoadConfiguration.
 * loadNativeLibraries first runs loadDependencies. When EnvironmentCheck matches, that step loads
 * two libraries from a subdirectory of the private assembly directory and may stop there.
 * Otherwise, or when reloadPending is set, it loads a preload library with System.load and then
 * asks NativeMozillaLibrary to prepare a Windows activation context for it. After that, nineteen
 * core libraries load one after another from the core components directory, and a pending reload
 * also flips MozillaBrowserCanvas.toggleState.
 */
package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;

import java.io.File;

public class LibraryLoader {
    /**
     * Public static flag read both here and in loadDependencies; when true, a matching environment
     * loads the assembly libraries and the preload library instead of only the assembly ones.
     */
    public static boolean reloadPending = false;
    private final LoadConfiguration configuration;
    
    public LibraryLoader(LoadConfiguration configuration) {
        this.configuration = configuration;
    }
    
    public void loadNativeLibraries() {
        // Snapshot taken before any loading, so the toggle at the end follows the flag's value at
        // entry even if it changes while libraries load.
        boolean reloadNeeded = reloadPending;
        
        String platformDir = configuration.getCoreComponentsLoadDir();
        
        // Dependency loading finishes before the first core library is requested; an
        // UnsatisfiedLinkError from System.load in the preload path propagates out and stops the
        // core loads.
        loadDependencies();
        
        // Each path is the core directory, the platform separator and one name; the nineteen calls
        // run strictly in the listed order.
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        safeLoadLibrary(platformDir + File.separator + decode(""));
        
        // Each call made with reloadPending set flips toggleState once, so two such calls in a row
        // restore its earlier value.
        if (reloadNeeded) {
            MozillaBrowserCanvas.toggleState = !MozillaBrowserCanvas.toggleState;
        }
    }
    
    private void loadDependencies() {
        // A new EnvironmentCheck is built on every call, so the system property is read again each
        // time rather than cached.
        boolean isPlatformMatch = new EnvironmentCheck().matches();
        
        if (isPlatformMatch) {
            loadPrivateAssemblies();
            // With a match and no pending reload only the assembly libraries load; without a match
            // only the preload library loads.
            if (!reloadPending) {
                return;
            }
        }
        
        loadPreloadLibrary();
    }
    
    private void loadPrivateAssemblies() {
        String assemblyDir = configuration.getPrivateAssemblyLoadDir();
        // Both assembly libraries live in one subdirectory below the private assembly directory.
        String dependencyDir = assemblyDir + File.separator + decode("");
        safeLoadLibrary(dependencyDir + File.separator + decode(""));
        safeLoadLibrary(dependencyDir + File.separator + decode(""));
    }
    
    private void loadPreloadLibrary() {
        String libraryDir = configuration.getPreloadLibraryLoadDir();
        String libraryPath = libraryDir + File.separator + decode("");        
        String assemblyDir = configuration.getPrivateAssemblyLoadDir();
        loadWithActivationContext(libraryPath, assemblyDir);
    }
    
    /**
     * The library is loaded into the JVM first, then the same path and the assembly directory go
     * to the native preload call; a nonzero result is only printed to standard error and loading
     * carries on.
     */
    private static void loadWithActivationContext(String libraryPath, String assemblyDir) {
        System.load(libraryPath);
        
        int result = NativeMozillaLibrary.preloadWindowsActivationContext(libraryPath, assemblyDir);
        
        if (result != 0) {
            System.err.println(decode("") + result + decode(""));
        }
    }
    
    /**
     * Every core and assembly load goes through NativeMozillaLibrary.safeLoad.
     */
    private static void safeLoadLibrary(String libraryPath) {
        NativeMozillaLibrary.safeLoad(libraryPath);
    }
    
    // XOR-decodes an obfuscated string constant.
    private static String decode(String v)
    {
        // The key depends on i % 5, so characters 0 and 5 use the same value; because XOR is its
        // own inverse, applying decode twice returns the input.
        char[] tr = v.toCharArray();
        for (int i = 0, n = tr.length; i < n; i++) {
            int k = 61;
            switch (i % 5) {
                case 0: k = 10; break;
                case 1: k = 23; break;
                case 2: k = 63; break;
                case 3: k = 5; break;
            }
            tr[i] = (char)(tr[i] ^ k);
        }
        return new String(tr);
    }
}
