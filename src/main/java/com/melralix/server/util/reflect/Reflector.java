/*
 * Entry point that turns a class name or Class into a ClassAccessor and forwards each lookup to
 * it. Nothing is cached: every call builds a fresh accessor and repeats the search.
 */
package com.melralix.server.util.reflect;

public class Reflector {
    public Reflector() {
    }

    public ClassAccessor forName(String className) {
        Class wrappedClass;
        try {
            // Class.forName loads and initializes the class using this class's loader; an unknown
            // name becomes ReflectionException.
            wrappedClass = Class.forName(className);
        }
        catch(ClassNotFoundException x) {
            throw new ReflectionException(x);
        }
        return new ClassAccessor(wrappedClass);
    }

    public ClassAccessor forClass(Class clazz) {
        return new ClassAccessor(clazz);
    }

    /**
     * Only finds the matching constructor; the caller must still call invoke on the returned
     * wrapper with argument values.
     */
    public ConstructorWrapper newInstance(String className, Object args[]) {
        ClassAccessor ca = forName(className);
        return ca.findConstructor(args);
    }

    public ConstructorWrapper newInstance(Class clazz, Object args[]) {
        ClassAccessor ca = forClass(clazz);
        return ca.findConstructor(args);
    }

    /**
     * Likewise returns the matching public method without calling it; invokeDeclaredMethod does
     * the same over declared methods.
     */
    public MethodWrapper invokeMethod(String className, String methodName, Object args[]) {
        ClassAccessor ca = forName(className);
        return ca.findMethod(methodName, args);
    }

    public MethodWrapper invokeMethod(Class clazz, String methodName, Object args[]) {
        ClassAccessor ca = forClass(clazz);
        return ca.findMethod(methodName, args);
    }

    public MethodWrapper invokeDeclaredMethod(String className, String methodName, Object args[]) {
        ClassAccessor ca = forName(className);
        return ca.findDeclaredMethod(methodName, args);
    }

    public MethodWrapper invokeDeclaredMethod(Class clazz, String methodName, Object args[]) {
        ClassAccessor ca = forClass(clazz);
        return ca.findDeclaredMethod(methodName, args);
    }

    /**
     * The field must be public, because lookup goes through ClassAccessor.findField.
     */
    public FieldWrapper getField(String className, String fieldName) {
        ClassAccessor ca = forName(className);
        return ca.findField(fieldName);
    }

    public FieldWrapper getField(Class clazz, String fieldName) {
        ClassAccessor ca = forClass(clazz);
        return ca.findField(fieldName);
    }
}
