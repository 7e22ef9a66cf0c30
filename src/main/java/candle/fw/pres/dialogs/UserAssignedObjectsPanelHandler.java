/*
 * Drives a two-list assignment panel. One list holds available entries and the other holds
 * assigned entries, all as UserMemberItem objects, and each list has a tree that shows the
 * selected entry's nested members. afterPanelBuilt fetches the components by id and registers this
 * handler on both buttons and both lists, so it must run before any of the data methods touch the
 * list models. setData stores the pool and reads the edit flag; the subclasses then load assigned
 * data before available data, because setAvailableData drops ids that are already assigned. The
 * Assign and Unassign buttons move the selected items between the two models, and getAssigned
 * copies the assigned model back out for the pool.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.model.User;
import candle.fw.model.UserManager;
import candle.fw.model.UserMemberItem;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.fw.resources.KfwImageBundle;
import candle.kjr.panel.CPanel;
import candle.kjr.panel.CPanelBaseHandler;
import candle.kjr.panel.CPanelDialog;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.algorithms.Sorting;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * One instance listens to both buttons and both lists, and each handler tells the sources apart by
 * reference comparison against the stored fields.
 */
public class UserAssignedObjectsPanelHandler extends CPanelBaseHandler implements UserPanelHandler, KfwIds, ActionListener, ListSelectionListener {

	// Version Info
	private static final String IBMCopyright = FW_Globals.IBMCopyright;
	/**
	 * Trace unit shared by every method; each entry call is paired with exit or exitFunction
	 * before the method returns.
	 */
	private static Unit unit = null;
	static {
		unit = new Unit("UserAssignedObjectsPanelHandler", "candle.fw.pres.dialogs", "1.0");
	}

	// Framework objects
	private CPanel cPanel=null;
	private Bundle bundle;
	private Bundle imageBundle;
	private JButton buttonAssign=null;
	private JButton buttonUnassign=null;
	private JPanel panelAvailable=null;
	private JList listAvailable=null;
	private DefaultListModel modelAvailable;
	private JPanel panelAvailableSelectedContents=null;
	private JTree treeAvailableSelectedContents=null;
	private JPanel panelAssigned=null;
	private JList listAssigned=null;
	private DefaultListModel modelAssigned;
	private JPanel panelAssignedSelectedContents=null;
	private JTree treeAssignedSelectedContents=null;
	// The model
	protected PBasedPanelDataPool thePool;
	/**
	 * Stays false until setData reads it from the pool, so the buttons stay disabled and the
	 * content trees stay empty until then.
	 */
	private boolean editAllowed=false;
	/**
	 * Set only through setDialog, and dereferenced by panelDeactivated, so setDialog must be
	 * called before the panel can be deactivated.
	 */
	private UserAdministrationDialog dialog = null;		// UserAdministrationDialog object

	/**
	 * UserAssignedObjectsPanelHandler constructor
	 */
	public UserAssignedObjectsPanelHandler() {
		Unit unit = null;
		// Every traced method follows this entry/exit pattern, so a new early return must also
		// call function.exit().
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "UserAssignedObjectsPanelHandler()");

		// Grab the localized bundle
		this.bundle = KfwBundle.getBundle();

		// Resolves the image keys returned by UserMemberItem.getImage in both cell renderers.
		this.imageBundle = KfwImageBundle.getBundle();

		function.exit();
	}


	/**
	 * @see CPanelHandler#beforePanelBuilt(CPanelDialog)
	 */
	public void beforePanelBuilt(CPanelDialog p) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "beforePanelBuilt(CPanelDialog)");

		// Invoke super method for this event, pass in dialog parent
		super.beforePanelBuilt(p);

		function.exit();
	}


	/**
	 * @see CPanelHandler#afterPanelBuilt()
	 */
	public void afterPanelBuilt() {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "afterPanelBuilt");

		// Invoke super method for this event
		super.afterPanelBuilt();

		// Gain ownership of the associated CPanel
		this.cPanel = this.tPanel();

		// Both buttons start disabled, and only setAssignmentButtons enables them, from the edit
		// flag and the list selections.
		this.buttonAssign = (JButton)this.cPanel.getComponent("BUTTON_ASSIGN");
		this.buttonAssign.addActionListener(this);
		this.buttonAssign.setEnabled(false);

		this.buttonUnassign = (JButton)this.cPanel.getComponent("BUTTON_UNASSIGN");
		this.buttonUnassign.addActionListener(this);
		this.buttonUnassign.setEnabled(false);

		// A single renderer serves both lists, because it keeps no per-list state and reads
		// everything from the item it paints.
		ListRenderer listRenderer = new ListRenderer();

		this.listAvailable = (JList)this.cPanel.getComponent("LIST_AVAILABLE");
		// Replaces any model the panel came with, so from here on all list contents go through
		// modelAvailable and modelAssigned.
		this.modelAvailable = new DefaultListModel<>();
		this.listAvailable.setModel(this.modelAvailable);
		this.listAvailable.addListSelectionListener(this);
		this.listAvailable.setCellRenderer(listRenderer);

		this.panelAvailable = (JPanel)this.cPanel.getComponent("PANEL_AVAILABLE");
		this.panelAssigned = (JPanel)this.cPanel.getComponent("PANEL_ASSIGNED");

		this.panelAvailableSelectedContents = (JPanel)this.cPanel.getComponent("PANEL_AVAILABLE_SELECTED_CONTENTS");
		this.panelAssignedSelectedContents = (JPanel)this.cPanel.getComponent("PANEL_ASSIGNED_SELECTED_CONTENTS");

		TreeRenderer treeRenderer = new TreeRenderer();
		this.treeAvailableSelectedContents = (JTree)this.cPanel.getComponent("TREE_AVAILABLE_SELECTED_CONTENTS");
		// A DefaultTreeModel with a null root shows nothing until a single selection builds a tree
		// in showSelectedContents.
		this.treeAvailableSelectedContents.setModel(new DefaultTreeModel(null));		// Empty tree
		this.treeAvailableSelectedContents.setShowsRootHandles(true);
		this.treeAvailableSelectedContents.setCellRenderer(treeRenderer);

		this.listAssigned = (JList)this.cPanel.getComponent("LIST_ASSIGNED");
		this.modelAssigned = new DefaultListModel<>();
		this.listAssigned.setModel(this.modelAssigned);
		this.listAssigned.addListSelectionListener(this);
		this.listAssigned.setCellRenderer(listRenderer);

		this.treeAssignedSelectedContents = (JTree)this.cPanel.getComponent("TREE_ASSIGNED_SELECTED_CONTENTS");
		this.treeAssignedSelectedContents.setModel(new DefaultTreeModel(null));			// Empty tree
		this.treeAssignedSelectedContents.setShowsRootHandles(true);
		this.treeAssignedSelectedContents.setCellRenderer(treeRenderer);

		function.exit();
	}


	/**
	 * @see CPanelHandler#setData(Object)
	 */
	public void setData(Object arg0) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "setData(Object)");

		// Any argument that is not a pool is ignored completely, and super.setData is skipped as
		// well.
		if ( arg0 instanceof PBasedPanelDataPool ) {
			// Keep the model
			this.thePool = (PBasedPanelDataPool)arg0;

			// Now invoke super
			super.setData(arg0);

			// The pool value must hold a Boolean; anything else makes the cast or the unboxing
			// fail here.
			this.editAllowed = ((Boolean)this.thePool.getInitialValue("-1036")).booleanValue();
		}

		function.exit();
	}


	/**
	 * setAvailableData method
	 *
	 * @param data      List of Users
	 */
	public void setAvailableData(Array data) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "setAvailableData(Array)");

		// Clear the currently available list.
		this.modelAvailable.clear();
		// The model was cleared before this check, so a null argument leaves the available list
		// empty.
		if ( data != null ) {
			// Suspend selection listener
			this.listAvailable.removeListSelectionListener(this);

			// The id is read and then removed at once, so only the first call after it is set
			// keeps that id out of the list.
			String selectedUserId = (String)this.thePool.getInitialValue("SELECTED_USERID");
			this.thePool.removeProperty("SELECTED_USERID");	// one time use only

			// Non-User objects are skipped, and each User is turned into a fresh UserMemberItem.
			Enumeration e = data.elements();
			while ( e.hasMoreElements() ) {
				boolean addME = true;

				Object object = e.nextElement();
				if ( object instanceof User ) {
					User user = (User)object;
					String userId = user.getUserId();
					// Check if this user is already assigned
					for ( int i=0; i < this.modelAssigned.getSize(); i++ ) {
						UserMemberItem item = (UserMemberItem)this.modelAssigned.get(i);
						if ( userId.equals(item.getId()) ) {
							addME = false;
							break;
						}
					}
					// Example: data holds users A, B and C, B is already assigned and
					// SELECTED_USERID is C, so only A is added.
					if ( addME && !userId.equals(selectedUserId) ) {
						// Create the objects for the JList
						UserMemberItem umlItem = new UserMemberItem(userId,user.getName(),user.getDescription());
						this.modelAvailable.addElement(umlItem);
					}
				}
			}

			// Resume selection listener
			this.listAvailable.addListSelectionListener(this);
		}

		// The sort runs after the listener is back, so the setSelectedIndex below fires
		// valueChanged, which refreshes the tree and the buttons.
		sortList(this.modelAvailable);

		// Select the first element as default
		if ( this.modelAvailable.size() > 0 ) {
			this.listAvailable.setSelectedIndex(0);
		}

		function.exit();
	}

	/**
	 * setAssignedData method
	 *
	 * @param data      List of Users
	 */
	public void setAssignedData(Array data) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "setAssignedData(Array)");

		// Clear the currently assigned list.
		this.modelAssigned.clear();

		// Unlike setAvailableData, nothing is filtered or converted here, and the cast below
		// requires every element to already be a UserMemberItem.
		if ( data != null ) {
			// Suspend selection listener
			this.listAssigned.removeListSelectionListener(this);

			Enumeration e = data.elements();
			while ( e.hasMoreElements() ) {
				UserMemberItem item = (UserMemberItem)e.nextElement();
				this.modelAssigned.addElement(item);
			}

			// Resume selection listener
			this.listAssigned.addListSelectionListener(this);
		}

		// Sorted with the same predicate as the available list, so both lists keep one consistent
		// order.
		sortList(this.modelAssigned);

		// Select the first element as default
		if ( this.modelAssigned.size() > 0 ) {
			this.listAssigned.setSelectedIndex(0);
		}

		function.exit();
	}

	/**
	 * @see CPanelHandler#getData()
	 */
	public void getData() {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "getData()");

		// Now invoke super
		super.getData();

		function.exit();
	}

	/**
	 * getAssigned method
	 * @return Array
	 */
	public Array getAssigned() {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "getAssigned()");

		// A new Array holding the same item objects as the model, so adding or removing entries in
		// it does not change the list.
		Array result = new Array();

		if ( this.modelAssigned != null ) {
			Enumeration e = this.modelAssigned.elements();
			if ( e != null ) {
				while ( e.hasMoreElements() ) {
					UserMemberItem item = (UserMemberItem)e.nextElement();
					result.add(item);
				}
			}
		}

		return (Array)function.exitFunction(result);
	}

	/**
	 * Handle an ActionEvent.
	 *
	 * @param event	java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent event) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "actionPerformed(ActionEvent)");

		// The cast assumes a JButton source, which holds because the handler is registered only on
		// the two buttons.
		JButton button = (JButton)event.getSource();
		if ( button == this.buttonAssign ) {
			moveToAssigned();
		} else if ( button == this.buttonUnassign ) {
			moveToAvailable();
		}

		// Moving items changes both selections, so the buttons are re-evaluated after every
		// action.
		setAssignmentButtons();

		function.exit();
	}

	/**
	 * @see CPanelHandler#cleanup()
	 */
	public void cleanup() {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "cleanup()");

		// Now invoke super
		super.cleanup();

		function.exit();
	}

	/**
	 * Handle ListSelectionEvent.
	 *
	 * @param event javax.swing.event.ListSelectionEvent
	 */
	public void valueChanged(ListSelectionEvent event) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "valueChanged(ListSelectionEvent)");

		Object object = event.getSource();
		if ( object instanceof JList ) {
			// The contents tree is built only when exactly one item is selected and editing is
			// allowed; for example, selecting two available items clears the available tree
			// instead.
			int s[] = ((JList)object).getSelectedIndices();
			if ((s.length == 1) && editAllowed) {
				if ( (JList)object == this.listAvailable ) {
					UserMemberItem item = (UserMemberItem)this.listAvailable.getSelectedValue();
					showSelectedContents(this.treeAvailableSelectedContents, item);
				} else if ( (JList)object == this.listAssigned ) {
					UserMemberItem item = (UserMemberItem)this.listAssigned.getSelectedValue();
					showSelectedContents(this.treeAssignedSelectedContents, item);
				}
			} else {
				if ( (JList)object == this.listAvailable ) {
					this.treeAvailableSelectedContents.setModel(new DefaultTreeModel(null));	// Empty tree
				} else if ( (JList)object == this.listAssigned ) {
					this.treeAssignedSelectedContents.setModel(new DefaultTreeModel(null));		// Empty tree
				}
				// In view-only mode, any selection event hides both contents panels, whichever
				// list it came from.
				if (!editAllowed)
				{	// Hide entire panel - We are in "view only" mode
					this.panelAvailableSelectedContents.setVisible(false);
					this.panelAssignedSelectedContents.setVisible(false);
				}
			}
		}

		setAssignmentButtons();

		function.exit();
	}

	/**
	 * @see UserPanelHandler#panelActivated()
	 */
	public void panelActivated() {
		// Needs thePool, so setData must have supplied a pool before the panel is activated.
		this.thePool.setCurrentValue("-1058", this.bundle.getString("Ready_TEXT"));	// Set status text
	}

	/**
	 * @see UserPanelHandler#panelDeactivated()
	 */
	public void panelDeactivated() {
		this.dialog.doTemporaryMembership();
	}

	/**
	 * setAssignmentButtons method
	 */
	public void setAssignmentButtons() {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "setAssignmentButtons()");
		// The non-short-circuit & gives the same result as && here: each button is enabled only
		// when editing is allowed and its source list has a selection.
		this.buttonAssign.setEnabled(this.editAllowed & !this.listAvailable.isSelectionEmpty());
		this.buttonUnassign.setEnabled(this.editAllowed & !this.listAssigned.isSelectionEmpty());
		function.exit();
	}

	/**
	 * moveToAssigned method
	 */
	public void moveToAssigned() {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "moveToAssigned()");

		// JList returns the selected indices in ascending order.
		int s[] = this.listAvailable.getSelectedIndices();
		if ( s.length > 0 ) {
			for ( int i=0; i < s.length; i++ ) {
				// All selected items are copied first, before any removal, so each index still
				// points at the item it referred to.
				this.modelAssigned.addElement(this.modelAvailable.getElementAt(s[i]));
			}

			// Removal runs from the highest index down; with a selection of [1, 3], removing 1
			// first would shift item 3 to index 2 and remove the wrong entry.
			for ( int i=s.length-1; i>=0; i-- ) {
				this.modelAvailable.removeElementAt(s[i]);
			}

			this.listAvailable.repaint();

			// Only the destination needs sorting, since removing entries keeps the source in
			// order.
			sortList(this.modelAssigned);

			this.listAssigned.repaint();
		}

		// Select the first element as default
		if ( this.modelAssigned.size() >= 1 ) {
			this.listAssigned.setSelectedIndex(0);
		}
		if ( this.modelAvailable.size() >= 1 ) {
			this.listAvailable.setSelectedIndex(0);
		}

		function.exit();
	}

	/**
	 * moveToAvailable method
	 */
	public void moveToAvailable() {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "moveToAvailable()");

		// Mirror of moveToAssigned: the items are copied in ascending order, then removed in
		// descending order, and only the available list is re-sorted.
		int s[] = this.listAssigned.getSelectedIndices();
		if ( s.length > 0 ) {
			for ( int i=0; i < s.length; i++ ) {
				this.modelAvailable.addElement(this.modelAssigned.getElementAt(s[i]));
			}

			for ( int i=s.length-1; i>=0; i-- ) {
				this.modelAssigned.removeElementAt(s[i]);
			}

			this.listAssigned.repaint();

			sortList(this.modelAvailable);

			this.listAvailable.repaint();
		}

		// Select the first element as default
		if ( this.modelAvailable.size() >= 1 ) {
			this.listAvailable.setSelectedIndex(0);
		}
		if ( this.modelAssigned.size() >= 1 ) {
			this.listAssigned.setSelectedIndex(0);
		}

		function.exit();
	}

	/**
	 * sortList method
	 *
	 * @param model  DefaultListModel
	 */
	public void sortList(DefaultListModel model) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "sortList(DefaultListModel)");
		// Copies the model into a JGL Array, sorts it with UserMemberPredicate, and refills the
		// model in the sorted order; the order itself is defined by that predicate.
		Array array = new Array(model.toArray());
		Sorting.sort(array, new UserMemberItem.UserMemberPredicate());
		Enumeration e = array.elements();
		model.removeAllElements();
		while ( e.hasMoreElements() ) {
			model.addElement(e.nextElement());
		}
		function.exit();
	}

	// ListRenderer class
	class ListRenderer extends DefaultListCellRenderer
	{
		/**
		 * Shows the item id as the text, an icon looked up from the item's image key, and a
		 * tooltip of the form Name:<name>, Description:<description>; a new ImageIcon is created
		 * on each paint.
		 */
		public Component getListCellRendererComponent(JList list, Object obj, int index, boolean isSelected, boolean cellHasFocus)
		{
			Component comp = super.getListCellRendererComponent(list, obj, index, isSelected, cellHasFocus);
			if ( comp instanceof JLabel ) {
				if ( obj instanceof UserMemberItem ) {
					UserMemberItem item = (UserMemberItem)obj;
					((JLabel)comp).setText(item.getId());
					((JLabel)comp).setIcon(new ImageIcon(UserAssignedObjectsPanelHandler.this.imageBundle.getImage(item.getImage())));
					StringBuffer sb = new StringBuffer();
					sb.append("Name:<");
					sb.append(item.getName());
					sb.append(">, ");
					sb.append("Description:<");
					sb.append(item.getDescription());
					sb.append(">");
					((JLabel)comp).setToolTipText(sb.toString());
					// Selected cells take the list's selection colours; non-item values keep the
					// default rendering.
					if ( isSelected ) {
						comp.setForeground(list.getSelectionForeground());
						comp.setBackground(list.getSelectionBackground());
					}
				}
			}
			return comp;
		}
	}

	/**
	 * Display the contents tree of the selected item.
	 *
	 * showSelectedContents method
	 *
	 * @param theTree	JTree
	 * @param umlItem	UserMemberItem
	 */
	public void showSelectedContents(JTree theTree, UserMemberItem umlItem) {
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "showSelectedContents(JTree, UserMemberListItem)");

		DefaultMutableTreeNode node = null;

		if ( umlItem != null ) {
			// A tree built earlier is reused as is, so it is built once per item and later changes
			// in UserManager do not show for that item.
			node = umlItem.getContents();

			// If the contents object (a tree) is null build the tree
			if ( node == null ) {
				// The item becomes the root; each member becomes a child, and getUserMembers fills
				// in deeper levels to full depth.
				node = new DefaultMutableTreeNode(umlItem);

				// Locate this User/UserGroup object
				User user = UserManager.getUser(umlItem.getId(),true,true);
				// An id that UserManager cannot resolve still caches a root with no children.
				if ( user != null ) {
					if ( user.hasMembers() ) {
						Array theMembers = user.getMembers();
						for ( int i=0; i < theMembers.size(); i++ ) {
							UserMemberItem member = (UserMemberItem)theMembers.at(i);
							DefaultMutableTreeNode memberNode = new DefaultMutableTreeNode(member);
							node.add(memberNode);
							// Does this member have members?
							User memberObj = UserManager.getUser(member.getId(), true, true);
							if ((memberObj != null) && memberObj.hasMembers()) {
								getUserMembers(memberNode, memberObj.getMembers());
							}
						}
					} else {
						// An empty group keeps its root with one message child, while a plain user
						// gets its root replaced by a lone message node.
						if ( umlItem.isUserGroup() ) {
							node.add(new DefaultMutableTreeNode(this.bundle.getString("USERGROUP_NO_CONTENTS")));
						} else {
							node = new DefaultMutableTreeNode(this.bundle.getString("USER_NO_CONTENTS"));
						}
					}
				}

				umlItem.setContents(node);
			}
		}

		// A null item yields an empty tree, because node stays null.
		theTree.setModel(new DefaultTreeModel(node));

		// Expand all nodes
		if ( node != null ) {
			expandNode(theTree, node, new TreePath(node));
		}

		function.exit();
	}

	/**
	 * getUserMembers method
	 *
	 * @param node     DefaultMutableTreeNode
	 * @param members  Array
	 */
	public void getUserMembers(DefaultMutableTreeNode node, Array members) {
		// Recursive helper that adds one child node for each member and descends into any member
		// that UserManager resolves to a User with members, so the depth follows the membership
		// chain.
		Unit unit = null;
		Function function = UserAssignedObjectsPanelHandler.unit.entry(entryOf.Public, "getUserMembers(DefaultMutableTreeNode, User)");

		if ( members != null ) {
			for ( int i=0; i < members.size(); i++ ) {
				UserMemberItem item = (UserMemberItem)members.at(i);
				DefaultMutableTreeNode memberNode = new DefaultMutableTreeNode(item);
				node.add(memberNode);
				// Does this member have members?
				User memberObj = UserManager.getUser(item.getId(),true,true);
				if ( memberObj != null ) {
					if ( memberObj.hasMembers() ) {
						getUserMembers(memberNode, memberObj.getMembers());
					}
				}
			}
		}

		function.exit();
	}

	/**
	 * Expand all node paths.
	 *
	 * expandNode method
	 *
	 * @param tree JTree
	 * @param node TreeNode
	 * @param path TreePath
	 */
	public static void expandNode(JTree tree, TreeNode node, TreePath path) {
		// Depth-first: a node's path is expanded before its children, so the whole tree ends up
		// open. For example, root R with child C and grandchild G expands R, then R/C, then R/C/G.
		tree.expandPath(path);
		int count = node.getChildCount();
		for ( int i=0; i < count; i++ ) {
			TreeNode child = node.getChildAt(i);
			TreePath cPath = path.pathByAddingChild(child);
			expandNode(tree, child, cPath);
		}
	}

	/**
	 * updatePanelTitles method
	 *
	 * @param s1
	 * @param s2
	 */
	protected void updatePanelTitles(String s1, String s2) {
		// Both arguments are bundle keys, and both panels must carry a TitledBorder or the casts
		// fail.
		TitledBorder border = (TitledBorder)this.panelAvailable.getBorder();
		border.setTitle(this.bundle.getString(s1));
		border = (TitledBorder)this.panelAssigned.getBorder();
		border.setTitle(this.bundle.getString(s2));
	}

	// TreeRenderer class
	class TreeRenderer extends DefaultTreeCellRenderer
	{
		/**
		 * Applies the same id, icon and tooltip as the list renderer to nodes holding a
		 * UserMemberItem; nodes holding message strings keep the default label.
		 */
		public Component getTreeCellRendererComponent(JTree tree, Object object, boolean sel, boolean exp, boolean leaf, int row, boolean hasFocus)
		{
			Component comp = super.getTreeCellRendererComponent(tree, object, sel, exp, leaf, row, hasFocus);
			if ( object instanceof DefaultMutableTreeNode ) {
				Object nodeObject = ((DefaultMutableTreeNode)object).getUserObject();
				if ( nodeObject instanceof UserMemberItem ) {
					UserMemberItem item = (UserMemberItem)nodeObject;
					((JLabel)comp).setText(item.getId());
					((JLabel)comp).setIcon(new ImageIcon(UserAssignedObjectsPanelHandler.this.imageBundle.getImage(item.getImage())));
					StringBuffer sb = new StringBuffer();
					sb.append("Name:<");
					sb.append(item.getName());
					sb.append(">, ");
					sb.append("Description:<");
					sb.append(item.getDescription());
					sb.append(">");
					((JLabel)comp).setToolTipText(sb.toString());
				}
			}
			return comp;
		}
	}

	/**
	 * Supplies the dialog that panelDeactivated calls doTemporaryMembership on.
	 */
	public void setDialog(UserAdministrationDialog dialog) {
		 this.dialog = dialog;
 	}


}
