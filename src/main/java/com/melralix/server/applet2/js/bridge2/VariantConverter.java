/*
 * Converts Java values back into script-side Variants. Null and String map straight to their
 * Variant kinds, and boxed booleans, characters and numbers become primitive Variants. Objects
 * implementing VariantConvertible supply their own Variant, and anything else is wrapped by the
 * Scope given at construction. The declared Java type steers boxed values: when it is exactly a
 * wrapper class, they skip unboxing and are wrapped as objects. convertArguments applies toVariant
 * to each array element, using Object as the declared type.
 */
package com.melralix.server.applet2.js.bridge2;

import com.melralix.server.applet2.js.Scope;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.util.Checks;

public class VariantConverter
{
    /**
     * Every object-kind Variant built here wraps its value through this scope.
     */
    private final Scope context;

    public VariantConverter( Scope context )
    {
        Checks.checkNotNull( context, decrypt( "" ) );
        this.context = context;
    }

    /**
     * Strings always become string Variants, whatever the declared type. With declared int.class,
     * Integer 7 gives ofNumber(7.0); with declared Integer.class, it is wrapped as an object
     * instead. Numbers pass through doubleValue, so Long 9007199254740993 becomes
     * 9007199254740992.0.
     */
    public Variant toVariant( Class declared, Object object )
    {
        if ( object == null )
        {
            return Variant.nullValue();
        }
        if ( object instanceof String )
        {
            return Variant.ofString( ( (String) object ) );
        }
        if ( !VariantConverter.isWrapperType( declared ) )
        {
            if ( object instanceof Boolean )
            {
                return Variant.ofBoolean( ( (Boolean) object ).booleanValue() );
            }
            if ( object instanceof Character )
            {
                return Variant.ofChar( ( (Character) object ).charValue() );
            }
            if ( object instanceof Number )
            {
                return Variant.ofNumber( ( (Number) object ).doubleValue() );
            }
        }
        if ( ( object instanceof VariantConvertible ) )
        {
            return ( (VariantConvertible) object ).toVariant();
        }
        return Variant.ofObject( this.context.wrap( object ) );
    }

    /**
     * No type dispatch at all: strings, boxed values and VariantConvertible objects are all
     * wrapped as objects.
     */
    public Variant toVariant( Object object )
    {
        return Variant.ofObject( this.context.wrap( object ) );
    }

    /**
     * Holds the declared type that convertArguments passes; it is loaded by name once, then
     * reused.
     */
    static Class objectClass;

    /**
     * A null input gives an empty array. Because Object is not a wrapper class, boxed elements
     * become primitive Variants. When the shared interrupted flag is set, later slots stay null.
     */
    public Object[] convertArguments( Object[] objects )
    {
        if ( objects == null )
        {
            return new Object[0];
        }
        Object[] out = new Object[objects.length];
        for ( int i = 0; i < out.length; i++)
        {
            out[i] = toVariant(
                ( objectClass != null ) ? objectClass : ( objectClass = VariantConverter
                    .loadClass( decrypt( "" ) ) ), objects[i] );
            if ( ObjectConverter.interrupted )
            {
                break;
            }
        }
        return out;
    }

    /**
     * Matches by identity against the eight wrapper classes only; int.class, Number.class and
     * Object.class all give false.
     */
    private static boolean isWrapperType( Class cls )
    {
        return ( cls == ( VariantConverter.byteClass != null ? VariantConverter.byteClass : ( VariantConverter.byteClass = VariantConverter
            .loadClass( decrypt( "" ) ) ) ) ) ||
            ( cls == ( VariantConverter.shortClass != null ? VariantConverter.shortClass : ( VariantConverter.shortClass = VariantConverter
                .loadClass( decrypt( "" ) ) ) ) ) ||
            ( cls == ( VariantConverter.integerClass != null ? VariantConverter.integerClass : ( VariantConverter.integerClass = VariantConverter
                .loadClass( decrypt( "" ) ) ) ) ) ||
            ( cls == ( VariantConverter.longClass != null ? VariantConverter.longClass : ( VariantConverter.longClass = VariantConverter
                .loadClass( decrypt( "" ) ) ) ) ) ||
            ( cls == ( VariantConverter.floatClass != null ? VariantConverter.floatClass : ( VariantConverter.floatClass = VariantConverter
                .loadClass( decrypt( "" ) ) ) ) ) ||
            ( cls == ( VariantConverter.doubleClass != null ? VariantConverter.doubleClass : ( VariantConverter.doubleClass = VariantConverter
                .loadClass( decrypt( "" ) ) ) ) ) ||
            ( cls == ( VariantConverter.booleanClass != null ? VariantConverter.booleanClass : ( VariantConverter.booleanClass = VariantConverter
                .loadClass( decrypt( "" ) ) ) ) ) || (
            ( cls == ( VariantConverter.characterClass != null ? VariantConverter.characterClass : ( VariantConverter.characterClass = VariantConverter
                .loadClass( decrypt( "" ) ) ) ) ) );
    }

    /**
     * Lazily loaded wrapper classes used only by isWrapperType; each stays null until its
     * comparison first runs.
     */
    static Class integerClass;

    static Class longClass;

    static Class floatClass;

    static Class doubleClass;

    static Class booleanClass;

    static Class characterClass;

    static Class shortClass;

    static Class byteClass;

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
        // The key repeats every five characters by index, and applying the same keys twice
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
                    key = 98;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 93;
            }
            array[i] = (char) ( c ^ key );
        }
        return new String( array );
    }

    /**
     * The unchecked cast lets any Throwable escape undeclared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable x ) throws T
    {
        throw (T) x;
    }
}
