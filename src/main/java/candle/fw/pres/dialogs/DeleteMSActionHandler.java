/*
 * Removes managed-system nodes chosen either in the physical navigator (parameter "DELETEMGSYS")
 * or as rows of a node-status table ("DELETEMGSYS2"). isEnabled decides whether the action is
 * offered, and execute hands the work to a background thread. That thread marks the UI busy,
 * resolves each node name through convertNodeList, looks up its through node with a FindThruNode
 * report, and calls deleteIt. deleteIt first deletes any child nodes after a confirmation, then
 * issues DeleteManagedSystem and prunes the node from the navigator tree. The navigator path
 * applies that topology change at once; the table path caches the changes and replays them after
 * one model refresh.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.ManagedSystemListHelper;
import candle.fw.model.PBased;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTable;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestException;
import candle.fw.model.RequestFactory;
import candle.fw.model.TopologyChangeEvent;
import candle.fw.model.UserManager;
import candle.fw.pres.ActionHandlerAdapter;
import candle.fw.pres.Adapter;
import candle.fw.pres.SGraphContext;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.Workspace;
import candle.fw.resources.KfwBundle;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Serves as its own Runnable: execute starts a thread on this same instance, so the execute*
 * fields carry the request from the calling thread to run.
 */
public class DeleteMSActionHandler extends ActionHandlerAdapter
	implements Runnable
{

	public final	static String	IBMCopyright = FW_Globals.IBMCopyright;

	/**
	 * Passed to the trace Unit and printed once as version information by the first isEnabled
	 * call.
	 */
	public static String revisionNumber =
	"1.20";
	/**
	 * Static, so the version line is traced at most once per class load rather than once per
	 * handler instance.
	 */
	private static boolean revisionNumberDumped = false;

	/**
	 * Set by setForegroundBusy and read by setForegroundFree, which hides this dialog when it
	 * exists and otherwise clears the busy state on the component.
	 */
	private JDialog pleaseWaitDialog;

	/**
	 * These three fields are written in execute before the thread starts and read by run; a later
	 * execute on the same instance overwrites them. deleteIt also reads executeContext when it
	 * re-marks the UI busy.
	 */
	private Hashtable executeContext;
	private Object[] executeTargets;
	private Object[] executeParms;

	private static final Bundle bundle = KfwBundle.getBundle();
	/**
	 * ResourceBundle.getString throws MissingResourceException for an absent key, so every message
	 * below must exist for the class to load.
	 */
	private static final ResourceBundle msgBundle =
		ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle");

	private static final String dialogTitle =
		bundle.getString("PLEASE_WAIT_TEXT");
	private static final String dialogText =
		bundle.getString("REMOVING_MS_TEXT");
	private static final String deleteFailedTitle =
		bundle.getString("REMOVING_MS_FAILED");

	/**
	 * The confirmation label is built as continueRemoving + node name + continueWillRemove, so
	 * these two texts bracket the parent node's name.
	 */
	private static final String continueRemoving =
		bundle.getString("DELETE_REMOVING");
	private static final String continueWillRemove =
		bundle.getString("DELETE_WILL_REMOVE");
	private static final String continueTitle =
		bundle.getString("DELETE_CONTINUE_TITLE");
	/**
	 * error1 to error9 map, in order, to RequestException codes -101 to -109 in deleteIt's failure
	 * handler.
	 */
	private static final String error1 =
		msgBundle.getString("MGSYS_REQUEST_CREATION_FAILED");
	private static final String error2 =
		msgBundle.getString("MGSYS_REQUEST_INVALID");
	private static final String error3 =
		msgBundle.getString("MGSYS_REQUEST_EXECUTION_FAILED");
	private static final String error4 =
		msgBundle.getString("MGSYS_REQUEST_RESULTS_INVALID");
	private static final String error5 =
		msgBundle.getString("MGSYS_RESULT_NOT_YET_AVAILABLE");
	private static final String error6 =
		msgBundle.getString("MGSYS_REQUEST_CLEANUP_FAILED");
	private static final String error7 =
		msgBundle.getString("MGSYS_REQUEST_IMPLEMENTATION_UNAVAILABLE");
	private static final String error8 =
		msgBundle.getString("MGSYS_REQUEST_SERVER_UNAVAILABLE");
	private static final String error9 =
			msgBundle.getString("MGSYS_PROPERTYBASED");

	/**
	 * Each method opens a Function from this unit and closes it with exit or exitFunction on every
	 * return path.
	 */
	static Unit unit = null;
	static {
		unit = new Unit("DeleteMSActionHandler", "candle.fw.pres.dialogs",
			revisionNumber);
	}

	/**
	 * Holds the arguments of one deferred setModelObjectTopologyChange call. executeTable collects
	 * these through deleteIt and replays them only after the workspace models have been refreshed.
	 */
	private static class TopoUpdate
	{
		public SGraphContext navContext = null;
		public PBasedModel agentNode = null;
		public PBasedModel parentNode = null;
		public TopologyChangeEvent topoChangeEvent = null;

		public TopoUpdate(SGraphContext navContext,
			PBasedModel agentNode,
			PBasedModel parentNode,
			TopologyChangeEvent topoChangeEvent)
		{
			this.navContext = navContext;
			this.agentNode = agentNode;
			this.parentNode = parentNode;
			this.topoChangeEvent = topoChangeEvent;
		}
	}

	/**
	 * A modal, fixed-size dialog that the user cannot close. It is centred on screen; for example,
	 * on a 1024x768 screen the 230x80 dialog is placed at (397, 344).
	 */
	private static class PleaseWaitDialog extends JDialog
	{
		public PleaseWaitDialog(Frame parent)
		{
			// The true argument makes the dialog modal, so setVisible(true) blocks the calling
			// thread until the dialog is hidden.
			super(parent, dialogTitle, true);
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			this.setSize(230, 80);
			this.getContentPane().add(new JLabel(dialogText));
			this.setResizable(false);
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = this.getSize();
			Point topLeft = new Point();
			// Centres the dialog only when the screen is larger in both dimensions; otherwise the
			// default location is kept.
			if (screenSize.height > frameSize.height &&
				screenSize.width > frameSize.width)
			{
				topLeft.x = (screenSize.width - frameSize.width) / 2;
				topLeft.y = (screenSize.height - frameSize.height) / 2;
				this.setLocation(topLeft);
			}
		}
	}

	/**
	 * Checks in a fixed order: the one-time version trace, non-empty parms, the current navigator
	 * view, and then a dispatch on parms[0]. Any other parameter value returns false.
	 */
	public boolean isEnabled(Hashtable localContext,
		Object[] targets,
		Object[] parms, int index)
	{
		Function fn = unit.entry(entryOf.Public, "isEnabled");

		if (!revisionNumberDumped)
		{
			revisionNumberDumped = true;
			fn.print("VERSION_INFO:  DeleteMSActionHandler:  "
				+ revisionNumber);
		}

		// With null or empty parms the action is disabled before the workspace is consulted.
		if ((parms == null) || (parms != null && parms.length < 1))
		{
			if (fn.isTracing(classOf.Detail))
			{
				fn.print("no parameters specified");
			}
			fn.exitFunction(false);
			return false;
		}

		boolean moPhysical = false;

		// localContext must hold a Workspace under "WORKSPACE" whose navigator has a current
		// context that is a PBasedModel.
		Workspace workspace = (Workspace) localContext.get("WORKSPACE");

		// make sure this is associated only with the physical navigator

		PBasedModel graphContext = (PBasedModel)
			workspace.getNavigator().getCurrentContext();
		// Because the default is "", a context without this property fails the comparison below
		// and disables the action. Only the exact value "MOPHYSICAL" passes.
		String navigatorViewType =
			(String) graphContext.getProperty("-1020", "");
		if (!navigatorViewType.equals("MOPHYSICAL"))
		{
			if (fn.isTracing(classOf.Detail))
			{
				fn.print("not associated with the physical navigator");
			}
			fn.exitFunction(false);
			return false;
		}

		if (parms != null && parms.length > 0)
		{
			Object parm1 = parms[0];
			String parameter = parm1.toString();

			// The two tests are independent; a parameter matching neither leaves moPhysical false.
			if (parameter.equals("DELETEMGSYS"))
			{
				moPhysical = isEnabledForNavigator(localContext,
					targets, parms, index);
			}

			if (parameter.equals("DELETEMGSYS2"))
			{
				moPhysical = isEnabledForTable(localContext,
					targets, parms, index);
			}

		}

		fn.exitFunction(moPhysical); return moPhysical;
	}

	/**
	 * Returns true only for exactly one PBasedModel target whose "-1034" property is Boolean false
	 * and whose "-1021A" property is the String "AGENT" or "SUBAGENT". Every other path leaves the
	 * result false and only traces the reason.
	 */
	private boolean isEnabledForNavigator(Hashtable localContext,
		Object[] targets, Object[] parms, int index)
	{
		Function fn = unit.entry(entryOf.Public,
			"isEnabledForNavigator");

		// A null array, an empty array, or more than one target disables the navigator form of the
		// action.
		if ((targets == null) || (targets != null && targets.length != 1))
		{
			if (fn.isTracing(classOf.Detail))
			{
				fn.print("too many targets so no configure option");
			}
			fn.exitFunction(false);
			return false;
		}

		boolean bOkToRemove = false;

		Object target = targets[0];

		if (target instanceof PBasedModel)
		{
			PBasedModel pb = (PBasedModel) target;
			Object available = pb.getProperty("-1034");
			// A null or non-Boolean value fails here, just as a true value does below.
			if (available instanceof Boolean)
			{
				boolean brokenFlag = ((Boolean) available).booleanValue();
				if (!brokenFlag)
				{
					Object objType =
						pb.getProperty("-1021A");
					if (objType instanceof String)
					{
						String objTypeName = (String) objType;
						// The comparison is case-sensitive, so "agent" does not qualify.
						if ((objTypeName.equals("AGENT") ||
							objTypeName.equals("SUBAGENT")))
						{
							bOkToRemove = true;
						}
						else
						{
							if (fn.isTracing(classOf.Detail))
							{
								fn.print("failed because type is "
									+ "not appropriate node");
							}
						}
					}
					else
					{
						if (fn.isTracing(classOf.Detail))
						{
							if (objType != null)
							{
								fn.print("failed because objType is a "
									+ objType.getClass().getName());
							}
							else
							{
								fn.print("failed because objType is not a known "
									+ "property");
							}
						}
					}
				}
				else
				{
					if (fn.isTracing(classOf.Detail))
					{
						fn.print("failed because available = true");
					}
				}
			}
			else
			{
				if (fn.isTracing(classOf.Detail))
				{
					if (available != null)
					{
						fn.print("failed because available is a "
							+ available.getClass().getName());
					}
					else
					{
						fn.print("failed because available is not a known "
							+ "property");
					}
				}
			}
		}
		else
		{
			if (fn.isTracing(classOf.Detail))
			{
				fn.print("failed because this is a "
					+ target.getClass().getName());
			}
		}

		fn.exitFunction(bOkToRemove); return bOkToRemove;
	}

	/**
	 * Starts from true and requires every target to be a PBasedTable.Row whose INODESTS.O4ONLINE
	 * value is not "Y" in any case. For example, rows reading "N" and then "y" give false at the
	 * second row. An empty or null array gives false.
	 */
	private boolean isEnabledForTable(Hashtable localContext,
		Object[] targets, Object[] parms, int index)
	{
		Function fn = unit.entry(entryOf.Public,
			"isEnabledForTable");

		boolean bOkToRemove = true;
		boolean bTracing = fn.isTracing(classOf.Detail);

		if (targets == null || targets.length < 1)
		{
			if (fn.isTracing(classOf.Detail))
				fn.print("No targets specified");
			bOkToRemove = false;
		}

		for (int i = 0; (targets != null) && i < targets.length;
			i++)
		{
			// Once one row fails, the loop still runs to the end but examines no further targets.
			if (bOkToRemove == true)
			{
				Object target = targets[i];
				if (target instanceof PBasedTable.Row)
				{
					PBasedTable.Row row = (PBasedTable.Row) target;
					// At detail trace level, every property of the row is dumped before the
					// availability test.
					if (bTracing)
					{
						String propertyName;
						String propertyValue;
						Enumeration propertyNames = row.propertyNames();
						while (propertyNames.hasMoreElements())
						{
							propertyName = (propertyNames.nextElement()).toString();
							propertyValue = row.getProperty(propertyName, "", true).toString();
							fn.print("... " + propertyName + " ==> " +
								propertyValue);
						}
					}

					// A missing value becomes "", which is not "Y", so such a row still counts as
					// removable.
					String availability = (row.getProperty("INODESTS.O4ONLINE",
						"", true)).toString();
					if (bTracing)
						fn.print("availability = " + availability);
					if (availability.equalsIgnoreCase("Y"))
						bOkToRemove = false;
				}
				else
				{
					bOkToRemove = false;
					if (bTracing)
						fn.print("Wrong type:  " +
						targets[i].getClass().getName());
				}
			}
		}

		fn.exitFunction(bOkToRemove); return bOkToRemove;
	}

	/**
	 * Wraps the single target in a one-element array and delegates with index 0.
	 */
	public void execute(Hashtable localContext,
		Object target, Object[] parms)
	{
		Object[] targets = new Object[1];
		targets[0] = target;
		execute(localContext, targets, parms, 0);
	}

	/**
	 * Returns at once; the deletion runs on a new thread named "DELETE_MS" that calls run on this
	 * instance.
	 */
	public void execute(Hashtable localContext,
		Object[] targets, Object[] parms, int index)
	{
		Function fn = unit.entry(entryOf.Public,
			"execute");

		// These fields must be assigned before start(), since Thread.start makes the writes
		// visible to the new thread.
		executeContext = localContext;
		executeTargets = targets;
		executeParms = parms;

		Thread deleteThread = new Thread(this, "DELETE_MS");
		deleteThread.start();

		fn.exit();
	}

	/**
	 * Runs on the DELETE_MS thread. Both UI updates are queued with invokeLater, so the busy
	 * marking may happen after the deletion work has begun. The free step is queued later and
	 * therefore runs after it on the event thread.
	 */
	public void run()
	{
		Function fn = unit.entry(entryOf.Public, "run");

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				setForegroundBusy(executeContext);
			}
		});


		// The index is always 0 here, whatever was passed to execute.
		executeInBackground(executeContext, executeTargets, executeParms, 0);

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				setForegroundFree(executeContext);
			}
		});

		fn.exit();
	}

	/**
	 * Uses the same parameter dispatch as isEnabled but does not repeat the target or view checks,
	 * so it relies on isEnabled having approved this selection.
	 */
	public void executeInBackground(Hashtable localContext,
		Object[] targets, Object[] parms, int index)
	{
		Function fn = unit.entry(entryOf.Public,
			"executeInBackground");

		if (parms == null || parms != null && parms.length < 1)
		{
			fn.exit();
			return;
		}

		Object parm1 = parms[0];
		String parameter = parm1.toString();

		if (parameter.equals("DELETEMGSYS"))
			executeNavigator(localContext, targets, parms, index);

		if (parameter.equals("DELETEMGSYS2"))
			executeTable(localContext, targets, parms, index);

		fn.exit();
	}

	/**
	 * Uses only targets[0]. Its "NODE" property, when it is a String, becomes the node name, and
	 * only then is the current user ID read. Failures of the lookup are traced and swallowed.
	 * deleteIt is called with a null cache, so the navigator is updated at once.
	 */
	public void executeNavigator(Hashtable localContext,
		Object[] targets, Object[] parms, int index)
	{
		Function fn = unit.entry(entryOf.Public,
			"executeNavigator");

		String nodeName = "";
		String thruNode = "";
		String user = "";

		// targets must be non-null and non-empty, otherwise this throws.
		Object target = targets[0];

		if (target instanceof PBasedModel)
		{
			PBasedModel pb = (PBasedModel) target;
			Object nodeProperty = pb.getProperty("NODE");
			if (nodeProperty instanceof String)
			{
				nodeName = (String) nodeProperty;
				user = UserManager.getCurrentUser().getUserId();
				if (fn.isTracing(classOf.Detail))
				{
					fn.print("nodeName = '" + nodeName + "'");
					fn.print("user = '" + user + "'");
				}
			}
		}

		if (nodeName != null && nodeName.length() > 0)
		{
			String userInput = nodeName;
			// The selected name is replaced by the first entry of its managed-system list when one
			// is found; otherwise it is kept.
			nodeName = convertNodeList(userInput);

			try
			{
				PropertySet props = new PropertySet();
				props.putProperty("KIDNODE", nodeName);
				PBasedRequest request = RequestFactory.makeRequest("REPORT",
					0, "REPORT", "FindThruNode");
				request.addConstraints(props);
				request.execute();
				Object response = request.getResult();
				if (response instanceof PBasedTable)
				{
					PBasedTable table = (PBasedTable) response;
					if (table.getRowCount() > 0)
					{
						// Only cell (0,0) of the FindThruNode result is used; any further rows or
						// columns are ignored.
						Object cell = table.getCell(0, 0);
						if (cell != null)
							thruNode = cell.toString();
					}
				}
				else
				{
					if (fn.isTracing(classOf.Detail) == true)
					{
						if (response == null)
						{
							fn.print("table was null");
						}
						else
						{
							fn.print("table was a " +
								response.getClass().getName());
						}
					}
				}
			}
			catch (Exception e)
			{
				if (fn.isTracing(classOf.Error))
				{
					fn.print(e, true);
				}
			}

			// No through node means nothing is deleted and no message is shown.
			if (thruNode != null && thruNode.length() > 0)
				deleteIt(user, nodeName, thruNode,
					localContext.get("-4301"), null);
		}

		fn.exit();
	}

	/**
	 * Processes each PBasedTable.Row target in turn; non-row targets are skipped without a trace.
	 * Topology changes from all deletions are cached, applied after a single refreshModels, and
	 * only the last one asks for a rebuild.
	 */
	public void executeTable(Hashtable localContext,
		Object[] targets, Object[] parms, int index)
	{
		Function fn = unit.entry(entryOf.Public,
			"executeTable");

		String nodeName;
		String user;
		Adapter parent = null;
		String thruNode;

		Vector cachedTopoUpdates = new Vector();

		// The adapter under "-4301" is used here for the final refresh and is also passed to
		// deleteIt as the container that enables topology updates.
		Object p = localContext.get("-4301");
		if (p != null && p instanceof Adapter)
			parent = (Adapter) p;

		user = UserManager.getCurrentUser().getUserId();
		if (fn.isTracing(classOf.Detail))
			fn.print("user = '" + user + "'");

		for (int i = 0; i < targets.length; i++)
		{
			nodeName = "";
			thruNode = "";

			Object target = targets[i];
			if (target instanceof PBasedTable.Row)
			{
				PBasedTable.Row row = (PBasedTable.Row) target;
				Object nameProperty = row.getProperty("INODESTS.NODE",
					"", true);
				// A missing INODESTS.NODE gives "", which is still sent through convertNodeList
				// and FindThruNode.
				nodeName = nameProperty.toString();
				nodeName = convertNodeList(nodeName);

				try
				{
					PropertySet props = new PropertySet();
					props.putProperty("KIDNODE", nodeName);

					PBasedRequest request = RequestFactory.makeRequest("REPORT",
						0, "REPORT", "FindThruNode");
					request.addConstraints(props);
					// If FindThruNode fails for a row, that row is skipped and the remaining rows
					// are still processed.
					try
					{
						request.execute();
					}
					catch (Exception requestError)
					{
						if (fn.isTracing(classOf.Error))
						{
							fn.print("FindThruNode failed");
							fn.print(requestError, true);
						}
						continue;
					}
					Object response = request.getResult();
					if (response instanceof PBasedTable)
					{
						PBasedTable table = (PBasedTable) response;
						if (table.getRowCount() > 0)
						{
							Object cell = table.getCell(0, 0);
							if (cell != null)
							{
								thruNode = cell.toString();
								if (fn.isTracing(classOf.Detail))
									fn.print("thruNode = " + thruNode);
							}
						}
					}
					else
					{
						if (fn.isTracing(classOf.Detail))
						{
							if (response == null)
							{
								fn.print("table was null");
							}
							else
							{
								fn.print("table was a "
									+ response.getClass().getName());
							}
						}
					}
				}
				catch (Exception e)
				{
					// Unlike the request failure above, this is printed at every trace level. The
					// row then falls through, and thruNode may still be empty.
					fn.print(e, true);
				}

				// A row without a through node is left undeleted, and the loop moves on.
				if (thruNode != null && thruNode.length() > 0)
				{
					deleteIt(user, nodeName, thruNode,
						localContext.get("-4301"),
						cachedTopoUpdates);
				}
			}
		}

		// The models are refreshed once, after all rows, and before the cached topology changes
		// are replayed.
		if (parent != null)
		{
			Workspace workspace = parent.getWorkspace();
			if (workspace != null)
			{
				workspace.refreshModels(0);
			}
		}

		// Replays the updates in deletion order, so children come before their parents. Only the
		// last one passes rebuild=true; for example, three cached updates pass false, false, true.
		// An empty cache does nothing.
		for (int i=0; i<cachedTopoUpdates.size(); i++)
		{
			TopoUpdate topoUpdate = (TopoUpdate)
				cachedTopoUpdates.elementAt(i);
			boolean rebuild = false;
			if (i == cachedTopoUpdates.size() - 1)
				rebuild = true;
			topoUpdate.navContext.setModelObjectTopologyChange(
				topoUpdate.agentNode, topoUpdate.parentNode,
				topoUpdate.topoChangeEvent, rebuild);
		}

		fn.exit();
	}

	/**
	 * Lists the node's children with an INODESTS report constrained by AGENT, asks for
	 * confirmation if any exist, and deletes each child recursively before the node itself. It
	 * returns false only when the user declines or a child's deletion returned false. It returns
	 * true even when the delete request fails, because that failure is reported in a dialog
	 * instead.
	 */
	private boolean deleteIt(String userId, String nodeName,
		String thruNode, Object container, Vector cachedTopoUpdates)
	{
		Function fn = unit.entry(entryOf.Public,
			"deleteIt(String,String,String,Object,Vector");

		if (fn.isTracing(classOf.Detail))
		{
			fn.print("cmwuid = " + userId);
			fn.print("nodeName = " + nodeName);
			fn.print("thruNode = " + thruNode);
		}

		Vector kidNames = new Vector();
		try
		{
			PropertySet properties = new PropertySet();
			properties.putProperty("AGENT", nodeName);

			PBasedRequest request = RequestFactory.makeRequest("REPORT", 0,
				"REPORT", "INODESTS");
			request.addConstraints(properties);
			// The pull size is set just below Integer.MAX_VALUE so that the whole child list comes
			// back in one result.
			request.setPullSize(Integer.MAX_VALUE - 1);
			request.execute();
			Object response = request.getResult();
			if (response instanceof PBasedTable)
			{
				PBasedTable table = (PBasedTable) response;
				int totrows = table.getRowCount();

				Integer xindex = null;
				Number columnIndex = null;
				Pair searchResult = null;
				for (int p = 0; p < totrows; p++)
				{
					// The "name" column is located on every row; the second element of the
					// returned Pair is its index.
					searchResult = table.locateColumn("name");
					if (searchResult != null)
					{
						columnIndex = (Number) searchResult.second;
					}
					if (searchResult != null && columnIndex != null)
					{
						Object cellValue = table.getCell(p, columnIndex.intValue());
						if (cellValue instanceof String)
						{
							String kidName = (String) cellValue;
							if (fn.isTracing(classOf.Detail))
							{
								fn.print("kidName = '" + kidName + "'");
							}
							// The node's own row is excluded; otherwise the recursive call would
							// list and visit the same node again.
							if (kidName.equals(nodeName))
							{
								if (fn.isTracing(classOf.Detail))
								{
									fn.print("this item will not be added");
								}
							}
							else
							{
								kidNames.addElement(cellValue);
							}
						}
						if (fn.isTracing(classOf.Detail))
						{
							fn.print("Sub node "
								+ table.getCell(p, columnIndex.intValue())
								+ " added to remove offline entry list");
						}
					}
					else
					{
						fn.print("Unable to find sub nodes for "
							+ thruNode);
					}
				}
			}
		}
		catch (Exception lookupError)
		{
			if (fn.isTracing(classOf.Detail))
				fn.print(lookupError, true);
		}

		// A confirmation is shown only when children were found; a node without children is
		// deleted without asking.
		if (kidNames.size() > 0)
		{
			// Issue a confirmation check
			JLabel text1 = new JLabel(continueRemoving + nodeName +
				continueWillRemove);
			String kidNameString = "";
			for (int i = 0; i < kidNames.size(); i++)
			{
				if (i > 0) kidNameString += "\n";
				kidNameString += kidNames.elementAt(i).toString();
			}
			if (fn.isTracing(classOf.Detail))
				fn.print("kidNames = '" + kidNameString + "'");
			JTextArea text2 = new JTextArea(kidNameString);
			JScrollPane scroller = new JScrollPane(text2);
			scroller.setPreferredSize(new Dimension(200, 120));
			text2.setBackground(Color.lightGray);
			JPanel aPanel = new JPanel();
			aPanel.add(text1);
			aPanel.add(scroller);
			// Reset first, so that if invokeAndWait fails before the dialog answers, the method
			// stops without deleting anything.
			okToContinue = false;

			// I have to run the message dialog on the swing thread
			Runnable doIt = new Runnable()
			{
				public void run()
				{
					int rc = JOptionPane.showConfirmDialog((Component) null,
						aPanel, continueTitle,
						JOptionPane.YES_NO_OPTION);
					if (rc == JOptionPane.YES_OPTION)
					{
						okToContinue = true;
					}
					else
					{
						okToContinue = false;
					}
				}
			};

			try
			{
				// Blocks the DELETE_MS thread until the user answers. invokeAndWait throws an
				// Error if called from the event thread, so deleteIt must stay on the background
				// thread.
				SwingUtilities.invokeAndWait(doIt);
			}
			catch (Exception e)
			{
				if (fn.isTracing(classOf.Error))
				{
					fn.print(e, true);
				}
			}

			if (okToContinue)
			{
				// Each child may show its own confirmation for its children. The first false ends
				// the loop, and the parent is then not deleted. The recursion overwrites
				// okToContinue, so the return value is assigned back to it.
				for (int i = 0; i < kidNames.size() && okToContinue; i++)
				{
					Object kidName = kidNames.elementAt(i);
					if (kidName != null)
					{
						okToContinue = deleteIt(userId,
							kidName.toString(), thruNode, container,
							cachedTopoUpdates);
					}
				}
			}

			// When the user declines, or a descendant is declined, this node is not deleted and
			// false travels up to the caller.
			if (!okToContinue)
			{
				fn.exitFunction(false);
				return false;
			}
		}

		SGraphContext navContext = null;
		PBasedGraph graph = null;
		PBasedModel parentNode = null;
		TopologyChangeEvent topoEvent = null;
		PBasedModel currentNode = null;
		PropertySet seekProps = null;
		Enumeration foundNodes = null;
		boolean deleted = false;

		try
		{
			boolean tracingDetail = fn.isTracing(classOf.Detail);
			if (tracingDetail)
			{
				fn.print("\n**********");
				fn.print("LSTUSRPRF = '" + userId + "'");
				fn.print("NODE      = '" + nodeName + "'");
				fn.print("THRUNODE  = '" + thruNode + "'");
				fn.print("**********\n");
			}

			// The constraints sent with DeleteManagedSystem: O4ONLINE "D", the user profile, the
			// node name and the through node.
			PropertySet props = new PropertySet();
			props.putProperty("O4ONLINE", "D");
			props.putProperty("LSTUSRPRF", userId);
			props.putProperty("NODENM", nodeName);
			props.putProperty("THRUNODE", thruNode);

			PBasedRequest request = RequestFactory.makeRequest(
				"REPORT", 0, "REPORT", "DeleteManagedSystem");
			request.addConstraints(props);
			request.execute();
			// Reached only when execute did not throw. The finally block uses this flag to decide
			// whether to touch the navigator tree.
			deleted = true;
		}
		catch (Exception e)
		{
			// Error codes -101 to -109 select error1 to error9; for example, -103 shows error3.
			// Any other code, or a non-RequestException, falls back to e.toString().
			String userMessage = null;

			if (e instanceof RequestException)
			{
				int errorCode = ((RequestException) e).getErrorCode();
				if (fn.isTracing(classOf.Detail))
					fn.print("errorCode = " + Integer.toString( errorCode));

				switch (errorCode)
				{
				case -101:
					userMessage = error1;
					break;
				case -102:
					userMessage = error2;
					break;
				case -103:
					userMessage = error3;
					break;
				case -104:
					userMessage = error4;
					break;
				case -105:
					userMessage = error5;
					break;
				case -106:
					userMessage = error6;
					break;
				case -107:
					userMessage = error7;
					break;
				case -108:
					userMessage = error8;
					break;
				case -109:
					userMessage = error9;
					break;
				}
			}

			if (userMessage == null) userMessage = e.toString();

			// The modal message dialog blocks this thread until it is dismissed. Afterwards the
			// method still returns true, so the caller goes on with other nodes.
			JOptionPane.showMessageDialog((Component) null,
				userMessage, deleteFailedTitle, JOptionPane.ERROR_MESSAGE);
			fn.print(e.toString());
		}
		finally
		{
			// Runs after both success and failure but acts only when the delete succeeded and the
			// container is an Adapter. A null container fails the instanceof test.
			if (deleted && container != null && container instanceof Adapter)
			{
				Adapter adapter = (Adapter) container;
				Workspace workspace = adapter.getWorkspace();
				navContext = (SGraphContext) workspace.getNavigator().getCurrentContext();
				graph = (PBasedGraph) navContext.getModel();

				seekProps = new PropertySet(1);
				seekProps.putProperty("NODE", nodeName);
				// Only the first matching node is pruned, even if findNode returns several.
				foundNodes = graph.findNode(seekProps, 2);

				if (foundNodes != null && foundNodes.hasMoreElements())
				{
					currentNode = (PBasedModel) foundNodes.nextElement();
					// Assumes the navigator's graph model also implements PBasedTree.
					parentNode = (PBasedModel) ((PBasedTree)
						graph).getParentNode(currentNode);

					topoEvent = new TopologyChangeEvent();
					topoEvent.nodeId = (String) currentNode.getProperty("-1020");
					topoEvent.nodeType = (String) currentNode.getProperty("-1021");
					// A root node has no parent, so the parent fields of the event stay unset.
					if (parentNode != null)
					{
						topoEvent.parentId = (String) parentNode.getProperty("-1020");
						topoEvent.parentType = (String) parentNode.getProperty("-1021");
					}
					topoEvent.action = 2;

					// A null cache (navigator path) applies the change immediately and then marks
					// the UI busy again. A non-null cache (table path) defers the change to
					// executeTable's replay loop.
					if (cachedTopoUpdates == null)
					{
						if (fn.isTracing(classOf.Detail))
						{
							fn.print("pruning navigator branch");
						}
						navContext.setModelObjectTopologyChange(
							currentNode, parentNode, topoEvent);
						setForegroundBusy(executeContext);
					}
					else
					{
						cachedTopoUpdates.addElement(new TopoUpdate(navContext,
							currentNode, parentNode, topoEvent));
					}
				}
			}
		}

		fn.exitFunction(true);
		return true;
	}

	/**
	 * Clears pleaseWaitDialog, then works on the component of the Adapter stored under "-4301". If
	 * there is no Adapter or no component, nothing is marked busy.
	 */
	private void setForegroundBusy(Hashtable localContext)
	{
		Function fn = unit.entry(entryOf.Public,
			"setForegroundBusy");

		pleaseWaitDialog = null;

		Component lookupComponent = null;
		Object navigator = localContext.get("-4301");

		if (navigator instanceof Adapter)
		{
			Adapter adapter = (Adapter) navigator;
			lookupComponent = (Component) adapter.getComponent();
		}

		if (lookupComponent != null)
		{
			Frame lookupFrame = null;

			if (lookupFrame instanceof Frame)
			{
				pleaseWaitDialog = new PleaseWaitDialog(lookupFrame);
				pleaseWaitDialog.setVisible(true);
			}
			else
			{
				// setForegroundFree passes the same trailing flags with false as the second
				// argument to undo this.
				UIFeedbackMgr.setForegroundBusy(lookupComponent,
					true, true, false);
			}
		}

		fn.exit();
		return;
	}

	/**
	 * Mirrors setForegroundBusy: it hides pleaseWaitDialog when one was created, and otherwise
	 * clears the busy flag on the same adapter component. It must follow a setForegroundBusy call
	 * on this instance for the dialog field to be meaningful.
	 */
	private void setForegroundFree(Hashtable localContext)
	{
		Function fn = unit.entry(entryOf.Public,
			"setForegroundFree");

		Component lookupComponent = null;
		Object navigator = localContext.get("-4301");

		if (navigator instanceof Adapter)
		{
			Adapter adapter = (Adapter) navigator;
			lookupComponent = (Component) adapter.getComponent();
		}

		if (lookupComponent != null)
		{
			if (pleaseWaitDialog != null)
			{
				pleaseWaitDialog.setVisible(false);
			}
			else
			{
				UIFeedbackMgr.setForegroundBusy(lookupComponent, false,
					true, false);
			}
		}

		fn.exit();
		return;
	}

	/**
	 * Written by the confirmation runnable on the event thread and read by deleteIt after
	 * invokeAndWait returns. The recursion in deleteIt also reassigns it.
	 */
	public boolean okToContinue = false;

	/**
	 * Asks ManagedSystemListHelper for the list registered under the name. Only the first array
	 * entry is used: when it is a PropertySet with a String "-1020" value, that value is returned.
	 * An empty array, any type mismatch, or an exception returns the input unchanged.
	 */
	private String convertNodeList(String initialName)
	{
		Function fn = unit.entry(entryOf.Public, "convertNodeList");
		String finalName = initialName;

		if (fn.isTracing(classOf.Detail))
			fn.print("nodeName = '" + finalName + "'");

		try
		{
			PBased result = ManagedSystemListHelper.
				GetManagedSystemList(finalName);
			if (result instanceof PBasedModel)
			{
				PBasedModel model = (PBasedModel) result;
				Object listParm =
					model.getProperty("-1043");
				if (listParm instanceof Array)
				{
					Array array = (Array) listParm;
					// The warning also appears for an empty array, even though no entry is used in
					// that case.
					if (array.size() != 1 &&
						fn.isTracing(classOf.Detail))
					{
						fn.print("There are " + Integer.toString(array.size()) +
							" entries in the managed system list.");
						fn.print("Only the first one will be used.");
					}
					Object listElement = null;
					if (array.size() > 0)
						listElement = array.at(0);
					if (listElement instanceof PropertySet)
					{
						PropertySet set = (PropertySet) listElement;
						Object setElement = set.getProperty("-1020");
						if (setElement instanceof String)
						{
							finalName = (String) setElement;
							if (fn.isTracing(classOf.Detail))
							{
								fn.print("found node list entry:  '" +
									finalName + "'");
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			if (fn.isTracing(classOf.Error))
			{
				fn.print(e, true);
			}
		}

		fn.exitFunction(finalName);
		return finalName;
	}
}
