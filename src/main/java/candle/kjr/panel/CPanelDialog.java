package candle.kjr.panel;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;

/**
 * A dialog that holds a panel built from a panel definition, and the producers of the component
 * types its panel uses besides the Swing classes.
 */
public class CPanelDialog extends JDialog
{
    private final Map producers = new HashMap();

    /** Registers the producer of the component type name. */
    public void add( CPanelComponentProducer producer, String name )
    {
        // Registering again under the same name replaces the earlier producer.
        producers.put( name, producer );
    }

    /** The producer of the component type, or null. */
    public CPanelComponentProducer getProducer( String name )
    {
        // Matched exactly, case included, against the first word of a definition line.
        return (CPanelComponentProducer) producers.get( name );
    }
}
