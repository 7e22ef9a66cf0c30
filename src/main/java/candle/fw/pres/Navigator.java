package candle.fw.pres;

import candle.fw.model.PBased;
import candle.fw.model.PropertySet;

/** The navigator views of the client. */
public final class Navigator
{
    private Navigator()
    {
    }

    /**
     * The definition of the navigator view of the id ("-1020" its id, "-5003" the topology it
     * navigates, which is named by the id), or null for none.
     */
    public static PBased locateNavigatorViewDef( String id )
    {
        if ( id == null )
            return null;
        // The definition is built from the id, not looked up, so every non-null id gets one.
        PropertySet definition = new PropertySet();
        definition.putProperty( "-1020", id );
        definition.putProperty( "-5003", id );
        return definition;
    }
}
