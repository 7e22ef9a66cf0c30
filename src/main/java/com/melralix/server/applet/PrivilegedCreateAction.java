/*
 * Privileged action created by CreateAppletTask's constructor. Its run calls the two-argument
 * initialize on the owner's wrapper with the owner's JVM and plugin tag info and returns null.
 * AccessController.doPrivileged runs it, so the call is checked against this code's own
 * permissions rather than its callers'.
 */
package com.melralix.server.applet;

import java.security.PrivilegedExceptionAction;

/*package*/ class PrivilegedCreateAction implements PrivilegedExceptionAction
{
	//------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	private final CreateAppletTask owner;

	//------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	/*package*/ PrivilegedCreateAction(CreateAppletTask owner)
	{
		this.owner = owner;
	}

	
	//------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
	public Object run() throws Exception
	{
		owner.wrapper.initialize(owner.jvmTag, owner.pluginTag);
		return null;
	}
}
