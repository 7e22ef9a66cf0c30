/*
 * Holds one severity as four final fields that the constructor sets once and the accessors only
 * read back.
 */
package candle.kjr.util;

import java.awt.Color;

/** A severity a situation can raise (Critical, Warning ...): its id, state number and colors. */
public class Threshold
{
    private final String id;
    private final int state;
    private final Color background;
    private final Color foreground;

    public Threshold( String id, int state, Color background, Color foreground )
    {
        this.id = id;
        this.state = state;
        this.background = background;
        this.foreground = foreground;
    }

    public String id()
    {
        return id;
    }

    public int state()
    {
        return state;
    }

    public Color backgroundColor()
    {
        return background;
    }

    public Color foregroundColor()
    {
        return foreground;
    }

    /**
     * Only the id, so a list or combo box of thresholds shows their ids.
     */
    public String toString()
    {
        return id;
    }
}
