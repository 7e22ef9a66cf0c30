/*
 * Lets a Swing file chooser show directories plus files whose lower-cased extension equals one
 * stored extension. setExtension derives the stored extension from a sample name with the same
 * extraction that accept applies to each file. Until setExtension succeeds the stored extension is
 * null, so only directories pass.
 */
package com.melralix.server;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {
   String extension;

   public ExtensionFileFilter() {
   }

   public boolean accept(File file) {
      // Directories always pass so the user can still move through folders.
      if (file.isDirectory())
         return true;
      String s = extractExtension(file.getName());
      if (s != null && s.equals(extension))
         return true;
      else
         return false;
   }

   public String getDescription() {
      return decodeString("") + extension;
   }

   public String extractExtension(String text) {
      String s = null;
      if (text != null) {
         // Takes the text after the last dot, so "Report.PDF" gives "pdf"; a dot at index 0
         // (".profile"), a dot at the end ("name.") or no dot at all gives null.
         int i = text.lastIndexOf('.');
         if (i > 0 && i < text.length() - 1)
            s = text.substring(i + 1).toLowerCase();
      }
      return s;
   }

   public boolean hasExtension() {
      return extension != null;
   }

   public void setExtension(String text) {
      // A bare extension such as "pdf" has no dot and stores null; pass a name such as "x.pdf".
      extension = extractExtension(text);
   }

   /**
    * XORs each character with one of five fixed keys, picked by its index modulo 5.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int len = chars.length;
      for (int i = 0; i < len; i++) {
         switch (i % 5) {
            case 0:
               chars[i] = (char) (chars[i] ^ 40);
               break;
            case 1:
               chars[i] = (char) (chars[i] ^ 106);
               break;
            case 2:
               chars[i] = (char) (chars[i] ^ 53);
               break;
            case 3:
               chars[i] = (char) (chars[i] ^ 115);
               break;
            case 4:
               chars[i] = (char) (chars[i] ^ 96);
         }
      }
      return new String(chars);
   }
}
