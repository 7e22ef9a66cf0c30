package candle.fw.model;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/**
 * A user or user group of the portal server (a group's id starts with "_"): its name, description,
 * members (of a group, as UserMemberItems) and, for the user logged on, the permissions the server
 * grants.
 */
public class User
{
    private final String userId;
    /**
     * The server's answer as given. Every getter reads it on each call.
     */
    private final PBased definition;

    /** @param definition "NAME", "DESCRIPTION", "MEMBERS" (Array of ids), "PERMISSIONS" (Array) */
    User( String userId, PBased definition )
    {
        this.userId = userId;
        this.definition = definition;
    }

    public String getUserId()
    {
        return userId;
    }

    /** A property of the user's definition (for example "-12111", the single sign-on tokens), or null. */
    public Object getProperty( String name )
    {
        return definition.getProperty( name );
    }

    public boolean containsProperty( String name )
    {
        return definition.containsProperty( name );
    }

    public String getName()
    {
        // Casts directly, so a value of another type throws ClassCastException.
        return (String) definition.getProperty( "NAME" );
    }

    /** The affinity strings of the applications the user may work with ("APPLICATIONS"), or null. */
    public Array getAllowedApplications()
    {
        return (Array) definition.getProperty( "APPLICATIONS" );
    }

    public String getDescription()
    {
        return (String) definition.getProperty( "DESCRIPTION" );
    }

    /** Whether the user holds the permission, named as the server names it. */
    public boolean isPermitted( String permission )
    {
        Array permissions = (Array) definition.getProperty( "PERMISSIONS" );
        // Without "PERMISSIONS" nothing is permitted. contains compares with equals.
        return permissions != null && permissions.contains( permission );
    }

    public boolean hasMembers()
    {
        Array members = (Array) definition.getProperty( "MEMBERS" );
        return members != null && members.size() > 0;
    }

    /** The members of a group as UserMemberItems. */
    public Array getMembers()
    {
        Array members = new Array();
        // A user without "MEMBERS" throws NullPointerException here, so callers check hasMembers
        // first.
        for ( Enumeration ids = ((Array) definition.getProperty( "MEMBERS" )).elements(); ids.hasMoreElements(); )
        {
            // Each lookup rereads every user from the server. Ids the server no longer has are
            // skipped.
            User member = UserManager.getUser( (String) ids.nextElement(), false, false );
            if ( member != null )
                members.add( new UserMemberItem( member.getUserId(), member.getName(), member.getDescription() ) );
        }
        return members;
    }

    /**
     * The installed applications (AffinityHelper) that the user may work with: those an affinity
     * of the user's "APPLICATIONS" covers, as (name, affinity string).
     */
    public static Array GetAllowedApplications( User user )
    {
        Array allowed = new Array();
        Array affinities = user.getAllowedApplications();
        for ( Enumeration e = candle.fw.util.AffinityHelper.getInstalledApplicationMap().elements(); e.hasMoreElements(); )
        {
            com.objectspace.jgl.Pair application = (com.objectspace.jgl.Pair) e.nextElement();
            // With no "APPLICATIONS" the inner loop never runs, so nothing is allowed. The break
            // below adds each application at most once.
            for ( Enumeration a = affinities == null ? null : affinities.elements(); a != null && a.hasMoreElements(); )
                if ( new candle.kjr.util.Affinity( (String) a.nextElement() ).superSetOf( new candle.kjr.util.Affinity( (String) application.second ).systems() ) )
                {
                    allowed.add( application );
                    break;
                }
        }
        return allowed;
    }
}
