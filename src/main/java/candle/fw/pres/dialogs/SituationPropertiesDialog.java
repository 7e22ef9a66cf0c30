/*
 * Edits situation definitions in a properties dialog that shows a tree of situations beside a
 * SituationEditAdapter for the selected one. The constructor builds one of two trees. The first is
 * built around a single navigator node by createSituationTreeModel and later filled by
 * populateSituationTreeModel from init's worker thread. The second groups situations by
 * application, and willExpand fills its nodes on first expansion. Selecting a node runs
 * modelSelected, which first saves pending edits of the previous situation through
 * PutSituationDefinition and then runs the "kfw.SelectSituation" action, whose handler calls
 * editSituation. PutSituationDefinition decides whether to send anything by comparing the edited
 * model with originalData, the snapshot taken by saveOriginal. Start, stop, delete, assign and
 * override actions go through DoSituationAction, one request per situation, and batch variants
 * loop over names on a worker thread behind an ActionStatusDialog.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Utility;
import candle.fw.model.ModelEvent;
import candle.fw.model.MutablePBased;
import candle.fw.model.ObjectCloneHelper;
import candle.fw.model.ObjectGroupManager;
import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedEvent;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedList;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertyElement;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestException;
import candle.fw.model.RequestFactory;
import candle.fw.model.SituationHelper;
import candle.fw.model.SituationOverrideHelper;
import candle.fw.model.UserManager;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionAdapterListener;
import candle.fw.pres.ActionHandlerAdapter;
import candle.fw.pres.CMWApplet;
import candle.fw.pres.CNPClientMgr;
import candle.fw.pres.CollapseExpandEvent;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.CrossReferenceHelper;
import candle.fw.pres.DistributionHelper;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.Navigator;
import candle.fw.pres.ObjectTypeMgr;
import candle.fw.pres.ResImage;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.ThresholdMap;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.WindowAdapter;
import candle.fw.pres.Workplace;
import candle.fw.pres.Workspace;
import candle.fw.pres.WorkspaceActions;
import candle.fw.pres.adapters.BrowserAdapter;
import candle.fw.pres.adapters.PanelAdapter;
import candle.fw.pres.adapters.PredicateTableAdapter;
import candle.fw.pres.adapters.SituationEditAdapter;
import candle.fw.pres.adapters.TreeAdapter;
import candle.fw.pres.adapters.WorkspaceFrame;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwImageBundle;
import candle.fw.util.AbstractFormula;
import candle.fw.util.AffinityHelper;
import candle.fw.util.CNPGlobalAppContext;
import candle.fw.util.FailedOperationException;
import candle.fw.util.NamedAttributeHelper;
import candle.fw.util.SituationFormula;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;
import candle.kjr.util.FixMessageFormat;
import candle.kjr.util.Threshold;
import com.objectspace.jgl.Array;
import com.objectspace.jgl.HashMap;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.Sequence;
import com.objectspace.jgl.algorithms.Sorting;
import com.objectspace.jgl.predicates.LessCollator;
import com.objectspace.jgl.predicates.LessString;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * Dialog that presents the editor for the SITUATION form.
 * This class defines a specialized PropertiesDialog that is used to manage Situation
 * properties. It also includes support for new situation creation.
 * Properties dialog listing situations for a navigator node, or, when built standalone, grouped
 * under every installed application the current user may use.
 * It fills the navigation tree lazily: a node with a dummy first
 * child gets its situations fetched on first expansion.
 * It snapshots the situation's properties on entry and compares
 * them with the edited values to decide whether anything has changed.
 * Actions on several situations run on a worker thread with a
 * status dialog that can pause or cancel between targets.
 */
public class SituationPropertiesDialog
		extends BasePropertiesDialog
		implements CollapseExpandEventListener, PBasedModel.Listener,
		WindowListener {

	/**
	 * Trace unit shared by the traced methods: each opens a Function with unit.entry and closes it
	 * with exit, or with exitFunction, which also hands back the value being returned.
	 */
	static Unit unit = new Unit(
			"SituationPropertiesDialog", "candle.fw.pres.dialogs", "1.223.1.3");

	/**
	 * Resource group put under "-1031" on the situation models built by createSituation,
	 * createSituationTreeModel, populateSituationTreeModel and the rename branch of editApply.
	 */
	static private ResourceGroup sitResGroup = new ResourceGroup("SITUATION");

	/**
	 * Used by checkPropertySet: a new "-17001" value equal to this zero never counts as a change.
	 */
	public static final Integer INT_ZERO = Integer.valueOf(0);

	/**
	 * Labels, mnemonics and titles all come from this bundle; the message templates come from
	 * msgBundle instead.
	 */
	static private final Bundle bundle = KfwBundle.getBundle();

	/**
	 * The global and CMS affinities are set once, by the first constructor that finds them null,
	 * and then shared by every dialog. The string forms are compared with string affinities in
	 * updateTree and passed to createAppNode.
	 */
	static private Affinity GLOBAL_AFF = null;
	static private String GLOBAL_AFF_STR = null;
	static private Affinity CMS_AFF = null;
	static private String CMS_AFF_STR = null;

	/**
	 * Name and display text of the dummy root that createSituationTreeModel builds when the node's
	 * own "-5007" or "-1046" is missing.
	 */
	static private final String SituationNode = bundle.getString("SIT_S_TEXT");

	/**
	 * Static, so it is shared by all open dialogs. PutSituationDefinition sets it when the user
	 * rejects distribution coordination, and editApply resets it at its start. While it is true,
	 * editOK keeps the dialog open and editApply does not select the new situation.
	 */
	static private boolean noSelectOnNew = false;

	/**
	 * Button labels for the delete confirmation. The answer index follows this order (0 yes, 1
	 * no), and MULT_OPTION_BTNS appends yes-to-all (2) and no-to-all (3). The switch in
	 * deleteSituationFromTree depends on that order.
	 */
	static private final String[] OPTION_BTNS =
			new String[]{bundle.getString("YES"), bundle.getString("NO")};
	static private final String[] MULT_OPTION_BTNS =
			new String[]{bundle.getString("YES"), bundle.getString("NO"),
					bundle.getString("YESTOALL"), bundle.getString("NOTOALL")};

	static private final ResourceBundle msgBundle =
			ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle");
	static private final Bundle imageBundle = KfwImageBundle.getBundle();

	/**
	 * Number of open dialogs. The constructor increments it and disables the registered tool
	 * adapters, and cleanup decrements it and re-enables them when it reaches zero. A value above
	 * one also makes a new dialog modal.
	 */
	static private int instanceCount = 0;
	/**
	 * Adapters registered through addToolAdapter. They are enabled and disabled together by
	 * enableToolAdapters.
	 */
	static private Array toolAdapters = null;
	/**
	 * Static browser panel that each constructor replaces and cleanup releases. getAttrDescArea
	 * hands it to other classes.
	 */
	static private BrowserAdapter attrDesc = null;

	/**
	 * Outcome of the last editApply. editOK ends the dialog only when it is true, and
	 * createSituation saves the pending edit only when it is true.
	 */
	private boolean applySuccessful = true;
	/**
	 * True while willExpand is loading one node's situations. Further expansion events are ignored
	 * until the event-thread step of that load resets it.
	 */
	private boolean populatingTree = false;
	private Array attributes;
	private String attributeGroup;
	private String statusLineMessage;
	private PBasedModel rootModel;
	private PBasedModel nodeModel;
	private PBasedModel appNodeModel;
	private int appNodeCount = 0;
	/**
	 * Snapshot of the situation as last read or saved, written by saveOriginal. While it is null,
	 * PutSituationDefinition sends only when forced, when the formula flag "-17037" is set, or
	 * when "CreateAnother" is set.
	 */
	private PropertySet originalData = null;
	/**
	 * Attribute names of the formula as last read or saved. When forwarding is on,
	 * PutSituationDefinition compares the new names with these to decide whether to warn.
	 */
	private Array attributeSet = null;
	private PBasedTree navigationTree;
	private Workspace workspace;
	private EditAdapter editAdapter;
	private PanelAdapter editHelper;
	private boolean adapterSet;
	private PBasedModel modelSelected;
	/**
	 * The node selected before the current event. modelSelected saves its edits before moving on,
	 * and deletion and creation use its parent as the fallback place in the tree.
	 */
	private PBasedModel lastModelSelected;
	/**
	 * When createSituation finds no application node for the new situation and this is a
	 * SelectedTreeNode, the situation goes under the parent of that node's object. The field is
	 * then set to null.
	 */
	private PBased actionTarget = null;
	private Component adapterComp;
	private ActionAdapter newSit = null;
	private ActionAdapter showSit = null;
	private ActionAdapter anotherSit = null;
	private ActionAdapter deleteSit = null;
	/**
	 * Editable flag "-1036" of the definition last read. Pending edits are saved only when it is
	 * TRUE, and PutSituationDefinition writes it back onto the model unless the save is forced.
	 */
	private Boolean savedEditableProperty;
	/**
	 * When true, modelSelected leaves the busy cursor alone. init sets it while its worker builds
	 * the tree, and modelSelected sets it around the select action.
	 */
	private boolean bypassFeedback = false;
	/**
	 * Set by createSituation and cleared at the end of modelSelected. On the selection that
	 * follows, it widens the affinity of a new situation that has no members.
	 */
	private boolean createNew = false;
	/**
	 * True while the situation being deleted is the last selected one. PutSituationDefinition then
	 * returns without saving, and modelSelected ignores errors from editTest.
	 */
	private boolean deleteAction = false;
	/**
	 * Makes cleanup run once, since both windowClosing and windowClosed call it.
	 */
	private boolean cleanupDone = false;
	/**
	 * Tree built around a dummy root by createSituationTreeModel. init shows it instead of
	 * populating a tree and then sets this field to null.
	 */
	private PBasedTree singleTree = null;
	/**
	 * Pairs of installed applications, each with an affinity string as its second element. The
	 * constructor keeps only those the current user may use that are not dynamic classes, and
	 * sorts them. createSituationByAppTree makes one node per pair.
	 */
	private Array appMap = null;

	/**
	 * statusFG is the status colour captured right after construction. Every reset of the status
	 * line returns to this colour.
	 */
	private Color statusFG = null;
	private Color statusBG = null;
	/**
	 * Status-bar icon that is shown while the edited situation's "-17046" is true.
	 */
	private JLabel overrideStatus = null;
	/**
	 * First application node that populateSituationTreeModel adds. init's event-thread step
	 * expands it.
	 */
	private PBased firstAppNode = null;

	/**
	 * Case-insensitive comparator handed to every addEdge and sort, so siblings are ordered by
	 * their key property regardless of case.
	 */
	private LessCollator ignoreCase = new LessCollator(FW_Utility.makeIgnoreCaseCollator());

	/**
	 * True for the application-grouped editor. When it is true, "-17003" is left out of saves and
	 * snapshots, requests carry no parent-name constraints, and new situations get no parent name
	 * "-17014".
	 */
	private boolean standAlone = false;
	/**
	 * Read once from the global property "-17003c". Only when it is true does
	 * PutSituationDefinition compile the formula and compare its attribute names.
	 */
	private boolean eifForwarding = false;
	/**
	 * Set by RequestSituationDefinition when the request carried the root's name. While it is
	 * false, checkPropertySet ignores "-17003".
	 */
	private boolean sitIsAssignable = false;
	/**
	 * Copied from the last selected node's "-17030" when a definition is read.
	 * PutSituationDefinition writes it back onto the model after a send.
	 */
	private boolean sitIsAssigned = false;
	/**
	 * The four filter flags come from SituationFilterDialog and are passed to
	 * requestSituationNames as nodeOnly (allShowing), byNode, installedOnly and affinityOnly. When
	 * allShowing is true, populateSituationTreeModel rebuilds the application tree instead.
	 */
	private boolean filterByObj;
	private boolean filterByEligible;
	private boolean filterByApp;
	private boolean allShowing;
	/**
	 * skipBeep is set just before an IllegalStateException is thrown after the user has already
	 * seen a message. The handler then skips its beep and clears the flag.
	 */
	private boolean applyInProgress = false,
	                skipBeep = false;
	/**
	 * When true, modelSelected returns at once and does nothing.
	 */
	private boolean ignoreModelSelect = false;


	/**
	 * Command ids given to the ActionAdapters in createActions. The listener that receives the
	 * actions tells them apart by these numbers.
	 */
	public interface Action {
		int SHOWSIT = 8000;
		int CREATESIT = 8001;
		int CREATEANOTHER = 8002;
		int DELETESIT = 8003;
	}

	/** Opens the situation editor help topic and forwards the event to the edit adapter. */
	@Override
	public void editHelp(EditEvent event) {
		Function function = unit.entry(entryOf.Public,
										"editHelp(EditEvent)");
		HelpManager.loadTopic("kfw.dialog.situationeditor", null);
		// There is no edit adapter until a situation has been shown, so the forward is guarded.
		EditAdapter adapter = (EditAdapter)getEditAdapter(getAppContext());
		if(adapter != null) {
			adapter.editHelp(event);
		}
		function.exit();
	}

	/** Releases the dialog's resources when the window is closing. */
	public void windowClosing(
			WindowEvent   e) {
		// windowClosed calls cleanup as well; cleanupDone makes the second call return at once.
		cleanup();
	}

	/** We don't do anything - defined for interface requirements */
	public void windowDeactivated(
			WindowEvent   e) {
	}

	/** We don't do anything - defined for interface requirements */
	public void windowActivated(WindowEvent   e) {
	}

	/** We don't do anything - defined for interface requirements */
	public void windowOpened(WindowEvent   e) {
	}

	/** Releases the dialog's resources when the window is closed. */
	public void windowClosed(WindowEvent   e) {
		cleanup();
	}

	/** We don't do anything - defined for interface requirements */
	public void windowIconified(WindowEvent   e) {
	}

	/** We don't do anything - defined for interface requirements */
	public void windowDeiconified(WindowEvent   e) {
	}

	/**
	 * Releases the dialog in a fixed order. The tool adapters are re-enabled if this is the last
	 * dialog, the superclass is cleaned up, SituationHelper's cache is flushed, and the adapters
	 * are removed. References are dropped only while the component still exists.
	 */
	@Override
	public void cleanup() {
		Function function = unit.entry(entryOf.Public,
										"cleanup()");
		if(! cleanupDone) {
			cleanupDone = true;
			// Decrementing before comparing means only the last open dialog re-enables the tool
			// adapters that the constructors disabled.
			if(--instanceCount == 0) {
				enableToolAdapters(true);
			}
			super.cleanup();
			// Drops the situation definitions that SituationHelper holds in its cache.
			SituationHelper.FlushCache();
			removeAndEndAllAdapters();
			if(getComponent() != null) {
				setVisible(false);
				if(editHelper != null) {
					editHelper.cleanup();
					editHelper = null;
				}
				if(editAdapter != null) {
					editAdapter.cleanup();
					setEditAdapter(null);
					editAdapter = null;
				}
				// attrDesc is static, so this also releases the panel that getAttrDescArea hands
				// out.
				if(attrDesc != null) {
					attrDesc.cleanup();
					attrDesc = null;
				}
				rootModel = null;
				attributes = null;
				attributeGroup = null;
				statusLineMessage = null;
				navigationTree = null;
				nodeModel = null;
				appNodeModel = null;
				modelSelected = null;
				lastModelSelected = null;
				adapterComp = null;
				originalData = null;
				showSit = null;
				anotherSit = null;
				deleteSit = null;
				newSit = null;
				statusFG = null;
			}
		}
		function.exit();
	}

	/** Updates the status area for an added property. */
	public void propertyAdded(PBasedEvent e) {
	    doStatusArea(e);
	}

	/** Updates the status area for a changed property. */
	public void propertyChanged(PBasedEvent e) {
	    doStatusArea(e);
	}

	/** Updates the status area for a removed property. */
	public void propertyRemoved(PBasedEvent e) {
	    doStatusArea(e);
	}

	/**
	 * Called for every property event from the edit model that editSituation listens to. The name
	 * of the changed property comes from "-15030". "-17051" drives the status text, "-17052" its
	 * colour, and "-17046" the override icon. Any other name goes to
	 * AvailableMSListsPanelHelper.handleProgress.
	 */
	private void doStatusArea(PBasedEvent e) {
		Function function = unit.entry(
				entryOf.Public, "doStatusArea(EditEvent)");
		if(editAdapter != null) {
			PBased eventAttributeHolder =
					editAdapter.getEditModel();
			if(eventAttributeHolder != null) {
				String changedAttr = (String)e.getProperty("-15030");
				if (changedAttr.equals("-17051")) {
					String newValue =
							(String)eventAttributeHolder.getProperty("-17051");
					if(newValue != null) {
						newValue = newValue.trim();
						// Blank text is shown as a single space, and the colour goes back to the
						// default so a red error colour does not linger.
						if(newValue.length() == 0) {
							setStatus(" ");
							setStatusColor(statusFG);
						} else {
							setStatus(newValue);
						}
					}
				} else if(changedAttr.equals("-17052")) {
					Color newColor =
							(Color)eventAttributeHolder.getProperty(
									"-17052");
					if(newColor != null) {
						setStatusColor(newColor);
					}
				} else if(changedAttr.equals("-17046")) {
				    // The FALSE default keeps booleanValue below safe when the property is absent.
				    Boolean newValue =
							(Boolean)eventAttributeHolder.getProperty(
									"-17046",
									Boolean.FALSE);
					// The predicate table adapter stored under "-17023" gets the same override
					// flag, so it can follow the change.
					PredicateTableAdapter adapt =
							(PredicateTableAdapter)eventAttributeHolder.getProperty(
									"-17023");
					if(adapt != null) {
						adapt.putProperty("-17046", newValue);
					}
    			    overrideStatus.setVisible(newValue.booleanValue());
				} else {
					// Other properties are treated as progress reports of the available
					// managed-system lists.
					AvailableMSListsPanelHelper.handleProgress(e, this);
				}
			}
		}
		function.exit();
	}

	/** Registers the situation editor tool action. */
	public static void addTool() {
		Function function = unit.entry(
				entryOf.Public, "addTool()");
		// The tool action has command id 250, and its text, mnemonic and tooltip come from the
		// bundle. Registering it with WorkspaceActions makes it available in the workspace.
		ActionAdapter toolAdapter = new ActionAdapter(
				null,
				250,
				new ResourceGroup("KFWwfb010"));
		toolAdapter.setEnabled(true);
		// The three "-19006", "-19007" and "-19008" flags are set to TRUE; the workspace action
		// framework reads them.
		toolAdapter.putValue(
				"-19007", Boolean.TRUE);
		toolAdapter.putValue(
				"-19006", Boolean.TRUE);
		toolAdapter.putValue(
				"-19008", Boolean.TRUE);
		toolAdapter.putValue(
				"-11030",
				bundle.getMnemonic("KFWs0009"));

		toolAdapter.putValue("-11040", bundle.getString("KFWs0009a"));

		WorkspaceActions.addAction(toolAdapter);
		function.exit();
	}

	/** Runs the Situation Properties dialog as a modal stand-alone editor.
	 *
	 */
	public static void runEditor(PBasedModel root) {
		Function function = unit.entry(
				entryOf.Public, "runEditor(PBasedModel)");
		// The root is named after the node's "-1020". Its display text is "-1022" when present,
		// otherwise the same name.
		String name = (String)root.getProperty(
				"-1020");
		String type = (String)root.getProperty(
				"-1022");
		PBasedModel modelRoot = null;
		if(type != null) {
			modelRoot = new PBasedModel(name, "SITUATION", type);
		} else {
			modelRoot = new PBasedModel(name, "SITUATION", name);
		}
		// The root is marked editable and with an unknown navigator context. Later saves read the
		// unknown context and then send no managed-object constraint.
		modelRoot.putProperty("-1036", true);
		modelRoot.putProperty("NAV_CTX_UNKNOWN", true);
		Workspace workspace =
				Workplace.getWorkplace().getNavigator().getCurrentWorkspace();
		// The constructor receives false, so it builds the single-node tree around this root.
		// standAlone is set true only after init has started its worker thread.
		SituationPropertiesDialog situation =
				make((Container)WorkspaceFrame.getFirstWorkspaceFrame().getComponent(),
				     modelRoot,
				     workspace,
				     false);
		situation.init();
		// Modal, so run returns only after the dialog closes.
		situation.setModal(true);
		situation.setStandAlone(true);
		situation.run();
		function.exit();
	}

	public static void doGroupAction(String action, String[] actionItems) {
		Function function = unit.entry(entryOf.Public,
				"doGroupAction(String, String[])");
		// Group command names are shortened to the action names that DoSituationAction knows. Any
		// other action passes through unchanged.
		if(action.equals("START_SITUATIONS")) {
			action = "START";
		} else if(action.equals("STOP_SITUATIONS")) {
			action = "STOP";
		}
		if(function.isTracing(classOf.Detail)) {
            function.print("Using Action List: actionItems=<" + actionItems + ">");
        }
        // Uses the static batch variant without a dialog or model, so the status dialog's parent
        // is the first workspace frame. A null list does nothing.
        if(actionItems != null) {
		    SituationPropertiesDialog.DoSituationAction(null, action, actionItems, null);
		}
		function.exit();
	}

	/**
	 * Writes the value into the snapshot, so the next comparison in PutSituationDefinition treats
	 * it as unchanged. It needs a snapshot to exist, since originalData is used without a check.
	 */
	public void updateOriginalData(String property, Object data) {
		originalData.putProperty(property, data);
	}

	/**
	 * Modal checkbox dialog that chooses which situations of the node to list. Its constructor
	 * blocks at setVisible(true), so the caller reads the choices only after the user has closed
	 * it. At least one box must be checked for OK to be enabled.
	 */
	class SituationFilterDialog
			extends JDialog
			implements ActionListener, WindowListener {

		/**
		 * Copied from the checkboxes only when OK is pressed. After a cancel they keep the field
		 * default, false.
		 */
		private boolean associateWithObj;
		private boolean associateWithApp;
		private boolean eligibleToAssoc;
		private boolean allShowing;
		/**
		 * Set true by Cancel, and also when the outer dialog closes or deactivates before OK or
		 * Cancel was handled. OK sets it back to false.
		 */
		private boolean wasCanceled;
		/**
		 * Marks that OK or Cancel has been handled, so later window events no longer turn the
		 * result into a cancel.
		 */
		private boolean okCancelHandled = false;
		private String nodeName;
		private JCheckBox assocObjCB;
		private JCheckBox eligibleToAssocCB;
		private JCheckBox assocAppCB;
		private JLabel panelText;
		private JButton ok;
		private JButton cancel;
		private JButton help;

		SituationFilterDialog(Dialog parent, JComponent br, String nodeName,
				boolean assocWithObj, boolean eligibleToAssoc, boolean assocWithApp) {
			// Modal to the situation dialog, which blocks input to it while open.
			super(parent, true);
			this.nodeName = nodeName;
			setTitle( ResString.getString("SITFILTDLG") );
			setResizable(false);
			// Listens to the outer dialog's window, not its own. Closing or deactivating it before
			// a button is handled marks the filter as canceled.
			SituationPropertiesDialog.this.getWindow().addWindowListener(this);

			// Build dialog and set content in center.

			JPanel pan = new JPanel(new GridBagLayout());
			panelText = new JLabel( ResString.getString("SITFILTTXT") );
			assocObjCB = new JCheckBox( ResString.getString("SITFILTOBJ") );
			assocObjCB.addActionListener(this);
			eligibleToAssocCB = new JCheckBox( ResString.getString("SITFILTELI") );
			eligibleToAssocCB.addActionListener(this);
			assocAppCB = new JCheckBox( ResString.getString("SITFILTAPP") );
			assocAppCB.addActionListener(this);
			ok = new JButton( new String(ResString.getString("OK")) );
			ok.addActionListener(this);
			cancel = new JButton( new String(ResString.getString("CANCEL")) );
			cancel.addActionListener(this);
			help = new JButton( new String(ResString.getString("HELP")) );
			help.addActionListener(this);

			// The buttons sit in one horizontal row with 5-pixel gaps. The glue at the end keeps
			// them packed to the left.
			JPanel butPan = new JPanel();
			butPan.setLayout(new BoxLayout(butPan, BoxLayout.X_AXIS));
			butPan.add(ok);
			butPan.add(Box.createHorizontalStrut(5));
			butPan.add(cancel);
			butPan.add(Box.createHorizontalStrut(5));
			butPan.add(help);
			butPan.add(Box.createGlue());

			// The boxes start from the caller's current filter, so reopening the dialog shows the
			// last choice.
			assocObjCB.setSelected(assocWithObj);
			eligibleToAssocCB.setSelected(eligibleToAssoc);
			assocAppCB.setSelected(assocWithApp);

			GridBagConstraints gcons = new GridBagConstraints();
			// The label gets top space, the checkboxes are indented 25 pixels, and the button row
			// gets 10 pixels below it.
			Insets insets = new Insets(10, 5, 0, 10);
			Insets secondInsets = new Insets(0, 25, 0, 10);
			Insets thirdInsets = new Insets(10, 5, 10, 10);
			gcons.gridx = 0;
			// With gridx fixed at 0 and gridy RELATIVE, each add goes into the next row of a
			// single column.
			gcons.gridy = GridBagConstraints.RELATIVE;
			gcons.anchor = GridBagConstraints.WEST;
			gcons.insets = insets;

			pan.add(panelText, gcons);
			gcons.insets = secondInsets;
			pan.add(assocAppCB, gcons);
			pan.add(eligibleToAssocCB, gcons);
			pan.add(assocObjCB, gcons);
			gcons.insets = thirdInsets;
			pan.add(butPan, gcons);

			getContentPane().add(pan, "Center");
			pack();

			// Position in center of calling component. Make sure is on the screen.
			Point compPt = br.getLocationOnScreen();
			// Centers the dialog on br. For example, br at (100,200) with size 400x300 gives a
			// center of (300,350), and a 200x100 dialog then goes to (200,300). A zero-sized
			// component or dialog skips its half of the shift.
			Rectangle compBds = br.getBounds();
			Dimension dlgSize = getPreferredSize();

			// Without a width/height of the component, just position at its location.
			if ((compBds.width != 0) && (compBds.height != 0)) {
				// Determine center of browser.
				compPt.x += compBds.width / 2;	// get browser center
				compPt.y += compBds.height/ 2;
			}

			// Without a dialog width/height, keep the computed location.
			if ((dlgSize.width != 0) && (dlgSize.height != 0)) {
				// Position dialog over center of browser.
				compPt.x -= dlgSize.width / 2;
				compPt.y -= dlgSize.height / 2;
			}

			// Make sure dialog falls somewhere on the screen.
			if (compPt.x < 0)
				compPt.x = 0;
			// Negative coordinates are clamped to 0, so the top-left corner stays on screen;
			// nothing is clamped at the right or bottom edges.
			if (compPt.y < 0)
				compPt.y = 0;

			setLocation(compPt);
			// Called before showing, so OK's enabled state matches the initial checkboxes.
			setOKbutton();

			setVisible(true);
		}

		// Button and checkbox actions.
		public void actionPerformed(ActionEvent evt) {
			// Checkbox clicks only refresh OK. OK copies the boxes, Cancel keeps the old values,
			// and Help opens a topic while the dialog stays open.
			Component comp = (Component)evt.getSource();

			if (comp == eligibleToAssocCB) {
				setOKbutton();
			}
			else if (comp == assocObjCB) {
				setOKbutton();
			}
			else if (comp == assocAppCB) {
				setOKbutton();
			}
			else if (comp == ok) {
				wasCanceled = false;
				okCancelHandled = true;
				OKselected();
				setVisible(false);
				dispose();
			}
			else if (comp == cancel) {
				wasCanceled = true;
				okCancelHandled = true;
				setVisible(false);
				dispose();
			}
			else if (comp == help) {
				HelpManager.loadTopic( "kfw.dialog.situationshow", null );
			}
		}

		/**
		 * Copies the three checkbox states into the result fields.
		 */
		private void OKselected() {
			associateWithObj = assocObjCB.isSelected();
			eligibleToAssoc = eligibleToAssocCB.isSelected();
			associateWithApp = assocAppCB.isSelected();
		}

		/**
		 * OK is enabled exactly when any box is checked, and focus moves to OK, or to Cancel when
		 * none is checked.
		 */
		private void setOKbutton() {
			boolean ckd =
				eligibleToAssocCB.isSelected() |
		    assocObjCB.isSelected() |
				assocAppCB.isSelected();
			ok.setEnabled(ckd);
			if(ckd) {
				ok.requestFocus();
			} else {
				cancel.requestFocus();
			}
		}

		/**
		 * Handles events of the outer dialog window, where this object was registered.
		 */
		public void windowClosing(WindowEvent e) {
			if(! okCancelHandled) {
				wasCanceled = true;
			}
		}

		public void windowDeactivated(WindowEvent e) {
			if (! okCancelHandled) {
    			wasCanceled = true;
			}
		}

		/**
		 * The outer window is activated again, for example after this dialog closes, so the OK
		 * button is brought back in line with the boxes.
		 */
		public void windowActivated(WindowEvent e) {
			setOKbutton();
		}

		public void windowOpened(WindowEvent e) {}
		public void windowClosed(WindowEvent e) {}
		public void windowIconified(WindowEvent e) {}
		public void windowDeiconified(WindowEvent e) {}

		/**
		 * Detaches this object from its buttons and two of the checkboxes and drops the references
		 * when the dialog is finalized.
		 */
		@Override
		protected void finalize() {
			eligibleToAssocCB.removeActionListener(this);
			eligibleToAssocCB = null;
			assocObjCB.removeActionListener(this);
			assocObjCB = null;
			panelText = null;
			ok.removeActionListener(this);
			ok = null;
			cancel.removeActionListener(this);
			cancel = null;
			help.removeActionListener(this);
			help = null;
			nodeName = null;
		}

		/**
		 * The accessors are meaningful only when wasCanceled() is false.
		 */
		public boolean isAssociatedWithObj() {
			return associateWithObj;
		}

		public boolean isEligibleToAssociate() {
			return eligibleToAssoc;
		}

		public boolean isAssociatedWithApp() {
			return associateWithApp;
		}

		public boolean wasCanceled() {
			return wasCanceled;
		}
	}



   /**
    * Deletes the given situations on a worker thread. For each target it reports progress, honours
    * pause and cancel, asks for confirmation unless a for-all answer was given, deletes through
    * actOnSituation, and removes the node from the tree. Afterwards the event thread restores the
    * tree view and moves the selection.
    */
   public void deleteSituationFromTree(final PBasedModel[] targetModels) {
      Function f = unit.entry(entryOf.Public, "deleteSituationFromTree(PBasedModel[])");

      final int numTargets = targetModels.length;
      final PBasedTree tree = (PBasedTree) getNavigatorModel();
      final TreeAdapter navigator = (TreeAdapter) getNavigatorAdapter();
      final JPanel myClientPane = getClientPane();
      // The expanded nodes are captured before deleting, so they can be re-expanded after
      // setNavigatorModel resets the view.
      final Array alreadyOpen = navigator.getExpandedObjects();
      // The layout component is taken to be a Dialog, which parents the status dialog.
      final ActionStatusDialog statusDialog =
         new ActionStatusDialog((Dialog)adapterComp, bundle.getString("KFW0065e"));

      Thread t = new Thread() {
         public void run() {
            boolean doAction = false;
            boolean yesToAll = false;
            Object fModelToSelect = null;
            boolean fSelectedModelFound = false;

            // The for-all buttons are offered only when more than one situation is being deleted.
            boolean multipleSelections = numTargets > 1;
            String actionText = msgBundle.getString("ACTION_DELETE_SIT_TEXT");
            String actionName = bundle.getString("KFW0065e");

            // Single insert for the confirmation text, the target's display name.
            Object[] messageInsert = new String[1];
            String displayName;
            for (int i = 0; i < numTargets; i++) {
               String name = (String) targetModels[i].getProperty("-1020");
               if (targetModels[i].containsProperty("-1022")) {
                  displayName = (String) targetModels[i].getProperty("-1022");
               } else {
                  displayName = name;
               }

               // For example, with 3 targets the dialog shows 0, 33 and 66 percent; 100 is never
               // reached inside the loop.
               statusDialog.updateProgress((i * 100) / numTargets, actionName, displayName);
               // pauseOperations blocks this worker thread until the user resumes or cancels, and
               // the cancel check right after it ends the loop.
               if (statusDialog.wasPaused()) {
                  pauseOperations(statusDialog);
               }
               if (statusDialog.wasCanceled()) {break;}

               // Ask the user to confirm the deletion unless an answer for all was given.
               if (yesToAll == false) {
                  // Build dialog
                  messageInsert[0] = displayName;
                  // Returns the index of the chosen button, or -1 when the dialog is closed. -1
                  // matches no case, so the previous answer stands, and on the first target that
                  // answer is No.
                  int altAction = JOptionPane.showOptionDialog(statusDialog,
                        FixMessageFormat.format( actionText, messageInsert ),
                        bundle.getString("KFWc0698b"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        multipleSelections ? MULT_OPTION_BTNS : OPTION_BTNS,
                        OPTION_BTNS[0] );

                  switch (altAction) {
                     case 0:
                        doAction = true;
                        yesToAll = false;
                        break;
                     case 1:
                        doAction = false;
                        yesToAll = false;
                        break;
                     case 2:
                        doAction = true;
                        yesToAll = true;
                        break;
                     case 3:
                        doAction = false;
                        yesToAll = true;
                        break;
                  }
               }

               // Yes and Yes-to-all delete the target. No skips only this target. No-to-all
               // (doAction false, yesToAll true) leaves the loop.
               if (doAction == true || yesToAll == false) {
                  boolean actionOk = false;
                  if (doAction == true) {
                     // When the target is the last selected situation, deleteAction is set so that
                     // PutSituationDefinition does not save the model that is being deleted.
                     Object selectedSitNodeName = new String();
                     if (lastModelSelected!=null){
                        selectedSitNodeName = lastModelSelected.getProperty("-1020");
                     }else
                        selectedSitNodeName = "";
                     if (selectedSitNodeName.equals(name)) {
                        deleteAction = true;
                     } else {
                        deleteAction = false;
                     }
                     // Runs the request on this worker thread. It returns false when the result
                     // text is empty or is the delete-failure text.
                     actionOk = actOnSituation("DELETE", name, displayName);
                  }
                  
                  
                  if (actionOk) {
                     // Only the first deleted target that equals the last selection sets where the
                     // selection goes next: that target's parent.
                     if (fSelectedModelFound == false && targetModels[i] == lastModelSelected) {
                        // The last selected node is being deleted, so the selection moves to its parent.
                        fModelToSelect = tree.getParentNode(lastModelSelected);
                        fSelectedModelFound = true;

                     }

                     // The node also leaves the expanded list, so expandObjects is not asked to
                     // open a removed node.
                     tree.removeNode(targetModels[i]);
                     alreadyOpen.remove(targetModels[i]);
                  }
               } else {
                  // 'No to all' ends the deletions.
                  break;
               }
            } // end FOR

            // If no deleted target was the last selection, the previous selection is kept.
            final Object fModelToSelect1 = fModelToSelect == null?  lastModelSelected : fModelToSelect;
            final boolean fSelectedModelFound1 = fSelectedModelFound;

            // Swing components are touched only on the event thread, so the tree is reset there
            // after the loop.
            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  statusDialog.dispose();
                  setNavigatorModel(tree);
                  navigator.expandObjects(alreadyOpen);
                  if (fModelToSelect1 != null) {
                     navigator.selectObject(fModelToSelect1, true, fSelectedModelFound1);
                  }
              // Clears the busy cursor that the event-thread step below set before the worker
              // began.
              UIFeedbackMgr.setForegroundBusy(myClientPane, false, true, true);
               }
            });

         }};
      // set hour glass on dialog
      SwingUtilities.invokeLater(new Runnable() {
        // Queued on the event thread. The worker starts right away and reports only through
        // statusDialog.
        public void run() {
          UIFeedbackMgr.setForegroundBusy(myClientPane, true, true, true);
          statusDialog.show();
        }
      });
      t.start();

      f.exit();
   }


   /**
    * Returns true as soon as the worker has started. Outcomes of the single actions show only in
    * the status line.
    */
   public boolean actOnSituation(String action, String[] names) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String[])");
      return f.exitFunction(actOnSituation(action, names, null));
   }

   /**
    * Runs action on every name on a worker thread with a status dialog whose title depends on the
    * action. An action not listed gets an empty title. Null names are skipped, and dispNames, when
    * given, must be at least as long as names.
    */
   public boolean actOnSituation(String action, String[] names, String[] dispNames) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String[],String[])");
      boolean rc = true;

      final String[] fSitNames = names;
      final String[] fDisplayNames = dispNames;
      final int numTargets = names.length;
      final String fAction = action;
      final JPanel myClientPane = getClientPane();
      final String fDialogAction;

      // Same action-to-title mapping as the static batch variant of DoSituationAction.
      String dialogAction = "";
      if (action.equals("START")) {
         dialogAction = bundle.getString("KFW0067");
      } else if (action.equals("STOP")) {
         dialogAction = bundle.getString("KFW0069");
      } else if (action.equals("UNASSIGN")) {
         dialogAction = bundle.getString("KFW00693b");
      } else if (action.equals("UNASSIGNALL")) {
         dialogAction = bundle.getString("KFW00693d");
      } else if (action.equals("ASSIGN")) {
         dialogAction = bundle.getString("KFW00693f");
      } else if (action.equals("ENABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693h");
      } else if (action.equals("DISABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693i");
      } else if (action.equals("REMOVE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693j");
      }
      fDialogAction = dialogAction;
      final ActionStatusDialog statusDialog =
         new ActionStatusDialog((Dialog)adapterComp, fDialogAction);

      // The loop calls the single-name actOnSituation, which sets the status line for each
      // situation.
      Thread t = new Thread() {
         public void run() {

            //- Perform action on all targeted situations.
            for (int i = 0; i < numTargets; i++) {
               statusDialog.updateProgress((i * 100) / numTargets, fDialogAction,
                  (fDisplayNames != null ? fDisplayNames[i] : fSitNames[i]));
               if (statusDialog.wasPaused()) {
                  pauseOperations(statusDialog);
               }
               // A cancel stops before the next target. Targets already done are not undone.
               if (statusDialog.wasCanceled()) {break;}

               if (fSitNames[i] != null) {
                  actOnSituation(fAction, fSitNames[i],
                     (fDisplayNames != null ? fDisplayNames[i] : null) );
               }
            }

            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  // After assignments are removed, the tree is rebuilt from a fresh query.
                  if (fAction.equals("UNASSIGN") || fAction.equals("UNASSIGNALL")) {
                     PBasedTree tree = populateSituationTreeModel();
                     setNavigatorModel(tree);
                  }
                  statusDialog.dispose();
                  UIFeedbackMgr.setForegroundBusy(myClientPane, false, true, true);
               }
            });

         }};
      // set hour glass on dialog
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          UIFeedbackMgr.setForegroundBusy(myClientPane, true, true, true);
          statusDialog.show();
        }
      });
      t.start();

      // rc is never changed, so this returns true.
      return f.exitFunction(rc);
   }

   /**
    * Same as the three-argument form with no display name.
    */
   public boolean actOnSituation(String action, String name) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String)");
      return f.exitFunction(actOnSituation(action, name, null));
   }

   /**
    * Runs DoSituationAction on the calling thread and shows its message. The result is false when
    * the message is empty (for example after a canceled delete or an action not listed) or equals
    * the delete-failure text. For example, DELETE of "S1" with no display name fails when the
    * message equals SIT_ACTION_DELETE_TEXT formatted with "S1".
    */
   public boolean actOnSituation(String action, String name, String displayName) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String,String)");
      boolean rc = true;

      String msgText = DoSituationAction(this, action, name, displayName, rootModel);
      this.setStatus(msgText);
      // Resets the status colour to the default after any earlier error.
      setStatusColor(statusFG);

      // An empty message, or the failure text of a delete, is taken as failure.
      if (msgText.equals("") || (action.equals("DELETE") && msgText.equals(FixMessageFormat.format(
            msgBundle.getString("SIT_ACTION_DELETE_TEXT"), new String[] {displayName != null ? displayName : name})))) {
         rc = false;
      }

      return f.exitFunction(rc);
   }


   /**
    * Batch form without display names, so each target's own name is shown.
    */
   public static String DoSituationAction(SituationPropertiesDialog dialog, String action,
      final String[] names, PBased model) {
      return DoSituationAction(dialog, action, names, null, model);
   }

   /**
    * Static batch runner, also used without a dialog. The busy cursor is set and the status dialog
    * is shown on the calling thread before the worker starts. The returned text is always empty,
    * because the messages of the single actions are not kept.
    */
   public static String DoSituationAction(SituationPropertiesDialog dialog, String action,
      final String[] names, final String[] dispNames, PBased model) {
      String rc = "";
      String dialogAction = "";
      if (action.equals("START")) {
         dialogAction = bundle.getString("KFW0067");
      } else if (action.equals("STOP")) {
         dialogAction = bundle.getString("KFW0069");
      } else if (action.equals("UNASSIGN")) {
         dialogAction = bundle.getString("KFW00693b");
      } else if (action.equals("UNASSIGNALL")) {
         dialogAction = bundle.getString("KFW00693d");
      } else if (action.equals("ASSIGN")) {
         dialogAction = bundle.getString("KFW00693f");
      } else if (action.equals("ENABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693h");
      } else if (action.equals("DISABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693i");
      } else if (action.equals("REMOVE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693j");
      }
      final String fDialogAction = dialogAction;
      final String[] fSitNames = names;
      final String[] fDisplayNames = dispNames;
      final String fAction = action;
      final int numTargets = names.length;
      final SituationPropertiesDialog fSpd = dialog;
      final PBased fModel = model;

      // The busy target and the status dialog's parent are the dialog's layout component. Without
      // a dialog, they are the first workspace frame, or the applet's root frame in the browser
      // client.
      Component baseComp = null;
      Frame parentFrame = null;
      if (dialog != null) {
         parentFrame = WindowAdapter.getFrame((Dialog)dialog.adapterComp);
         baseComp = dialog.adapterComp;
      } else {
         WorkspaceFrame ws = WorkspaceFrame.getFirstWorkspaceFrame();
         if (CNPGlobalAppContext.isBrowserClient()) {
            parentFrame  = (Frame)SwingUtilities.getRoot((JApplet)((CMWApplet)ws.getComponent()).getAppContext().getApplet());
            baseComp = parentFrame;
         } else {
            parentFrame  = (Frame)ws.getComponent();
            baseComp = parentFrame;
         }
      }

      final ActionStatusDialog statusDialog = new ActionStatusDialog(parentFrame, fDialogAction);
      final Component fBaseComp = baseComp;

      // A display name falls back to the situation name here, so messages always have an insert.
      Thread t = new Thread() {
         public void run() {
            //- Perform action on all targeted situations.
            for (int i = 0; i < numTargets; i++) {
               statusDialog.updateProgress((i * 100) / numTargets, fDialogAction,
                  (fDisplayNames != null ? fDisplayNames[i] : fSitNames[i]));
               if (statusDialog.wasPaused()) {
                  pauseOperations(statusDialog);
               }
               if (statusDialog.wasCanceled()) {break;}

               // The batch passes no status line, because the single action's return value is
               // discarded here.
               if (fSitNames[i] != null) {
                  DoSituationAction(fSpd, fAction, fSitNames[i],
                     (fDisplayNames != null ? fDisplayNames[i] : fSitNames[i]), fModel);
               }
            }

            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  statusDialog.dispose();
                  UIFeedbackMgr.setForegroundBusy(fBaseComp, false, true, true);
               }
            });

         }};
      // set hour glass on dialog
      UIFeedbackMgr.setForegroundBusy(fBaseComp, true, true, true);
      statusDialog.show();
      t.start();

      // rc keeps its empty starting value.
      return rc;
   }

   /**
    * Same as the five-argument form with no display name.
    */
   public static String DoSituationAction(SituationPropertiesDialog dialog,
      String action, String name, PBased model) {
      Function f = unit.entry(entryOf.Public, "DoSituationAction(SituationPropertiesDialog,String,String,PBased)");
      return (String) f.exitFunction(DoSituationAction(dialog, action, name, null, model));
   }

   /**
    * Runs one action on one situation on the calling thread and returns the formatted status
    * message. DELETE, START, STOP and UNASSIGN/UNASSIGNALL map to request ids 2, 7, 8 and 1.
    * ASSIGN is done by AssignSit and keeps id -1. The override actions go through
    * SituationOverrideHelper under the negative ids -100 to -102, which only choose the message.
    * An action not listed gives an empty message.
    */
   public static String DoSituationAction(SituationPropertiesDialog dialog,
      String action, String name, String displayName, PBased model) {
      Function f = unit.entry(entryOf.Public, "DoSituationAction(SituationPropertiesDialog,String,String,String,PBased)");
      boolean rc = true;

      //- Map the action to its request id; actions without a request keep -1.
      int postActionId = -1;
      if (action.equals("DELETE")) {
         postActionId = 2;
      } else if (action.equals("START")) {
         postActionId = 7;
      } else if (action.equals("STOP")) {
         postActionId = 8;
      } else if (action.equals("UNASSIGN") || action.equals("UNASSIGNALL")) {
         postActionId = 1;
      } else if (action.equals("ASSIGN")) {
         // ASSIGN issues no request here: rc stays true, and the ASSIGNED text is chosen by the
         // default branch below.
         AssignSit(dialog, name, displayName, model);
      } else if (action.equals("ENABLE_OVERRIDES")) {
         postActionId = -100;
         rc = SituationOverrideHelper.enableSituationOverride(name);
      } else if (action.equals("DISABLE_OVERRIDES")) {
         postActionId = -101;
         rc = SituationOverrideHelper.disableSituationOverride(name);
      } else if (action.equals("REMOVE_OVERRIDES")) {
         postActionId = -102;
         // After a removed override, the editor's model loses "-17046" if it shows this situation,
         // so the override icon no longer applies to it.
         rc = SituationOverrideHelper.removeSituationOverride(name,null);

         //- Update the edit model if it is associated with the removed override.
         if (rc && dialog.editAdapter != null) {
            PBasedModel editModel = dialog.editAdapter.getEditModel();
            if (editModel != null) {
               String modelSitName = (String) editModel.getProperty("-1020", "");
               if (modelSitName.equals(name)) {
                  editModel.removeProperty("-17046");
               }
            }
         }
      }         

      //- Issue the request if a request id was determined.
      if (postActionId > -1) {
         try {
            // The empty third argument and the situation name identify the request's target.
            PBasedRequest request = RequestFactory.makeRequest("SITUATION", postActionId, "", name);

            // Delete clears modelSelected, which init uses to pick the node to select.
            if (postActionId == 2) {
               //- Delete the situation.
               dialog.modelSelected = null;

               // Retry the delete after the user has resolved cross-reference conflicts.
               boolean done = true;
               // The delete is retried while the server reports cross-reference conflicts that the
               // user resolves. CANCEL returns an empty message, which actOnSituation reports as
               // failure. Any other RequestException goes to the outer handler, which sets rc
               // false.
               do {
                  try {
                     done = true;
                     request.execute();
                     // After a successful delete, the EIF slot mapping of the situation is
                     // removed.
                     EIFSlotDataHelper.deleteMappingForSituation(name);
                  } catch (RequestException e) {
                     Array xRefNodes = null;
                     if(e.getProperties()!=null){xRefNodes = (Array) e.getProperty("-1072");}
                     // A RequestException carrying a non-empty "-1072" array is the
                     // cross-reference case; one without properties is rethrown.
                     if(null!=xRefNodes && 0!=xRefNodes.size()){
                        done = false;
                        if (f.isTracing(classOf.Detail)) {
                           f.print("Attempt to violate reference integrity while deleting situation " + name);
                        }
                        CrossReferenceHelper xReferenceHelper = new CrossReferenceHelper();
                        xReferenceHelper.processXRefIntegrityException(dialog.getClientPane(), displayName != null ? displayName : name, xRefNodes);
                        String userAction = xReferenceHelper.getUserAction();
                        if (true == userAction.equals("CANCEL")) {
                           return (String) f.exitFunction("");
                        }
                     } else {
                        throw e;
                     }
                  }
               } while(!done);
            } else {
               //- Perform the situation action requested.
               if (postActionId == 1) {
                  // UNASSIGN needs a model, whose "-1020" names the agent it is unassigned from.
                  String agentName = (String) model.getProperty("-1020");
                  request.putConstraint("-2031", 1);

                  // UNASSIGN limits the request to that agent with "-17014"; UNASSIGNALL removes
                  // the constraint.
                  if (action.equals("UNASSIGN")) {
                     request.putConstraint("-17014", agentName);
                  } else {
                     request.removeConstraint("-17014");
                  }

                  // The request object names the situation by id and display text and gives its
                  // type.
                  PropertySet props = new PropertySet();
                  props.putProperty("-1022", (displayName != null ? displayName : name));
                  props.putProperty("-1020", name);
                  props.putProperty("-1021", "SITUATION");
                  request.setObject(props);
               }
               request.execute();
            }

         } catch (Exception e) {
            // Only request ids reach this handler; the override ids skip the request block.
            if (f.isTracing(classOf.Error)) {
               String actionText;
               switch (postActionId) {
                  case 1:
                     actionText = "Unassigning";
                     break;
                  case 2:
                     actionText = "Deleting";
                     break;
                  case 7:
                     actionText = "Starting";
                     break;
                  case 8:
                     actionText = "Stopping";
                     break;
                  default:
                     actionText = "Unknown Operation";
               }
               f.print("EXCEPTION: " + actionText + " situation definition for:  >" + name + "<");
               f.print("EXCEPTION: " + e.toString());
            }
            rc = false;
         }
      }

      //- Generate the message appropriate to the action performed.
      String msgText = "";
      // The message's single insert is the display name, or the situation name when there is none.
      Object[] messageInsert = new String[1];
      messageInsert[0] = displayName != null ? displayName : name;
      // The success and failure templates share the id switch. For example, START of "S1" gives
      // SIT_ACTION_STARTED_TEXT with "S1", and a failed start gives SIT_ACTION_START_TEXT.
      if (rc == true) {
         switch (postActionId) {
            case 2:
               msgText = msgBundle.getString("SIT_ACTION_DELETED_TEXT");
               break;
            case 7:
               msgText = msgBundle.getString("SIT_ACTION_STARTED_TEXT");
               break;
            case 8:
               msgText = msgBundle.getString("SIT_ACTION_STOPPED_TEXT");
               break;
            case 1:
               msgText = msgBundle.getString("SIT_ACTION_UNASSIGNED_TEXT");
               break;
            case -100:
               msgText = msgBundle.getString("SIT_ACTION_ENABLED_OVERRIDES_TEXT");
               break;
            case -101:
               msgText = msgBundle.getString("SIT_ACTION_DISABLED_OVERRIDES_TEXT");
               break;
            case -102:
               msgText = msgBundle.getString("SIT_ACTION_REMOVED_OVERRIDES_TEXT");
               break;
            default:
               if (action.equals("ASSIGN")) {
                  msgText = msgBundle.getString("SIT_ACTION_ASSIGNED_TEXT");
               }
         }
      } else {
         switch (postActionId) {
            case 2:
               msgText = msgBundle.getString("SIT_ACTION_DELETE_TEXT");
               break;
            case 7:
               msgText = msgBundle.getString("SIT_ACTION_START_TEXT");
               break;
            case 8:
               msgText = msgBundle.getString("SIT_ACTION_STOP_TEXT");
               break;
            case 1:
               msgText = msgBundle.getString("SIT_ACTION_UNASSIGN_TEXT");
               break;
            case -100:
               msgText = msgBundle.getString("SIT_ACTION_ENABLE_OVERRIDES_TEXT");
               break;
            case -101:
               msgText = msgBundle.getString("SIT_ACTION_DISABLE_OVERRIDES_TEXT");
               break;
            case -102:
               msgText = msgBundle.getString("SIT_ACTION_REMOVE_OVERRIDES_TEXT");
               break;
            default:
               if (action.equals("ASSIGN")) {
                  msgText = msgBundle.getString("SIT_ACTION_ASSIGN_TEXT");
               }
         }
      }

      return (String) f.exitFunction(FixMessageFormat.format(msgText, messageInsert));
   }

   /**
    * Same as the four-argument form with no display name.
    */
   public static void AssignSit(SituationPropertiesDialog dialog,
      String name, PBased treeModel) {
      Function f = unit.entry(entryOf.Public, "AssignSit(SituationPropertiesDialog,String,String,PBased)");
      SituationPropertiesDialog.AssignSit(dialog, name, null, treeModel);
      f.exit();
   }

   /**
    * Assigns a situation to the agent named by fModel's "-1020". It reads the definition (no
    * snapshot, and "-1029" true), completes it, and saves it with a forced send and no prompt.
    * run() is called directly, so the body runs on the caller's thread, which in the batch actions
    * is the worker.
    */
   public static void AssignSit(final SituationPropertiesDialog fSpd,
      final String fSitName, final String fDisplayName, final PBased fModel) {
      Function f = unit.entry(entryOf.Public, "AssignSit(SituationPropertiesDialog,String,String,PBased)");

      new Thread() {
         public void run() {
            UIFeedbackMgr.setForegroundBusy(fSpd.getClientPane(), true, true, true);
            // suppressHighlight is true, so the read does not replace the open editor's snapshot.
            PBasedModel model = RequestSituationDefinition(fSpd, fSitName, (PBasedModel) fModel, true, true, false);
            if (model != null) {
               // fModel becomes the parent "-1000" of the saved definition, and its name becomes
               // the agent "-17014".
               model.putProperty("-1000", fModel);
               model.putProperty("-1022", fDisplayName != null ? fDisplayName : fSitName);
               model.putProperty("-1020", fSitName);
               model.putProperty("-1021", "SITUATION");

               //- Set agent parent name
               String agName = (String) fModel.getProperty("-1020");
               model.putProperty("-17014", agName);

               //- Ensure the model has a valid situation priority.
               Number priority = (Number) model.getProperty("-17003");
               // A missing "-17003" or the value -1 is replaced by 90 before the forced save.
               if (priority != null) {
                  if (priority.intValue() == -1) {
                     model.putProperty("-17003", new Integer(90));
                  }
               } else {
                  model.putProperty("-17003", new Integer(90));
               }

               //- Store the updated definition.
               PutSituationDefinition(fSpd, fSitName, model, false, true);

               //- If the assigned situation is the one being edited, update the original data
               //  to keep consistency.
               EditAdapter editAdapter = fSpd.editAdapter;
               // When the editor shows this situation, the snapshot gets the same agent and
               // "-17003", so the assignment is not later taken for an unsaved edit.
               if (editAdapter != null) {
                  PBased editModel = (PBased) editAdapter.getEditModel();
                  if (editModel != null) {
                     if (  editModel.getProperty("-1022").equals(model.getProperty("-1022"))
                           && fSpd.originalData != null) {
                           fSpd.originalData.putProperty("-17014", agName);
                           fSpd.originalData.putProperty("-17003", model.getProperty("-17003"));
                     }
                  }
               }
               // The busy cursor is cleared on the event thread.
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                 UIFeedbackMgr.setForegroundBusy((Component) fSpd.getComponent(), false, true, true);
                  }
               });
            }
         }}.run();

      f.exit();
   }

   /**
    * Creates a new situation with only a display name.
    */
   public void createSituation(String s) {
      createSituation(s, null, null);
   }


    /**
     * The overloads fill in defaults and end in the SitInfo form.
     */
    public void createSituation(String sitName, String psitId, Object affinity)
    {
        createSituation(sitName, psitId, affinity, null, null);
    }

    public void createSituation(String sitName, String psitId, Object sitAffinity, boolean correlated)
    {
        createSituation(sitName, psitId, sitAffinity, null, correlated, null);
    }

    public void createSituation(String sitName, String psitId, Object sitAffinity, String sitDesc)
    {
        createSituation(sitName, psitId, sitAffinity, sitDesc, false, null);
    }

    public void createSituation(String sitName, String psitId, Object sitAffinity, String sitDesc, Array supportedStates)
    {
        createSituation(sitName, psitId, sitAffinity, sitDesc, false, supportedStates);
    }

    /**
     * Builds the SitInfo. Its id is generated from the name and affinity by
     * SituationHelper.GenerateSituationID.
     */
    public void createSituation(String sitName, String psitId, Object sitAffinity, String sitDesc, boolean correlated, Array supportedStates)
    {
        SitInfo sitInfo = new SitInfo(sitName, psitId, sitAffinity, correlated);
        if (supportedStates != null)
        {
            sitInfo.supportedStates = supportedStates;
        }

        sitInfo.id = SituationHelper.GenerateSituationID(sitName, sitAffinity);

        createSituation(sitInfo, sitDesc);
    }

    /**
     * Adds a new, unsaved situation to the tree and selects it. First it saves pending edits of
     * the selected situation. It then starts the model from the template sitDesc or from defaults,
     * fills in sounds, distribution and affinity, and places the node under a matching application
     * node or the current folder. Nothing reaches the server until the user applies or moves the
     * selection.
     */
    public void createSituation(SitInfo sitInfo, String sitDesc)
    {
        PBased topologyInfo = null;

        Function function = unit.entry(entryOf.Public, "createSituation(String)");

        // createNew makes the following modelSelected widen the affinity when the new situation
        // has no members.
        createNew = true;

        PBasedModel editModel = null;
        boolean saveLastModelSelected = false;

        // Pending edits are saved only when the current selection is a situation.
        if (lastModelSelected != null)
        {
            Object nodeType = lastModelSelected.getProperty("-1021");
            saveLastModelSelected = nodeType.equals("SITUATION");
        }

        UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);

        // Save pending edits of the selected situation before creating the new one
        if (saveLastModelSelected)
        {
            try
            {
                // Saved only when the editor's situation was read as editable.
                if (editAdapter != null && savedEditableProperty != null && savedEditableProperty.booleanValue())
                {
                    editModel = editAdapter.getEditModel();
                    boolean checkFormula;
                    Boolean propertyValue = (Boolean) editModel.getProperty("-17037", Boolean.FALSE);

                    AbstractFormula formula = (AbstractFormula) editModel.getProperty("-17007b");
                    String formulaAsString = (String) editModel.getProperty("-17007a", "");

                    // When "-17037" is false and the formula has predicates but empty text, the
                    // save is skipped. Otherwise editTest validates the edits before
                    // PutSituationDefinition asks whether to save them.
                    checkFormula = (!propertyValue.booleanValue() && formula != null && formula.uniquePredicateCount() > 0 && formulaAsString.trim().length() == 0);

                    if (!checkFormula)
                    {
                        // editTest may throw IllegalStateException. The handler below shows the
                        // message in red, beeps, reselects the old node and abandons the creation.
                        editAdapter.editTest(null);

                        if (applySuccessful && editModel != null)
                        {
                            putSituationDefinition((String) editModel.getProperty("-1022"), editModel, true);
                            savedEditableProperty = null;
                        }
                    }
                }
            }
            catch (IllegalStateException e)
            {
                setStatus(e.getMessage());
                setStatusColor(Color.red);
                Toolkit.getDefaultToolkit().beep();
                if (saveLastModelSelected)
                {
                    ((candle.fw.pres.adapters.TreeAdapter) getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
                }
                UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
                function.exit();
                return;
            }
        }

        // The new situation has no snapshot yet.
        originalData = null;

        PBasedTree tree = (PBasedTree) getNavigatorModel();

        // The node name comes from the root, or from the navigation path above it.
        String node = (String) rootModel.getProperty("NODE");

        if (node == null)
        {
            node = (String) navigationTree.getPathPropertyForModel(rootModel, "NODE");
        }

        String parentType = (String) this.rootModel.getProperty("-1020");
        String psitName = null;

        // An affinity that is null or an empty string is taken from the path of the root in the
        // navigation tree; any other value is used as given.
        Object sitAffinity = (sitInfo.sitAffinity == null || (sitInfo.sitAffinity instanceof String && ((String) sitInfo.sitAffinity).length() == 0)) ? navigationTree.getPathPropertyForModel(rootModel,
                "-1032") : sitInfo.sitAffinity;

        // The root's "-16002" and "-16079" are taken from its path and later copied onto a
        // situation built without a template.
        String parentInstance = (String) this.navigationTree.getPathPropertyForModel(this.rootModel, "-16002");

        Array parentNavigationPath = (Array) this.navigationTree.getPathPropertyForModel(rootModel, "-16079");

        if (parentNavigationPath == null)
        {
            parentNavigationPath = (Array) rootModel.getProperty("-16079");
        }

        // With long names enabled, the node is named by the generated id and displays the entered
        // name. Otherwise both are the display name.
        psitName = (SituationHelper.isSituationLongNameEnabled && sitInfo.id != null) ? sitInfo.id : sitInfo.displayName;

        PBasedModel situation = new PBasedModel(psitName, "SITUATION", sitInfo.displayName);
        situation.putProperty("TOOLTIP", sitInfo.displayName);
        // The model starts editable. "-17015" marks it as new until editApply or
        // PutSituationDefinition removes the flag.
        situation.putProperty("-1036", Boolean.TRUE);
        // Makes the next selection change save this situation's pending edits.
        savedEditableProperty = Boolean.TRUE;
        situation.putProperty("-17015", Boolean.TRUE);
        situation.putProperty("-1029", standAlone);
        // Points progress updates from the edit panels back at this dialog.
        situation.putProperty("PROGRESS_UPD_MDL", this);

        // The new situation and the root inherit the unknown-context flag of the current
        // selection.
        if (lastModelSelected != null)
        {
            Boolean ctxUnknown = (Boolean) lastModelSelected.getProperty("NAV_CTX_UNKNOWN");
            if (ctxUnknown != null)
            {
                situation.putProperty("NAV_CTX_UNKNOWN", ctxUnknown);
                rootModel.putProperty("NAV_CTX_UNKNOWN", ctxUnknown);
            }
        }

        // The formula starts empty: a new SituationFormula and an empty text.
        situation.putProperty("-17036", true);
        situation.putProperty("-17007b", new SituationFormula());
        situation.putProperty("-17007a", "");
        situation.putProperty("-17007c", Boolean.TRUE);
        PBasedModel sitDef = null;

        // With a template, its definition is read and copied. A failed read falls back to the
        // defaults below.
        if (sitDesc != null)
        {
            PBasedModel cxtModel = (editModel != null) ? editModel : rootModel;
            try
            {
                // Reads the template with the known-distribution flag; the read also replaces
                // originalData, which is cleared again below.
                sitDef = requestSituationDefinition(sitDesc, cxtModel, true);
            }
            catch (Exception e)
            {
                sitDef = null;
            }

            if (sitDef != null)
            {
                copySituationDefinition(sitDef, situation);

                // A description given for the new situation replaces the template's.
                if (sitInfo.sitDescription != null && sitInfo.sitDescription.length() > 0)
                {
                    situation.putProperty("-1023", sitInfo.sitDescription);
                }

                String aff = null;

                // A template with a global affinity is rebound to the target affinity, except in
                // the stand-alone editor, where aff stays null and the target affinity is applied
                // below.
                if (!standAlone)
                {
                    aff = (String) situation.getProperty("-1032");
                    if (aff != null)
                    {
                        try
                        {
                            Affinity definitionAffinity = new Affinity(aff);
                            if (definitionAffinity.systems().equals(GLOBAL_AFF) && sitAffinity != null)
                            {
                                situation.putProperty("-1032", sitAffinity);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }

                if (aff == null)
                {
                    if (sitAffinity != null)
                    {
                        situation.putProperty("-1032", sitAffinity);
                    }
                }

                // Forces PutSituationDefinition to send the copy even without a snapshot.
                situation.putProperty("CreateAnother", true);
                originalData = null;
            }
        }

        // Without a usable template, the model gets defaults: "-17001" 900, "-17026" 1, "-17002"
        // true, "-17003" 90 outside the stand-alone editor, empty "-17004" and "-17009", and three
        // false flags.
        if (sitDef == null)
        {
            if (sitInfo.sitDescription != null && sitInfo.sitDescription.length() > 0)
            {
                situation.putProperty("-1023", sitInfo.sitDescription);
            }
            else
            {
                situation.putProperty("-1023", "");
            }

            // A correlated situation is distributed to the single object group "*HUB" and takes
            // the global affinity.
            if (sitInfo.isCorrelated)
            {
                Array hubs = new Array();
                PBasedModel model = new PBasedModel("*HUB", "OBJECT_GROUP", "");
                model.putProperty("IS_DIRECT", new Boolean(true));
                model.putProperty("IS_INDIRECT", new Boolean(false));
                hubs.pushBack(model);
                situation.putProperty("-17005", hubs);
                situation.putProperty("-1032", GLOBAL_AFF_STR);
            }
            else
            {
                situation.putProperty("-17005", new Array());
            }
            situation.putProperty("-17001", Integer.valueOf(900));
            situation.putProperty("-17026", Integer.valueOf(1));
            situation.putProperty("-17002", Boolean.valueOf(true));
            if (!standAlone)
            {
                situation.putProperty("-17003", Integer.valueOf(90));
            }
            situation.putProperty("-17004", "");
            situation.putProperty("-17009", "");
            situation.putProperty("-17010", Boolean.valueOf(false));
            situation.putProperty("-17011", Boolean.valueOf(false));
            situation.putProperty("-17012", Boolean.valueOf(false));
            situation.putProperty("-17029", Boolean.valueOf(sitInfo.isCorrelated));
        }

        // Get the audio information

        Object compAffinity = situation.getProperty("-1032");
        // The affinity for the sound query is parsed only when the model has no "-1032" yet. A
        // value that is not a String or Array, or a failed parse, leaves it null, and the query
        // then runs without an affinity constraint.
        Affinity affinity = null;
        Sequence contents;

        if (compAffinity == null)
        {
            try
            {
                if (sitAffinity instanceof String)
                {
                    affinity = new Affinity((String) sitAffinity);
                }
                else if (sitAffinity instanceof Array)
                {
                    affinity = new Affinity((Array) sitAffinity);
                }
            }
            catch (Exception x)
            {
            }
        }

        // Asks for the sound records of "*" and stores them only when the answer is an Array.
        contents = requestSituationSound("*", affinity);
        if (contents != null)
        {
            situation.putProperty("-10600", contents);
        }

        // Links the model to this dialog's root, navigation tree and workspace, as is done for
        // models built from the tree.
        situation.putProperty("-1031", sitResGroup);
        situation.putProperty("-1000", rootModel);
        situation.putProperty("PBasedTree", navigationTree);
        situation.putProperty("WORKSPACE", workspace);

        // The parent's name becomes "-17014" outside the stand-alone editor. Below, a known node
        // may replace it with "PHYSICAL_ENTERPRISE".
        if (parentType != null && parentType.length() > 0 && !standAlone)
        {
            situation.putProperty("-17014", parentType);
        }

        Array lstObjects = new Array();

        // The distribution is built only for situations without a template, which keep the
        // template's distribution.
        if (sitDesc == null)
        {
            if (node != null)
            {
                situation.putProperty("NODE", node);

                if (!sitInfo.isCorrelated)
                {
                    // A known node becomes the single direct managed-system member.
                    PBasedModel lstObject = new PBasedModel(node, "MANAGED_SYSTEM", "");
                    lstObject.putProperty("IS_DIRECT", new Boolean(true));
                    lstObject.putProperty("IS_INDIRECT", new Boolean(false));
                    lstObjects.pushBack(lstObject);
                    situation.putProperty("-17005", lstObjects);

                    if (!standAlone)
                    {
                        situation.putProperty("-17014", "PHYSICAL_ENTERPRISE");
                    }
                }
            }
            else
            {
                // No node known: distribute to the managed systems of the current navigator view
                PBased navView = Navigator.locateNavigatorViewDef((String) CNPClientMgr.getNavigator(appContext).getCurrentContext().getProperty("-1020"));
                // Without a node, the topology of the current navigator view supplies one direct
                // member per sub-node in "-1043".
                if (navView != null)
                {
                    PropertySet topologyInfoQuery = new PropertySet();
                    topologyInfoQuery.putProperty("-5003", navView.getProperty("-5003"));
                    topologyInfoQuery.putProperty("-1020", navView.getProperty("-1020"));

                    if (parentType != null && !standAlone)
                    {
                        topologyInfoQuery.putProperty("-17014", parentType);
                    }

                    if (sitAffinity != null)
                    {
                        topologyInfoQuery.putProperty("-1032", sitAffinity);
                    }

                    topologyInfo = this.getTopologyInfoForNode(topologyInfoQuery);
                    if (topologyInfo != null)
                    {
                        Array subNodes = (Array) topologyInfo.getProperty("-1043");
                        if (subNodes != null)
                        {
                            Enumeration enumObjs = subNodes.elements();
                            while (enumObjs.hasMoreElements())
                            {
                                PBased subNode = (PBased) enumObjs.nextElement();
                                PBasedModel lstObject = new PBasedModel(subNode.getProperty("-1020"), "MANAGED_SYSTEM", "");
                                lstObject.putProperty("IS_DIRECT", new Boolean(true));
                                lstObject.putProperty("IS_INDIRECT", new Boolean(false));
                                lstObjects.pushBack(lstObject);
                            }
                            situation.putProperty("-17005", lstObjects);
                        }
                    }
                }
            }
            // A correlated situation keeps the global affinity set above.
            if (sitAffinity != null && !sitInfo.isCorrelated)
            {
                situation.putProperty("-1032", sitAffinity);
            }
            if (parentInstance != null)
            {
                situation.putProperty("-16002", parentInstance);
            }
            if (parentNavigationPath != null)
            {
                situation.putProperty("-16079", parentNavigationPath);
            }
        }

        // Supported states apply only when the template did not bring "-17040"; the given Array is
        // copied.
        if (sitInfo.supportedStates != null && situation.getProperty("-17040") == null)
        {
            situation.putProperty("-17040", new Array(sitInfo.supportedStates));
        }

        // Only a String affinity is recalculated and used for placement. An Array affinity leaves
        // affinityString null, and the node goes under the root.
        String affinityString = null;

        Object obj = situation.getProperty("-1032");

        if (obj instanceof String)
        {
            affinityString = (String) obj;
        }

        // With members, the affinity is recalculated from them. A failure keeps the old string.
        if (lstObjects.size() > 0)
        {
            Affinity newAffinity = null;
            try
            {
                newAffinity = (affinityString != null) ? SituationHelper.CalculateDistributionAffinity(affinityString, lstObjects) : null;
            }
            catch (Exception e)
            {
                newAffinity = null;
            }

            if (newAffinity != null)
            {
                affinityString = newAffinity.toString();
                situation.putProperty("-1032", affinityString);
            }
        }

        Affinity tempAffinity = null;

        // The parse and toString turn the affinity into its normalized string. If parsing fails,
        // the original string is kept.
        try
        {
            if (affinityString != null)
            {
                tempAffinity = new Affinity(affinityString);
                affinityString = tempAffinity.toString();
            }
        }
        catch (Exception x)
        {
            tempAffinity = null;
        }

        // Looks for the application node of the affinity. A correlated situation uses the CMS
        // application node instead, which is added under the root when missing.
        if (affinityString != null)
        {
            PBasedModel matchingNode = this.createAppNode(affinityString);
            if (sitInfo.isCorrelated)
            {
                matchingNode = this.createAppNode(CMS_AFF_STR);
                if (tree.findFirst(matchingNode) == null)
                {
                    tree.addEdge(rootModel, matchingNode, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
                }
            }

            PBased sitContextNode = tree.findFirst(matchingNode);
            PBasedModel parentSitFldr = null;

            // When there is no application node, the folder comes from actionTarget, then from the
            // last selection. A situation selection means its parent, and any other node means the
            // node itself.
            if (sitContextNode == null)
            {
                if (actionTarget != null)
                {
                    if (actionTarget instanceof SelectedTreeNode)
                    {
                        parentSitFldr = (PBasedModel) tree.getParentNode((PBased) ((SelectedTreeNode) actionTarget).getObject());
                        actionTarget = null;
                    }
                    else if (lastModelSelected != null)
                    {
                        if (lastModelSelected.getProperty("-1021").equals("SITUATION"))
                        {
                            parentSitFldr = (PBasedModel) tree.getParentNode(lastModelSelected);
                        }
                        else
                        {
                            parentSitFldr = lastModelSelected;
                        }
                        if (parentSitFldr != null)
                        {
                            sitContextNode = parentSitFldr;
                        }
                    }

                    if (parentSitFldr != null)
                    {
                        sitContextNode = parentSitFldr;
                    }
                }
                else if (lastModelSelected != null)
                {
                    if (lastModelSelected.getProperty("-1021").equals("SITUATION"))
                    {
                        parentSitFldr = (PBasedModel) tree.getParentNode(lastModelSelected);
                    }
                    else
                    {
                        parentSitFldr = lastModelSelected;
                    }
                    if (parentSitFldr != null)
                    {
                        sitContextNode = parentSitFldr;
                    }
                }
            }

            // If no folder was found, the situation goes directly under the root.
            if (sitContextNode != null)
            {
                tree.addEdge(sitContextNode, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
            }
            else
            {
                tree.addEdge(rootModel, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
            }
        }
        else
        {
            tree.addEdge(rootModel, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
        }

        // Outside the stand-alone editor, "-17034" is set TRUE on the new situation.
        if (!standAlone)
        {
            situation.putProperty("-17034", Boolean.TRUE);
        }

        TreeAdapter treeAdapter = (TreeAdapter) this.getNavigatorAdapter();

        // Expansion is saved and restored around setNavigatorModel, so resetting the model does
        // not collapse the tree.
        Array expandedObjects = treeAdapter.getExpandedObjects();

        setNavigatorModel(tree);

        treeAdapter.expandObjects(expandedObjects);

        // Selecting the new node lets its editor be shown.
        treeAdapter.selectObject(situation, true);

        UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);

        function.exit();
    }

    /**
     * Asks the server for the topology of the view described by context ("-5003" and "-1020"). The
     * query is limited to the parent name outside the stand-alone editor, and to context's "-1032"
     * when present. Any failure is traced and returns null. The busy cursor is cleared in every
     * case.
     */
    private PBased getTopologyInfoForNode(PBased context)
    {
        Object result = null;

        Function function = unit.entry(entryOf.Private, "getTopologyInfoForNode(PBased)");

        PBased node = null;

        UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);

        PBasedRequest restoreRequest = null;

        try
        {
            restoreRequest = RequestFactory.makeRequest("TOPOLOGY", 0, (String) context.getProperty("-5003"), context.getProperty("-1020"));
            Object parentType = context.getProperty("-17014");

            if (parentType != null && !standAlone)
            {
                restoreRequest.putConstraint("NODE", parentType);
            }

            // "-2017" and "-1049" are both sent as 1.
            restoreRequest.putConstraint("-2017", 1);
            restoreRequest.putConstraint("-1049", 1);

            if (context.containsProperty("-1032"))
            {
                restoreRequest.putConstraint("-1032", context.getProperty("-1032"));
            }

            restoreRequest.execute();
            node = (PBased) restoreRequest.getResult();
        }
        catch (Exception e)
        {
            if (function.isTracing(classOf.Error))
            {
                function.print("EXCEPTION: Navigator item managed system restore request unsuccessful: " + e.toString());
                if (restoreRequest != null)
                {
                    function.print("EXCEPTION: Request Definition: " + restoreRequest.toString());
                }
            }
        }
        finally
        {
            UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
        }

        result = function.exitFunction(node);

        return (PBased) result;
    }

    /**
     * The factories only route construction through the trace unit. This one passes no model or
     * workspace.
     */
    public static SituationPropertiesDialog make(Container p)
    {
        Object result = null;
        result = unit.entry(entryOf.Public, "make(Container)").exitFunction(new SituationPropertiesDialog(p, null, null));
        return (SituationPropertiesDialog) result;
    }

    /**
     * s is sitByApp: true builds the application-grouped tree.
     */
    public static SituationPropertiesDialog make(Container p, PBasedModel m, Workspace w, boolean s)
    {
        Object result = null;
        result = unit.entry(entryOf.Public, "make(Container,PBasedModel,Workspace,boolean)").exitFunction(new SituationPropertiesDialog(p, m, w, s));
        return (SituationPropertiesDialog) result;
    }

    public static SituationPropertiesDialog make(Container p, PBasedModel m, Workspace w)
    {
        Object result = null;
        result = unit.entry(entryOf.Public, "make(Container,PBasedModel,Workspace)").exitFunction(new SituationPropertiesDialog(p, m, w));
        return (SituationPropertiesDialog) result;
    }

    /**
     * Number of dialogs constructed and not yet cleaned up.
     */
    public final static int instanceCount()
    {
        return instanceCount;
    }

    /**
     * The array is created on first use. An adapter added twice appears twice.
     */
    public static void addToolAdapter(ActionAdapter adapter)
    {
        if (toolAdapters == null)
        {
            toolAdapters = new Array();
        }
        toolAdapters.add(adapter);
    }

    public static void removeToolAdapter(ActionAdapter adapter)
    {
        if (toolAdapters != null)
        {
            toolAdapters.remove(adapter);
        }
    }

    /**
     * Each adapter is set separately, and a failure in one is ignored so the rest still change.
     */
    private static void enableToolAdapters(boolean enabled)
    {
        if (toolAdapters != null)
        {
            int adaptCount = toolAdapters.size();
            ActionAdapter temp;
            for (int i = 0; i < adaptCount; i++)
            {
                try
                {
                    temp = (ActionAdapter) toolAdapters.at(i);
                    temp.setEnabled(enabled);
                }
                catch (Exception x)
                {
                }
            }
        }
    }

    /**
     * Builds the single-node variant, not the application-grouped one.
     */
    public SituationPropertiesDialog(Container parent, PBasedModel ctxModel, Workspace aws)
    {
        this(parent, ctxModel, aws, false);
    }


	/**
	 * sitByApp selects the application-grouped tree and becomes standAlone. The dialog needs a
	 * workspace, since its navigator's current model becomes the navigation tree.
	 */
	public SituationPropertiesDialog( Container dlgParent,
 					  PBasedModel nodeModel,
			                  Workspace wkspace,
					  boolean     sitByApp )
	{
        	super( dlgParent,
		       true,
    		       0,
	               true,
	               null );

		Function function = unit.entry( entryOf.Public, "SituationPropertiesDialog(Container,PBasedModel,Workspace,boolean)" );

		// Computed once per process and shared by later dialogs.
		if ( GLOBAL_AFF == null )
		{
			GLOBAL_AFF     = Affinity.globalAffinity();
			GLOBAL_AFF_STR = GLOBAL_AFF.toString();
		}
		if ( CMS_AFF == null )
		{
			CMS_AFF     = AffinityHelper.getCMSAffinity();
			CMS_AFF_STR = CMS_AFF.toString();
		}

		// The count is at least 1 after the increment, so each new dialog disables the tool
		// adapters.
		instanceCount++;
		if ( instanceCount > 0 )
		{ enableToolAdapters(false); }

		// Only a property reading "true" (any case) turns EIF forwarding on.
		String str = CNPGlobalAppContext.getProperty("-17003c");
		eifForwarding =
			((str == null) || (!Boolean.valueOf(str).booleanValue())) ? false : true;
		// A second open dialog, or any dialog in the browser client, is modal.
		setModal( ((instanceCount > 1) || CNPGlobalAppContext.isBrowserClient()) );
		cleanupDone = false;
		getWindow().addWindowListener(this);

		// Status text is limited to 140.
		setStatusTextMax( 140 );
		statusLineMessage = "";		// this keeps initial status blank (until changed)

		workspace = wkspace;
		PBasedTree nt = (PBasedTree) wkspace.getNavigator().getCurrentContext().getModel();
		this.nodeModel = nodeModel;
		standAlone = sitByApp;

		// Buttons are shown by id. Id 256 is later enabled by editSituation and disabled by
		// modelSelected for other nodes.
		Array bIds = new Array();
		bIds.add(1);
		bIds.add(2);
		bIds.add(4);
		bIds.add(256);
		bIds.add(8);
		getButtonPanel().setButtonPanel(bIds);

		// Keeps applications whose affinity the user's allowed set contains and that are not
		// dynamic classes. An entry that fails to parse is skipped. If the user's affinity cannot
		// be built, the unfiltered map is kept.
		appMap = AffinityHelper.getInstalledApplicationMap();
		Array aArray = UserManager.getCurrentUser().getAllowedApplications();
		try {
			Affinity userAff = new Affinity( aArray );
			Enumeration ae = appMap.elements();
			Array filtered = new Array();
			while( ae.hasMoreElements() )
			{
				Pair		p = (Pair) ae.nextElement();
				String		f = (String) p.second;
				try {
					Affinity a = new Affinity( f );
					if ( userAff.superSetOf( a ) )
					{
						if ( !Affinity.isDynamicClass( f ) )
						{ filtered.add( p );}
					}
				} catch ( Exception e ) {continue;}
			}
			appMap = filtered;
		} catch ( Exception e ) {}
		// Sorted in place by sortArray.
		sortArray( appMap );


		// The override icon gets its own status-bar slot sized to the icon and stays hidden until
		// a situation with "-17046" true is edited.
		overrideStatus =
			new JLabel( new ImageIcon( ResImage.getImage("FORMULAICON") ),
					JLabel.CENTER );
		Object slot = statusBar().addComponent( overrideStatus,
						        0 );
		overrideStatus.setToolTipText( bundle.getString("MNSO_OVERTEXT") );
		overrideStatus.setVisible(false);
		statusBar().setSlotSize( slot, overrideStatus.getPreferredSize(),
					 0 );
		setStatus( " " );
		// The colour shown after setStatus becomes the default for later resets.
		statusFG = getStatusColor();


		// allShowing starts false, so the first list is limited to situations associated with the
		// object.
		allShowing = false;

		if ( allShowing )
		{
			filterByObj      = false;
			filterByEligible = false;
			filterByApp      = false;
		}
		else
		{
			filterByObj      = true;
			filterByEligible = false;
			filterByApp      = false;
		}

		// Without a node model, no tree adapter or tree is set up.
		if ( this.nodeModel != null )
		{
			navigationTree = nt;

			// The tree adapter gets this dialog and whether it works on a node rather than the
			// stand-alone editor.
			setNavigatorAdapter(new SituationTree(this, !standAlone));
			setSplittable(false);
			setResizable(true);
			adapterSet = false;
			String  displayName = null;
			PBasedModel situationTree = null;

			// The stand-alone editor replaces the node model with an empty one marked with an
			// unknown context. Its root is the application tree's root, and allShowing makes later
			// refreshes rebuild that tree.
			if (!standAlone)
			{ situationTree = createSituationTreeModel(this.nodeModel); }
			else
			{
				situationTree   = createSituationByAppTree();
				displayName     = UserManager.getCurrentUser().getName();
				this.nodeModel  = new PBasedModel();
				this.nodeModel.putProperty( "NAV_CTX_UNKNOWN", true );
				rootModel       = (PBasedModel)(((PBasedTree)situationTree).getRootNode());
				allShowing      = true;
		        }
			// createSituationTreeModel returns null for a node that is neither monitorable nor
			// editable, and then no model is set.
			if ( situationTree != null ) { setNavigatorModel(situationTree); }

			if (!standAlone)
			{
				if (displayName == null)
				{ displayName = (String) rootModel.getProperty( "-1022"); }
				// The title adds the resolved display text of the root.
				String dname = NamedAttributeHelper.resolveText( displayName );
				if ( dname != null )
				{ setTitle(new String( ResString.getString( "SITPROP_TITLE" ) ) + dname); }
			}
			else
			{
				setTitle( new String( ResString.getString("SITPROP_TITLE_ALT") ) );
			}
			// Starts with the helper panel empty.
			_setHelperPanelURL("");
		}

		// Parents the status and filter dialogs, which cast it to Dialog.
		adapterComp = (Component) getLayoutComponent();

		// Browser panel loaded from the help URL of the default attribute description. Failures of
		// initialize are ignored.
		String url     = HelpManager.idToURL("kfw.dialog.attributedefault");
		attrDesc = new BrowserAdapter(url);
		try {
			attrDesc.initialize( null );
		} catch( Exception e ) {}
		attrDesc.registerComponentListeners();
		attrDesc.updateComponentFromState();
		attrDesc.setPopupEnabled( false );

        	function.exit();
	}

	/**
	 * Shared panel of the most recently built dialog.
	 */
	public static BrowserAdapter getAttrDescArea()
	{
		return attrDesc;
	}

    	public void setStandAlone(boolean f)
    	{
        	standAlone = f;
    	}

    	/**
    	 * Package-level accessor for the tree's root.
    	 */
    	PBased rootModel()
    	{
        	return rootModel;
    	}


    	/**
    	 * Shows the tree and picks the first selection on a worker thread, so the dialog appears
    	 * while situation names are still loading. The busy cursor stays on until the event-thread
    	 * step at the end.
    	 */
    	public void init()
    	{
		final JPanel panel = getClientPane();
        	UIFeedbackMgr.setForegroundBusy(panel, true, true, true);
		// Keeps modelSelected from clearing the busy cursor during the initial selection.
		bypassFeedback = true;
 		Thread  browserInitializer = new Thread()
		{
			public void run()
			{
				PBasedTree theTree = null;

				// A prebuilt singleTree (the dummy-root case) is shown as is; any other case
				// queries the server.
				if ((theTree = singleTree) == null)
				{
					theTree = populateSituationTreeModel();
		        	} else
				{
					bypassFeedback = false;
		        	}

				singleTree = null;
				setNavigatorModel(theTree);
				TreeAdapter ta = (TreeAdapter) getNavigatorAdapter();
				PBased theNode = null;
				// With nothing chosen the root is selected. Otherwise modelSelected's node is
				// looked up three ways before falling back to the root.
				if ( modelSelected == null )
		                { ta.selectObject( (Object) rootModel, true ); }
				else
				{
					theNode = theTree.findFirstNode(modelSelected);
					if (theNode == null)
                    			{
						// Second try: the first whitespace-separated token of "-1020" as both name
						// and display text. For example, "S1 extra" looks up "S1".
						String     sitNameFull = (String)modelSelected
									.getProperty( "-1020");
						StringTokenizer st =
							new StringTokenizer(sitNameFull);
						String            sitName     = st.nextToken();
						PBasedModel tmpModel = new PBasedModel( sitName,
								     (String) modelSelected
										.getProperty( "-1021"),
								     sitName );

						theNode = theTree.findFirstNode(tmpModel);
                    			}
					if ( theNode == null )
					{
						// Third try: the "ISITSTSH.SITNAME" and "ISITSTSH.FULLNAME" values of the
						// parent "-1000"; the full name defaults to the short one.
						Object ptr = modelSelected.getProperty( "-1000");
						if (ptr instanceof PBased )
						{
							PBased pptr = (PBased) ptr;
							String sitName =
							  (String)pptr.getProperty(
								   "ISITSTSH.SITNAME");
							String sitNameFull =
							  (String)pptr.getProperty(
								   "ISITSTSH.FULLNAME",
								   sitName);
							String sitType =
							  (String)modelSelected
							   .getProperty("-1021");
							if ( (sitName != null) &&
							     (sitNameFull != null) &&
							     (sitType != null) )
							{
								PBasedModel tmpModel =
								  new PBasedModel(sitName,
								                sitType,
						                        		sitNameFull);
								theNode =
								  theTree.findFirstNode(tmpModel);
							}
						}
					}
					if (theNode == null)
					{ theNode = rootModel; }
					ta.selectObject( theNode, true );
				}

				// A final copy of the tree for the event-thread step.
				final PBasedTree theTree_was = theTree;
 				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
	                			UIFeedbackMgr.setForegroundBusy(
							(Component) panel,
							false, true, true);
						// Turning feedback back on here means later selections manage the busy
						// cursor themselves.
						bypassFeedback = false;
						if ( appNodeModel != null )
						{ expandAppPath(theTree_was); }
					}
				});
			}
		};
		browserInitializer.start();
	}

	/**
	 * Expands the first application node, if one was added. The tree argument is not read.
	 */
	private void expandAppPath(PBasedTree theTree)
	{
		if ( firstAppNode != null )
		{
			((TreeAdapter)(getNavigatorAdapter())).
			        expandObject(firstAppNode);
		}
	}


	/**
	 * Builds the tree for the chosen navigator node. A monitorable node becomes the root, with no
	 * situation preselected. An editable node (a situation) puts its parent as root and remembers
	 * a situation model for init to select. If the parent lookup throws, a dummy root with the
	 * situation under it is built and kept as singleTree. Any other node gives null.
	 */
	private PBasedModel createSituationTreeModel(PBasedModel nodeInfo)
	{
		Function function = unit.entry( entryOf.Private, "createSituationTreeModel(PBasedModel)" );
        	PBasedTree   situationTree    = null;
        	PBasedModel  situationInfo    = null;
        	Boolean       monitorable      = null;
        	Boolean       editable         = null;
        	Boolean       setWithUnknownCtx = null;
        	boolean       dummyRoot        = false;


		if (function.isTracing(classOf.Detail))
			function.print( "Input NodeModel: " + nodeInfo.toString() );

		situationTree = new PBasedTree();
		modelSelected = null;

		// The node name is read from the navigation path.
		String myNode =
		  (String)(navigationTree.getPathPropertyForModel(nodeInfo, "NODE") );

		if (function.isTracing(classOf.Detail))
		{
			if (myNode == null)
				function.print( "PathProperty for input NodeModel not found" );
			else
				function.print( "PathProperty for input NodeModel: " + myNode.toString() );
		}

		monitorable = (Boolean) nodeInfo.getProperty( "-1037" );
		setWithUnknownCtx = (Boolean)nodeInfo.getProperty( "NAV_CTX_UNKNOWN",
								   Boolean.FALSE );
		// showSit is only set by createActions, so it must exist before this call. Actions are
		// disabled when the context is unknown.
		showSit.setEnabled(!setWithUnknownCtx.booleanValue());

		if( (monitorable != null) && monitorable.booleanValue() )
        	{
			if (function.isTracing(classOf.Detail))
				function.print( "Input NodeModel is MONITORABLE" );

			rootModel = nodeInfo;

			if (function.isTracing(classOf.Detail))
				function.print( "Adding RootModel: " + rootModel.toString() );

			situationTree.add(rootModel);
		}
		else
		{
			if (function.isTracing(classOf.Detail))
				function.print( "Input NodeModel is not MONITORABLE" );

			editable  = (Boolean) nodeInfo.getProperty( "-1036" );

			if ( (editable != null) && ( editable.booleanValue() ) )
			{
				if (function.isTracing(classOf.Detail))
					function.print( "Input NodeModel is EDITABLE" );

				try
				{
					// A null parent makes the node its own root.
					rootModel = (PBasedModel) navigationTree.getParentNode(nodeInfo);
					if ( rootModel == null )
					{
						rootModel = nodeInfo;	// if parent null, then root is carried over
					}

					if (function.isTracing(classOf.Detail))
					{ function.print( "Adding RootModel: " + rootModel.toString() ); }

	                		situationTree.add(rootModel);
				}

    	                        // no parent available: fall back to a dummy root node
                        	catch (Exception e)
				{
                    			dummyRoot = true;
                    			String nodeName =
						(String)(nodeInfo.getProperty( "-5007"));
                    			if ( nodeName == null )
                    			{ nodeName = SituationNode; }

                    			String displayName =
						(String)(nodeInfo.getProperty( "-1046"));
                    			if ( displayName == null )
                    			{ displayName = SituationNode; }

                    			rootModel =
                        			new PBasedModel( nodeName,
							       "-5007",
							       displayName );

                    			situationTree.add(rootModel);
					singleTree = situationTree;
				}

				// The tree node shows the display name and is named by it, or with long names by
				// "ISITSTSH.SITNAME", falling back to "-1020".
				String  sitName	    = null;
				String displayName =
				  (String)nodeInfo.getProperty("-1022");
				sitName = displayName;

				if ( SituationHelper.isSituationLongNameEnabled )
				{
					if ( nodeInfo.containsProperty("ISITSTSH.SITNAME") )
					{
						sitName =
						  (String)nodeInfo.getProperty("ISITSTSH.SITNAME");
					}
					else
					{
						sitName =
						  (String)nodeInfo.getProperty("-1020");
					}
				}


	                	if (function.isTracing(classOf.Detail))
            	        { function.print( "Situation ID :" + sitName + ", Name: " + displayName ); }

				situationInfo = new PBasedModel( sitName,
							  "SITUATION",
							  displayName );
				situationInfo.putProperty( "TOOLTIP", displayName);
				situationInfo.putProperty( "-1031", sitResGroup);
				situationInfo.putProperty( "-1000", nodeInfo );
				situationInfo.putProperty( "PBasedTree", navigationTree );
				situationInfo.putProperty( "WORKSPACE", workspace );

				// The node's affinity is carried over when present.
				Object X_ptr = nodeInfo.getProperty("-1032");
				if ( X_ptr != null )
				{ situationInfo.putProperty( "-1032", X_ptr); }
				situationInfo.putProperty("NAV_CTX_UNKNOWN", setWithUnknownCtx);
				if ( myNode != null )
                    			situationInfo.putProperty( "NODE", myNode);
                		else
                		{
					if (function.isTracing(classOf.Detail))
						function.print( "MyNode null. Not added as NODE property");
				}

				// Only the dummy tree gets the situation as a child. Otherwise it is matched
				// against the populated tree in init.
				if ( dummyRoot == true )
				{
					situationTree.
						addEdge ( rootModel,
							  situationInfo,
							  null,
							  ignoreCase,
							  PBasedGraph.TO_NODE,
							  "-1022");
				}

				// init looks this model up in the tree it shows.
				modelSelected = situationInfo;

				if (function.isTracing(classOf.Detail))
					function.print( "ModelSelected: " + modelSelected.toString() );
			}
			else
			{
				if (function.isTracing(classOf.Detail))
					function.print( "Input NodeModel is not EDITABLE" );
				situationTree = null;
			}
		}

		if (function.isTracing(classOf.Detail))
		{
			if (situationTree==null)
				function.print( "SituationTreeModel is null" );
			else
				function.print( "SituationTreeModel: " + situationTree.toString() );
		}

        	return( (PBasedModel) function.exitFunction(situationTree) );
	}


    	/**
    	 * Rebuilds the dialog's tree. With allShowing it builds the application tree. Otherwise it
    	 * queries the node's situations with the current filters and rebuilds the adapter's own
    	 * tree under rootModel. Each situation goes under its application nodes, or under the root
    	 * when it has none, and the root's children are sorted.
    	 */
    	private PBasedTree populateSituationTreeModel()
	{
		Function function = unit.entry( entryOf.Private, "populateSituationTreeModel()" );

	        PBasedTree    tree;
        	Array         situations   = null;
	        PBased        situationInfo;

		// Counts application nodes from zero, so firstAppNode is the first one of this pass.
		appNodeCount = 0;

		if (allShowing)
		{
			tree = createSituationByAppTree();
	        } else
		{
			// Flags map in order to nodeOnly, byNode, installedOnly and affinityOnly. For example,
			// filterByObj alone sends the node's name as "-17014".
			situations = SituationPropertiesDialog.
				requestSituationNames( rootModel,
   	                        	  	       navigationTree,
       		                   	     allShowing,
       		                    	     filterByObj,
       		                    	     filterByEligible,
       		                    	     filterByApp );
			// The adapter's existing tree is emptied and reused.
			PBasedTree nTree = (PBasedTree)getNavigatorAdapter().getModel();
			nTree.removeAllNodes();
			nTree.add( rootModel );
			tree=nTree;
                	if ((situations != null) && (situations.size() > 0))
                	{
                        	// Remembers application nodes by display name, so each is added under
                        	// the root once.
                        	HashMap appNodeMap = new HashMap();
            	        	PBasedModel  appNode       = null;

    		               	String    myNode = (String)(navigationTree
                            		.getPathPropertyForModel(nodeModel, "NODE"));
                        	boolean   cmsApp = false;
                        	Enumeration elmts = situations.elements();
			        while ( elmts.hasMoreElements() )
                        	{
                            		situationInfo = (PBased) elmts.nextElement();

                            		// A multi-node situation is grouped under the CMS application.
                            		cmsApp = (Boolean)situationInfo.getProperty(
                                        			"-17029", Boolean.FALSE );

                            		String appName =
						(String) situationInfo.getProperty("-1032");
                            		if ( cmsApp == true )
                            		{ appName = CMS_AFF_STR; }

                            		appNode = appNodeModel = createAppNode(appName);

					Array baseNode = null;
					if ( appNode != null )
					{
						char appName0 =
						  ((String)(appNodeModel.getProperty(
								   "-1022"))).charAt(0);
						// A display name starting with '?' switches to one node for each name
						// returned by getApplicationNames.
						if (appName0 == '?')
	                            		{
							baseNode = createAppNodes ( appName );
	                            		} else
						if (appNodeModel != null)
						{ baseNode = new Array(1, appNodeModel); }

						// add root/app edges
						int sz = baseNode.size();
						// Each new application node is counted, and the first one becomes
						// firstAppNode.
						for ( int jj = 0; jj < sz; jj++ )
						{
							appNodeModel = (PBasedModel)baseNode.at(jj);
							String theAppName =
								(String) appNodeModel.getProperty("-1022");
							if(appNodeMap.get(theAppName) == null)
							{
								appNodeMap.add(theAppName, situationInfo);
								tree.addEdge(rootModel,
									     appNodeModel,
									     null,
							        		     ignoreCase,
    								                     PBasedGraph.TO_NODE,
        					                	     "-1022");

								appNodeCount++;
								if ( appNodeCount == 1 )
								{ firstAppNode = appNodeModel; }
                            				}
						}
					}

                            		String nameString =
					  (String)situationInfo.getProperty("-1022");
                            		String sitName =
					  (String)situationInfo.getProperty("-1020");
                            		if (function.isTracing(classOf.Detail))
		                        { function.print( "Situation ID :+" + sitName + ", Name: " + nameString ); }

                            		// The tree model copies the listed properties, defaulting
                            		// "-17030" to FALSE, "-17031" to 0 and "-1023" to an empty
                            		// string.
                            		PBasedModel sitModel =
						new PBasedModel( sitName,
					                     "SITUATION",
					                     nameString );
                            		sitModel.putProperty( "TOOLTIP", nameString );
                            		sitModel.putProperty( "-1031", sitResGroup);
                            		sitModel.putProperty( "-1000", nodeModel );
                            		sitModel.putProperty( "PBasedTree", navigationTree );
                            		sitModel.putProperty( "WORKSPACE", workspace );
					sitModel
					  .putProperty( "-17030",
					     situationInfo
						.getProperty("-17030", Boolean.FALSE));
					sitModel
					  .putProperty( "-17031",
					     situationInfo
						.getProperty("-17031", Integer.valueOf(0)));

                            		// carry over context properties
                            		sitModel.putProperty(
                                		"-1032",
                                		situationInfo.
						  getProperty("-1032"));

                            		sitModel.putProperty(
                                		"-17007a",
                                		situationInfo.
						  getProperty("-17007a"));

                            		sitModel.putProperty(
                                		"-1023",
                                		(String)situationInfo.
						  getProperty("-1023","" ));

                            		if ( myNode != null )
						sitModel.
							putProperty( "NODE", myNode );
                            		// A situation whose "-1084" is false gets the KFW0087d icon.
                            		Boolean enabled =
						(Boolean)(situationInfo.
							  getProperty("-1084", Boolean.FALSE));

                            		sitModel.putProperty("-1084", enabled);
					if (enabled == false)
	                        	{
        	                    		sitModel.
							putProperty("-3007",
								new ImageIcon(
								  imageBundle.
								    getImage("KFW0087d")));

					}

					// A situation with several application nodes appears under each of them.
					if ( baseNode != null )
		                	{
						Enumeration appElmts = baseNode.elements();
                           			while(appElmts.hasMoreElements())
						{
							tree.addEdge( (PBased) appElmts.nextElement(),
		                                              sitModel,
                		                              null,
    			                                      ignoreCase,
     			                                      PBasedGraph.TO_NODE,
                                        	              "-1022");
						}
					}
					else
					{
						tree.addEdge( rootModel,
        		                              sitModel,
                		                      null,
                                		      ignoreCase,
		                                      PBasedGraph.TO_NODE,
            			                      "-1022");
					}

	                	}
        	        	tree.sort(rootModel, ignoreCase,
				  PBasedGraph.TO_NODE, "-1022", true);
        		}
		}

        	return( (PBasedTree) function.exitFunction(tree) );
    	}

	/**
	 * Builds an application folder named and labelled by the affinity's application name. It
	 * carries the KFW0062 icon key and the affinity itself. A null or unparsable affinity gives
	 * null.
	 */
	private PBasedModel createAppNode( String appName )
	{
		PBasedModel answer = null;
		if ( appName != null )
		{
			try {
				String dname =
				 new Affinity(appName).getApplicationName();
				answer = new PBasedModel( dname, "-1028", dname );
				answer.putProperty("-3000", "KFW0062");
				answer.putProperty("-1032", appName);
			} catch ( Exception e  ) { }
		}
		return( answer );
	}

	/**
	 * One folder per application name of the affinity, each holding the whole affinity. The result
	 * is empty when the affinity is null or unparsable.
	 */
	private Array createAppNodes( String appName )
	{
		Array answer = new Array();
		if ( appName != null )
		{
			try {
				String[]  dnames = new Affinity(appName).getApplicationNames();
				for ( int ii = 0; ii < dnames.length; ii++ )
				{
					String dname     = dnames[ii];
					PBasedModel appNode = new PBasedModel( dname, "-1028", dname );
					appNode.putProperty("-3000", "KFW0062");
					appNode.putProperty("-1032", appName);
					answer.add( appNode );
				}
			} catch ( Exception e ) { }
		}

		return( answer );
	}

	/**
	 * Builds the application-grouped tree. Under a ROOT node come the global application and one
	 * folder per appMap entry, each with a dummy child so it shows as expandable. willExpand
	 * replaces the dummy with situations on first expansion.
	 */
	PBasedTree createSituationByAppTree()
	{
		Function function = unit.entry( entryOf.Private, "createSituationByAppTree()" );
		PBasedTree tree = null;
		// tree is null here, so a new tree is always made.
		if ( tree == null )
		{ tree = new PBasedTree(); }
		else
		{ tree.removeAllNodes(); }

		((TreeAdapter)getNavigatorAdapter()).addCollapseExpandEventListener(this);

		// The root's name and display text come from bundle key KFWc0087a.
		String rootName = bundle.getString("KFWc0087a");
		PBasedModel rootNode = new PBasedModel( rootName, "ROOT", rootName );
		tree.addNode(rootNode);

		// the global application node comes first
		String globalName = Affinity.getApplicationName(GLOBAL_AFF);
		// The global application comes first, using the shared global affinity.
		PBasedModel globalNode = createAppNode(GLOBAL_AFF_STR);
		tree.addEdge( rootNode,
			      globalNode,
			      null,
			      ignoreCase,
			      PBasedGraph.TO_NODE,
			      globalName);
		tree.addEdge( globalNode,
			      TreeAdapter.createDummyNode(),
			      null,
			      ignoreCase,
			      PBasedGraph.TO_NODE,
			      globalName);

		// one node per installed application, each with a dummy child
		Enumeration elmts = appMap.elements();
		while ( elmts.hasMoreElements() )
		{
			String appAff = (String)((Pair) elmts.nextElement()).second;
			PBasedModel appNode = createAppNode(appAff);
			// The folder's affinity is set again from the pair, the same value createAppNode
			// stored.
			appNode.putProperty("-1032", appAff);
			tree.addEdge( rootNode,
				      appNode,
				      null,
				      ignoreCase,
				      PBasedGraph.TO_NODE,
				      "-1022");
			tree.addEdge( appNode,
				      TreeAdapter.createDummyNode(),
				      null,
				      ignoreCase,
				      PBasedGraph.TO_NODE,
				      "-1022");
		}

		return( (PBasedTree) function.exitFunction(tree) );
	}


    /**
     * Fills an application folder the first time it opens. The dummy child is removed at once, so
     * a failed load is not retried. Names are fetched on a worker thread for the folder's "-1032",
     * and the tree is disabled and busy until the event-thread step adds them.
     */
    public void willExpand(CollapseExpandEvent collapseExpandEvent) throws ExpandVetoException {
        String sitAffin;
        final Function f = unit.entry(entryOf.Private, "willExpand(CollapseExpandEvent)");


        // While a load is running, other expansions pass without loading.
        if (!populatingTree) {
            Object as = collapseExpandEvent.getTarget();
            if (as instanceof TreePath) {
                final TreePath thePath = (TreePath) as;
                final TreeAdapter treeAdapter = (TreeAdapter) collapseExpandEvent.getAdapter();
                PBasedTree model = (PBasedTree) treeAdapter.getModel();
                Object oRoot = model.getRootNode();
                final Object lastPathObj = thePath.getLastPathComponent();
                final JTree myTree = (JTree) treeAdapter.getComponent();
                if (lastPathObj instanceof PBased) {
                    Object oFirstChild = model.childNodeAt(lastPathObj, 0);
                    // Only a node whose first child is the dummy is loaded.
                    if (treeAdapter.isDummyNode(oFirstChild)) {
                        populatingTree = true;
                        model.removeNode(oFirstChild);
                        // Expansion is saved and restored around setModel, so removing the dummy
                        // does not collapse the tree.
                        Array selList = treeAdapter.getExpandedObjects();
                        treeAdapter.setModel(model);
                        treeAdapter.expandObjects(selList);
                        final Object rootNode = oRoot;
                        sitAffin = (String) ((PBased) lastPathObj).getProperty("-1032");
                        final String sitAffin1 = sitAffin;
                        // the situation names are fetched off the event thread
                        Thread thread = new Thread() {
                            public void run() {
                                final Function f = unit.entry(entryOf.Private, "willExpandThread");
                                try {
                                    // Properties asked for with the names; updateTree reads them.
                                    Array props = new Array();
                                    props.add("-1020");
                                    props.add("-1022");
                                    props.add("-17030");
                                    props.add("-17031");
                                    props.add("-1023");
                                    props.add("-1084");
                                    props.add("-17029");
                                    props.add("-1032");
                                    Array result = SituationHelper.GetSituationNames(sitAffin1, props);
                                    SwingUtilities.invokeLater(
                                            new Runnable() {
                                                public void run() {
                                                    updateTree(treeAdapter, rootNode, lastPathObj, result, sitAffin1);
                                                    // Loading enables the show action, then the tree is
                                                    // re-enabled, focused and given back the expanded
                                                    // path.
                                                    if (SituationPropertiesDialog.this.showSit != null)
                                                        showSit.setEnabled(true);
                                                    populatingTree = false;
                                                    myTree.setEnabled(true);
                                                    myTree.requestFocusInWindow();
                                                    myTree.setSelectionPath(thePath);
                                                    UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
                                                }
                                            });

                                } catch (Exception e) {
                                    // On failure the tree is re-enabled without new children, and
                                    // the error is traced.
                                    SwingUtilities.invokeLater(
                                            new Runnable() {
                                                public void run() {
                                                    populatingTree = false;
                                                    myTree.setEnabled(true);
                                                    myTree.requestFocusInWindow();
                                                    myTree.setSelectionPath(thePath);
                                                    UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
                                                }
                                            });
                                    if (f.isTracing(classOf.Error)) {
                                        f.print("Exception gettting Situation Names for Aff: " + sitAffin1);
                                        f.print("Exception text: " + e);
                                    }
                                }
                            }
                        };
                        // Queued before the worker starts, so the tree is disabled on the event
                        // thread.
                        SwingUtilities.invokeLater(
                                new Runnable() {
                                    public void run() {
                                        myTree.setEnabled(false);
                                        UIFeedbackMgr.setForegroundBusy(getClientPane(), true, false, true);
                                    }
                                });
                        thread.start();
                    }
                }
            }
        }
        f.exit();
    }

    /**
     * Only expansion is handled; the other tree events are ignored.
     */
    public void willCollapse(CollapseExpandEvent collapseExpandEvent) {
    }

    public void hasExpanded(CollapseExpandEvent collapseExpandEvent) {
    }

    public void hasCollapsed(CollapseExpandEvent collapseExpandEvent) {
    }

    public void moreSelected(CollapseExpandEvent collapseExpandEvent) {
    }

    public void pageSelected(CollapseExpandEvent collapseExpandEvent) {

    }

    /**
     * Adds the fetched situations under lastPathObj, sorted, keeping only those that belong there.
     * A global folder shows situations whose affinity gives allSet(0) and that are not multi-node.
     * Other folders show those where it does not. The CMS folder also shows multi-node ones. For
     * example, allSet(0) true and not multi-node shows under global only.
     */
    private void updateTree(TreeAdapter ta, Object oRoot, Object lastPathObj, Array result, String affinity) {
        final Function f = unit.entry(entryOf.Private, "updateTree(TreeAdapter,Object,Object,Array,String)");

        boolean global = affinity.equals(GLOBAL_AFF_STR);
        if (result != null) {
            PBasedTree model = (PBasedTree) ta.getModel();
            sortArray(result);
            Enumeration e = result.elements();
            // isCMS is true only for the folder of the CMS affinity.
            boolean isCMS = affinity.equals(CMS_AFF_STR);
            while (e.hasMoreElements()) {
                PBased mutable = (PBased) e.nextElement();
                String name = (String) mutable.getProperty("-1020");
                String longName = (String) mutable.getProperty("-1022");

                // Display text is the long name when it is not empty, otherwise the id.
                String s1 = longName != null && longName.length() > 0 ? longName : name;

                if (f.isTracing(classOf.Detail))
                    f.print(" ID=" + name + "   name=" + s1);
                boolean template = false;
                boolean multiNode = (Boolean) mutable.getProperty("-17029", Boolean.FALSE);
                try {
                    PBased newMutable = mutable;
                    // An unparsable affinity leaves template false.
                    Affinity a = new Affinity((String) newMutable.getProperty("-1032"));
                    template = a.allSet(0);
                } catch (Exception ex) {
                }

                boolean show = (global && template && !multiNode) || (!global && !template) || (isCMS && multiNode);
                if (show) {
                    PBasedModel situation = new PBasedModel(name, "SITUATION", s1);
                    situation.putProperty("TOOLTIP", s1);
                    situation.putProperty("PBasedTree", navigationTree);
                    situation.putProperty("WORKSPACE", workspace);
                    situation.putProperty("-1000", oRoot);
                    // The folder's affinity is stored on each child in place of the situation's
                    // own.
                    situation.putProperty("-1032", affinity);
                    situation.putProperty("-17030", mutable.getProperty("-17030", Boolean.FALSE));
                    situation.putProperty("-17031", mutable.getProperty("-17031", new Integer(0)));
                    situation.putProperty("-1023", mutable.getProperty("-1023", ""));
                    Boolean nonTemplate = (Boolean) mutable.getProperty("-1084", Boolean.FALSE);
                    situation.putProperty("-1084", nonTemplate);

                    if (nonTemplate.booleanValue() == false) {
                        situation.putProperty("-3007", new ImageIcon(imageBundle.getImage("KFW0087d")));
                    }

                    // editGroup copies the display name into a group member only when this flag is
                    // false.
                    situation.putProperty("ID_USED_FOR_NAME", new Boolean(s1 != null && s1.length() > 0));
                    model.addEdge(lastPathObj, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
                }
            }
            // The new children are shown by resetting the model, with expansion kept.
            Array selList = ta.getExpandedObjects();
            ta.setModel(model);
            ta.expandObjects(selList);
        }
        f.exit();
    }

    /**
     * Reorders result in place with LessString, so callers keep their reference. Lists of 0 or 1
     * elements are left as they are.
     */
    private void sortArray(Array result) {
        final Function f = unit.entry(entryOf.Public, "sortArray(Array)");

        if (result.size() > 1) {
            Array sorted = new Array();
            Enumeration e = result.elements();
            while (e.hasMoreElements())
                sorted.add(e.nextElement());

            Sorting.sort(sorted, new LessString());

            Enumeration sortedElements = sorted.elements();
            result.clear();
            while (sortedElements.hasMoreElements())
                result.pushBack(sortedElements.nextElement());
        }
        f.exit();
    }

    /**
     * Queries the sound records ("-2031" 2) for sitName, "*" when it is null, optionally within an
     * affinity. It returns "-10600" of the first situation found. Returns null on any failure,
     * when the result is not an Array, or when the Array is empty.
     */
    public static Sequence requestSituationSound(String sitName, Object affin) {
        final Function f = unit.entry(entryOf.Public, "requestSituationSound( String )");
        Sequence snd = null;
        if (f.isTracing(classOf.Detail))
            f.print(" Request Sound Records for this affinity: " + affin);
        try {
            PBasedRequest aRequest;
            aRequest = RequestFactory.makeRequest("SITUATION", 0, "", "");
            aRequest.putConstraint("-2031", 2);
            if (affin != null)
                aRequest.putConstraint("-1032", affin);
            if (sitName == null)
                sitName = "*";
            aRequest.putConstraint("-1022", sitName);
            if (f.isTracing(classOf.Detail))
                f.print(" Request: " + aRequest);
            aRequest.execute();
            if (aRequest.getResult() instanceof Array) {
                PBasedModel theSituation = (PBasedModel) ((Array) aRequest.getResult()).elements().nextElement();
                snd = (Sequence) theSituation.getProperty("-10600");
            }
        } catch (Exception ex) {
            if (f.isTracing(classOf.Error)) {
                f.print("EXCEPTION requesting sound records.  ");
                f.print("EXCEPTION: " + ex.toString());
            }
        }
        return (Sequence) f.exitFunction(snd);
    }



    /**
     * Saves with the prompt choice given and no forced send.
     */
    private void putSituationDefinition(String newName, PBasedModel parent, boolean replace) {
        SituationPropertiesDialog.PutSituationDefinition(this, newName, parent, replace, false);
    }

    /**
     * Not for the admin dialog, so the node constraints apply.
     */
    public static Array requestSituationNames(PBasedModel parent, PBasedTree theTree, boolean nodeOnly, boolean byNode, boolean installedOnly, boolean affinityOnly) {
        final Function f = unit.entry(entryOf.Private, "requestSituationNames()");
        Object result = requestSituationNames(parent, theTree, nodeOnly, byNode, installedOnly, affinityOnly, false);
        return (Array) f.exitFunction(result);
    }

    /**
     * Queries situation names and the listed properties for parent. The affinity comes from parent
     * or its tree path, with a fixed fallback string when a tree is given but lacks one. For the
     * admin dialog no node constraints are added. A failed execute still reads whatever result the
     * request holds, and any other failure becomes FailedOperationException.
     */
    public static Array requestSituationNames(PBasedModel parent, PBasedTree theTree, boolean nodeOnly, boolean byNode, boolean installedOnly, boolean affinityOnly, boolean forAdminDlg) {
        final Function f = unit.entry(entryOf.Private, "requestSituationNames()");

        Object affinity = parent.getProperty("-1032");
        if (affinity == null && theTree != null) {
            affinity = theTree.getPathPropertyForModel(parent, "-1032");
            if (affinity == null)
                affinity = "################################00000000000";
        }

        // kblNode is read from parent or its path.
        String kblNode = (String) parent.getProperty("NODE");
        if (kblNode == null && theTree != null)
            kblNode = (String) theTree.getPathPropertyForModel(parent, "NODE");

        Array names = null;
        PBasedRequest aRequest;
        try {
            aRequest = RequestFactory.makeRequest("SITUATION", 0, "", "");

            Array props = new Array();
            props.add("-1020");
            props.add("-1022");
            props.add("-17030");
            props.add("-17031");
            props.add("-1023");
            props.add("-1084");
            props.add("-17007a");
            props.add("-17029");
            // The properties asked for with each name.
            aRequest.putConstraint("-2007", props);

            if (!forAdminDlg) {
                // The node is named by "-17014" when present, otherwise by "-1020".
                String s = (String) parent.getProperty("-17014");
                if (s == null)
                    s = (String) parent.getProperty("-1020");

                if (s != null)
                    aRequest.putConstraint("-2050", s);

                // nodeOnly drops the filter constraints and keeps only "-2050".
                if (!nodeOnly) {
                    if (byNode) {
                        if (s != null)
                            aRequest.putConstraint("-17014", s);
                        else
                            aRequest.putConstraint("-17014", parent.getProperty("-1020"));
                    }

                    if (installedOnly)
                        aRequest.putConstraint("-17033", Boolean.TRUE);

                    if (affinityOnly)
                        aRequest.putConstraint("-1032", affinity);
                }
            }

            try {
                // An OperationException is ignored, so a partial or empty answer is still used.
                aRequest.execute();
            } catch (OperationException o) {
                ;
            }

            Object result = aRequest.getResult();
            names = (Array) result;

            if (names != null) {
                Enumeration en = names.elements();
                while (en.hasMoreElements()) {
                    Object o = en.nextElement();
                    // Entries without "-1022" get their "-1020" as display text, so tree nodes
                    // always have a label.
                    if (o instanceof MutablePBased) {
                        MutablePBased mpb = (MutablePBased) o;
                        String targetPropName = "-1020";
                        Object originalValue = mpb.getProperty(targetPropName);
                        if (!mpb.containsProperty("-1022"))
                            mpb.putProperty("-1022", originalValue);
                    }
                }
            }
        } catch (Exception ex) {
            if (f.isTracing(classOf.Error)) {
                f.print("EXCEPTION: Retrieving situation names");
                f.print("EXCEPTION: " + ex.toString());
            }
            throw new FailedOperationException();
        }
        return (Array) f.exitFunction(names);
    }

    /**
     * Reads a definition and snapshots it for later change detection.
     */
    private PBasedModel requestSituationDefinition(String sitName, PBasedModel parent) {
        return RequestSituationDefinition(this, sitName, parent, false, standAlone, false);
    }

    /**
     * Same, with knowsDistrib passed to the distribution lookup.
     */
    private PBasedModel requestSituationDefinition(String sitName, PBasedModel parent, boolean knowsDistrib) {
        return RequestSituationDefinition(this, sitName, parent, false, standAlone, knowsDistrib);
    }

    /**
     * Reads a situation definition and makes it ready for editing. It fills a missing long name
     * and compiles the formula, setting end node, until values and correlation. It normalizes the
     * forwarding data and replaces the distribution. Outside the stand-alone editor, "-17003" -1
     * becomes 90. The affinity is recalculated. Unless suppressHighlight is set, the result
     * becomes originalData. Failures become FailedOperationException.
     */
    private static PBasedModel RequestSituationDefinition(SituationPropertiesDialog dialog, String sitName, PBasedModel parent, boolean suppressHighlight, boolean suppressParent, boolean knowsDistrib) {
        final Function f = unit.entry(entryOf.Private, "requestSituationDefinition()");
        PBasedModel theSituation = null;
        PBasedRequest aRequest;
        try {
            aRequest = RequestFactory.makeRequest("SITUATION", 0, "", sitName);
            String nodeName = (String) parent.getProperty("-16002");
            if (nodeName == null)
                nodeName = (String) dialog.navigationTree.getPathPropertyForModel(dialog.rootModel, "-16002");
            if (nodeName == null)
                nodeName = "*BADGRP";

            // The constraints name the dialog's root, or parent when there is no root.
            MutablePBased so = dialog.rootModel;
            if (so == null)
                so = parent;

            Object aobj = null;
            // Naming a parent marks the situation as assignable; the stand-alone editor leaves the
            // flag as it was.
            if (so != null && !dialog.standAlone) {
                aobj = so.getProperty("-1020");
                if (aobj != null) {
                    aRequest.putConstraint("-2050", aobj);
                    aRequest.putConstraint("-17014", aobj);
                    dialog.sitIsAssignable = true;
                } else {
                    dialog.sitIsAssignable = false;
                }
            }
            dialog.sitIsAssigned = false;
            if (dialog.lastModelSelected != null) {
                dialog.sitIsAssigned = (Boolean) dialog.lastModelSelected.getProperty("-17030", Boolean.FALSE);
            }

            Array props = new Array();
            props.add("-17005");

            // Asks for the distribution "-17005" with the definition.
            aRequest.putConstraint("-2008", props);
            aRequest.execute();
            theSituation = (PBasedModel) aRequest.getResult();

            if (theSituation != null) {
                String sitShortName = (String) theSituation.getProperty("-1020", "");
                String sitLongName = (String) theSituation.getProperty("-1022");
                // A missing or empty long name becomes the short name.
                if (sitLongName == null || sitLongName.length() == 0) {
                    theSituation.putProperty("-1022", sitShortName);
                }
                // The raw formula text is kept in "-17007d", which PutSituationDefinition sends
                // when the formula has not been replaced.
                String fmla = (String) theSituation.getProperty("-17007a", "");
                if (fmla != null) {
                    theSituation.putProperty("-17007d", fmla);
                    theSituation.putProperty("-17007a", fmla);
                }

                AbstractFormula formula = new SituationFormula(fmla, " ");
                try {
                    // A valid formula is compiled. Its end node is the threshold for "-17003" when
                    // that value is 0 or more, and null for a negative value.
                    formula = new SituationFormula(sitShortName, fmla);
                    if (formula.checkFormula()) {
                        formula.compileFormula();
                        Number state = (Number) theSituation.getProperty("-17003");
                        if (state != null) {
                            Threshold threshold = null;
                            int intVal = state.intValue();
                            if (intVal >= 0)
                                threshold = ThresholdMap.getThreshold(state.intValue());
                            formula.setEndNode(threshold);
                        }

                        // Stores the compiled formula and what it yields. "-17037" false marks it
                        // as unchanged. The attribute names become the baseline for the forwarding
                        // warning.
                        theSituation.putProperty("-17007a", formula.formula());
                        theSituation.putProperty("-17007b", formula);
                        theSituation.putProperty("-17020", formula.untilSIT());
                        theSituation.putProperty("-17021", formula.untilTTL());
                        theSituation.putProperty("-17029", formula.isCorrelated());
                        theSituation.putProperty("-17037", false);
                        dialog.attributeSet = new Array(((SituationFormula) formula).getAttributeNames());
                    } else {
                        if (f.isTracing(classOf.Error)) {
                            f.print("Syntax Error parsing formula for situation: " + sitShortName);
                            f.print(formula.lastParserError());
                        }
                        // A formula with a syntax error, or one that throws while parsing, leaves
                        // the situation read-only. The exception case sets the flag " FMLA_XCPT",
                        // spelled with its leading space.
                        theSituation.putProperty("FMLA_SYNTAX", true);
                        theSituation.putProperty("-1036", false);
                    }
                } catch (Exception e) {
                    if (f.isTracing(classOf.Error)) {
                        f.print("Exception parsing formula for situation: " + sitShortName + ", exception: " + e);
                    }
                    theSituation.putProperty(" FMLA_XCPT", true);
                    theSituation.putProperty("-1036", false);
                }

                // With forwarding on and no destination listed, a single 0 destination is added.
                Boolean ieDef = (Boolean) theSituation.getProperty("-17003d");
                if (ieDef != null && ieDef)   {
                    Array servers = (Array) theSituation.getProperty("-17003b", new Array());
                    if (servers.size() == 0) {
                        servers.add(new Integer(0));
                        theSituation.putProperty("-17003b", servers);
                    }
                }

                // A blank "-17003a" is removed rather than kept as spaces.
                String rightAct = (String) theSituation.getProperty("-17003a");
                if (rightAct != null) {
                    if (rightAct.trim().length() == 0) {
                        theSituation.removeProperty("-17003a");
                    }
                }

                // The distribution comes from ObjectGroupManager, with an empty Array when there
                // is none.
                Array distribution = ObjectGroupManager.getDistributionsForObject((String) theSituation.getProperty("-1020"), "SITUATION", null, knowsDistrib);
                theSituation.putProperty("-17005", distribution != null ? distribution : new Array());

                Number stateNumber = (Number) theSituation.getProperty("-17003");

                if (f.isTracing(classOf.Detail)) {
                    f.print("\nSituation data retrieved................");
                    f.print("Situation Short Name  " + theSituation.getProperty("-1020"));
                    f.print("Situation Long Name   " + theSituation.getProperty("-1022"));
                    f.print("Type:                 " + theSituation.getProperty("-1021"));
                    f.print("Affinity:             " + theSituation.getProperty("-1032"));
                    f.print("Object Type:          " + theSituation.getProperty("-1021A"));
                    f.print("Editable:             " + theSituation.getProperty("-1036"));
                    f.print("MultiNode:            " + theSituation.getProperty("-17029"));
                    f.print("Description:          " + theSituation.getProperty("-1023"));
                    f.print("Sound:                " + theSituation.getProperty("-10600"));
                    f.print("Sit Interval:         " + theSituation.getProperty("-17001"));
                    f.print("Sit Persist Count:    " + theSituation.getProperty("-17026"));
                    f.print("Sit Distribution:     " + theSituation.getProperty("-17005"));
                    f.print("Auto Start            " + theSituation.getProperty("-17002"));
                    f.print("State:                " + theSituation.getProperty("-17003"));
                    f.print("Severities:           " + theSituation.getProperty("-17040"));
                    f.print("TEC Severity:         " + theSituation.getProperty("-17003a"));
                    f.print("TEC Forwarding:       " + theSituation.getProperty("-17003d"));
                    f.print("TEC ServersList:      " + theSituation.getProperty("-17003b"));
                    f.print("Advice:               " + theSituation.getProperty("-17004"));
                    f.print("Action Command:       " + theSituation.getProperty("-17009"));
                    f.print("Action/Each Item:     " + theSituation.getProperty("-17010"));
                    f.print("Action/Each Interval: " + theSituation.getProperty("-17011"));
                    f.print("Action/By CMS:        " + theSituation.getProperty("-17012"));
                    f.print("Until Situation:      " + theSituation.getProperty("-17020"));
                    f.print("Until Expiration:     " + theSituation.getProperty("-17021"));
                    f.print("Atomize Property:     " + theSituation.getProperty("-17027"));
                    f.print("Atomize Object:       " + theSituation.getProperty("-17028"));
                    f.print("Situation Formula     " + theSituation.getProperty("-17007a"));
                    f.print("Situation Override    " + theSituation.getProperty("-17046", Boolean.FALSE));
                }
                // The -1 to 90 change happens before the snapshot below, so it does not count as
                // an edit.
                if (!dialog.standAlone && stateNumber != null && stateNumber.intValue() == -1) {
                    theSituation.putProperty("-17003", new Integer(90));
                    if (f.isTracing(classOf.Detail))
                        f.print("**** State was -1, and has been changed to 90");
                }
                // The parent name sent in the request is stored as "-17014".
                if (aobj != null)
                    theSituation.putProperty("-17014", aobj);
                theSituation.putProperty("-17007c", true);

                // The affinity is recalculated from the definition before the snapshot.
                theSituation.putProperty("-1032", SituationHelper.CalculateSituationAffinity(theSituation).toString());
                if (!suppressHighlight) {
                    dialog.saveOriginal(theSituation);
                    dialog.savedEditableProperty = (Boolean) theSituation.getProperty("-1036");
                }
                // suppressParent is stored as "-1029".
                theSituation.putProperty("-1029", suppressParent);
                theSituation.putProperty("WORKSPACE", dialog.workspace);
                // The dialog listens for property changes so doStatusArea can follow them.
                theSituation.addPBasedListener(dialog);
                // lastModelSelected must be set here, since it receives the formula's correlation
                // flag.
                dialog.lastModelSelected.putProperty("-17029", formula.isCorrelated());
            }
        } catch (Exception ex) {
            if (f.isTracing(classOf.Error)) {
                f.print("EXCEPTION: Retrieving situation definition for:  >" + sitName + "<");
                f.print("EXCEPTION: " + ex.toString());
            }
            throw new FailedOperationException();
        }
        return (PBasedModel) f.exitFunction(theSituation);
    }


	
	// Sends the situation definition held in the model to the server when it has changed
	private static void PutSituationDefinition(
		  								SituationPropertiesDialog putDialog
		, 	String situationName
		,   PBasedModel model
		, 	boolean promptToSave
		,   boolean forceSave
		)
	{
		// Builds the property set to send from model, with the same defaults saveOriginal uses.
		// Unless forced, it compares the set with originalData to find a general change, a
		// distribution-only change or a sound change, then asks, sends and refreshes the snapshot.
		// promptToSave asks the user first. forceSave sends without comparing and keeps the
		// snapshot. A failed send becomes FailedOperationException.
		Object result = null;
		Function function = unit.entry(entryOf.Private, "putSituationDefinition()");
		if (null==model) { throw new NullPointerException(); }
		
		// Nothing is saved for a situation that is being deleted.
		if (putDialog.deleteAction)
		{
			function.exit();
			return;
		}

		// Set to 1 when the forwarded formula's attributes changed; the warning comes after the
		// send.
		int eifWarn = 0;
		
		// Restore the saved editable flag unless the save is forced
		if (!forceSave && putDialog.savedEditableProperty != null)
		{
			model.putProperty("-1036", putDialog.savedEditableProperty);
		}

		// Get the Attribute values from the model and set them into the set to pass to server

		PropertySet set = new PropertySet();

		boolean mustSend = false;
		boolean soundsChanged = false;
		boolean distributionOnly = false;
		boolean nameChanged = false;
		// "-1022" falls back to "-1020" when empty.
		String currentSitName = (String)model.getProperty("-1020");
		String newSitName = (String)model.getProperty("-1022");
		if (null == newSitName || 0 == newSitName.length())
			newSitName = currentSitName;
		set.putProperty("-1022", newSitName);
		set.putProperty("-17007a", model.getProperty("-17007a", ":"));
		set.putProperty("-1036", model.getProperty("-1036", Boolean.TRUE)); // Is it editable?
		set.putProperty("-1023", NamedAttributeHelper.getDESCRIPTION(model, ""));  // Get the Description as well
		set.putProperty("-17001", model.getProperty("-17001", Integer.valueOf(900))); // Get Sampling Interval
		set.putProperty("-17005", model.getProperty("-17005", new Array())); // Get Distribution
		set.putProperty("-17002", model.getProperty("-17002", Boolean.valueOf(true))); // Get autostart

		// The affinity keeps its other parts, while bit group 1 is cleared and replaced by the
		// formula's versions. The formula is also renamed when its name differs from the
		// situation's, which forces a send later. A null affinity or formula skips this block.
		String affString = (String)model.getProperty("-1032");
		Object obj = null;
		try
		{
			Affinity myAff = new Affinity(affString);
			AbstractFormula abstractFormula = (AbstractFormula)model.getProperty("-17007b");
			
			// Keep the formula name in step with the situation name
			if(!currentSitName.equals(abstractFormula.getFormulaName()))
			{
				nameChanged = true;
				abstractFormula.setFormulaName(currentSitName);
			}

			Affinity formAff = abstractFormula.getAffinity();

			// Capture the versions set in the formula

			myAff.clearAll(1);
			myAff.or(formAff.versions());
			affString = myAff.toString();
			set.putProperty("-1032", affString);
			model.putProperty("-1032", affString);
		}
		catch (Exception ex)
		{
			// Carry on
		}

		// "-17003" is left out in the stand-alone editor, matching saveOriginal.
		if ( true != putDialog.standAlone )
			set.putProperty("-17003", model.getProperty("-17003", Integer.valueOf(90))); 

		// The forwarding values default to an empty destination list and TEC_FORWARDING_DEFAULT.
		Array tec = (Array)model.getProperty("-17003b", new Array()); // Get Tec Array

		String eifSev = (String)model.getProperty("-17003a");
		if (null != eifSev)
			set.putProperty("-17003a", eifSev);
		set.putProperty("-17003d", model.getProperty("-17003d", SituationTECPanel.TEC_FORWARDING_DEFAULT)); // Forwarding yes/no

		set.putProperty("-17003b", tec); // Get Tec Destinations
		// With the flag set and a single destination selected, use it as the original destinations
		if ((Boolean)model.getProperty("-17003f", Boolean.FALSE))
		{
			// With "-17003f" set and one destination, that list is put into the snapshot when the
			// snapshot's "-17003f" list is empty, so it is not seen as a change.
			if (1==tec.size())
			{
				if (null!=putDialog.originalData)
				{
					Array origTec = (Array)putDialog.originalData.getProperty("-17003f", new Array());
					if (0==origTec.size())
						putDialog.originalData.putProperty("-17003b", tec);
				}
			}
		}

		set.putProperty("-17004", model.getProperty("-17004", "")); // Get Advice

		// Action Command Panel
		set.putProperty("-17009", model.getProperty("-17009", ""));
		set.putProperty("-17010", model.getProperty("-17010", Boolean.valueOf(false)));
		set.putProperty("-17011", model.getProperty("-17011", Boolean.valueOf(false)));
		set.putProperty("-17012", model.getProperty("-17012", Boolean.valueOf(false)));
		
		set.putProperty("-17020", model.getProperty("-17020", ""));
		set.putProperty("-17021", model.getProperty("-17021", ""));
		
		set.putProperty("-17029", model.getProperty("-17029", Boolean.FALSE));
		
		set.putProperty("-17026", model.getProperty("-17026", Integer.valueOf(1)));
		
		
		set.putProperty("-17027", model.getProperty("-17027", ""));
		
		
		set.putProperty("-17028", model.getProperty("-17028", ""));

		// Always send the sound list
	    set.putProperty("-10600", model.getProperty("-10600", new PBasedArray()));

		boolean newFormula = ((Boolean)model.getProperty("-17037", Boolean.FALSE)).booleanValue();

		// The previous selection's description follows the edited one.
		if (null!=putDialog.lastModelSelected)
			putDialog.lastModelSelected.putProperty("-1023", model.getProperty("-1023"));

		String formula = (String)model.getProperty("-17007d");

		// When the formula was not replaced, the text read from the server is sent instead of the
		// edited text.
		if (!newFormula && null != formula)
		{
			set.putProperty("-17007a", formula);
		}

		// Decides the send mode: forced, a replaced formula, or a comparison with the snapshot.
		// Without a snapshot, nothing is sent unless "CreateAnother" is set below.
		if (forceSave)
		{
			mustSend = true;	// Force the send
		}
		else if (newFormula)
		{
			mustSend = true;
		}
		else if (null != putDialog.originalData)
		{
			// Compare without the sounds and the distribution; they are checked separately
			Sequence currentSounds = null;
			// Sounds are taken out of both sets before comparing and checked separately below.
			currentSounds = (Sequence)putDialog.originalData.getProperty("-10600");
			// Remove the sounds from the comparison data
			if (putDialog.originalData.containsProperty("-10600"))
			{
				putDialog.originalData.removeProperty("-10600");
			}

			Sequence new_model_sounds = (Sequence)set.getProperty("-10600");
			// Remove the sounds from the comparison data
			if (set.containsProperty("-10600"))
			{
				set.removeProperty("-10600");
			}
			// Now, just handle distribution
			Array currentDistribution = (Array)putDialog.originalData.getProperty("-17005");
			// Distributions are compared twice: first whole, then against only the original's
			// direct entries. For example, original [A direct, B indirect] against new [A] fails
			// the first test but matches the second, so it is unchanged.
			Array new_model_distribution = (Array)set.getProperty("-17005");

			// If the distribution differs, compare again with only the direct entries of the original
			boolean distributionChanged = !currentDistribution.equals(new_model_distribution);
			if (distributionChanged)
			{
				Array directDistribution = new Array();
				Enumeration origDistribution = currentDistribution.elements();
				while (origDistribution.hasMoreElements())
				{
					Object entry = origDistribution.nextElement();
					if (entry instanceof PBasedModel)
					{
						if (((Boolean)((PBasedModel)entry).getProperty("IS_DIRECT", new Boolean(false))).booleanValue())
							directDistribution.add(entry);
					}
				}
				obj = null;
				distributionChanged = !directDistribution.equals(new_model_distribution);
				directDistribution.clear();
			}
			// Removed from both sets so checkPropertySet skips them, then put back.
			putDialog.originalData.removeProperty("-17005");
			set.removeProperty("-17005");
			// A renamed formula forces a send; otherwise the general comparison decides.
			if (nameChanged)
				mustSend = true;
			else
			    mustSend = putDialog.checkPropertySet(putDialog.originalData, set);
			// A distribution change with nothing else changed is sent as a distribution-only
			// update.
			distributionOnly = distributionChanged && !mustSend;
			putDialog.originalData.putProperty("-17005", currentDistribution);
			set.putProperty("-17005", new_model_distribution);
			// Sounds are compared only when nothing else changed and outside the stand-alone
			// editor. A missing list on either side counts as a change.
			if (!mustSend && !putDialog.standAlone)
			{
			    if (currentSounds != null && new_model_sounds != null)
				soundsChanged = putDialog.checkPropertySequence(currentSounds, new_model_sounds);
			    else
				soundsChanged = true;
			}
			if(new_model_sounds != null)
				set.putProperty("-10600", new_model_sounds);
			if(currentSounds != null)
				putDialog.originalData.putProperty("-10600", currentSounds);
		}
		// "CreateAnother" forces a general send once; the flag is removed and the sound update is
		// dropped.
		Boolean createAnother = (Boolean)model.getProperty("CreateAnother");
		if (createAnother != null)
		{
			model.removeProperty("CreateAnother");
			mustSend |= createAnother.booleanValue();
			soundsChanged = false;
		}

		if ((mustSend || soundsChanged || distributionOnly) && promptToSave)
		{
			// The question is not asked during deletion. No discards the changes, and a new or
			// copied situation is also removed from the tree.
			if ((false == putDialog.deleteAction)
			&&	(JOptionPane.showConfirmDialog(putDialog.getWindow()
					,	msgBundle.getString("SITUATION_SAVE_TEXT")
					,	bundle.getString("KFWc0099a")
					,	JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION))	
			{
				mustSend = false;
				soundsChanged = false;
				distributionOnly = false;
				if ((null != createAnother && createAnother.booleanValue()) || putDialog.createNew)
				{
					((PBasedTree)putDialog.getNavigatorModel()).removeNode(model);
					putDialog.lastModelSelected = null;
				}
			}
		}

		if (mustSend || soundsChanged || distributionOnly)
		{
			// Situations named in the formula, and its until situation, are sent as dependents.
			PBasedArray dependents = new PBasedArray();
			// Collect the situations embedded in the formula as dependents

			AbstractFormula sitFormula = (AbstractFormula)model.getProperty("-17007b");
			if (sitFormula != null)
			{
				String untilSit = sitFormula.untilSIT();

				boolean untilSitPresent = ( untilSit!=null && untilSit.length()>0 );
				// With an until situation, or with embedded situations in a formula that is not
				// correlated, the distributions are coordinated first. If the user rejects this,
				// nothing is sent, "-17037" is set so the next save sends, and noSelectOnNew keeps
				// the dialog open.
				if ( untilSitPresent || (sitFormula.hasSituation() && !sitFormula.isCorrelated()) )
				{
					if (untilSitPresent)
					{
						// Only the situations embedded in the until expression update the
						// formula's embedded names.
						Array onlyEmbeds = sitFormula.gatherEmbeds(untilSit);
						sitFormula.updateEmbeddedSitNames(onlyEmbeds);
					}
					model.putProperty("-17007b", sitFormula);
					// Coordinate the distributions before the model is saved
					boolean canContinue = true;
					try
					{
						canContinue = DistributionHelper.CoordinateDistributions(model, putDialog.getClientPane());
					}
					catch (IllegalStateException _ise)
					{
						if (function.isTracing(classOf.Error))
						{
							function.print("Distribution Coordination failed: " + _ise);
						}
					}
					catch (NullPointerException _npe)
					{
						if (function.isTracing(classOf.Error))
						{
							function.print("Distribution Coordination failed -- Null Model");
						}
					}
					if (!canContinue)
					{
						if (function.isTracing(classOf.Error))
						{
							function.print("Distribution Coordination rejected by user");
						}
						SituationPropertiesDialog.noSelectOnNew = true;
						model.putProperty("-17037", Boolean.TRUE);
						function.exit();
						return;
					}
				}

				// With forwarding on, the compiled formula's attributes are compared with
				// attributeSet. A different count or any name missing from the old set triggers
				// the warning after the send.
				if (putDialog.eifForwarding && sitFormula instanceof SituationFormula)
				{
					SituationFormula smFormula = (SituationFormula)sitFormula;
					smFormula.compileFormula();
					Array attrSet = smFormula.getAttributeNames();
					// Warn the user if the attributes used by the formula have changed
					if (((Boolean)set.getProperty("-17003d", Boolean.FALSE)).booleanValue())
					{
						boolean attrsChanged = true;
						if (putDialog.attributeSet.size()==attrSet.size())
						{
							attrsChanged = false;
							Enumeration attrEnum = attrSet.elements();
							while (attrEnum.hasMoreElements())
							{
								if (!putDialog.attributeSet.contains(attrEnum.nextElement()))
								{
									attrsChanged = true;
									break;
								}
							}
						}
						if (attrsChanged)
						{
							eifWarn = 1;
						}
					}
					putDialog.attributeSet = new Array(attrSet);
				}
				// The until situation is added once, even when it is also embedded.
				Array embeddedSits = sitFormula.getEmbeddedSitNames();
				if (null != untilSit && !embeddedSits.contains(untilSit))
					embeddedSits.add(untilSit);
				int sz = embeddedSits.size();
				for (int i=0; i<sz; i++)
				{
					PBasedList dependent = new PBasedList();
					dependent.putProperty("-1020", embeddedSits.at(i));
					dependent.putProperty("-1021", "SITUATION");
					dependents.add(dependent);
				}
			}				

			// A forced save keeps the editor's snapshot.
			if (!forceSave)
				putDialog.saveOriginal(set);

			set.putProperty("-1020", currentSitName);
			set.putProperty("-1021", model.getProperty("-1021"));

			// We need to extract the name from the Distribution setproperty
			Array distrArr = (Array)set.getProperty("-17005");
			// The server gets member names, not models, in "-17005".
			Array newArr = new Array();
			for (int i=0; i<distrArr.size(); i++)
			{
				String name = (String)((PBasedModel)distrArr.at(i)).getProperty("-1020");
				newArr.add(name);
			}
			set.putProperty("-17005", newArr);	

			// We need to pass the Locale in if we can
			String pickupLocale = BundleManager.getCurrentLocale().toString();
			// An empty locale is sent as en_US.
			if (pickupLocale.trim().length() == 0) pickupLocale = "en_US";
			set.putProperty("-2060", pickupLocale);

			Object objectType = model.getProperty("-1021A");
			if(objectType != null)
				set.putProperty("-1021A", objectType);

			try
			{
				// The affinity and group fall back to the root's path values and then to fixed
				// strings.
				PBasedRequest request = RequestFactory.makeRequest("SITUATION", 1, "", currentSitName);

				// Get the affinity and group from the model or the navigation tree
				String newAff = (String)model.getProperty("-1032");
				if (null == newAff)
				{
					newAff = (String)putDialog.navigationTree.getPathPropertyForModel(putDialog.rootModel, "-1032");
					if (null == newAff)
						newAff = "################################00000000000";
				}
				String newGrp = (String)model.getProperty("-16002");
				if (null == newGrp)
				{
					newGrp = (String)putDialog.navigationTree.getPathPropertyForModel(putDialog.rootModel, "-16002");
					if (null == newGrp)
						newGrp = "*BADGRP";
				}

				// The managed-object id is the parent's "-1020", or the grandparent's when the
				// parent is an EVENT node. It is not sent from the stand-alone editor or with an
				// unknown context.
				String newRID = null;
				Boolean unknownParent = (Boolean)model.getProperty("NAV_CTX_UNKNOWN", Boolean.FALSE);
				if (!putDialog.standAlone && !unknownParent.booleanValue())
				{
					PBasedModel modelParent = (PBasedModel)model.getProperty("-1000");

					if(modelParent != null)
					{
						// Get the managed object ID
						if (modelParent.getProperty("-1021").equals("EVENT")) {
							newRID = (String)((PBasedModel)putDialog.navigationTree.getParentNode(modelParent)).getProperty("-1020");
						} else
							newRID = (String)modelParent.getProperty("-1020");
					}
					else 
					{
						if (function.isTracing(classOf.Error))
							function.print("Error: Situation does not have a root model");
					}
				}				
				// Limit the length of the description given to the server
				set.putProperty("-1023", FW_Utility.getUTF8MaxString((String)model.getProperty("-1023", ""), 64));
				
				if (null != newRID)
					request.putConstraint("-17014", newRID);

				request.putConstraint("-1032", newAff);
				request.putConstraint("-16002", newGrp);
				// The dependents go with the request.
				request.putConstraint("-1072", dependents);
								
				if (function.isTracing(classOf.Detail))
				{
					function.print("Situation being sent to Server.........");
					function.print("Situation Constraints.........");
					function.print("Affinity:                     " + newAff);
					function.print("Group:                        " + newGrp);
					function.print("ManagedObject ID:             " + newRID);
					function.print ("\nSituation data................");
					function.print ("Name:                 " + set.getProperty("-1022"));
					function.print ("ID:                   " + set.getProperty("-1020"));
					function.print ("Type:                 " + set.getProperty("-1021"));
					function.print ("Object Type:          " + set.getProperty("-1021A"));
					function.print ("Editable:             " + set.getProperty("-1036"));
					function.print ("Description:          " + set.getProperty("-1023"));
					function.print ("Sit Interval:         " + set.getProperty("-17001"));
					function.print ("Sit Persist Count:    " + set.getProperty("-17026"));
					function.print ("Sit Distribution:     " + set.getProperty("-17005"));
					function.print ("MultiNode:            " + set.getProperty("-17029"));
					function.print ("Auto Start            " + set.getProperty("-17002"));
					function.print ("State:                " + set.getProperty("-17003"));
					function.print ("TEC Severity:         " + set.getProperty("-17003a"));
					function.print ("TEC Forwarding:        " + set.getProperty("-17003d"));
					function.print ("TEC Servers:           " + set.getProperty("-17003b"));
					function.print ("Advice:               " + set.getProperty("-17004"));
					function.print ("Action Command:       " + set.getProperty("-17009"));
					function.print ("Action/Each Item:     " + set.getProperty("-17010"));
					function.print ("Action/Each Interval: " + set.getProperty("-17011"));
					function.print ("Action/By CMS:        " + set.getProperty("-17012"));
					function.print ("Until Situation:      " + set.getProperty("-17020"));
					function.print ("Until Expiration:     " + set.getProperty("-17021"));
					function.print ("Atomize Property:     " + set.getProperty("-17027"));
					function.print ("Atomize Object:       " + set.getProperty("-17028"));
					function.print ("Sound Records:        " + set.getProperty("-10600"));
					function.print ("Formula String:       " + set.getProperty("-17007a"));
					function.print ("Client Locale:        " + set.getProperty("-2060"));
					function.print ("Dependents:        " + dependents);
				}
				/** Remove control characters from the string properties before sending;
				    the remaining characters are shifted left and the result is trimmed.
				*/   
				{
					// Removes ISO control characters from every String value. Kept characters move
					// left, the freed tail becomes spaces, and the value is trimmed. For example,
					// "A\tB" becomes "AB" plus a space and then "AB". Values without control
					// characters are left untouched, untrimmed.
					Enumeration propEnum = set.propertyElements();
					char[] characterArray ;
					while( propEnum.hasMoreElements() )
					{
						PropertyElement element = (PropertyElement) propEnum.nextElement();
						Object value = element.getValue();
						if( value instanceof String )
						{
							characterArray = ((String)value).toCharArray();
							int sz2 = characterArray.length;
							int index=0;
							int nOffset=-1;
							for (; index < sz2 ; index++ )
							{
								if( Character.isISOControl( characterArray[index]))
								{
									if( function.isTracing( classOf.Error ))
										function.print( "NOTE: Control character >" + characterArray[index] + "< at offset >" + index + "< in situation >" + set.getProperty("-1022") + "<, property >" + element.getName() + "<, removed during save" );
									continue;
								}
								// nOffset is the last kept position, and a kept character is
								// copied down only when something before it was removed.
								if (++nOffset != index )
									characterArray[nOffset] = characterArray[index];
							}
							// After the loop, index equals the length. A shorter kept prefix means
							// something was removed, and only then is the value rewritten.
							if (++nOffset != index )
							{
								while (nOffset<index)
									characterArray[nOffset++] = ' ';
								element.setValue(new String(characterArray).trim());
							}
						}
					}
				}

				request.setObject(set);
				// Sounds alone use "-2031" 2, distribution alone uses 3, and both send the request
				// twice, once with each. A general change sends it without "-2031".
				if (soundsChanged && !distributionOnly)
				{
					// Sounds changed
					request.putConstraint("-2031", 2);
					issueRequest(request, situationName, set, putDialog);
				}
				else if (soundsChanged && distributionOnly)
				{
					// Sounds and distribution changed; send twice
					request.putConstraint("-2031", 2);
					issueRequest(request, situationName, set, putDialog);
					request.putConstraint("-2031", 3);
					issueRequest(request, situationName, set, putDialog);
				}
				else
				{
					if (distributionOnly)
						request.putConstraint("-2031", 3);
					issueRequest(request, situationName, set, putDialog);
				}
				// "-17036" and "-17037" are cleared after a send. A replaced formula's text
				// becomes the new "-17007d" baseline.
				model.putProperty("-17036", false);
				model.putProperty("-17037", false);
				if (newFormula)
				{
					// Remember the formula that was sent
					model.putProperty("-17007d", set.getProperty("-17007a"));
				}
				// On Yes, the EIF slot editor opens for this situation and formula.
				if (eifWarn != 0)
				{
					String title = bundle.getString("EIF_WARN_ATTRS_TITLE");
					String msg = bundle.getString("EIF_WARN_ATTRS_MSG");
					int reply = JOptionPane.showOptionDialog(putDialog.getWindow(), msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
					if (reply == JOptionPane.YES_OPTION)
					{
						String name = (String)set.getProperty("-1020");
						SituationFormula aFormula = (SituationFormula)model.getProperty("-17007b");
						String aff = (String)set.getProperty("-1032");
						EIFSlotEditorDialog eifDialog = new EIFSlotEditorDialog(putDialog.getWindow(), aff, name, aFormula);
						eifDialog.setVisible(true);
					}
				}
				// Let the PredicateTableAdapter clean up after the commit
				PredicateTableAdapter pTab = (PredicateTableAdapter)model.getProperty("-17023");
				// The predicate table cleans up after the commit.
				if (null != pTab)
					pTab.cleanupAfterCommit();
			}
			catch (Exception ex)
			{
				if (function.isTracing(classOf.Error))
				{
					function.print("EXCEPTION: Sending situation definition for:  >" + situationName + "<");
					function.print("EXCEPTION: " + ex.toString());
				}
				throw new FailedOperationException();
			}
			// The situation is no longer new, and it carries the assignment state read with it.
			model.removeProperty("-17015");
			model.putProperty("-17030", putDialog.sitIsAssigned);
			result = null;
		}

		function.exit();
	}
	
	/**
	 * Sends request and retries while the server reports cross-reference conflicts that the user
	 * resolves in CrossReferenceHelper. If the user cancels, it returns quietly. Any other failure
	 * becomes FailedOperationException. Each attempt first drops the cached definition and clears
	 * the busy cursor when it ends.
	 */
	private static void issueRequest(PBasedRequest request, String situationName, PropertySet set, SituationPropertiesDialog putDialog)
	{
		Object result = null;
		Function function = unit.entry(entryOf.Public, "issueRequest(PBasedREquest,String,MutablePBased,SituationPropertiesDialog");

		// Repeat the request while the user resolves cross reference conflicts
		boolean badEntry = false;
		do
		{
			try
			{
				SituationHelper.RemoveFromCache((String)set.getProperty("-1020"));
				badEntry = false;
				UIFeedbackMgr.setForegroundBusy(putDialog.getClientPane(), true, true, true);
				request.execute();
			}
			catch (RequestException ex)
			{
				if (function.isTracing(classOf.Detail))
				{
					function.print("Attempt to violate reference integrity while deleting situation "
						+ set.getProperty("-1022"));
				}
				
				// A RequestException without unsatisfied constraints in "-1072" fails the send.
				CrossReferenceHelper cr = null;
				Array unsatConstraints = null;

				// A RequestException may carry no properties. Without unsatisfied constraints
				// the request fails with a FailedOperationException.
				if (ex.getProperties() != null)
					unsatConstraints = (Array)ex.getProperty("-1072");

				// Let the user resolve the cross references, then try again
				if (null != unsatConstraints && 0 != unsatConstraints.size())
				{
					// badEntry repeats the loop with the same request.
					badEntry = true;
					cr = new CrossReferenceHelper();
					cr.processXRefIntegrityException(putDialog.getClientPane(),situationName ,unsatConstraints);

					String action = cr.getUserAction();

					// Stop when the user cancels
					if ( action.equals("CANCEL") )
					{
						function.exit();
						return;
					}
				}
				else
				{
					throw new FailedOperationException();
				}
			}
			catch (Exception ex)
			{
				if (function.isTracing(classOf.Error))
				{
					function.print("EXCEPTION: Sending situation definition for:  >" + situationName + "<");
					function.print("EXCEPTION: " + ex.toString());
				}

				throw new FailedOperationException();
			}
			finally
			{
				// Cleared after every attempt, including the failing ones.
				UIFeedbackMgr.setForegroundBusy(putDialog.getClientPane(), false, true, true);
			}
		} while (badEntry);
		function.exit();
	}


	/**
	 * Replaces originalData with the properties PutSituationDefinition compares, using the same
	 * defaults. "-17003" is taken only outside the stand-alone editor and "-17003a" only when
	 * present. The sound list is stored as a deep copy, so edits to the model's list do not reach
	 * the snapshot.
	 */
	private void saveOriginal(PBased input)
	{
		Object attrObj = null;
		Function _f = unit.entry(entryOf.Public, "saveOriginal(PBased)");

		originalData = new PropertySet();

		// The display name falls back to "-1020".
		originalData.putProperty("-1022", input.getProperty("-1022", input.getProperty("-1020")));
		originalData.putProperty("-17007a", input.getProperty("-17007a", ""));
		originalData.putProperty("-17007d", input.getProperty("-17007d", ""));		
		originalData.putProperty("-10600", input.getProperty("-10600", new PBasedArray()));
		originalData.putProperty("-1036", input.getProperty("-1036", Boolean.TRUE));
		originalData.putProperty("-1023", NamedAttributeHelper.getDESCRIPTION(input, ""));
		originalData.putProperty("-17001", input.getProperty("-17001", Integer.valueOf(900)));		
		originalData.putProperty("-17005", input.getProperty("-17005", new Array()));
		originalData.putProperty("-17002",input.getProperty("-17002", Boolean.valueOf(true)));
		originalData.putProperty("-17029", input.getProperty("-17029", Boolean.FALSE));
		
		if (!standAlone)
		{
			originalData.putProperty("-17003", input.getProperty("-17003",Integer.valueOf(90)));
		}
		
		attrObj = input.getProperty("-17003a");
		
		if (attrObj != null)
		{
			originalData.putProperty("-17003a", attrObj);
		}
		
		originalData.putProperty("-17003d", input.getProperty("-17003d", SituationTECPanel.TEC_FORWARDING_DEFAULT));
		originalData.putProperty("-17003b", input.getProperty("-17003b", new Array()));
		originalData.putProperty("-17004", input.getProperty("-17004", ""));
		originalData.putProperty("-17009", input.getProperty("-17009", ""));
				
		originalData.putProperty("-17010", input.getProperty("-17010", Boolean.valueOf(false)));
		originalData.putProperty("-17011", input.getProperty("-17011", Boolean.valueOf(false)));
		originalData.putProperty("-17012", input.getProperty("-17012", Boolean.valueOf(false)));		
		
		originalData.putProperty("-17020", input.getProperty("-17020", ""));
		originalData.putProperty("-17021", input.getProperty("-17021", ""));
		originalData.putProperty("-17026", input.getProperty("-17026", Integer.valueOf(1)));
		originalData.putProperty("-17027", input.getProperty("-17027", ""));
		originalData.putProperty("-17028", input.getProperty("-17028", ""));
				
		PBasedArray pbArray = new PBasedArray();
		
		Object tmpObj = input.getProperty("-10600");
		
		// An Array of sounds is converted to PBasedArray. Any other type leaves an empty list.
		if (tmpObj != null && tmpObj instanceof Array)
		{
			pbArray = toPBasedArray((Array)tmpObj);
		}
		else if (tmpObj != null && tmpObj instanceof PBasedArray)
		{
			pbArray = (PBasedArray)tmpObj;
		}
		
		originalData.putProperty("-10600", ObjectCloneHelper.cloneDeep(pbArray));

		_f.exit();
		return;
	}
	
	// Copies the elements of a JGL Array into a new PBasedArray
	static PBasedArray toPBasedArray(Array aObj)
	{
		// Copies the element references in order into a new PBasedArray.
		PBasedArray rObj = new PBasedArray();
		for (Enumeration en = aObj.elements(); en.hasMoreElements();)
		{
			rObj.add(en.nextElement());
		}
		return rObj;
	}
	
	/**
	 * Copies a definition's editable properties into m. It marks the formula as replaced
	 * ("-17037") so the next save sends, and clears "-17036". Outside Candle mode, each
	 * $ISITSTSH.SITNAME$ in "-17004" becomes the quoted source name. When source and target names
	 * differ, the EIF slot data is copied too.
	 */
	private void copySituationDefinition(PBased situationObj,PBasedModel m)
	{
		Function _f = unit.entry(entryOf.Public, "copySituationDefinition(PBased,PBasedModel)");

		m.putProperty("-17007c", true);

		m.putProperty("-17037", true);

		// and copy the definition
		m.putProperty("-17007a", situationObj.getProperty("-17007a", ""));
		// A missing formula becomes an empty SituationFormula.
		m.putProperty("-17007b", situationObj.getProperty("-17007b", new SituationFormula()));

		// Affinity, "-16002" and "-16079" are copied only when present.
		String remoteProduct = (String)situationObj.getProperty("-1032");
		if (remoteProduct != null)
			m.putProperty("-1032", remoteProduct);
		String remoteOId = (String)situationObj.getProperty("-16002");
		if (remoteOId != null)
			m.putProperty("-16002", remoteOId);
		
		Array oemSourceFeatIDs = (Array)situationObj.getProperty("-16079");
		if (oemSourceFeatIDs != null)
			m.putProperty("-16079", oemSourceFeatIDs);
		
		m.putProperty("-1036", situationObj.getProperty("-1036", Boolean.TRUE));
		m.putProperty("-1023", situationObj.getProperty("-1023", ""));
		m.putProperty("-17001", situationObj.getProperty("-17001", Integer.valueOf(900)));

		m.putProperty("-17005",(Array)situationObj.getProperty("-17005", new Array()));
		m.putProperty("-17002",situationObj.getProperty("-17002", Boolean.valueOf(true)));
		m.putProperty("-17029",situationObj.getProperty("-17029", Boolean.FALSE));		

		// The "-17003" family and "-17040" are copied only when present, so m keeps its own values
		// otherwise.
		Object tmpSitThreshold = situationObj.getProperty("-17003");
		if (tmpSitThreshold != null) m.putProperty("-17003", tmpSitThreshold);		
		tmpSitThreshold = situationObj.getProperty("-17003a");
		if (tmpSitThreshold != null) m.putProperty("-17003a", tmpSitThreshold);
		tmpSitThreshold = situationObj.getProperty("-17003d");
		if (tmpSitThreshold != null) m.putProperty("-17003d", tmpSitThreshold);		
		tmpSitThreshold = situationObj.getProperty("-17003b");
		if (tmpSitThreshold != null) m.putProperty("-17003b", tmpSitThreshold);
		tmpSitThreshold = situationObj.getProperty("-17040");
		if (tmpSitThreshold != null) m.putProperty("-17040", tmpSitThreshold);
		String tmpSitName = (String) situationObj.getProperty("-17004", "");
		if (!CNPGlobalAppContext.isCandleModeEnabled())
		{
			// Replace every $ISITSTSH.SITNAME$ token with the quoted situation name
			StringBuffer staticSitBuf = new StringBuffer("\"");
			// For example, with source name S1, "See $ISITSTSH.SITNAME$" becomes "See \"S1\"". The
			// loop repeats until no token is left.
			String staticSitName = (String)situationObj.getProperty("-1020");
			staticSitBuf.append(staticSitName).append("\"");
			int repInSiQ = "$ISITSTSH.SITNAME$".length();
			int repStringPos = 0;
			StringBuffer staticSitWorkBuf = new StringBuffer();
			boolean moreReplacementNeeded = true;
			while(moreReplacementNeeded)
			{
				repStringPos = tmpSitName.indexOf("$ISITSTSH.SITNAME$");
				if (repStringPos >= 0)
				{
					staticSitWorkBuf.append(tmpSitName.substring(0, repStringPos));
					staticSitWorkBuf.append(staticSitBuf);
					staticSitWorkBuf.append(tmpSitName.substring(repStringPos+repInSiQ));
					tmpSitName = staticSitWorkBuf.toString();
					staticSitWorkBuf.setLength(0);
				}
				else
				{
					moreReplacementNeeded = false;
				}
			}
			staticSitBuf = staticSitWorkBuf = null;
		}
		m.putProperty("-17004", tmpSitName);
		m.putProperty("-17009", situationObj.getProperty("-17009", ""));
				
		m.putProperty("-17010", situationObj.getProperty("-17010", Boolean.valueOf(false)));
		m.putProperty("-17011", situationObj.getProperty("-17011", Boolean.valueOf(false)));
		m.putProperty("-17012", situationObj.getProperty("-17012", Boolean.valueOf(false)));		
		
		m.putProperty("-17020", situationObj.getProperty("-17020", ""));
		m.putProperty("-17021", situationObj.getProperty("-17021", ""));
		m.putProperty("-17026", situationObj.getProperty("-17026", Integer.valueOf(1)));
		m.putProperty("-17027", situationObj.getProperty("-17027", ""));
		m.putProperty("-17028", situationObj.getProperty("-17028", ""));
		m.putProperty("-17036",Boolean.FALSE);

		// Different names mean a copy under a new name, so the EIF slots follow it.
		String inputName = (String) situationObj.getProperty("-1020");
		String newSitName = (String) m.getProperty("-1020");
		if(inputName != null && newSitName != null && !inputName.equals(newSitName))
		{
			EIFSlotDataHelper.createAnother(inputName,newSitName);
		}
		_f.exit();
		return;
	}
	
	/**
	 * Returns true (changed) when the sizes differ. Otherwise it compares element pairs in order:
	 * property sets through checkPropertySet, nested sequences recursively, others through
	 * checkObject, and stops at the first change. Two empty sequences are unchanged, and the same
	 * elements in another order may count as changed.
	 */
	private boolean checkPropertySequence(Sequence s1,Sequence s2)
	{
		Object firstObject = null;
		Object secondObject = null;
		PropertySet firstPropSet = null;		
		PropertySet secondPropSet = null;		
		Function _f = unit.entry(entryOf.Private, "checkPropertySequence(Sequence,Sequence)");
		boolean changed = true;
		int oldSetSize = s1.size();
		int newSetSize = s2.size();
		if(oldSetSize == newSetSize)
		{
			changed = false;
			Enumeration firstSetEnum = s1.elements();
			Enumeration secondSetEnum = s2.elements();
			while(firstSetEnum.hasMoreElements())
			{
				firstObject = firstSetEnum.nextElement();
				secondObject = secondSetEnum.nextElement();
				if(firstObject instanceof PropertySet &&	secondObject instanceof PropertySet)
				{
					firstPropSet = (PropertySet)firstObject;
					secondPropSet = (PropertySet)secondObject;					
					changed = checkPropertySet(firstPropSet,secondPropSet);
					if (_f.isTracing(classOf.Detail) && changed)
					{
						_f.print("CPSeq ... PropertySet Mismatch");
						_f.print("CPSeq ......Old Element: " + firstObject);
						_f.print("CPSeq ......New Element: " + secondObject);
					}
				}
				else if (firstObject instanceof Sequence && secondObject instanceof Sequence)
				{
					changed = checkPropertySequence((Sequence)firstObject, (Sequence)secondObject);
					if (_f.isTracing(classOf.Detail) && changed)
					{
						_f.print("CPSeq ... PropertySequence Mismatch");
						_f.print("CPSeq ......Old Element: " + firstObject);
						_f.print("CPSeq ......New Element: " + secondObject);
					}
				}				
				else
				{
					changed = checkObject(firstObject,secondObject);
					if (_f.isTracing(classOf.Detail) && changed)
					{
						_f.print("CPSeq ... Object Mismatch");
					}					
				}				
				if(changed)
					break;
			}
		}
		else
		{
			if (_f.isTracing(classOf.Detail))
			{
				_f.print("CPSeq ... setSize mismatch, oldSetSize = " + oldSetSize + ", newSetSize = " + newSetSize);
				_f.print("CPSeq ...... oldSet: " + s1);
				_f.print("CPSeq ...... newSet: " + s2);
			}
		}
		return(_f.exitFunction(changed));
	}
	
	/**
	 * Returns true (changed) when the entry counts differ. Otherwise it checks each entry of the
	 * new set against the old one and stops at the first change. "-17007a" is never compared, and
	 * "-1032" compares only the affinities' systems. "-17003" is skipped when the situation is not
	 * assignable or in the stand-alone editor. "-17001" is skipped when either value is 0. An
	 * entry missing from the old set is a change, except "-1032" and "-17003".
	 */
	private boolean checkPropertySet(PropertySet oldPropSet,PropertySet newPropSet)
	{
		Object oldElement = null, newElement = null;
		Function _f = unit.entry(entryOf.Private, "checkPropertySet(PropertySet,PropertySet)");
		boolean changed = false;
		Enumeration propElem = newPropSet.propertyElements();
		// Counts decide first, so a key present in only one set can still pass if another key
		// balances the count.
		if(oldPropSet.size() != newPropSet.size())
		{
			changed = true;
			if (_f.isTracing(classOf.Detail) && changed)
			{
				_f.print("Number of properties has changed. " + "Original has " + oldPropSet.size() + " " + "new set has: " + newPropSet.size());				
			}			
			return(_f.exitFunction(changed));
		}
		for ( ; propElem.hasMoreElements(); )
		{
			PropertyElement newPropItem = (PropertyElement)propElem.nextElement();
			String newPropItemName = newPropItem.getName();
			if (oldPropSet.containsProperty(newPropItemName))
			{
				PropertyElement oldPropItem = oldPropSet.getPropertyElement(newPropItemName);
				// For example, "-17001" old 0 and new 900 is ignored, as is old 900 and new 0.
				if ((newPropItemName.equals("-17003") && (!sitIsAssignable||standAlone)) ||
						(newPropItemName.equals("-17001") && (((Number)oldPropItem.getValue()).intValue() == 0)))
				{
					continue;
				}
				else if (newPropItemName.equals("-17007a"))
				{
					continue;
				}
				else if (newPropItemName.equals("-1032"))
				{
					String str1 = (String)oldPropItem.getValue();
					String str2 = (String)newPropItem.getValue(); 
					try
					{
						Affinity oldAffinity = new Affinity(str1);
						Affinity newAffinity = new Affinity(str2);
						// An unparsable affinity leaves changed false, since the loop stops as
						// soon as it becomes true.
						changed = (!(oldAffinity.systems().equals(newAffinity.systems())));
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("Affinity System portion has changed");
						}
					}
					catch(Exception e)
					{
					}
				}
				else
				{
					Object newObj = newPropItem.getValue();
					Object oldObj = oldPropItem.getValue();
					if (newObj instanceof Sequence && oldObj instanceof Sequence)
					{
						changed = checkPropertySequence((Sequence)oldObj, (Sequence)newObj);
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("CPSet ... Changed due to mismatched PropertySequence");
							_f.print("CPSet ...... OldElement: " + oldPropItem.getName());
							_f.print("CPSet ...... NewElement: " + newPropItem.getName());							
						}						
					} 
					else if (newObj instanceof PropertySet && oldObj instanceof PropertySet)
					{
						changed = checkPropertySet((PropertySet)oldObj, (PropertySet)newObj);
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("CPSet ... Changed due to mismatched PropertySet");
							_f.print("CPSet ...... Old Set: " + oldObj);
							_f.print("CPSet ...... New set: " + newObj);
						}						
					} else if(newPropItemName.equals("-17001") && newPropItem.getValue().equals(INT_ZERO))
					{
						changed = false;
					}
					else if (newPropItemName.equals("-17003") && standAlone)
						changed=false;
					else
					{
						// Remaining values go through checkObject.
						changed = checkObject(oldPropItem.getValue(),newPropItem.getValue());
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("CPSet ... Changed due to mismatched Object");									
						}						
					}
				}
			}
			else
			{
				String newPropItemNm = newPropItem.getName();
				if ((newPropItemNm.equals("-1032"))|| (newPropItemNm.equals("-17003")))
				{
					continue;
				}
				else
				{
					changed = true;
					if (_f.isTracing(classOf.Detail))
					{
						_f.print("CPSet ... Changed due to mismatched Property: " + newPropItem.getName());
					}					
				}
			}
			if(changed)
				break;
		}
		return(_f.exitFunction(changed));
	}
	
	/**
	 * Returns true when the values differ. Two Numbers use equals, so Integer 90 and Long 90 count
	 * as changed. Other values are compared only when they have the same class. Values of
	 * different classes count as unchanged.
	 */
	private boolean checkObject(Object oldObj,Object newObj)
	{
		Function _f = unit.entry(entryOf.Private, "checkObject(Object,Object)");
		boolean changed = false;		
		if (oldObj instanceof Number && newObj instanceof Number)
		{		
			changed = (!(oldObj.equals(newObj)));
		}
		else if (oldObj.getClass().equals(newObj.getClass()))
		{			
			changed = (!(oldObj.equals(newObj)));
		}
		if (_f.isTracing(classOf.Detail) && changed)
		{
			_f.print("CObj ... Object mismatch");
			_f.print("CObj ...... Old Object: " + oldObj + ", type = " + oldObj.getClass().getName());
			_f.print("CObj ...... New Object: " + newObj + ", type = " + newObj.getClass().getName());
		}
		return(_f.exitFunction(changed));
	}



   //===========================================================
   public void modelSelected(ModelEvent event) {
      // Handles a new tree selection. If the previous node was an editable situation, its edits
      // are validated with editTest and saved with a prompt. A new situation's name is checked
      // first, and a long-name rename is checked against other groups. Then the actions are
      // updated and "kfw.SelectSituation" shows the new situation's editor. An error during the
      // save keeps the old state and returns early.
      Object sitName = null;
      Function function = unit.entry(entryOf.Public, "modelSelected(ModelEvent)");
      // Returns before the trace is closed and the busy cursor is set.
      if (ignoreModelSelect) {
         return;
      }
      if (!bypassFeedback) {
         UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);
      }

      PBasedModel model = (PBasedModel)event.getModel();

      try {
         if (model != null) {
            // The selection inherits the unknown-context flag of the node model, or standAlone
            // when the flag is absent.
            Boolean unk_ctx = (Boolean)nodeModel.getProperty("NAV_CTX_UNKNOWN");
            if (unk_ctx == null) {
               model.putProperty("NAV_CTX_UNKNOWN", standAlone);
            }
            else {
               model.putProperty("NAV_CTX_UNKNOWN", unk_ctx);
            }
           
            // Check if we're editing an existing situation
            boolean isEditing = false;
           
            if (lastModelSelected != null) {
              	isEditing = lastModelSelected.getProperty("-1021").equals("SITUATION");
            }
            // Saves pending edits only for a situation read as editable.
            if (isEditing && editAdapter != null && savedEditableProperty != null && savedEditableProperty.booleanValue()) {
               // Invoke testing logic to get the editmodel
               if (deleteAction) {
                  try {
                     // During deletion, validation errors are ignored.
                     editAdapter.editTest(null);
                  }
                  catch (Exception e3) {
                  }
               }
               else {
                  editAdapter.editTest(null);
               }
              
               // Save any existing edit
               PBasedModel editModel = editAdapter.getEditModel();
              
               if (editModel != null) {
                  try {
                     // For a copy made from a template ("CreateAnother" true), the save below is
                     // skipped.
                     Boolean prop = (Boolean)model.getProperty("CreateAnother");
                     boolean displayNewError = false;
                     if (prop != null) {
                        displayNewError = prop.booleanValue();
                     }
                    
                     if (!displayNewError) {
                        sitName = editModel.getProperty("-1022");
                        // A new situation must pass the name check before it is created.
                        Boolean isNew = (Boolean)editModel.getProperty("-17015", Boolean.FALSE);

                        if (isNew.booleanValue()) {
                           // Check to see if name has been used
                           SitInfo sitInfo = checkSituationName((String)sitName, null, null, true);
     
                           // Ensure that situation name isn't already in use, and if it's not, continue
                           // otherwise display an error
                           if (sitInfo == null || sitInfo.displayName == null) {
                              // The name check failed, so the old node is reselected and the
                              // exception makes the handler below return.
                              if (sitInfo != null) {
                                sitInfo.cleanup();
                                sitInfo = null;
                              }
                                 
                              ((TreeAdapter)getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
                              skipBeep = true;
                              throw new IllegalStateException();
                           }
     
                           // Create and register definition
                           putSituationDefinition((String)editModel.getProperty("-1022"), editModel, true);
                           sitInfo.cleanup();
                           sitInfo = null;
                        }
                        else {
                           // Check to see if it's legal to change the situation name
                           if (SituationHelper.isSituationLongNameEnabled && lastModelSelected != null) {
                              // With long names, a new display name already used in another group
                              // is refused unless the existing definition is a property group
                              // ("kfw.PropGrp").
                              String oldSitName = (String)lastModelSelected.getProperty("-1022");
                              String newGroupName = (String)editModel.getProperty("-1020");
                              boolean ok = true;
                              
                              if (oldSitName != null && !oldSitName.equals((String)sitName)) {
                                 PBased sitNameProp = SituationHelper.GetSituationDefinition((String)sitName);
                               
                                 // if it exists, the name is only allowed for a property group or the same group
                                 if (sitNameProp != null) {
                                    String type = (String)sitNameProp.getProperty("-1021");

                                    if (type.equals("kfw.PropGrp") || newGroupName.equals((String)sitNameProp.getProperty("-1020"))) {
                                       ok = true;
                                    } else {
                                       ok = false;
                                    }
                                 } // END: if (sitNameProp != null)
                                    
                                 if (!ok) {
                                    // The old name is restored and the old node reselected.
                                    JOptionPane.showMessageDialog(getWindow(), FixMessageFormat.format(msgBundle.getString("SITDUPNAME_TEXT"), new String[] {(String)sitName}), ResString.getString("SITNEWTITLE"), JOptionPane.ERROR_MESSAGE); 
                                    editModel.putProperty("-1022", oldSitName);
                                    ((TreeAdapter)getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
                                    skipBeep = true;
                                    throw new IllegalStateException();
                                 }
                              }
                           }
                           // Saves with a prompt. A user's No discards the edits.
                           putSituationDefinition((String)sitName, editModel, true);
                        }
                     }
                  }
                  catch (Exception e2) {
                     // Any failure during the save leaves lastModelSelected unchanged and returns.
                     // The finally block still runs.
                     if (!bypassFeedback) {
                        UIFeedbackMgr.setForegroundBusy(getClientPane(), false, false, false);
                     }
                     return;
                  }
               }
            }

            // From here on, the new node is the one whose edits are saved on the next selection.
            lastModelSelected = model;
            
            String type = model.getType();
            if (type != null && type.equals("SITUATION")) {
               boolean isNew = ((Boolean)model.getProperty("-17015", Boolean.FALSE)).booleanValue();

               // Create Another is disabled for a situation that is still new.
               if (anotherSit != null) {
                  anotherSit.setEnabled(isNew ? false : true);
               }
               if (deleteSit != null) {
                  deleteSit.setEnabled(true);
               }
               if (newSit != null) {
                  newSit.setEnabled(true);
               }
               
				PropertySet action = ObjectTypeMgr.getAction("kfw.SelectSituation");
           		
				// The first selection after createSituation widens the affinity of a situation
				// without members by setting all its features.
				if (createNew)
				{
					// Enable all features of the affinity only if there are no members
					Array members = (Array)model.getProperty("-17005", new Array());
				
					if (members.size() == 0)
					{
						String tableName = (String)model.getProperty("-1032");
                     
						if (tableName != null)
						{
							try
							{
								Affinity autofill = new Affinity(tableName);
								
								autofill.setAllFeatures();
								
								model.putProperty("-1032", autofill.toString());
								model.putProperty("-17005", members);
							}
							catch (Exception e) {}
						}
					}
				}
            
				// Runs the select action only when it is permitted and enabled for this model.
				if (action != null) {
					// The flag is set while the select action runs and restored afterwards, so
					// the finally block below still resets the cursor this method set.
					boolean savedBypass = bypassFeedback;
					bypassFeedback = true;
					try {
					Hashtable ctx = ((SituationTree)getNavigatorAdapter()).getActionContext();
               
					if (ObjectTypeMgr.actionIsPermitted   (ctx, action, model, null) &&
						ObjectTypeMgr.actionIsEnabled     (ctx, action, model))
					{
						ObjectTypeMgr.executeAction(ctx, action, new SelectedTreeNode(navigationTree, model));
					}
					} finally {
						bypassFeedback = savedBypass;
					}
				}
            }
            else {
               // Grey out Delete and Create Another
                if (newSit != null) {
                   // A folder selection allows only New, shows the editor help page and disables
                   // button 256.
                   newSit.setEnabled(true);
                }
                if (anotherSit != null) {
                    anotherSit.setEnabled(false);
                }
                if (deleteSit != null) {
                    deleteSit.setEnabled(false);
                }
               _setHelperPanelURL(HelpManager.idToURL("kfw.dialog.situationeditor"));
               getButtonPanel().setEnabled(256, false);
            }
            // Both one-shot flags are consumed by this selection.
            createNew = false;
            deleteAction = false;
         } // END: if (model != null)
      }
      catch (IllegalStateException e) {
         // An IllegalStateException from editTest reaches here. If the formula has predicates but
         // empty text and "-17037" is false, the selection goes through anyway. Otherwise the
         // dialog beeps unless skipBeep is set, keeps the message and reselects the old node.
         PBasedModel editModel = editAdapter.getEditModel();
         if (editModel != null)
         {
            Boolean isUnused = (Boolean)editModel.getProperty("-17037", Boolean.FALSE);
            AbstractFormula formula = (AbstractFormula)editModel.getProperty("-17007b");
            String str = (String)editModel.getProperty("-17007a", "");
            boolean showError = !isUnused && formula != null && formula.uniquePredicateCount() > 0 && str.trim().length() == 0;
           
            if (showError) {
               lastModelSelected = model;
               
               String type = model.getType();
               if (type != null && type.equals("SITUATION")) {
                  if (anotherSit != null) {
                     anotherSit.setEnabled(true);
                  }
                  if (deleteSit != null) {
                     deleteSit.setEnabled(true);
                  }
                  if (newSit != null) {
                     newSit.setEnabled(true);
                  }
               }
               
               PropertySet action = ObjectTypeMgr.getAction("kfw.SelectSituation");

               if (action != null) {
                  Hashtable ctx = ((SituationTree)getNavigatorAdapter()).getActionContext();
                  if (ObjectTypeMgr.actionIsPermitted   (ctx, action, model, null) &&
                        ObjectTypeMgr.actionIsEnabled     (ctx, action, model)) {
                        ObjectTypeMgr.executeAction(ctx, action, new SelectedTreeNode(navigationTree, model));
                  }
               }
            }
            else {
               if (!skipBeep) {
                  Toolkit.getDefaultToolkit().beep();
               }
               else {
                  skipBeep = false;
               }
               statusLineMessage = e.getMessage();
               ((TreeAdapter)getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
            }
         }
      }
      catch (Exception e) {
         if (function.isTracing(classOf.Error)) {
             function.print("Exception processing ModelSelected Event: " + e);
         }
         e.printStackTrace();
      }
      finally {
         // When the status line has a message it is shown in red. Otherwise a read-only situation
         // shows its own "-17051" text and "-17052" colour, and anything else shows Ready in the
         // default colour. The message is then cleared.
         if (!bypassFeedback) {
            UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
         }

         if (statusLineMessage != null && statusLineMessage.length() > 0) {
            setStatus(statusLineMessage);
            setStatusColor(Color.red);
         } else {
         
        	if (editAdapter!=null) {
	            PBasedModel editModel = editAdapter.getEditModel();
	            
	            if (editModel!=null && !((Boolean)editModel.getProperty("-1036", Boolean.TRUE)).booleanValue()) {
	            	String statusLineMsg = (String)editModel.getProperty("-17051");
	            	if (statusLineMsg != null) {
	            		setStatus(statusLineMsg);
	            	}

	            	Color color = (Color)editModel.getProperty("-17052");
	            	if (color != null) {
	            		setStatusColor(color);
	            	}
	            } else {
		            setStatusColor(statusFG);
		            setStatus(ResString.getString("Ready"));
	            }
        	}
         }
         
         // Consume the message so it isn't displayed again
         statusLineMessage = "";
      }
      function.exit();
   }

   //===========================================================
   private void _setHelperPanelURL(final String url) 
   {
      // Swing calls must run on the event thread, so other threads wait in invokeAndWait. Its
      // exceptions are ignored.
      if (SwingUtilities.isEventDispatchThread()) {
         fg_setHelperPanelURL(url);
      } else {
	      final String f_url = url;
	      try {
	      	SwingUtilities.invokeAndWait(new Runnable() {
	                   public void run() {
	                       fg_setHelperPanelURL(f_url);
	                   }
	               });
	         } catch (Exception e) {}
      }
   }

   //===========================================================
   private void fg_setHelperPanelURL(String url) 
   {
      PanelAdapter panel = null;
      
      // The helper panel is created once and only updated afterwards.
      if (editHelper == null) {
         editHelper = createHelperPanel(ResString.getString("SITHELPER"), url);
      } 
      else {
         setHelperText(editHelper, url);
      }

      panel = editHelper;

      // Slot 1 is replaced only when it holds another adapter.
      if (getPresentationAdapter(1) != panel) {
         removePresentationAdapter(getPresentationAdapter(1));
      }
      setPresentationAdapter(panel, 1);

      // Layout the display
      layout(true);
 }

   //===========================================================
   private void _setHelperPanelText(final String text) 
   {
      // Same event-thread rule as _setHelperPanelURL.
      if (SwingUtilities.isEventDispatchThread()) {
         fg_setHelperPanelText(text);
      } else {
	      final String f_text = text;
	      try {
	      	SwingUtilities.invokeAndWait(new Runnable() {
	                   public void run() {
	                       fg_setHelperPanelText(f_text);
	                   }
	               });
	         } catch (Exception e) {}
	      }
   }

   //===========================================================
   private void fg_setHelperPanelText(String text) 
   {
      // Installs a newly created panel in slot 1, while editHelper is created or updated
      // separately.
      PanelAdapter panel = createHelperPanel(ResString.getString("SITHELPER"), text, null);

      if (editHelper == null) {
         editHelper = createHelperPanel(ResString.getString("SITHELPER"), text, null);
      } else {
         setHelperText(editHelper, text);
      }
      
      removePresentationAdapter(getPresentationAdapter(1));
      setPresentationAdapter(panel, 1);

      // Layout the display
      layout(true);
   }

   //===========================================================
   public void editOK(EditEvent event)
   {
      Object obj = null;
      Function function = unit.entry(entryOf.Public, "editOK(EditEvent)");
         
      // The dialog closes only after a successful apply that did not reject distribution
      // coordination.
      editApply(event);
      if (applySuccessful && !noSelectOnNew) {
         end();
      }
      function.exit();
   }

   //===========================================================
   public void editCancel(EditEvent event) 
   {
	  Object obj = null;
      Function function = unit.entry(entryOf.Public, "editCancel(EditEvent)");
      
      // Cancel stops listening to the edit model and forwards the cancel. Nothing is saved.
      EditAdapter ed = (EditAdapter) getEditAdapter(getAppContext());
      
      if (ed != null) {
         PBasedModel model = ed.getEditModel();
         if (model != null) {
            model.removePBasedListener(this);
         }
      	ed.editCancel(event);
      }
      end();
      function.exit();
   }

   //===========================================================
   public void editGroup(EditEvent event) 
   {
      Object obj = null;
      Function function = unit.entry(entryOf.Public, "editGroup(EditEvent)");
       
      // Pass all selections to group situations command
      boolean invalidSelection = false;
      // Builds group members from every selected node. Non-situations are left out and mark the
      // selection as invalid. With no valid member, an error is shown. With only valid members,
      // the group dialog opens. A mixed selection asks first and continues with the valid ones.
      JTree jtree = (JTree)((TreeAdapter)getNavigatorAdapter()).getComponent();
      TreePath paths[] = jtree.getSelectionPaths();
      Array selections = null;
      
      if (paths != null) {
         selections = new Array();
         
         for (int i = 0; i < paths.length; i++) {
            PBasedModel model = (PBasedModel)paths[i].getLastPathComponent();
            String name = (String)model.getProperty("-1020");
            String type = (String)model.getProperty("-1021");
            // The flag defaults to false when absent, so the display name is copied.
            Boolean isIdUsedForName = (Boolean)model.getProperty("ID_USED_FOR_NAME", new Boolean(false));
            
            // Invalid selection type
            if (!type.equals("SITUATION")) {
              	invalidSelection = true;
            }
            else {
               // Valid selection
               PropertySet temp = new PropertySet();
               temp.putProperty("-1020", name);
               temp.putProperty("-1021", type);
               if (!isIdUsedForName.booleanValue()) {
                     // Sitname is different and is used so save the name
                     String displayName = (String)model.getProperty("-1022");            
                     if (displayName != null) {
                        temp.putProperty("-1022", displayName);
                     }
               }
               selections.add(temp);
            }
         }
      }

      if (selections != null && selections.size() > 0 && !invalidSelection) {
         // Bring up the grouping dialog
         ObjectGroupOptionsDialog ogdlg = new ObjectGroupOptionsDialog(getWindow(), "SITUATION", new Pair("MEMBERS", selections));
         ogdlg.setVisible(true);
      } else {
        	obj = null;
         if (selections == null || (selections != null && selections.size() < 1)) {
            JOptionPane.showMessageDialog(getWindow(), msgBundle.getString("ONLY_INVALID_SELECTIONS_TO_GROUP"), bundle.getString("INVALID_SELECTIONS"), JOptionPane.ERROR_MESSAGE);
         }
        	else {
           if (invalidSelection) {
              // If an inconsistency exists in the selection list
              // ask if the user wants to proceed
              if (JOptionPane.showOptionDialog(getWindow(), msgBundle.getString("CONTAINS_INVALID_SELECTIONS_TO_GROUP"), bundle.getString("INVALID_SELECTIONS"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) == JOptionPane.YES_OPTION){
                 // Proceed is "yes" selected
                 ObjectGroupOptionsDialog ogdlg = new ObjectGroupOptionsDialog(getWindow(), "SITUATION", new Pair("MEMBERS", selections));
                 ogdlg.setVisible(true);
              }
           }
        }
      }
      function.exit();
   }

   //===========================================================
   public void editTest(EditEvent event) 
   {
      Object obj = null;
      Function function = unit.entry(entryOf.Public, "editTest(EditEvent)");
       
      // Forwards the test to the situation editor, if any.
      EditAdapter ed = (EditAdapter)getEditAdapter(getAppContext());
      if (ed != null) {
      	ed.editTest(event);
      }
      function.exit();
   }

   //===========================================================
   public void editApply(EditEvent event) 
   {
      // Validates and saves the edited situation. A new one is checked for a free name, created
      // without prompting and selected. A renamed one, with long names enabled, gets a new tree
      // node before the save. Any error clears applySuccessful, beeps unless skipBeep, and shows
      // the message of an IllegalStateException in red.
      Object sitName = null;
      Function function = unit.entry(entryOf.Public, "editApply(EditEvent)");
       
      EditAdapter ed = (EditAdapter)getEditAdapter(getAppContext());
      applySuccessful = true;
      applyInProgress = true;
      // Cleared for each apply, so an earlier rejected coordination does not block this one.
      noSelectOnNew = false;

      // Invoke the specific edit adapter edit method (if any)
      if (ed != null) {
         UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);
         try {
         	ed.editApply(event);
            
            // Stop if the situation editor did not validate
            if (ed instanceof SituationEditAdapter) {
            	// An editor that does not validate ends the apply with a beep. The finally block
            	// clears the busy cursor.
            	applySuccessful = ((SituationEditAdapter)ed).isValidated();
            	if (!applySuccessful) {
            	   Toolkit.getDefaultToolkit().beep();
            		applyInProgress = false;
            		return;
            	}
            }
            
            
            PBasedModel model = ed.getEditModel();
            boolean isNew = ((Boolean)model.getProperty("-17015", Boolean.FALSE)).booleanValue();
            String newName = (String)model.getProperty("-1022");

            //  Check for whether a new situation is being created
            if (isNew) {
               // Check to see if name has been used
               SitInfo sitInfo = checkSituationName(newName, null, null, true);

               // Ensure that situation name isn't already in use, and if it's not, continue
               // otherwise display an error
               if (sitInfo == null || sitInfo.displayName == null) {
                  if (sitInfo != null) {
                     sitInfo.cleanup();
                     sitInfo = null;
                  }
                  // The name check has shown its own message, so the handler does not beep.
                  skipBeep = true;
                  throw new IllegalStateException();
               }

               // The new-situation flag is removed before the save, which therefore makes no
               // prompt decisions about a new node.
               model.removeProperty("-17015");
               
               // Create with the new-situation property removed
               putSituationDefinition((String)model.getProperty("-1022"), model, false);
               model.putProperty("-17036", new Boolean(false));
               // After a rejected coordination, the new situation is not selected.
               if (!noSelectOnNew) {
                  ((TreeAdapter)getNavigatorAdapter()).selectObject(model, true);
               }

               sitInfo.cleanup();
               sitInfo = null;
               
            }
            else {
               // Check to see if it's legal to change the situation name
               if (SituationHelper.isSituationLongNameEnabled && lastModelSelected != null) {
                  String oldSitName = (String)lastModelSelected.getProperty("-1022");
                  String newGroupName = (String)model.getProperty("-1020");
                  boolean ok = true;

                  // A rename to a name used by a situation in another group is refused unless that
                  // one is a property group ("kfw.PropGrp"). Example: renaming S1 in group G to
                  // "Disk", when "Disk" exists in group H, is refused.
                  if (oldSitName != null && !oldSitName.equals(newName)) {
                     PBased sitNameProp = SituationHelper.GetSituationDefinition(newName);
                     
                     // if it exists, the name is only allowed for a property group or the same group
                     if (sitNameProp != null) {
                        String type = (String)sitNameProp.getProperty("-1021");

                        if (type.equals("kfw.PropGrp") || newGroupName.equals((String)sitNameProp.getProperty("-1020"))) {
                           ok = true;
                        } else {
                           ok = false;
                        }
                     } // END: if (sitNameProp != null)
                        
                     if (!ok) {
                        JOptionPane.showMessageDialog(getWindow(), FixMessageFormat.format(msgBundle.getString("SITDUPNAME_TEXT"), new String[] {newName}), ResString.getString("SITNEWTITLE"), JOptionPane.ERROR_MESSAGE); 
                        model.putProperty("-1022", oldSitName);
                        skipBeep = true;
                        throw new IllegalStateException();
                     }
                    
                     // Rename situation in kb
                     if (function.isTracing(classOf.Detail)) {
          	              function.print("situation display name has changed from " + oldSitName + 
   	                        " to " + newName);
       				}
       				PBasedTree tree = (PBasedTree)getNavigatorModel();
                     
                     // The renamed node goes under the parent of a selected situation, otherwise under the selection
                     PBasedModel parentNode = null;
       				// The renamed node goes under the selected situation's parent, or under the
       				// selected folder.
       				if (lastModelSelected.getProperty("-1021").equals("SITUATION")) {
          	         parentNode = (PBasedModel)tree.getParentNode(lastModelSelected);
       				} else {
                        parentNode = lastModelSelected;
                     }
                    
       				tree.removeNode(lastModelSelected);
       				// The new node is named by the model's "-1020" and shows the new display name.
       				PBasedModel baseObj = new PBasedModel(newGroupName, "SITUATION", newName);
                     baseObj.putProperty("TOOLTIP", newName);
       				Boolean unk_ctx2 = (Boolean)model.getProperty("NAV_CTX_UNKNOWN");
       				if (unk_ctx2 != null) {
       				   baseObj.putProperty("NAV_CTX_UNKNOWN", unk_ctx2);
       				   rootModel.putProperty("NAV_CTX_UNKNOWN", unk_ctx2);
       				}

       				// Copies the definition and the listed extra properties that
       				// copySituationDefinition does not carry.
       				copySituationDefinition(model, baseObj);

       				Object parenttable = model.getProperty("-1029");
       				if (parenttable != null) {
       					baseObj.putProperty("-1029", parenttable);
       				}

       				Object parentms = model.getProperty("-10600");
       				if (parentms != null) {
       					baseObj.putProperty("-10600", parentms);
       				}

       				Object nodeObj = model.getProperty("NODE");
       				if (nodeObj != null) {
       					baseObj.putProperty("NODE", nodeObj);
       				}

       				Object members = model.getProperty("-17005");
       				if (members != null) {
       					baseObj.putProperty("-17005", members);
       				}
       				
       				// Copy over the access tracking fields
       				Object timeStamp = model.getProperty("-17014");
       				if (timeStamp != null) {
       					baseObj.putProperty("-17014", timeStamp);
       				}

       				Object origin = model.getProperty("-16002");
       				if (origin != null) {
       					baseObj.putProperty("-16002", origin);
       				}

       				Object renewed = model.getProperty("-16079");
       				if (renewed != null) {
       					baseObj.putProperty("-16079", renewed);
       				}

       				Object sitEvent = model.getProperty("-17040");
       				if (sitEvent != null) {
       					baseObj.putProperty("-17040", sitEvent);
       				}

       				// Fields needed when adding the situation to the navigator
       				baseObj.putProperty("-1031", sitResGroup);
       				// Links the node to this dialog's root, tree and workspace, like other
       				// situation nodes.
       				baseObj.putProperty("-1000", rootModel);
       				baseObj.putProperty("PBasedTree", navigationTree);
       				baseObj.putProperty("WORKSPACE", workspace);

       				if (parentNode != null) {
       					tree.addEdge(parentNode, baseObj, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
       				}
       				else {
       					tree.addEdge(rootModel, baseObj, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
       				}
       				TreeAdapter tAdapter = (TreeAdapter)getNavigatorAdapter();
       				setNavigatorModel(tree);
                    
       				// Expand the navigator so that the node can be selected
       				tAdapter.expandObjects(tAdapter.getExpandedObjects());
       				// Selection runs modelSelected on the new node before the save below.
       				tAdapter.selectObject(baseObj, true);
       				
       				// The save uses the model's "-1020" as the situation name.
       				putSituationDefinition(newGroupName, model, false);
       				
       			}
       			else {
          				putSituationDefinition(newName, model, false);
       			}
               } // END: if (SituationHelper.isSituationLongNameEnabled && lastModelSelected != null)
               else {
                  putSituationDefinition(newName, model, false);
               }
            } // END: else
         } // END: try
         catch (Exception e) {
            // Any failure, including a failed send, ends the apply as unsuccessful.
            applySuccessful = false;
            applyInProgress = false;
            if (!skipBeep) {
               Toolkit.getDefaultToolkit().beep();
            }
            else {
               skipBeep = false;
            }
            
            if (e instanceof IllegalStateException) {
               setStatus(e.getMessage());
               setStatusColor(Color.red);
            }
            else {
               setStatus(ResString.getString("Ready"));
               setStatusColor(statusFG);
            }
         }
         finally {
            // Only reset the status if the apply succeeded
            if (applySuccessful) {
               // Ready is shown only after a successful apply.
               setStatus(ResString.getString("Ready"));
               setStatusColor(statusFG);
            }
            	   
            UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
         }
      }
      applyInProgress = false;
      function.exit();
   } // END: editApply(EditEvent event)


   //===========================================================
   // The dialog's situation actions, the names of new situations, the actions' pauses and the
   // showing of a situation's editor.
   //===========================================================

   /**
    * Makes the dialog's situation actions (Action.SHOWSIT, CREATESIT, CREATEANOTHER, DELETESIT),
    * whose choice goes to listener (the tree of situations), and answers them in that order.
    */
   ActionAdapter[] createActions(ActionAdapterListener listener) {
      // The listener receives each action with the id from Action.
      showSit = new ActionAdapter(listener, Action.SHOWSIT, new ResourceGroup("SITSHOW"));
      newSit = new ActionAdapter(listener, Action.CREATESIT, new ResourceGroup("SITNEW"));
      anotherSit = new ActionAdapter(listener, Action.CREATEANOTHER, new ResourceGroup("SITANOTHER"));
      deleteSit = new ActionAdapter(listener, Action.DELETESIT, new ResourceGroup("SITDELETE"));
      // Create Another and Delete start disabled, and modelSelected enables them for situations.
      anotherSit.setEnabled(false);
      deleteSit.setEnabled(false);
      return new ActionAdapter[] {showSit, newSit, anotherSit, deleteSit};
   }

   /**
    * The info of a new situation of the name, or one without a name shown when the name may not
    * be used: it is empty or a situation of that name exists (the user is told when showError is
    * true).
    */
   SitInfo checkSituationName(String name, String psitId, Object affinity, boolean showError) {
      // Returns a SitInfo in every case. Callers treat a null displayName as rejection.
      Function function = unit.entry(entryOf.Private, "checkSituationName(String,String,Object,boolean)");
      SitInfo info = new SitInfo(null, psitId, affinity, false);
      String text = null;
      // A null or blank name, such as "  ", is rejected with SITNONAME_TEXT.
      if (name == null || name.trim().length() == 0) {
         text = msgBundle.getString("SITNONAME_TEXT");
      } else {
         // The cached entry is removed first, and the definition is then asked for by name.
         SituationHelper.RemoveFromCache(name);
         if (SituationHelper.GetSituationDefinition(name) != null) {
            text = FixMessageFormat.format(msgBundle.getString("SITDUPNAME_TEXT"), new String[] {name});
         } else {
            // A free name gets its display name and a generated id.
            info.displayName = name;
            info.id = SituationHelper.GenerateSituationID(name, affinity);
         }
      }
      // A rejection is always shown in the status line. A dialog appears only when showError is
      // true.
      if (text != null) {
         setStatus(text);
         setStatusColor(Color.red);
         if (showError) {
            JOptionPane.showMessageDialog(getWindow(), text, ResString.getString("SITNEWTITLE"), JOptionPane.ERROR_MESSAGE);
         }
      }
      return (SitInfo) function.exitFunction(info);
   }

   /** Waits while the user has the action of the status dialog paused (and has not canceled it). */
   static void pauseOperations(ActionStatusDialog statusDialog) {
      // Polls every 100 ms on the worker thread, so the event thread stays free for the resume or
      // cancel click.
      while (statusDialog.wasPaused() && !statusDialog.wasCanceled()) {
         try {
            Thread.sleep(100);
         } catch (InterruptedException e) {
            // An interrupt ends the wait early.
            return;
         }
      }
   }

   /** Asks which situations of the node to show (the filter dialog) and shows them. */
   void showSituations() {
      // Does nothing for the stand-alone editor or a dialog without a node.
      if (nodeModel == null || allShowing) {
         return;
      }
      // The dialog is modal, so wasCanceled is read only after the user closes it.
      SituationFilterDialog filter = new SituationFilterDialog((Dialog) adapterComp, getClientPane(),
            (String) rootModel.getProperty("-1022"), filterByObj, filterByEligible, filterByApp);
      if (!filter.wasCanceled()) {
         filterByObj = filter.isAssociatedWithObj();
         filterByEligible = filter.isEligibleToAssociate();
         filterByApp = filter.isAssociatedWithApp();
         // The filters are stored and the tree is rebuilt from a new query.
         setNavigatorModel(populateSituationTreeModel());
      }
   }

   /**
    * Shows the editor of the situation: a new one as it is, another with its definition read from
    * the server.
    */
   private void editSituation(PBasedModel model) {
      Function function = unit.entry(entryOf.Private, "editSituation(PBasedModel)");
      PBasedModel editModel = model;
      // A new situation ("-17015" true) is edited as it is. Any other is read from the server,
      // which also takes a new snapshot.
      if (!((Boolean) model.getProperty("-17015", Boolean.FALSE)).booleanValue()) {
         editModel = requestSituationDefinition((String) model.getProperty("-1020"), model);
      }
      if (editModel != null) {
         // The dialog listens to the model so status and override changes reach doStatusArea.
         editModel.addPBasedListener(this);
         SituationEditAdapter adapter = new SituationEditAdapter();
         adapter.setEditModel(editModel);
         adapter.putProperty("SituationPropertiesDialog", this);
         adapter.activate();
         // The previous editor is removed and cleaned up before the new one is installed.
         if (editAdapter != null) {
            removePresentationAdapter(editAdapter);
            editAdapter.cleanup();
         }
         editAdapter = adapter;
         setEditAdapter(adapter);
         // Button 256 is enabled while a situation is edited; modelSelected disables it for
         // folders.
         getButtonPanel().setEnabled(256, true);
         overrideStatus.setVisible(((Boolean) editModel.getProperty("-17046", Boolean.FALSE)).booleanValue());
         layout(true);
      }
      function.exit();
   }

   /** The action "kfw.SelectSituation": shows the editor of the situation selected in the dialog's tree. */
   public static class SelectSituationHandler extends ActionHandlerAdapter {
      /**
       * The action context must map "SituationPropertiesDialog" to the dialog, and the subject
       * must be a SelectedTreeNode whose object is the situation model.
       */
      public void execute(Hashtable context, Object subject, Object[] additionalArgs) {
         SituationPropertiesDialog dialog = (SituationPropertiesDialog) context.get("SituationPropertiesDialog");
         dialog.editSituation((PBasedModel) ((SelectedTreeNode) subject).getObject());
      }
   }

}
