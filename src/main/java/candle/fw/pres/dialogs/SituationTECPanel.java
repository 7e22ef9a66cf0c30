package candle.fw.pres.dialogs;

/** The event forwarding (EIF) settings of a situation. */
public final class SituationTECPanel
{
    /** Whether a situation's events are forwarded ("-17003d") when it does not say. */
    public static final Boolean TEC_FORWARDING_DEFAULT = Boolean.FALSE;

    /**
     * Holds only the constant, so it is never instantiated.
     */
    private SituationTECPanel()
    {
    }
}
