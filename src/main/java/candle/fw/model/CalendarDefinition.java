package candle.fw.model;

/**
 * Bean to represent a calendar.  This bean is stored in the EIB
 * tables, but should only be used via the calendar helper (calendar
 * dictionary).  
 */
public class CalendarDefinition
{

    /** The schedule's identifier - it's primary key in the table. */
    private String id;

    /** Last date the table row was updated. */
    private String lstdate;

    /** Last TEP user to update the table row. */
    private String lstusrprf;

    /** 
     * Type of calendar represented by this entry. The type is used as
     * part of the calendar dictionary.
     */
    private String type;

    /** Domain specific data associated with this calendar. */
    private String data;

    /** A human friendly name. This is actually the name to use. */
    private String name;

    /** A longer more human friendly name. */
    private String text;

    /** 
     * Domain specific information associated with this calendar. This
     * information is used in a calendar dictionary and should be a
     * comma delimited string.
     */
    private String info;


    /** True value for the 'AUTOSTART' property (TSITPLXCLDR table).*/
    public static final String AUTOSTART = "*YES";

    /** Value for the 'LOCFLAG' property (TSITPLXCLDR table). */
    public static final String LOCFLAG = " ";


    /** Value for the 'LSTRELEASE' property (TSITPLXCLDR table). */
    public static final String LSTRELEASE = " ";


    /** Value for the 'QIBCLASSID' property (TSITPLXCLDR table). */
    public static final String QIBCLASSID = "5652";


    /** 
     * Create a calendar definition based on the passed in settings.
     * @param id        The calendar id.  This must not be null. 
     */
    public CalendarDefinition(String id)
    {
        super();

        // The id is the key both in CalendarHelper's cache and in the catalog update and insert
        // requests. A null id is therefore rejected here rather than surfacing later as a failed
        // Hashtable put or a keyless row.
        if ( id != null )
            this.id = id;
        else
            throw new NullPointerException();

        // Every other field starts as an empty string, not null. This lets getName().equals(...)
        // and toString work on a bean built from an id alone.
        this.lstdate = "";
        this.lstusrprf = "";
        this.type = "";
        this.data = "";
        this.name = "";
        this.text = "";
        this.info = "";

    }


    /** 
     * Create a calendar definition based on the passed in settings.
     * @param id         The calendar id.  This must not be null.
     * @param lstdate    The last update date for the calendar.
     * @param lstusrprf  The last user to update the calendar.
     * @param type       The type of calendar.
     * @param data       Data associated with this calendar.
     * @param name       Friendly name.
     * @param text       Longer friendly name.
     * @param info       More information as described in the comments.
     */
    public CalendarDefinition(String id, String lstdate, String lstusrprf, String type, String data, String name, String text, String info)
    {
        super();

        // Only the id is checked. The other arguments are stored as given, so any of them may be
        // null. CalendarHelper.getCalendarIdForName would then fail on a null name.
        if ( id != null )
            this.id = id;
        else
            throw new NullPointerException();

        // These are the values read back by putCalendar when it builds the insert or update
        // request.
        this.lstdate    = lstdate;
        this.lstusrprf  = lstusrprf;
        this.type       = type;
        this.data       = data;
        this.name       = name;
        this.text       = text;
        this.info       = info;
    }


    /** Return the calendar id. */
    public String getId()
    {
        return this.id;
    }


    /** Set the last update date. */
    public void setLastUpdate(String lstdate)
    {
        this.lstdate = lstdate;
    }


    /** Get the last update date. */
    public String getLastUpdate()
    {
        return this.lstdate;
    }


    /** Set the last user to update this. */
    public void setLastUserUpdate(String lstusrprf)
    {
        this.lstusrprf = lstusrprf;
    }


    /** Get the last user to update this. */
    public String getLastUserUpdate()
    {
        return this.lstusrprf;
    }


    /** Set the calendar type.  See comments. */
    public void setType(String type)
    {
        this.type = type;
    }


    /** Get the calendar type.  See comments. */
    public String getType()
    {
        return this.type;
    }


    /** Set the data associated with this calendar. */
    public void setData(String data)
    {
        this.data = data;
    }


    /** Get the data associated with this calendar. */
    public String getData()
    {
        return this.data;
    }


    /** Set the calendar name. */
    public void setName(String name)
    {
        this.name = name;
    }


    /** Get the calendar name. */
    public String getName()
    {
        return this.name;
    }


    /** Set the longer description. */
    public void setDescription(String text)
    {
        this.text = text;
    }


    /** Get the longer description. */
    public String getDescription()
    {
        return this.text;
    }


    /** Set the information. See comments. */
    public void setInfo(String info)
    {
        this.info = info;
    }


    /** Get the information. See comments. */
    public String getInfo()
    {
        return this.info;
    }


    /** For debugging. */
    public String toString()
    {
        // The output lists fields in the same order as CalendarHelper's column indexes, for
        // example "id=C1, lstdate=, lstusrprf=, type=, data=, name=C1, text=, info=".
        StringBuffer buff = new StringBuffer();

        buff.append("id=");
        buff.append(this.id);

        buff.append(", lstdate=");
        buff.append(this.lstdate);

        buff.append(", lstusrprf=");
        buff.append(this.lstusrprf);

        buff.append(", type=");
        buff.append(this.type);

        buff.append(", data=");
        buff.append(this.data);

        buff.append(", name=");
        buff.append(this.name);

        buff.append(", text=");
        buff.append(this.text);

        buff.append(", info=");
        buff.append(this.info);

        return buff.toString();
    }


}
