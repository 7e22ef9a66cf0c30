// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.uil.mcsftable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/** Shows dates in table cells, by default in the locale's medium format. */
public class UilMCSFTableDateRenderer extends DefaultTableCellRenderer
{
    private DateFormat format = DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.MEDIUM );

    /** Shows dates by a SimpleDateFormat pattern. */
    public void setCustomPattern( String pattern )
    {
        format = new SimpleDateFormat( pattern );
    }

    protected void setValue( Object value )
    {
        setText( value instanceof Date ? format.format( (Date) value ) : value == null ? "" : value.toString() );
    }
}
