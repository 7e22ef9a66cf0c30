/*
 * Calls the wrapped static method with a null receiver. Access errors, argument errors and
 * exceptions thrown by the target all come back as ReflectionException, named after the method.
 */
package com.melralix.server.util.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls one static method found by {@link ReflectionLookup}.
 */
public class ReflectiveInvoker {
   private final Method method;

   ReflectiveInvoker(Method method) {
      this.method = method;
   }

   public Object invoke(Object[] args) {
      try {
         return method.invoke(null, args);
      } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
         throw new ReflectionException(method.getName(), e);
      }
   }
}
