package candle.kjr.panel;

/** Moves a panel's data in and out of its components. */
public interface CPanelHandler
{
    void setData( Object data );

    /**
     * Returns nothing; what becomes of the data is up to the handler.
     */
    void getData();
}
