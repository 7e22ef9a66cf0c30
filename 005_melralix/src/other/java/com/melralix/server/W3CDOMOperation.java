/*
 * Runs one DOM operation in native code without a canvas, taking its AWT tree lock from a static
 * panel that every instance shares.
 */
package com.melralix.server;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class W3CDOMOperation extends BrowserTask {
	Object[] arguments;
	static JPanel treeLockPanel = new JPanel();

	public W3CDOMOperation(Object[] arguments) {
		super(null);
		this.arguments = arguments;
	}

	public boolean task(TaskContext context) {
        // arguments[0] and arguments[3] must hold Integers or the casts throw; the native int
        // result overwrites arguments[2], so a caller reads the outcome from the same array after
        // the task runs.
        this.arguments[2] = new Integer(
                        NativeMozillaLibrary.performDOMOperation(((Integer)arguments[0]).intValue(), 
                        		((Integer)arguments[3]).intValue(), this.arguments,
                                treeLockPanel.getTreeLock(), SwingUtilities.isEventDispatchThread()));
		return false;
	}
}
