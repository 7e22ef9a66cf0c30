/*
 * Reads one system property, or takes a value given directly, and reports whether it equals a
 * decoded constant. Calling equals on the constant means an unset property, which is null, gives
 * false instead of throwing. The package-private constructor lets callers supply the value without
 * reading system properties.
 */
package com.melralix.server.loader;

class PlatformCheck {
   private final String expectedValue;

   public PlatformCheck() {
      this(System.getProperties().getProperty(xorText("")));
   }

   PlatformCheck(String expectedValue) {
      this.expectedValue = expectedValue;
   }

   public boolean matchesExpected() {
      return xorText("").equals(this.expectedValue);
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
            key = 106;
            break;
         case 1:
            key = 90;
            break;
         case 2:
            key = 107;
            break;
         case 3:
            key = 55;
            break;
         default:
            key = 100;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
