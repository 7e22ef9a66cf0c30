/*
 * Looks up the public constructors, methods and fields of one class by matching parameter-type
 * descriptors, and returns wrappers that do the actual call or access. Instances come from
 * Reflector or FieldWrapper.getType. Each lookup walks the array java.lang.reflect returns and
 * takes the first match. Failures come out as ReflectionException wrapping NoSuchMethodException,
 * NoSuchFieldException or SecurityException. A descriptor of an unsupported kind raises
 * IllegalArgumentException instead.
 */
package com.melralix.server.util.reflect;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.StringUtils;
import com.melralix.server.util.ObjectStringBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ClassAccessor {
    private final Class target;

    ClassAccessor(Class target) {
        this.target = target;
    }

    /**
     * Scans only public constructors and returns the first whose parameter types equal the
     * descriptors exactly. For example, args {"java.lang.String"} selects a (String) constructor
     * but not an (Object) one, and an empty array selects the no-argument constructor.
     */
    public ConstructorWrapper findConstructor(Object args[]) {
        Constructor constructors[] = target.getConstructors();
        for(int i = 0; i < constructors.length; i++) {
            Constructor ctor = constructors[i];
            Class paramTypes[] = ctor.getParameterTypes();
            if(matchesArgs(paramTypes, args)) {
                return new ConstructorWrapper(ctor);
            }
        }

        String message = (new StringBuffer(decode(""))).append(target).append(decode("")).append(decode("")).append(describeArgs(args)).append("").toString();
        throw new ReflectionException(new NoSuchMethodException(message));
    }

    /**
     * Searches public methods, including those inherited from superclasses and interfaces.
     */
    public MethodWrapper findMethod(String name, Object args[]) {
        return findMatchingMethod(name, args, target.getMethods(), decode(""));
    }

    /**
     * Searches every method declared on this class itself, private ones included, but none
     * inherited from superclasses.
     */
    public MethodWrapper findDeclaredMethod(String name, Object args[]) {
        return findMatchingMethod(name, args, target.getDeclaredMethods(), decode(""));
    }

    /**
     * methodType only feeds the failure message, which carries the class, the method name and the
     * described descriptors.
     */
    private MethodWrapper findMatchingMethod(String name, Object args[], Method methods[], String methodType) {
        for(int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if(matchesMethod(m, name, args)) {
                return new MethodWrapper(m);
            }
        }

        String message = (new StringBuffer(decode(""))).append(methodType).append(decode("")).append(target).append(decode("")).append(decode("")).append(name).append(decode("")).append(decode("")).append(describeArgs(args)).append("").toString();
        throw new ReflectionException(new NoSuchMethodException(message));
    }

    /**
     * getField finds public fields only, searching superclasses and interfaces as well; both
     * lookup failures are rethrown unchecked.
     */
    public FieldWrapper findField(String fieldName) {
        try {
            return new FieldWrapper(target.getField(fieldName));
        }
        catch(SecurityException x) {
            throw new ReflectionException(x);
        }
        catch(NoSuchFieldException x) {
            throw new ReflectionException(x);
        }
    }

    /**
     * Wraps each public field in the order the library returns them; a class with none yields an
     * empty array.
     */
    public FieldWrapper[] getFields() {
        int i = MozillaBrowserCanvas.debugMode;
        Field fields[] = target.getFields();
        FieldWrapper rv[] = new FieldWrapper[fields.length];
        for(int j = 0; j < fields.length; j++) {
            rv[j] = new FieldWrapper(fields[j]);
            if(i != 0) {
                MozillaBrowserCanvas.debugMode++;
            }
        }

        return rv;
    }

    public boolean isAssignableFrom(ClassAccessor ca) {
        return isAssignableFrom(ca.getWrappedClass());
    }

    /**
     * True when clazz is the target itself or a subclass or implementor of it, e.g. target Number
     * with clazz Integer.
     */
    public boolean isAssignableFrom(Class clazz) {
        return target.isAssignableFrom(clazz);
    }

    private String describeArgs(Object args[]) {
        String argList = StringUtils.join(decode(""), args);
        return (new StringBuffer("")).append(argList).append("").toString();
    }

    private boolean matchesMethod(Method m, String name, Object args[]) {
        if(!m.getName().equals(name))
            return false;
        Class paramTypes[] = m.getParameterTypes();
        if(!matchesArgs(paramTypes, args))
            return false;
        else
            return true;
    }

    /**
     * Counts are compared first, so a null args array throws NullPointerException here and an
     * empty one matches only zero-parameter signatures.
     */
    private boolean matchesArgs(Class paramTypes[], Object args[]) {
        if(paramTypes.length != args.length)
            return false;
        for(int i = 0; i < paramTypes.length; i++) {
            Class p = paramTypes[i];
            Object arg = args[i];
            if(!matchesArg(p, arg))
                return false;
        }

        return true;
    }

    // An argument may be given as a Class, a class name or a ClassAccessor.
    private boolean matchesArg(Class paramType, Object arg) {
        // Class and ClassAccessor descriptors need the exact Class. String descriptors are
        // compared with getName, so a nested class needs the Outer$Inner form, a primitive its
        // keyword such as int, and an array its descriptor form.
        if(arg instanceof Class)
            return paramType.equals(arg);
        if(arg instanceof String)
            return paramType.getName().equals(arg);
        if(arg instanceof ClassAccessor) {
            ClassAccessor ca = (ClassAccessor)arg;
            return paramType.equals(ca.target);
        } else {
            // Reached for any other kind of descriptor, including null, since null is an instance
            // of no type.
            throw new IllegalArgumentException((new StringBuffer(decode(""))).append(arg).append("").toString());
        }
    }

    Class getWrappedClass() {
        return target;
    }

    public String toString() {
        return (new ObjectStringBuilder(this)).append(target).finish();
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s)
    {
        // XORs each character with one of five keys chosen by its position modulo 5. Applying the
        // same call twice returns the input, and an empty string comes back empty.
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            int k = 0;
            switch(i % 5)
            {
            case 0:
                k = 36;
                break;

            case 1:
                k = 92;
                break;

            case 2:
                k = 121;
                break;

            case 3:
                k = 77;
                break;

            default:
                k = 98;
                break;
            }
            c ^= k;
            ac[i] = c;
        }

        return new String(ac);
    }
}
