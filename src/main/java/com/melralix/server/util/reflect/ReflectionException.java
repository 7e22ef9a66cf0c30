/*
 * Unchecked exception that the reflection wrappers throw, carrying the original checked reflection
 * failure as its cause, so callers need no throws clauses.
 */
package com.melralix.server.util.reflect;

public class ReflectionException extends RuntimeException {
   public static boolean enabled;

   public ReflectionException() {
   }

   public ReflectionException(Exception nested) {
      super(nested);
   }

   public ReflectionException(String message, Exception nested) {
      super(message, nested);
   }
}
