/*
 * Finds a declared Field by reflection once and returns the cached result on every later call,
 * including a null result when the lookup fails. getField loads the class through loadClass and
 * tries one field name. On NoSuchFieldException it tries a second name on the class it already
 * cached. Any other Exception is swallowed and leaves the cache null.
 */
package com.melralix.server;

import java.lang.reflect.Field;

public class FieldLookup
{
   private static Field cachedField = null;
   private static boolean initialized = false;
   
   public static Field getField()
   {
      if (!initialized)
      {
         // Set before the lookup, so a failed attempt is never retried and later calls return the
         // cached null.
         initialized = true;
         try
         {
            // loadClass throws an Error, which the catch of Exception does not catch, so a missing
            // class escapes this first call; later calls return null.
            Class clazz = targetClass == null ? (targetClass = loadClass(decodeString(""))) : targetClass;
            try
            {
               cachedField = clazz.getDeclaredField(decodeString(""));
            } catch (NoSuchFieldException e)
            {
               cachedField = (targetClass == null ? (targetClass = loadClass(decodeString(""))) : targetClass).getDeclaredField(decodeString(""));
            }
         } catch (Exception e)
         {
         }
      }
      return cachedField;
   }
   
   /**
    * Cache for the loaded class, filled on first use and shared within the package.
    */
   static Class targetClass;
   
   // Reverses the XOR obfuscation applied to string literals
   private static String decodeString(String encodedString) {
	    char[] charArray = encodedString.toCharArray();
	    int length = charArray.length;

	    for (int i = 0; i < length; i++) {
	        int index = i;
	        char ch = charArray[ index ];
            int xorValue;
	        // Per-character XOR with five values cycled by index modulo 5; index 9 uses the
	        // index-4 value of 81.
	        switch (i % 5)
	        {
                case 0:
                	xorValue = 99;
                	break;
                case 1:
                	xorValue = 85;
                	break;
                case 2:
                    xorValue = 54;
                    break;
                case 3:
                    xorValue = 51;
                    break;
                default:
                	xorValue = 81;
	        }
	        charArray[ index ] = (char)(ch ^ xorValue);
	    }
	    return new String(charArray);
	}
   
   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
    * cause, so callers need no throws clause.
    */
   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      } catch (ClassNotFoundException e)
      {
         NoClassDefFoundError error = new NoClassDefFoundError();
         error.initCause(e);
         throw error;
      }
   }
}
