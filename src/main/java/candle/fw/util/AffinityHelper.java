package candle.fw.util;

import candle.fw.model.PBased;
import candle.fw.model.PBasedRequest;
import candle.fw.model.RequestFactory;
import candle.fw.resources.KfwBundle;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.util.Enumeration;

/**
 * The applications (monitored products) installed at the server: read once (APPLICATION request,
 * op 0: rows of "-1020" id, "-1022" name, "-1032" affinity) and defined by name for Affinity.
 * The monitoring server's own application has the id "CMS".
 */
public final class AffinityHelper
{
    private static Array applications = null;

    private AffinityHelper()
    {
    }

    /**
     * The applications are read once and cached. A failed read throws FailedOperationException and
     * caches nothing, so the next call reads again.
     */
    private static synchronized Array applications()
    {
        if ( applications == null )
        {
            Array read = new Array();
            try
            {
                PBasedRequest request = RequestFactory.makeRequest( "APPLICATION", 0, "", "" );
                request.execute();
                read = (Array) request.getResult();
            }
            catch ( Exception e )
            {
                throw new FailedOperationException( e.toString() );
            }
            // The global affinity is defined as "*", with the all-applications text, before the
            // installed applications.
            Affinity.defineApplication( Affinity.globalAffinity().toString(), "*", KfwBundle.getBundle().getString( "ALL_APPLICATIONS" ) );
            for ( Enumeration e = read.elements(); e.hasMoreElements(); )
            {
                PBased application = (PBased) e.nextElement();
                Affinity.defineApplication( (String) application.getProperty( "-1032" ), (String) application.getProperty( "-1020" ),
                        (String) application.getProperty( "-1022" ) );
            }
            // The list is cached only after every application is defined.
            applications = read;
        }
        return applications;
    }

    /** The installed applications other than the monitoring server, as (name, affinity string). */
    public static Array getInstalledApplicationMap()
    {
        Array map = new Array();
        for ( Enumeration e = applications().elements(); e.hasMoreElements(); )
        {
            PBased application = (PBased) e.nextElement();
            // "CMS" is left out. Each pair holds the name first and the affinity string second.
            if ( !"CMS".equals( application.getProperty( "-1020" ) ) )
                map.add( new Pair( application.getProperty( "-1022" ), application.getProperty( "-1032" ) ) );
        }
        return map;
    }

    /** The affinity of the monitoring server's own application. */
    public static Affinity getCMSAffinity()
    {
        for ( Enumeration e = applications().elements(); e.hasMoreElements(); )
        {
            PBased application = (PBased) e.nextElement();
            if ( "CMS".equals( application.getProperty( "-1020" ) ) )
                return new Affinity( (String) application.getProperty( "-1032" ) );
        }
        // Throws when no application has the id "CMS".
        throw new FailedOperationException( "No monitoring server application" );
    }
}
