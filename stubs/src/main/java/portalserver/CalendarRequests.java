// Stand-in for the portal server's calendar catalog (part of the portal server stand-in, see
// PortalServer): the calendars (schedules) that situation overrides name, kept in memory while the
// client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedTable;

import com.objectspace.jgl.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * The calendar reports (REPORT requests, id the report's name): "zkfw.GetCalendarEntries" all
 * calendars, "zkfw.GetCalendarForId" the one of ID, as tables of the columns ID, LSTDATE,
 * LSTUSRPRF, TYPE, DATA, NAME, TEXT, INFO; "zkfw.InsertCalendar" and "zkfw.UpdateCalendarForId"
 * write one from the request's parameters of those names; "zkfw.InsertObjAccListEntry" registers
 * it with the monitoring servers (accepted).
 */
final class CalendarRequests
{
    private static final String[] COLUMNS = { "ID", "LSTDATE", "LSTUSRPRF", "TYPE", "DATA", "NAME", "TEXT", "INFO" };
    private static final List calendars = new ArrayList();

    static
    {
        calendars.add( new String[] { "CAL_PRIME", "1200101000000000", "SYSADMIN", "CRON", "* 8-17 * * 1-5", "PrimeShift",
                "Weekdays from 8:00 to 17:59", "" } );
        calendars.add( new String[] { "CAL_NIGHT", "1200101000000000", "SYSADMIN", "CRON", "* 0-7,18-23 * * *", "NightShift",
                "Every day before 8:00 and from 18:00", "" } );
        calendars.add( new String[] { "CAL_WEEKEND", "1200101000000000", "SYSADMIN", "CRON", "* * * * 0,6", "Weekend",
                "Saturdays and Sundays", "" } );
    }

    private CalendarRequests()
    {
    }

    static boolean serves( String id )
    {
        return id.startsWith( "zkfw." ) && (id.contains( "Calendar" ) || id.equals( "zkfw.InsertObjAccListEntry" ));
    }

    static Object execute( String report, PBased parms ) throws OperationException
    {
        String id = parms == null ? null : (String) parms.getProperty( "ID" );
        PBasedTable table = new PBasedTable( new Array( COLUMNS ) );
        if ( report.equals( "zkfw.GetCalendarEntries" ) || report.equals( "zkfw.GetCalendarForId" ) )
        {
            for ( Object c : calendars )
            {
                String[] calendar = (String[]) c;
                if ( report.equals( "zkfw.GetCalendarEntries" ) || calendar[0].equals( id ) )
                    table.add( new PBasedArray( calendar.clone() ) );
            }
            return table;
        }
        if ( report.equals( "zkfw.InsertCalendar" ) || report.equals( "zkfw.UpdateCalendarForId" ) )
        {
            String[] calendar = new String[COLUMNS.length];
            for ( int i = 0; i < COLUMNS.length; i++ )
                calendar[i] = String.valueOf( parms.getProperty( COLUMNS[i] ) );
            calendars.removeIf( c -> ((String[]) c)[0].equals( id ) );
            calendars.add( calendar );
            return null;
        }
        if ( report.equals( "zkfw.InsertObjAccListEntry" ) )
            return null;
        throw new OperationException( "No report " + report );
    }
}
