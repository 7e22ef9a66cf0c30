/*
 * Specializes the assignment panel for an entry's members. The constructor attaches an already
 * built CPanel and wires the components at once. setData loads the assigned members from
 * MEMBERS_ASSIGNED_OBJECTS and offers all users and user groups as available. getData writes the
 * assigned list back under that same key.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.model.UserManager;
import candle.kjr.panel.CPanel;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;

public class UserMembersAssignedObjectsPanelHandler extends UserAssignedObjectsPanelHandler {

	// Version Info
	private static final String IBMCopyright = FW_Globals.IBMCopyright;
	private static Unit unit = null;
	static {
		unit = new Unit("UserMembersAssignedObjectsPanelHandler", "candle.fw.pres.dialogs", "1.0");
	}
	
	/**
	 * UserMembersAssignedObjectsPanelHandler constructor
	 */
	public UserMembersAssignedObjectsPanelHandler(CPanel cp) {
		super();

		// Save the CPanel (enables things for getComponent(String id))
		savePanelReference(cp);
		
		// Runs after savePanelReference, so the component lookups in afterPanelBuilt have a panel
		// to read from.
		afterPanelBuilt();
	}

	/**
	 * @see CPanelHandler#setData(Object)
	 */
	public void setData(Object arg0) {
		Unit unit = null;
		Function function = UserMembersAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "setData(Object)");

		if ( arg0 instanceof PBasedPanelDataPool ) {
			// Now invoke super
			super.setData(arg0);

			updatePanelTitles("AVAILABLE_MEMBERS","ASSIGNED_MEMBERS");

			// Must come before setAvailableData, which drops ids that are already assigned.
			setAssignedData((Array)this.thePool.getInitialValue("MEMBERS_ASSIGNED_OBJECTS"));

			// The available list is all other Users and UserGroups
			setAvailableData(UserManager.getUserAndUserGroupArray());

		}

		function.exit();
	}

	/**
	 * @see CPanelHandler#getData()
	 */
	public void getData() {
		Unit unit = null;
		Function function = UserMembersAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "getData()");

		// Now invoke super
		super.getData();

		// Before setData has supplied a pool, nothing is written back.
		if ( this.thePool != null ) {
			this.thePool.setCurrentValue("MEMBERS_ASSIGNED_OBJECTS", getAssigned());
		}

		function.exit();
	}

}
