package candle.fw.model;

/** Told how many event batches an event observer holds queued. */
public interface EventHandler
{
    /**
     * Number of tables still queued; draining reports 0.
     */
    void eventQueueUpdated( int queueDepth );
}
