package candle.fw.model;

/** A situation event as a node of a navigator: text is the event's display item (atomize value). */
public class MappedEvent extends PBasedModel
{
    /**
     * Starts empty, not null, until the event's display item is set.
     */
    public String text = "";
}
