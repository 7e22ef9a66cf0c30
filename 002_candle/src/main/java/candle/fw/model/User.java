package candle.fw.model;

import com.objectspace.jgl.Array;

/** A user of the portal server with the permissions the server grants. */
public class User
{
    private final Array permissions;

    User( Array permissions )
    {
        this.permissions = permissions;
    }

    /** Whether the user holds the permission, named as the server names it. */
    public boolean isPermitted( String permission )
    {
        return permissions.contains( permission );
    }
}
