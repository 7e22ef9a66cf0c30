/*
 * Drives a Swing time-span panel that offers four modes: a real-time view, a relative "last N
 * units" span, a real-time span plus the last few hours, and a custom start/end range, each with
 * detailed or summarized data and shift and vacation filters. setData reads the initial values
 * from a PBasedPanelDataPool, selects and fills the controls, and then calls handleRBselection.
 * handleRBselection enables, disables and forces selections so the chosen mode stays consistent,
 * and it runs again on every radio-button or historical-navigation click. getData writes the final
 * choice back to the pool as start and end stamps, a delta in seconds, an aggregation index and a
 * data source, and validatePanel checks the range limits. All spans are counted in seconds through
 * the unit constants and the lastUnits table.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.FW_Utility;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.model.SystemStateMgr;
import candle.fw.pres.adapters.JCCalendarPopupAdapter;
import candle.fw.pres.adapters.RequestHelper;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.fw.resources.KfwTimeFormatsBundle;
import candle.fw.util.CNPGlobalAppContext;
import candle.kjr.panel.CPanel;
import candle.kjr.panel.CPanelBaseHandler;
import candle.kjr.panel.CPanelComponentProducer;
import candle.kjr.panel.CPanelDialog;
import candle.kjr.panel.CPanelTreeNode;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * The methods need this order. beforePanelBuilt registers the calendar producer, afterPanelBuilt
 * binds every control field, setData stores the pool that handleRBselection and getData read, and
 * then getData or validatePanel can run. cleanup nulls the control fields, so none of the other
 * methods can run after it.
 */
public class  TimeSpanPanelHandler
     extends                    CPanelBaseHandler
     implements                 KfwIds
{

   private static final String IBMCopyright = FW_Globals.IBMCopyright;

   private static Unit unit = null;

   private final static ResourceBundle msgBundle = ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle");

   private final static Bundle timeBundle = KfwTimeFormatsBundle.getBundle();

   static
   {
      unit = new Unit("TimeSpanPanelHandler","candle.fw.pres.dialogs","1.34");
   }

   /**
    * All span constants are in seconds, e.g. ONE_DAY = 24*3600 = 86400. A month is fixed at 28
    * days and a year at 52 weeks (364 days), so ONE_YEAR is 31,449,600 seconds and
    * THIRTY_TWO_YEARS is 1,006,387,200 seconds, which still fits in an int.
    */
   public static final int ONE_HOUR            = 3600;
   public static final int ONE_DAY             = 24*ONE_HOUR;
   public static final int ONE_WEEK            = 7*ONE_DAY;
   public static final int ONE_MONTH           = 28*ONE_DAY;
   public static final int ONE_QUARTER         = 3*ONE_MONTH;
   public static final int ONE_YEAR            = 52*ONE_WEEK;

   // longest timespan for row data on history
   public static final int THIRTY_TWO_YEARS    = 32*ONE_YEAR;

   // longest timespan for real-time and last timespans
   public static final int MAX_REAL_AND_LAST_TIMESPAN = 48*ONE_HOUR;

   /**
    * Seconds per aggregation unit, indexed by the unit combo index HOURLY..YEARLY. A span is
    * amount * lastUnits[index], e.g. 3 with index 2 (weeks) is 3*604800 = 1,814,400 seconds.
    * setData divides by the same entries to turn a stored delta back into an amount.
    */
   private final static int[] lastUnits = { ONE_HOUR,        // Hours
                                            ONE_DAY,         // Days
                                            ONE_WEEK,        // Weeks
                                            ONE_MONTH,       // Months
                                            ONE_QUARTER,     // Quarters
                                            ONE_YEAR };      // Years


   // Period shift values
   private static final int     iALL_SHIFTS   = -1;
   /**
    * Shift codes as stored in the pool under TIME_SPAN_SHIFT; setData compares the initial value
    * against them.
    */
   private static final String  ALL_SHIFT     = "-1";
   private static final String  OFF_PEAK      = "1";
   private static final String  PEAK          = "2";
   /**
    * Maps a shift combo index to its stored code: 0 to "-1" (all), 1 to PEAK "2", 2 to OFF_PEAK
    * "1". setData maps the codes back to the same indexes, so the combo entries must stay in this
    * order.
    */
   private static final String[] shiftValues   =
                         { ALL_SHIFT, PEAK,    OFF_PEAK };

   // Period vacation values
   private static final int    iALL_VACATION      = -1;
   private static final String ALL_DAYS          = "-1";
   private static final String WORK_DAYS         = "0";
   private static final String VACATION_DAYS     = "1";
   /**
    * Maps a vacation combo index to its stored code: 0 to "-1", 1 to WORK_DAYS "0", 2 to
    * VACATION_DAYS "1". setData uses the same mapping in reverse.
    */
   private static final String[] vacationValues  = { ALL_DAYS, WORK_DAYS, VACATION_DAYS };

   /**
    * Default combo indexes that setData uses when the pool holds no shift or vacation, or a code
    * that matches neither known value. Index 0 maps back to "-1" in the value tables.
    */
   private static final int ALL_SHIFTS           = 0;
   private static final int ALL_VACATION         = 0;


   // Aggregation unit indexes, in the order of the unit combo box entries
   public static final int HOURLY   = 0;
   public static final int DAILY    = 1;
   public static final int WEEKLY   = 2;
   public static final int MONTHLY  = 3;
   public static final int QUARTERLY= 4;
   public static final int YEARLY   = 5;

   // Data source values for detailed and summarized data
   public static final int DETAILED      = 0;
   /**
    * getData writes these to TIME_SPAN_DATA_SOURCE. setData treats a missing value as DETAILED and
    * any value other than DETAILED as summarized.
    */
   public static final int SUMMARIZED    = 1;

   // Types of errors in time span interval panel
   public static final int   OK                           = 0;
   /**
    * Return codes of validatePanel. INTERVAL_ERROR is for the last-N span, START_DATE_ERROR is for
    * a custom end before its start, and REAL_AND_LAST_INTERVAL_ERROR is for the hours field of the
    * current-and-last mode.
    */
   public static final int   INTERVAL_ERROR               = 1;
   public static final int   START_DATE_ERROR             = 2;
   public static final int   REAL_AND_LAST_INTERVAL_ERROR = 3;

   /**
    * Localized labels loaded once by the constructor. unitList order must match lastUnits and
    * HOURLY..YEARLY, because the selected combo index is used directly as a table index and is
    * stored in the pool.
    */
   private String[] unitList;
   private String[] shiftList;
   private String[] vacationList;

   private Bundle bundle;

   private JPanel          timeSpanBasePane;
   private JRadioButton    currentTime;
   private JRadioButton    lastTime;
   private JTextField      lastInterval;
   private JComboBox       lastUnit;
   private JRadioButton    lastDetailed;
   private JRadioButton    lastSummarized;
   private JComboBox       lastShift;
   private JComboBox       lastVacation;
   private JComboBox       lastAttributes;

   private JRadioButton    currentAndLastTime;
   private JTextField      currentAndLastInterval;
   private JLabel          currentAndLastHourLbl;

   private JRadioButton    customTime;
   private JComboBox       customUnit;
   private JRadioButton    customDetailed;
   private JRadioButton    customSummarized;
   private JComboBox       customTimeSpan;
   private JComboBox       customAttributes;
   private JComboBox       customShift;
   private JComboBox       customVacation;

   /**
    * Set in setData from the pool or from the system state, and afterwards from the check box in
    * handleRBselection. When true, it forces detailed data, disables current, and makes getData
    * store a 'last' span as an absolute range.
    */
   private boolean         historicalNavigationMode = false;
   /**
    * True only when the pool's HISTORICAL_NAVIGATION_MODE initial value is true. In that case,
    * clicking last or custom checks historical navigation, toggling the box switches between last
    * and current, and the restore path through setData is never taken.
    */
   private boolean         launchOutOfContext       = false;

   private JCheckBox       allViews;
   private JCCalendar      startTime;
   private JCCalendar      endTime;

   private CPanel cPanel = null;

   private ActionListener  rbActionListener;

   private TimeSpanKeyListener timeSpanKeyListener = null;

   private String dfltCaption;

   private PBasedPanelDataPool   thePool;

   /**
    * Holds the full text last inserted into the start calendar's editor field. focusLost writes it
    * back, so the field shows the value the calendar set and not a partial edit.
    */
   private String startCalendarText = "";
   private ComboBoxEditor startComboEditor = null;
   private JTextField     startComboTextField = null;

   private String endCalendarText = "";
   private ComboBoxEditor endComboEditor = null;
   private JTextField     endComboTextField = null;
   /**
    * Shared by both calendar editor fields; it swallows their key events so typing does not change
    * the shown stamps.
    */
   private CalendarKeyListener calendarKeyListener = new CalendarKeyListener();

   // flags for time span data source
   private boolean noSummarization = false;

   private JCheckBox historicalNavigationCB;
   private JCheckBox useHUBtimeCB;
   /**
    * Static so the inner JCCalendar constructor can read it. Each handler constructor reloads it
    * from the time-format bundle, so a handler must exist before any calendar is built.
    */
   private static String clockFormat = null;

   private boolean rangeOnly = false;  // If this is true, "all Views" is not allowed

   // Use "restoreOriginal" in conjunction with "historicalNavigationMode". If a user
   // selects and then deselects "historical Navigation mode", the panel is
   // returned to its initial state.
   private boolean   restoreOriginal = false;


   /**
    * Loads the labels for the unit, shift and vacation lists in a fixed order. The rest of the
    * class stores and compares each entry's index, never its text.
    */
   public TimeSpanPanelHandler()
   {
      bundle = KfwBundle.getBundle();

      clockFormat = timeBundle.getString("KFW0091");

      unitList = new String[ 6 ];
      unitList[0] = bundle.getString("KFWj135");
      unitList[1] = bundle.getString("KFWj133");
      unitList[2] = bundle.getString("KFWj0153");
      unitList[3] = bundle.getString("KFWj0152");
      unitList[4] = bundle.getString("KFWj0151");
      unitList[5] = bundle.getString("KFWj0150");

      shiftList = new String[3];
      shiftList[0] = bundle.getString("KFWj0156");
      shiftList[1] = bundle.getString("KFWj0154");
      shiftList[2] = bundle.getString("KFWj0155");

      vacationList = new String[3];
      vacationList[0] = bundle.getString("KFWj0159");
      vacationList[1] = bundle.getString("KFWj0158");
      vacationList[2] = bundle.getString("KFWj0157");

   }

   /**
    * Registers CalendarProducer under "Calendar" before the panel is built, so the panel's
    * calendar components are created as JCCalendar and the casts in afterPanelBuilt hold.
    */
   public void beforePanelBuilt(CPanelDialog panelDialog)
   {
      super.beforePanelBuilt(panelDialog);
      panelDialog.add(new CalendarProducer(), "Calendar");
   }

   /**
    * Binds each control by its panel id, installs the editor, key and action listeners and the
    * combo models, and preselects current. setData later replaces that selection.
    */
   public void afterPanelBuilt()
   {
      super.afterPanelBuilt();

      cPanel = tPanel();
      
      timeSpanBasePane = (JPanel)cPanel.getComponent("TIME_SPAN_BASE_PANE");

      currentTime = (JRadioButton)cPanel.getComponent("TIME_SPAN_CURRENT");
      lastTime = (JRadioButton)cPanel.getComponent("TIME_SPAN_LAST");
      lastInterval = (JTextField)cPanel.getComponent("LAST_TEXTFIELD");
      lastUnit = (JComboBox)cPanel.getComponent("AGGREGATE_LAST");
      lastDetailed = (JRadioButton)cPanel.getComponent("LAST_DETAILED");
      lastSummarized = (JRadioButton)cPanel.getComponent("LAST_SUMMARIZED");
      lastAttributes = (JComboBox)cPanel.getComponent("TIMESPAN_LAST_COLUMN_NAME");
      lastShift = (JComboBox)cPanel.getComponent("TIMESPAN_LAST_SHIFT");
      lastVacation = (JComboBox)cPanel.getComponent("TIMESPAN_LAST_VACATION");

      useHUBtimeCB  = (JCheckBox)cPanel.getComponent("TIMESPAN_USE_HUBTIME");
      historicalNavigationCB   = (JCheckBox)cPanel.getComponent("TIMESPAN_HIST_NAV");

      currentAndLastTime     = (JRadioButton)cPanel.getComponent("TIME_SPAN_CURRENT_AND_LAST");
      currentAndLastInterval = (JTextField)cPanel.getComponent("CURRENT_AND_LAST_TEXTFIELD");
      currentAndLastHourLbl  = (JLabel)cPanel.getComponent("CURRENT_AND_LAST_HOURS_LABEL");

      customTime = (JRadioButton)cPanel.getComponent("TIME_SPAN_CUSTOM");
      customUnit = (JComboBox)cPanel.getComponent("AGGREGATE_CUSTOM");
      customDetailed = (JRadioButton)cPanel.getComponent("CUSTOM_DETAILED");
      customSummarized = (JRadioButton)cPanel.getComponent("CUSTOM_SUMMARIZED");
      customAttributes = (JComboBox)cPanel.getComponent("TIME_SPAN_CUSTOM_COLUMN_NAME");
      customShift = (JComboBox)cPanel.getComponent("TIMESPAN_CUSTOM_SHIFT");
      customVacation = (JComboBox)cPanel.getComponent("TIMESPAN_CUSTOM_VACATION");

      allViews = (JCheckBox)cPanel.getComponent("TIME_SPAN_ALL_VIEWS");
      startTime = (JCCalendar)cPanel.getComponent("TIME_SPAN_START_TIME");
      endTime = (JCCalendar)cPanel.getComponent("TIME_SPAN_END_TIME");

      // the calendars' editable combo box text fields

      startComboEditor = startTime.getEditor();
      // The editor text field is watched in three ways: an insert records the whole text, a
      // removal moves focus away, and losing focus writes the recorded text back. With the key
      // listener below, the field ends up showing the last text inserted into it.
      startComboTextField = (JTextField) startComboEditor.getEditorComponent();
      startComboTextField.getDocument().addDocumentListener
           (
            new DocumentListener()
            {
               public void insertUpdate(DocumentEvent documentEvent)
               {
                  Document document = documentEvent.getDocument();
                  // getText over the full length captures the whole content, not only the inserted
                  // part. If reading fails, the recorded text becomes empty, and focusLost would
                  // then clear the field.
                  try  { startCalendarText = document.getText(0, document.getLength()); }
                  catch (Exception e)  { startCalendarText = ""; }
               }

               // When the field had focus, moving focus to the base pane fires focusLost below,
               // which restores the recorded text.
               public void removeUpdate(DocumentEvent documentEvent)
               {
                  //set focus to another component

                  if (timeSpanBasePane != null)
                    timeSpanBasePane.requestFocus();
               }

               public void changedUpdate(DocumentEvent documentEvent) { return; }
            }
           );

      startComboTextField.addFocusListener
           (
            new FocusListener()
            {
               public void focusGained(FocusEvent focusEvent)
               {
                  return;
               }

               public void focusLost(FocusEvent focusEvent)
               {
                  if (startComboTextField != null)
                     startComboTextField.setText(startCalendarText);
               }
            }
           );
    
      startComboTextField.addKeyListener (calendarKeyListener);
      startComboTextField.setEnabled(true);
    
      // The end calendar's editor gets the same treatment as the start editor, with its own
      // recorded text and the shared key listener.
      endComboEditor = endTime.getEditor();
      endComboTextField = (JTextField) endComboEditor.getEditorComponent ();
      endComboTextField.getDocument().addDocumentListener
           (
            new DocumentListener()
            {
               public void insertUpdate(DocumentEvent documentEvent)
               {
                  Document document = documentEvent.getDocument();

                  try  { endCalendarText = document.getText(0, document.getLength()); }
                  catch (Exception e)   { endCalendarText = ""; }
               }

               public void removeUpdate(DocumentEvent documentEvent)
               {
                  //set focus to another component

                  if (timeSpanBasePane != null)
                    timeSpanBasePane.requestFocus();
               }

               public void changedUpdate(DocumentEvent documentEvent) { return; }
            }
           );

      endComboTextField.addFocusListener
           (
            new FocusListener()
            {
               public void focusGained(FocusEvent focusEvent)
               {
                  return;
               }

               public void focusLost(FocusEvent focusEvent)
               {
                  if (endComboTextField != null )
                     endComboTextField.setText(endCalendarText);
               }
            }
           );

      endComboTextField.addKeyListener (calendarKeyListener);
      endComboTextField.setEnabled (true);

      // A single TimeSpanKeyListener filters both interval fields, the last-N amount and the
      // current-and-last hours.
      timeSpanKeyListener = new TimeSpanKeyListener();

      lastInterval.addKeyListener(timeSpanKeyListener);
      // Both unit combos share the list from unitList, so their indexes are interchangeable and
      // both index lastUnits directly.
      lastUnit.setModel(new DefaultComboBoxModel<Object>(unitList));

      customUnit.setModel(new DefaultComboBoxModel<Object>(unitList));
      lastShift.setModel(new DefaultComboBoxModel<Object>(shiftList));
      lastVacation.setModel(new DefaultComboBoxModel<Object>(vacationList));
      customShift.setModel(new DefaultComboBoxModel<Object>(shiftList));
      customVacation.setModel(new DefaultComboBoxModel<Object>(vacationList));
      currentAndLastInterval.addKeyListener(timeSpanKeyListener);

      // Default mode until setData picks one from the pool.
      currentTime.setSelected(true);

      // One listener serves every mode radio button, the detailed/summarized buttons and the
      // historical navigation box. Each click re-runs handleRBselection with the event, so it can
      // tell which control was clicked.
      rbActionListener = new ActionListener()
      {
         public void actionPerformed(ActionEvent actionEvent) { handleRBselection(actionEvent); }
      };

      currentTime.addActionListener(rbActionListener);
      lastTime.addActionListener(rbActionListener);
      customTime.addActionListener(rbActionListener);
      lastDetailed.addActionListener(rbActionListener);
      lastSummarized.addActionListener(rbActionListener);
      customDetailed.addActionListener(rbActionListener);
      customSummarized.addActionListener(rbActionListener);
      currentAndLastTime.addActionListener(rbActionListener);

      historicalNavigationCB.addActionListener(rbActionListener);

   }

   /**
    * Recomputes which controls are enabled and selected from the radio selections and the mode
    * flags. With an event, it learns which control was clicked; with null, as from setData, it
    * treats an already checked historical navigation box as clicked. The steps run in order:
    * adjust the historical navigation box, possibly rebuild the panel through setData, apply
    * either the aggregate-only or the regular enable rules, and finally override everything for
    * historical or out-of-context mode.
    */
   private void handleRBselection(ActionEvent actionEvent)
   {
      Function function = null;

      boolean histNavClicked = false;

      function = unit.entry(entryOf.Public, "handleRBselection()");

      boolean currentClicked = false;
      boolean lastOrCustomClicked = false;

      // Identity comparison with the fields tells which control fired; any other source leaves all
      // three click flags false.
      if ( actionEvent != null )
      {
         Object source = actionEvent.getSource();
         currentClicked      = source == currentTime;
         histNavClicked      = source == historicalNavigationCB;
         lastOrCustomClicked = (source == lastTime || source == customTime);

      }
      else if ( historicalNavigationCB.isSelected() )
      {
         histNavClicked      = true;
      }

      currentTime.setEnabled(true);

      // The HUB time box belongs only to 'last'. For other modes it is unchecked here, so getData
      // stores "0".
      useHUBtimeCB.setEnabled(lastTime.isSelected());
      if ( !lastTime.isSelected() )
        useHUBtimeCB.setSelected(false);

      //------------------------------------------------------------------
      // If the user has selected 'current', DESELECT historical navigation.
      //------------------------------------------------------------------
      if ( currentClicked && currentTime.isSelected() )
      {
        historicalNavigationCB.setSelected(false);
      }
      
      //------------------------------------------------------------------
      // If this is a detailed view opened out of context and user
      // selects 'last' or 'custom', check Historical Navigation
      //------------------------------------------------------------------
      if ( launchOutOfContext && lastOrCustomClicked )
      {
        historicalNavigationCB.setSelected(true);
      }

      // From here on, the box as adjusted above is the only source of the mode.
      historicalNavigationMode = historicalNavigationCB.isSelected();

      //------------------------------------------------------------------
      //  If launched out of context and historical navigation mode
      //  was clicked, re-select the control appropriate for the mode.
      //------------------------------------------------------------------
      if ( histNavClicked && launchOutOfContext )
      {
        if ( historicalNavigationMode )
        {
          lastTime.setSelected(true);
        }
        else
        {
          currentTime.setSelected(true);
        }
      }

      // We can finally return if historical navigation mode has just been deselected
      // after having been selected.
      // **  In this case, we reset the panel to its original state  **
      if ( !launchOutOfContext && histNavClicked && !historicalNavigationMode && restoreOriginal )
      {
        // setData must run while restoreOriginal is still true. It reads that flag to force
        // historical navigation off and to skip asking SystemStateMgr, so the panel is rebuilt
        // from the pool's initial values. Its own trailing handleRBselection(null) sees the box
        // unchecked and does not come back here.
        setData(thePool);
        restoreOriginal = false;
        function.exit();
        return;
      }

      // The user has selected historical navigation mode.
      if ( histNavClicked && historicalNavigationMode )
      {
        restoreOriginal = true;  // Must be able to return to this state.
      }

      // Any non-null value of this key, even false, selects the aggregate-only rules, unless the
      // pool had no shift and summarization is off. These rules force summarized data for last and
      // custom, and detailed data with attributes for current-and-last. With current selected,
      // none of the three branches runs and the controls keep their earlier states.
      Boolean hist = (Boolean)thePool.getInitialValue("TIME_SPAN_HISTORICAL_AGGREGATE_ONLY");
      if (hist != null && !noSummarization)
      {
         if (lastTime.isSelected())
         {
            lastInterval.setEnabled(true);
            lastUnit.setEnabled(true);
            lastSummarized.setEnabled(true);
            lastDetailed.setEnabled(false);
            lastAttributes.setEnabled(false);
            // Summarized is selected here as well as enabled, because detailed is disabled in this
            // mode.
            lastSummarized.setSelected(true); // this is the one with data
            lastShift.setEnabled(true);
            lastVacation.setEnabled(true);

            customDetailed.setEnabled(false);
            customSummarized.setEnabled(false);
            customAttributes.setEnabled(false);
            customUnit.setEnabled(false);
            customShift.setEnabled(false);
            customVacation.setEnabled(false);
            startTime.setEnabled(false);
            endTime.setEnabled(false);

            currentAndLastInterval.setEnabled(false);
            currentAndLastHourLbl.setEnabled(false);

            allViews.setEnabled(true);

         }
         else if (customTime.isSelected())
         {
            lastInterval.setEnabled(false);
            lastUnit.setEnabled(false);
            lastSummarized.setEnabled(false);
            lastDetailed.setEnabled(false);
            lastAttributes.setEnabled(false);
            lastShift.setEnabled(false);
            lastVacation.setEnabled(false);

            currentAndLastInterval.setEnabled(false);
            currentAndLastHourLbl.setEnabled(false);

            allViews.setEnabled(true);

            customSummarized.setEnabled(true);
            customDetailed.setEnabled(false);
            customAttributes.setEnabled(false);
            customUnit.setEnabled(false);
            startTime.setEnabled(true);
            endTime.setEnabled(true);
            // Custom in aggregate-only mode keeps the unit combo disabled; the aggregate index
            // comes from setData.
            customSummarized.setSelected(true);
            customShift.setEnabled(true);
            customVacation.setEnabled(true);

         }
         else if (currentAndLastTime.isSelected())
         {
            customDetailed.setEnabled(false);
            customSummarized.setEnabled(false);
            customAttributes.setEnabled(false);
            customUnit.setEnabled(false);
            customShift.setEnabled(false);
            customVacation.setEnabled(false);
            startTime.setEnabled(false);
            endTime.setEnabled(false);

            lastInterval.setEnabled(false);
            lastUnit.setEnabled(false);
            lastSummarized.setEnabled(false);
            lastShift.setEnabled(false);
            lastVacation.setEnabled(false);

            lastDetailed.setEnabled(true);
            lastAttributes.setEnabled(true);

            currentAndLastInterval.setEnabled(true);
            currentAndLastHourLbl.setEnabled(true);

            allViews.setSelected(false);
            allViews.setEnabled(false);
         }
      }
      else // Regular time span panel
      {
         // Each control follows its mode button. For example, lastShift is enabled only when last
         // and summarized are both selected and the pool supplied a shift; noSummarization keeps
         // all summarized-only controls off.
         lastInterval.setEnabled(lastTime.isSelected());
         lastUnit.setEnabled(lastTime.isSelected());
         lastDetailed.setEnabled(lastTime.isSelected() || currentAndLastTime.isSelected());
         lastSummarized.setEnabled(lastTime.isSelected() && !noSummarization);
         lastShift.setEnabled(lastTime.isSelected() && lastSummarized.isSelected() && !noSummarization);
         lastVacation.setEnabled(lastTime.isSelected() && lastSummarized.isSelected() && !noSummarization);
         lastAttributes.setEnabled((lastTime.isSelected() || currentAndLastTime.isSelected())&& lastDetailed.isSelected());

         customDetailed.setEnabled(customTime.isSelected());
         customSummarized.setEnabled(customTime.isSelected() && !noSummarization);
         customUnit.setEnabled(customTime.isSelected() && customSummarized.isSelected());
         customAttributes.setEnabled(customTime.isSelected() && customDetailed.isSelected());
         customShift.setEnabled(customTime.isSelected() && customSummarized.isSelected() && !noSummarization);
         customVacation.setEnabled(customTime.isSelected() && customSummarized.isSelected() && !noSummarization);
         startTime.setEnabled(customTime.isSelected());
         endTime.setEnabled(customTime.isSelected());

         currentAndLastHourLbl.setEnabled(currentAndLastTime.isSelected());
         currentAndLastInterval.setEnabled(currentAndLastTime.isSelected());

         // rangeOnly always unchecks and disables all views. Otherwise all views is unchecked and
         // disabled only for current-and-last.
         if ( rangeOnly )
         {
            allViews.setSelected(false);
            allViews.setEnabled(false);
         }
         else
         {
            if (currentAndLastTime.isSelected() )
            {
               allViews.setSelected(false);
            }

            allViews.setEnabled(!currentAndLastTime.isSelected());
         }

         if (lastTime.isSelected())
         {
            // A last span needs a data source, so detailed is chosen when neither button is on.
            if (! lastDetailed.isSelected()  &&
                ! lastSummarized.isSelected() )
            {
               lastDetailed.setSelected(true);
            }

            // Text that is not a whole number, including an empty field, leaves the amount at 0,
            // so both calendars then show the same moment.
            int intervalAmount = 0;

            try
            {
               intervalAmount = Integer.parseInt(lastInterval.getText());
            } catch (NumberFormatException ex)
            {
               if (function.isTracing(classOf.Detail))
                  function.print("NumberFormatException thrown decoding lastInterval = " + lastInterval.getText());
            }

            int unitIndex = lastUnit.getSelectedIndex();
            // The delta is in seconds, e.g. 3 with Days (index 1) gives 3*86400 = 259200. The
            // calendars are set to now minus delta through now, so switching to custom starts from
            // the same range.
            int lastDelta = intervalAmount * lastUnits[unitIndex];

            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            startCal.add( Calendar.SECOND, -lastDelta );

            startTime.setValue(startCal.getTime());
            endTime.setValue(endCal.getTime());

            //-------------------------------------------------
            // If the user has not selected 'detailed', then
            // turn off the attributes drop down list
            // since it is not valid.
            //-------------------------------------------------
            if ( lastAttributes.getItemCount() > 0 )
            {
               // Attributes only apply to detailed data, and only when the pool supplied columns
               // to choose from.
               lastAttributes.setEnabled( lastDetailed.isSelected() );
            }

            if ( rangeOnly )
            {
               lastAttributes.setEnabled(false);
            }
         }
         else if ( currentAndLastTime.isSelected() )
         {
            lastDetailed.setSelected(true);
            if ( lastAttributes.getItemCount() > 0 )
            {
               lastAttributes.setEnabled( lastDetailed.isSelected() );
            }

            if ( rangeOnly )
            {
               lastAttributes.setEnabled(false);
            }
         }

         else if (customTime.isSelected())
         {
            if ( ! customDetailed.isSelected()  &&
                 ! customSummarized.isSelected() )
            {
               // Custom also defaults to detailed, which makes the attributes combo usable.
               customDetailed.setSelected(true);
               customAttributes.setEnabled(true);
            }

            if ( customAttributes.getItemCount() > 0 )
            {
               customAttributes.setEnabled( customDetailed.isSelected() );
            }

            if ( rangeOnly )
            {
               customAttributes.setEnabled(false);
            }

         }
      }

      // This block runs last, so it overrides every enable and selection made above. In historical
      // or out-of-context mode, only detailed data is allowed, and current, current-and-last and
      // all views are unavailable.
      if ( historicalNavigationMode || launchOutOfContext )
      {
         //-----------------------------------------------------------------------------------
         // Historical navigation mode or launched out of context. Reset controls so user
         // inputs are valid.
         //-----------------------------------------------------------------------------------
         currentTime.setEnabled( false );
         lastDetailed.setSelected(true);
         customDetailed.setSelected(true);
         lastSummarized.setEnabled(false);
         customSummarized.setEnabled(false);
         currentAndLastTime.setEnabled(false);
         allViews.setEnabled(false);
      }

      function.exit();
   }

   /**
    * Loads the pool's initial values into the controls. Data that is not a PBasedPanelDataPool
    * changes nothing except the final handleRBselection call, which then needs a pool stored by an
    * earlier call. Historical navigation fills a custom range from the navigation constraint.
    * Otherwise the pool keys select current, current-and-last, last (positive delta) or custom
    * (zero delta), in that order of precedence.
    */
   public void setData(Object data)
   {
      Boolean boo = null;
      Function function = null;

      int shiftIndex = ALL_SHIFTS;
      int vacationIndex = ALL_VACATION;
      boolean currentOnly = false;

      function = unit.entry(entryOf.Public, "setData()");
      if ( data instanceof PBasedPanelDataPool)
      {
         // Saves the data pool.
         thePool = (PBasedPanelDataPool)data;

         super.setData(thePool);

         // Out-of-context launch is whatever the pool says, and the mode starts equal to it. A
         // pending restore then forces the mode off; otherwise, for in-context launches,
         // SystemStateMgr decides.
         boo = (Boolean)thePool.getInitialValue("HISTORICAL_NAVIGATION_MODE");
         launchOutOfContext = historicalNavigationMode = (boo != null) ? boo.booleanValue() : false;

         if ( restoreOriginal )
           historicalNavigationMode = false;

         if ( ! (launchOutOfContext || restoreOriginal) )
         {
           historicalNavigationMode = SystemStateMgr.inHistoricalNavigationMode();
         }

         historicalNavigationCB.setSelected(historicalNavigationMode);
         if (historicalNavigationMode && !launchOutOfContext )
         {
            // The following code initializes historical navigation controls. This is done
            // only if 'historicalNavigationMode' is true and 'launchOutOfContext' is false.

            final int START_TIME = 1;
            final int END_TIME = 2;

            // Elements 1 and 2 of the constraint hold the start and end stamps. A stamp that
            // starts with a single quote has its first and last characters cut, e.g. 'S' becomes
            // S, before it is parsed.
            String[] constraintValue = RequestHelper.getConstraintValue(SystemStateMgr.getHistoricalNavigationConstraint() );

            // Historical navigation always uses the custom time span.
            customTime.setSelected(true);

            String startTimeString = constraintValue[START_TIME];
            String endTimeString   = constraintValue[END_TIME];

            if ( startTimeString.charAt(0) == '\'' )
            {
               startTimeString = startTimeString.substring(1, startTimeString.length() - 1);
            }

            if ( endTimeString.charAt(0) == '\'' )
            {
              endTimeString = endTimeString.substring(1, endTimeString.length() - 1);
            }

            Calendar startCal = FW_Utility.calendarFromCTTimeStamp(startTimeString, false);
            Calendar endCal   = FW_Utility.calendarFromCTTimeStamp(endTimeString, false);


            startTime.setValue(startCal.getTime());
            endTime.setValue(endCal.getTime());

            dfltCaption = bundle.getString("KFW0129");

            // Only the default caption is offered as an attribute. Setting restoreOriginal lets a
            // later uncheck of the box rebuild the panel through setData.
            TimeSpanTimeColumn tstc = new TimeSpanTimeColumn(dfltCaption, dfltCaption);
            customAttributes.addItem(tstc);
            restoreOriginal = true;
         }
         else // Not in historical navigation mode, or launched out of context.
         {
            // A missing hub-time value counts as "0"; only "1" checks the box.
            String sHubTime = (String)thePool.getInitialValue("TIME_SPAN_HUB_TIME");
            if (sHubTime==null)  sHubTime = "0";

            if ( historicalNavigationMode )
            {
               // Launched out of context in historical navigation mode:
               // select 'last' and skip the remaining initialization.
               lastTime.setSelected(true);
               // Here the box is checked and launchOutOfContext is true, so handleRBselection
               // keeps last selected and applies the historical overrides. Returning right after
               // skips the second call at the end of setData.
               handleRBselection(null);
               function.exit();
               return;
            }

            useHUBtimeCB.setSelected(sHubTime.equals("1"));

            // rangeOnly changes only when the key is present; otherwise it keeps its previous
            // value.
            Boolean rangeOnlyBool = (Boolean)thePool.getInitialValue("TIME_SPAN_RANGE_ONLY");
            if ( rangeOnlyBool != null )
            {
               rangeOnly = rangeOnlyBool.booleanValue();
            }

            // Without the key, all views is unchecked and disabled, though the regular rules in
            // handleRBselection may enable it again unless rangeOnly is set.
            Boolean allViewsBool = (Boolean)thePool.getInitialValue("TIME_SPAN_ALL_VIEWS");
            if ( allViewsBool == null )
            {
              allViews.setSelected( false );
              allViews.setEnabled(false);
            }
            else
            {
               allViews.setSelected( allViewsBool.booleanValue() );
            }

            // A missing key unchecks current. Otherwise, the value decides through currentOnly
            // whether current is preselected below.
            Boolean currentBool = (Boolean)thePool.getInitialValue("TIME_SPAN_CURRENT");
            if (currentBool==null)
            {
              currentTime.setSelected(false);
              currentTime.setEnabled(false);
            }
            else
            {
               currentOnly = currentBool.booleanValue();
               currentTime.setEnabled(true);
            }

            // A missing key turns the current-and-last mode and its hours field off. Otherwise,
            // the value decides through currentAndLast whether it is preselected.
            Boolean currentAndLastBool = (Boolean)thePool.getInitialValue("TIME_SPAN_CURRENT_AND_LAST");
            boolean currentAndLast = false;
            if (currentAndLastBool==null)
            {
               currentAndLastTime.setSelected(false);
               currentAndLastTime.setEnabled(false);
               currentAndLastInterval.setEnabled(false);
               currentAndLastHourLbl.setEnabled(false);
            }
            else
            {
               currentAndLast = currentAndLastBool.booleanValue();
               currentAndLastTime.setEnabled(true);
            }

            // No shift value means summarized data can't be chosen. The summarized buttons are
            // cleared and disabled, and noSummarization keeps them, and the shift and vacation
            // combos, off in handleRBselection. PEAK and OFF_PEAK map to combo indexes 1 and 2;
            // any other value keeps index 0.
            String sShift = (String)thePool.getInitialValue("TIME_SPAN_SHIFT");
            if ( sShift == null )
            {
               lastSummarized.setSelected(false);
               lastSummarized.setEnabled(false);
               customSummarized.setSelected(false);
               customSummarized.setEnabled(false);
               noSummarization = true;
            }
            else if (sShift.equals(PEAK))
            {
               shiftIndex = 1;
            }
            else if (sShift.equals(OFF_PEAK))
            {
               shiftIndex = 2;
            }

            // WORK_DAYS and VACATION_DAYS map to vacation indexes 1 and 2; a missing or other
            // value keeps index 0.
            String sVacation = (String)thePool.getInitialValue("TIME_SPAN_VACATION");
            if ( sVacation!=null)
            {
               if (sVacation.equals(WORK_DAYS))
               {
                  vacationIndex = 1;
               }
               else if (sVacation.equals(VACATION_DAYS))
               {
                  vacationIndex = 2;
               }
            }

            // Aggregate-only initialization. Here TIME_SPAN_AGGREGATE is unboxed without a null
            // check, so the pool must hold it whenever this key is present.
            Boolean hist = (Boolean)thePool.getInitialValue("TIME_SPAN_HISTORICAL_AGGREGATE_ONLY");
            if ( hist != null )
            {
               if (function.isTracing(classOf.Detail))
                  function.print("Setting controls for TIME_SPAN_HISTORICAL_AGGREGATE_ONLY.");

               int delta = 0;
               Calendar startCal = Calendar.getInstance();
               Calendar endCal = Calendar.getInstance();
               Integer intTemp = (Integer)thePool.getInitialValue("TIME_SPAN_DELTA_TIME");
               if (intTemp!=null) delta = intTemp.intValue();
               if (function.isTracing(classOf.Detail))
                  function.print("TIME_SPAN_DELTA_TIME = " + delta);

               int freq = ((Integer)thePool.getInitialValue("TIME_SPAN_AGGREGATE")).intValue();
               if (function.isTracing(classOf.Detail))
                  function.print("TIME_SPAN_AGGREGATE = " + freq);

               lastUnit.setSelectedIndex(freq);
               customUnit.setSelectedIndex(freq);

               // Precedence is currentOnly, then currentAndLast, then a positive delta (last),
               // then a zero delta (custom). A negative delta selects no mode here, and both
               // calendars show now.
               if (currentOnly)
               {
                  currentTime.setSelected(true);
               }
               else if (currentAndLast)
               {
                  currentAndLastTime.setSelected(true);
                  if (delta>0)
                  {
                     // Hours are the delta divided by 3600 and truncated, e.g. 9000 seconds shows
                     // 2.
                     Integer val = new Integer(delta/lastUnits[0]);
                     currentAndLastInterval.setText(val.toString());
                  }
               }
               else if (delta>0)
               {
                  lastTime.setSelected(true);
                  // The amount is the delta divided by the selected unit's seconds and truncated.
                  // A delta of 172800 with freq 1 (Days) shows 2; 90000 would show 1.
                  Integer val = new Integer(delta/lastUnits[freq]);
                  lastInterval.setText(val.toString());

                  lastShift.setSelectedIndex(shiftIndex);
                  lastVacation.setSelectedIndex(vacationIndex);

                  // The start moves back by the delta, so the calendars show the range the span
                  // covers.
                  startCal.add( Calendar.SECOND, -delta );
                  lastSummarized.setSelected(true);
                  lastAttributes.setEnabled(false);
               }
               else if (delta==0)
               {
                  if (function.isTracing(classOf.Detail))
                     function.print("LPV: delta !> 0.");

                  customTime.setSelected(true);

                  String sStart = (String)thePool.getInitialValue("TIME_SPAN_START_TIME");
                  String sEnd   = (String)thePool.getInitialValue("TIME_SPAN_END_TIME");

                  if (function.isTracing(classOf.Detail))
                  {
                     function.print("TIME_SPAN_START_TIME = <" + sStart + ">");
                     function.print("TIME_SPAN_END_TIME = <" + sEnd + ">");
                  }

                  // A missing or empty stamp falls back to now. A quoted stamp loses its first and
                  // last characters before parsing.
                  if ( sStart != null && !sStart.equals("") )
                  {
                     if (sStart.charAt(0)=='\'')
                     {
                        sStart = sStart.substring(1, sStart.length()-1);
                     }
                     startCal = FW_Utility.calendarFromCTTimeStamp(sStart, false);
                  }
                  else
                  {
                     startCal = Calendar.getInstance();
                  }

                  if ( sEnd != null && !sEnd.equals("") )
                  {
                     if (sEnd.charAt(0)=='\'')
                     {
                        sEnd = sEnd.substring(1, sEnd.length()-1);
                     }
                     endCal   = FW_Utility.calendarFromCTTimeStamp(sEnd, false);
                  }
                  else
                  {
                     endCal = Calendar.getInstance();
                  }

                  customSummarized.setSelected(true);
                  customAttributes.setEnabled(false);
               }

               // Both calendars are set on every path above; for current and current-and-last,
               // they simply show now.
               startTime.setValue(startCal.getTime());
               endTime.setValue(endCal.getTime());

               customShift.setSelectedIndex(shiftIndex);
               customVacation.setSelectedIndex(vacationIndex);

            }
            else // Regular time span panel
            {
               dfltCaption = bundle.getString("KFW0129");

               // Both attribute combos receive the pool's own column objects, and any "*DEFAULT"
               // entry is renamed in place to the localized caption. getData renames it back
               // before storing. Without columns, both attribute combos stay disabled.
               Array columns = (Array) thePool.getInitialValue("TIME_SPAN_COLUMNS");
               if (columns!=null)
               {
                  TimeSpanTimeColumn tstc = null;
                  lastAttributes.removeAllItems();
                  customAttributes.removeAllItems();
                  for(Enumeration enumeration = columns.elements();enumeration.hasMoreElements();)
                  {
                     tstc = (TimeSpanTimeColumn) enumeration.nextElement();

                     if (tstc.displayName().equals("*DEFAULT"))
                     {
                        tstc.setDisplayName(dfltCaption);
                     }

                     lastAttributes.addItem(tstc);
                     customAttributes.addItem(tstc);
                  }

                  // The loop does not stop at a match, so with duplicate names the last match is
                  // selected. Both combos hold the same items, so one index serves both.
                  String sValue = (String)thePool.getInitialValue("TIME_SPAN_COLUMN_NAME");
                  if (sValue!=null)
                  {
                     DefaultComboBoxModel model = (DefaultComboBoxModel)lastAttributes.getModel();
                     int size = model.getSize();
                     for(int i=0; i<size; i++)
                     {
                        if ((sValue.equals((((TimeSpanTimeColumn)model.getElementAt(i)).displayName()))))
                        {
                           lastAttributes.setSelectedIndex(i);
                           customAttributes.setSelectedIndex(i);
                        }
                     }
                  }

                  lastAttributes.setEnabled( (lastTime.isSelected() || currentAndLastTime.isSelected())&& lastDetailed.isSelected() );
                  customAttributes.setEnabled( customTime.isSelected() && customDetailed.isSelected() );
               }
               else
               {
                  lastAttributes.setEnabled(false);
                  customAttributes.setEnabled(false);
               }

               // Read the delta time and the aggregation unit.
               int delta = 0;
               Calendar startCal = Calendar.getInstance();
               Calendar endCal = Calendar.getInstance();
               Integer intTemp = (Integer)thePool.getInitialValue("TIME_SPAN_DELTA_TIME");
               if (intTemp!=null) delta = intTemp.intValue();
               if (function.isTracing(classOf.Detail))
                  function.print("TIME_SPAN_DELTA_TIME = " + delta);

               // Unlike the aggregate-only path, a missing aggregate defaults to 0 (HOURLY) here.
               Integer sTemp = (Integer)thePool.getInitialValue("TIME_SPAN_AGGREGATE");
               int freq = 0 ;
               if (sTemp!=null)
               {
                  freq = ((Integer)thePool.getInitialValue("TIME_SPAN_AGGREGATE")).intValue();
               }
               if (function.isTracing(classOf.Detail))
                  function.print("TIME_SPAN_AGGREGATE = " + freq);

               lastUnit.setSelectedIndex(freq);
               customUnit.setSelectedIndex(freq);

               if ( currentOnly )
               {
                  currentTime.setSelected(true);
               }
               else if (currentAndLast )
               {
                  currentAndLastTime.setSelected(true);
                  if ( delta > 0 )
                  {
                     // Divides by the unit named by freq. With HOURLY, which getData stores for
                     // this mode, the field shows hours, e.g. 10800 seconds gives 3.
                     Integer val = new Integer(delta/lastUnits[freq]);
                     currentAndLastInterval.setText(val.toString());
                  }
               }
               else if (delta>0)
               {
                  lastTime.setSelected(true);
                  Integer val = new Integer(delta/lastUnits[freq]);
                  lastInterval.setText(val.toString());

                  lastShift.setSelectedIndex( shiftIndex );
                  lastVacation.setSelectedIndex( vacationIndex );

                  startCal.add( Calendar.SECOND, -delta );

                  // A missing data source means DETAILED; any other value selects summarized.
                  Integer intDataSource = (Integer)thePool.getInitialValue("TIME_SPAN_DATA_SOURCE");
                  if (intDataSource==null)
                  {
                     intDataSource = new Integer(DETAILED);
                  }

                  if ( intDataSource.intValue() == DETAILED )
                  {
                     lastDetailed.setSelected(true);
                  }
                  else
                  {
                     lastSummarized.setSelected( true );
                  }

                  if ( function.isTracing(classOf.Detail) )
                        function.print("TIME_SPAN_DATA_SOURCE = " + intDataSource.intValue() );
               }
               else if ( delta==0 )
               {
                  // A zero delta means an absolute range given by the stored start and end stamps,
                  // handled as in the aggregate-only path.
                  customTime.setSelected(true);

                  String sStart = (String)thePool.getInitialValue("TIME_SPAN_START_TIME");
                  String sEnd   = (String)thePool.getInitialValue("TIME_SPAN_END_TIME");

                  if (function.isTracing(classOf.Detail))
                  {
                     function.print("TIME_SPAN_START_TIME = " + sStart);
                     function.print("TIME_SPAN_END_TIME = " + sEnd);
                  }

                  if ( sStart != null && !sStart.equals("") )
                  {
                     if (sStart.charAt(0)=='\'')
                     {
                        sStart = sStart.substring(1, sStart.length()-1);
                     }
                     startCal = FW_Utility.calendarFromCTTimeStamp(sStart, false);
                  }
                  else
                  {
                     startCal = Calendar.getInstance();
                  }

                  if ( sEnd != null && !sEnd.equals("") )
                  {
                     if (sEnd.charAt(0)=='\'')
                     {
                        sEnd = sEnd.substring(1, sEnd.length()-1);
                     }
                     endCal   = FW_Utility.calendarFromCTTimeStamp(sEnd, false);
                  }
                  else
                  {
                     endCal = Calendar.getInstance();
                  }

                  customShift.setSelectedIndex(shiftIndex);
                  customVacation.setSelectedIndex(vacationIndex);

                  Integer intDataSource = (Integer)thePool.getInitialValue("TIME_SPAN_DATA_SOURCE");
                  if (intDataSource==null)
                  {
                     intDataSource = new Integer(DETAILED);
                  }

                  if ( intDataSource.intValue() == DETAILED )
                  {
                     customDetailed.setSelected(true);
                  }
                  else
                  {
                     customSummarized.setSelected( true );
                  }
                  if ( function.isTracing(classOf.Detail) )
                     function.print("TIME_SPAN_DATA_SOURCE = " + intDataSource.intValue() );
               }

               startTime.setValue(startCal.getTime());
               endTime.setValue(endCal.getTime());
            }

         }

      }

      handleRBselection(null);
      function.exit();
   }

   /**
    * Writes the panel's choice into the pool's current values. The historical navigation, HUB time
    * and, when its box is enabled, all-views flags come first, then the selected attribute column.
    * After that, exactly one mode branch writes the stamps, delta, aggregate, data source and
    * current-and-last flag. Relative spans leave the stamps empty and carry a delta in seconds;
    * absolute ranges carry quoted stamps and a delta of 0.
    */
   public void getData()
   {
      Function function = null;

      function = unit.entry(entryOf.Public, "getData()");

      super.getData();

      //------------------------------------------------------------------
      // Check to see if the historicalNavigation check box is selected.
      //------------------------------------------------------------------
      thePool.setCurrentValue("TIME_SPAN_HIST_NAV",
			 historicalNavigationCB.isSelected() ?
			 Boolean.TRUE : Boolean.FALSE);

      TimeSpanTimeColumn timeSpan = null;

      // Set if the Use HUB timecheckbox is checked
      thePool.setCurrentValue("TIME_SPAN_HUB_TIME",
         useHUBtimeCB.isSelected()?"1":"0");

      // Store the All views state only when its check box is enabled.

      if ( allViews.isEnabled() )
      {
          // A disabled all-views box leaves the pool's stored value untouched.
          thePool.setCurrentValue("TIME_SPAN_ALL_VIEWS", allViews.isSelected() ? Boolean.TRUE : Boolean.FALSE );
      }

      if ( !currentTime.isSelected() )
      {
         if (lastTime.isSelected() || currentAndLastTime.isSelected())
         {
            // Last and current-and-last read the last-attributes combo; custom reads its own.
            timeSpan = (TimeSpanTimeColumn)lastAttributes.getSelectedItem();
         }
         else
         {
            timeSpan = (TimeSpanTimeColumn)customAttributes.getSelectedItem();
         }
         if (timeSpan!=null)
         {
            String caption = timeSpan.displayName();
            // The localized default caption is turned back into "*DEFAULT" on the pool's column
            // object at the selected index, undoing the renaming done in setData. This works
            // because both combos list the pool's columns in pool order.
            if ( caption.equals(dfltCaption) )
            {
               int ndx = 0;

               if (lastTime.isSelected())
               {
                  ndx = lastAttributes.getSelectedIndex();
               }
               else
               {
                  ndx = customAttributes.getSelectedIndex();
               }

               // Caption is "Default Caption", so save in
               // the custom object as *DEFAULT
               caption = new String("*DEFAULT");

               Array colArray =(Array) thePool.getInitialValue("TIME_SPAN_COLUMNS");
               timeSpan = (TimeSpanTimeColumn)colArray.at(ndx);
               timeSpan.setDisplayName(caption);
            }

            // In historical navigation the stored column name is "*DEFAULT" whatever was selected.
            if ( historicalNavigationMode )
            {
               caption = new String("*DEFAULT").trim();
            }

            thePool.setCurrentValue("TIME_SPAN_COLUMN_NAME", caption);
         }
      }


      if (lastTime.isSelected())
      {
         // validatePanel has checked only for an empty value; text that is not a decimal
         // number throws here.
         int intervalAmount = Integer.parseInt(lastInterval.getText());
         int unitIndex = lastUnit.getSelectedIndex();
         // e.g. 2 with Weeks (index 2) gives 2*604800 = 1,209,600 seconds.
         int lastDelta = intervalAmount * lastUnits[unitIndex];

         // In historical navigation, a 'last' span is frozen into an absolute range ending now,
         // shifted by the HUB delta in seconds when that box is checked and the delta is
         // available. Delta 0 marks it as absolute, as in the custom branch.
         if ( historicalNavigationMode )
         {
            Calendar startCal = Calendar.getInstance();
            if  ( useHUBtimeCB.isSelected()  )
            {
               try
               {
                   startCal.add( Calendar.SECOND, CNPGlobalAppContext.getHUBDelta() );
               }
               catch ( Exception ex )
               {
                   // HUB delta not available; the local time is used.
               }
            }

            Date end = startCal.getTime();
            // The millisecond offset is computed as a long, because delta*1000 exceeds an int
            // beyond about 24.8 days; 32 years is about 1.0e12 ms.
            startCal.setTimeInMillis( startCal.getTimeInMillis() - lastDelta * 1000L );
            Date start = startCal.getTime();
            String sStart = FW_Utility.ctTimeStampFromDate(start);
            String sEnd = FW_Utility.ctTimeStampFromDate(end);
            thePool.setCurrentValue("TIME_SPAN_START_TIME", "'" + sStart + "'");
            thePool.setCurrentValue("TIME_SPAN_END_TIME",   "'" + sEnd + "'");
            thePool.setCurrentValue("TIME_SPAN_DELTA_TIME", new Integer(0));
         }
         else
         {
            // A relative span stores empty stamps and lets the delta in seconds define it.
            thePool.setCurrentValue("TIME_SPAN_START_TIME", new String(""));
            thePool.setCurrentValue("TIME_SPAN_END_TIME",   new String(""));
            thePool.setCurrentValue("TIME_SPAN_DELTA_TIME", new Integer(lastDelta));
         }
         thePool.setCurrentValue("TIME_SPAN_AGGREGATE", new Integer(unitIndex));
         thePool.setCurrentValue("TIME_SPAN_CURRENT_AND_LAST_MODE", new Boolean(false));

         if (lastDetailed.isSelected())
         {
            thePool.setCurrentValue("TIME_SPAN_DATA_SOURCE", new Integer(DETAILED));
         }
         else
         {
            thePool.setCurrentValue("TIME_SPAN_DATA_SOURCE", new Integer(SUMMARIZED));

            // No selection (-1) falls back to index 0, which stores the all-shifts code "-1"; the
            // vacation lookup below works the same way.
            int ndx = lastShift.getSelectedIndex();
            if (ndx==-1) ndx = 0;
            thePool.setCurrentValue("TIME_SPAN_SHIFT", shiftValues[ndx]);

            ndx = lastVacation.getSelectedIndex();
            if (ndx==-1) ndx = 0;
            thePool.setCurrentValue("TIME_SPAN_VACATION", vacationValues[ndx]);

         }

      }
      else if (currentAndLastTime.isSelected())
      {
         // The hours field becomes seconds, e.g. 48 gives 172800, the largest value validatePanel
         // accepts.
         int intervalAmount = Integer.parseInt(currentAndLastInterval.getText());
         int lastDelta = intervalAmount * lastUnits[HOURLY];

         thePool.setCurrentValue("TIME_SPAN_START_TIME", new String(""));
         thePool.setCurrentValue("TIME_SPAN_END_TIME",   new String(""));

         thePool.setCurrentValue("TIME_SPAN_DELTA_TIME", new Integer(lastDelta));
         thePool.setCurrentValue("TIME_SPAN_AGGREGATE", new Integer(HOURLY));

         thePool.setCurrentValue("TIME_SPAN_DATA_SOURCE", new Integer(DETAILED));

         thePool.setCurrentValue("TIME_SPAN_CURRENT_AND_LAST_MODE", new Boolean(true));
      }
      else if (customTime.isSelected())
      {
         // The unit combo decides the aggregate only for summarized data; detailed ranges store 0
         // (HOURLY).
         int unitIndex=0;

         if ( customSummarized.isSelected() )
         {
            unitIndex = customUnit.getSelectedIndex();
         }

         Date start = startTime.getValue();
         Date end = endTime.getValue();

         String sStart = FW_Utility.ctTimeStampFromDate(start);
         String sEnd = FW_Utility.ctTimeStampFromDate(end);

         // The stamps are stored inside single quotes, the form setData strips when reading them
         // back.
         thePool.setCurrentValue("TIME_SPAN_START_TIME", "'" + sStart + "'");
         thePool.setCurrentValue("TIME_SPAN_END_TIME",   "'" + sEnd + "'");

         thePool.setCurrentValue("TIME_SPAN_DELTA_TIME", new Integer(0));
         thePool.setCurrentValue("TIME_SPAN_AGGREGATE", new Integer(unitIndex));
         thePool.setCurrentValue("TIME_SPAN_CURRENT_AND_LAST_MODE", new Boolean(false));

         if ( customDetailed.isSelected() )
         {
            thePool.setCurrentValue("TIME_SPAN_DATA_SOURCE", new Integer(DETAILED));

         }
         else // Summarized
         {
            thePool.setCurrentValue("TIME_SPAN_DATA_SOURCE", new Integer(SUMMARIZED));

            int ndx = customShift.getSelectedIndex();
            if (ndx==-1) ndx = 0;
            thePool.setCurrentValue("TIME_SPAN_SHIFT", shiftValues[ndx]);

            ndx = customVacation.getSelectedIndex();
            if (ndx==-1) ndx = 0;
            thePool.setCurrentValue("TIME_SPAN_VACATION", vacationValues[ndx]);

         }
      }
      else // Real-time view
      {

         // The real-time view stores neutral values: no stamps, no delta, hourly detailed data and
         // empty shift and vacation.
         thePool.setCurrentValue("TIME_SPAN_START_TIME",   new String(""));
         thePool.setCurrentValue("TIME_SPAN_END_TIME",     new String(""));
         thePool.setCurrentValue("TIME_SPAN_DELTA_TIME", new Integer(0));
         thePool.setCurrentValue("TIME_SPAN_AGGREGATE", new Integer(HOURLY));
         thePool.setCurrentValue("TIME_SPAN_DATA_SOURCE", new Integer(DETAILED));
         thePool.setCurrentValue("TIME_SPAN_SHIFT", new String(""));
         thePool.setCurrentValue("TIME_SPAN_VACATION", new String(""));
         thePool.setCurrentValue("TIME_SPAN_CURRENT_AND_LAST_MODE", new Boolean(false));

      }

      // This block runs only with detail tracing on; it reads the stored values back from the pool
      // to print them.
      if ( function.isTracing(classOf.Detail) )
      {
         String sTemp = (String)thePool.getCurrentValue("TIME_SPAN_START_TIME");
         function.print("TIME_SPAN_START_TIME = " + sTemp);

         sTemp = (String)thePool.getCurrentValue("TIME_SPAN_END_TIME");
         function.print("TIME_SPAN_END_TIME = " + sTemp);

         Integer iTemp = (Integer)thePool.getCurrentValue("TIME_SPAN_DELTA_TIME");
         function.print("TIME_SPAN_DELTA_TIME = " + iTemp.intValue());

         iTemp = (Integer)thePool.getCurrentValue("TIME_SPAN_DATA_SOURCE");
         function.print("TIME_SPAN_DATA_SOURCE = " + iTemp.intValue());

         iTemp = (Integer)thePool.getCurrentValue("TIME_SPAN_AGGREGATE");
         function.print("TIME_SPAN_AGGREGATE = " + iTemp.intValue());

         Boolean bTemp = (Boolean)thePool.getCurrentValue("TIME_SPAN_CURRENT");
         function.print("TIME_SPAN_CURRENT = " + bTemp);

         bTemp = (Boolean)thePool.getCurrentValue("TIME_SPAN_ALL_VIEWS");
         function.print("TIME_SPAN_ALL_VIEWS = " + bTemp);

         sTemp = (String)thePool.getCurrentValue("TIME_SPAN_COLUMN_NAME");
         function.print("TIME_SPAN_COLUMN_NAME = " + sTemp);

         Array aTemp = (Array)thePool.getCurrentValue("TIME_SPAN_COLUMNS");
         function.print("CURRENT TIME_SPAN_COLUMNS = " + aTemp.toString());

         aTemp = (Array)thePool.getInitialValue("TIME_SPAN_COLUMNS");
         function.print("INITIAL TIME_SPAN_COLUMNS = " + aTemp.toString());

         sTemp = (String)thePool.getInitialValue("TIME_SPAN_SHIFT");
         function.print("INITIAL TIME_SPAN_SHIFT = " + sTemp);

         sTemp = (String)thePool.getInitialValue("TIME_SPAN_VACATION");
         function.print("INITIAL TIME_SPAN_VACATION = " + sTemp);

         bTemp = (Boolean)thePool.getCurrentValue("TIME_SPAN_CURRENT_AND_LAST_MODE");
         function.print("TIME_SPAN_CURRENT_AND_LAST_MODE = " + bTemp);

         bTemp = (Boolean)thePool.getCurrentValue("TIME_SPAN_CURRENT_AND_LAST");
         function.print("TIME_SPAN_CURRENT_AND_LAST = " + bTemp);

         thePool.setCurrentValue("TIME_SPAN_HIST_NAV",
			    historicalNavigationCB.isSelected()?Boolean.TRUE:Boolean.FALSE);

         thePool.setCurrentValue("TIME_SPAN_HUB_TIME",
			    useHUBtimeCB.isSelected()?Boolean.TRUE:Boolean.FALSE);

         function.print("TIME_SPAN_HIST_NAV = " + thePool.getCurrentValue("TIME_SPAN_HIST_NAV"));
         function.print("TIME_SPAN_HUB_TIME = " + thePool.getCurrentValue("TIME_SPAN_HUB_TIME"));
      }

      function.exit();
   }


   /*
   **
   **  This method validates the interval panel.
   **  PARMS:
   **         None
   **  RETURNS:
   **         OK
   **         INTERVAL_ERROR
   **         START_DATE_ERROR
   **         REAL_AND_LAST_INTERVAL_ERROR
   */
   protected int validatePanel()
   {
      Function function = null;
      function = unit.entry(entryOf.Public,"validatePanel()");

      // Only the selected mode is checked; current passes with OK.
      int returnCode = OK;

      if  (lastTime.isSelected())
      {
         if ( lastInterval.getText().trim().length() == 0 )
         {
            returnCode = INTERVAL_ERROR;
         }
         else
         {
           // Non-empty text is parsed with new Integer, and the span must lie in
           // 1..THIRTY_TWO_YEARS seconds. For example, 0 fails, and 33 years (1,037,836,800 s)
           // exceeds the 1,006,387,200 s limit.
           Integer intervalAmount = new Integer(lastInterval.getText());
           int unitIndex = lastUnit.getSelectedIndex();
           int lastDelta = (intervalAmount.intValue()) * lastUnits[unitIndex];
           if ( lastDelta > THIRTY_TWO_YEARS || lastDelta < 1 )
           {
             returnCode = INTERVAL_ERROR;
           }
         }
      }
      else
      {
         if ( customTime.isSelected() )
         {
            Date start = startTime.getValue();
            Date end = endTime.getValue();
            String sStart = FW_Utility.ctTimeStampFromDate(start);
            String sEnd = FW_Utility.ctTimeStampFromDate(end);
            // The order check compares the two formatted stamps as strings, so it follows time
            // order only as far as that format sorts chronologically. Equal stamps pass.
            if ( (sEnd.compareTo(sStart)) < 0)
            {
               returnCode = START_DATE_ERROR;
            }
         }
         else if ( currentAndLastTime.isSelected() )
         {
            if ( currentAndLastInterval.getText().trim().length() == 0 )
            {
               returnCode = REAL_AND_LAST_INTERVAL_ERROR;
            }
            else
            {
               Integer intervalAmount = new Integer(currentAndLastInterval.getText());
               // The span must be 1 to 48 hours; 49 gives 176400 seconds, which is above 172800
               // and fails.
               int lastDelta = (intervalAmount.intValue()) * lastUnits[0];
               if ( lastDelta > MAX_REAL_AND_LAST_TIMESPAN || lastDelta < 1 )
               {
                  returnCode = REAL_AND_LAST_INTERVAL_ERROR;
               }
            }
         }
      }

      function.exit();
      return returnCode;
   }

   /**
    * Limits typing in the interval fields. A digit is beeped and consumed once the field already
    * holds five characters, control characters such as backspace pass, and any other character is
    * beeped and consumed.
    */
   private class TimeSpanKeyListener extends KeyAdapter
   {
      public void keyTyped(KeyEvent event)
      {
         boolean userInput = false;
         char    charTyped = event.getKeyChar();
         int     theKey    = event.getKeyCode();
         JTextField jtf = (JTextField)event.getComponent();

         switch( theKey )
         {
            case KeyEvent.VK_BACK_SPACE :
            case KeyEvent.VK_CLEAR :
            case KeyEvent.VK_HOME :
            case KeyEvent.VK_LEFT :
            case KeyEvent.VK_RIGHT :
            case KeyEvent.VK_DELETE :
            case KeyEvent.VK_INSERT :
               userInput = true;
         }

         switch (charTyped )
         {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
               // The limit is on the text length, so a sixth digit is rejected even when part of
               // the text is selected for replacement.
               if ( jtf.getText().length() == 5 )
               {
                 JTextField textField = (JTextField)event.getSource();
                 Toolkit toolkit = textField.getToolkit();
                 toolkit.beep();
                 event.consume();
               }
               break;
            default:
               // Control characters, such as backspace typed as a character, count as editing and
               // pass through.
               if ( Character.getType(charTyped) ==
                    Character.CONTROL )
               {
                  userInput = true;
               }
               if ( !userInput )
               {
                  JTextField textField = (JTextField)event.getSource();
                  Toolkit toolkit = textField.getToolkit();
                  toolkit.beep();
                  event.consume();
               }
         }
      }
   }

   /**
    * Detaches listeners, empties the base pane, cleans the CPanel and drops the references.
    * Afterwards the control fields are null, so setData, getData and validatePanel can't run.
    */
   public void cleanup()
   {
      Function function = null;

      function = unit.entry(entryOf.Public, "cleanup()");

      super.cleanup();

      if (rbActionListener!=null)
      {
         currentTime.removeActionListener(rbActionListener);
         lastDetailed.removeActionListener(rbActionListener);
         lastSummarized.removeActionListener(rbActionListener);
         customDetailed.removeActionListener(rbActionListener);
         customSummarized.removeActionListener(rbActionListener);
         currentAndLastTime.removeActionListener(rbActionListener);
      }

      lastInterval.removeKeyListener(timeSpanKeyListener);

      if (timeSpanBasePane!=null)
      {
         timeSpanBasePane.removeAll();
         timeSpanBasePane = null;
      }
      if (cPanel!=null)
      {
         cPanel.cleanup();
         cPanel = null;
      }

      endTime = null;
      startTime = null;
      rbActionListener = null;
      bundle = null;
      allViews = null;
      currentTime = null;

      lastAttributes = null;
      customAttributes = null;

      thePool = null;

      lastTime = null;
      lastInterval = null;
      lastUnit = null;
      customTime = null;
      customUnit = null;
      customDetailed = null;
      customSummarized = null;
      customTimeSpan = null;
      historicalNavigationCB = null;

      currentAndLastTime = null;
      currentAndLastHourLbl = null;
      currentAndLastInterval = null;

      startComboEditor = null;
      // The key listener must be removed while the field reference still exists, so this comes
      // before the field is nulled; the same holds for the end field below.
      startComboTextField.removeKeyListener (calendarKeyListener);
      startComboTextField = null;

      endComboEditor = null;
      endComboTextField.removeKeyListener (calendarKeyListener);
      endComboTextField = null;

      calendarKeyListener = null;

      function.exit();
   }

   /**
    * Consumes every key event on the calendar editor fields except the press of Escape, so typing
    * does not edit the stamp text.
    */
   private class CalendarKeyListener
        implements      KeyListener
   {
      public void keyPressed (KeyEvent keyEvent)
      {
         //consume all keys except Esc
         if (keyEvent.getKeyChar() != KeyEvent.VK_ESCAPE)
              keyEvent.consume ();
      }

      public void keyReleased (KeyEvent keyEvent) { keyEvent.consume (); }

      public void keyTyped (KeyEvent keyEvent) { keyEvent.consume (); }
   }

   /**
    * Builds a new JCCalendar for each panel component of kind "Calendar", ignoring the tree node,
    * dialog and other arguments.
    */
   private class CalendarProducer
        extends CPanelComponentProducer
   {
      public CalendarProducer()
      {
         name = "Calendar";
      }

      public JComponent build
           (
            CPanelTreeNode childTree,
            CPanelDialog panel,
            boolean autoInc,
            CPanel xxCpanel
           )
      {
         return new JCCalendar ();
      }
   }

   /**
    * Calendar popup formatted with the shared clockFormat and drawn on white. clockFormat must
    * already have been loaded by a handler constructor when this runs.
    */
   private class JCCalendar
        extends JCCalendarPopupAdapter
   {
      public JCCalendar ()
      {
         super ();
         setFormat (clockFormat);
         setBackground (Color.white);
      }
   }

}

/*
** End of TimeSpanPanelHandler
*/
