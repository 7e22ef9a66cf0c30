/*
 * Defines a single direction value, PREVIOUS, which FindService.previousMatch gives to the
 * next-match flag mapper. Forward movement uses a null array rather than a separate constant. The
 * private constructor keeps PREVIOUS as the only instance, and toString shows its decoded label.
 */
package com.melralix.server.find;

import com.melralix.server.util.ObjectStringBuilder;

final class MatchDirection {
   public static final MatchDirection PREVIOUS = new MatchDirection(xorText(""));
   private final String label;

   private MatchDirection(String label) {
      this.label = label;
   }

   public String toString() {
      return (new ObjectStringBuilder(this)).append(this.label).finish();
   }

   // XOR-decodes a string constant with a five-value repeating key.
   private static String xorText(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int index = i;
         char current = chars[i];
         int key;
         // Keys repeat every five chars: index 5 reuses key 111 from index 0.
         switch(i % 5) {
         case 0:
            key = 111;
            break;
         case 1:
            key = 94;
            break;
         case 2:
            key = 104;
            break;
         case 3:
            key = 124;
            break;
         default:
            key = 118;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
