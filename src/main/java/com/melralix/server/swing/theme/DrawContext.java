/*
 * Immutable bundle of the geometry and state that a theme painter needs for one draw call: an
 * origin, a thumb position, a size, a required ControlState and a scrollbar record that is never
 * checked for null. Painters read it only through the getters, and toString renders every field.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

public class DrawContext {
   private final int originX;
   private final int originY;
   private final int thumbPosition;
   private final int width;
   private final int height;
   private final ControlState state;
   private final ScrollbarDrawInfo scrollbarInfo;

   public DrawContext(int originX, int originY, int thumbPosition, int width, int height, ControlState state, ScrollbarDrawInfo scrollbarInfo) {
      // State is the only argument checked for null, and it is checked before any field is
      // assigned; a null scrollbarInfo is stored as it is.
      Preconditions.requireNonNull(state, decodeString(""));
      this.originX = originX;
      this.originY = originY;
      this.thumbPosition = thumbPosition;
      this.width = width;
      this.height = height;
      this.state = state;
      this.scrollbarInfo = scrollbarInfo;
   }

   public int getOriginX() {
      return this.originX;
   }

   public int getOriginY() {
      return this.originY;
   }

   public int getThumbPosition() {
      return this.thumbPosition;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public ControlState getState() {
      return this.state;
   }

   public ScrollbarDrawInfo getScrollbarInfo() {
      return this.scrollbarInfo;
   }

   public String toString() {
      // Numeric fields go through appendField with a label, while state and scrollbarInfo are
      // appended by value.
      return (new ObjectStringBuilder(this)).appendField(this.originX, decodeString("")).appendField(this.originY, "").appendField(this.thumbPosition, "").appendField(this.width, "").appendField(this.height, "").append(this.state).append(this.scrollbarInfo).finish();
   }

   // XOR with a repeating five-value key
   private static String decodeString(String value) {
      char[] chars = value.toCharArray();
      int length = chars.length;

      // Each character is XORed with the key chosen by i % 5, so position 5 reuses the key of
      // position 0; the result has the same length as the input.
      for(int i = 0; i < length; ++i) {
         char ch = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 62;
            break;
         case 1:
            key = 7;
            break;
         case 2:
            key = 73;
            break;
         case 3:
            key = 58;
            break;
         default:
            key = 114;
         }

         chars[i] = (char)(ch ^ key);
      }

      return new String(chars);
   }
}
