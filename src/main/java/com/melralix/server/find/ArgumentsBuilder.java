/*
 * Collects key and int pairs into an immutable map builder, boxing each int, and passes the built
 * map to a new FlagMapper. addArgument returns this, so calls can be chained.
 */
package com.melralix.server.find;

import com.melralix.server.support.ImmutableMapBuilder;

public class ArgumentsBuilder {
   private final ImmutableMapBuilder builder = new ImmutableMapBuilder();

   public ArgumentsBuilder addArgument(Object key, int value) {
      this.builder.put(key, boxInt(value));
      return this;
   }

   public FlagMapper build() {
      return new FlagMapper(this.builder.build(), null);
   }

   private static Object boxInt(int value) {
      return new Integer(value);
   }
}
