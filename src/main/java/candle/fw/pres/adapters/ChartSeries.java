package candle.fw.pres.adapters;

/** A series of a chart (an entry of the chart state's "-4220"): its name (the attribute) and label. */
public class ChartSeries
{
    private final String name;
    private final String label;

    /**
     * Both values are kept exactly as given, with no null or empty check.
     */
    public ChartSeries( String name, String label )
    {
        this.name = name;
        this.label = label;
    }

    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return label;
    }
}
