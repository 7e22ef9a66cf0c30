/*
 * Holds one constructor found by ClassAccessor and creates instances from actual argument values,
 * rethrowing each reflection failure as ReflectionException.
 */
package com.melralix.server.util.reflect;

import com.melralix.server.util.ObjectStringBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ConstructorWrapper {
    private final Constructor constructor;

    ConstructorWrapper(Constructor ctor) {
        constructor = ctor;
    }

    /**
     * args are real values here, not type descriptors. An exception thrown by the constructor
     * itself arrives inside InvocationTargetException, so its original cause sits two getCause
     * levels down.
     */
    public Object invoke(Object args[]) {
        try {
            return constructor.newInstance(args);
        }
        catch(IllegalArgumentException e) {
            throw new ReflectionException(e);
        }
        catch(InstantiationException e) {
            throw new ReflectionException(e);
        }
        catch(IllegalAccessException e) {
            throw new ReflectionException(e);
        }
        catch(InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }

    Constructor getConstructor() {
        return constructor;
    }

    public String toString() {
        return (new ObjectStringBuilder(this)).append(constructor).finish();
    }
}
