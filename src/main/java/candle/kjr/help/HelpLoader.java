package candle.kjr.help;

/** Shows a document (a help topic or a page given by its URL) to the user. */
public interface HelpLoader
{
    /**
     * context is passed through as given; the loaders shown ignore it.
     */
    void loadTopic( String topic, Object context );
}
