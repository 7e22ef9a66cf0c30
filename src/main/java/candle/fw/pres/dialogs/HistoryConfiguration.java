/*
 * Fetches the history setup data from the server, stores it in a shared panel data pool and then
 * opens the configuration dialog on the Swing event thread. initAppletWorkplace sends the HISTORY
 * init request, records the server version and loads the CMS, product and table lists into the
 * static pool, then notifies objLock. start waits on that same lock, so the dialog is normally
 * built after the pool has been filled or the init attempt has failed. authorize admits a user
 * only if the superclass check passes and the user holds the history configure permission. The
 * public static helpers share the static HCServerVersion and pool state.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.Authorizer;
import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedException;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.model.RequestNotSupportedException;
import candle.fw.model.User;
import candle.fw.pres.CMWApplet;
import candle.fw.pres.CNPClientMgr;
import candle.fw.pres.StatusReporter;
import candle.fw.pres.adapters.FrameAdapter;
import candle.fw.util.CNPAppContext;
import candle.fw.util.FailedOperationException;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Sequence;

import java.awt.Container;
import java.net.ConnectException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

/**
 * Also serves as its own Authorizer: the superclass check runs first, then a permission test on
 * the user.
 */
public class HistoryConfiguration
        extends CMWApplet
        implements Authorizer
{

    private static final String IBMCopyright =
            FW_Globals.IBMCopyright;

    /**
     * Trace unit for the applet's own methods; unit2 below names the Runnable that presents the
     * dialog, so that Runnable's trace entries appear under a separate unit name.
     */
    static Unit unit = null;
    static
    {
       unit = new Unit("HistoryConfiguration", "candle.fw.pres", "1.8");
    }

    static Unit unit2 = null;
    static
    {
       unit2 = new Unit("HistoryConfiguration.PresentDialog", "candle.fw.pres", "1.8");
    }

    // History tag
    public static final String HISTORY = "HISTORY";

    public static final String HISTORY_STH_UNLIMITED      = "-1";

    // "commands" supported
    public static final String HISTORY_INIT_CLIENT        = "-16800";
    /**
     * These negative numeric strings serve both as the request qualifier (HISTORY_INIT_CLIENT) and
     * as property keys read from the returned PBased objects.
     */
    public static final String HISTORY_CMS_LIST           = "-16801";
    public static final String HISTORY_PRODUCT_LIST       = "-16802";
    public static final String HISTORY_PRODUCT_PROPERTIES = "-16802a";
    public static final String HISTORY_TABLE_LIST         = "-16803";
    public static final String HISTORY_CMS_NAME           = "-16804";
    public static final String HISTORY_PRODUCT_NAME       = "-16805";
    public static final String HISTORY_PRODUCT_CODE       = "-16805a";
    public static final String HISTORY_PRODUCT_CODE_FULL  = "-16805b";
    public static final String HISTORY_PRODUCT_CONFIGURATION = "-16807";
    public static final String HISTORY_TABLE_NAME         = "-16808";
    public static final String HISTORY_COLLECTION_LOCATION = "-16809";
    public static final String HISTORY_COLLECTION_INTERVAL = "-16810";
    public static final String HISTORY_WH_INTERVAL         = "-16811";
    public static final String HISTORY_OFF                 = "-16812";
    public static final String HISTORY_PRODUCT_UNCONFIGURATION = "-16813";
    public static final String HISTORY_START_COLLECTION    = "-16814";
    public static final String HISTORY_STOP_COLLECTION     = "-16815";
    public static final String HISTORY_OBJECT_NAME         = "-16816";
    public static final String HISTORY_TABLE_DEFAULT       = "-16817";
    public static final String HISTORY_STH_MAX             = "-16818";
    public static final String HISTORY_SERVER_VERSION      = "-16819";
    public static final String HISTORY_OBJECT_DISPLAY_NAME = "-16820";
    public static final String HISTORY_AGGREGATION_LIST    = "-16821";
    public static final String HISTORY_AGGREGATION_ON      = "-16822";
    public static final String HISTORY_AGGREGATION_OFF     = "-16823";
    public static final String HISTORY_PRUNING_LIST        = "-16824";
    public static final String HISTORY_PRUNING_TYPE        = "-16825";
    public static final String HISTORY_PRUNING_INTERVAL    = "-16826";
    public static final String HISTORY_PRUNING_UNIT        = "-16827";
    public static final String HISTORY_PRUNING_YEARS       = "-16834";
    public static final String HISTORY_PRUNING_MONTHS      = "-16835";
    public static final String HISTORY_PRUNING_DAYS        = "-16836";
    public static final String HISTORY_PRUNING_ON          = "-16837";
    public static final String HISTORY_PRUNING_OFF         = "-16838";
    public static final String HISTORY_WH_ENABLED          = "-16839";

    // values defined
    public static final String HISTORY_LOC_CMS             = "CMS";
    public static final String HISTORY_LOC_IRA             = "IRA";

    // CNP version with which v1.0.1 history configuration (STH configuration) is supported.
    public static final String HISTORY_STH_OPTION   = "1.0.1";

    /**
     * Counts constructed instances whose runtime class name contains "HistoryConfiguration";
     * cleanupStatic resets it to zero.
     */
    private static int histcnfgAppletCount = 0;

    /**
     * Server version consulted by serverSupports; setHCServerVersion overwrites it from the init
     * reply and falls back to "1.0.0" when the reply carries none.
     */
    private static String HCServerVersion   = new String("1.0.0");
    /**
     * Static, so the pool built by the latest initAppletWorkplace call is the one that the next
     * start call hands to the dialog.
     */
    private static PBasedPanelDataPool thePool = null;
    /**
     * Monitor linking initAppletWorkplace, which calls notify, with start, which calls wait.
     */
    private static Object objLock =  new Object();


    //Constructor
    public HistoryConfiguration()
    {
        super();
        // Substring match on the runtime class name, so a subclass whose name contains this text
        // is counted as well, while a differently named subclass is not.
        if(this.getClass().getName().indexOf("HistoryConfiguration") >= 0)
            ++histcnfgAppletCount;

        Function f = null;
        // A trace entry is taken outside the browser, or once more than one applet has been
        // constructed; it is exited here only in the non-browser case.
        if ( !browserClient || appletConstructionCount > 1 )
        {
           f = unit.entry(entryOf.Public,"HistoryConfiguration()");
        }
        if(!browserClient)
            f.exit();
    }


    /*************************************************************************/
    // Overrides of java.applet.Applet methods...
    /*************************************************************************/
    public void init()
    {
        super.init();
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"init()");
        if (f.isTracing(classOf.Detail))
        {
            f.print("HistoryConfiguration.init " + appletID);
        }
        getAppContext().setConfirmTerminate(false);
        f.exit();
    }

    public void start()
    {
        super.start();
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"start()");
        if (f.isTracing(classOf.Detail))
        {
            f.print("HistoryConfiguration.start " + appletID);
        }

        // start must already be waiting when initAppletWorkplace calls notify, because a notify
        // that arrives with no thread waiting is not remembered.
        synchronized ( objLock )
        {
            try
            {
               objLock.wait();
            }
            catch( InterruptedException x )
            {
               // An interrupt ends the wait early; the method then carries on with whatever
               // thePool holds, which may be null or only partly filled.
               if (f.isTracing(classOf.Error))
               { f.print ("Exception:  HistoryConfiguration lock wait exception: "+
                       x.toString()); }
            }

            // Copied into a final local so the anonymous Runnable can read it; the Runnable keeps
            // this pool even if thePool is replaced later.
            final PBasedPanelDataPool dataPool = thePool;

            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    candle.kjr.trace.Function f = null;
                    f = unit2.entry(entryOf.Public,"run()");

                    try
                    {

                        // The root of this applet's component tree becomes the dialog's parent.
                        Container container = (Container)
                                SwingUtilities.getRoot( HistoryConfiguration.this );
                        HistoryConfigurationDialog dialog =
                                new HistoryConfigurationDialog(container, null,
                                HistoryConfiguration.this.getAppContext(), dataPool );

                        dialog.setVisible( true );
                    }
                    catch (Exception e)
                    {
                        if (f.isTracing(classOf.Error))
                        { f.print ("EXCEPTION: Unable to display History Configuration Dialog: "+
                                e.toString()); }
                    }
                    finally
                    {
                        // Runs whether or not the dialog could be shown; when the searchable URL
                        // is null or empty, the applet's CNP window is detached through
                        // CNPClientMgr.
                        String url = getAppContext().getSearchableURL();
                        if(url == null || url.length() == 0 )
                             CNPClientMgr.detachCNPWindow( getAppContext() );
                    }
                    f.exit();
                }
            };

            try
            {
                // Hands dialog construction to the Swing event thread; start returns without
                // waiting for it.
                SwingUtilities.invokeLater(runnable);
            }
            catch(Exception e)
            {
                if (f.isTracing(classOf.Error))
                { f.print ("EXCEPTION: Unable to display History Configuration Dialog: "+
                        e.toString()); }
            }
        }
        f.exit();
    }

    public void stop()
    {
        super.stop();
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"stop()");
        if (f.isTracing(classOf.Detail))
        {
            f.print("HistoryConfiguration.stop " + appletID);
        }
        f.exit();
    }

    public void destroy()
    {
        super.destroy();
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"destroy()");
        // Delegates to this class's cleanup, which in turn runs the superclass cleanup.
        cleanup();
        f.exit();
    }

    public void cleanup()
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"cleanup()");
        super.cleanup();
        f.exit();
    }

    public static void cleanupStatic()
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"cleanupStatic()");
        // Resets the instance count before the shared CMWApplet static cleanup runs; thePool and
        // HCServerVersion keep their values.
        histcnfgAppletCount = 0;
        CMWApplet.cleanupStatic();
        f.exit();
    }

    public Object authorize(Object subject)
            throws SecurityException, FailedOperationException,
            ConnectException, PBasedException
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"authorize()");

        try
        {
            // Any failure of the superclass check, whatever its type, is rethrown as a plain
            // SecurityException with no cause attached.
            super.authorize( subject );
        }
        catch (Exception e)
        {
            if (f.isTracing(classOf.Error))
            { f.print("Exception: CNP Applet-specific authorizations failed: "
                    + super.getClass().getName() );
              f.print("Exception: "+e.toString()); }
            throw new SecurityException();
        }

        // The subject must be a User; any other type raises ClassCastException here.
        User user = (User)subject;

        // Access rests on a single permission string; on success the subject itself is returned,
        // otherwise SecurityException is thrown.
        boolean bAuthorized = user.isPermitted("KFW/HISTORY/*/CONFIGURE");

        if(bAuthorized)
        {
            if (f.isTracing(classOf.Detail))
            { f.print("User authorized by "+this.getClass().getName()); }
            return f.exitFunction(subject);
        }

        if (f.isTracing(classOf.Error))
        { f.print("User not authorized to Configure History by "+this.getClass().getName()); }
        throw new SecurityException();
    }


    public void initAppletWorkplace(CNPAppContext  context,
                                    StatusReporter statusReceiver)
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"initAppletWorkplace()");

        // When the contexts differ, the method logs and returns without building the pool or
        // notifying objLock, so a start call waiting on the lock keeps waiting.
        if(context != getAppContext() )
        {
            if (f.isTracing(classOf.Error))
            { f.print ("Error: Input CNPAppContext does not match CNP Applet CNPAppContext. Exiting"); }
        }
        else
        {
            FrameAdapter.make( context );
            // A fresh pool replaces any earlier one each time this branch runs.
            thePool  = new PBasedPanelDataPool();

            try
            {
                // Uses operation 0 with no parameters, so makeRequest throws if the reply is null.
                PBased initResults = makeRequest( HISTORY, 0, HISTORY_INIT_CLIENT, null );

                setHCServerVersion(initResults);

                // The loaders run in order, and a throw from any of them skips the rest; a failing
                // product list, for example, leaves the pool holding only the CMS list.
                addCMSListToPool( initResults, thePool );

                addProductListToPool( initResults, thePool );

                addTableListToPool( initResults, thePool );
            }
            catch (Exception e)
            {
                // Failures are only traced; execution still reaches the notify below, so the
                // dialog opens with whatever the pool holds.
                if (f.isTracing(classOf.Error))
                { f.print ("EXCEPTION: HistoryConfiguration dialog initialization request failed: "+
                        e.toString()); }
            }

            synchronized ( objLock )
            {
                // notify wakes a single waiting thread, so each init releases at most one waiting
                // start call.
                objLock.notify();
            }
        }
        f.exit();
    }

    //utility method for making robust requests for History objects
    public static PBased makeRequest(String type, int op, String qualifier, PropertySet parms )
            throws RequestNotSupportedException, OperationException
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"makeRequest()");

        PBasedRequest r = null;
        // Both forms pass an empty fourth argument; the parms variant is chosen only when
        // parameters are supplied.
        if(parms == null)
             r = RequestFactory.makeRequest(type, op, qualifier, "");
        else
             r = RequestFactory.makeRequest(type, op, qualifier, "",parms);
        r.execute();

        PBased result = (PBased)r.getResult();

        // Only operation 0 treats a null result as an error, throwing NullPointerException with
        // the type, op and qualifier in its message; for other operations a null result is
        // returned to the caller.
        if( ( op == 0) && ( result == null) )
        {
            throw new NullPointerException("HistoryConfiguration.makeRequest: NULL result returned for "+
                 type+" request. Operation: "+op+". Object Type:"+qualifier);
        }
        return (PBased)f.exitFunction(result);
    }

    public static void setHCServerVersion( PBased initResults )
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"setHCServerVersion()");

        // The property must be a String or absent; any other type raises ClassCastException.
        HCServerVersion = (String) initResults.getProperty(HISTORY_SERVER_VERSION);

        if( HCServerVersion == null || HCServerVersion.length() < 1 )
            HCServerVersion = new String("1.0.0");

        // Traced at Error level, so the version is logged whenever error tracing is on.
        if (f.isTracing(classOf.Error))
        { f.print ("History Configuration Version Number: "+HCServerVersion); }

        f.exit();
    }

    // tell the calling applet whether the supported operation is available with this version of CNP
    // assumes the CNP version contains only digits (and '.' separators)
    public static boolean serverSupports( String seqNum )
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"serverSupports()");

        // Starts as supported; only a server component lower than the caller's can clear it.
        boolean bret = true;

        // versions may not match, and still work together..
        if( HCServerVersion.equals( seqNum ) == false ) //strings do not match
        {
            //if either server or client has separators, assume both do
            StringTokenizer HCServerVerTkn = new StringTokenizer( HCServerVersion,"." );
            // A null seqNum makes the StringTokenizer constructor throw NullPointerException.
            StringTokenizer CallerVerTkn = new StringTokenizer( seqNum,"." );
            // Components are compared pairwise until either side runs out, and the first differing
            // pair decides. With server "1.0.0" and caller "1.0.1": 1=1, 0=0, then 0<1 gives
            // false. With server "1.1" and caller "1.0.1": 1=1, then 1>0 breaks with true. With
            // server "1.0" and caller "1.0.1": every shared component matches and the result is
            // true.
            while( HCServerVerTkn.hasMoreTokens() && CallerVerTkn.hasMoreTokens() )
            {
                // A non-numeric component throws NumberFormatException out of this method.
                int iServerNum = Integer.parseInt( HCServerVerTkn.nextToken() );
                int iCallerNum = Integer.parseInt( CallerVerTkn.nextToken() );

                if( iServerNum > iCallerNum ) // server is higher
                {
                    break;
                }
                else if( iServerNum < iCallerNum ) // server is lower
                {
                    bret = false;
                    break;
                }
            }
        }
        else
        {
            if (f.isTracing(classOf.Error))
            { f.print ("HCServerVersion matches prerequisite version: "+seqNum); }
        }

        return f.exitFunction(bret);
    }

    public static void addCMSListToPool( PBased initResults,
                                         PBasedPanelDataPool pool )
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"addCMSListToPool()");
        Sequence sCMSNames = (Sequence) initResults.getProperty( HistoryConfiguration.HISTORY_CMS_LIST );

        // A null or empty CMS list aborts loading with NullPointerException, which
        // initAppletWorkplace catches.
        if(sCMSNames == null || sCMSNames.size() < 1)
           throw new NullPointerException("EXCEPTION: addCMSListToPool: NULL or empty CMS list");

        // Null and empty names are dropped by the converter before the names are stored.
        pool.setInitialValue( "CMS_ComboBox", _sequenceToStringArray(sCMSNames) );

        f.exit();
    }

    public static void addProductListToPool( PBased initResults, PBasedPanelDataPool pool )
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"addProductListToPool()");

        Sequence sProductNames = (Sequence) initResults.getProperty( HistoryConfiguration.HISTORY_PRODUCT_LIST );

        if(sProductNames == null || sProductNames.size() < 1)
           throw new NullPointerException("EXCEPTION: addProductListToPool: NULL or empty Product list");

        // A product list whose names are all blank throws IllegalArgumentException from the
        // converter before the maps below are built.
        pool.setInitialValue( "Product_ComboBox", _sequenceToStringArray(sProductNames) );

        Hashtable htAppToWHEN = new Hashtable();
        Hashtable htAppToProdID = new Hashtable();

        Sequence sApplProps = (Sequence) initResults.getProperty(HISTORY_PRODUCT_PROPERTIES);

        if(sApplProps == null)
            throw new NullPointerException("EXCEPTION: addTableListToPool: NULL Product Property Sequence list");

        // Each element must be a PBased. A missing name, code or full code throws
        // NullPointerException on toString, and Hashtable.put also rejects a null name or a null
        // WH-enabled value. A repeated name overwrites the earlier entry.
        for( Enumeration el = sApplProps.elements(); el.hasMoreElements(); ) //should be same number as product list
        {
            PBased initResultsA = (PBased) el.nextElement();

            Object oAppName = initResultsA.getProperty( HistoryConfiguration.HISTORY_PRODUCT_NAME );
            Object oWHEnable = initResultsA.getProperty( HistoryConfiguration.HISTORY_WH_ENABLED );
            Object oProdID = initResultsA.getProperty( HistoryConfiguration.HISTORY_PRODUCT_CODE );
            Object oProdIDFull = initResultsA.getProperty( HistoryConfiguration.HISTORY_PRODUCT_CODE_FULL );

            htAppToWHEN.put( oAppName, oWHEnable );
            // Keyed by the name's string form and mapped to {code, full code}; name "X" with codes
            // "c1" and "c1f" gives "X" -> ["c1", "c1f"].
            htAppToProdID.put( oAppName.toString(), new String[] { oProdID.toString(), oProdIDFull.toString() } );
        }

        // The WH-enabled map goes in as an initial value, while the product-code map is stored as
        // a plain pool property.
        pool.setInitialValue( "Product_WH_EN_Hash", htAppToWHEN );
        pool.putProperty( "APP_TO_PROD", htAppToProdID );

        f.exit();
    }

    public static void addTableListToPool( PBased initResults, PBasedPanelDataPool pool )
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"addTableListToPool()");

        Sequence sTableNames = (Sequence) initResults.getProperty( HistoryConfiguration.HISTORY_TABLE_LIST );
        // Unlike the CMS and product lists, an empty table list is accepted; only null is
        // rejected.
        if(sTableNames == null )
           throw new NullPointerException("EXCEPTION: addTableListToPool: NULL Table list");

        // Stored as the raw Sequence, not converted to a String array.
        pool.setInitialValue( "ConfigTables_Table", sTableNames );

        f.exit();
    }

    public static String [] _sequenceToStringArray( Sequence sSequence )
    {
        candle.kjr.trace.Function f = null;
        f = unit.entry(entryOf.Public,"_sequenceToStringArray()");

        if(sSequence == null )
             throw new IllegalArgumentException("EXCEPTION: sequenceToStringArray: Input sequence is null");

        // Sized for the case where nothing is dropped; non-blank strings are packed from index 0
        // in their original order.
        String [] sTmp = new String[ sSequence.size() ];
        int i = 0;

        for( Enumeration el = sSequence.elements(); el.hasMoreElements(); )
        {
            // Elements must be Strings; anything else raises ClassCastException.
            String s = (String) el.nextElement();
            if(s != null && s.length() > 0)
               sTmp[i++] = s;
        }

        // An empty sequence also ends here, since i stays 0.
        if(i < 1)
            throw new IllegalArgumentException("EXCEPTION: sequenceToStringArray: All null or empty sequence elements");

        String [] s = null;
        // When nothing was dropped, the working array is returned as is. For ["a", "", null, "b"],
        // the size is 4 and i is 2, so a new two-element array ["a", "b"] is copied.
        if(i == sSequence.size())
            s = sTmp;
        else
        {
            s = new String[i];

            System.arraycopy( sTmp, 0, s, 0, i);
        }

        return (String[])f.exitFunction(s);
    }
}
