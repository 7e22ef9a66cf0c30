/*
 * Calls one fixed no-argument method on an object through the shared ReflectiveInvoker, and
 * returns null for a null object. loadClass and cachedClass support ReflectiveInvoker's lookup of
 * the target class on first use.
 */
package com.melralix.server.util;

public class ReflectionHelper {

    static Class cachedClass;

    public static Object invoke(Object pObject)
    {
        if(pObject == null)
            return null;
        return ReflectiveInvoker.getInstance().invoke(pObject);
    }

    static Class loadClass(String pClassName)
    {
        Class clazz;

        try
        {
            clazz = Class.forName(pClassName);
        }
        catch(ClassNotFoundException exception)
        {
            // Wraps the checked lookup failure in an unchecked error and keeps it as the cause.
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(exception));
        }
        return clazz;
    }
}
