package candle.fw.model;

/** Receives the event tables a subscription brings. */
public interface EventObserverInterface
{
    /**
     * Called with each event table the subscription brings.
     */
    void dispatchEvents( PBasedTable events );

    /**
     * Asked with a table of events; answers whether this observer takes it.
     */
    boolean willProcess( PBasedTable events );
}
