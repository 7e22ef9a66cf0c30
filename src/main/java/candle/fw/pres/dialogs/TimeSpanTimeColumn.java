package candle.fw.pres.dialogs;

/** A time column a time span can be applied to: its name, and the name shown ("*DEFAULT" for the default column). */
public class TimeSpanTimeColumn
{
    private final String name;
    private String displayName;

    public TimeSpanTimeColumn( String name, String displayName )
    {
        this.name = name;
        this.displayName = displayName;
    }

    public String name()
    {
        return name;
    }

    public String displayName()
    {
        return displayName;
    }

    public void setDisplayName( String displayName )
    {
        this.displayName = displayName;
    }

    /**
     * toString returns the display name, so a Swing list or combo box holding columns shows it,
     * including after setDisplayName.
     */
    public String toString()
    {
        return displayName;
    }
}
