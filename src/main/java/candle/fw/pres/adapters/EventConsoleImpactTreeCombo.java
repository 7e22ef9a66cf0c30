package candle.fw.pres.adapters;

import javax.swing.JComboBox;

/** A combo box of the event console that shows the situations an event has an impact on. */
public class EventConsoleImpactTreeCombo extends JComboBox
{
    /** Drops the entries. */
    public void cleanup()
    {
        // JComboBox.removeAllItems empties the model, and the box can be filled again afterwards.
        removeAllItems();
    }
}
