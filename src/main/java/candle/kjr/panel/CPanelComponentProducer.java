package candle.kjr.panel;

import javax.swing.JComponent;

/**
 * Builds the components of a type (its name) that panel definitions use besides the Swing classes;
 * a panel's handler registers it with the panel's dialog before the panel is built.
 */
public abstract class CPanelComponentProducer
{
    /** The component type, as panel definitions name it. */
    protected String name;

    /**
     * CPanel finds producers by the name they were registered under in CPanelDialog.add, not by
     * this one.
     */
    public String getName()
    {
        return name;
    }

    /**
     * A new component for the definition node.
     * @param autoInc whether the component numbers itself after the ones before (the client's panels do not)
     */
    public abstract JComponent build( CPanelTreeNode childTree, CPanelDialog panel, boolean autoInc, CPanel cpanel );
}
