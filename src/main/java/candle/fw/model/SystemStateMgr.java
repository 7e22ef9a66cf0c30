package candle.fw.model;

/**
 * The client's global state: whether its views show historical data of one time span (historical
 * navigation), and that span as a request constraint. The client starts in real time; historical
 * navigation is set while the user navigates a span of history.
 */
public final class SystemStateMgr
{
    /**
     * Null means real time. This single field carries both the mode and the span, so the two
     * cannot disagree.
     */
    private static String historicalConstraint = null;

    private SystemStateMgr()
    {
    }

    /** Navigates the span of the constraint (such as "*BETWEEN 'start' 'end'"), or real time when it is null. */
    public static synchronized void setHistoricalNavigationConstraint( String constraint )
    {
        historicalConstraint = constraint;
    }

    public static synchronized boolean inHistoricalNavigationMode()
    {
        // Synchronized like the setter, so every thread sees the latest constraint.
        return historicalConstraint != null;
    }

    public static synchronized String getHistoricalNavigationConstraint()
    {
        return historicalConstraint;
    }
}
