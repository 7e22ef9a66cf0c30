package candle.fw.pres.dialogs;

import candle.fw.model.PBased;
import candle.fw.model.PBasedEvent;
import candle.fw.pres.WindowAdapter;

/**
 * Shows in a dialog's status bar the progress that a situation's managed system lists report
 * while they are read: the situation's "PROGRESS_VALUE" (percent done) with "PROGRESS_TEXT".
 */
public final class AvailableMSListsPanelHelper
{
    /**
     * Not instantiable; only the static method is used.
     */
    private AvailableMSListsPanelHelper()
    {
    }

    /** Follows a change of the situation's property: only the progress properties are shown. */
    public static void handleProgress( PBasedEvent event, WindowAdapter dialog )
    {
        if ( !"PROGRESS_VALUE".equals( event.getProperty( "-15030" ) ) )
            return;
        PBased situation = event.getSource();
        Number done = (Number) situation.getProperty( "PROGRESS_VALUE" );
        // A null value or one of 100 or more removes the bar; otherwise 40 shows as 40 of 100 with
        // PROGRESS_TEXT, or an empty text. A value of 99.9 truncates to 99 and keeps the bar.
        if ( done == null || done.intValue() >= 100 )
            dialog.removeProgressBar();
        else
            dialog.setProgressBar( done.intValue(), 100, (String) situation.getProperty( "PROGRESS_TEXT", "" ) );
    }
}
