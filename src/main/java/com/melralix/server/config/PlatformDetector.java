/*
 * Reads four entries from a supplied Properties object once, at construction, with each missing
 * key defaulting to the empty string. The yes/no methods then test those stored values against
 * decoded constants. Five of the seven checks search the first stored value, case-insensitively,
 * for a substring. hasCustomFlag searches the second value. isKnownPlatform tests the fourth and
 * third values for exact equality.
 */
package com.melralix.server.config;

import java.util.Locale;
import java.util.Properties;

public class PlatformDetector {
   private final String osName;
   private final String archName;
   private final String vendorName;
   private final String versionName;

   public PlatformDetector(Properties properties) {
      // Because a missing key yields "" rather than null, later lowerCase, indexOf and equals
      // calls on these fields never meet null.
      this.osName = properties.getProperty(xorText(""), "");
      this.archName = properties.getProperty(xorText(""), "");
      this.vendorName = properties.getProperty(xorText(""), "");
      this.versionName = properties.getProperty(xorText(""), "");
   }

   public boolean hasOs() {
      return containsIgnoreCase(this.osName, xorText(""));
   }

   public boolean hasArch() {
      return containsIgnoreCase(this.osName, xorText(""));
   }

   public boolean hasVendor() {
      return containsIgnoreCase(this.osName, xorText(""));
   }

   public boolean hasVersion() {
      // True when either of the two constants occurs anywhere in the value.
      return containsIgnoreCase(this.osName, xorText("")) || containsIgnoreCase(this.osName, xorText(""));
   }

   public boolean isMobile() {
      return containsIgnoreCase(this.osName, xorText(""));
   }

   public boolean hasCustomFlag() {
      return containsIgnoreCase(this.archName, xorText(""));
   }

   public boolean isKnownPlatform() {
      // Unlike the other checks, this uses exact, case-sensitive equality, and it returns true as
      // soon as any one of its three comparisons matches.
      return this.versionName.equals(xorText("")) || this.vendorName.equals(xorText("")) || this.vendorName.equals(xorText(""));
   }

   private static String lowerCase(String text) {
      return text.toLowerCase(Locale.ENGLISH);
   }

   /**
    * Both sides are lowercased with the English locale, so the result does not change with the
    * default locale, such as one with Turkish dotted and dotless i rules.
    */
   private static boolean containsIgnoreCase(String text, String part) {
      return lowerCase(text).indexOf(lowerCase(part)) != -1;
   }

   // XOR-decodes a string constant with a five-value repeating key.
   private static String xorText(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int index = i;
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 56;
            break;
         case 1:
            key = 123;
            break;
         case 2:
            key = 96;
            break;
         case 3:
            key = 38;
            break;
         default:
            key = 9;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
