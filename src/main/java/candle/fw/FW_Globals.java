package candle.fw;

/** Values shared by the whole client framework. */
public final class FW_Globals
{
    public static final String IBMCopyright = "Licensed Materials - Copyright IBM Corp.";

    /**
     * Holds constants only and is never instantiated.
     */
    private FW_Globals()
    {
    }
}
