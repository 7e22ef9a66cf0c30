// Stand-in for the portal server's catalog (part of the portal server stand-in, see PortalServer):
// the applications installed and the attribute groups of their data that formulas test.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.Array;

/**
 * APPLICATION op 0: the applications ("-1020" id, "-1022" name, "-1032" affinity; "CMS" is the
 * monitoring server's own). ATTRIBUTE op 0: the attributes (see candle.fw.model.Attribute) of the
 * table named by id, or of every table when id is empty, of the application whose affinity is
 * the qualifier (any when it is empty).
 */
final class CatalogRequests
{
    private static final String[][] APPLICATIONS = {
        { "CMS", "Monitoring Server", SituationRequests.CMS },
        { "lz", "Linux OS", SituationRequests.LINUX },
        { "nt", "Windows OS", SituationRequests.WINDOWS },
    };

    /** Table, its name shown, application affinity, then per attribute: name, name shown, type (1 number, 2 text), atomize. */
    private static final String[][] TABLES = {
        { "Linux_CPU", "Linux CPU", SituationRequests.LINUX,
          "System_Name", "System Name", "2", "N", "CPU_ID", "CPU ID", "1", "Y", "Busy_CPU", "Busy CPU (Percent)", "1", "N",
          "User_CPU", "User CPU (Percent)", "1", "N" },
        { "Linux_Disk", "Linux Disk", SituationRequests.LINUX,
          "Mount_Point", "Mount Point", "2", "Y", "Space_Used_Percent", "Space Used (Percent)", "1", "N" },
        { "NT_Processor", "Processor", SituationRequests.WINDOWS,
          "Server_Name", "Server Name", "2", "N", "Processor_Time", "Processor Time (Percent)", "1", "N" },
        { "NT_Memory", "Memory", SituationRequests.WINDOWS,
          "Server_Name", "Server Name", "2", "N", "Available_Bytes", "Available Bytes", "1", "N" },
    };

    private CatalogRequests()
    {
    }

    static Object execute( String type, String affinity, String table ) throws OperationException
    {
        Array answer = new Array();
        if ( type.equals( "APPLICATION" ) )
        {
            for ( String[] application : APPLICATIONS )
            {
                PropertySet row = new PropertySet();
                row.putProperty( "-1020", application[0] );
                row.putProperty( "-1022", application[1] );
                row.putProperty( "-1032", application[2] );
                answer.add( row );
            }
            return answer;
        }
        for ( String[] t : TABLES )
        {
            boolean ofApplication = affinity.length() == 0 || affinity.startsWith( SituationRequests.GLOBAL.substring( 0, 32 ) )
                    || t[2].substring( 0, 32 ).equals( affinity.substring( 0, Math.min( 32, affinity.length() ) ) );
            if ( !ofApplication || table.length() > 0 && !table.equals( t[0] ) )
                continue;
            for ( int i = 3; i < t.length; i += 4 )
            {
                PropertySet attribute = new PropertySet();
                attribute.putProperty( "-1020", t[0] + "." + t[i] );
                attribute.putProperty( "-1022", t[i + 1] );
                attribute.putProperty( "-16009", t[i + 1] );
                attribute.putProperty( "-16000", t[1] );
                attribute.putProperty( "-16002", t[0] );
                attribute.putProperty( "-1032", t[2] );
                attribute.putProperty( "-16011", Long.valueOf( t[i + 2] ) );
                attribute.putProperty( "-16016C", "The " + t[1] + " attributes of the " + t[0] + " table." );
                attribute.putProperty( "-3005", Integer.valueOf( 110 ) );
                attribute.putProperty( "ATOMIZE", Boolean.valueOf( t[i + 3].equals( "Y" ) ) );
                answer.add( attribute );
            }
        }
        return answer;
    }
}
