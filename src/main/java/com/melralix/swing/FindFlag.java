/*
 * Type-safe constant for search options: the private constructor restricts instances to the static
 * fields declared here, of which IGNORE_CASE is the only one, and toString shows the stored name.
 */
package com.melralix.swing;

import com.melralix.server.util.ObjectStringBuilder;

public final class FindFlag {
   /**
    * Built once when the class loads; as the sole instance, it can be compared with ==.
    */
   public static final FindFlag IGNORE_CASE = new FindFlag(decodeString(""));
   private final String name;

   private FindFlag(String name) {
      this.name = name;
   }

   public String toString() {
      return (new ObjectStringBuilder(this)).append(this.name).finish();
   }

   // XOR with a repeating five-value key
   private static String decodeString(String value) {
      char[] chars = value.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         char ch = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 16;
            break;
         case 1:
            key = 39;
            break;
         case 2:
            key = 35;
            break;
         case 3:
            key = 99;
            break;
         default:
            key = 105;
         }

         chars[i] = (char)(ch ^ key);
      }

      return new String(chars);
   }
}
