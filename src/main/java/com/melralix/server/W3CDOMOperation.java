package com.melralix.server;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * <pre>
 * BrowserTask to perform DOM operations in the native Mozilla library
 * </pre>
 */
public class W3CDOMOperation extends BrowserTask {
    Object[] arguments;
    static JPanel lockPanel = new JPanel();


    /**
     * W3CDOMOperation - Constructor for the W3CDOMOperation Task
     * <pre>
     * [0] operation
     * [1] result holder
     * [2] error code
     * [3] node pointer
     * </pre>
     * 
     * @param arguments The arguments for the operation.
     */
    public W3CDOMOperation(Object[] arguments) {
        super(null);
        this.arguments = arguments;
    }

    public boolean execute() {
        arguments[2] = new Integer(NativeMozillaLibrary.performDOMOperation(
                ((Integer) arguments[0]).intValue(), ((Integer) arguments[3]).intValue(), 
                arguments, lockPanel.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}
