package candle.kjr.panel;

import java.util.HashMap;
import java.util.Map;

/** One item of a panel definition: its component type, its name and its options (name=value). */
public class CPanelTreeNode
{
    private final String type;
    private final String name;
    private final Map options;

    public CPanelTreeNode( String type, String name, Map options )
    {
        this.type = type;
        this.name = name;
        // The map is copied, so later changes to the caller's map do not show here.
        this.options = new HashMap( options );
    }

    public String getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    /** The option's value, or null. */
    public String getOption( String option )
    {
        return (String) options.get( option );
    }
}
