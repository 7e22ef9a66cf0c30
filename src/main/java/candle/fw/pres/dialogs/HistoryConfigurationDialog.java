/*
 * Modal dialog that loads a serialized history configuration panel, fills it from a
 * PBasedPanelDataPool, sizes and centers itself on screen, and hands edits back through
 * updateModelFromClient. The constructor does all setup in order: bind to the app context, load
 * the panel, lay it out, load data under a busy cursor, then pack, clamp and place the window.
 * editHelp and editClose react to edit events, cleanup tears the panel down, and the static
 * addTool registers a workspace action for the dialog.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.PBased;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.WorkspaceActions;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.fw.util.CNPAppContext;
import candle.kjr.help.HelpManager;
import candle.kjr.panel.CPanel;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class HistoryConfigurationDialog extends DialogAdapter implements KfwIds
{
	private static final String IBMCopyright = FW_Globals.IBMCopyright;

	/**
	 * Fallback top inset used when the parent frame reports a top inset of 0.
	 */
	private static int DEFAULT_TOP_FRAME_INSETS = 30;

	static Unit unit = null;

	static
	{
		unit = new Unit("HistoryConfigurationDialog", "candle.fw.pres.dialogs", "1.8");
	}

	private static final Bundle bundle = KfwBundle.getBundle();
	private JPanel basePane = null;
	private CPanel panel = null;
	private PBased result = null;
	private PBasedPanelDataPool pool = null;
	private Container frame;
    private boolean okPressed;

	/**
	 * A null context is only traced; the dialog is still built, just not bound.
	 */
	public HistoryConfigurationDialog(Container parentFrame, JComponent invoker, CNPAppContext context, PBasedPanelDataPool initData)
	{
		super(parentFrame, true, 136, true);
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "HistoryConfigurationDialog(Container,String,PBasedTable)");
		if (context == null)
		{
			if (f.isTracing(classOf.Error))
			{
				f.print("Error: Input CNPAppCOntext is null");
			}
		}
		else
		{
			context.bindObject(this);
		}

		// The panel's class handler, when present, is cast to HistoryConfigurationPanelHandler and
		// given this dialog.
		panel = bundle.getPanel("panels/histcnfgpanel.ser", false);
		if (panel.getClassHandler() != null)
		{
			((HistoryConfigurationPanelHandler)panel.getClassHandler()).setDialog(this);
		}
		pool = initData;
        okPressed = false;

		Dimension screen = dialog.getToolkit().getScreenSize();

			// Placed off screen while the content is built; the centered location is set at the
			// end of the constructor.
			dialog.setLocation(-1000, -1000);
		setTitle(bundle.getString("KFWhc002"));
		setResizable(true);

		layoutClientPane();

			dialog.setModal(true);
		// The parent shows busy while the pool is pushed into the panel and afterDataLoaded runs,
		// and is cleared before the window is sized.
		UIFeedbackMgr.setForegroundBusy(parentFrame, true, true, false);
		boolean display = updateClientFromModel();
		panel.afterDataLoaded();
		UIFeedbackMgr.setForegroundBusy(parentFrame, false, true, false);
		// updateClientFromModel returns true in both of its branches, so this end() call is not
		// reached from it.
		if (!display)
		{
			end();
		}

		// Set the size of the dialog to its preferred size (but no bigger than the screen dimensions).
		getWindow().pack();
		Dimension size = getWindow().getSize();
			
			// Only height is clamped. Example: screen 768 high, packed 900 high, parent top inset
			// 0, so top is 30 and the height becomes 768 - 60 = 708; with a 22-pixel inset it
			// becomes 768 - 44 = 724.
			if (size.height > screen.height)
		{
			size.height = screen.height;
				Insets insets = parentFrame.getInsets();
						int top = DEFAULT_TOP_FRAME_INSETS;
			if (insets.top != 0)
			{
				top = insets.top;
			}
			getWindow().setSize(new Dimension(size.width, size.height - (2 * top)));
		}

		// Center the dialog on the screen.
				Dimension dialogSize = getWindow().getSize();
		// Center point from the final size. Example: screen 1024x768 and dialog 400x708 give x =
		// 312 and y = 30.
		int x = (int)(screen.getWidth() - dialogSize.getWidth()) / 2;
		int y = (int)(screen.getHeight() - dialogSize.getHeight()) / 2;
		setSuitableLocation(new Point(x, y), null);

		f.exit();
	}

	private void layoutClientPane()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "layoutClientPane");
		if (panel != null)
		{
			getClientPane().add(panel, BorderLayout.CENTER);
		}
		f.exit();
	}

	public void editHelp(EditEvent e)
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "editHelp(EditEvent)");
		HistoryConfigurationPanelHandler handler = (HistoryConfigurationPanelHandler)panel.getClassHandler();
		HelpManager.loadTopic("kfw.dialog.historyconfiguration", null);
		f.exit();
	}
	public void editClose(EditEvent e)
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "editCancel(EditEvent)");
		
			end();
		f.exit();
	}

	/**
	 * The pool must hold at least 5 properties for the panel to get data; otherwise the status
	 * line shows an error and, when error tracing is on, each key present is traced.
	 */
	public boolean updateClientFromModel()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "updateClientFromModel");
		if (pool.propertyCount() >= 5)
		{
			panel.setData(pool);
		}
		else
		{
			setStatus("Error: initialization failed");
			if (f.isTracing(classOf.Error))
			{
				f.print("Error: pool contains " + pool.propertyCount() + " out of 5 properties:");
				Enumeration e = pool.propertyNames();
				while (e.hasMoreElements())
				{
					Object key = e.nextElement();
					f.print("key is " + key.toString());
				}
			}
			return f.exitFunction(true);
		}
		return f.exitFunction(true);
	}

	/**
	 * Pulls the values back out of the panel through getData; the pool given to the constructor is
	 * the one the panel was filled from.
	 */
	public void updateModelFromClient()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "updateModelFromClient");

		panel.getData();
		f.exit();
	}

	/**
	 * Cleans up the panel before dropping it, then hides and closes the window and clears the pool
	 * and result references.
	 */
	public void cleanup()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "cleanup()");
		super.cleanup();
		if (panel != null)
		{
			panel.cleanup();
			panel = null;
		}
		if (basePane != null)
		{
			basePane.removeAll();
			basePane = null;
		}
		setVisible(false);
		close();
		pool = null;
		result = null;
		frame = null;
		f.exit();
	}

	/**
	 * Static and independent of any dialog instance: builds one enabled action with ID 230 and
	 * resource group "KFWhc020", sets three Boolean flags plus a mnemonic and a string from the
	 * shared bundle, and adds it to WorkspaceActions.
	 */
	public static void addTool()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "addTool()");
		ActionAdapter action;

		action = new ActionAdapter(null, 230, new ResourceGroup("KFWhc020"));

		action.setEnabled(true);
		action.putValue("-19007", new Boolean(true));
		action.putValue("-19006", new Boolean(true));
		action.putValue("-19008", new Boolean(true));
		action.putValue("-11030", new Integer(bundle.getMnemonic("KFWs0005")));
		action.putValue("-11040", bundle.getString("KFWx0012"));

		WorkspaceActions.addAction(action);
		f.exit();
	}
}
