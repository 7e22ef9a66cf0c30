/*
 * Edits the overrides of one situation as groups of rows in three side-by-side tables: a locked
 * row header with a selection cell and a calendar cell, a conditions table and a substitutions
 * table. All three tables share one table model. In that model each group is a run of data rows
 * followed by a thin separator row, and a reference array built from the situation's own predicate
 * graph decides which cells are editable and which are drawn as changed. A stored override is
 * loaded through SituationOverrideHelper into the model as groups. On save, the model rebuilds
 * graphs from each group's rows, rejects groups that share a calendar and conditions, and
 * checkForUpdates writes the result back after any confirmation. The substitutions table's
 * vertical scroll bar drives the conditions table, and both grids share the conditions grid's
 * expression pane.
 */
package candle.fw.pres.adapters;

import candle.fw.FW_Utility;
import candle.fw.model.Attribute;
import candle.fw.model.CalendarHelper;
import candle.fw.model.ExpressionGraphNode;
import candle.fw.model.InvalidObjException;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTable;
import candle.fw.model.PropertySet;
import candle.fw.model.SituationOverrideHelper;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.ActionDispatcher;
import candle.fw.pres.AdapterInputEvent;
import candle.fw.pres.MenuDefinition;
import candle.fw.pres.ResImage;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.ThresholdMap;
import candle.fw.pres.WindowAdapter;
import candle.fw.pres.dialogs.CalendarSelectionDialog;
import candle.fw.resources.KfwBundle;
import candle.fw.util.ExpressionPredicate;
import candle.fw.util.SituationFormula;
import candle.kjr.resource.Bundle;
import candle.kjr.swing.ui.TivoliSplitPane;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;
import candle.kjr.util.FixMessageFormat;
import candle.kjr.util.Threshold;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The inner classes read the outer table, split pane and button fields directly, so those fields
 * must exist before any model, renderer or layout call; init creates all of them from the
 * constructor.
 */
public class ExpressionEditorDualTableAdapter extends TableAdapter implements ActionListener, AdjustmentListener
{

	public ExpressionEditorDualTableAdapter(final Hashtable context)
	{
		final Function fx = unit.entry(entryOf.Public, "ExpressionEditorDualTableAdapter(Hashtable)");

		init(context);

		fx.exit();
	}

	public Object getLayoutComponent()
	{
		return layout;
	}

	/*
	 * Reloads the stored override, adding an empty group when the
	 * stored override has none.
	 */
	public void updateComponentFromModel()
	{
		restoreOverrideObject(true);
	}

	/**
	 * Rebuilds the override from the rows before deciding anything, so duplicate flags are
	 * refreshed even when nothing has changed; saving happens only when the model is marked
	 * updated and the user's answer or the prompt flag allows it.
	 */
	public void checkForUpdates(JDialog framework, boolean prompt) throws InvalidObjException
	{
		final Function fx = unit.entry(entryOf.Public, "checkForUpdates(JDialog,boolean)");
		// The inherited-override messages are formatted with the override's "-17049a" value and
		// the current node.
		final Object[] arg1 =
		{ tableModel.getOverrideProperty("-17049a"), tableModel.getOverrideProperty("NODE")};

		boolean doIt = false;

		// A null result means two groups share a calendar and conditions; getOverrideObject has
		// already flagged them for the renderer.
		final PropertySet obj = tableModel.getOverrideObject();

		// Repainting here makes the duplicate flags and any groups dropped during the rebuild
		// visible before a dialog blocks.
		repaint();

		if (obj != null)
		{
			if (tableModel.isUpdated())
			{
				conTable.validate();
				subTable.validate();

				// An inherited override has no empty-but-confirmable case: empty only reports an
				// error, and anything else needs a yes before it is saved.
				if (tableModel.isInherited())
				{
					if (tableModel.isEmpty())
					{
						JOptionPane.showMessageDialog(framework, FixMessageFormat.format(msgBundle
								.getString("INHERITED_OVERRIDE_EMPTY"), arg1), bundle
								.getString("KFWEXP0008"), JOptionPane.ERROR_MESSAGE);
					}
					else
					{
						doIt = (JOptionPane.showConfirmDialog(framework, FixMessageFormat.format(msgBundle
								.getString("INHERITED_OVERRIDE_MODIFIED"), arg1), bundle
								.getString("KFWEXP0008"), JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION);
					}
				}
				else if (tableModel.isEmpty())
				{
					JOptionPane.showMessageDialog(framework, msgBundle.getString("OVERRIDE_EMPTY"), bundle
							.getString("KFWEXP0008"), JOptionPane.ERROR_MESSAGE);
				}
				else if (prompt)
				{
					doIt = (JOptionPane.showConfirmDialog(framework, msgBundle.getString("OVERRIDE_MODIFIED"), bundle
							.getString("KFWEXP0008"), JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION);
				}
				else
				{
					// With prompt false, a changed, non-empty, non-inherited override is saved
					// without asking.
					doIt = true;
				}

			}

			if (doIt)
			{
				saveOverrideObject(obj);
			}

			fx.exit();
		}
		else
		{
			// With no built override nothing is saved, and the caller gets an InvalidObjException
			// that carries the table model.
			JOptionPane.showMessageDialog(framework, msgBundle.getString("OVERRIDE_CONTAINS_DUPLICATES"), bundle
					.getString("KFWEXP0008"), JOptionPane.ERROR_MESSAGE);
			throw new InvalidObjException(0, bundle.getString("KFWEXP0012"), tableModel, "");
		}

	}

	/**
	 * Creates new add and remove buttons on each call and stores them in the fields used by
	 * actionPerformed, removeAll and selectionChanged. Remove starts disabled and is enabled only
	 * through selectionChanged, when a group is selected.
	 */
	public JPanel getButtonPane()
	{
		final JPanel ret = new JPanel(new FlowLayout(FlowLayout.LEFT));

		add = new JButton(bundle.getString("KFWEXP0002"));
		remove = new JButton(bundle.getString("KFWEXP0003"));

		ret.add(add);
		add.addActionListener(this);
		remove.setEnabled(false);
		ret.add(remove);
		remove.addActionListener(this);

		return ret;
	}

	public void actionPerformed(final ActionEvent event)
	{
		final Function fx = unit.entry(entryOf.Public, "actionPerformed(ActionEvent)");
		final Object obj = event.getSource();

		// Both grids are reset before the model changes, whichever button fired.
		conTable.getGrid().reset();
		subTable.getGrid().reset();

		if (obj == add)
			addCondition();

		if (obj == remove)
			removeCondition();

		fx.exit();
	}

	/**
	 * The steps run in this order: model groups are cleared, the stored override is deleted, and
	 * then the store is read again with addIfEmpty false, so the reload does not put a fresh
	 * default group back into the editor.
	 */
	public void removeAll(JDialog framework)
	{
		final Function fx = unit.entry(entryOf.Private, "removeAll(JDialog)");

		if (JOptionPane.showConfirmDialog(framework, msgBundle.getString("REMOVE_OVERRIDE_PROMPT"), bundle
				.getString("KFWEXP0011"), JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION)
		{
			tableModel.removeAllGroups();
			remove.setEnabled(false);
			removeOverrideObject();
			restoreOverrideObject(false);
		}

		fx.exit();
	}

	/*
	 * The vertical scroll bar of the substitutions table also scrolls the conditions table.
	 */
	public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent)
	{
		if (conTable != null)
		{
			// The conditions pane shows no vertical bar of its own, so copying the same value
			// keeps its rows level with the substitutions rows.
			conTable.getScrollPane().getVerticalScrollBar().setValue(adjustmentEvent.getValue());
		}
	}

	/**
	 * Stores the override under the current situation and node, with the override's own "-1020" id
	 * as the key passed to the helper.
	 */
	private void saveOverrideObject(final PropertySet object)
	{
		final Function fx = unit.entry(entryOf.Public, "saveOverrideObject(PropertySet)");

		SituationOverrideHelper.saveSituationOverride((String) tableModel.getOverrideProperty("SITUATION"),
				(String) tableModel.getOverrideProperty("NODE"), (String) object
						.getProperty("-1020"), object);
		// An empty PropertySet has no "-17049a", so setOverrideObject falls back to the current
		// node, finds it equal, and clears the inherited state; the next save then targets this
		// node's own override.
		if (tableModel.isInherited()){
			tableModel.setOverrideObject(new PropertySet());
		}
		tableModel.setUpdated(false);
		((PBasedModel) tableModel.getOverrideProperty("-1001")).putProperty("-17046", Boolean.TRUE);

		fx.exit();
	}

	private void removeOverrideObject()
	{
		final Function fx = unit.entry(entryOf.Public, "removeOverrideObject()");
		SituationOverrideHelper.removeSituationOverride((String) tableModel.getOverrideProperty("SITUATION"),
				(String) tableModel.getOverrideProperty("NODE"));
		fx.exit();
	}

	/**
	 * When the helper returns null the model keeps its current groups. In every case the updated
	 * flag ends false, because setOverrideObject and addGroup fire table events that set it.
	 */
	private void restoreOverrideObject(boolean addIfEmpty)
	{
		final Function fx = unit.entry(entryOf.Public, "restoreOverrideObject(boolean)");

		final PropertySet psObj = SituationOverrideHelper.restoreSituationOverride((String) tableModel
				.getOverrideProperty("SITUATION"),
				(String) tableModel.getOverrideProperty("NODE"));

		if (psObj != null)
		{
			tableModel.setOverrideObject(psObj);
			if(psObj.isEmpty() && addIfEmpty){
				tableModel.addGroup();
			}
		}
		
		tableModel.setUpdated(false);

		fx.exit();
	}

	/**
	 * Called after the selection flags in the locked table change; the split pane is repainted so
	 * the selection shading of whole groups is redrawn.
	 */
	private void selectionChanged(final boolean state)
	{
		remove.setEnabled(state);
		repaint();
	}

	private void repaint()
	{
		// Invalidating first forces validate to lay the split pane out again instead of skipping
		// it as already valid.
		splitter.invalidate();
		splitter.validate();
		splitter.repaint();
	}

	private void init(final Hashtable context)
	{
		Function fx = unit.entry(entryOf.Private, "init(Hashtable)");

		// Keep the shared attribute columns so they can be put back once the tables are built.
		Sequence columns =	BasicEditTableAdapter.getValidAttributes().getColumns();

		final PredicateTableAdapter pta = (PredicateTableAdapter) context.get("-17023");
		// The model is built from the PredicateTableAdapter passed in the context under "-17023".
		tableModel = new ExpressionEditorTableModel(pta);
		// The creation order matters. getColumns gives the first table all predicate-table columns
		// while the model still has zero columns, so the substitutions table gets model columns 0
		// up to defaultColumnCount. The conditions table then gets the extra atomizable
		// attributes, and the locked table gets its two synthetic columns last.
		subTable = new ExpressionTableAdapter(SUBSTITUTIONS_TABLE);
		conTable = new ExpressionTableAdapter(CONDITIONS_TABLE);
		locTable = new ExpressionTableAdapter(LOCKED_TABLE);
		// 1: conditions and substitutions side by side
		splitter = new TivoliSplitPane(1, conTable.getGrid(), subTable.getGrid());

		// setContext builds the reference array sized to the model's column count, so it can only
		// run after all three tables have added their columns.
		tableModel.setContext(context);

		final JScrollPane conScrollPane = conTable.getScrollPane();
		final JScrollPane subScrollPane = subTable.getScrollPane();
		final JTable lockTable = locTable.getTableComponent();
		final JTableHeader lockHeader = lockTable.getTableHeader();

		// Vertical scrolling of the conditions table follows the substitutions table.
		conScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		conScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		subScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// Only the substitutions bar is observed; adjustmentValueChanged copies its value to the
		// conditions pane.
		subScrollPane.getVerticalScrollBar().addAdjustmentListener(this);

		// The lock table is shown whole as the row header of the conditions table.
		lockTable.setPreferredScrollableViewportSize(lockTable.getPreferredSize());

		conScrollPane.setRowHeaderView(lockTable);
		lockHeader.setReorderingAllowed(false);
		lockHeader.setResizingAllowed(false);
		// Putting the lock header in the upper-left corner lines it up with the conditions column
		// headers.
		conScrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, lockHeader);

		// Both grids share the expression pane of the conditions grid
		final JPanel pane = conTable.getGrid().expPane;
		subTable.getGrid().remove(subTable.getGrid().expPane);
		subTable.getGrid().expPane = pane;

		// Switching Listeners
		subTable.getTableComponent().removeMouseListener(subTable.getGrid());
		// Clicks on the substitutions table go to the conditions grid, which owns the shared
		// expression pane.
		subTable.getTableComponent().addMouseListener(conTable.getGrid());

		// Expression pane on top, tables in the middle, buttons below.
		layout = new ExpressionPanel();
		layout.add(pane, BorderLayout.NORTH);
		layout.add(splitter, BorderLayout.CENTER);
		layout.add(getButtonPane(), BorderLayout.SOUTH);

		// Put back the shared attribute columns saved above.
		BasicEditTableAdapter.getValidAttributes().setColumns(columns);
		
		fx.exit();
	}

	private void addCondition()
	{
		final Function fx = unit.entry(entryOf.Private, "addCondition");

		// The new group is a copy of the situation's reference rows with an empty calendar.
		tableModel.addGroup();

		fx.exit();
	}

	private void removeCondition()
	{
		final Function fx = unit.entry(entryOf.Private, "removeCondition");
		// The selected ids are copied into a Vector first, so removing groups does not disturb the
		// enumeration of the group list.
		final Enumeration ids = tableModel.getSelectedGroups().elements();

		while (ids.hasMoreElements()) 
		{
			tableModel.removeGroup((String) ids.nextElement());
		}

		// Every selected group has just been removed, so nothing remains to enable removal.
		remove.setEnabled(false);

		fx.exit();
	}

	/**
	 * Converts rowCount rows starting at startRow of the given adapter's table into a logic array
	 * and forms a graph from it; any exception during conversion leaves the result null.
	 */
	private PBasedGraph tableToGraph(final BasicEditTableAdapter tableAdapter, final int startRow, final int rowCount)
	{
		final Function fx = unit.entry(entryOf.Private, "tableToGraph(BasicEditTableAdapter,int,int");
		PBasedGraph ret = null;

		try
		{
			final SituationFormula formula = new SituationFormula();
			final Array logicArray = tableAdapter.convertTableToLogicArray(startRow, 0, rowCount, -1);

			ret = formula.formGraphFromLogicArray(logicArray);

		}
		catch (Exception e)
		{
		}

		return (PBasedGraph) fx.exitFunction(ret);
	}

	/**
	 * Merges the rows of several graphs into one table-shaped Array. Row i of the result collects
	 * row i of every graph, and the result grows to the longest graph. Each row is a
	 * column-count-wide Array initialised with empty strings, and each predicate lands in the
	 * first still-empty model column whose id equals the predicate's id. Predicates with no
	 * matching column are dropped.
	 */
	private Array arrayFromGraphs(PBasedGraph... args)
	{
		final Function fx = unit.entry(entryOf.Private, "arrayFromGraphs(PBasedGraph...)");

		Array ret = new Array();

		Array obj1 = null;
		Array obj2 = null;
		Array target = null;
		ExpressionGraphNode obj3 = null;
		ExpressionPredicate obj4 = null;

		final SituationFormula formula = new SituationFormula();
		final int limit = tableModel.getColumnCount();

		for (int i = 0; i < args.length; i++)
		{
			formula.setFormula(args[i]);

			obj1 = formula.formLogicArray();

			// Example: a conditions graph of two rows and a substitutions graph of three rows give
			// three result rows; the third holds only substitution values.
			while (ret.size() < obj1.size())
			{
				ret.add(new Array(limit, ""));
			}

			for (int row = 0; row < obj1.size(); row++)
			{
				obj2 = (Array) obj1.at(row);
				target = (Array) ret.at(row);

				for (int count = 0; count < obj2.size(); count++)
				{
					obj3 = (ExpressionGraphNode) obj2.at(count);
					obj4 = (ExpressionPredicate) obj3.target();

					// Put the predicate in the first empty column of its attribute
					for (int col = 0; col < limit; col++)
					{
						// When two predicates in one row share an id, the second one goes to the
						// next column with that id; if no such column is free it is dropped.
						if (obj4.id().equals(tableModel.getColumnId(col)) && target.at(col).equals(""))
						{
							target.put(col, obj4);
							break;
						}
					}
				}
			}
		}

		return (Array) fx.exitFunction(ret);
	}

	/**
	 * Rows live in the shared PBasedTable and carry the group id under "-12005". Data rows are
	 * typed "GROUPABLE_OBJECT" and also carry their index within the group under "-15020". A
	 * separate list holds one node per group with its row count "-4061", calendar "-17048",
	 * selection "-4007" and duplicate flag "-2101".
	 */
	class ExpressionEditorTableModel extends TableModelAdapter
	{
		public ExpressionEditorTableModel(final PredicateTableAdapter pta)
		{
			super(new PBasedTable());

			this.pta = pta;
			// defaultColumnCount marks the boundary between predicate columns, which are checked
			// against the reference array, and the extra condition columns after them.
			this.defaultColumnCount = ((PBasedTable) pta.getModel()).getColumnCount();
			this.groups = new PBasedArray("-17046");
			this.properties = new PropertySet();
		}

		/**
		 * Copies the situation, node and related values from the context into the overrides
		 * holder. It builds the reference graph from the whole predicate table and derives
		 * refArray from it, and it gives the group list a new id.
		 */
		public void setContext(Hashtable context)
		{
			final PBasedModel model = (PBasedModel) context.get("-1001");
			final PBasedGraph graph = tableToGraph(pta, 0, -1);

			overrides = new PBasedArray();
			overrides.putProperty("SITUATION", context.get("-1022"));
			overrides.putProperty("NODE", context.get("NODE"));
			overrides.putProperty("MANAGED_SYSTEM", context.get("MANAGED_SYSTEM"));
			overrides.putProperty("-17002", model.getProperty("-17002"));
			overrides.putProperty("-17007d", graph);
			overrides.putProperty("-1032", model.getProperty("-1032"));
			overrides.putProperty("-1001", model);
			overrides.putProperty("-16003A", getColumns());

			refArray = arrayFromGraphs(graph);

			groups.putProperty("-12005", generateID());
		}

		public Object getOverrideProperty(final String key)
		{
			return overrides.getProperty(key);
		}

		protected PredicateTableAdapter getPTA()
		{
			return pta;
		}

		/**
		 * The calendar starts empty; it is set later through the calendar cell of the locked
		 * table.
		 */
		public void addGroup()
		{
			String id = generateID();
			String calendar = "";
			addGroupData(id, calendar, refArray);
		}

		/**
		 * Removes the group's data rows and its separator. The group's first row sits at the index
		 * found for the id, and the separator sits rowCount rows later. Example: a group starting
		 * at row 4 with 2 data rows removes rows 6, 5 and 4. Rows are removed from the end
		 * backwards so the lower indices stay valid.
		 */
		public void removeGroup(String id)
		{
			Object obj = null;

			int model = -1;
			int view = -1;

			properties.putProperty("-12005", id);
			obj = groups.findFirst(properties);
			model = view = getTable().indexOf(properties);
			view += ((Integer) ((PBasedModel) obj).getProperty("-4061")).intValue();

			for (int i = view; i >= model; i--)
			{
				removeRow(i);
			}

			// properties still holds the id, so the same search key also finds the group node to
			// drop.
			groups.remove(groups.indexOf(properties));

			fireTableRowsDeleted(model, view);
		}

		/**
		 * All rows and groups go at once; the stored override is not touched here.
		 */
		public void removeAllGroups()
		{
			groups.clear();
			getTable().clear();
			fireTableDataChanged();
		}

		public PBasedArray getRowData(int row)
		{
			return (PBasedArray) getTable().getRow(row);
		}

		public String getGroupID(int row)
		{
			return (String) ((PBasedModel) getRowData(row)).getProperty("-12005");
		}

		/**
		 * Separator rows have no cells, so they read as empty strings.
		 */
		public Object getValueAt(int row, int col)
		{
			Object ret = "";
			PBasedArray data = getRowData(row);
			Object type = data.getProperty("-1021");

			if (type == "GROUPABLE_OBJECT")
			{
				ret = data.at(col);
			}

			return ret;
		}

		/**
		 * The write is skipped when the value equals the current one, and an empty value is
		 * refused in predicate columns. Example: clearing a cell in column 1 keeps the old value
		 * when defaultColumnCount is 3, while clearing column 4 stores the empty string.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			PBasedArray data = getRowData(row);
			Object type = data.getProperty("-1021");

			if (type == "GROUPABLE_OBJECT")
			{
				Object expression = getValueAt(row, col);

				if (((value.toString().length() > 0) || (col >= defaultColumnCount)) && !(expression.equals(value)))
				{
					data.put(col, value);

					fireTableCellUpdated(row, col);
				}
			}
		}

		/**
		 * Any table event, including loading and adding rows, marks the model updated; loaders
		 * reset the flag afterwards.
		 */
		public void fireTableChanged(TableModelEvent event)
		{
			super.fireTableChanged(event);
			updated = true;
		}

		/**
		 * Inserts an empty row just before the group's separator and raises the group's row count.
		 * The new row's index equals the old count, so a row at or beyond the reference array's
		 * size is never editable in predicate columns.
		 */
		public void insertRow(String id)
		{
			Object obj = null;

			int model = -1;
			int view = -1;

			properties.putProperty("-12005", id);
			obj = groups.findFirst(properties);

			int rowCount = ((Integer) ((PBasedModel) obj).getProperty("-4061")).intValue();

			view = getTable().indexOf(properties) + rowCount;

			((PBasedModel) obj).putProperty("-4061", new Integer(rowCount + 1));

			Array tempObj = new Array(getColumnCount(), "");
			final PBasedModel newRow = new PBasedArray("", "GROUPABLE_OBJECT", tempObj);
			newRow.putProperty("-12005", id);
			newRow.putProperty("-15020", new Integer(rowCount));

			getTable().insert(view, newRow);

			fireTableRowsInserted(view, view);
		}

		/**
		 * A cell counts as changed only in a predicate column of a row that has a reference row;
		 * extra columns and rows beyond the reference array never show as changed. The view column
		 * is converted to a model column first.
		 */
		public boolean isValueAtChanged(JTable table, Object value, int row, int col)
		{
			boolean ret = false;
			PBasedArray data = getRowData(row);

			col = table.convertColumnIndexToModel(col);

			if (col < defaultColumnCount)
			{
				Integer rowIndex = (Integer) data.getProperty("-15020");

				if (rowIndex.intValue() < refArray.size())
				{
					ret = !((Array) refArray.at(rowIndex)).at(col).equals(value);
				}
			}

			return ret;
		}

		/**
		 * A predicate cell is editable only where the reference row has a non-empty value at that
		 * column; extra condition columns are always editable on data rows.
		 */
		public boolean isCellEditable(int row, int col)
		{
			boolean ret = false;
			PBasedArray data = getRowData(row);
			Object type = data.getProperty("-1021");

			if (type == "GROUPABLE_OBJECT")
			{
				if (col < defaultColumnCount)
				{
					Integer rowIndex = (Integer) data.getProperty("-15020");

					if (rowIndex.intValue() < refArray.size())
					{
						ret = ((Array) refArray.at(rowIndex)).at(col).toString().length() > 0;
					}
				}
				else
				{
					ret = true;
				}

				if (ret)
				{
					// An editable answer also notifies attribute listeners with that column's
					// attribute, so this check has a side effect.
					ExpressionEditorDualTableAdapter.this.fireAttributeListener((Attribute) getColumns().at(col), 0);
				}
			}

			return ret;
		}

		public boolean isInherited()
		{
			return inherited;
		}

		public boolean isUpdated()
		{
			return updated;
		}

		public boolean isEmpty()
		{
			return getRowCount() == 0;
		}

		public void setUpdated(boolean state)
		{
			this.updated = state;
		}

		/**
		 * Stores the negated flag under "-3011" and publishes the whole overrides holder as the
		 * adapter's "-17046" property.
		 */
		public void setInherited(boolean state)
		{
			this.inherited = state;
			overrides.putProperty("-3011", !state);

			ExpressionEditorDualTableAdapter.this.putProperty("-17046", overrides);
		}

		/**
		 * Returns the ids of the groups whose "-4007" selection flag is TRUE, in group order.
		 */
		public Vector getSelectedGroups()
		{
			Vector ret = new Vector();
			Enumeration list = groups.elements();
			PBasedModel data = null;
			while (list.hasMoreElements()) 
			{
				data = (PBasedModel) list.nextElement();
				if (((Boolean) data.getProperty("-4007")).booleanValue())
				{
					ret.addElement(data.getProperty("-12005"));
				}
			}
			return ret;
		}

		/*
		 * Builds the override to save; returns null when two groups share
		 * the same calendar and conditions.
		 */
		public PropertySet getOverrideObject()
		{

			PropertySet ret = new PropertySet();
			final Array overridesArray  = new Array();
			
			// The updated flag is captured here because removeGroup below fires events that would
			// set it.
			boolean dirty = updated;
			
			overrides.clear();

			try
			{
				final HashMap map = new HashMap();
				
				String duplicate = null;
				PBasedModel test = null;

				PBasedModel temp = null;
				PropertySet saveData = null;
				PBasedGraph saveGraph = null;
				PBasedGraph saveSubstitutions = null;
				String saveID = null;
				String saveCalendar = null;
				int startRow = -1;
				int rowCount = -1;

				// For each group, the conditions and substitutions rows are turned into graphs
				// over the same row range, and a key is built from the calendar and the condition
				// predicates.
				for (Enumeration c = groups.elements(); c.hasMoreElements();)
				{
					temp = (PBasedModel) c.nextElement();
					saveData = new PropertySet();

					properties.putProperty("-12005", temp.getProperty("-12005"));
					startRow = getTable().indexOf(properties);
					rowCount = ((Integer) temp.getProperty("-4061")).intValue();

					saveGraph = tableToGraph(conTable, startRow, rowCount);
					saveCalendar = (String) temp.getProperty("-17048");
					saveID = buildKey(saveCalendar, saveGraph);

					saveData.putProperty("-1020", temp.getProperty("-12005"));
					saveData.putProperty("-17048", saveCalendar);
					saveData.putProperty("-17044", saveGraph);

					saveSubstitutions = tableToGraph(subTable, startRow, rowCount);
					saveData.putProperty("-17045", saveSubstitutions);

					// Only the first duplicated key is looked for and flagged
					if (duplicate == null)
					{
						test = (PBasedModel) map.put(saveID, temp);

						if (test != null)
						{
							test.putProperty("-2101", Boolean.TRUE);
							duplicate = saveID;
						}
					}
					
					// This line sets the flag of every group that reaches it, so a group flagged
					// by an earlier call is cleared when it no longer matches. The earlier group
					// of the duplicated pair keeps the TRUE set just above.
					temp.putProperty("-2101", Boolean.valueOf(saveID.equals(duplicate)));

					overrides.add(saveData);
				}

				if (duplicate != null)
				{
					throw new Exception();
				}

				// After the exporter runs, an entry with an empty "-1039" causes its group to be
				// removed from the editor; only entries with a non-empty "-1039" go into the
				// returned "-17047" array.
				SituationOverridesXMLExporter.process(overrides);
				for (int i = 0; i < overrides.size(); i++)
	            {
					PropertySet saveTemp = (PropertySet) overrides.at(i);
					final String override = (String)saveTemp.getProperty("-1039");

					if (override.length() > 0)
					{
						final PropertySet forAnotherSituation = new PropertySet();
						forAnotherSituation.putProperty("-1020", saveTemp.getProperty("-1020"));
						forAnotherSituation.putProperty("-17048", saveTemp.getProperty("-17048"));
						forAnotherSituation.putProperty("-1039", override);
						overridesArray.add(forAnotherSituation);

					}
					else
					{
						removeGroup((String)saveTemp.getProperty("-1020"));
					}
	            }
	            
				ret.putProperty("-1020", groups.getProperty("-12005"));
				ret.putProperty("SITUATION", overrides.getProperty("SITUATION"));
				ret.putProperty("-1023", overrides.getProperty("-1023"));
				
				ret.putProperty("-17047", overridesArray);
				ret.putProperty("-17002", overrides.getProperty("-17002"));
				
				// An unchanged table still counts as dirty when the description differs from the
				// value recorded when the override was loaded.
				if (!dirty)
				{
					dirty = !overrides.getProperty("SHOW_DESCRIPTION").equals(overrides.getProperty("-1023"));
				}
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				// Duplicates give null and leave the group flags as they were set above.
				ret = null;
			}

			// This overwrites the flag that removeGroup's events set during the loop.
			updated = dirty;
			
			return ret;
		}

		private String buildKey(String calendar, PBasedGraph expression)
		{
			Object obj = null;
			String ret = null;

			StringBuffer buffer = new StringBuffer(calendar);

			for (Enumeration top = expression.elements(); top.hasMoreElements();)
			{
				obj = top.nextElement();
				// 1: predicate node
				if (((ExpressionGraphNode) obj).type() == 1)
				{
					obj = ((ExpressionGraphNode) obj).target();
					buffer.append((char) 1);
					buffer.append(((ExpressionPredicate) obj).id());
					buffer.append((char) 1);
					buffer.append(((ExpressionPredicate) obj).value());
				}
			}

			ret = buffer.toString();

			return ret;
		}

		/**
		 * Loads a stored override. The node falls back to the current node, and the override is
		 * inherited when that node differs from the current one. The stored entries are run
		 * through the importer, and each entry becomes a group built from its conditions and
		 * substitutions graphs. Existing groups are not cleared here.
		 */
		public void setOverrideObject(final PropertySet object)
		{
			final Array data = (Array) object.getProperty("-17047");
			final Boolean managedSystem = (Boolean) overrides.getProperty("MANAGED_SYSTEM");
			final String nodeOriginal = (String) overrides.getProperty("NODE");
			final String node = (String) object.getProperty("-17049a", nodeOriginal);
			// This is only the default for "-17049" when the stored override has no value there.
			final String defaultNodeValue = managedSystem.booleanValue() ? "100" : "200";

			overrides.putProperty("-17049a", node);
			overrides.putProperty("-17049", object.getProperty("-17049", defaultNodeValue));
			overrides.putProperty("-1023", object.getProperty("-1023", ""));
			overrides.putProperty("SHOW_DESCRIPTION", overrides.getProperty("-1023"));

			setInherited(!(nodeOriginal.equals(node)));

			overrides.clear();

			if (data != null)
			{
				for (Enumeration top = data.elements(); top.hasMoreElements();)
				{
					overrides.add(top.nextElement());
				}

				SituationOverridesXMLImporter.process(overrides);

				// An inherited override gets fresh ids for the list and for every group, so saving
				// writes it as this node's own override.
				groups.putProperty("-12005", inherited ? generateID() : object.getProperty("-1020"));

				PropertySet temp = null;
				PBasedGraph expression = null;
				PBasedGraph substitutions = null;
				
				for (int i = 0; i < data.size(); i++)
				{
					temp = (PropertySet) data.at(i);
					final String id = (inherited ? generateID() : (String) temp.getProperty("-1020"));
					final String calendar = (String) temp.getProperty("-17048", "");
					expression = (PBasedGraph) temp.getProperty("-17044");
					substitutions = (PBasedGraph) temp.getProperty("-17045");
					addGroupData(id, calendar, arrayFromGraphs(expression, substitutions));
				}
			}

			// Cleared last because addGroupData fires insert events that set it.
			updated = false;
		}

		/**
		 * properties is a shared search key; each lookup overwrites its "-12005" value, so a
		 * lookup's result must be used before the next lookup.
		 */
		public int getGroupIndex(String id)
		{
			properties.putProperty("-12005", id);
			return groups.indexOf(properties);
		}

		public PBasedModel getGroupDataByID(String id)
		{
			properties.putProperty("-12005", id);
			return (PBasedModel) groups.findFirst(properties);
		}

		/**
		 * Ids are made from the situation and the "-1032" value held in the overrides holder, so
		 * setContext must have run first.
		 */
		private String generateID()
		{
			return FW_Utility.makeUUID((String) overrides.getProperty("SITUATION"), (String) overrides
					.getProperty("-1032"));

		}

		/**
		 * Appends the group node, then one data row per data entry, each copied into a new Array
		 * and tagged with the id and its index, then the separator. Example: with 5 existing rows
		 * and 3 entries, rows 5 to 7 hold data, row 8 is the separator, and rows 5 to 8 are
		 * reported as inserted.
		 */
		private void addGroupData(final String id, final String calendar, final Array data)
		{
			PBasedArray obj = null;

			final PBasedModel group = new PBasedModel("GROUP_TYPE_NODE");

			final int temp = getRowCount();
			final int rows = data.size();

			group.putProperty("-12005", id);
			group.putProperty("-4061", new Integer(rows));
			group.putProperty("-17048", calendar);
			group.putProperty("-4007", Boolean.FALSE);

			groups.add(group);

			for (int i = 0; i < rows; i++)
			{
				obj = new PBasedArray("", "GROUPABLE_OBJECT", new Array((Array) data.at(i)));
				obj.putProperty("-12005", id);
				obj.putProperty("-15020", new Integer(i));
				getTable().addRow(obj);
			}
			
			// Separator row closing the group
			obj = new PBasedArray("-14010");
			obj.putProperty("-12005", id);
			getTable().addRow(obj);

			fireTableRowsInserted(temp, getRowCount() - 1);

			groupAdded();
		}

		/**
		 * The last row is the separator just added; a height of 2 in all three tables draws it as
		 * a thin line between groups.
		 */
		private void groupAdded()
		{
			final int row = getRowCount() - 1;

			locTable.getTableComponent().setRowHeight(row, 2);
			conTable.getTableComponent().setRowHeight(row, 2);
			subTable.getTableComponent().setRowHeight(row, 2);

			conTable.resizeColumns(0, -1, 0, -1);
			subTable.resizeColumns(0, -1, 0, -1);

		}

		/**
		 * overrides holds the situation values from the context and, during load and save, the
		 * list of override entries. refArray holds the reference rows, and groups holds one node
		 * per group.
		 */
		private PBasedArray overrides = null;
		private PredicateTableAdapter pta = null;
		private PropertySet properties = null;
		private PBasedArray groups = null;
		private Array refArray = null;
		private PBasedGraph refGraph[] = null;
		private int defaultColumnCount = 0;

		private boolean updated = false;
		private boolean inherited = false;
	}

	/**
	 * Created once for each of the three kinds. The two editable kinds get a GridCellComposite
	 * that supplies the scroll pane; the locked kind is not editable and has no grid.
	 */
	class ExpressionTableAdapter extends BasicEditTableAdapter
	{
		public ExpressionTableAdapter(final char type)
		{
			setupTable(type);
			setRowCursorFeature(false);
			registerComponentListeners();

			if (type != LOCKED_TABLE)
			{
				putProperty("-17043", Boolean.TRUE);
				putProperty("-17046", Boolean.TRUE);
				grid = new GridCellComposite(this, null, PredicateCellRenderer.textFont, false);
			}
			else
			{
				setEditable(false);
			}
		}

		public void captureCurrentContext(java.awt.event.MouseEvent e)
		{
		}

		/**
		 * Acts only on a table that is not editable, as the locked table is set up, and only on
		 * the first data row of a group. Column 0 toggles the group's selection and updates the
		 * remove button. Any other column opens the calendar dialog on the group node, and the row
		 * is redrawn only if the calendar changed.
		 */
		public void leftMouseClick(AdapterInputEvent event)
		{
			final MouseEvent e = (MouseEvent) event.getEvent();
			final JTable table = (JTable) e.getComponent();
			final int row = table.rowAtPoint(e.getPoint());
			final int col = table.columnAtPoint(e.getPoint());

			if (!isEditable() && ((row != -1) & (col != -1)))
			{
				PBasedModel data = tableModel.getRowData(row);
				Object type = data.getProperty("-1021");

				if ((type == "GROUPABLE_OBJECT") && (((Integer) data.getProperty("-15020"))
						.intValue() == 0))
				{
					Object id = data.getProperty("-12005");
					PBasedModel temp = tableModel.getGroupDataByID((String) id);

					if (col == 0)
					{
						Boolean state = (Boolean) temp.getProperty("-4007");
						temp.putProperty("-4007", state.booleanValue() ? Boolean.FALSE : Boolean.TRUE);
						selectionChanged(tableModel.getSelectedGroups().size() > 0);
					}
					else
					{
						String calendar = (String)temp.getProperty("-17048");

						CalendarSelectionDialog dialog = new CalendarSelectionDialog(WindowAdapter.getFrame((Container) getComponent()), temp);
						dialog.run();

						if (!calendar.equals(temp.getProperty("-17048")))
						{
							tableModel.fireTableRowsUpdated(row, row);
						}
					}
				}
			}

		}

		/**
		 * Action 103 comes from the popup built below and carries the id of the group that gets
		 * the new row.
		 */
		public void actionPerformed(final ActionAdapterEvent event)
		{
			final ActionAdapter adapter = (ActionAdapter) event.getSource();

			// 103: insert row
			if (event.getAction() == 103)
			{
				tableModel.insertRow((String) adapter.getObject());
			}
		}

		public JScrollPane getScrollPane()
		{
			return grid.getScrollPane();
		}

		public GridCellComposite getGrid()
		{
			return grid;
		}

		public boolean isCellEditable(int row, int col)
		{
			// The view column is converted to a model column before asking the shared model.
			return !isEditable() ? false : tableModel.isCellEditable(row, getTableComponent().convertColumnIndexToModel(col));
		}

		public boolean supportsExtendedEdit(JTable table, int row, int col)
		{
			return true;
		}

		/**
		 * Offers the insert action only on a table that is not editable, has rows, and got a mouse
		 * event over a row. Separator rows carry the group id too, so clicking one still targets
		 * its group.
		 */
		public void buildPopup(final MenuDefinition actionList, final ActionDispatcher listener, final AdapterInputEvent event)
		{
			ActionAdapter action = null;
			JTable table = null;

			String id = null;

			InputEvent inputEvent = event.getEvent();
			table = (JTable) inputEvent.getComponent();

			if ((tableModel.getRowCount() > 0) && !isEditable() && (inputEvent instanceof MouseEvent))
			{
				int row = table.rowAtPoint(((MouseEvent) inputEvent).getPoint());

				if (row != -1)
				{
					id = tableModel.getGroupID(row);
				}
			}

			if (id != null)
			{
				action = new ActionAdapter(listener, 103, new ResourceGroup("INSERT"));
				action.setObject(id);
				actionList.addAction(103);
				listener.addAction(action);
			}
		}

		/**
		 * Appends this table's attributes to the shared model and adds matching view columns. Each
		 * view column's model index is the model's column count just before its attribute is
		 * added, so views map onto consecutive model columns. The default width is 75.
		 */
		private void setupTable(final char type)
		{
			TableAdapter.ToolTipTable table = (TableAdapter.ToolTipTable) getTableComponent();
			Sequence columns = getColumns(type);

			TableColumnModel model = table.getColumnModel();
			Attribute col = null;
			ExpressionCellRenderer renderer = null;
			TableColumn column = null;
			Integer width = null;

			for (int i = 0; i < (columns.size()); i++)
			{
				col = (Attribute) columns.at(i);
				width = (Integer) col.getProperty("-3005", new Integer(75));

				column = new TableColumn(tableModel.getColumnCount(), width.intValue());
				renderer = new ExpressionCellRenderer(table);
				tableModel.getTable().addColumn(col);

				model.addColumn(column);
				prepColumn(table, i, column, col, renderer, true);
			}

			// A table with no attributes still gets one zero-width column.
			if (columns.size() == 0)
			{
				model.addColumn(new TableColumn(tableModel.getColumnCount(), 0));
			}

			table.setAdapter(this);
			table.setModel(tableModel);
			table.setRowHeight(20);
			table.setCellSelectionEnabled(false);
			// The table kind is stored on the component so the renderer can tell the three tables
			// apart.
			table.putClientProperty("-1021", new Character(type));
		}

		private Array getColumns(final char type)
		{
			Array ret = new Array();

			if (type != LOCKED_TABLE)
			{
				PredicateTableAdapter table = tableModel.getPTA();
				PBasedTable model = (PBasedTable) table.getModel();
				Sequence columns = model.getColumns();

				// An empty model means this is the first table built, which takes every
				// predicate-table column. Later tables take the atomizable attributes of the
				// situation's group that are not already predicate columns; a failed lookup leaves
				// the list empty.
				if (tableModel.getColumnCount() == 0)
				{
					for (Enumeration top = columns.elements(); top.hasMoreElements();)
					{
						ret.add(top.nextElement());
					}
				}
				else
				{
					PBasedModel data = (PBasedModel) model.getProperty("-1001");
					String group = (String) data.getProperty("-17028", table
							.getGroupConstraint());
					String type2 = (String) data.getProperty("-1032");
					Attribute attr = null;

					try
					{
						Sequence temp = Attribute.getAttributesInGroup(type2, group);

						for (Enumeration top = temp.elements(); top.hasMoreElements();)
						{
							attr = (Attribute) top.nextElement();

							if (attr.hasAtomize())
							{
								if (!columns.contains((Object) attr))
								{
									ret.add(attr);
								}
							}
						}
					}
					catch (Exception e)
					{
					}
				}
			}
			else
			{
				// The two locked columns, selection and calendar, are 24 pixels wide each.
				Attribute selection = new Attribute();
				selection.putProperty("-1020", "LOCKTABLE.SELECTION");
				selection.putProperty("-16009", "");
				selection.putProperty("-16011", new Long(2));
				selection.putProperty("-3005", new Integer(24));
				ret.add(selection);
				
				selection = new Attribute();
				selection.putProperty("-1020", "LOCKTABLE.CALENDAR");
				selection.putProperty("-16009", "");
				selection.putProperty("-16011", new Long(2));
				selection.putProperty("-3005", new Integer(24));
				ret.add(selection);
				
			}

			return ret;
		}

		private GridCellComposite grid = null;
		JTable lastTable = null;
	}

	class ExpressionCellRenderer extends PredicateCellRenderer
	{
		public ExpressionCellRenderer(JTable table)
		{
			super(table);
		}

		/**
		 * On the locked table's first row of a group, column 0 shows the group's selection as a
		 * Boolean, and other columns show the shared calendar button. The icon shows error when
		 * the group is flagged as a duplicate, otherwise set or unset by the calendar name. The
		 * group's selection is passed as isSelected, so every row of a selected group draws as
		 * selected.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
		{
			final PBasedModel data = tableModel.getRowData(row);
			final Object id = data.getProperty("-12005");
			final PBasedModel temp = tableModel.getGroupDataByID((String) id);
			final Object type = data.getProperty("-1021");
			final boolean state = ((Boolean) temp.getProperty("-4007")).booleanValue();

			if ((type == "GROUPABLE_OBJECT") && (table == locTable.getTableComponent()) && (((Integer) data
					.getProperty("-15020")).intValue() == 0))
			{
				if (col == 0)
				{
					value = new Boolean(state);
				}
				else
				{
					final Boolean error = (Boolean) temp.getProperty("-2101", Boolean.FALSE);
					String calendar = (String) temp.getProperty("-17048", "");
					calendar = CalendarHelper.getCalendarName(calendar);

					if (calendar.length() > 0)
					{
						Object[] args =	{ calendar };
						cellButton.setIcon(error.booleanValue() ? calErrorIcon : calSetIcon);
						cellButton.setToolTipText(FixMessageFormat.format(calSetTipText, args));
					}
					else
					{
						cellButton.setIcon(error.booleanValue() ? calErrorIcon : calIcon);
						cellButton.setToolTipText(calTipText);
					}

					value = cellButton;
				}
			}

			return super.getTableCellRendererComponent(table, value, state, hasFocus, row, col);
		}

		protected void setDefaultCellFontAndColors(final JTable table, final Object value, final JLabel label, final int row, final int col)
		{
			final PBasedModel data = tableModel.getRowData(row);
			final Object id = data.getProperty("-12005");
			Object type = data.getProperty("-1021");

			if (type == "GROUPABLE_OBJECT")
			{
				// Passing the group's index instead of the row index makes the superclass style
				// all rows of one group alike.
				super.setDefaultCellFontAndColors(table, value, label, tableModel.getGroupIndex((String) id), col);

				type = table.getClientProperty("-1021");

				switch (((Character) type).charValue())
				{
				case CONDITIONS_TABLE:
					Boolean state = (Boolean) tableModel.getGroupDataByID((String) id).getProperty("-2101", Boolean.FALSE);

					if (state.booleanValue())
					{
						label.setBackground(criticalThreshold.backgroundColor());
						label.setForeground(criticalThreshold.foregroundColor());
						label.setFont(textFontBold);
					}
					break;
				case LOCKED_TABLE:
					label.setBackground(cellButton.getBackground());
					break;
				case SUBSTITUTIONS_TABLE:
					// The substitutions table marks cells whose value differs from the situation's
					// reference row.
					boolean modified = tableModel.isValueAtChanged(table, value, row, col);

					if (modified)
					{
						label.setBackground(COLOR_CELL_UPDATED);
						label.setForeground(Color.BLACK);
						label.setFont(textFontBold);
					}
					break;
				}
			}
			else
			{
				// Separator rows are drawn black, which with their 2-pixel height forms the line
				// between groups.
				label.setBackground(Color.BLACK);
			}

		}

	}

	/**
	 * These kinds are passed to each table and stored on its component; the renderer switches on
	 * them.
	 */
	static final char LOCKED_TABLE = 'L';

	static final char CONDITIONS_TABLE = 'C';

	static final char SUBSTITUTIONS_TABLE = 'S';

	private transient ExpressionEditorTableModel tableModel = null;
	private transient ExpressionPanel layout = null;
	private transient TivoliSplitPane splitter = null;
	private transient ExpressionTableAdapter locTable = null;
	private transient ExpressionTableAdapter conTable = null;
	private transient ExpressionTableAdapter subTable = null;
	private transient JButton add = null;
	private transient JButton remove = null;

	static Unit unit = null;

	static
	{
		unit = new Unit("ExpressionEditorDualTableAdapter", "candle.fw.pres.adapters", "%I%");
	}

	static final Color COLOR_CELL_UPDATED = new Color(0x66, 0xCC, 0xFF);
	static final Threshold criticalThreshold = ThresholdMap.getThresholdForID("Critical");
	static final Bundle bundle = KfwBundle.getBundle();
	static final ResourceBundle msgBundle = ResourceBundle
			.getBundle("candle.fw.resources.KfwMessageBundle");

	static Icon calIcon = new ImageIcon(ResImage.getImage("CALENDAR"));
	static Icon calSetIcon = new ImageIcon(ResImage.getImage("CALENDAR_SET"));
	static Icon calErrorIcon = new ImageIcon(ResImage.getImage("CALENDAR_ERROR"));
	static String calTipText = ResString.getString("CALENDAR");
	static String calSetTipText = ResString.getString("CALENDAR_SET");
	/**
	 * One button is shared by every calendar cell, and its icon and tooltip are reset before each
	 * use.
	 */
	static JButton cellButton = new JButton();

	/**
	 * Sets the split pane's divider once, on the first layout that has a real width.
	 */
	class ExpressionPanel extends JPanel
	{
		public ExpressionPanel()
		{
			super(new BorderLayout());
		}

		public void doLayout()
		{
			super.doLayout();
			
			// A divider still at -1 has never been placed, so later layouts keep the user's
			// position.
			if ((splitter.getDividerLocation() == -1) && (getWidth() > 0))
			{
				JTableHeader lockHeader = locTable.getTableComponent().getTableHeader();
				JTableHeader conHeader = conTable.getTableComponent().getTableHeader();
				JTableHeader subHeader = subTable.getTableComponent().getTableHeader();
				
				int width = getWidth();
				int subTableX = subHeader.getWidth();
				int conTableX = conHeader.getWidth();
				int lockWidth = lockHeader.getPreferredSize().width;
				int leftColumn = lockWidth + conHeader.getHeaderRect(0).width;
				int columns = conTableX + lockWidth;
				int height = Math.max(conHeader.getHeight(), subHeader.getHeight());
				final int right = subTable.getScrollPane().getVerticalScrollBar().getPreferredSize().width;
				final int divider = width - right - splitter.getDividerSize();

				// Example: width 800, a 17-pixel scroll bar and a 5-pixel divider leave 778.
				// Conditions 400 plus lock 48 with substitutions 500 is 948, so the conditions
				// side shrinks to the larger of 278 and lock plus first column; 278 plus 4 sets
				// the divider at 282.
				if((columns + subTableX) > divider)
				{
					columns = Math.max(leftColumn, divider - subTableX);
				}

				columns += 4;	// Just a tad more
				splitter.setDividerLocation(columns);
				
				// Both header viewports get the same height so the header rows of the two tables
				// line up.
				conHeader.getParent().setPreferredSize(new Dimension(conHeader.getWidth(), height));				
				subHeader.getParent().setPreferredSize(new Dimension(subHeader.getWidth(), height));
			}
		}

	}

}
