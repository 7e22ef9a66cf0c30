package candle.fw.pres.dialogs;

/** A panel of the user administration dialog, told when its tab is shown and left. */
public interface UserPanelHandler
{
    /**
     * Called for the tab now shown, after panelDeactivated for the tab left.
     */
    void panelActivated();

    void panelDeactivated();

    void setDialog( UserAdministrationDialog dialog );
}
