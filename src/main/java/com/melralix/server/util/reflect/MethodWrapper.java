/*
 * Holds one method found by ClassAccessor and invokes it on a target with argument values,
 * rethrowing reflection failures as ReflectionException.
 */
package com.melralix.server.util.reflect;

import com.melralix.server.util.ObjectStringBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodWrapper {
    private final Method method;

    MethodWrapper(Method method) {
        this.method = method;
    }

    /**
     * target is ignored for static methods and may then be null. Exceptions from the method body
     * arrive inside InvocationTargetException, which is wrapped again in ReflectionException.
     */
    public Object invoke(Object target, Object args[]) {
        try {
            return method.invoke(target, args);
        }
        catch(IllegalArgumentException e) {
            throw new ReflectionException(e);
        }
        catch(IllegalAccessException e) {
            throw new ReflectionException(e);
        }
        catch(InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Returns this, so a private method found by findDeclaredMethod can be unlocked and invoked in
     * one chain.
     */
    public MethodWrapper setAccessible(boolean flag) {
        method.setAccessible(flag);
        return this;
    }

    Method getMethod() {
        return method;
    }

    public String toString() {
        return (new ObjectStringBuilder(this)).append(method).finish();
    }
}
