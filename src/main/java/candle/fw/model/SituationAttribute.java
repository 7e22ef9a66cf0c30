package candle.fw.model;

/**
 * A situation offered as a condition of another situation's formula (an embedded situation): "-1020"
 * its name, "-16009" the name shown.
 */
public class SituationAttribute extends Attribute
{
    /** @param displayName the name shown, or null for the situation's name */
    public SituationAttribute( String situation, String displayName )
    {
        putProperty( "-1020", situation );
        // When no display name is given, the situation's own name is shown.
        putProperty( "-16009", displayName != null ? displayName : situation );
        putProperty( "-16011", Long.valueOf( 2 ) );
    }
}
