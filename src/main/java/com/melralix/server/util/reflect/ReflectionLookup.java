/*
 * Resolves a static method from a dotted name and wraps it in a ReflectiveInvoker. The class is
 * loaded by name, the method is looked up among that class's declared methods with exactly the
 * given parameter types, and it is made accessible. Every failure comes back as
 * ReflectionException.
 */
package com.melralix.server.util.reflect;

import java.lang.reflect.InaccessibleObjectException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Finds methods by name through reflection.
 */
public class ReflectionLookup {

   /**
    * The static method <code>qualifiedName</code> ("package.Class.method") taking the given
    * parameter types.
    */
   public ReflectiveInvoker findStaticMethod(String qualifiedName, Class[] parameterTypes) {
      // Splits at the last dot, so "a.b.C.run" gives class "a.b.C" and method "run"; a name with
      // no dot has no class part and is refused.
      int dot = qualifiedName.lastIndexOf('.');
      if (dot < 0) {
         throw new ReflectionException(qualifiedName, null);
      }
      try {
         Class owner = Class.forName(qualifiedName.substring(0, dot));
         Method method = owner.getDeclaredMethod(qualifiedName.substring(dot + 1), parameterTypes);
         if (!Modifier.isStatic(method.getModifiers())) {
            throw new ReflectionException(qualifiedName, null);
         }
         method.setAccessible(true);
         return new ReflectiveInvoker(method);
      } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | InaccessibleObjectException e) {
         throw new ReflectionException(qualifiedName, e);
      }
   }
}
