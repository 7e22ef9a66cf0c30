// Stand-in for the portal server's history collection configuration (part of the portal server
// stand-in, see PortalServer): the products, their attribute groups (tables) and how each is
// collected, kept in memory while the client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.Array;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HISTORY requests. Op 0 "-16800" answers the client's start lists: monitoring servers (-16801),
 * products (-16802) with their properties (-16802a), the first product's tables (-16803) and the
 * server version (-16819). Op 0 "-16807" answers a product's (-16805) tables. Op 1 "-16807"
 * configures tables (-16803) with a collection interval in minutes (-16810), location (-16809),
 * warehouse interval (-16811: 1 hour, 2 day, else seconds, 0 off), summarization (-16821) and
 * pruning (-16824); "-16813" unconfigures them; "-16814" and "-16815" start and stop their
 * collection on a monitoring server (-16804).
 * <p>
 * A table answers its name (-16816), display name (-16820), table name (-16808), whether it is a
 * default group (-16817), the servers collecting it (-16801, absent when none), and its interval
 * (-16810, "-16812" when unconfigured); a configured table also its location, its warehouse interval
 * as a multiple of the collection interval (-16811, "-16812" when off), summarization and pruning.
 */
final class HistoryRequests
{
    private static final String OFF = "-16812";
    private static final String[] SERVERS = { "HUB_TEMS", "REMOTE_TEMS" };

    /** Products: name, code, full code, warehouse enabled, then per table: name, display name, default. */
    private static final String[][] PRODUCTS = {
        { "Linux OS", "lz", "klz", "true",
          "Linux_CPU", "Linux CPU", "Y", "Linux_Disk", "Linux Disk", "Y",
          "Linux_Network", "Linux Network", "N", "Linux_Process", "Linux Process", "N" },
        { "Windows OS", "nt", "knt", "false",
          "NT_Processor", "Processor", "Y", "NT_Memory", "Memory", "Y", "NT_Logical_Disk", "Logical Disk", "N" },
    };

    private static final Map products = new LinkedHashMap();

    static
    {
        for ( String[] product : PRODUCTS )
        {
            List tables = new ArrayList();
            for ( int i = 4; i < product.length; i += 3 )
            {
                PropertySet table = new PropertySet();
                table.putProperty( "-16816", product[i] );
                table.putProperty( "-16808", product[i] );
                table.putProperty( "-16820", product[i + 1] );
                table.putProperty( "-16817", product[i + 2] );
                table.putProperty( "-16810", OFF );
                tables.add( table );
            }
            products.put( product[0], tables );
        }
    }

    private HistoryRequests()
    {
    }

    static Object execute( int op, String qualifier, PBased parms ) throws OperationException
    {
        PropertySet answer = new PropertySet();
        if ( op == 0 && qualifier.equals( "-16800" ) )
        {
            Array names = new Array();
            Array properties = new Array();
            for ( String[] product : PRODUCTS )
            {
                names.add( product[0] );
                PropertySet property = new PropertySet();
                property.putProperty( "-16805", product[0] );
                property.putProperty( "-16805a", product[1] );
                property.putProperty( "-16805b", product[2] );
                property.putProperty( "-16839", product[3] );
                properties.add( property );
            }
            answer.putProperty( "-16801", new Array( SERVERS ) );
            answer.putProperty( "-16802", names );
            answer.putProperty( "-16802a", properties );
            answer.putProperty( "-16803", copy( tablesOf( PRODUCTS[0][0] ) ) );
            answer.putProperty( "-16819", "1.0.1" );
            return answer;
        }
        List tables = tablesOf( (String) parms.getProperty( "-16805" ) );
        if ( op == 0 && qualifier.equals( "-16807" ) )
        {
            answer.putProperty( "-16803", copy( tables ) );
            return answer;
        }
        if ( op != 1 || !(qualifier.equals( "-16807" ) || qualifier.equals( "-16813" )
                || qualifier.equals( "-16814" ) || qualifier.equals( "-16815" )) )
        {
            throw new OperationException( "HISTORY operation " + op + " on " + qualifier + " is not served" );
        }
        Array names = (Array) parms.getProperty( "-16803" );
        for ( Object t : tables )
        {
            PropertySet table = (PropertySet) t;
            if ( names.contains( table.getProperty( "-16816" ) ) )
            {
                change( table, qualifier, parms );
            }
        }
        return null;
    }

    private static void change( PropertySet table, String qualifier, PBased parms )
    {
        boolean configured = !OFF.equals( table.getProperty( "-16810" ) );
        Array servers = (Array) table.getProperty( "-16801" );
        String server = (String) parms.getProperty( "-16804" );
        if ( qualifier.equals( "-16807" ) )
        {
            int interval = ((Number) parms.getProperty( "-16810" )).intValue();
            int warehouse = ((Number) parms.getProperty( "-16811" )).intValue();
            int minutes = warehouse == 1 ? 60 : warehouse == 2 ? 1440 : warehouse / 60;
            table.putProperty( "-16810", String.valueOf( interval ) );
            table.putProperty( "-16809", parms.getProperty( "-16809" ) );
            table.putProperty( "-16811", minutes == 0 ? OFF : String.valueOf( minutes / interval ) );
            table.putProperty( "-16821", parms.getProperty( "-16821" ) );
            table.putProperty( "-16824", parms.getProperty( "-16824" ) );
        }
        else if ( qualifier.equals( "-16813" ) )
        {
            for ( String name : new String[] { "-16801", "-16809", "-16811", "-16821", "-16824" } )
            {
                table.putProperty( name, null );
            }
            table.putProperty( "-16810", OFF );
        }
        else if ( qualifier.equals( "-16814" ) && configured )
        {
            Array running = servers == null ? new Array() : servers;
            if ( !running.contains( server ) )
            {
                running.add( server );
            }
            table.putProperty( "-16801", running );
        }
        else if ( qualifier.equals( "-16815" ) && servers != null )
        {
            Array running = new Array();
            for ( Enumeration e = servers.elements(); e.hasMoreElements(); )
            {
                Object name = e.nextElement();
                if ( !name.equals( server ) )
                {
                    running.add( name );
                }
            }
            table.putProperty( "-16801", running.size() == 0 ? null : running );
        }
    }

    private static List tablesOf( String product ) throws OperationException
    {
        List tables = (List) products.get( product );
        if ( tables == null )
        {
            throw new OperationException( "No product " + product );
        }
        return tables;
    }

    /** The tables as the client gets them: copies it cannot change the server's state through. */
    private static Array copy( List tables )
    {
        Array rows = new Array();
        for ( Object t : tables )
        {
            PropertySet table = (PropertySet) t;
            PropertySet row = new PropertySet();
            for ( Enumeration names = table.propertyNames(); names.hasMoreElements(); )
            {
                String name = (String) names.nextElement();
                Object value = table.getProperty( name );
                row.putProperty( name, value instanceof Array ? new Array( (Array) value ) : value );
            }
            rows.add( row );
        }
        return rows;
    }
}
