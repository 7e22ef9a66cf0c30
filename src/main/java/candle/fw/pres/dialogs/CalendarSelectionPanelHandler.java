/*
 * Fills a single-selection list with a leading "No Schedule" entry followed by one name per
 * calendar table row, shows the resolved description of whichever entry is selected, and writes
 * the chosen row's identifier back to property "-17048" of the supplied model. afterPanelBuilt
 * must run before setData, because setData and the selection listener use the list, name field and
 * description area it looks up. getData then compares the list selection with the index found by
 * setData and updates the model only when they differ. removeSchedule moves the selection back to
 * the "No Schedule" entry without touching the model.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.CalendarHelper;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTable;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.panel.CPanel;
import candle.kjr.panel.CPanelBaseHandler;
import candle.kjr.resource.Bundle;
import candle.kjr.swing.WrappingTextArea;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Colors;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CalendarSelectionPanelHandler
  extends     CPanelBaseHandler
  implements  KfwIds

{
    ///////////////////////////////////////////////////////////////////////
    // Data members
    ///////////////////////////////////////////////////////////////////////

    static Unit unit = null;
    /**
     * Loaded once in the static initializer. The two texts label list index 0 and give its
     * description.
     */
    private static final Bundle bundle;
    private static final String NO_SCHEDULE_TEXT;
    private static final String NO_SCHEDULE_DESC;

    private CPanel panel = null;
    private JPanel panelRoot = null;
    private JTextField selectedNameField = null;
    private JList nameList = null;
    private WrappingTextArea descText = null;
    private JScrollPane descScroller = null;
    /**
     * Model passed to setData, whose "-17048" property is read to find the original selection and
     * written by getData.
     */
    private PBasedModel dataPool = null;
    /**
     * Calendar rows read in setData. List index i maps to row i-1 because of the leading "No
     * Schedule" entry.
     */
    private PBasedTable calTable = null;
    /**
     * List index of the schedule selected when setData ran. It stays 0 ("No Schedule") when the
     * property is empty or matches no row.
     */
    private int oriSelectedIndex = 0;
    ///////////////////////////////////////////////////////////////////////
    // Static methods and initializer
    ///////////////////////////////////////////////////////////////////////

    static
      {
        /*
         * Trace Unit
         */
        unit = new Unit("CalendarSelectionPanelHandler", "candle.fw.pres", "1.5");
        bundle = KfwBundle.getBundle();
        NO_SCHEDULE_TEXT = bundle.getString("KFWz003030d");
        NO_SCHEDULE_DESC = bundle.getString("KFWz003030e");
      }


    ///////////////////////////////////////////////////////////////////////
    // Standard Callbacks
    ///////////////////////////////////////////////////////////////////////

    public void afterPanelBuilt()
    {
        Function func = unit.entry(entryOf.Public,"afterPanelBuilt()");

        // Must call at top
        super.afterPanelBuilt();

        // Get the panel
        panel = tPanel();
        // Get panelRoot
        panelRoot = (JPanel)panel.getComponent("Root");
        selectedNameField = (JTextField)panel.getComponent("SELECTED_NAME_FIELD");
        selectedNameField.setEditable(false);
           
        nameList = (JList)panel.getComponent("NAME_LIST");
        nameList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Handles only the final event of a selection change. Any index of 0 or below, or a
        // missing table, shows the "No Schedule" description.
        nameList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent lse) {
                // Only handles the notification when user finishes selection
                if (!(lse.getValueIsAdjusting())) {
                    int index = ((JList)lse.getSource()).getSelectedIndex();
                    // Since index 0 will contain 'No Schedule' which has no
                    // description, needs to subtract it from calTable index.
                    if (index > 0 && calTable != null) {
                        // For example, list index 3 reads the description cell of table row 2,
                        // which is then resolved before it is displayed.
                        String text = (String)calTable.getCell(index-1, 6);
                        text = NamedAttributeHelper.resolveText(text);
                        descText.setText(text);
                    } else {
                        descText.setText(NO_SCHEDULE_DESC);
                    }
                }
            }
        });
        
        descScroller = (JScrollPane)panel.getComponent("DESC_SCROLLER");
        descScroller.setBorder(BorderFactory.createEmptyBorder());
        
        descText = (WrappingTextArea)panel.getComponent("DESC_FIELD");
        descText.setBackground(Colors.dialogBackground());
        descText.setEditable(false);
        
        func.exit();
    }

    /**
     * Builds the list contents as "No Schedule" followed by column 5 of each row. When the table
     * is missing, the list holds only "No Schedule".
     */
    public void setData(Object data)
    {
        Function func = unit.entry(entryOf.Public,"setData(Object)");
        dataPool = (PBasedModel)data;
        Vector<String> nameVec = new Vector<String>();
        nameVec.add(NO_SCHEDULE_TEXT);
        calTable = CalendarHelper.getCalendarTable();
        // Now get a list of schedule names and put them into the list
        String oriSchedLabel = "";
        if (calTable != null) {
            int rowCount = calTable.getRowCount();
            for (int i=0; i<rowCount; i++) {
                // Get names
                oriSchedLabel = (String)calTable.getCell(i, 5);
                nameVec.add(oriSchedLabel);
            }
            // Get selection
            String oriSched = (String)dataPool.getProperty("-17048","");
            // Looks for a row whose column 0 equals the stored value. For example, with three rows
            // and a match in row 1, oriSelectedIndex becomes 2.
            if (oriSched.length()>0) {
                for (int i=0; i<rowCount; i++) {
                    // Get names
                    if (oriSched.equals(calTable.getCell(i, 0))) {
                        // Add 1 to account for 'No Schedule' at beginning of list
                        oriSelectedIndex = i+1; 
                        break;
                    }
                }
            }
        }
        // Selecting the original index also fires the listener, so the description shows for the
        // initial selection. The name field keeps showing that original name.
        nameList.setListData(nameVec);
        nameList.setSelectedIndex(oriSelectedIndex);
        nameList.ensureIndexIsVisible(oriSelectedIndex);
        selectedNameField.setText(nameVec.get(oriSelectedIndex));
        func.exit();
    }

    /**
     * Called by the dialog's OK handling once the handler reports valid data.
     */
    public void getData()
    {
        Function func = unit.entry(entryOf.Public,"getData()");
        if (dataPool != null) {
            int selIndex = nameList.getSelectedIndex();
            // Makes no change when nothing is selected or the selection is unchanged. Index 0
            // stores "", and index n stores column 0 of row n-1.
            if (selIndex >= 0 && oriSelectedIndex!=selIndex){
                // A different selection is made. Update the CAPNode accordingly.
                // Using "" when 'No Schedule' is selected.
                if (selIndex == 0) {
                    dataPool.putProperty("-17048", "");
                } else {
                    dataPool.putProperty("-17048", calTable.getCell(selIndex-1, 0));
                }
            }
        }
        if (func.isTracing(classOf.Detail)) {
            func.print("Selected calendar: "+dataPool.getProperty("-17048", ""));
        }
        func.exit();
    }

    /**
     * Only resets the display. The model changes when getData later sees index 0 differ from a
     * non-zero original.
     */
    public void removeSchedule() {
        nameList.setSelectedIndex(0);
        nameList.ensureIndexIsVisible(0);
        selectedNameField.setText(NO_SCHEDULE_TEXT);
    }

    /**
     * Cleans up the panel first, then clears every reference so that the handler no longer holds
     * the widgets or the model.
     */
    public void cleanup()
    {
        // Chain cleanup
        panel.cleanup();
        panel = null;
        panelRoot = null;
        selectedNameField = null;
        nameList = null;
        descText = null;
        descScroller = null;
        dataPool = null;
        calTable = null;
    }
}
