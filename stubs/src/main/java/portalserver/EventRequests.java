// Stand-in for the portal server's situation events (part of the portal server stand-in, see
// PortalServer): the open events, kept in memory while the client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTable;

import com.objectspace.jgl.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * REPORT "EVENTS" answers the open events (status other than "N") with the KFWTSIT.EA_* columns.
 * EVENTRESULTI op 1 changes an event (found by ISITSTSH.SITNAME, ORIGINNODE and ATOMIZE): its
 * status (ISITSTSH.DELTASTAT), owner (-16554) and notes (-16550); each EVENT subscription is then
 * handed a table of the changed event.
 */
final class EventRequests
{
    private static final String[] COLUMNS = { "KFWTSIT.EA_SITNAME", "KFWTSIT.EA_NODE", "KFWTSIT.EA_ORIGINNODE",
        "KFWTSIT.EA_ATOMIZE", "KFWTSIT.EA_DELTASTAT", "KFWTSIT.EA_TYPE", "KFWTSIT.EA_GBLTMSTMP", "KFWTSIT.EA_LCLTMSTMP",
        "KFWTSIT.EA_OWNER", "KFWTSIT.EA_NOTES" };
    private static final List events = new ArrayList();
    private static final List subscriptions = new ArrayList();

    static
    {
        Object[][] initial = {
            { "Linux_High_CPU", "REMOTE_TEMS", "lnx1:LZ", "", "Y", 1 },
            { "Linux_Disk_Full", "REMOTE_TEMS", "lnx1:LZ", "/var", "Y", 1 },
            { "DB_Log_Full", "HUB_TEMS", "db1:UD", "LOG1", "P", 1 },
            { "NT_Service_Down", "HUB_TEMS", "win1:NT", "Spooler", "Y", 0 },
        };
        for ( Object[] event : initial )
        {
            events.add( new Object[] { event[0], event[1], event[2], event[3], event[4], Integer.valueOf( (Integer) event[5] ),
                "1250101120000000", "1250101120000000", "", "" } );
        }
    }

    private EventRequests()
    {
    }

    static void subscribe( PBasedRequest request )
    {
        subscriptions.add( request );
    }

    static Object execute( String type, PBased parms ) throws OperationException
    {
        if ( type.equals( "REPORT" ) )
        {
            PBasedTable table = table();
            for ( Object event : events )
            {
                if ( !"N".equals( ((Object[]) event)[4] ) )
                    table.add( new PBasedArray( ((Object[]) event).clone() ) );
            }
            return table;
        }
        for ( Object e : events )
        {
            Object[] event = (Object[]) e;
            if ( event[0].equals( parms.getProperty( "ISITSTSH.SITNAME" ) ) && event[2].equals( parms.getProperty( "ISITSTSH.ORIGINNODE" ) )
                    && event[3].equals( parms.getProperty( "ISITSTSH.ATOMIZE" ) ) )
            {
                event[4] = parms.getProperty( "ISITSTSH.DELTASTAT" );
                event[8] = parms.getProperty( "-16554" ) == null ? event[8] : parms.getProperty( "-16554" );
                event[9] = parms.getProperty( "-16550" ) == null ? event[9] : parms.getProperty( "-16550" );
                PBasedTable changed = table();
                changed.add( new PBasedArray( event.clone() ) );
                for ( Object subscription : new ArrayList( subscriptions ) )
                    ((PBasedRequest) subscription).completed( changed );
                return null;
            }
        }
        throw new OperationException( "No event " + parms.getProperty( "ISITSTSH.SITNAME" ) + " on " + parms.getProperty( "ISITSTSH.ORIGINNODE" ) );
    }

    private static PBasedTable table()
    {
        PBasedTable table = new PBasedTable( new Array( COLUMNS ) );
        table.putProperty( "-1021", "EVENT" );
        return table;
    }
}
