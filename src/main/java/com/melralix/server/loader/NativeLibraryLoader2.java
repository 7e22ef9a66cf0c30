/*
 * Loads a fixed set of native libraries through NativeMozillaLibrary. A preload step, chosen by a
 * system-property check, runs first, then nineteen core libraries load from the configured
 * core-components directory. loadAll drives the sequence: loadWithAssemblyCheck loads two
 * private-assembly libraries when the property matches, then loads the preload library with
 * System.load and preloads an activation context, unless that branch ran while loadState was zero.
 * Every file name comes from xorDecode and is joined to its directory with File.separator. When
 * loadState is nonzero at entry, MozillaBrowserCanvas.debugMode is incremented once after loading.
 */
package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;

import java.io.File;

public class NativeLibraryLoader2 {
    
    /**
     * Supplies the core, private-assembly and preload directories; each getter is read once per
     * load path built.
     */
    private final LoadConfiguration config;
    /**
     * Public and static, so one value is shared by every instance; this class only reads it, in
     * loadAll and loadWithAssemblyCheck.
     */
    public static int loadState;
    
    public NativeLibraryLoader2(LoadConfiguration config) {
        this.config = config;
    }
    
    public void loadAll() {
        // Read once at entry, so the debugMode bump at the end uses this value rather than the
        // field's value after loading.
        int preLoadState = NativeLibraryLoader2.loadState;
        String coreLoadDir = this.config.getCoreComponentsLoadDir();
        // Runs before any core library, so the preload or assembly libraries are always in place
        // first.
        this.loadWithAssemblyCheck();
        // Each path is the core directory, a separator and a decoded name; StringBuffer appends a
        // null directory as the text "null".
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        this.safeLoadLibrary(new StringBuffer().append(coreLoadDir).
                 append(File.separator).append(xorDecode("")).toString());
        // Increments debugMode by exactly one per loadAll call, and only when loadState was
        // nonzero at entry.
        if (preLoadState != 0) {
            int lS;
            lS = MozillaBrowserCanvas.debugMode;
            ++lS;
            MozillaBrowserCanvas.debugMode = lS;
        }
    }
    
    /**
     * Chooses the preload path: with a matching property, the private assemblies load first and
     * loading stops there while loadState is zero; otherwise the preload library follows.
     */
    private void loadWithAssemblyCheck() {
        boolean enableSa = (new PropertyMatcher()).matchesProperty();
        if (enableSa) {
            this.loadPrivateAssemblies();
            if (NativeLibraryLoader2.loadState == 0) {
                return;
            }
        }
        this.loadPreloadLibrary();
    }

    /**
     * Extends the private-assembly directory by one decoded segment, then loads two libraries from
     * inside that subdirectory.
     */
    private void loadPrivateAssemblies() {
        String dir = this.config.getPrivateAssemblyLoadDir();
        dir = new StringBuffer().append(dir).
               append(File.separator).append(xorDecode("")).toString();
        this.safeLoadLibrary(new StringBuffer().append(dir).
               append(File.separator).append(xorDecode("")).
               toString());
        this.safeLoadLibrary(new StringBuffer().append(dir).
               append(File.separator).append(xorDecode("")).
               toString());
    }
    
    private void loadPreloadLibrary() {
        String loadPath = this.config.getPreloadLibraryLoadDir();
        loadPath = new StringBuffer().append(loadPath).
                       append(File.separator).append(xorDecode("")).
                       toString();
        // Passed as configured, without the extra segment that loadPrivateAssemblies appends.
        String assemblyPath = this.config.getPrivateAssemblyLoadDir();
        loadAndPreload(loadPath, assemblyPath);
    }
    
    /**
     * System.load is not wrapped here, so its UnsatisfiedLinkError propagates out through loadAll
     * and skips every core library.
     */
    private static void loadAndPreload(String loadPath, String assemblyPath) {
        System.load(loadPath);
        int result = NativeMozillaLibrary.preloadWindowsActivationContext(
                         loadPath, assemblyPath);
        // A nonzero result is only printed to standard error, framed by two decoded strings; it
        // does not stop the remaining loads.
        if (result != 0) {
            System.err.println(new StringBuffer().append(xorDecode("")).
                                   append(result).append(xorDecode("")).toString());
        }
    }
    
    /**
     * All nineteen core loads and both private-assembly loads go through this single call.
     */
    private static void safeLoadLibrary(String path) {
        NativeMozillaLibrary.safeLoad(path);
    }
    
    // XORs each character with the repeating five-character key
    private static String xorDecode(String s) {
        String keyS = "STjcN";
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key repeats by index modulo 5, so index 7 uses key character 2 ('j'); XOR undoes
            // itself, so the same routine both encodes and decodes.
            chars[i] = (char) (chars[i] ^ keyS.charAt(i % 5));
        }
        return new String(chars);
    }
}
