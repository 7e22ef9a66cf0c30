package candle.fw.model;

import java.util.Enumeration;

/** A model object of the client: a node of a navigator or view, an event, a managed system ... */
public class PBasedModel extends PropertySet implements Cloneable
{
    public PBasedModel()
    {
    }

    /** A model holding the properties of source. */
    public PBasedModel( PBased source )
    {
        for ( Enumeration names = source.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            putProperty( name, source.getProperty( name ) );
        }
    }

    /** A model of the same class with the same properties (the values are shared). */
    public Object clone()
    {
        try
        {
            PBasedModel copy = (PBasedModel) getClass().getDeclaredConstructor().newInstance();
            for ( Enumeration names = propertyNames(); names.hasMoreElements(); )
            {
                String name = (String) names.nextElement();
                copy.putProperty( name, getProperty( name ) );
            }
            return copy;
        }
        catch ( ReflectiveOperationException e )
        {
            throw new IllegalStateException( e );
        }
    }
}
