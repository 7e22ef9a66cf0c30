/*
 * Wraps one target Class and answers the classification questions that ObjectConverter asks:
 * whether a class is assignable, primitive or reference, which scalar kind it is, and whether it
 * is an array. It also creates arrays of the target's component type. For each scalar kind, both
 * the primitive class and its wrapper match. Wrapper classes are loaded by name on first query and
 * cached in static fields shared by all instances.
 */
package com.melralix.server.applet2.js.bridge2;

import com.melralix.server.util.Checks;

import java.lang.reflect.Array;

class TypeInfo
{
    private final Class type;

    TypeInfo( Class type )
    {
        Checks.checkNotNull( type, decrypt( "" ) );
        this.type = type;

    }

    /**
     * Uses assignability rules: a Number target accepts Integer.class, but an int target accepts
     * only int.class, so boxed values for primitive targets go through conversion.
     */
    public boolean accepts( Class cls )
    {
        return this.type.isAssignableFrom( cls );
    }

    /**
     * Arrays, interfaces and wrapper classes all count as references; only primitive classes,
     * including void, do not.
     */
    public boolean isReference()
    {
        return !this.type.isPrimitive();
    }

    /**
     * Null until the first isString call, then reused by every instance; each per-kind cache below
     * works the same way.
     */
    static Class stringClass;

    /**
     * An identity comparison, so only the exact class matches; Object or CharSequence targets give
     * false even though they accept strings.
     */
    public boolean isString()
    {
        return this.type == ( stringClass != null ? stringClass : ( stringClass = TypeInfo
            .loadClass( decrypt( "" ) ) ) );
    }

    static Class byteClass;

    public boolean isByte()
    {
        // The primitive form is tested first, so byte.class never triggers the class load; the
        // other scalar checks follow the same pattern.
        return this.type == Byte.TYPE
            || this.type == ( byteClass != null ? byteClass : ( byteClass = TypeInfo.loadClass( decrypt( "" ) ) ) );
    }

    static Class shortClass;

    public boolean isShort()
    {
        return this.type == Short.TYPE
            || this.type == ( shortClass != null ? shortClass : ( shortClass = TypeInfo
                .loadClass( decrypt( "" ) ) ) );
    }

    static Class integerClass;

    public boolean isInteger()
    {
        return this.type == Integer.TYPE
            || this.type == ( integerClass != null ? integerClass : ( integerClass = TypeInfo
                .loadClass( decrypt( "" ) ) ) );
    }

    static Class longClass;

    public boolean isLong()
    {
        return this.type == Long.TYPE
            || this.type == ( longClass != null ? longClass : ( longClass = TypeInfo.loadClass( decrypt( "" ) ) ) );
    }

    static Class floatClass;

    public boolean isFloat()
    {
        return this.type == Float.TYPE
            || this.type == ( floatClass != null ? floatClass : ( floatClass = TypeInfo
                .loadClass( decrypt( "" ) ) ) );
    }

    static Class doubleClass;

    public boolean isDouble()
    {
        return this.type == Double.TYPE
            || this.type == ( doubleClass != null ? doubleClass : ( doubleClass = TypeInfo
                .loadClass( decrypt( "" ) ) ) );
    }

    static Class booleanClass;

    public boolean isBoolean()
    {
        return this.type == Boolean.TYPE
            || this.type == ( booleanClass != null ? booleanClass : ( booleanClass = TypeInfo
                .loadClass( decrypt( "" ) ) ) );
    }

    static Class characterClass;

    public boolean isCharacter()
    {
        return this.type == Character.TYPE
            || this.type == ( characterClass != null ? characterClass : ( characterClass = TypeInfo
                .loadClass( decrypt( "" ) ) ) );
    }

    public boolean isArray()
    {
        return this.type.isArray();
    }

    /**
     * Only meaningful for array targets: for an int[] target and length 3, this yields new int[3].
     * A negative length throws NegativeArraySizeException.
     */
    public Object newArray( int length )
    {
        return Array.newInstance( this.type.getComponentType(), length );
    }

    public String toString()
    {
        // This text appears in ObjectConverter's conversion error messages.
        return this.type.toString();
    }

    /**
     * A missing class surfaces as NoClassDefFoundError with the ClassNotFoundException as its
     * cause.
     */
    static Class loadClass( String string )
    {
        try
        {
            return Class.forName( string );
        }
        catch( ClassNotFoundException notFound)
        {
                try
                {
                    throw new NoClassDefFoundError().initCause( notFound );
                }
                catch( Throwable error)
                {
                    throw rethrow( error );
                }
        }
    }

    // XOR-decodes an embedded string literal
    private static String decrypt( String str )
    {
        // The key repeats every five characters by index, and the output keeps the input's length.
        char[] array = str.toCharArray();
        int arrayLenght = array.length;
        for ( int i = 0; i < arrayLenght; i++)
        {
            char c = array[i];
            int key;
            switch ( i % 5 )
            {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 88;
                    break;
                default:
                    key = 24;
            }
            array[i] = (char) ( c ^ key );
        }
        return new String( array );
    }

    /**
     * The unchecked cast lets any Throwable escape without a checked declaration; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable x ) throws T
    {
        throw (T) x;
    }
}
