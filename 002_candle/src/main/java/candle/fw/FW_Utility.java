package candle.fw;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/** Helpers shared by the whole client framework. */
public final class FW_Utility
{
    private FW_Utility()
    {
    }

    /**
     * A formatter of dates with their time, in the user's locale.
     * @param style the length of date and time, as DateFormat's styles: 0 full, 1 long, 2 medium, 3 short
     */
    public static SimpleDateFormat getDateFormatter( int style )
    {
        return (SimpleDateFormat) DateFormat.getDateTimeInstance( style, style );
    }
}
