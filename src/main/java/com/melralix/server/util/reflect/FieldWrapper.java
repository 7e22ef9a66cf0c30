/*
 * Wraps one Field so values can be read and written on given objects, turning reflection failures
 * into ReflectionException.
 */
package com.melralix.server.util.reflect;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.ObjectStringBuilder;

import java.lang.reflect.Field;

public class FieldWrapper {
    private final Field field;

    FieldWrapper(Field f) {
        field = f;
    }

    /**
     * object is ignored for static fields. For instance fields it must be an instance of the
     * declaring class, otherwise the IllegalArgumentException comes back wrapped.
     */
    public Object get(Object object) {
        try {
            return field.get(object);
        }
        catch(IllegalArgumentException e) {
            throw new ReflectionException(e);
        }
        catch(IllegalAccessException e) {
            throw new ReflectionException(e);
        }
    }

    public void set(Object object, Object value) {
        int i = MozillaBrowserCanvas.debugMode;
        try {
            field.set(object, value);
        }
        catch(IllegalArgumentException e) {
            throw new ReflectionException(e);
        }
        catch(IllegalAccessException e) {
            throw new ReflectionException(e);
        }
        if(MozillaBrowserCanvas.debugMode != 0) {
            i++;
            MozillaBrowserCanvas.debugMode = i;
        }
    }

    /**
     * Affects only this Field object, so call it before get or set when Java access checks would
     * otherwise refuse the access.
     */
    public void setAccessible(boolean flag) {
        field.setAccessible(flag);
    }

    /**
     * Returns a fresh accessor for the field's declared type, which can be passed back as a
     * descriptor to findMethod or findConstructor.
     */
    public ClassAccessor getType() {
        return new ClassAccessor(field.getType());
    }

    Field getWrappedField() {
        return field;
    }

    public String toString() {
        return (new ObjectStringBuilder(this)).append(field).finish();
    }
}
