/*
 * Combines an engine, a product and a boolean option into one identity, exposing engine attributes
 * directly and building several name strings from them. Each name starts from the engine name
 * followed directly by the product value. The qualified, optional and short forms add decoded
 * constant text around or after that base. The full name adds a constant suffix only when the
 * option is true. All three parts are checked non-null and kept final, so the name methods can run
 * in any order and rebuild the same strings each time.
 */
package com.melralix.server.config;

import com.melralix.server.BoolValue;
import com.melralix.server.support.Preconditions;

public class BrowserIdentity {
   private final EngineType engine;
   private final BrowserProduct product;
   private final BoolValue options;

   /**
    * Every part is checked before any field is set, so a null part fails here and not later inside
    * a name method.
    */
   public BrowserIdentity(EngineType engine, BrowserProduct product, BoolValue options) {
      Preconditions.requireNonNull(engine, xorText(""));
      Preconditions.requireNonNull(product, xorText(""));
      Preconditions.requireNonNull(options, xorText(""));
      this.engine = engine;
      this.product = product;
      this.options = options;
   }

   public int getEngineCode() {
      return this.engine.getCode();
   }

   public String getFullName() {
      return this.buildFullName();
   }

   public String buildQualifiedName() {
      return (new StringBuffer()).append(xorText("")).append(this.buildBaseName()).append(xorText("")).toString();
   }

   public String getEngineLabel() {
      return this.engine.getLabel();
   }

   public String buildOptionalName() {
      return (new StringBuffer()).append(xorText("")).append(this.buildBaseName()).append(xorText("")).toString();
   }

   public String getEngineFlag() {
      return this.engine.getFlag();
   }

   public String buildShortName() {
      return (new StringBuffer()).append(this.buildBaseName()).append(xorText("")).toString();
   }

   /**
    * The shared base is the engine name immediately followed by the product value, with no
    * separator. The public builders only add text before or after it.
    */
   private String buildBaseName() {
      return (new StringBuffer()).append(this.engine.getName()).append(this.product.getValue()).toString();
   }

   /**
    * Repeats the base concatenation rather than calling buildBaseName, then appends the
    * option-dependent suffix.
    */
   private String buildFullName() {
      return (new StringBuffer()).append(this.engine.getName()).append(this.product.getValue()).append(this.optionalSuffix()).toString();
   }

   /**
    * When the option is false this is the empty string, so the full name then equals the base
    * name.
    */
   private String optionalSuffix() {
      return this.options.value() ? xorText("") : "";
   }

   // XOR-decodes a string constant with a five-value repeating key.
   private static String xorText(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int index = i;
         char current = chars[i];
         int key;
         // The key depends only on position mod 5: indexes 0, 5 and 10 share key 81, and index 7
         // gets 57. XOR with the same key twice restores a char, and empty input returns an empty
         // string.
         switch(i % 5) {
         case 0:
            key = 81;
            break;
         case 1:
            key = 50;
            break;
         case 2:
            key = 57;
            break;
         case 3:
            key = 123;
            break;
         default:
            key = 10;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
