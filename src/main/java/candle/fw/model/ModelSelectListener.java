package candle.fw.model;

/** Told when a model is selected or opened in a view. */
public interface ModelSelectListener
{
    void modelSelected( ModelEvent event );

    /**
     * Told separately from modelSelected, when the model is opened.
     */
    void modelOpened( ModelEvent event );
}
