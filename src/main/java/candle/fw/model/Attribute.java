package candle.fw.model;

import candle.fw.util.FailedOperationException;

import com.objectspace.jgl.Array;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * An attribute of an attribute group (a table of an application's data) that formulas test: "-1020"
 * its name (table.attribute), "-16009" the name shown, "-16000" its group's name shown, "-16002"
 * its table, "-1032" the group's affinity, "-16011" its type (1 number, 2 text, 3 timestamp),
 * "-16004" its help index, "-16016C" its group's help text, "-3005" its column width,
 * "INFORMATIONAL" whether it is only informational, "ATOMIZE" whether it may atomize events,
 * "HIDDEN" whether it is not shown. The server's catalog (ATTRIBUTE requests) answers them:
 * op 0 with the affinity as qualifier (empty for any) and the table as id (empty for every group).
 */
public class Attribute extends PBasedModel
{
    /**
     * Indexed by the type code under "-16011": 1 NUMBER, 2 TEXT, 3 TIMESTAMP. Index 0 is empty
     * text, so a code of 0 names no type.
     */
    private static final String[] TYPE_NAMES = { "", "NUMBER", "TEXT", "TIMESTAMP" };
    /**
     * Catalog answers for each group (table). read fills an entry on first use and nothing here
     * clears or refreshes it. Only read touches the map, and it does so under the class lock.
     */
    private static final Map groups = new HashMap();

    public Attribute()
    {
    }

    /** The attribute of a catalog entry. */
    public Attribute( PBased definition )
    {
        super( definition );
    }

    /** Whether the attribute may atomize the situation's events. */
    public boolean hasAtomize()
    {
        return Boolean.TRUE.equals( getProperty( "ATOMIZE" ) );
    }

    public boolean isVisible()
    {
        return !Boolean.TRUE.equals( getProperty( "HIDDEN" ) );
    }

    public boolean isInformational()
    {
        return Boolean.TRUE.equals( getProperty( "INFORMATIONAL" ) );
    }

    /** The name of the attribute's type: NUMBER, TEXT or TIMESTAMP. */
    public String getTypeName()
    {
        Number type = (Number) getProperty( "-16011" );
        // A missing type, or a code of 4 or more, gives empty text rather than an exception.
        return type == null || type.intValue() >= TYPE_NAMES.length ? "" : TYPE_NAMES[type.intValue()];
    }

    /** Whether the attribute's type is one of the type names. */
    public boolean isSupportedType( String[] types )
    {
        for ( String type : types )
            if ( type.equalsIgnoreCase( getTypeName() ) )
                return true;
        return false;
    }

    /** The name (table.attribute), as tables name their columns. */
    public String toString()
    {
        return String.valueOf( getProperty( "-1020" ) );
    }

    public static Array getAttributesInGroup( String affinity, String group )
    {
        return getAttributesInGroup( affinity, group, false );
    }

    /** The attributes of the group (table), without the informational ones unless asked. */
    public static Array getAttributesInGroup( String affinity, String group, boolean includeInformational )
    {
        // The returned array is new and may be changed by the caller, though its Attribute objects
        // are the cached ones.
        Array all = read( group );
        Array attributes = new Array();
        for ( Enumeration e = all.elements(); e.hasMoreElements(); )
        {
            Attribute attribute = (Attribute) e.nextElement();
            if ( includeInformational || !attribute.isInformational() )
                attributes.add( attribute );
        }
        return attributes;
    }

    /** The attribute of the name (table.attribute), or null. */
    public static Attribute getAttribute( String name )
    {
        // The group is the text before the first dot, so "T.A" reads group "T". A name with no dot
        // returns null without asking the server.
        int dot = name.indexOf( '.' );
        if ( dot < 0 )
            return null;
        for ( Enumeration e = read( name.substring( 0, dot ) ).elements(); e.hasMoreElements(); )
        {
            Attribute attribute = (Attribute) e.nextElement();
            if ( name.equals( attribute.getProperty( "-1020" ) ) )
                return attribute;
        }
        return null;
    }

    /** The affinity of the group (table), or null when the catalog has no such group. */
    public static String getGroupAffinity( String group )
    {
        Array attributes = read( group );
        // The first attribute answers for the whole group, so every attribute of a group is taken
        // to carry the same affinity.
        return attributes.size() == 0 ? null : (String) ((Attribute) attributes.at( 0 )).getProperty( "-1032" );
    }

    /**
     * The groups of the affinity that the constraints allow ("-16002" one table), as the group name
     * followed by its table, for each group in turn.
     */
    public static Array getAttributeGroupNamesWithConstraints( String affinity, PropertySet constraints, boolean includeInformational )
    {
        Array names = new Array();
        // An empty group asks for every group of the affinity. This answer is not cached, so each
        // call goes to the server.
        for ( Enumeration e = request( affinity, "" ).elements(); e.hasMoreElements(); )
        {
            String table = (String) ((PBased) e.nextElement()).getProperty( "-16002" );
            Object only = constraints == null ? null : constraints.getProperty( "-16002" );
            // Each kept table is added twice, so the contains test also skips repeated tables.
            // Without a "-16002" constraint every table is kept.
            if ( names.contains( table ) || only != null && !only.equals( table ) )
                continue;
            names.add( table );
            names.add( table );
        }
        return names;
    }

    /**
     * Synchronized so a group is requested once even when first used from several threads. The
     * lock is held during the server request, so other lookups wait for it.
     */
    private static synchronized Array read( String group )
    {
        Array attributes = (Array) groups.get( group );
        if ( attributes == null )
        {
            attributes = new Array();
            for ( Enumeration e = request( "", group ).elements(); e.hasMoreElements(); )
                attributes.add( new Attribute( (PBased) e.nextElement() ) );
            // An empty answer is cached too, so an unknown group is asked only once. A failed
            // request throws before anything is cached.
            groups.put( group, attributes );
        }
        return attributes;
    }

    private static Array request( String affinity, String group )
    {
        try
        {
            // A null affinity is sent as empty, which the catalog takes as any affinity.
            PBasedRequest request = RequestFactory.makeRequest( "ATTRIBUTE", 0, affinity == null ? "" : affinity, group );
            request.execute();
            Array result = (Array) request.getResult();
            return result == null ? new Array() : result;
        }
        catch ( PBasedException e )
        {
            // Checked request failures surface unchecked and keep only the message.
            throw new FailedOperationException( e.getMessage() );
        }
    }

    /** Whether the attribute's values are timestamps. */
    public boolean isTimeColumn()
    {
        return "TIMESTAMP".equals( getTypeName() );
    }

    /** Whether the attribute is the time a row of historical data was written (the table's WRITETIME). */
    public boolean isHistoricalTimestamp()
    {
        // A missing name reads as "null" here, so the answer is false.
        return String.valueOf( getProperty( "-1020" ) ).endsWith( ".WRITETIME" );
    }

    /**
     * The value as the client shows it: a timestamp (CYYMMDDHHMMSSmmm, C 1 for 2000 on) in the
     * short format (FW_Utility.dFormatShort), a number with its fraction dropped when truncated,
     * other values as their text.
     */
    public String format( Object value, boolean truncate )
    {
        String text = String.valueOf( value ).trim();
        // C, then YYMMDDHHMMSS, then optional milliseconds: "1240315083000000" is 15 March 2024,
        // 08:30:00. The milliseconds are ignored. Text of any other shape falls through, and so
        // does any value of an attribute that is not a time column.
        if ( isTimeColumn() && text.matches( "[01][0-9]{12}([0-9]{3})?" ) )
        {
            java.util.Calendar time = java.util.Calendar.getInstance();
            // Clearing zeroes the fields set() does not touch, such as milliseconds. Without it,
            // the current time's milliseconds would remain.
            time.clear();
            // Calendar months start at 0, hence the minus 1: "03" becomes 2 for March.
            time.set( (text.charAt( 0 ) == '1' ? 2000 : 1900) + Integer.parseInt( text.substring( 1, 3 ) ), Integer.parseInt( text.substring( 3, 5 ) ) - 1,
                    Integer.parseInt( text.substring( 5, 7 ) ), Integer.parseInt( text.substring( 7, 9 ) ), Integer.parseInt( text.substring( 9, 11 ) ),
                    Integer.parseInt( text.substring( 11, 13 ) ) );
            // The formatter is shared, and locking it keeps concurrent callers from using it at
            // once.
            synchronized ( candle.fw.FW_Utility.dFormatShort )
            {
                return candle.fw.FW_Utility.dFormatShort.format( time.getTime() );
            }
        }
        // Only Number values are truncated, toward zero: 3.9 gives "3" and -3.9 gives "-3".
        // Numbers held as text are returned trimmed, as given.
        if ( truncate && value instanceof Number )
            return String.valueOf( ((Number) value).longValue() );
        return text;
    }
}
