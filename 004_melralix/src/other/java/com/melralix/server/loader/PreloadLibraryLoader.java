/*
 * Preloads native libraries: one from the preload directory through System.load, then a fixed list
 * from the core directory through NativeMozillaLibrary.preloadOsxLibrary, which is given a
 * null-terminated byte path. NativeLibraryLoader2.loadState is read once at the start and may be
 * written back, incremented, at the end, depending on MozillaBrowserCanvas.flowCounter.
 */
package com.melralix.server.loader;

import com.melralix.server.LoadConfiguration;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.util.StringUtils;

import java.io.File;

public class PreloadLibraryLoader {
   private final String preloadDir;
   private final String coreDir;

   public PreloadLibraryLoader(LoadConfiguration config) {
      this.preloadDir = config.getPreloadLibraryLoadDir();
      this.coreDir = config.getCoreComponentsLoadDir();
   }

   public void loadPreload() {
      // The loop below tests this local copy, so changes to loadState during loading do not affect
      // it. If the captured value is non-zero, only the first name in the list is preloaded.
      int state = NativeLibraryLoader2.loadState;
      System.load((new StringBuffer()).append(this.preloadDir).append(File.separator).append(decodeString("")).toString());
      String[] names = new String[]{decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("")};
      int index = 0;

      while(index < names.length) {
         this.loadPreloadLibrary(this.coreDir, names[index]);
         ++index;
         if (state != 0) {
            break;
         }
      }

      // With a non-zero flowCounter the captured state is incremented and stored, for example a
      // captured 0 becomes 1. Otherwise loadState keeps whatever value it has.
      if (MozillaBrowserCanvas.flowCounter != 0) {
         ++state;
         NativeLibraryLoader2.loadState = state;
      }

   }

   /**
    * Builds dir, separator and name, then converts the result with
    * StringUtils.toNullTerminatedBytes for the native call.
    */
   private void loadPreloadLibrary(String dir, String name) {
      byte[] path = StringUtils.toNullTerminatedBytes((new StringBuffer()).append(dir).append(File.separator).append(name).toString());
      NativeMozillaLibrary.preloadOsxLibrary(path);
   }

   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int position = i % 5;
         int key = 15;
         switch (position) {
            case 0:
               key = 9;
               break;
            case 1:
               key = 30;
               break;
            case 2:
               key = 23;
               break;
            case 3:
               key = 72;
               break;
            default:
               key = 15;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars);
   }
}
