/*
 * Runs one native DOM operation as a control task, reading integers from slots 0 and 3 of the
 * argument array and storing the result in slot 2.
 */
package com.melralix.server;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class W3CDOMOperation extends ControlTask {
	Object[] operationArgs;
	static JPanel lockPanel = new JPanel();
	
	public W3CDOMOperation(Object[] operationArgs) {
		super(null);
		
		this.operationArgs = operationArgs;
	}
	
	public boolean task(TaskContext ctx) {
		// All instances share the static panel's AWT tree lock and pass it to the native call,
		// along with whether this runs on the event dispatch thread.
		operationArgs[2] = new Integer(NativeMozillaLibrary.performDOMOperation(((Integer)operationArgs[0]).intValue(), ((Integer)operationArgs[3]).intValue(), operationArgs, lockPanel.getTreeLock(), SwingUtilities.isEventDispatchThread()));
		
		return false;
	}
}
