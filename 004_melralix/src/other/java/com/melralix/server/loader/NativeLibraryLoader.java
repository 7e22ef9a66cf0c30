/*
 * Loads native libraries with System.load in a fixed order. First come two optional libraries from
 * the native directory, each loaded only if its file exists, with any link failure ignored. Then
 * comes the core component sequence from the core directory. Plain loadCore failures propagate and
 * end loadAll. The grouped leading library and the last library go through tryLoadCore, which
 * reports failures to standard error only when a system property is set. The group loop reads the
 * static NativeLibraryLoader2.loadState, which the other loaders share.
 */
package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;

import java.io.File;

public class NativeLibraryLoader {
   private final String marker = decodeString("");
   private final String coreDir;
   private final String nativeDir;

   public NativeLibraryLoader(LoadConfiguration config) {
      this.coreDir = config.getCoreComponentsLoadDir();
      this.nativeDir = config.getNativeLibraryLoadDir();
   }

   public void loadAll() {
      this.loadOptionalLibs();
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

   private void loadOptionalLibs() {
      this.loadIfPresent(decodeString(""));
      this.loadIfPresent(decodeString(""));
   }

   /**
    * Checks that the path exists and is a regular file before loading, so a missing optional
    * library is skipped. An UnsatisfiedLinkError from a file that is present is also swallowed,
    * with nothing logged.
    */
   private void loadIfPresent(String name) {
      String path = (new StringBuffer()).append(this.nativeDir).append(File.separator).append(name).toString();
      File file = new File(path);
      if (file.exists() && file.isFile()) {
         try {
            this.loadLibrary(this.nativeDir, name);
         } catch (UnsatisfiedLinkError e) {
         }
      }

   }

   private void loadCore(String name) {
      this.loadLibrary(this.coreDir, name);
   }

   /**
    * Loads in order and stops after the first name once NativeLibraryLoader2.loadState is
    * non-zero. An uncaught link error also ends the loop early.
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
    * Turns a link failure into a false return so loadGroup can decide whether to continue.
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
      // The error text and stack trace are printed only when this property is present.
      String property = System.getProperty(decodeString(""));
      if (property != null) {
         System.err.println(decodeString(""));
         error.printStackTrace(System.err);
      }

   }

   /**
    * The rest of the group is attempted only after first has linked.
    */
   private void loadGroup(String first, String[] rest) {
      if (this.tryLoadCore(first)) {
         this.loadCoreList(rest);
      }

   }

   /**
    * Joins dir, File.separator and name; System.load expects an absolute path.
    */
   private void loadLibrary(String dir, String name) {
      System.load((new StringBuffer()).append(dir).append(File.separator).append(name).toString());
   }

   /**
    * Same XOR scheme as the other loaders, but with its own five keys cycled by index mod 5. It
    * reverses itself.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int position = i % 5;
         int key = 113;
         switch (position) {
            case 0:
               key = 116;
               break;
            case 1:
               key = 19;
               break;
            case 2:
               key = 87;
               break;
            case 3:
               key = 118;
               break;
            default:
               key = 113;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars);
   }
}
