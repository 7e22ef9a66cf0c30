/*
 * Pairs one ObjectConverter with each declared parameter class and applies them position by
 * position to an argument array. The result is an array of converted values in the same order as
 * the input. An argument count that differs from the class count is rejected with
 * IllegalArgumentException before any value is converted.
 */
package com.melralix.server.applet2.js.bridge2;

import com.melralix.server.MozillaBrowserCanvas;

class ConverterArray
{
    /**
     * One converter per declared class, in declaration order; converters[i] handles argument i in
     * convertAll.
     */
    private final ObjectConverter[] converters;

    ConverterArray( Class[] classes )
    {
        boolean interrupted = ObjectConverter.interrupted;
        converters = new ObjectConverter[classes.length];
        for ( int i = 0; i < classes.length; i++)
        {
            converters[i] = new ObjectConverter( classes[i] );
            if ( interrupted )
            {
                break;
            }
        }
        if ( MozillaBrowserCanvas.debugMode != 0 )
        {
            ObjectConverter.interrupted = !interrupted;
        }
    }

    public Object[] convertAll( Object[] objects )
    {
        boolean interrupted = ObjectConverter.interrupted;
        // Counts must match exactly: for example, three declared classes with two arguments throws
        // before any conversion runs.
        if ( objects.length != converters.length )
        {
            throw new IllegalArgumentException( decrypt( "" ) );
        }
        // The output has the input's length, and each slot receives the result of converting the
        // argument at the same index.
        Object[] out = new Object[objects.length];
        for ( int i = 0; i < objects.length; i++)
        {
            out[i] = converters[i].convert( objects[i] );
            if ( interrupted )
            {
                MozillaBrowserCanvas.debugMode++;
                break;
            }
        }
        return out;
    }

    // XOR-decodes an embedded string literal
    private static String decrypt( String str )
    {
        // The key cycles with period five over the character index, and the output keeps the
        // input's length; XOR with the same key sequence undoes itself.
        char[] array = str.toCharArray();
        int arrayLenght = array.length;
        for ( int i = 0; i < arrayLenght; i++)
        {
            char c = array[i];
            int key;
            switch ( i % 5 )
            {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 12;
            }
            array[i] = (char) ( c ^ key );
        }
        return new String( array );
    }
}
