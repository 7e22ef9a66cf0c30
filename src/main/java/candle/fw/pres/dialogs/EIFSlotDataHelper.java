package candle.fw.pres.dialogs;

import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.util.FailedOperationException;

/**
 * The mappings of a situation's event slots (EIF) to its attributes, kept by the server per
 * situation (SITUATION requests with the qualifier "EIFSLOT": op 0 reads, 1 writes, 2 removes).
 */
public final class EIFSlotDataHelper
{
    private EIFSlotDataHelper()
    {
    }

    /**
     * Only writes carry a property set; reads and removes send none. Any failure surfaces as
     * FailedOperationException holding just the text of the cause.
     */
    private static Object send( int op, String situation, PropertySet slots )
    {
        try
        {
            PBasedRequest request = RequestFactory.makeRequest( "SITUATION", op, "EIFSLOT", situation );
            if ( slots != null )
                request.setObject( slots );
            request.execute();
            return request.getResult();
        }
        catch ( Exception e )
        {
            throw new FailedOperationException( e.toString() );
        }
    }

    /** The slot mapping of the situation: slot name to attribute (empty when it has none). */
    public static PropertySet getMapping( String situation )
    {
        PropertySet slots = (PropertySet) send( 0, situation, null );
        // A null result becomes an empty set, so callers can test isEmpty without a null check.
        return slots == null ? new PropertySet() : slots;
    }

    public static void putMapping( String situation, PropertySet slots )
    {
        send( 1, situation, slots );
    }

    /** Gives the situation made as a copy of another the other's mapping. */
    public static void createAnother( String from, String to )
    {
        PropertySet slots = getMapping( from );
        // An empty source mapping writes nothing, so the target is left as it was.
        if ( !slots.isEmpty() )
            putMapping( to, slots );
    }

    public static void deleteMappingForSituation( String situation )
    {
        send( 2, situation, null );
    }
}
