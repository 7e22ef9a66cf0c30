package candle.fw.pres.dialogs;

import candle.fw.model.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds an event's notes: each note starts with a header (time and user) and the notes end with
 * an end tag, removed before a note is added and put back by prepareText.
 */
public final class AckEventNotesUtility
{
    static final String END_TAG = "\n---";

    private AckEventNotesUtility()
    {
    }

    public static String getNoteHeader()
    {
        // A new formatter is made on each call because SimpleDateFormat must not be shared between
        // threads. The leading newline starts each note on its own line.
        return "\n[" + new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( new Date() ) + " "
                + UserManager.getCurrentUser().getUserId() + "] ";
    }

    public static StringBuffer removeEndTag( StringBuffer notes )
    {
        int end = notes.lastIndexOf( END_TAG );
        // Only a tag at the very end is removed, so an earlier "\n---" inside a note stays. The
        // buffer passed in is changed and returned.
        if ( end >= 0 && end == notes.length() - END_TAG.length() )
            notes.setLength( end );
        return notes;
    }

    /** The notes trimmed, with the end tag. */
    public static StringBuffer prepareText( StringBuffer notes )
    {
        // This returns a new buffer and leaves the argument unchanged. For example, "\n[t u] hi "
        // becomes "[t u] hi\n---".
        return new StringBuffer( notes.toString().trim() ).append( END_TAG );
    }
}
