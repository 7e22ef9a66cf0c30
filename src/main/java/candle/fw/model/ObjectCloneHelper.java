/*
 * Copies model objects to any depth: cloneDeep chooses a copy by the object's type, and
 * copyProperties sends each property value back through cloneDeep, so nested arrays and property
 * sets are all copied.
 */
package candle.fw.model;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/** Copies of model objects. */
public final class ObjectCloneHelper
{
    private ObjectCloneHelper()
    {
    }

    /**
     * A deep copy: arrays and property sets are copied with copies of their elements and values;
     * other objects (texts, numbers ...) are shared.
     */
    public static Object cloneDeep( Object object )
    {
        // Checked before Array so that a PBasedArray keeps its own properties as well as its
        // elements.
        if ( object instanceof PBasedArray )
        {
            PBasedArray source = (PBasedArray) object, copy = new PBasedArray();
            for ( Enumeration e = source.elements(); e.hasMoreElements(); )
                copy.add( cloneDeep( e.nextElement() ) );
            copyProperties( source, copy );
            return copy;
        }
        if ( object instanceof Array )
        {
            Array copy = new Array();
            for ( Enumeration e = ((Array) object).elements(); e.hasMoreElements(); )
                copy.add( cloneDeep( e.nextElement() ) );
            return copy;
        }
        // Only the exact class matches: a subclass of PropertySet goes on to the checks below or
        // is returned as it is.
        if ( object instanceof PropertySet && object.getClass() == PropertySet.class )
        {
            PropertySet copy = new PropertySet();
            copyProperties( (PropertySet) object, copy );
            return copy;
        }
        if ( object instanceof PBasedModel && !(object instanceof PBasedGraph) )
        {
            // Each property of the clone is then set again to a deep copy of the source's value.
            PBasedModel copy = (PBasedModel) ((PBasedModel) object).clone();
            copyProperties( (PBasedModel) object, copy );
            return copy;
        }
        // Null fails every instanceof test, so it comes back as null.
        return object;
    }

    private static void copyProperties( PBased source, MutablePBased copy )
    {
        for ( Enumeration names = source.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            copy.putProperty( name, cloneDeep( source.getProperty( name ) ) );
        }
    }
}
