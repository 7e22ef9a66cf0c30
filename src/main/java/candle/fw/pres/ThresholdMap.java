package candle.fw.pres;

import candle.kjr.util.Threshold;

import java.awt.Color;

/** The severities of situations by state number (the "-17003" of a situation) and by id. */
public final class ThresholdMap
{
    /**
     * Each state number and id appears once, in rising state order. Lookups return the first
     * match, so a repeated entry would hide the later one.
     */
    private static final Threshold[] THRESHOLDS = {
        new Threshold( "Unknown", 0, Color.lightGray, Color.black ),
        new Threshold( "Harmless", 10, new Color( 0, 153, 0 ), Color.white ),
        new Threshold( "Informational", 20, new Color( 51, 102, 204 ), Color.white ),
        new Threshold( "Warning", 60, Color.yellow, Color.black ),
        new Threshold( "Minor", 70, Color.orange, Color.black ),
        new Threshold( "Critical", 90, Color.red, Color.white ),
        new Threshold( "Fatal", 100, new Color( 102, 0, 0 ), Color.white ),
    };

    private ThresholdMap()
    {
    }

    /** The severity of the state number, or null. */
    public static Threshold getThreshold( int state )
    {
        // Exact match only: a state between entries, such as 50, gives null rather than the
        // nearest severity.
        for ( Threshold t : THRESHOLDS )
            if ( t.state() == state )
                return t;
        return null;
    }

    /** The severity of the id (for example "Critical"), or null. */
    public static Threshold getThresholdForID( String id )
    {
        // Case-sensitive, so "critical" gives null, as does a null id.
        for ( Threshold t : THRESHOLDS )
            if ( t.id().equals( id ) )
                return t;
        return null;
    }
}
