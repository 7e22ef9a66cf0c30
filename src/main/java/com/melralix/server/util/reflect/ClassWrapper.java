/*
 * Wraps a Class and looks up its public constructors, public or declared methods, and public
 * fields, returning the matching wrapper. Constructor and method lookups scan the reflected array
 * in order and return the first member whose parameter list matches element by element. A miss
 * throws ReflectionException around NoSuchMethodException, or around NoSuchFieldException for
 * fields. Each expected parameter type may be a Class, a class-name String or a ClassWrapper, and
 * one array may mix these kinds.
 */
package com.melralix.server.util.reflect;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.ObjectStringBuilder;
import com.melralix.server.util.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ClassWrapper {
   private final Class clazz;

   ClassWrapper(Class clazz) {
      this.clazz = clazz;
   }

   /**
    * argTypes needs one entry per parameter, so an empty array selects the public no-argument
    * constructor. Only public constructors are searched, because getConstructors is used.
    */
   public ConstructorWrapper findConstructor(Object[] argTypes) {
      Constructor[] constructors = this.clazz.getConstructors();

      for(int i = 0; i < constructors.length; ++i) {
         Constructor constructor = constructors[i];
         if(this.matchParams(constructor.getParameterTypes(), argTypes)) {
            return new ConstructorWrapper(constructor);
         }
      }

      String errorMessage = decryptString("") + this.clazz + decryptString("") + decryptString("") + this.describeArgs(argTypes) + "";
      throw new ReflectionException(new NoSuchMethodException(errorMessage));
   }

   /**
    * Searches public methods, inherited ones included, so the match may be declared in a
    * superclass or an interface.
    */
   public MethodWrapper findMethod(String methodName, Object[] argTypes) {
      return this.searchMethods(methodName, argTypes, this.clazz.getMethods(), decryptString(""));
   }

   /**
    * Searches every method declared by this class itself, whatever its access level, but none
    * inherited from supertypes.
    */
   public MethodWrapper findDeclaredMethod(String methodName, Object[] argTypes) {
      return this.searchMethods(methodName, argTypes, this.clazz.getDeclaredMethods(), decryptString(""));
   }

   /**
    * Both method lookups share this method, and decryptStr is spliced into the failure message to
    * show which search missed. When several methods share a name and parameter types, as a
    * covariant bridge method does, the first in array order wins, and Class does not specify that
    * order.
    */
   private MethodWrapper searchMethods(String methodName, Object[] argTypes, Method[] methods, String decryptStr) {
      for(int i = 0; i < methods.length; ++i) {
         Method method = methods[i];
         if(this.matchesMethod(method, methodName, argTypes)) {
            return new MethodWrapper(method);
         }
      }

      String errorMessage = decryptString("") + decryptStr + decryptString("") + this.clazz + decryptString("") + decryptString("") + methodName + decryptString("") + decryptString("") + this.describeArgs(argTypes) + "";
      throw new ReflectionException(new NoSuchMethodException(errorMessage));
   }

   /**
    * Finds only public fields, inherited ones included. A private or missing field makes getField
    * throw NoSuchFieldException, which is rethrown wrapped.
    */
   public FieldWrapper findField(String fieldName) {
      try {
         return new FieldWrapper(this.clazz.getField(fieldName));
      } catch (SecurityException e) {
         throw new ReflectionException(e);
      } catch (NoSuchFieldException e) {
         throw new ReflectionException(e);
      }
   }

   /**
    * Returns a new array holding one wrapper per public field, in the order getFields reports
    * them. A class with no public fields gives an empty array.
    */
   public FieldWrapper[] getFields() {
      boolean flag = ReflectionException.enabled;
      Field[] fields = this.clazz.getFields();
      FieldWrapper[] fieldWrappers = new FieldWrapper[fields.length];
      int i = 0;
      while(i < fields.length) {
         fieldWrappers[i] = new FieldWrapper(fields[i]);
         ++i;
         if(flag) {
            MozillaBrowserCanvas.debugMode = ++MozillaBrowserCanvas.debugMode;
         }
      }

      return fieldWrappers;
   }

   /**
    * True when a value of the other wrapped type can be assigned to this one. For example, a
    * wrapper for Number accepts one for Integer, but not the reverse.
    */
   public boolean isMirrorAssignableFrom(ClassWrapper otherClassWrapper) {
      return this.isAssignableFrom(otherClassWrapper.getRawClass());
   }

   public boolean isAssignableFrom(Class otherClass) {
      return this.clazz.isAssignableFrom(otherClass);
   }

   private String describeArgs(Object[] args) {
      return "" + StringUtils.join(decryptString(""), args) + "";
   }

   private boolean matchesMethod(Method method, String methodName, Object[] argTypes) {
      // Compares the name first, so parameter lists are checked only for methods with the
      // requested name.
      return !method.getName().equals(methodName)?false:this.matchParams(method.getParameterTypes(), argTypes);
   }

   /**
    * Lists of different lengths fail at once; otherwise every position must match.
    */
   private boolean matchParams(Class[] actualTypes, Object[] expectedTypes) {
      if(actualTypes.length != expectedTypes.length) {
         return false;
      } else {
         for(int i = 0; i < actualTypes.length; ++i) {
            if(!this.matchParam(actualTypes[i], expectedTypes[i])) {
               return false;
            }
         }

         return true;
      }
   }

   private boolean matchParam(Class clazz, Object expected) {
      if(expected instanceof Class) {
         return clazz.equals(expected);
      } else if(expected instanceof String) {
         return clazz.getName().equals(expected);
      } else if(expected instanceof ClassWrapper) {
         return clazz.equals(((ClassWrapper)expected).clazz);
      } else {
         throw new IllegalArgumentException(decryptString("") + expected + "");
      }
   }

   Class getRawClass() {
      return this.clazz;
   }

   public String toString() {
      return (new ObjectStringBuilder(this)).append(this.clazz).finish();
   }

   // Decodes an XOR-encoded string literal.
   private static String decryptString(String encryptedString) {
      char[] chars = encryptedString.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 50;
            break;
         case 1:
            key = 73;
            break;
         case 2:
            key = 27;
            break;
         case 3:
            key = 64;
            break;
         default:
            key = 101;
         }

         chars[i] ^= key;
      }

      return new String(chars);
   }
}
