/*
 * Holds exactly two product values, each built once from a decoded constant and shared as a static
 * instance. The private constructor allows no other instances, so callers can compare products by
 * identity. getValue supplies the text used in name building, and toString formats it through the
 * object-string helper.
 */
package com.melralix.server.config;

import com.melralix.server.util.ObjectStringBuilder;

public final class BrowserProduct {
   public static final BrowserProduct primary = new BrowserProduct(xorText(""));
   public static final BrowserProduct secondary = new BrowserProduct(xorText(""));
   private final String value;

   private BrowserProduct(String value) {
      this.value = value;
   }

   public String getValue() {
      return this.value;
   }

   public String toString() {
      return (new ObjectStringBuilder(this)).append(this.value).finish();
   }

   // XOR-decodes a string constant with a five-value repeating key.
   private static String xorText(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int index = i;
         char current = chars[i];
         int key;
         // Same five-position key cycle as the other decoders, with its own keys: index 6 uses 6 %
         // 5 = 1, so key 78.
         switch(i % 5) {
         case 0:
            key = 20;
            break;
         case 1:
            key = 78;
            break;
         case 2:
            key = 82;
            break;
         case 3:
            key = 10;
            break;
         default:
            key = 94;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
