/*
 * Drives a two-list selection panel. Names from the pool's AVAILABLE_LIST entry are split between
 * an available list and an act-on list, the user moves them across with the add and remove buttons
 * or by double-clicking, and getData writes the act-on list back to the pool. afterPanelBuilt must
 * run first, because it looks up the components by name and creates the two DefaultListModel
 * instances that setData, getData and the move helpers all fill and read. Selection changes on
 * either list toggle the matching button through valueChanged, and cleanup empties and drops the
 * models and detaches this handler as a listener.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.kjr.panel.CPanel;
import candle.kjr.panel.CPanelBaseHandler;
import candle.kjr.panel.CPanelDialog;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class HistoryConfigurationCMSPanelHandler extends CPanelBaseHandler implements KfwIds, ActionListener, ListSelectionListener
{
	private static final String IBMCopyright = FW_Globals.IBMCopyright;

	private static Unit unit = null;

	static
	{
		unit = new Unit("HistoryConfigurationCMSPanelHandler", "candle.fw.pres.dialogs", "1.3");
	}

	/**
	 * Pool keys: AVAILABLE maps to a String[] of every name, and AVAIL_MS_LIST maps to an Array
	 * initial value and a String[] current value holding the act-on names.
	 */
	public static final String
		AVAILABLE	= "AVAILABLE_LIST",
		AVAIL_MS_LIST	= "ACT_ON_LIST",
		ACT_ON	= "ACT_ON",
		ACTION	= "ACTION",
		START   	= "START",
		STOP   = "STOP";


	private CPanel cPanel = null;
	private Bundle bundle;

	
	// View components
	private JPanel basePane;
	private JList availableList, actOnList;
	private JScrollPane availableScrollPane, actOnScrollPane;
	private JPanel actionPane;
	private JButton addButton, removeButton;

	// Model components
	private DefaultListModel availableModel, actOnModel;

	/**
	 * Set by setData and reused by getData, so getData needs a prior setData with a
	 * PBasedPanelDataPool.
	 */
	private PBasedPanelDataPool thePool;

	public HistoryConfigurationCMSPanelHandler()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "HistoryConfigurationCMSPanelHandler");
		bundle = KfwBundle.getBundle();
		f.exit();
	}

	public void beforePanelBuilt(CPanelDialog cpDialog)
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "beforePanelBuilt(CPanelDialog)");
		super.beforePanelBuilt(cpDialog);
		f.exit();
	}

	/**
	 * Binds the named components of the built panel and gives each list its own model; the same
	 * 240x100 size on both scroll panes keeps the two lists equal in size.
	 */
	public void afterPanelBuilt()
	{
		Object ent = null;
		Dimension d;

		Function f = unit.entry(entryOf.Public, "afterPanelBuilt");
		super.afterPanelBuilt();
		cPanel = tPanel();

		d = new Dimension(240, 100);

		basePane = (JPanel)cPanel.getComponent("BASE_PANE");

		availableList = (JList)cPanel.getComponent("AVAILABLE_LIST");
		actOnList = (JList)cPanel.getComponent("ACT_ON_LIST");
		availableScrollPane = (JScrollPane)cPanel.getComponent("AVAILABLE_LIST_SCROLL_PANE");
		actionPane = (JPanel)cPanel.getComponent("ACT_ON_PANE");
		actOnScrollPane = (JScrollPane)cPanel.getComponent("ACT_ON_LIST_SCROLL_PANE");
		addButton = (JButton)cPanel.getComponent("ADD_BUTTON");
		removeButton = (JButton)cPanel.getComponent("REMOVE_BUTTON");

		availableScrollPane.setMinimumSize(d);
		availableScrollPane.setPreferredSize(d);
		actOnScrollPane.setMinimumSize(d);
		actOnScrollPane.setPreferredSize(d);

		// The shared model.  
		availableModel = new DefaultListModel();
		actOnModel = new DefaultListModel();

		availableList.setModel(availableModel);
		actOnList.setModel(actOnModel);

		availableList.addListSelectionListener(this);
		actOnList.addListSelectionListener(this);

		// On a double-click the clicked row is added to the current selection, then every selected
		// row is moved; locationToIndex gives -1 on an empty list, so nothing moves then.
		availableList.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() == 2)
				{
					int itemIndex = availableList.locationToIndex(e.getPoint());
					if (itemIndex > -1)
					{
						availableList.addSelectionInterval(itemIndex, itemIndex);
						moveToActOn();
					}
				}
			}
		});

		actOnList.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() == 2)
				{
					int itemIndex = actOnList.locationToIndex(e.getPoint());
					if (itemIndex > -1)
					{
						actOnList.addSelectionInterval(itemIndex, itemIndex);
						removeFromActOn();
					}
				}
			}
		});

		addButton.addActionListener(this);
		removeButton.addActionListener(this);

		// Both buttons start disabled and only come on through valueChanged once a row is
		// selected.
		addButton.setEnabled(false);
		removeButton.setEnabled(false);

		f.exit();
	}

	/**
	 * Ignores any model that is not a PBasedPanelDataPool; cPanel and the list models must already
	 * exist from afterPanelBuilt.
	 */
	public void setData(Object model)
	{
		Object ent = null;
		String action;

		Function f = unit.entry(entryOf.Public, "setData(Object)");

		if (model instanceof PBasedPanelDataPool)
		{
			thePool = (PBasedPanelDataPool)model;

			super.setData(model);

			// When ACTION equals "-16815", the act-on pane's titled border gets the "KFWhc0143"
			// text instead of its built title.
			action = (String)thePool.getInitialValue(ACTION);
			if (action.equals("-16815"))
			{
				TitledBorder tb2 = (TitledBorder)((JPanel)cPanel.getComponent("ACT_ON_PANE")).getBorder();
				tb2.setTitle(bundle.getString("KFWhc0143"));
			}

			// Based on keys appAvailList and processActOnList populate appropriate lists.

			String[] appAvailList = (String[])thePool.getInitialValue(AVAILABLE);
			Array processActOnList = (Array)thePool.getInitialValue(AVAIL_MS_LIST);
			// Each name in the act-on Array goes only to the act-on list; any other name goes to
			// the available list only when ACTION is "-16814". Example: names {A,B,C}, act-on {B},
			// action "-16814" gives act-on [B] and available [A,C]; with any other action,
			// available stays empty.
			for (int i = 0; i < appAvailList.length; i++)
			{
				// A null act-on Array sends every name straight to the ACTION check.
				if (processActOnList == null)
				{
				}
				else if (processActOnList.contains(appAvailList[i]))
				{
					actOnModel.addElement(appAvailList[i]);
					continue;
				}
				if (action.equals("-16814"))
				{
					availableModel.addElement(appAvailList[i]);
				}
			}
			f.exit();
		}
	}

	public void getData()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "getData");

		super.getData();

		// Sync current lists with pool.

		String[] x = new String[actOnModel.size()];
		// Copies the act-on list in display order into a String[] of the same size; an empty list
		// stores a zero-length array.
		for (int i = 0; i < actOnModel.size(); i++)
		{
			x[i] = (String)actOnModel.elementAt(i);
		}
		thePool.setCurrentValue(AVAIL_MS_LIST, x);
		x = (String[])thePool.getCurrentValue(AVAIL_MS_LIST);

		f.exit();
	}


	// Helper method to enable/disable list buttons.

	private void setListButtons(ListSelectionEvent e)
	{
		Object ent = null;
		boolean col1Selected, col2Selected;

		Function f = unit.entry(entryOf.Public, "setListButtons()");

		// The event is not read: both lists' selections are checked on every change, so each
		// button tracks its own list.
		col1Selected = !availableList.isSelectionEmpty();
		col2Selected = !actOnList.isSelectionEmpty();
		addButton.setEnabled(col1Selected);
		removeButton.setEnabled(col2Selected);

		f.exit();
	}

	// Move the selected items in the available list to the act on list.

	private void moveToActOn()
	{
		Object ent = null;
		DefaultListModel model = availableModel;

		Function f = unit.entry(entryOf.Public, "moveToActOn()");

		// Selected indices come back in ascending order; items are appended to the act-on list in
		// that order before any is removed.
		int[] selectedIndex = availableList.getSelectedIndices();
		if (selectedIndex.length > 0)
		{
			for (int i = 0; i < selectedIndex.length; i++)
			{
				actOnModel.addElement(model.getElementAt(selectedIndex[i]));
			}
			// Removal runs from the highest index down so earlier removals don't shift later ones.
			// Example: [A,B,C,D] with {1,3} selected removes D then B, leaving [A,C]; ascending
			// order would remove B, shift D to index 2 and then fail on index 3.
			for (int i = selectedIndex.length - 1; i >= 0; i--)
			{
				model.removeElementAt(selectedIndex[i]);
			}
			availableList.repaint();
		}
		f.exit();
	}

	// Move the selected items from the act on list to the available list.

	private void removeFromActOn()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "removeFromActOn()");

		int[] selectedIndex = actOnList.getSelectedIndices();
		if (selectedIndex.length == 0)
		{
			return;
		}
		for (int i = 0; i < selectedIndex.length; i++)
		{
			String value = (String)actOnModel.getElementAt(selectedIndex[i]);
			availableModel.addElement(value);
		}
		// Same descending removal as moveToActOn, so the selected indices stay valid while rows
		// are taken out.
		for (int i = selectedIndex.length - 1; i >= 0; i--)
		{
			actOnModel.removeElementAt(selectedIndex[i]);
		}
		f.exit();
	}

	public void actionPerformed(ActionEvent e)
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "actionPerformed(ActionEvent)");

		// Only the two buttons are registered here; any other source leaves without changing the
		// lists.
		JButton button = (JButton)e.getSource();
		if (button == addButton)
		{
			moveToActOn();
		}
		else if (button == removeButton)
		{
			removeFromActOn();
		}
		else
		{
			f.exit();
			return;
		}
		// The button that fired is disabled until a later selection change turns it back on
		// through valueChanged.
		button.setEnabled(false);
		f.exit();
	}

	public void valueChanged(ListSelectionEvent e)
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "valueChanged(ListSelectionEvent)");
		setListButtons(e);
		f.exit();
	}

	/**
	 * Detaches this handler from the lists and buttons it registered with in afterPanelBuilt and
	 * drops both models, so the data methods can't be used afterward.
	 */
	public void cleanup()
	{
		Object ent = null;

		Function f = unit.entry(entryOf.Public, "cleanup()");
		super.cleanup();

		availableModel.removeAllElements();
		actOnModel.removeAllElements();

		availableModel = null;
		actOnModel = null;

		availableList.removeListSelectionListener(this);
		actOnList.removeListSelectionListener(this);
		addButton.removeActionListener(this);
		removeButton.removeActionListener(this);

		f.exit();
	}
}
