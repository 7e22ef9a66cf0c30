/*
 * Converts script-side values into Java objects for declared target classes, either one value at a
 * time or as a whole parameter list. Each call first invokes release on the ThreadGate given at
 * construction, then builds a fresh converter, so nothing is cached between calls.
 */
package com.melralix.server.applet2.js.bridge2;

import com.melralix.server.applet2.js.bridge.ThreadGate;

public class ArgumentMarshaller
{
    private final ThreadGate session;

    public ArgumentMarshaller( ThreadGate session )
    {
        this.session = session;
    }

    public Object[] convertArray( Class[] clsArray, Object[] objects )
    {
        this.session.release();
        return new ConverterArray( clsArray ).convertAll( objects );
    }

    public Object convertValue( Class cls, Object obj )
    {
        this.session.release();
        return new ObjectConverter( cls ).convert( obj );
    }
}
