package candle.fw.model;

import com.objectspace.jgl.Array;

/** Holds the user logged on to the portal server. */
public final class UserManager
{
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
            throw new SecurityException( "Unknown user " + userId );
        }
        currentUser = new User( (Array) answer.getProperty( "PERMISSIONS" ) );
        return currentUser;
    }
}
