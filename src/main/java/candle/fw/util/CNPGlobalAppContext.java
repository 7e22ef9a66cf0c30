package candle.fw.util;

/**
 * What is common to all CNP applets of this client. The client runs as a desktop application: its
 * applets live in windows of its own, not in a web browser.
 */
public final class CNPGlobalAppContext
{
    private CNPGlobalAppContext()
    {
    }

    public static boolean isBrowserClient()
    {
        // Always false, so isDesktopClient is always true.
        return false;
    }

    public static boolean isDesktopClient()
    {
        return !isBrowserClient();
    }

    /** A setting of the client, given as a system property. */
    public static String getProperty( String name )
    {
        return System.getProperty( name );
    }

    /**
     * Whether the client runs in Candle mode (setting "cnp.candlemode" true), in which texts keep
     * the named attributes of situations unresolved.
     */
    public static boolean isCandleModeEnabled()
    {
        // Only "true", in any case, enables it; unset (null) or any other value means false.
        return Boolean.parseBoolean( getProperty( "cnp.candlemode" ) );
    }

    /** The seconds the hub monitoring server's clock is ahead of this client's (setting "cnp.hub.delta", 0 when unset). */
    public static int getHUBDelta()
    {
        // Unset gives 0; a value that is set but not an integer throws NumberFormatException.
        return Integer.parseInt( System.getProperty( "cnp.hub.delta", "0" ) );
    }
}
