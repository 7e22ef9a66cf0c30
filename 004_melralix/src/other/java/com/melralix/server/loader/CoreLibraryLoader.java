/*
 * Loads a fixed sequence of native libraries with System.load from two configured directories:
 * first an optional runtime pair, then the core components. Runtime and tryLoadCore failures are
 * caught and go to standard error only when a system property is set. Plain loadCore failures
 * propagate as UnsatisfiedLinkError and end loadAll at that point. One group of core libraries is
 * attempted only when its leading library links, and the loop over that group also reads the
 * shared static NativeLibraryLoader2.loadState.
 */
package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;

import java.io.File;

public class CoreLibraryLoader {
   private static final String EMPTY_KEY = "";
   private final String coreDir;
   private final String runtimeDir;

   public CoreLibraryLoader(LoadConfiguration config) {
      this.coreDir = config.getCoreComponentsLoadDir();
      this.runtimeDir = config.getRuntimeLibraryLoadDir();
   }

   public void loadAll() {
      // The runtime libraries are loaded only when this property is absent, so setting it skips
      // both of them.
      String property = System.getProperty(decodeString(""));
      if (property == null) {
         this.loadRuntime(decodeString(""));
         this.loadRuntime(decodeString(""));
      }

      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      String[] group = new String[]{decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("")};
      this.loadGroup(decodeString(""), group);
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.loadCore(decodeString(""));
      this.tryLoadCore(decodeString(""));
   }

   private void loadRuntime(String name) {
      try {
         this.loadLibrary(this.runtimeDir, name);
      } catch (UnsatisfiedLinkError e) {
         this.logLinkError(e);
      }

   }

   private void loadCore(String name) {
      this.loadLibrary(this.coreDir, name);
   }

   /**
    * Loads the names in order but stops after the first entry whenever
    * NativeLibraryLoader2.loadState is non-zero. A link failure here is not caught and leaves the
    * rest of the list unloaded.
    */
   private void loadCoreList(String[] names) {
      int index = 0;

      while(index < names.length) {
         this.loadCore(names[index]);
         ++index;
         if (NativeLibraryLoader2.loadState != 0) {
            break;
         }
      }

   }

   /**
    * Returns false instead of throwing, so loadGroup can branch on whether the library linked.
    */
   private boolean tryLoadCore(String name) {
      try {
         this.loadCore(name);
         return true;
      } catch (UnsatisfiedLinkError e) {
         this.logLinkError(e);
         return false;
      }
   }

   private void logLinkError(UnsatisfiedLinkError error) {
      // Nothing is printed unless this property is set, so failures caught by loadRuntime and
      // tryLoadCore are silent by default.
      String property = System.getProperty(decodeString(""));
      if (property != null) {
         System.err.println(decodeString(""));
         error.printStackTrace(System.err);
      }

   }

   /**
    * When first fails, its error is reported through logLinkError and the whole of rest is
    * skipped.
    */
   private void loadGroup(String first, String[] rest) {
      if (this.tryLoadCore(first)) {
         this.loadCoreList(rest);
      }

   }

   /**
    * The path is dir, the platform separator, then name. System.load takes an absolute path, so
    * the configured directories must be absolute.
    */
   private void loadLibrary(String dir, String name) {
      System.load((new StringBuffer()).append(dir).append(File.separator).append(name).toString());
   }

   /**
    * XORs each character with a key picked from five values by index mod 5. Running the result
    * through it again restores the input.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int position = i % 5;
         int key = 49;
         switch (position) {
            case 0:
               key = 117;
               break;
            case 1:
               key = 48;
               break;
            case 2:
               key = 116;
               break;
            case 3:
               key = 81;
               break;
            default:
               key = 49;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars);
   }
}
