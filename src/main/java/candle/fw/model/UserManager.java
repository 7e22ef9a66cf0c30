package candle.fw.model;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/** Holds the user logged on to the portal server, and reads the server's users and user groups. */
public final class UserManager
{
    /**
     * Null until logon succeeds.
     */
    private static User currentUser = null;

    private UserManager()
    {
    }

    public static User getCurrentUser()
    {
        return currentUser;
    }

    /**
     * Logs userId on: the server answers the user's permissions (USER request, property
     * "PERMISSIONS"). An unknown user is refused with SecurityException.
     */
    public static synchronized User logon( String userId ) throws PBasedException
    {
        PBasedRequest request = RequestFactory.makeRequest( "USER", 0, "LOGON", userId );
        request.execute();
        PBased answer = (PBased) request.getResult();
        if ( answer == null )
        {
            // Unchecked, and thrown before currentUser is replaced, so a refused logon leaves the
            // previous user in place.
            throw new SecurityException( "Unknown user " + userId );
        }
        currentUser = new User( userId, answer );
        return currentUser;
    }

    /** The user or group of the id as the server holds it now, or null. */
    public static User getUser( String userId, boolean withMembers, boolean refresh )
    {
        // Every call sends a USERS request. Ids are matched with equals, case-sensitively.
        for ( Enumeration e = getUserAndUserGroupArray().elements(); e.hasMoreElements(); )
        {
            User user = (User) e.nextElement();
            if ( user.getUserId().equals( userId ) )
                return user;
        }
        return null;
    }

    /** Every user and user group (USER request "USERS": a PropertySet per user, "ID" its id). */
    public static Array getUserAndUserGroupArray()
    {
        Array users = new Array();
        try
        {
            PBasedRequest request = RequestFactory.makeRequest( "USER", 0, "USERS", null );
            request.execute();
            for ( Enumeration e = ((Array) request.getResult()).elements(); e.hasMoreElements(); )
            {
                PBased user = (PBased) e.nextElement();
                users.add( new User( (String) user.getProperty( "ID" ), user ) );
            }
        }
        catch ( PBasedException e )
        {
            // The checked exception is wrapped unchecked, so callers need no throws clause.
            throw new IllegalStateException( e.getMessage(), e );
        }
        return users;
    }

    public static Array getUserGroupArray()
    {
        Array groups = new Array();
        for ( Enumeration e = getUserAndUserGroupArray().elements(); e.hasMoreElements(); )
        {
            User user = (User) e.nextElement();
            // Groups are told apart only by the leading "_".
            if ( user.getUserId().startsWith( "_" ) )
                groups.add( user );
        }
        return groups;
    }

    /** Sets the members of the group (ids), as the server keeps them (USER request "MEMBERS"). */
    public static void setMembers( String groupId, Array memberIds ) throws PBasedException
    {
        PropertySet parms = new PropertySet();
        // A null memberIds is not stored, because putProperty removes it, so the request then
        // carries no "MEMBERS".
        parms.putProperty( "MEMBERS", memberIds );
        RequestFactory.makeRequest( "USER", 1, "MEMBERS", groupId, parms ).execute();
    }
}
