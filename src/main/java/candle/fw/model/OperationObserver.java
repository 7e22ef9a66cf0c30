package candle.fw.model;

/** Told how an operation (a request the server answers later, such as an event subscription) ends. */
public interface OperationObserver
{
    /**
     * PBasedRequest calls this for each result a subscription receives.
     */
    void operationCompleted( Operation operation );

    void operationCanceled( Operation operation );

    void operationFailed( Operation operation );

    /** The operation is still alive. */
    void operationStatus( Operation operation );
}
