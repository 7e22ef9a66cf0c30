package candle.fw.pres.dialogs;

import candle.fw.model.MutablePBased;
import candle.fw.model.PBasedModel;

import javax.swing.JTabbedPane;

/**
 * The settings of a view in tabs, as its properties dialog shows them: the panel edits the view's
 * state (the "-1029" of the view's definition, editDef) under its title.
 */
public abstract class TabbedSettingsPanel extends JTabbedPane
{
    protected MutablePBased editDef;
    protected PBasedModel state;
    protected String title;

    public PBasedModel getState()
    {
        return state;
    }

    /** Writes what the user set into the state. */
    public abstract void updateStateFromComponent();

    /** Shows the state in the panel's components. */
    public abstract void updateComponentFromState();

    /** Releases the panel's components. */
    public void cleanup()
    {
        // Removes every tab and drops editDef and state, so getState returns null afterwards;
        // title is kept.
        removeAll();
        editDef = null;
        state = null;
    }
}
