/*
 * Converts one value to the Java class given at construction, with help from TypeInfo to classify
 * that class. Integer, Double, Boolean and String values are returned unchanged when the target
 * accepts their class; otherwise they are coerced through a fixed order of type checks. Booleans
 * and null are turned into the numbers 1 or 0 and then reuse the numeric path. ForeignObject
 * values become the object itself, its string form, or a Java array, and ScriptableObject values
 * become their wrapped value or their description. Any other input ends in
 * IllegalArgumentException.
 */
package com.melralix.server.applet2.js.bridge2;

import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObject;

import java.lang.reflect.Array;

public class ObjectConverter
{
    /**
     * Numeric forms of false and true, fed to convertNumber so that booleans and null for
     * primitives reuse the numeric coercions.
     */
    private static final Integer INTEGER_FALSE = new Integer( 0 );

    private static final Integer INTEGER_TRUE = new Integer( 1 );

    private final TypeInfo type;

    public ObjectConverter( Class cls )
    {
        this.type = new TypeInfo( cls );
    }

    /**
     * The pass-through check runs first, so an Integer for a target of Object or Number comes back
     * unchanged; an Integer 5 for a long target is not assignable and becomes Long 5 through
     * convertNumber. Only Integer and Double count as numbers here, so a Long or Float input
     * reaches conversionError.
     */
    public Object convert( Object object )
    {
        if ( object == null )
        {
            return nullValue();
        }
        if ( type.accepts( object.getClass() ) &&
            ( ( ( object instanceof Integer ) || ( object instanceof Double ) ) ||
            ( object instanceof Boolean ) || ( object instanceof String ) ) )
        {
            return object;
        }
        if ( ( object instanceof Integer ) || ( object instanceof Double ) )
        {
            return convertNumber( (Number) object );
        }
        if ( object instanceof Boolean )
        {
            return convertBoolean( (Boolean) object );
        }
        if ( object instanceof String )
        {
            return convertString( (String) object );
        }
        if ( object instanceof ForeignObject )
        {
            return convertForeign( (ForeignObject) object );
        }
        if ( object instanceof ScriptableObject )
        {
            return convertScriptable( (ScriptableObject) object );
        }
        throw conversionError( object );
    }

    private Object nullValue()
    {
        if ( this.type.isReference() )
        {
            return null;
        }
        return convertNumber( INTEGER_FALSE );
    }

    /**
     * String is tested before the numeric widths. Narrowing truncates: Double 300.7 for a byte
     * target gives (byte) 300, which is 44, and 65 for a char target gives 'A'. A target matching
     * none of these kinds throws.
     */
    private Object convertNumber( Number number )
    {
        if ( this.type.isString() )
        {
            return number.toString();
        }
        if ( this.type.isByte() )
        {
            return new Byte( number.byteValue() );
        }
        if ( this.type.isShort() )
        {
            return new Short( number.shortValue() );
        }
        if ( this.type.isInteger() )
        {
            return new Integer( number.intValue() );
        }
        if ( this.type.isLong() )
        {
            return new Long( number.longValue() );
        }
        if ( this.type.isFloat() )
        {
            return new Float( number.floatValue() );
        }
        if ( this.type.isDouble() )
        {
            return new Double( number.doubleValue() );
        }
        if ( this.type.isCharacter() )
        {
            return new Character( (char) number.intValue() );
        }
        if ( this.type.isBoolean() )
        {
            return numberToBoolean( number );
        }
        throw conversionError( number );
    }

    /**
     * NaN, 0.0 and -0.0 give false, since -0.0 != 0.0 is false. Every other value, including
     * negatives and infinities, gives true.
     */
    private Boolean numberToBoolean( Number number )
    {
        double value = number.doubleValue();
        return Boolean.valueOf( !Double.isNaN( value ) && ( value != 0.0D ) );
    }

    private Object convertBoolean( Boolean boolVal )
    {
        if ( this.type.isBoolean() )
        {
            return boolVal;
        }
        if ( this.type.isString() )
        {
            return boolVal.toString();
        }
        return convertNumber( boolVal.booleanValue() ? INTEGER_TRUE : INTEGER_FALSE );
    }

    /**
     * Each parse uses valueOf, so malformed text throws NumberFormatException, a subclass of
     * IllegalArgumentException; for example, "1.5" for an int target throws. String-accepting
     * targets never get here because convert returns them first.
     */
    private Object convertString( String string )
    {
        if ( this.type.isByte() )
        {
            return Byte.valueOf( string );
        }
        if ( this.type.isShort() )
        {
            return Short.valueOf( string );
        }
        if ( this.type.isInteger() )
        {
            return Integer.valueOf( string );
        }
        if ( this.type.isLong() )
        {
            return Long.valueOf( string );
        }
        if ( this.type.isFloat() )
        {
            return Float.valueOf( string );
        }
        if ( this.type.isDouble() )
        {
            return Double.valueOf( string );
        }
        if ( this.type.isCharacter() )
        {
            return stringToCharacter( string );
        }
        if ( this.type.isBoolean() )
        {
            return stringToBoolean( string );
        }
        throw conversionError( string );
    }

    private Character stringToCharacter( String string )
    {
        return new Character( (char) Short.decode( string ).shortValue() );
    }

    private Boolean stringToBoolean( String string )
    {
        // Any non-empty string is true, so "false" converts to true; only "" gives false.
        return string.length() > 0;
    }

    /**
     * A class loaded by name on first use in convertForeign and reused afterwards by every
     * instance.
     */
    static Class foreignObjectClass;

    /**
     * The checks run in order: target accepts the loaded class, then target is exactly String,
     * then target is an array type.
     */
    private Object convertForeign( ForeignObject object )
    {
        if ( this.type.accepts( foreignObjectClass != null ? foreignObjectClass
            : ( foreignObjectClass = ObjectConverter
                .loadClass( decrypt( "" ) ) ) ) )
        {
            return object;
        }
        if ( this.type.isString() )
        {
            return object.toString();
        }
        if ( this.type.isArray() )
        {
            return toJavaArray( object );
        }
        throw conversionError( object );
    }

    /**
     * The length comes from getIntValue, and each getSlot(i) result is stored without conversion.
     * Array.set unwraps boxed values for primitive component types and throws
     * IllegalArgumentException on a mismatch. A negative length makes newArray throw.
     */
    private Object toJavaArray( ForeignObject object )
    {
        int length = object.getIntValue();
        Object array = this.type.newArray( length );
        for ( int i = 0; i < length; i++)
        {
            Array.set( array, i, object.getSlot( i ) );
            // When the shared interrupted flag is set, filling stops after the current element,
            // and later slots keep their default values.
            if ( ObjectConverter.interrupted )
            {
                break;
            }
        }
        return array;
    }

    private Object convertScriptable( ScriptableObject object )
    {
        // The value is unwrapped only when the target accepts the type the object reports; a
        // String target otherwise gets the describe text.
        if ( this.type.accepts( object.getType() ) )
        {
            return object.getValue();
        }
        if ( this.type.isString() )
        {
            return object.describe();
        }
        throw conversionError( object );
    }

    private IllegalArgumentException conversionError( Object object )
    {
        // The message joins the value's runtime class and the target TypeInfo's toString. This is
        // never reached with null, because convert handles null first.
        String message = decrypt( "" ) + object.getClass() + decrypt( "" ) + this.type;

        return new IllegalArgumentException( message );
    }

    /**
     * Shared by every converter and read by ConverterArray and VariantConverter; while true, their
     * element loops stop after the current item.
     */
    public static boolean interrupted;

    /**
     * A missing class surfaces as NoClassDefFoundError with the ClassNotFoundException as its
     * cause. rethrow throws it without a checked declaration.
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
                catch( Throwable t)
                {
                    throw rethrow( t );
                }
        }
    }

    // XOR-decodes an embedded string literal
    private static String decrypt( String str )
    {
        // The key repeats every five characters by index, and applying the same key sequence twice
        // restores the input.
        char[] array = str.toCharArray();
        int arrayLenght = array.length;
        for ( int i = 0; i < arrayLenght; i++)
        {
            char c = array[i];
            int key;
            switch ( i % 5 )
            {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 54;
            }
            array[i] = (char) ( c ^ key );
        }
        return new String( array );
    }

    /**
     * Because of erasure the cast to T is not checked, so any Throwable leaves unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(t); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable t ) throws T
    {
        throw (T) t;
    }
}
