package candle.fw.model;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class to retrieve calendar information from the catalog. 
 */
public class CalendarHelper
{

    /** Unit for tracing. */
    static Unit unit = null;
    static
    {
        // One trace unit is shared by every static method of this class.
        unit = new Unit("CalendarHelper","candle.fw.model","1.6");
    }


    /** Index of the 'id' column in a calendar. */
    public static final int ID_INDEX    = 0;

    /** Index of the 'lstdate' column in a calendar. */
    public static final int LSTDATE_INDEX   = 1;

    /** Index of the 'lstusrprf' column in a calendar. */
    public static final int LSTUSRPRF_INDEX = 2;
        
    /** Index of the 'type' column in a calendar. */
    public static final int TYPE_INDEX      = 3;

    /** Index of the 'data' column in a calendar. */
    public static final int DATA_INDEX      = 4;

    /** Index of the 'name' column in a calendar. */
    public static final int NAME_INDEX      = 5;

    /** Index of the 'text' column in a calendar. */
    public static final int TEXT_INDEX      = 6;

    /** Index of the 'info' column in a calendar. */
    public static final int INFO_INDEX      = 7;


    /**
     * Name of the QIB query that returns an array of arrays
     * containing all of the calendar entries.
     */
    private static final String SELECT_ALL_QUERY    = "zkfw.GetCalendarEntries";

    /** 
     * Name of the query that returns zero or 1 rows for a 
     * specific calendar.
     */
    private static final String SELECT_QUERY = "zkfw.GetCalendarForId";

    /** 
     * Name of the query that updates a specific row in the 
     * catalog.
     */
    private static final String UPDATE_QUERY = "zkfw.UpdateCalendarForId";


    /** 
     * Name of the query that inserts a new calendar into to the
     * catalog table.
     */
    private static final String INSERT_QUERY = "zkfw.InsertCalendar";


    /** 
     * Name of the query that registers a new calendar in the TOBJACCL
     * catalog table.
     */
    private static final String INSERT2_QUERY = "zkfw.InsertObjAccListEntry";


    /** nodel for a calendar in tobjaccl */
    private static final String TOBJACCL_NODEL      = "*ALL_CMS";

    /** hub for a calendar in tobjaccl */
    private static final String TOBJACCL_HUB        = "Y";

    /** objclass id for a calendar in tobjaccl. */
    private static final String TOBJACCL_OBJCLASS   = "5652";

    /** qibclassid for a calendar in tobjaccl. */
    private static final String TOBJACCL_QIBCLASSID = "5535";


    /** Table of calendars. */
    private static PBasedTable calendarTable = null;


    /** Hash table of the calendars - keyed on the calendar id. */
    private static Hashtable calendarCache = null;


    /** Return an enumeration of the calendars. */
    public static Enumeration getCalendars()
    {
        CalendarHelper.populateCache();

        return CalendarHelper.calendarCache.elements();
    }


    /** 
     * Update a calendar. This is only for use when creating or
     * updating a calendar to the catalog. 
     */
    public static void putCalendar(CalendarDefinition def)
    {
        Function trace = unit.entry(entryOf.Public,"putCalendar(CalendarDefinition)");

        if ( def != null )
        {
            boolean successful = true;
            String id = def.getId();
            PBasedRequest req = null;

            // This lookup decides between insert and update. It also loads the row from the
            // catalog on a cache miss, so null means no row exists for this id.
            if ( CalendarHelper.getCalendar(def.getId()) == null )
            {
                // Insert a new one...
                try
                {
                    // The bean has no lstrelease, autostart, locflag or class id, so the insert
                    // fills those columns from CalendarDefinition's constants.
                    req = RequestFactory.makeRequest("REPORT",1,"REPORT",CalendarHelper.INSERT_QUERY);

                    PropertySet props = new PropertySet();

                    props.putProperty("ID", id);
                    props.putProperty("LSTDATE",def.getLastUpdate());
                    props.putProperty("LSTRELEASE",CalendarDefinition.LSTRELEASE);
                    props.putProperty("LSTUSRPRF",def.getLastUserUpdate());
                    props.putProperty("AUTOSTART",CalendarDefinition.AUTOSTART);
                    props.putProperty("TYPE",def.getType());
                    props.putProperty("DATA",def.getData());
                    props.putProperty("NAME",def.getName());
                    props.putProperty("TEXT",def.getDescription());
                    props.putProperty("LOCFLAG",CalendarDefinition.LOCFLAG);
                    props.putProperty("INFO",def.getInfo());
                    props.putProperty("QIBCLASSID",CalendarDefinition.QIBCLASSID);

                    req.addConstraints(props);
                    req.execute();
                }
                catch (Exception e)
                {
                    // A failed insert leaves successful false. The TOBJACCL entry is then not
                    // written, and neither the cache nor any open table is changed.
                    successful = false;

                    if ( trace.isTracing(classOf.Error))
                    {
                        trace.print("EXCEPTION: Inserting calendar entry: " + e.toString());
                        trace.print("EXCEPTION: Request Definition: " + req.toString());
                    }
                }

                // Add it to the TOBJACCL table, if we were successful...
                if ( successful == true )
                {
                    try
                    {
                        // The TOBJACCL entry is written only after the calendar row was inserted.
                        // If this step fails, the calendar row remains, but the cache and open
                        // table are not updated.
                        req = RequestFactory.makeRequest("REPORT",1,"REPORT",CalendarHelper.INSERT2_QUERY);

                        PropertySet props = new PropertySet();

                        props.putProperty("NODEL",CalendarHelper.TOBJACCL_NODEL);
                        props.putProperty("OBJNAME",id);
                        props.putProperty("HUB",CalendarHelper.TOBJACCL_HUB);
                        // The TOBJACCL entry takes the bean's user but writes empty lstdate and
                        // lstrelease values.
                        props.putProperty("LSTDATE","");
                        props.putProperty("LSTRELEASE","");
                        props.putProperty("LSTUSRPRF",def.getLastUserUpdate());
                        props.putProperty("OBJCLASS",CalendarHelper.TOBJACCL_OBJCLASS);
                        props.putProperty("QIBCLASSID",CalendarHelper.TOBJACCL_QIBCLASSID);

                        req.addConstraints(props);
                        req.execute();
                    }
                    catch (Exception e)
                    {
                        successful = false;

                        if ( trace.isTracing(classOf.Error))
                        {
                            trace.print("EXCEPTION: Inserting entry into TOBJACCL: " + e.toString());
                            trace.print("EXCEPTION: Request Definition: " + req.toString());
                        }
                    }
                }
            }
            else
            {
                // Update an existing one...
                try
                {
                    // The update leaves out LSTRELEASE, AUTOSTART and LOCFLAG, so those columns
                    // keep the values written at insert time.
                    req = RequestFactory.makeRequest("REPORT",1,"REPORT",CalendarHelper.UPDATE_QUERY);

                    PropertySet props = new PropertySet();

                    props.putProperty("ID", id);
                    props.putProperty("LSTDATE",def.getLastUpdate());
                    props.putProperty("LSTUSRPRF",def.getLastUserUpdate());
                    props.putProperty("TYPE",def.getType());
                    props.putProperty("DATA",def.getData());
                    props.putProperty("NAME",def.getName());
                    props.putProperty("TEXT",def.getDescription());
                    props.putProperty("INFO",def.getInfo());
                    props.putProperty("QIBCLASSID",CalendarDefinition.QIBCLASSID);

                    req.addConstraints(props);
                    req.execute();
                }
                catch (Exception e)
                {
                    successful = false;

                    if ( trace.isTracing(classOf.Error))
                    {
                        trace.print("EXCEPTION: Updating calendar entry: " + e.toString());
                        trace.print("EXCEPTION: Request Definition: " + req.toString());
                    }
                }
            }

            // Make sure that the caches etc. are updated...
            if ( successful == true )
            {
                // Update the cache...
                CalendarHelper.calendarCache.put(id,def);

                // Update any open tables that were previous 
                // retrieved...
                if ( calendarTable != null )
                {
                    // Rows of a table already handed out by getCalendarTable are patched in place.
                    // Callers holding it see the change without a new query.
                    int rowCnt = calendarTable.getRowCount();

                    for(int loop=0; loop<rowCnt; loop++)
                    {
                        // The id column is read at ID_INDEX and cast to String, so the query's
                        // column order must match the INDEX constants.
                        Object tmpObj = calendarTable.getCell(loop,CalendarHelper.ID_INDEX);

                        if ( ((String)tmpObj).equals(id) == true )
                        {
                            // Only the first row with a matching id is patched. The id column
                            // itself is left unchanged.
                            PBasedArray row = (PBasedArray)calendarTable.getRow(loop);

                            row.put(CalendarHelper.LSTDATE_INDEX,def.getLastUpdate());
                            row.put(CalendarHelper.LSTUSRPRF_INDEX,def.getLastUserUpdate());
                            row.put(CalendarHelper.TYPE_INDEX,def.getType());
                            row.put(CalendarHelper.DATA_INDEX,def.getData());
                            row.put(CalendarHelper.NAME_INDEX,def.getName());
                            row.put(CalendarHelper.TEXT_INDEX,def.getDescription());
                            row.put(CalendarHelper.INFO_INDEX,def.getInfo());

                            break;
                        }
                    }
                }

            }
        }


        trace.exit();

    }


    /** 
     * Retrieve a calendar entry given a calendar id. The calendar is
     * stored in a CalendarDefinition object.
     */
    public static CalendarDefinition getCalendar(String calendarId)
    {
        CalendarDefinition retVal = null;

        // A null or empty id returns null without any query.
        if ( calendarId != null && calendarId.length() > 0 )
        {
            if ( CalendarHelper.calendarCache != null )
                retVal = (CalendarDefinition)CalendarHelper.calendarCache.get(calendarId);

            // On a miss, a single-row query runs. An id with no catalog row is not cached, so each
            // later lookup for it queries again.
            if ( retVal == null )
                retVal = CalendarHelper.addToCache(calendarId);
        }

        return retVal;
    }


    /** 
     * Retrieve the calendar name corresponding to the given calendar id. 
     */
    public static String getCalendarName(String calendarId)
    {
        // An unknown or empty id gives "" rather than null.
        String retVal = "";

        if ( calendarId != null && calendarId.length() > 0 )
        {
            CalendarDefinition calendar = null;

            if ( CalendarHelper.calendarCache != null )
                calendar = (CalendarDefinition)CalendarHelper.calendarCache.get(calendarId);

            if ( calendar == null )
                calendar = CalendarHelper.addToCache(calendarId);

            if ( calendar != null )
                retVal = calendar.getName();
        }

        return retVal;
    }


    /** 
     * Retrieve the calendar description corresponding to the given calendar id. 
     */
    public static String getCalendarDesc(String calendarId)
    {
        // An unknown or empty id gives "" rather than null.
        String retVal = "";

        if ( calendarId != null && calendarId.length() > 0 )
        {
            CalendarDefinition calendar = null;

            if ( CalendarHelper.calendarCache != null )
                calendar = (CalendarDefinition)CalendarHelper.calendarCache.get(calendarId);

            if ( calendar == null )
                calendar = CalendarHelper.addToCache(calendarId);

            if ( calendar != null )
                retVal = calendar.getDescription();
        }

        return retVal;
    }


    /** 
     * Retrieve the calendar id for the given calendar name. 
     */
    public static String getCalendarIdForName(String calendarName)
    {
        String retVal = null;

        // A null or empty name returns null without loading anything.
        if ( calendarName != null && calendarName.length() > 0 )
        {
            // Make sure that the cache exists...
            if ( CalendarHelper.calendarTable == null )
                CalendarHelper.populateCache();

            // Iterate over the calendars looking for the one with
            // the matching name...
            Enumeration elems = CalendarHelper.calendarCache.elements();

            // Every cached calendar is checked, and there is no early exit. If several share a
            // name, the id kept is the last one the Hashtable enumeration yields, and that order
            // is unspecified.
            while ( elems.hasMoreElements() == true )
            {
                CalendarDefinition calendar = (CalendarDefinition)elems.nextElement();

                if ( calendar.getName().equals(calendarName) == true )
                    retVal = calendar.getId();
            }
        }

        return retVal;
    }


    /** Return the table model of the calendars. */
    public static PBasedTable getCalendarTable()
    {
        // Every call runs the full query again and replaces the table returned by the previous
        // call.
        CalendarHelper.populateCache();

        return CalendarHelper.calendarTable;
    }


    /** 
     * Retrieve a calendar entry into the calendar cache based on the
     * calendar id.  Note that this will overwrite any entries that
     * may already be in the cache.
     */
    private static CalendarDefinition addToCache(String id)
    {
        Function trace = unit.entry(entryOf.Private,"addToCache(String)");

        // Initialize the cache if necessary...
        if ( CalendarHelper.calendarCache == null )
            CalendarHelper.calendarCache = new Hashtable();

        CalendarDefinition calendar = null;
        PBasedRequest req = null;

        try
        {
            // This is a read request for zero or one rows, keyed by the ID property.
            req = RequestFactory.makeRequest("REPORT",0,"REPORT",CalendarHelper.SELECT_QUERY);

            PropertySet props = new PropertySet();
            props.putProperty("ID",id);
            req.addConstraints(props);

            req.execute();
        }
        catch (Exception e)
        {
            if ( trace.isTracing(classOf.Error))
            {
                trace.print("EXCEPTION: Retrieving calendar entry for id: " + id);
                trace.print("EXCEPTION: " + e.toString());
            }
        }

        // req is assigned before execute, so it can be non-null even after an exception. A null or
        // non-table result then fails the instanceof test and nothing is cached.
        if ( req != null )
        {
            Object result = req.getResult();

            if ( result instanceof PBasedTable )
            {
                PBasedTable calTable = (PBasedTable)result;

                if ( trace.isTracing(classOf.Detail) )
                    calTable.dumpModel("Calendar for id: " + id );

                // Only row 0 is used, since the select query returns at most one row.
                if ( calTable.getRowCount() > 0 )
                {
                    // Add the entry to the cache...                    
                    String lstdate  = (String)calTable.getCell(0,CalendarHelper.LSTDATE_INDEX);
                    String lstusrprf= (String)calTable.getCell(0,CalendarHelper.LSTUSRPRF_INDEX);
                    String t_type   = (String)calTable.getCell(0,CalendarHelper.TYPE_INDEX);
                    String data     = (String)calTable.getCell(0,CalendarHelper.DATA_INDEX);
                    String name     = (String)calTable.getCell(0,CalendarHelper.NAME_INDEX);

                    // An empty name falls back to the id so that name displays and name lookups
                    // always have a value.
                    if ( name.length() == 0 )
                        name = id;

                    String text     = (String)calTable.getCell(0,CalendarHelper.TEXT_INDEX);
                    String info     = (String)calTable.getCell(0,CalendarHelper.INFO_INDEX);

                    calendar = new CalendarDefinition(id,lstdate,lstusrprf,t_type,data,name,text,info);

                    // Any entry already cached for this id is replaced.
                    CalendarHelper.calendarCache.put(id,calendar);
                }
            }
        }

        return (CalendarDefinition)trace.exitFunction(calendar);
    }


    /** Initialize the calendar cache. */
    private static void populateCache()
    {
        Function trace = unit.entry(entryOf.Private,"populateCache()");

        // Initialize the cache if necessary...
        if ( CalendarHelper.calendarCache == null )
            CalendarHelper.calendarCache = new Hashtable();

        PBasedRequest req = null;

        try
        {
            // Rows are put into the cache by id. Entries for calendars no longer returned by the
            // query stay in the cache.
            req = RequestFactory.makeRequest("REPORT",0,"REPORT",CalendarHelper.SELECT_ALL_QUERY);
            req.execute();
        }
        catch (Exception e)
        {
            if ( trace.isTracing(classOf.Error))
            {
                trace.print("EXCEPTION: Retrieving calendar entries");
                trace.print("EXCEPTION: " + e.toString());
            }
        }

        // req can be non-null even after execute failed. In that case the previous calendarTable
        // and cache entries are kept.
        if ( req != null )
        {
            Object result = req.getResult();

            if ( result instanceof PBasedTable )
            {
                CalendarHelper.calendarTable = (PBasedTable)result;

                if ( trace.isTracing(classOf.Detail) )
                    CalendarHelper.calendarTable.dumpModel("Schedules");

                int rowCount = CalendarHelper.calendarTable.getRowCount();

                for(int loop=0; loop<rowCount; loop++)
                {
                    // Columns are read by the INDEX constants, which must match the column order
                    // of SELECT_ALL_QUERY.
                    String id       = (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.ID_INDEX);
                    String lstdate  = (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.LSTDATE_INDEX);
                    String lstusrprf= (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.LSTUSRPRF_INDEX);
                    String type     = (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.TYPE_INDEX);
                    String data     = (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.DATA_INDEX);
                    String name     = (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.NAME_INDEX);

                    // This is the same empty-name fallback used in addToCache.
                    if ( name.length() == 0 )
                        name = id;

                    String text     = (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.TEXT_INDEX);
                    String info     = (String)CalendarHelper.calendarTable.getCell(loop,CalendarHelper.INFO_INDEX);

                    CalendarDefinition definition = new CalendarDefinition(id,lstdate,lstusrprf,type,data,name,text,info);

                    CalendarHelper.calendarCache.put(id,definition);
                }
            }
        }

        trace.exit();

    }


}
