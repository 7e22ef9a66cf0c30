/*
 * Describes a browser engine as a name, an integer code, a label and a flag taken from Version
 * constants. It offers six predefined static instances, and the private constructor allows no
 * others. The getters expose each part unchanged. toString lists all four parts, each paired with
 * a decoded constant, through the object-string helper.
 */
package com.melralix.server.config;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.Version;
import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

public class EngineType {
   private static final String emptyString = "";
   /**
    * Codes are not in declaration order: UNKNOWN is 0, TRIDENT 1, WEBKIT 2, PRESTO 3, MOZILLA 4
    * and BLINK 5. A code therefore does not equal an instance's position in this list.
    */
   public static EngineType MOZILLA = new EngineType(xorText(""), 4, xorText(""), Version.MOZILLA_FLAG);
   public static EngineType TRIDENT = new EngineType(xorText(""), 1, xorText(""), Version.TRIDENT_FLAG);
   public static EngineType WEBKIT = new EngineType(xorText(""), 2, xorText(""), Version.WEBKIT_FLAG);
   public static EngineType PRESTO = new EngineType(xorText(""), 3, xorText(""), Version.PRESTO_FLAG);
   public static EngineType UNKNOWN = new EngineType(xorText(""), 0, xorText(""), Version.UNKNOWN_FLAG);
   public static EngineType BLINK = new EngineType(xorText(""), 5, xorText(""), Version.BLINK_FLAG);
   private final String name;
   private final int code;
   private final String label;
   private final String flag;
   public static int logDepth;

   /**
    * The three strings are checked for null; the int code needs no check and is stored as given.
    */
   private EngineType(String name, int code, String label, String flag) {
      Preconditions.requireNonNull(name, xorText(""));
      Preconditions.requireNonNull(label, xorText(""));
      Preconditions.requireNonNull(flag, xorText(""));
      this.name = name;
      this.code = code;
      this.label = label;
      this.flag = flag;
   }

   public String getName() {
      return this.name;
   }

   public int getCode() {
      return this.code;
   }

   public String getLabel() {
      return this.label;
   }

   public String getFlag() {
      return this.flag;
   }

   public String toString() {
      int depth = logDepth;

      // The four parts are appended in declaration order, each with its own decoded text, and
      // finish produces the final string.
      String text = (new ObjectStringBuilder(this)).appendField(this.name, xorText("")).appendField(this.code, xorText("")).appendField(this.label, xorText("")).appendField(this.flag, xorText("")).finish();
      if (depth != 0) {
         int debugMode = MozillaBrowserCanvas.debugMode;
         ++debugMode;
         MozillaBrowserCanvas.debugMode = debugMode;
      }

      return text;
   }

   // XOR-decodes a string constant with a five-value repeating key.
   private static String xorText(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int index = i;
         char current = chars[i];
         int key;
         // Each char is XORed with a key chosen by its index mod 5, for example index 3 with key
         // 85.
         switch(i % 5) {
         case 0:
            key = 79;
            break;
         case 1:
            key = 97;
            break;
         case 2:
            key = 84;
            break;
         case 3:
            key = 85;
            break;
         default:
            key = 89;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
