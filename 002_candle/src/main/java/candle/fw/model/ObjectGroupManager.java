package candle.fw.model;

import candle.fw.util.FailedOperationException;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/** The distributions of objects (situations) to managed systems, as the server keeps them. */
public final class ObjectGroupManager
{
    private ObjectGroupManager()
    {
    }

    /**
     * The managed systems the object of the type is distributed to, each a MANAGED_SYSTEM model
     * assigned directly (SITUATION request op 0 with "-2031" 3, answering their names).
     */
    public static Array getDistributionsForObject( String name, String type, Object filter, boolean knowsDistribution )
    {
        Array distribution = new Array();
        try
        {
            PBasedRequest request = RequestFactory.makeRequest( type, 0, "", name );
            request.putConstraint( "-2031", 3 );
            request.execute();
            Array names = (Array) request.getResult();
            for ( Enumeration e = names == null ? null : names.elements(); e != null && e.hasMoreElements(); )
            {
                PBasedModel member = new PBasedModel( e.nextElement(), "MANAGED_SYSTEM", "" );
                member.putProperty( "IS_DIRECT", Boolean.TRUE );
                member.putProperty( "IS_INDIRECT", Boolean.FALSE );
                distribution.add( member );
            }
        }
        catch ( PBasedException e )
        {
            throw new FailedOperationException( e.getMessage() );
        }
        return distribution;
    }
}
