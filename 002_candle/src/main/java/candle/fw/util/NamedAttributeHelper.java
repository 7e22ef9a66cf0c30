package candle.fw.util;

import candle.fw.model.UserManager;

/** Resolves the named attributes in texts: $USER$ stands for the id of the user logged on. */
public final class NamedAttributeHelper
{
    private NamedAttributeHelper()
    {
    }

    public static String resolveText( String text )
    {
        if ( text == null || UserManager.getCurrentUser() == null )
            return text;
        return text.replace( "$USER$", UserManager.getCurrentUser().getUserId() );
    }
}
