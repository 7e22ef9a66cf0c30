/*
 * Holds constant labels that are built once at class load by passing encoded literals through
 * decodeString and interning the results with StringUtils. The six public labels all share the
 * single baseLabel value, so they compare equal even with ==. defaultLabel and fallbackLabel are
 * package-private, and the private constructor prevents instances.
 */
package com.melralix.server;

import com.melralix.server.util.StringUtils;

public class BrowserVersion {
   static final String defaultLabel = StringUtils.intern(decodeString(""));
   private static final String baseLabel = StringUtils.intern(decodeString(""));

   public static final String titleLabel = baseLabel;
   public static final String textLabel = baseLabel;
   public static final String valueLabel = baseLabel;
   public static final String nameLabel = baseLabel;
   public static final String tooltipLabel = baseLabel;
   public static final String hintLabel = baseLabel;
   static final String fallbackLabel = StringUtils.intern(decodeString(""));

   private BrowserVersion() {
   }

   /**
    * XORs each character with one of five keys chosen by index modulo 5; applying it twice returns
    * the input.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int len = chars.length;
      for (int i = 0; i < len; i++) {
         switch (i % 5) {
            case 0:
               chars[i] = (char) (chars[i] ^ 109);
               break;
            case 1:
               chars[i] = (char) (chars[i] ^ 59);
               break;
            case 2:
               chars[i] = (char) (chars[i] ^ 116);
               break;
            case 3:
               chars[i] = (char) (chars[i] ^ 108);
               break;
            case 4:
               chars[i] = (char) (chars[i] ^ 45);
         }
      }
      return new String(chars);
   }
}
