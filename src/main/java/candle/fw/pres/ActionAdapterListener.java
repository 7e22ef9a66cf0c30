package candle.fw.pres;

/** Receives the actions the user chooses. */
public interface ActionAdapterListener
{
    /**
     * Called once for each action the user chooses.
     */
    void actionPerformed( ActionAdapterEvent actionEvent );
}
