package candle.kjr.panel;

/**
 * Base of the class handlers of panels: the panel calls it while the panel is built and when data
 * moves in and out of it. Subclasses handle what they need.
 */
public class CPanelBaseHandler implements CPanelHandler
{
    /**
     * Set by CPanel.load before beforePanelBuilt, or by savePanelReference; cleanup clears it.
     */
    CPanel panel = null;

    /** Called before the components of the panel are built; dialog is null for a panel that is not in one. */
    public void beforePanelBuilt( CPanelDialog dialog )
    {
    }

    /** Called once every component of the panel exists. */
    public void afterPanelBuilt()
    {
    }

    /** Makes this handler serve panel (for a handler made by its panel's user, not by the panel). */
    protected void savePanelReference( CPanel panel )
    {
        this.panel = panel;
    }

    /** The panel this handler serves. */
    public CPanel tPanel()
    {
        return panel;
    }

    public void setData( Object data )
    {
    }

    public void getData()
    {
    }

    /** Called after the caller has given the panel its data. */
    public void afterDataLoaded()
    {
    }

    public void cleanup()
    {
        // After cleanup, tPanel returns null.
        panel = null;
    }

    /** Whether the data the user entered in the panel may be taken; handlers check what they need. */
    public boolean isValid()
    {
        // Accepts everything unless a subclass checks.
        return true;
    }
}
