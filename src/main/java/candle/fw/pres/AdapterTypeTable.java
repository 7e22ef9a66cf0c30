package candle.fw.pres;

import java.util.HashMap;
import java.util.Map;

/** The types of view the client knows, by id; each view class registers its own. */
public final class AdapterTypeTable
{
    /**
     * Shared by every applet in the client; access goes through the synchronized methods.
     */
    private static final Map types = new HashMap();

    private AdapterTypeTable()
    {
    }

    public static synchronized void addAdapterType( AdapterType type )
    {
        // Registering an id again replaces the earlier type.
        types.put( type.getId(), type );
    }

    /** The type of the id, or null. */
    public static synchronized AdapterType getAdapterType( String id )
    {
        return (AdapterType) types.get( id );
    }
}
