package candle.fw.pres.adapters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;

/**
 * A field for a date and time: an editable combo box whose text is the value in the field's format
 * (a SimpleDateFormat pattern); its popup offers the value set last.
 */
public class JCCalendarPopupAdapter extends JComboBox
{
    /**
     * Until setFormat is called, the field uses the locale's default pattern.
     */
    private SimpleDateFormat format = new SimpleDateFormat();

    public JCCalendarPopupAdapter()
    {
        setEditable( true );
    }

    public void setFormat( String pattern )
    {
        // The text already shown is not reformatted. getValue parses it with the new pattern.
        format = new SimpleDateFormat( pattern );
    }

    public void setValue( Date date )
    {
        String text = date == null ? "" : format.format( date );
        removeAllItems();
        addItem( text );
        // The editor's text is set as well, since the field shows the editor's text, not the
        // selected item.
        getEditor().setItem( text );
    }

    /** The date of the field's text, or null when it is no date in the format. */
    public Date getValue()
    {
        try
        {
            // Empty text throws ParseException and yields null. Trailing text after a date that
            // parses is ignored.
            return format.parse( String.valueOf( getEditor().getItem() ) );
        }
        catch ( ParseException e )
        {
            return null;
        }
    }
}
