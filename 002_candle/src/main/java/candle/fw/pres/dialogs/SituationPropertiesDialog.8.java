package candle.fw.pres.dialogs;
import candle.fw.FW_Utility;
import candle.fw.model.PBased;
import candle.fw.model.PBasedEvent;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.model.SituationHelper;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.Workplace;
import candle.fw.pres.Workspace;
import candle.fw.pres.WorkspaceActions;
import candle.fw.pres.adapters.BrowserAdapter;
import candle.fw.pres.adapters.PanelAdapter;
import candle.fw.pres.adapters.PredicateTableAdapter;
import candle.fw.pres.adapters.WorkspaceFrame;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwImageBundle;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.predicates.LessCollator;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog that presents the editor for the SITUATION form.
 */
public class SituationPropertiesDialog
		extends BasePropertiesDialog
		implements CollapseExpandEventListener, PBasedModel.Listener,
		WindowListener {

	/**
	 * Trace unit that every method's entry and exit is recorded against.
	 */
	static Unit unit = new Unit(
			"SituationPropertiesDialog", "candle.fw.pres.dialogs", "1.223.1.3");

	static private ResourceGroup sitResGroup = new ResourceGroup("SITUATION");

	public static final Integer INT_ZERO = Integer.valueOf(0);

	static private final Bundle bundle = KfwBundle.getBundle();

	static private Affinity GLOBAL_AFF = null;
	static private String GLOBAL_AFF_STR = null;
	static private Affinity CMS_AFF = null;
	static private String CMS_AFF_STR = null;

	static private final String SituationNode = bundle.getString("SIT_S_TEXT");

	static private boolean noSelectOnNew = false;

	static private final String[] OPTION_BTNS =
			new String[]{bundle.getString("YES"), bundle.getString("NO")};
	static private final String[] MULT_OPTION_BTNS =
			new String[]{bundle.getString("YES"), bundle.getString("NO"),
					bundle.getString("YESTOALL"), bundle.getString("NOTOALL")};

	static private final ResourceBundle msgBundle =
			ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle");
	static private final Bundle imageBundle = KfwImageBundle.getBundle();

	/**
	 * Shared by all open editors. cleanup() decrements it and re-enables the tool adapters when it
	 * reaches zero.
	 */
	static private int instanceCount = 0;
	static private Array toolAdapters = null;
	static private BrowserAdapter attrDesc = null;

	private boolean applySuccessful = true;
	private boolean populatingTree = false;
	private Array attributes;
	private String attributeGroup;
	private String statusLineMessage;
	private PBasedModel rootModel;
	private PBasedModel nodeModel;
	private PBasedModel appNodeModel;
	private int appNodeCount = 0;
	private PropertySet originalData = null;
	private Array attributeSet = null;
	private PBasedTree navigationTree;
	private Workspace workspace;
	private EditAdapter editAdapter;
	private PanelAdapter editHelper;
	private boolean adapterSet;
	private PBasedModel modelSelected;
	private PBasedModel lastModelSelected;
	private PBased actionTarget = null;
	private Component adapterComp;
	private ActionAdapter newSit = null;
	private ActionAdapter showSit = null;
	private ActionAdapter anotherSit = null;
	private ActionAdapter deleteSit = null;
	private Boolean savedEditableProperty;
	private boolean bypassFeedback = false;
	private boolean createNew = false;
	private boolean deleteAction = false;
	private boolean cleanupDone = false;
	private PBasedTree singleTree = null;
	private Array appMap = null;

	private Color statusFG = null;
	private Color statusBG = null;
	private JLabel overrideStatus = null;
	private PBased firstAppNode = null;

	private LessCollator ignoreCase = new LessCollator(FW_Utility.makeIgnoreCaseCollator());

	/**
	 * Action ids for the situation actions; the four values run consecutively from 8000 to 8003.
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
		// The help topic is loaded even when no edit adapter exists to forward the event to.
		HelpManager.loadTopic("kfw.dialog.situationeditor", null);
		EditAdapter adapter = (EditAdapter)getEditAdapter(getAppContext());
		if(adapter != null) {
			adapter.editHelp(event);
		}
		function.exit();
	}

	/** Releases the dialog's resources when the window is closing. */
	public void windowClosing(
			WindowEvent   e) {
		// Both windowClosing and windowClosed call cleanup(); the cleanupDone guard makes the
		// second call do nothing.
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
	 * Runs at most once per instance, because both window-close callbacks and the base class may
	 * reach it.
	 */
	@Override
	public void cleanup() {
		Function function = unit.entry(entryOf.Public,
										"cleanup()");
		if(! cleanupDone) {
			cleanupDone = true;
			// Pre-decrement, so the tool adapters come back only when the last open editor cleans
			// up.
			if(--instanceCount == 0) {
				enableToolAdapters(true);
			}
			super.cleanup();
			SituationHelper.FlushCache();
			removeAndEndAllAdapters();
			// Fields are released only when the dialog has a component; otherwise they keep their
			// values.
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
				// attrDesc is static, so this clears it for every instance, not just this one.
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
	 * Mirrors edits to the status text, colour and override flag into the dialog. It does nothing
	 * unless both the edit adapter and its edit model are present.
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
						// Text that trims to empty shows as a single space and restores the saved
						// foreground colour.
						newValue = newValue.trim();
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
				    // Defaulting to FALSE means booleanValue() below always has a value, even when
				    // the property is unset.
				    Boolean newValue =
							(Boolean)eventAttributeHolder.getProperty(
									"-17046",
									Boolean.FALSE);
					PredicateTableAdapter adapt =
							(PredicateTableAdapter)eventAttributeHolder.getProperty(
									"-17023");
					if(adapt != null) {
						adapt.putProperty("-17046", newValue);
					}
    			    overrideStatus.setVisible(newValue.booleanValue());
				} else {
					// Any other property id is handed to the managed-system list helper.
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
		ActionAdapter toolAdapter = new ActionAdapter(
				null,
				250,
				new ResourceGroup("KFWwfb010"));
		toolAdapter.setEnabled(true);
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
		String name = (String)root.getProperty(
				"-1020");
		String type = (String)root.getProperty(
				"-1022");
		PBasedModel modelRoot = null;
		// With no type property, the name is used as the type too.
		if(type != null) {
			modelRoot = new PBasedModel(name, "SITUATION", type);
		} else {
			modelRoot = new PBasedModel(name, "SITUATION", name);
		}
		modelRoot.putProperty("-1036", true);
		modelRoot.putProperty("NAV_CTX_UNKNOWN", true);
		Workspace workspace =
				Workplace.getWorkplace().getNavigator().getCurrentWorkspace();
		SituationPropertiesDialog situation =
				make((Container)WorkspaceFrame.getFirstWorkspaceFrame().getComponent(),
				     modelRoot,
				     workspace,
				     false);
		// The editor is initialised, made modal and marked stand-alone before run() shows it.
		situation.init();
		situation.setModal(true);
		situation.setStandAlone(true);
		situation.run();
		function.exit();
	}

	public static void doGroupAction(String action, String[] actionItems) {
		Function function = unit.entry(entryOf.Public,
				"doGroupAction(String, String[])");
		// Only these two names are mapped; any other action is passed through unchanged. A null
		// item list skips the action entirely.
		if(action.equals("START_SITUATIONS")) {
			action = "START";
		} else if(action.equals("STOP_SITUATIONS")) {
			action = "STOP";
		}
		if(function.isTracing(classOf.Detail)) {
            function.print("Using Action List: actionItems=<" + actionItems + ">");
        }
        if(actionItems != null) {
		    SituationPropertiesDialog.DoSituationAction(null, action, actionItems, null);
		}
		function.exit();
	}

	/**
	 * Needs originalData to be set; cleanup() nulls it.
	 */
	public void updateOriginalData(String property, Object data) {
		originalData.putProperty(property, data);
	}

	/**
	 * Modal filter chooser. The constructor blocks in setVisible(true) until OK, Cancel or close,
	 * so the caller reads the results once construction returns.
	 */
	class SituationFilterDialog
			extends JDialog
			implements ActionListener, WindowListener {

		private boolean associateWithObj;
		private boolean associateWithApp;
		private boolean eligibleToAssoc;
		private boolean allShowing;
		private boolean wasCanceled;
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
			super(parent, true);
			this.nodeName = nodeName;
			setTitle( ResString.getString("SITFILTDLG") );
			setResizable(false);
			// The listener goes on the owning editor's window, not on this dialog, so the window
			// callbacks below report that window's events.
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

			JPanel butPan = new JPanel();
			butPan.setLayout(new BoxLayout(butPan, BoxLayout.X_AXIS));
			butPan.add(ok);
			butPan.add(Box.createHorizontalStrut(5));
			butPan.add(cancel);
			butPan.add(Box.createHorizontalStrut(5));
			butPan.add(help);
			butPan.add(Box.createGlue());

			assocObjCB.setSelected(assocWithObj);
			eligibleToAssocCB.setSelected(eligibleToAssoc);
			assocAppCB.setSelected(assocWithApp);

			GridBagConstraints gcons = new GridBagConstraints();
			Insets insets = new Insets(10, 5, 0, 10);
			Insets secondInsets = new Insets(0, 25, 0, 10);
			Insets thirdInsets = new Insets(10, 5, 10, 10);
			gcons.gridx = 0;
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
			if (compPt.y < 0)
				compPt.y = 0;

			// Example: a component at (100,200) sized 400x300 has its centre at (300,350). A
			// 200x100 dialog is then placed at (200,300). Only the left and top edges are clamped.
			setLocation(compPt);
			setOKbutton();

			// Blocks here because the dialog is modal.
			setVisible(true);
		}

		// Button and checkbox actions.
		public void actionPerformed(ActionEvent evt) {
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
				// okCancelHandled stops the later window callbacks from turning a confirmed choice
				// into a cancel.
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
		 * Results are copied only on OK; after Cancel or close the three getters report false.
		 */
		private void OKselected() {
			associateWithObj = assocObjCB.isSelected();
			eligibleToAssoc = eligibleToAssocCB.isSelected();
			associateWithApp = assocAppCB.isSelected();
		}

		/**
		 * OK is enabled only while at least one box is ticked, and focus moves to whichever button
		 * is usable. The non-short-circuit | reads all three boxes.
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
		 * Closing the owning window before OK or Cancel counts as a cancel.
		 */
		public void windowClosing(WindowEvent e) {
			if(! okCancelHandled) {
				wasCanceled = true;
			}
		}

		/**
		 * Losing activation before OK or Cancel also counts as a cancel.
		 */
		public void windowDeactivated(WindowEvent e) {
			if (! okCancelHandled) {
    			wasCanceled = true;
			}
		}

		/**
		 * Re-checks the OK state each time the owning window becomes active.
		 */
		public void windowActivated(WindowEvent e) {
			setOKbutton();
		}

		public void windowOpened(WindowEvent e) {}
		public void windowClosed(WindowEvent e) {}
		public void windowIconified(WindowEvent e) {}
		public void windowDeiconified(WindowEvent e) {}

		/**
		 * Detaches this listener from the buttons and boxes and drops references when the dialog
		 * is collected.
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

}
