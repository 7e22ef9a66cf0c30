/*
 * Drives a Swing panel that configures history collection for one product's tables at a time,
 * showing them in a fixed name column beside a scrollable detail grid. Rows come either from the
 * panel data pool in setData or from a read request through HistoryConfiguration.makeRequest. The
 * selected rows and the interval, location, warehouse, aggregation and prune controls become
 * request property sets. afterPanelBuilt looks up the components and wires the buttons, setData
 * splits the CMS names and loads the first table list, and afterDataLoaded attaches the product
 * and prune listeners and fires one product selection by hand. Both tables share one selection
 * model, and their two models and sorters refer to each other, so a row index means the same table
 * on both sides; every change request ends by reloading the product configuration.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.PBased;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.model.PropertySet;
import candle.fw.pres.ResString;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.WindowAdapter;
import candle.fw.pres.adapters.TableHelper;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.kjr.panel.CPanel;
import candle.kjr.panel.CPanelBaseHandler;
import candle.kjr.panel.CPanelDialog;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.FixMessageFormat;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This class is the handler class for the HistoryConfigurationPanel panel.
 */
public class HistoryConfigurationPanelHandler extends CPanelBaseHandler
                                              implements KfwIds, KeyListener
{
    public static final String IBMCopyright = FW_Globals.IBMCopyright;

    /**
     * Labels for every control and cell; the same keys are used to write grid cells in
     * _rebuildTableConfig and to match them in handleTableSelection, so a label written under one
     * key must equal the label compared there.
     */
    private static final Bundle bundle = KfwBundle.getBundle();
    private static final ResourceBundle  msgBundle = ResourceBundle.getBundle( "candle.fw.resources.KfwMessageBundle" );

    // Static Indexes for Prune params
    public static final int YEARLY = 0;
    public static final int QUARTERLY = 1;
    public static final int MONTHLY = 2;
    public static final int WEEKLY = 3;
    public static final int DAILY = 4;
    public static final int HOURLY = 5;
    /**
     * Six aggregation levels and seven prune levels, the six plus raw; each prune level travels as
     * a triplet of NUMPRUNEELEMENTS values, so a prune list in a request or reply holds 7 × 3 = 21
     * entries.
     */
    public static final int NUMAGGTYPES = 6;
    public static final int NUMPRUNETYPES = 7;
    public static final int NUMPRUNEELEMENTS = 3;
    public static final int MAX_DISPLAY_NAME = 50;

    public static final int TABLENAME = 0;
    // Static Indexes for Table Cols 
    public static final int COLLECTION = 0;
    /**
     * Grid column indexes, matching the 17 entries of table_hdr; aggregation and prune columns
     * alternate from 4 to 15, so aggregation level i sits at 2 * i + AGGYEARLY with its prune
     * column one to the right, while raw pruning has no aggregation partner and takes the last
     * column, 16.
     */
    public static final int COLLECTION_INTERVAL = 1;
    public static final int COLLECTION_LOCATION = 2;
    public static final int WAREHOUSE_INTERVAL = 3;
    public static final int AGGYEARLY = 4;
    public static final int PRUNYEARLY = 5;
    public static final int AGGQUARTERLY = 6;
    public static final int PRUNQUARTERLY = 7; 
    public static final int AGGMONTHLY = 8; 
    public static final int PRUNMONTHLY = 9; 
    public static final int AGGWEEKLY = 10;
    public static final int PRUNWEEKLY = 11;
    public static final int AGGDAILY = 12;
    public static final int PRUNDAILY = 13;
    public static final int AGGHOURLY = 14;
    public static final int PRUNHOURLY = 15;
    public static final int PRUNRAW = 16;

    /**
     * Collection intervals in minutes as they arrive in a reply; _rebuildTableConfig turns them
     * into the same labels the interval combo offers, and _configureTables sends the matching
     * numbers back.
     */
    public static final String ONE_MINUTE = "1";
    public static final String FIVE_MINUTES = "5";
    public static final String FIFTEEN_MINUTES = "15";
    public static final String THIRTY_MINUTES = "30";
    public static final String SIXTY_MINUTES = "60";
    public static final String TWENTY_FOUR_HOURS = "1440";

    // Prune Interval Input Checking
    public static final int OK = 0;
    /**
     * Results of validatePruneTextFields; the Configure button sends a request only when the
     * result is OK.
     */
    public static final int PRUNE_INTERVAL_ERROR = 1;
    
    // Constants
    private static final String TRUE = "true";
    /**
     * Keys under which _startStopCollection passes values to HistoryConfigurationCMSDialog through
     * the shared pool; after the dialog closes with OK, ACT_ON_LIST is read back as the CMS names
     * to act on.
     */
    public static final String AVAILABLE_LIST = "AVAILABLE_LIST";
    public static final String ACTION = "ACTION";
    public static final String ACT_ON_LIST = "ACT_ON_LIST";
    public static final String SELECTED_CMS = "SELECTED_CMS";
    /**
     * The one product name that makes SYSPLEXList, rather than CMSESList, the current CMS list in
     * setData and in the product listener.
     */
    private final String SYSPLEX_PRODUCT_NAME = "SYSPLEX";

    /**
     * Indexes into unitList and the prune unit combos; _configureTables turns the selected index
     * into a unit code, and _rebuildTableConfig turns that code back into the same label.
     */
    public static final int DAYS = 0;
    public static final int MONTHS = 1;
    public static final int YEARS = 2;
    
    /**
     * Items of every prune unit combo, ordered to match DAYS, MONTHS and YEARS;
     * _rebuildTableConfig writes these same labels into prune cells so handleTableSelection can
     * select them by text.
     */
    private String[] unitList = { bundle.getString("KFWj133"),
                                  bundle.getString("KFWj0152"),
                                  bundle.getString("KFWj0150") };

    /**
     * Trace unit; each traced method opens a Function through unit.entry and calls exit at its
     * end.
     */
    private static Unit unit = new Unit( "HistoryConfigurationPanelHandler", "candle.fw.pres", "1.27.1.14" );
    
    //########################################################################################
    /**
     * Delegates to the base handler before the panel is built.
     */
    //########################################################################################
    public void beforePanelBuilt(CPanelDialog newDialog)
    {
        super.beforePanelBuilt( newDialog );
    }    
    
    //########################################################################################
    /**
     * Initialize the UI Controls
     * 
     */
    //########################################################################################
    public void afterPanelBuilt()
    {
        // The base class builds the panel first, because every lookup below goes through tPanel()
        // and the components it created.
        super.afterPanelBuilt();

        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "HistoryConfigurationPanelHandler.afterPanelBuilt()" );

        // cPanel stays for the handler's life and is cleaned up and cleared in cleanup.
        cPanel = tPanel();
        // Save references to interesting UI components, aids readability  
        rootPanel = (JPanel) cPanel.getComponent( "Root" );
        Configure_Button = (JButton) cPanel.getComponent( "Configure_Button" );
        Unconfigure_Button = (JButton) cPanel.getComponent( "Unconfigure_Button" );
        Refresh_Button = (JButton) cPanel.getComponent( "Refresh_Button" );
        Start_Button = (JButton) cPanel.getComponent( "Start_Button" );
        Stop_Button = (JButton) cPanel.getComponent( "Stop_Button" );
        Product_ComboBox_Config = (JComboBox) cPanel.getComponent( "Product_ComboBox_Config" );
        Tables_Table_Config = (JTable) cPanel.getComponent( "Tables_Table_Config" );
        Tables_Table_Config_Scroller = (JScrollPane) cPanel.getComponent( "Tables_ScrollPane_Config" );
        // The grid goes into this scroll pane's viewport explicitly so that the locked table can
        // later become the row header of the same pane.
        Tables_Table_Config_Scroller.setViewportView( Tables_Table_Config );

        //
        // Double the height of the table viewport for its minimum and preferred size.
        //
        JViewport viewport = Tables_Table_Config_Scroller.getViewport();
        // Example: a view 150 pixels high gives a minimum and preferred viewport of 300 pixels,
        // with the width unchanged; the size is taken once, at build time.
        Dimension d = viewport.getViewSize();
        d.setSize( d.getWidth(), d.getHeight() * 2 );
        viewport.setMinimumSize( d );
        viewport.setPreferredSize( d );

        intervalPanelCombo = (JComboBox) cPanel.getComponent( "Interval_Panel_Combo" );
        // These six labels are both the combo items and the values compared in _configureTables
        // and handleTableSelection; 1 hour is the one choice _configureTables does not test, so it
        // reaches the request through that method's starting value of 60.
        rb1Min_Text = bundle.getString( "KFWz0031323" );
        rb5Min_Text = bundle.getString( "KFWz003130" );
        rb15Min_Text = bundle.getString( "KFWz003131" );
        rb30Min_Text = bundle.getString( "KFWz003132" );
        rb1Hour_Text = bundle.getString( "KFWz0031320" );
        rb1Day_Text = bundle.getString( "KFWz003137" );

        intervalPanelCombo.addItem( rb1Min_Text );
        intervalPanelCombo.addItem( rb5Min_Text );
        intervalPanelCombo.addItem( rb15Min_Text );
        intervalPanelCombo.addItem( rb30Min_Text );
        intervalPanelCombo.addItem( rb1Hour_Text );
        intervalPanelCombo.addItem( rb1Day_Text );

        atPanelCombo = (JComboBox) cPanel.getComponent( "AT_Panel_Combo" );
        // Only two location choices; _configureTables sends CMS for atCMS_Text and IRA for
        // anything else.
        atAgent_Text = bundle.getString( "KFWz003134" );
        atCMS_Text = bundle.getString( "KFWz003135" );

        atPanelCombo.addItem(atAgent_Text);
        atPanelCombo.addItem(atCMS_Text);

        whPanelCombo = (JComboBox) cPanel.getComponent( "WH_Panel_Combo" );
        // The warehouse choices share bundle keys with the interval choices for 15 minutes, 30
        // minutes, 1 hour and 1 day; WHOff_Text is the choice that handleOffSelection and
        // PruneCheckBoxListener treat as off.
        WH15Minutes_Text = bundle.getString( "KFWz003131" );
        WH30Minutes_Text = bundle.getString( "KFWz003132" );
        WH1Hour_Text = bundle.getString( "KFWz0031320" );
        WH12Hours_Text = bundle.getString( "KFWz0031320a" );
        WH1Day_Text = bundle.getString( "KFWz003137" );
        WHOff_Text = bundle.getString( "KFWz003138" );

        whPanelCombo.addItem( WH15Minutes_Text );
        whPanelCombo.addItem( WH30Minutes_Text );
        whPanelCombo.addItem( WH1Hour_Text );
        whPanelCombo.addItem( WH12Hours_Text );
        whPanelCombo.addItem( WH1Day_Text );
        whPanelCombo.addItem( WHOff_Text );

        Default_Button = (JButton) cPanel.getComponent( "Default_Button" );

        // Each vector is filled in level order, yearly first; every loop in this class uses the
        // vector index as the level index, so the order here must stay yearly to hourly, with raw
        // at index 6 of the prune vectors.
        aggVector = new Vector();
        aggVector.add( (JCheckBox) cPanel.getComponent( "Yearly_Agg_Check" ) );
        aggVector.add( (JCheckBox) cPanel.getComponent( "Quarterly_Agg_Check" ) );
        aggVector.add( (JCheckBox) cPanel.getComponent( "Monthly_Agg_Check" ) );
        aggVector.add( (JCheckBox) cPanel.getComponent( "Weekly_Agg_Check" ) );
        aggVector.add( (JCheckBox) cPanel.getComponent( "Daily_Agg_Check" ) );
        aggVector.add( (JCheckBox) cPanel.getComponent( "Hourly_Agg_Check" ) );

        pruneVector = new Vector();
        pruneVector.add( (JCheckBox) cPanel.getComponent( "Yearly_Prun_Check" ) );
        pruneVector.add( (JCheckBox) cPanel.getComponent( "Quarterly_Prun_Check" ) );
        pruneVector.add( (JCheckBox) cPanel.getComponent( "Monthly_Prun_Check" ) );
        pruneVector.add( (JCheckBox) cPanel.getComponent( "Weekly_Prun_Check" ) );
        pruneVector.add( (JCheckBox) cPanel.getComponent( "Daily_Prun_Check" ) );
        pruneVector.add( (JCheckBox) cPanel.getComponent( "Hourly_Prun_Check" ) );
        pruneVector.add( (JCheckBox) cPanel.getComponent( "Raw_Prun_Check" ) );

        pruneTextVector = new Vector();
        pruneTextVector.add((JTextField) cPanel.getComponent( "Yearly_Prun_Text" ) );
        pruneTextVector.add((JTextField) cPanel.getComponent( "Quarterly_Prun_Text" ) );
        pruneTextVector.add((JTextField) cPanel.getComponent( "Monthly_Prun_Text" ) );
        pruneTextVector.add((JTextField) cPanel.getComponent( "Weekly_Prun_Text" ) );
        pruneTextVector.add((JTextField) cPanel.getComponent( "Daily_Prun_Text" ) );
        pruneTextVector.add((JTextField) cPanel.getComponent( "Hourly_Prun_Text" ) );
        pruneTextVector.add((JTextField) cPanel.getComponent( "Raw_Prun_Text" ) );

        pruneComboVector = new Vector();
        pruneComboVector.add( (JComboBox) cPanel.getComponent( "Yearly_Prun_Combo" ) );
        pruneComboVector.add( (JComboBox) cPanel.getComponent( "Quarterly_Prun_Combo" ) );
        pruneComboVector.add( (JComboBox) cPanel.getComponent( "Monthly_Prun_Combo" ) );
        pruneComboVector.add( (JComboBox) cPanel.getComponent( "Weekly_Prun_Combo" ) );
        pruneComboVector.add( (JComboBox) cPanel.getComponent( "Daily_Prun_Combo" ) );
        pruneComboVector.add( (JComboBox) cPanel.getComponent( "Hourly_Prun_Combo" ) );
        pruneComboVector.add( (JComboBox) cPanel.getComponent( "Raw_Prun_Combo" ) );
        
        // Defaults shown before any row is selected; they are set before OffItemListener is added,
        // so choosing 1 day here does not run handleOffSelection.
        intervalPanelCombo.setSelectedItem( rb15Min_Text );
        atPanelCombo.setSelectedItem( atAgent_Text );
        whPanelCombo.setSelectedItem( WH1Day_Text );
        
        OffItemListener = new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                handleOffSelection();
            }
        };
        whPanelCombo.addItemListener( OffItemListener );
        
        // Initial button states
        Configure_Button.setEnabled( false );
        Unconfigure_Button.setEnabled( false );
        Default_Button.setEnabled( true );
        Start_Button.setEnabled( false );
        Stop_Button.setEnabled( false );

        // Table Headers
        table_locked_hdr = new String[1];
        table_locked_hdr[0] = bundle.getString( "KFWhc008" );

        // Seventeen headers, one per grid column from COLLECTION to PRUNRAW; the single locked
        // header names the fixed column of TableObjectColumn values.
        table_hdr = new String[17];
        table_hdr[0] = bundle.getString( "KFWhc0080" );
        table_hdr[1] = bundle.getString( "KFWhc009" );
        table_hdr[2] = bundle.getString( "KFWhc00a" );
        table_hdr[3] = bundle.getString( "KFWhc00b" );
        table_hdr[4] = bundle.getString( "KFWhc00d0" );
        table_hdr[5] = bundle.getString( "KFWhc00d1" );
        table_hdr[6] = bundle.getString( "KFWhc00d2" );
        table_hdr[7] = bundle.getString( "KFWhc00d3" );
        table_hdr[8] = bundle.getString( "KFWhc00d4" );
        table_hdr[9] = bundle.getString( "KFWhc00d5" );
        table_hdr[10] = bundle.getString( "KFWhc00d6" );
        table_hdr[11] = bundle.getString( "KFWhc00d7" );
        table_hdr[12] = bundle.getString( "KFWhc00d8" );
        table_hdr[13] = bundle.getString( "KFWhc00d9" );
        table_hdr[14] = bundle.getString( "KFWhc00da" );
        table_hdr[15] = bundle.getString( "KFWhc00db" );
        table_hdr[16] = bundle.getString( "KFWhc00dd" );

        //
        // Table Configurations
        //
        TableHelper.prepStdTable( Tables_Table_Config, true );
        TableHelper.prepStdHeaderRenderer( Tables_Table_Config );
        
        // The locked model is created first because the main sorter is given both models; each
        // model reads its rows through the other table's sorter, so both sorters must exist before
        // any row is read.
        lockedTableModel = new CustomLockedTableModel( table_locked_hdr, 0 );
        LockedTables_Table_Config = new JTable( lockedTableModel );
        TableHelper.prepStdTable( LockedTables_Table_Config, false );
        TableHelper.prepStdHeaderRenderer( LockedTables_Table_Config );
        
        CustomTableModel tmodel = new CustomTableModel( table_hdr, 0 );

        // Install the sorter as the TableModel.
        sorter = new HistoryConfigurationTableSorter(tmodel, lockedTableModel);
        Tables_Table_Config.setModel( sorter );
        sorter.setTableHeader( Tables_Table_Config.getTableHeader() );

        // Install the sorter as the lockedTableModel.
        lockedSorter = new HistoryConfigurationTableSorter( lockedTableModel, tmodel, true );
        // The two sorters hold references to each other; because _rebuildTableConfig adds rows to
        // the two models in pairs, row i of one model describes the same table as row i of the
        // other.
        lockedSorter.setOtherSorter( sorter );
        sorter.setOtherSorter( lockedSorter );
        LockedTables_Table_Config.setModel( lockedSorter );
        lockedSorter.setTableHeader( LockedTables_Table_Config.getTableHeader() );
        
        TableColumn column = null;
        TableColumnModel tcm= Tables_Table_Config.getColumnModel();
        int numColumns= tcm.getColumnCount();
        // Each grid header is registered with the sorter, and only the COLLECTION column gets the
        // renderer that lists running targets in a tooltip.
        for ( int i= 0 ; i < numColumns ; i++ )
        {
            column = tcm.getColumn(i);
            sorter.setColumnHeader( tmodel, column, i );
            
            if ( i == COLLECTION )
            {
                column.setCellRenderer( new CollectionStateCellRenderer() );
            }
        }
        tcm= LockedTables_Table_Config.getColumnModel();
        column = tcm.getColumn( 0 );
        lockedSorter.setColumnHeader( lockedTableModel, column, 0 );

        // Arrow and page keys on the locked table reach keyReleased, which scrolls the grid to
        // stay in line with it.
        LockedTables_Table_Config.addKeyListener( this );
        
        // Share the selection model with the left and right tables
        Tables_Table_Config.setSelectionModel( LockedTables_Table_Config.getSelectionModel() );            

        Tables_Table_Config_Scroller.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        Tables_Table_Config_Scroller.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
        
        // As the row header, the locked table stays in view while the grid scrolls sideways, and
        // its header fills the upper left corner above it.
        Tables_Table_Config_Scroller.setRowHeaderView( LockedTables_Table_Config );
        Tables_Table_Config_Scroller.setCorner( JScrollPane.UPPER_LEFT_CORNER, LockedTables_Table_Config.getTableHeader());

        // The listener sits on the shared selection model, so a selection made in either table
        // runs it; intermediate adjusting events are skipped and only the settled selection is
        // handled.
        Tables_Table_Config.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e)
            {
                if ( ! e.getValueIsAdjusting() )
                {
                    enableConfigControls();

                    // The detail controls are loaded from a row only when exactly one row is
                    // selected; with several rows they keep their last values, and Configure
                    // applies those values to every selected row.
                    if ( Tables_Table_Config.getSelectedRowCount() == 1 )
                    {
                        handleTableSelection( e );
                    }

                    // Configure needs any selection; Unconfigure and Start need a selected row
                    // whose interval cell is not empty, which _rebuildTableConfig leaves empty for
                    // rows whose interval value is -16812; Stop needs a selected running row.
                    boolean startStopCollection = false;
                    boolean config = false;
                    boolean unconfig = false;
                    boolean stop = false;

                    if ( LockedTables_Table_Config.getSelectedRowCount() > 0 )
                    {
                        config = true;
                        int[] rows = LockedTables_Table_Config.getSelectedRows();

                        // The row indexes from the locked table index the grid directly because
                        // the selection model is shared; the loop stops once Start and Stop are
                        // both known to be enabled, since no later row can change either.
                        for ( int i = 0 ; i < rows.length; i++ )
                        {
                            if ( ((String)Tables_Table_Config.getValueAt( rows[i], 1 )).length() > 0 )
                            {
                                unconfig = true;
                                startStopCollection = true;
                            }
                            
                            if ( ((TableCollectionColumn)Tables_Table_Config.getValueAt( rows[i], 0 )).isRunning() )
                            {
                                stop = true;
                            }

                            if ( (startStopCollection == true) && (stop == true) )
                            {
                                break;
                            }
                        }
                    }
                    Start_Button.setEnabled( startStopCollection );
                    Stop_Button.setEnabled( stop );

                    Configure_Button.setEnabled( config );
                    Unconfigure_Button.setEnabled( unconfig );
                }
            }
        } );
        
        Refresh_Button.addActionListener(new ActionListener(){
            public void actionPerformed( ActionEvent ae )
            {
                _getProductConfiguration();
            }
        });

        Start_Button.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae )
            {
               // The Start and Stop handlers check the selection because _startStopCollection does
               // not; the code passed is also the request name, and _startStopCollection compares
               // it with -16814 to tell start from stop.
               if ( Tables_Table_Config.getSelectedRowCount() > 0 )
               { 
                    _startStopCollection( "-16814" );
               }
            }
        });

        //
        // The Configure_Button validates the prune settings
        // and (re)configures the selected tables
        // 
        Configure_Button.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae )
            { 
                // Validation runs first, so no request is built while any checked, enabled prune
                // field is empty, not a number, or outside 1 to 99999.
                if ( validatePruneTextFields() == PRUNE_INTERVAL_ERROR )
                { 
                   JOptionPane.showMessageDialog( WindowAdapter.getFrame(rootPanel),
                                                  msgBundle.getString("PANEL_HC_INVALID_INTERVAL_MSG" ),
                                                  bundle.getString( "KFWhc00dc" ),
                                                  JOptionPane.ERROR_MESSAGE );
                }
                else
                {
                    _configureTables();
                }   
            }
        });

        Unconfigure_Button.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae )
            {
               if ( Tables_Table_Config.getSelectedRowCount() > 0 )
               { 
                    _unconfigureTables();
               }
            }
        });

        Stop_Button.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae )
            {
               if ( Tables_Table_Config.getSelectedRowCount() > 0 )
               { 
                    _startStopCollection( "-16815" );
               }
            }
        });

        Default_Button.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae )
            {
                // The selection is replaced by every row whose table has property -16817 equal to
                // Y; each added row fires the selection listener, so the controls load from a row
                // when exactly one default row is found.
                LockedTables_Table_Config.clearSelection();

                for (int i = 0; i < LockedTables_Table_Config.getRowCount(); i++) 
                {
                    TableObjectColumn obj
                        = (TableObjectColumn)LockedTables_Table_Config.getValueAt( i, 0 );
                    if ( obj.isDefaultColumn() )
                    {
                        LockedTables_Table_Config.getSelectionModel().addSelectionInterval( i, i );
                    }
                }

                //
                // Positions the View of the Table to the first Selected Cell
                // 
                int first = Tables_Table_Config.getSelectedRow();
                // getSelectedRow gives the lowest selected index, so the first default row in
                // display order is scrolled into view.
                Rectangle rect = Tables_Table_Config.getCellRect(first, 0, true);
                if (rect != null)
                {
                    Tables_Table_Config.scrollRectToVisible(rect);
                }
            }
        });

        unit_function.exit();
    }
    
    //********************************************************************//
    // Listener that reloads the product configuration when the
    // selected product changes
    //********************************************************************//
    private class ComboBoxListener implements ItemListener
    {
        /**
         * Runs for the first product through afterDataLoaded and for each later change; the
         * DESELECTED event for the old item is ignored, so each switch reloads once.
         */
        public void itemStateChanged( ItemEvent event )
        {
            final Unit toolkit = null;
            final Function unit_function = unit.entry( entryOf.Public, "HistoryConfigurationPanelHandler.ComboBoxListener.itemStateChanged()" );

            if ( event.getStateChange() == ItemEvent.SELECTED )
            {
                //
                // Force Resorting
                //
                sorter.cancelSorting();
                sorter.fireTableDataChanged();                
                // The sort is cancelled and the header image of the column reported as sorted is
                // reset before _getProductConfiguration replaces all rows.
                int sortedCol = sorter.getSortedCol();
                TableColumnModel tcm= Tables_Table_Config.getColumnModel();
                sorter.resetSortImage( tcm, sortedCol );
                
                String comboSelect = (String) ((JComboBox) event.getSource()).getSelectedItem();

                // The list picked here is what _startStopCollection offers; only the product named
                // SYSPLEX uses the names that setData found to contain " [".
                if ( comboSelect.equals( SYSPLEX_PRODUCT_NAME ) == true )
                {
                    CMSList = SYSPLEXList;
                }
                else
                {
                    CMSList = CMSESList;
                }

                // whenHash maps product names to strings; only the string true sets
                // whenProductValue, which enableConfigControls and handleOffSelection use to allow
                // aggregation and prune settings.
                Object value = whenHash.get( comboSelect );
                whenProductValue = false;
                
                if ( ((String)value).equals( TRUE ) == true )
                {
                    whenProductValue = true;
                }
                
                _getProductConfiguration();
            } 
            unit_function.exit();   
        }
    }

    /**
     * Enables the interval, location and warehouse combos only while rows are selected. With
     * whenProductValue true, the aggregation and prune boxes follow the selection, and each prune
     * field and unit combo is enabled only when its box is enabled and checked. Otherwise every
     * aggregation and prune box is cleared and disabled, except the raw prune box, which is
     * enabled and keeps its check while rows are selected.
     */
    private void enableConfigControls()
    {
        int numSelectedRows = Tables_Table_Config.getSelectedRowCount();

        boolean enable = false;
        if ( numSelectedRows > 0 )
        {
            enable = true;
        }

        intervalPanelCombo.setEnabled( enable );
        atPanelCombo.setEnabled( enable );
        whPanelCombo.setEnabled( enable );

        if ( whenProductValue == true )
        {
            for ( int i = 0; i < NUMAGGTYPES; i++ )
            {
                JCheckBox jb = (JCheckBox)aggVector.elementAt(i);
                jb.setEnabled( enable );
            }
            for ( int i = 0; i < NUMPRUNETYPES; i++ )
            {
                JCheckBox jb = (JCheckBox)pruneVector.elementAt(i);
                jb.setEnabled( enable );
                ((JTextField)pruneTextVector.elementAt(i)).setEnabled(jb.isEnabled()&&jb.isSelected());
                ((JComboBox)pruneComboVector.elementAt(i)).setEnabled(jb.isEnabled()&&jb.isSelected());
            }
        }
        else
        {
            for ( int i = 0; i < NUMAGGTYPES; i++ )
            {
                JCheckBox jb = (JCheckBox)aggVector.elementAt(i);
                jb.setSelected( false );
                jb.setEnabled( false );
            }

            for ( int i = 0; i < NUMPRUNETYPES; i++ )
            {
                JCheckBox jb = (JCheckBox)pruneVector.elementAt(i);
                // The raw box is found by component name rather than by index 6; with no selection
                // it is cleared and disabled like the others. This branch leaves the prune fields
                // and combos alone, but unchecking a box fires PruneCheckBoxListener, which
                // disables them.
                if ( jb == ((JCheckBox)cPanel.getComponent( "Raw_Prun_Check" )) && (enable == true) )
                {
                    jb.setEnabled( true );
                }
                else
                {
                    jb.setSelected( false );
                    jb.setEnabled( false );
                }
            }
        }
    }
    
    /**
     * Acts only for products with whenProductValue true. Choosing the off label unchecks and
     * disables every aggregation and prune box; any other warehouse choice enables them again.
     */
    private void handleOffSelection()
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "handleOffSelection()" );

        boolean off = whPanelCombo.getSelectedItem().equals( WHOff_Text );

        if ( whenProductValue == true )
        {
            if ( off )
            {
                //
                // First Uncheck all the JCheckBoxes
                //
                for ( int i = 0; i < NUMAGGTYPES; i++ )
                {
                    JCheckBox jb = (JCheckBox)aggVector.elementAt(i);
                    jb.setSelected(false);
                }
            }
            
            for ( int i = 0; i < NUMAGGTYPES; i++ )
            {
                JCheckBox jb = (JCheckBox)aggVector.elementAt(i);
                jb.setEnabled( !off );                    
            }
            
            for ( int i = 0; i < NUMPRUNETYPES; i++ )
            {
                JCheckBox jb = (JCheckBox)pruneVector.elementAt(i);
                jb.setEnabled( !off );    
                // Each prune box that changes from checked to unchecked fires
                // PruneCheckBoxListener, which disables that level's text field and unit combo.
                if ( off )
                {
                    jb.setSelected(false);
                }
            }
        }
        
        unit_function.exit();        
    }
    
    private class PruneCheckBoxListener implements ItemListener
    {
        /**
         * A prune level's text field and unit combo are enabled only while its box is checked and
         * the warehouse choice is not off; the box's index in pruneVector picks the field and
         * combo, so the three vectors must keep one order.
         */
        public void itemStateChanged( ItemEvent event )
        {
            final Unit toolkit = null;
            final Function unit_function = unit.entry( entryOf.Public, "HistoryConfigurationPanelHandler.PruneCheckBoxListener.itemStateChanged()" );

            boolean off = whPanelCombo.getSelectedItem().equals( WHOff_Text );

            //
            // Enable/Disable the text field and combo box belonging to the JCheckBox
            //
            int index = pruneVector.indexOf( event.getSource() );

            JCheckBox jCheckBox = (JCheckBox)event.getSource();
            JTextField jTextField = (JTextField)pruneTextVector.elementAt(index);
            JComboBox jComboBox = (JComboBox)pruneComboVector.elementAt(index);
            jTextField.setEnabled(jCheckBox.isSelected()&&!off);
            jComboBox.setEnabled(jCheckBox.isSelected()&&!off);
            

            unit_function.exit();        
        }
    }
    
    /**
     * Builds one configure request from the selected rows and the current controls, sends it, then
     * reloads the table; Configure_Button calls it only after validatePruneTextFields passes.
     */
    public void _configureTables()
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "_configureTables()" );

        if ( Tables_Table_Config.getSelectedRowCount() > 0 )
        {
            String product = (String) Product_ComboBox_Config.getSelectedItem();
            String text = msgBundle.getString("HC_STATUS_CONFIGURING_TEXT");
            String[] args = { product };
            text = FixMessageFormat.format( text, args );
            theDialog.setStatus( text );

            // Create PropertySet
            PropertySet params = new PropertySet();

            // Product
            params.putProperty("-16805", product);

            // List of tables
            int[] rows = LockedTables_Table_Config.getSelectedRows();
            // Requests carry objectName, the actual table name, not the display name shown in the
            // locked column.
            Array configTables = new Array( rows.length );
            for ( int i = 0 ; i < rows.length; i++ )
            {
                TableObjectColumn obj = (TableObjectColumn)LockedTables_Table_Config.getValueAt(rows[i],0);
                configTables.put( i, obj.objectName() );
            }
            params.putProperty("-16803", configTables);
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("Tables To Config = " + configTables );
            }

            // Collection interval
            int collectionInterval = 60;
            // The interval label is mapped back to minutes; the 1 hour label matches no branch and
            // keeps the starting 60, as would any unknown label. The value is sent as a Short.
            String rb = (String)intervalPanelCombo.getSelectedItem();
            if ( rb.equals(rb1Min_Text) )
                collectionInterval = 1;
            else if ( rb.equals(rb5Min_Text) )
                collectionInterval = 5;
            else if ( rb.equals(rb15Min_Text) )
                collectionInterval = 15;
            else if ( rb.equals(rb30Min_Text) )
                collectionInterval = 30;
            else if ( rb.equals(rb1Day_Text) )
                collectionInterval = 1440; 
            
            params.putProperty("-16810",
                           Short.valueOf((short)collectionInterval));
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("Collection Interval = " + collectionInterval );
            }
            
            // Collection location (CMS or IRA)
            String collectionLocation = "IRA";
            rb = (String)atPanelCombo.getSelectedItem();
            if ( rb.equals(atCMS_Text) )
                collectionLocation = "CMS";
            params.putProperty("-16809", collectionLocation);
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("Collection Location = " + collectionLocation );
            }
            
            // Warehouse Interval
            int warehouseInterval = 0;
            // warehouseInterval is the value sent and warehouseTime the same choice in minutes,
            // used only in the check below. For 15 minutes, 30 minutes and 12 hours the sent value
            // is the minutes times 60 (15 gives 900), while 1 hour and 1 day send 1 and 2. The off
            // label matches no branch and leaves both at 0.
            int warehouseTime = 0;
            rb = (String)whPanelCombo.getSelectedItem();
            if ( rb.equals(WH1Hour_Text) )
            {           
                warehouseInterval = 1;
                warehouseTime=60;
            }
            else if ( rb.equals(WH1Day_Text) )
            {
                warehouseInterval = 2;
                warehouseTime=1440;
            }
            else if ( rb.equals(WH15Minutes_Text) )
            {
                warehouseInterval = 900;
                warehouseTime=15;
            }   
            else if ( rb.equals(WH30Minutes_Text) )   
            {
                warehouseInterval = 1800;
                warehouseTime=30;
            } 
            else if ( rb.equals(WH12Hours_Text) )   
            {
                warehouseInterval = 43200;
                warehouseTime=720;
            } 

            // A warehouse choice shorter than the collection interval is raised to match it, and
            // the user is told. Example: collection every 30 minutes with warehouse 15 minutes
            // gives 15 < 30, so 30 × 60 = 1800 is sent, the value the 30 minute choice sends;
            // collection at 60 or 1440 minutes gives 1 or 2 instead. Off, at 0, is never raised.
            if ( (warehouseInterval > 0) && (warehouseTime < collectionInterval) )
            {
                 if (collectionInterval == 60) { 
                   warehouseInterval = 1; 
                 } else if (collectionInterval == 1440) { 
                   warehouseInterval = 2; 
                 } else { 
                   warehouseInterval = collectionInterval * 60; 
                 } 
                 JOptionPane.showMessageDialog( WindowAdapter.getFrame(rootPanel),
                                                msgBundle.getString("PANEL_HC_OPTIMIZED_INTERVAL_MSG"),
                                                bundle.getString("KFWhc00de"),
                                                JOptionPane.INFORMATION_MESSAGE );
            }
            params.putProperty("-16811",
                       Integer.valueOf(warehouseInterval));
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("Warehouse Interval = " + warehouseInterval );
            }
            
            // Aggregation data
            // The Aggregation list is [Yearly, Quaterly, Monthly, Weekly, Daily, Hourly]
            Array aggPruneParams = new Array();
            // One entry per aggregation level in aggVector order, -16822 for a checked box and
            // -16823 otherwise, so the list always has six entries.
            for ( int i = 0; i < NUMAGGTYPES; i++ )
            {
                String temp = "-16823";
                JCheckBox jb = (JCheckBox)aggVector.elementAt(i); 
                if ( jb.isSelected() )
                {
                    temp = "-16822";
                }
                aggPruneParams.add(temp);
            }
            params.putProperty("-16821",
                               aggPruneParams);
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("Aggregation Settings = " + aggPruneParams );
            }            
           
            //
            // # Prune Settings are pruneType/PruneDuration/pruneElapsedTime
            //
            Array pruneParms = new Array();
            String pruneDuration = null;
            String pruneElapsedTime;
            String temp;
            // Each prune level adds three entries: -16837 or -16838 for checked or not, the field
            // text as typed (possibly empty), and a unit code from the combo index, -16834 for
            // YEARS, -16835 for MONTHS and -16836 otherwise. Seven levels give 21 entries, which
            // _rebuildTableConfig reads back in steps of NUMPRUNEELEMENTS.
            for ( int i = 0; i < NUMPRUNETYPES; i++ )
            {
                JCheckBox jcb = (JCheckBox) pruneVector.elementAt(i); 
                temp = "-16838";
                if ( jcb.isSelected() )
                {
                    temp = "-16837";
                }
                pruneParms.add( temp );
                
                JTextField jtf = (JTextField)pruneTextVector.elementAt(i);
                pruneParms.add( jtf.getText() );
                JComboBox jcbo = (JComboBox)pruneComboVector.elementAt(i);
                pruneElapsedTime = "-16836";
                int c = jcbo.getSelectedIndex();
                if ( c == YEARS )
                {
                    pruneElapsedTime = "-16834";
                }
                else if ( c == MONTHS )
                {
                    pruneElapsedTime = "-16835";
                }
                pruneParms.add(pruneElapsedTime);
            }

            params.putProperty("-16824",
                               pruneParms);

            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("Prune Settings = " + pruneParms );
            }            

            try 
            {
                // Change requests pass 1 as the second makeRequest argument and the read in
                // _getProductConfiguration passes 0; the busy state is switched off on both the
                // success and the failure path.
                UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), true, true, false );
                
                HistoryConfiguration.makeRequest( "HISTORY", 1, "-16807", 
                                           params );
                
                // _getProductConfiguration catches its own exceptions, so an exception reaching
                // the catch below comes from the configure request or the busy calls.
                _getProductConfiguration();

                UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );
            }
            catch (Exception e)
            {
                text = msgBundle.getString("HC_STATUS_CONFIG_FAILED");
                String [] temp2 = {product, e.toString()};
                text = FixMessageFormat.format( text, temp2 );
                theDialog.setStatus( text );
                UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );
            }
        }
        
        unit_function.exit();
    }
    
    /**
     * Checks only prune levels whose box is both enabled and checked; each such text must parse as
     * an integer from 1 to 99999. Examples: empty gives an error, 0 gives an error, 365 passes.
     * Once an error is found the status stays PRUNE_INTERVAL_ERROR for the rest of the loop.
     */
    protected int validatePruneTextFields()
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "validatePanel()" );
       
        int status = OK;
        
        for (int i=0; i < pruneVector.size(); i++)
        {
            JCheckBox jb = (JCheckBox)pruneVector.elementAt(i);
            if (jb.isEnabled() && jb.isSelected())
            {
                JTextField jt = (JTextField)pruneTextVector.elementAt(i);
                if ( jt.getText().toString().trim().length() == 0 )
                {
                    status = PRUNE_INTERVAL_ERROR;
                }
                else
                {
                    // Non-digit text, such as pasted input that PruneTextKeyListener does not
                    // filter, is reported as an invalid interval.
                    int numDays = 0;
                    try
                    {
                        // A failed parse leaves numDays at 0, which the range test below rejects
                        // as well.
                        numDays = new Integer( jt.getText() ).intValue();
                    }
                    catch ( NumberFormatException nfe )
                    {
                        status = PRUNE_INTERVAL_ERROR;
                    }
                    if ( numDays > 99999 || numDays < 1)
                    {
                        status = PRUNE_INTERVAL_ERROR;
                    }
                }
            }
        }
        unit_function.exit();
        
        return status;
    }
    
    /**
     * Sends an unconfigure request listing only the selected rows whose interval cell is not
     * empty, then reloads the table; the Unconfigure button checks that rows are selected before
     * calling.
     */
    public void _unconfigureTables()
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "_unconfigureTables()" );

        String product = (String) Product_ComboBox_Config.getSelectedItem();
        String text = msgBundle.getString("HC_STATUS_STATUS_UNCONFIG_TEXT");
        String[] args = { product };
        text = FixMessageFormat.format( text, args );
        theDialog.setStatus( text );

        // Create PropertySet
        PropertySet params = new PropertySet();

        // Product
        params.putProperty("-16805", product);

        // List of configured tables
        int[] rows = LockedTables_Table_Config.getSelectedRows();
        Array configTables = new Array();
        for ( int i = 0 ; i < rows.length; i++ )
        {
            if ( ((String)Tables_Table_Config.getValueAt( rows[i], 1 )).length() > 0 )
            {
                configTables.add( ((TableObjectColumn)LockedTables_Table_Config.getValueAt( rows[i], 0 ) ).objectName() );
            }
            
        }
        params.putProperty("-16803", configTables);
        if ( unit_function.isTracing( classOf.Detail ) )
        {
            unit_function.print("Tables To Unconfigure = " + configTables);
        }
                    
        try 
        {
            UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), true, true, false );

            HistoryConfiguration.makeRequest( "HISTORY", 1, "-16813", 
                                           params );
            
            _getProductConfiguration();

            UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );
            
        }
        catch (Exception e)
        {
            text = msgBundle.getString("HC_STATUS_UNCONFIG_FAILED");
            String [] temp = {product, e.toString()};
            text = FixMessageFormat.format( text, temp );
            theDialog.setStatus( text );
            UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );
        }
        
        unit_function.exit();
    }

    /**
     * Reads the selected product's table list, converts the reply into a fresh PBasedPanelDataPool
     * and rebuilds both tables from its ConfigTables_Table sequence. The status line shows a
     * progress message, cleared on success or replaced by a failure message with the exception
     * text; a null sequence leaves the current rows in place.
     */
    public void _getProductConfiguration()
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "HistoryConfigurationPanelHandler._getProductConfiguration()" );

        String product = (String) Product_ComboBox_Config.getSelectedItem();
        String text = msgBundle.getString("HC_STATUS_CONFIG_DET_TEXT");
        String[] args = { product };
        text = FixMessageFormat.format( text, args );
        theDialog.setStatus( text );

        try
        {
            // Create PropertySet
            PropertySet params = new PropertySet();

            // Product
            params.putProperty("-16805", product);
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("Product = " + product );
            }

            UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), true, true, false );
            PBased pb = HistoryConfiguration.makeRequest( "HISTORY", 0, "-16807", params );

            PBasedPanelDataPool pool = new PBasedPanelDataPool();
            // The new pool may carry APP_TO_PROD too, but _rebuildTableConfig reads it only while
            // appToProd is still null.
            HistoryConfiguration.addTableListToPool( pb, pool );
            Sequence tableSeq = (Sequence)pool.getInitialValue("ConfigTables_Table");
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("tableSeq = " + tableSeq );
            }
            
            if ( tableSeq != null )
            {
                _rebuildTableConfig(tableSeq, pool);
            }
            theDialog.setStatus( ResString.getString("") );
            UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );
        }
        catch (Exception e)
        {
            text = msgBundle.getString("HC_STATUS_CONFIG_FAILED");
            String [] temp = {product, e.toString()};
            text = FixMessageFormat.format( text, temp );
            theDialog.setStatus( text );
            UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );            
        }
        
        unit_function.exit();
    }

    /**
     * Starts collection when action is -16814, as the Start button passes, and otherwise stops it.
     * The CMS names to act on are chosen first, then one request per CMS lists only the selected
     * rows that need the change there, and the table is reloaded once at the end.
     */
    public void _startStopCollection(String action)
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "_startStopCollection()" );

        String product = (String) Product_ComboBox_Config.getSelectedItem();
        String text = msgBundle.getString("HC_STATUS_START_STOP_TEXT");
        String[] args = { product };
        text = FixMessageFormat.format( text, args );
        theDialog.setStatus( text );

        // Create PropertySet
        PropertySet params = new PropertySet();

        // Product
        params.putProperty( "-16805", product );

        String[] selectedCMSes = null;
        
        // With the shared selection model these indexes serve both the locked names and the grid's
        // collection and interval cells.
        int[] rows = LockedTables_Table_Config.getSelectedRows();

        //
        // If a product can only talk to one CMS, the request goes
        // straight to that CMS.
        //
        // UI Scheme:
        //     ACTION               ::= START | STOP
        //     AVAILABLE_LIST        ::= AVAILABLE CMS List
        //     ACT_ON_LIST      ::= CURRENT_CMS_LIST

        if ( CMSList.length == 1 )
        {
            // With a single CMS no dialog is shown, and the request goes to that CMS whatever the
            // rows' current targets are.
            selectedCMSes = new String[1];
            selectedCMSes[0] = CMSList[0];

            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print( "CMSList[0] = " + CMSList[0] );
            }
        }
        else // When the product can talk to many CMS.
        {
            // With several CMS names the choice is made in HistoryConfigurationCMSDialog, which
            // gets the full list, the action and a suggested list through the shared pool.
            thePool.setInitialValue( AVAILABLE_LIST, CMSList );
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print( "CMSList = " + CMSList );
            }
            
            // Start or stop action
            thePool.setInitialValue(ACTION, action);
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("action = " + action );
            }
            
            // curr CMS list
            Array currCMSList = null;            
            // Only running rows contribute: for start the suggestion is the intersection of their
            // targets, for stop the union. Example: row A running on X and Y and row B on Y and Z
            // suggest Y for start and X, Y and Z for stop. With no running row the suggestion
            // stays null.
            for (int i = 0; i < rows.length; i++) 
            {
                TableCollectionColumn active = (TableCollectionColumn)Tables_Table_Config.getValueAt( rows[i], 0 );
                if ( active.isRunning() )
                {
                    if ( currCMSList == null )
                    {
                        // The first running row seeds the list, and each later running row narrows
                        // or widens it.
                        currCMSList = new Array( active.getCurrentTargets() );
                    }
                    else
                    {
                        String[] cmsTargets = active.getCurrentTargets();

                        if ( action == "-16814" ) // Start Collection: keep the common targets
                        {
                            Array newCMSList = new Array();

                            for ( int j = 0 ; j < cmsTargets.length ; j++ )
                            {
                                if ( currCMSList.contains( cmsTargets[j] ) )
                                {
                                    newCMSList.add( cmsTargets[j] );
                                }
                            }
                            currCMSList = newCMSList;
                        }
                        else // Stop Collection: collect all targets
                        {
                            for ( int j = 0 ; j < cmsTargets.length ; j++ )
                            {
                                if ( ! currCMSList.contains( cmsTargets[j] ) )
                                {
                                    currCMSList.add( cmsTargets[j] );
                                }
                            }
                        }
                    }
                }
            }
            
            thePool.setInitialValue(ACT_ON_LIST, currCMSList);
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("currCMSList = " + currCMSList );
            }

            // Show the CMS List
            HistoryConfigurationCMSDialog historyConfigurationCMSDialog = new HistoryConfigurationCMSDialog( 
                WindowAdapter.getFrame(rootPanel), null, thePool );

            if ( historyConfigurationCMSDialog != null ) 
            {
                historyConfigurationCMSDialog.setVisible(true);
                // The result is read as soon as setVisible returns; OK takes the pool's current
                // ACT_ON_LIST as the CMS names, and any other close leaves selectedCMSes null, so
                // nothing is sent and the table is not reloaded.
                if ( historyConfigurationCMSDialog.okPressed() )
                {
                    selectedCMSes = (String[])thePool.getCurrentValue(ACT_ON_LIST);    
                    if ( unit_function.isTracing( classOf.Detail ) )
                    {
                        unit_function.print( "selectedCMSes = "+ selectedCMSes );
                    }    
                }
                else
                {
                    selectedCMSes = null;
                }
            }
        }
        
        if ( selectedCMSes != null )
        {
            // For each of the selected CMS'es in the list
            for (int k = 0; k < selectedCMSes.length; k++) 
            {
                // Specify the CMS'es to perform the action on
                params.putProperty("-16804", selectedCMSes[k]);
                               
                // Start/Stop Specific Tables only
                Array tablesToConfig = new Array();
                
                // Start lists rows with a non-empty interval cell that are not running, or are
                // running but not on this CMS; stop lists running rows whose targets include this
                // CMS. Example: stopping on X skips a row running only on Y.
                for ( int i = 0 ; i < rows.length; i++ )
                {
                    String tableNameVal = ((TableObjectColumn)LockedTables_Table_Config.getValueAt( rows[i], 0 )).objectName();
                    TableCollectionColumn current = (TableCollectionColumn) Tables_Table_Config.getValueAt(rows[i],0);

                    if ( action == "-16814" )
                    {
                        if ( ((String)Tables_Table_Config.getValueAt( rows[i], 1 )).length() != 0)
                        {
                            if ( current.isRunning() )
                            {    
                                //
                                // Compare the targets with the Selected CMS List 
                                //
                                if ( (new Array( current.getCurrentTargets() )).contains( selectedCMSes[k] ) == false )
                                {
                                    tablesToConfig.add( tableNameVal );
                                }
                            }
                            else
                            {
                                tablesToConfig.add( tableNameVal );
                            }
                        }
                    }
                    else // Stop Collection 
                    {
                        //
                        // Ignore if the table is not running
                        //
                        if ( current.isRunning() )
                        {
                            //
                            // Compare the targets with the Selected CMS List 
                            //
                            if ( (new Array( current.getCurrentTargets() )).contains( selectedCMSes[k] ) )
                            {
                                tablesToConfig.add( tableNameVal );
                            }
                        }
                    }
                }
    
                // params is reused across CMS names: -16804 is replaced on every pass and the
                // table list only when it is not empty, so an empty list skips the request for
                // that CMS.
                if ( tablesToConfig.size() > 0 )
                {
                    params.putProperty("-16803", tablesToConfig);
                    if ( unit_function.isTracing( classOf.Detail ) )
                    {
                        unit_function.print("tablesToConfig = " + tablesToConfig );
                    }
                    
                    try
                    {
                        UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), true, true, false );
                        HistoryConfiguration.makeRequest( "HISTORY", 1, action, 
                                                   params );
    
                        UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );
                    }
                    catch (Exception e)
                    {
                        // A failed request for one CMS sets the status line, and the loop goes on
                        // with the next CMS.
                        text = msgBundle.getString("HC_STATUS_START_STOP_FAILED_TEXT");
                        String [] temp = {product, e.toString()};
                        text = FixMessageFormat.format( text, temp );
                        theDialog.setStatus( text );
                        UIFeedbackMgr.setForegroundBusy( (Component) theDialog.getComponent(), false, true, false );
                    }
                }
            }
            
            // The reload runs once after every CMS has been handled, including after failures.
            _getProductConfiguration();
        }
        
        unit_function.exit();
    }

    //********************************************************************//
    // Method to add special listeners - gets invoked by
    // the framework after data is loaded into the panel
    //********************************************************************//
    public void afterDataLoaded()
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "HistoryConfigurationPanelHandler.afterDataLoaded()" );

        // The listener is attached and then called by hand with a SELECTED event for item 0, so
        // the CMS list, whenProductValue and the table are set up for the first product; the
        // listener reads the product from the combo itself, not from the event's item.
        ComboBoxListener listener = new ComboBoxListener();
        Product_ComboBox_Config.addItemListener( listener );
        
        //
        // Select the first combo box entry and fire
        // the listener to setup the associated data
        //
        listener.itemStateChanged( new ItemEvent( Product_ComboBox_Config,
                                                  0,
                                                  Product_ComboBox_Config.getItemAt( 0 ),
                                                  ItemEvent.SELECTED ) );
        
        pruneListener = new PruneCheckBoxListener();
        pruneTextKeyListener = new PruneTextKeyListener();
        JTextField jt = null;
        JCheckBox jb = null;
        JComboBox jc = null;
        // Each prune unit combo gets its own model over unitList and a default unit by level:
        // years for yearly and quarterly, months for monthly and weekly, days for daily, hourly
        // and raw. Fields are five columns wide, and fields and combos start disabled until
        // PruneCheckBoxListener sees their box checked.
        for ( int i = 0; i < NUMPRUNETYPES; i++ )
        {
            jb = (JCheckBox)pruneVector.elementAt(i);
            jb.addItemListener( pruneListener );
            jc = (JComboBox)pruneComboVector.elementAt(i);
            jc.setModel( new DefaultComboBoxModel( unitList ) ); 
            jc.setEnabled( false );
            if ( i < 2 )
            {
                jc.setSelectedIndex( YEARS );
            }
            else if ( i < 4 )
            {
                jc.setSelectedIndex( MONTHS );
            }
            else
            {
                jc.setSelectedIndex( DAYS );
            }
            
            jt = (JTextField)pruneTextVector.elementAt(i);
            jt.addKeyListener( pruneTextKeyListener );
            jt.setColumns( 5 );
            jt.setEnabled( false );
        }

        unit_function.exit();
    }
  
    /**
     * Clears both models and adds one row pair per PBased in tableSeq: a TableObjectColumn with
     * the actual and display names for the locked table, and 17 grid cells turned from reply
     * values into the labels the detail controls compare against. Each added row also resizes the
     * columns, repaints both tables and disables the four action buttons; an empty sequence leaves
     * the buttons as they were.
     */
    private void _rebuildTableConfig ( Sequence tableSeq, PBasedPanelDataPool pool )
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "_rebuildTableConfig" );

        // appToProd comes from the first pool that holds a Hashtable under APP_TO_PROD and is kept
        // after that, even when later pools carry another.
        if (appToProd == null)
        {
            Object toProdTable = pool.getProperty("APP_TO_PROD");
            if (toProdTable instanceof Hashtable)
            {
                appToProd = (Hashtable)toProdTable;
            }
        }
        // get table model from jtable 
        JTable tableConfigTable = Tables_Table_Config; 
        JTable lockedTableConfigTable = LockedTables_Table_Config; 
        
        // The sorters wrap these DefaultTableModels, so rows are cleared and added on the models
        // themselves; both are cleared and filled together so their row counts stay equal.
        DefaultTableModel tableConfigModel = ( DefaultTableModel ) sorter.getTableModel();
        // clear all rows 
        tableConfigModel.setNumRows( 0 );  
        DefaultTableModel lockedTableConfigModel = ( DefaultTableModel ) lockedSorter.getTableModel();
        // clear all rows 
        lockedTableConfigModel.setNumRows( 0 );  

        
        Enumeration elements = null;
        Object[] cols=null;
        Object[] lockedCols=null;
        Object element = null;
        int i;
        
        String config_interval = null;
        
        elements = tableSeq.elements();
        while ( elements.hasMoreElements() )
        {
            element = elements.nextElement();
            PBased pb = (PBased) element;
            
            lockedCols = new Object[table_locked_hdr.length];
            cols = new Object[table_hdr.length];

            Object actualNameObj = pb.getProperty("-16816");
            String actualName;
            if (actualNameObj instanceof String)
            {
                actualName = (String)actualNameObj;
            }
            else
            {
                actualName = null;
            }
            // The display name is property -16820; else, when appToProd is known, a resource named
            // from each application code mapped to the selected product, the first non-empty one
            // winning; else the -16816 value. Example: code ABC and table name T1 give the lookup
            // key docabc:TABLE.T1.OBJECT.
            Object displayNameObj = pb.getProperty("-16820");
            if (displayNameObj == null)
            {
                Object actualNameObj2 = pb.getProperty("-16808");
                if (actualNameObj2 instanceof String && appToProd != null)
                {
                    String tableName = (String)actualNameObj2;
                    String configProduct = (String)Product_ComboBox_Config.getSelectedItem();
                    if (configProduct != null)
                    {
                        if (unit_function.isTracing(classOf.Detail))
                        {
                            unit_function.print("combobox config = '"+configProduct+"'");
                        }
                        Object objCodes = appToProd.get(configProduct);
                        if (objCodes instanceof String[])
                        {
                            String[] appCodes = (String[])objCodes;
                            for (int k = 0; k < appCodes.length && displayNameObj == null;k++)
                            {
                                StringBuffer nlsIdentifier = new StringBuffer();
                                nlsIdentifier.append("doc").append(appCodes[k].toLowerCase()).append(":").append("TABLE.").append(tableName.toString()).append(".OBJECT");
                                String tempIDName = BundleManager.getString(nlsIdentifier.toString());
                                if (unit_function.isTracing(classOf.Detail))
                                {
                                    unit_function.print(nlsIdentifier.toString()+" --> "+tempIDName);
                                }
                                if (tempIDName != null && tempIDName.length() > 0)
                                {
                                    displayNameObj = tempIDName;
                                }
                            }
                        }
                    }
                }
                if (displayNameObj == null)
                {
                    displayNameObj = pb.getProperty("-16816");
                }
            }
            // When -16816 is not a String, the display name also becomes the actual name sent in
            // requests.
            if (actualName == null)
            {
                actualName = displayNameObj.toString();
            }
            if (unit_function.isTracing(classOf.Detail))
            {
                unit_function.print("displayName = '"+displayNameObj+"'");
                unit_function.print("actualName = '"+ actualName +"'");
            }
            TableObjectColumn tableCol = new TableObjectColumn();
            tableCol.put( "-16816", actualName );
            tableCol.put( "-16820", displayNameObj );
            if (pb.getProperty("-16817") != null)
            {
                tableCol.put("-16817",pb.getProperty("-16817"));
            }
            lockedCols[0] = tableCol; 

            if ( unit_function.isTracing( classOf.Detail ) )
            {
                for ( int q = 0; q < table_locked_hdr.length; q++ )
                {
                    unit_function.print("lockedCol["+q+"] = " + lockedCols[q] );
                } 
            }
            
            // The collection cell wraps the row's target sequence, or null when the reply has
            // none, and that is what makes the row count as running.
            cols[COLLECTION] = new TableCollectionColumn( pb.getProperty("-16801") );
            
            cols[COLLECTION_INTERVAL] =
                 pb.getProperty("-16810");

            // A row whose interval value is -16812 gets an empty interval cell and no location or
            // warehouse cell; the selection listener treats the empty cell as not configured, and
            // handleTableSelection falls back to agent and 1 day for the missing cells.
            if ( !cols[COLLECTION_INTERVAL].equals("-16812") )
            {
                // config_interval keeps the raw minute count for the warehouse label below; it is
                // set on every row that reaches that code, so a value from an earlier row is never
                // used.
                config_interval = (String)cols[COLLECTION_INTERVAL];
                // An interval value outside the six listed ones stays as the raw string.
                if ( cols[COLLECTION_INTERVAL].equals(ONE_MINUTE) )
                    cols[COLLECTION_INTERVAL] = bundle.getString("KFWz0031323");
                else if ( cols[COLLECTION_INTERVAL].equals(FIVE_MINUTES) )
                    cols[COLLECTION_INTERVAL] = bundle.getString("KFWz003130");
                else if ( cols[COLLECTION_INTERVAL].equals(FIFTEEN_MINUTES) )
                    cols[COLLECTION_INTERVAL] = bundle.getString("KFWz003131");    
                else if ( cols[COLLECTION_INTERVAL].equals(THIRTY_MINUTES) )
                    cols[COLLECTION_INTERVAL] = bundle.getString("KFWz003132");    
                else if ( cols[COLLECTION_INTERVAL].equals(SIXTY_MINUTES) )
                    cols[COLLECTION_INTERVAL] = bundle.getString("KFWz0031320");    
                else if ( cols[COLLECTION_INTERVAL].equals(TWENTY_FOUR_HOURS) )
                    cols[COLLECTION_INTERVAL] = bundle.getString("KFWz003137");   

                cols[COLLECTION_LOCATION] =
                     pb.getProperty("-16809");

                if ( cols[COLLECTION_LOCATION].equals("CMS") )
                {
                    cols[COLLECTION_LOCATION] =
                        bundle.getString( "KFWhc2004" );
                }
                else if ( cols[COLLECTION_LOCATION].equals("IRA") )
                {
                    cols[COLLECTION_LOCATION] =
                        bundle.getString( "KFWhc2003" );
                }

                cols[WAREHOUSE_INTERVAL]=
                    pb.getProperty("-16811");
                
                if ( cols[WAREHOUSE_INTERVAL].equals("-16812") )
                {
                    cols[WAREHOUSE_INTERVAL] = bundle.getString("KFWhc003");
                }
                else
                {
                    // The stored warehouse value times the collection minutes picks the label.
                    // Example: 4 with interval 15 gives 60, and so does 2 with interval 30, giving
                    // the label handleTableSelection maps to 1 hour; any other product is shown as
                    // the number itself, and a value that does not parse is traced and left as
                    // received.
                    try
                    {    
                        String temp = (String)cols[WAREHOUSE_INTERVAL];
                        int num = Integer.valueOf(temp).intValue();
                        int newNum = num * Integer.valueOf(config_interval).intValue();
                        switch (newNum)
                        {    
                            case 15:
                                cols[WAREHOUSE_INTERVAL]=bundle.getString("KFWz003131");
                                break;
                            case 30:
                                cols[WAREHOUSE_INTERVAL]=bundle.getString("KFWz003132");
                                break;
                            case 60:
                                cols[WAREHOUSE_INTERVAL]=bundle.getString("KFWhc004");
                                break;
                            case 720:
                                cols[WAREHOUSE_INTERVAL]=bundle.getString("KFWz0031320a");
                                break;
                            case 1440:
                                cols[WAREHOUSE_INTERVAL]=bundle.getString("KFWhc005");
                                break;
                            default:
                                cols[WAREHOUSE_INTERVAL]=String.valueOf(newNum);
                                break;
                        } 
                    }
                    catch (Exception e)
                    {
                        if (unit_function.isTracing(classOf.Error))
                        {
                            unit_function.print(e, true);
                        }
                    }
                }
            }
            else
            {
                cols[COLLECTION_INTERVAL] = "";
            }
            
            // Aggregation Table
            Array aggPruneList;
            // Aggregation level i fills column 2 * i + AGGYEARLY, so level 0 goes to column 4 and
            // level 5 to column 14; a checked level gets the KFWhc0030 label, which
            // handleTableSelection reads as checked, and others get a single space.
            aggPruneList = (Array)pb.getProperty("-16821");
            if ( aggPruneList != null )
            {
                for ( i = 0 ; i < aggPruneList.size(); i++ )
                {
                    if ( ((String)aggPruneList.at(i)).equals( "-16822" ) )
                    {
                        cols[2 * i + AGGYEARLY] = bundle.getString( "KFWhc0030" );
                    }
                    else
                    {
                        cols[2 * i + AGGYEARLY] = " ";
                    }
                }
            } 
            
            // The prune list is read in triplets at i * 3: flag, value, unit code. Only a -16837
            // flag with a non-empty value and code fills the cell, as value, space, unit label;
            // for example 30 with code -16835 gives 30 followed by the MONTHS label of unitList.
            // Otherwise the cell stays empty.
            aggPruneList = (Array)pb.getProperty("-16824");
            int intpruneIter=0;
            int pruneCol = PRUNYEARLY;
            String pruneValue1;
            String pruneValue2;
            StringBuffer pruneBuf;
            if ( aggPruneList != null )
            {
                for ( i = 0 ; i < NUMPRUNETYPES; i++ )
                {
                    intpruneIter=i*NUMPRUNEELEMENTS;
                    cols[pruneCol] = "";
                    if ( ((String)aggPruneList.at(intpruneIter)).equals( "-16837" ) )
                    {
                        pruneValue1 = (String) aggPruneList.at(intpruneIter+1);
                        pruneValue2 = (String) aggPruneList.at(intpruneIter+2);  
                        if (  pruneValue1 != null && pruneValue1.length() > 0 && 
                              pruneValue2 != null && pruneValue2.length() > 0 )
                        {
                            String pruneUnit = bundle.getString( "KFWj133" );
                            if ( pruneValue2.equals( "-16834" ) ) 
                            {
                               pruneUnit = bundle.getString( "KFWj0150" );
                            }
                            else if ( pruneValue2.equals( "-16835" ) ) 
                            {
                               pruneUnit = bundle.getString( "KFWj0152" );
                            }
   
                            pruneBuf = new StringBuffer( pruneValue1 );  
                            pruneBuf.append( " " );
                            pruneBuf.append( pruneUnit ); 
                            cols[pruneCol] = pruneBuf.toString();
                        }
                    }

                    // The raw prune column directly follows the hourly prune column
                    if ( pruneCol < PRUNHOURLY )
                    {
                        // The columns visited are 5, 7, 9, 11, 13, 15 and then 16, so the seventh
                        // triplet lands in PRUNRAW.
                        pruneCol += 2;
                    }
                    else
                    {
                        pruneCol++;
                    }
                }
            }
            if ( unit_function.isTracing( classOf.Detail ) )
            {
                for ( int q = 0; q < table_hdr.length; q++ )
                {
                    unit_function.print("cols["+q+"] = " + cols[q] );
                } 
            }
            
            // Locked and grid rows are added together so row i in each model belongs to the same
            // table.
            lockedTableConfigModel.addRow ( lockedCols );
            tableConfigModel.addRow( cols );    
            
            //
            //Resize the Columns (best 'Guessed' fit)
            //
            TableHelper.resizeTableColumns( tableConfigTable, 0 );
            TableHelper.resizeTableColumns( lockedTableConfigTable, 0 );
            
            lockedTableConfigTable.setPreferredScrollableViewportSize( lockedTableConfigTable.getPreferredSize() );
            
            lockedTableConfigTable.invalidate();
            tableConfigTable.invalidate();
            
            lockedTableConfigTable.repaint();
            tableConfigTable.repaint();
            
            // Buttons are disabled after each added row and are enabled again only through the
            // selection listener.
            Configure_Button.setEnabled( false );
            Unconfigure_Button.setEnabled( false );
            Start_Button.setEnabled( false );
            Stop_Button.setEnabled( false );
        }
        
        unit_function.exit();
    }

    /**
     * Acts only on a PBasedPanelDataPool and ignores any other data: it keeps the pool for the CMS
     * dialog, splits the CMS names once, fills the product combo, picks the CMS list for the
     * selected product and rebuilds the tables from the pool's table sequence.
     */
    public void setData ( Object data )
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "setData" );

        if ( data instanceof PBasedPanelDataPool  )
        {
            // Keep the panel data pool for the sub-dialogs
            thePool = (PBasedPanelDataPool) data;
            super.setData(data);            

            //
            // Gather the CMS List and Sort it into a Sysplex 
            // CMS List and a CMS'es
            //
            if ( CMSList == null )
            {
                String[] cmses = (String[])thePool.getInitialValue( "CMS_ComboBox" );

                if ( unit_function.isTracing( classOf.Detail ) )
                {
                    unit_function.print("cmses = " + cmses.toString() );
                }

                int cmsCnt = 0;
                int sysplexCnt = 0;
            
                if ( cmses != null )
                {
                    CMSESList = new String[cmses.length];
                    SYSPLEXList = new String[cmses.length];
                    
                    // A name containing " [" after its first character counts as a sysplex entry.
                    // Example: A, B [x] and C give CMSESList A and C and SYSPLEXList B [x], each
                    // trimmed to its count below.
                    for (int i = 0; i < cmses.length; i++) 
                    {
                        // Check if the item is a SYSPLEX Agent
                        if ( cmses[i].indexOf( " [" ) > 0 )
                        {
                            SYSPLEXList[sysplexCnt] = cmses[i];
                            if ( unit_function.isTracing( classOf.Detail ) )
                            {
                                unit_function.print("SYSPLEXList["+sysplexCnt+"] is <"+SYSPLEXList[sysplexCnt]+">");
                            }
                            sysplexCnt++;
                        }
                        else 
                        {
                            CMSESList[cmsCnt] = cmses[i];        
                            if ( unit_function.isTracing( classOf.Detail ) )
                            {
                                unit_function.print("CMSESList["+cmsCnt+"] is <"+CMSESList[cmsCnt]+">");
                            }
                            cmsCnt++;
                        }
                    }            
                }
            
                // With no sysplex entries both fields point at one array holding every name, so no
                // trimming is needed; with a null CMS array both stay null.
                if ( sysplexCnt == 0 )
                {
                    SYSPLEXList = CMSESList;
                }
                else // Readjust the actual sizes
                {                
                    // Array to keep a CMS Array
                    String[] tempArray = new String[cmsCnt];
                    System.arraycopy( CMSESList, 0, tempArray, 0, cmsCnt );
                    CMSESList = tempArray;
                
                    // Array to keep a SYSPLEX Array
                    tempArray = new String[sysplexCnt];
                    System.arraycopy( SYSPLEXList, 0, tempArray, 0, sysplexCnt );
                    SYSPLEXList = tempArray;
                }   
            }

            // Set the products in the Product_Combo_Box_Config
            String[] prodStr = (String[])thePool.getInitialValue( "Product_ComboBox" );

            if ( unit_function.isTracing( classOf.Detail ) )
            {
                if ( prodStr != null )
                {
                    for ( int i = 0 ; i < prodStr.length; i++ )
                    {
                        unit_function.print("prodList = " + prodStr[i].toString() );
                    }
                }
            }
        
            if ( prodStr != null )
            {
                // Replacing the model and selecting index 0 makes the first product current; the
                // listener that reloads per product is added in afterDataLoaded.
                Product_ComboBox_Config.setModel( new DefaultComboBoxModel( prodStr ) );
                Product_ComboBox_Config.setSelectedIndex( 0 );
            }

            //
            // Hashtable to hold the 'Warehouse' Enabled Products
            //
            whenHash = (Hashtable) thePool.getInitialValue( "Product_WH_EN_Hash" );

            // The CMS list is chosen here as in the product listener, falling back to CMSESList
            // when no product is selected.
            String cmsProduct = (String) Product_ComboBox_Config.getSelectedItem();
            
            if (cmsProduct != null)
            {
                if (cmsProduct.equals(SYSPLEX_PRODUCT_NAME) == true)
                {
                    CMSList = SYSPLEXList;
                }
                else
                {
                    CMSList = CMSESList;
                }
            }
            else
            {
                CMSList = CMSESList;
            }
            
            Sequence tableSeq = (Sequence)thePool.getInitialValue( "ConfigTables_Table" );

            if ( unit_function.isTracing( classOf.Detail ) )
            {
                unit_function.print("tableSeq = " + tableSeq );
            }
        
            if ( tableSeq != null )
            {
                // The pool passed here is also where _rebuildTableConfig first looks for
                // APP_TO_PROD.
                _rebuildTableConfig( tableSeq, thePool );
            }
   
        }
        
        unit_function.exit();
    }

    public void getData()
    {
        super.getData();
    }

    /**
     * Loads the detail controls from the single selected row by comparing its grid labels with the
     * bundle labels _rebuildTableConfig wrote. Unmatched or missing values fall back: interval to
     * 15 minutes, location to agent, warehouse to off when a label matches nothing and to 1 day
     * when the cell is missing. Changing the warehouse combo and the prune boxes here fires their
     * listeners, so dependent controls update as for a user change.
     */
    public void handleTableSelection ( ListSelectionEvent e )
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "handleTableSelection" );

        DefaultTableModel tableModel = null;

        if ( LockedTables_Table_Config.getSelectedRowCount()  == 1 )
        {
            String selectedTable = null;

            int index = LockedTables_Table_Config.getSelectedRow();

            // Get the model from the JTable
            tableModel = (DefaultTableModel)sorter.getTableModel();
            // The selected view row is converted with sorter.modelIndex before reading from the
            // model that sorter wraps.
            index = sorter.modelIndex( index );

            // Collection Interval Column 1
            selectedTable = (String) tableModel.getValueAt(index,COLLECTION_INTERVAL);
            if ( selectedTable != null )
            {
                if ( selectedTable.equals( bundle.getString( "KFWz0031323" ) ) )
                {
                    intervalPanelCombo.setSelectedItem( rb1Min_Text );
                }
                else if ( selectedTable.equals( bundle.getString( "KFWz003130" ) ) )
                {
                    intervalPanelCombo.setSelectedItem( rb5Min_Text );
                }
                else if ( selectedTable.equals( bundle.getString( "KFWz003132" ) ) )
                {
                    intervalPanelCombo.setSelectedItem( rb30Min_Text );
                }
                else if ( selectedTable.equals( bundle.getString( "KFWz0031320" ) ) )
                {
                    intervalPanelCombo.setSelectedItem( rb1Hour_Text );
                }
                else if ( selectedTable.equals( bundle.getString( "KFWz003137" ) ) )
                {
                    intervalPanelCombo.setSelectedItem( rb1Day_Text );
                }
                else  
                { 
                    intervalPanelCombo.setSelectedItem( rb15Min_Text );
                }
            }
            else
            {
                intervalPanelCombo.setSelectedItem( rb15Min_Text );
            }

            // Collection Location Column 2
            selectedTable = (String) tableModel.getValueAt(index,COLLECTION_LOCATION);
            if ( selectedTable != null )
            {
                if ( selectedTable.equals( bundle.getString( "KFWz003135" ) ) )
                {
                    atPanelCombo.setSelectedItem( atCMS_Text );
                }
                else 
                { 
                    atPanelCombo.setSelectedItem( atAgent_Text );
                }
            }
            else
            {
               atPanelCombo.setSelectedItem( atAgent_Text );
            }

            // Warehouse Interval Column 3
            selectedTable = (String) tableModel.getValueAt(index,WAREHOUSE_INTERVAL);
            if ( selectedTable != null )
            {
                if ( selectedTable.equals( bundle.getString("KFWz003131") ) )
                {
                    whPanelCombo.setSelectedItem( WH15Minutes_Text );
                }
                else if ( selectedTable.equals( bundle.getString("KFWz003132") ) )
                {    
                     whPanelCombo.setSelectedItem( WH30Minutes_Text );
                }
                else if ( selectedTable.equals( bundle.getString("KFWhc004") ) )
                {
                    whPanelCombo.setSelectedItem( WH1Hour_Text );
                }
                else if ( selectedTable.equals( bundle.getString("KFWz0031322") ) )
                {
                    whPanelCombo.setSelectedItem( WH1Hour_Text );
                }
		else if ( selectedTable.equals( bundle.getString("KFWz0031320a") ) )
		{
		     whPanelCombo.setSelectedItem( WH12Hours_Text );
		}
                else if ( selectedTable.equals( bundle.getString("KFWhc005") ) )
                {
                     whPanelCombo.setSelectedItem( WH1Day_Text );
                }
		else
                {    
                     whPanelCombo.setSelectedItem( WHOff_Text );
                }

            }  
            else
            {
                whPanelCombo.setSelectedItem( WH1Day_Text );
            }

            // Aggregation cells are read at columns 4, 6 and so on up to 14, the layout
            // _rebuildTableConfig writes; only the KFWhc0030 label checks a box.
            int aggIndex = AGGYEARLY;
            String aggValue = null;
            JCheckBox jb = null;
            for (int i = 0; i < NUMAGGTYPES; i++ )
            {
                aggValue = (String) tableModel.getValueAt(index,aggIndex); 
                jb = (JCheckBox)aggVector.elementAt(i);
                if ( aggValue != null )
                {
                    if ( aggValue.equals( bundle.getString("KFWhc0030") ) )
                    {
                        jb.setSelected( true );
                    }
                    else
                    {
                        jb.setSelected( false );
                    }
                }
                else
                {
                    jb.setSelected( false );
                }        
                aggIndex += 2;
            }
             
            // Prune cells are split on whitespace into a number and a unit label, and the unit is
            // selected in the combo by that text, so it must equal an entry of unitList. A cell
            // without two tokens unchecks the box and clears the field.
            int pruneIndex = PRUNYEARLY;
            String pruneValue = null;
            StringTokenizer st = null;
            JCheckBox jcb = null;
            JTextField jtf = null;
            JComboBox jcbo = null;
            for (int i = 0; i < NUMPRUNETYPES; i++ )
            {
                pruneValue = (String) tableModel.getValueAt(index,pruneIndex);
                jcb = (JCheckBox) pruneVector.elementAt(i);
                jtf = (JTextField) pruneTextVector.elementAt(i);
                jcbo = (JComboBox)pruneComboVector.elementAt(i);
                
                if ( pruneValue != null )
                {
                    if ( pruneValue.trim().length() > 0 )
                    {
                      try {           
                        st = new StringTokenizer( pruneValue );
                        String tempInterval = st.nextToken();
                        String tempUnit = st.nextToken();
                        jcb.setSelected( true );
                        jtf.setText( tempInterval );
                        jcbo.setSelectedItem( tempUnit );
                      }
                      catch (Exception ex)
                      {
                        jcb.setSelected( false );
                        jtf.setText( "" );
                        continue;
                      } 
                    }
                    else
                    {
                        jcb.setSelected( false );
                        jtf.setText( "" );
                    } 
                }
                else
                {
                    jcb.setSelected( false );
                    jtf.setText( "" );
                }                

                // The raw prune column directly follows the hourly prune column
                if ( pruneIndex < PRUNHOURLY )
                {
                    pruneIndex += 2;
                }
                else
                {
                    pruneIndex++;
                }
            }
        }      
        unit_function.exit();
    }
   
    /**
     * Runs the base cleanup first, then removes the listeners this handler added, cleans up the
     * panel and drops its references; listeners are removed only when they exist.
     */
    public void cleanup()
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "cleanup()" );

        super.cleanup();

        if ( OffItemListener != null )
        {
	    whPanelCombo.removeItemListener( OffItemListener );
        }

        if ( pruneListener != null )
        {
            for ( int i = 0; i < NUMPRUNETYPES; i++ )
            {
                JCheckBox jcb = (JCheckBox) pruneVector.elementAt(i); 
                jcb.removeItemListener( pruneListener );
            }
        }

        if ( pruneTextKeyListener != null )
        {
            for ( int i = 0; i < NUMPRUNETYPES; i++ )
            {
                JTextField jt = (JTextField) pruneTextVector.elementAt(i);
                jt.removeKeyListener( pruneTextKeyListener );
            }
        }

        if ( cPanel != null )
        {
            cPanel.cleanup();
            cPanel = null;
        }

        thePool = null;
        aggVector = null;
        pruneVector = null;
        pruneTextVector = null;
        pruneComboVector = null;
        lockedTableModel = null;
        CMSList = null;
        sorter = null;
        OffItemListener = null;
        pruneListener = null;
        pruneTextKeyListener = null;
        
        unit_function.exit();
    }
    
    /**
     * Must be called before any request or reload, since each of them writes theDialog's status
     * line and uses its component for the busy state.
     */
    public void setDialog(HistoryConfigurationDialog dialog)
    {
        theDialog = dialog;
    }

    //**************************************************************************//
    // The class for the columns in the locked table  of the Table Configuration 
    //*************************************************************************//      
    private class TableObjectColumn extends Properties
    {
        /**
         * Properties holding one table's names: toString gives the display name shown in the
         * locked column, objectName the actual name sent in requests, and isDefaultColumn is true
         * only when -16817 is exactly Y.
         */
        public TableObjectColumn()
        {
            super();
        }
        
        public String toString()
        {
            return getProperty("-16820");
        }
        public String objectName()
        {
            return getProperty("-16816");
        }
        public boolean isDefaultColumn()
        {
           if ("Y".equals(getProperty("-16817")))
           {
              return true;
           }
           return false;
        }
     }
    //**************************************************************************//
    // The class for the columns in the Table Configuration 
    //*************************************************************************//    
    private class TableCollectionColumn
    {
        /**
         * Current targets of one row, or null when the reply had none; isRunning is true exactly
         * when this is non-null, even for an empty array.
         */
        private String[] _cmsList = null;
        
        public TableCollectionColumn( Object cmsList )
        {
            if (cmsList != null)
            {
                _cmsList = HistoryConfiguration._sequenceToStringArray( (Sequence) cmsList );
            }
        }
        
        public String toString()
        {
            String str = "";
            if ( _cmsList == null )
            {
                // toString() cannot return a NULL, so just return an empty String
                // if the _cmsList is NULL.
                str = "";
            }
            else
            {
               // Example: three targets show as the KFWhc0140 label followed by " (3)".
               StringBuffer strBuf = new StringBuffer( bundle.getString( "KFWhc0140" ) );
               strBuf.append( " " );
               strBuf.append( "(" );
               strBuf.append( _cmsList.length );
               strBuf.append( ")" );
               str = strBuf.toString();
            }
            
            return str;
        }

        public boolean isRunning()
        {
            return (_cmsList == null ? false : true);
        }

        public String[] getCurrentTargets()
        {
            return _cmsList;
        }
    }

    /**
     * Shows the cell with TableCollectionColumn.toString and, for running rows, adds a tooltip
     * listing one target per line through HTML breaks plus a raised border. The super call sets
     * the border again on every call, so the raised border does not carry over to other cells
     * drawn with this component.
     */
    private class CollectionStateCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value,
                       boolean isSelected, boolean hasFocus, int row, int column)
        {
            final Component comp = super.getTableCellRendererComponent(table, value, isSelected, 
                           hasFocus, row, column);

            TableCollectionColumn collectionStatus = (TableCollectionColumn)value;
            if ( (collectionStatus != null ) && (collectionStatus.isRunning()) )
            {         
                StringBuffer tempBuf = new StringBuffer("<HTML>");

                String[] cmsList = collectionStatus.getCurrentTargets();

                for ( int i = 0 ; i < cmsList.length; i++ )
                {
                    if ( i > 0 )
                    {
                        tempBuf.append( "<BR>" );
                    }
                    tempBuf.append( cmsList[i] );
                }
                tempBuf.append( "</HTML>" );

                ((JLabel)comp).setToolTipText( tempBuf.toString() );
                ((JLabel)comp).setBorder( BorderFactory.createRaisedBevelBorder() );                
            }
            else 
            {
               ((JLabel)comp).setToolTipText( null );
            }

            return comp;
        }
    };
    
    //**************************************************************************//
    // The model for the Table Configuration 
    //*************************************************************************//  
    private class CustomTableModel extends DefaultTableModel
    {
        /**
         * Read-only grid model whose cells are read and written at lockedSorter.modelIndex(row),
         * tying its rows to the locked table's sorter.
         */
        public CustomTableModel ( final String[] hdr, int rows )
        {
            super( hdr, rows );
        }

        public boolean isCellEditable(int row, int col)
        {
            return false;
        }

        public Object getValueAt(int row, int column)
        {
           return super.getValueAt(lockedSorter.modelIndex(row), column);
        }

        public void setValueAt(Object aValue, int row, int column)
        {
           super.setValueAt(aValue, lockedSorter.modelIndex(row), column);
        }
    }
    
    //**************************************************************************//
    // The model for the LockedTable Configuration 
    //*************************************************************************//  
    private class CustomLockedTableModel extends DefaultTableModel
    {
        /**
         * Read-only locked-column model that mirrors CustomTableModel, passing rows through
         * sorter.modelIndex, the grid's sorter.
         */
        public CustomLockedTableModel ( final String[] lockedHdr, int rows )
        {
            super( lockedHdr, rows );
        }

        public boolean isCellEditable(int row, int col)
        {
            return false;
        }

        public Object getValueAt(int row, int column)
        {
           return super.getValueAt(sorter.modelIndex(row), column);
        }

        public void setValueAt(Object aValue, int row, int column)
        {
           super.setValueAt(aValue, sorter.modelIndex(row), column);
        }
    }    
    
    // Do nothing
    public void keyTyped(KeyEvent event)
    {
    }

    public void keyPressed(KeyEvent event)
    {
    }


    /**
     * After an arrow or page key on the locked table, the grid is scrolled to the locked table's
     * vertical position so both show the same rows; other keys do nothing here.
     */
    public void keyReleased(KeyEvent event)
    {
        final Unit toolkit = null;
        final Function unit_function = unit.entry( entryOf.Public, "keyReleased" );


        switch ( event.getKeyCode() )
        {
            case KeyEvent.VK_UP :
            case KeyEvent.VK_DOWN :
            case KeyEvent.VK_PAGE_UP :
            case KeyEvent.VK_PAGE_DOWN :
                
                Rectangle locked = LockedTables_Table_Config.getVisibleRect();
                Rectangle main = Tables_Table_Config.getVisibleRect();
                
                //
                // Sync the Y values
                main.y = locked.y;
                
                //
                // Scroll the main table to the row position of the locked table
                //
                Tables_Table_Config.scrollRectToVisible(main);
                Tables_Table_Config.invalidate();
            break;
        }

        unit_function.exit();
    }

    //**************************************************************************//
    // The constraints for the prune interval field
    //*************************************************************************//    
    private class PruneTextKeyListener extends KeyAdapter
    {
        /**
         * Filters typing in the prune fields: a digit is refused with a beep once the field
         * already holds five characters, and any other character is refused unless it counts as a
         * control character, such as backspace. Pasted text does not pass through here.
         */
        public void keyTyped(KeyEvent event)
        {
            final Unit toolkit = null;
            final Function unit_unit = unit.entry( entryOf.Public, "PruneTextKeyListener" );

            char c = event.getKeyChar();
            int keyCode = event.getKeyCode();
            boolean status =false;

            JTextField src = (JTextField)event.getComponent();
            
            
            switch ( keyCode )
            {
                case KeyEvent.VK_BACK_SPACE:
                case KeyEvent.VK_RIGHT:
                case KeyEvent.VK_LEFT:
                case KeyEvent.VK_CLEAR:
                case KeyEvent.VK_DELETE:
                case KeyEvent.VK_HOME:
                case KeyEvent.VK_INSERT:
                       status=true;
                       break;
                default:
                    if( Character.getType(c) == Character.CONTROL)
                    {
                       status=true;
                       break;
                    }
                    status=false;
            }
            
            switch ( c )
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
                    if ( (src.getText().length()) == 5 )
                    {
                        ((JTextField)event.getSource()).getToolkit().beep();
                        event.consume();
                    }
                    break;
                default:
                    if (!status)
                    {
                        ((JTextField)event.getSource()).getToolkit().beep();
                        event.consume();
                    }
            } 
            unit_unit.exit();
        }
    }
    
    private CPanel cPanel = null;
    /**
     * Set through setDialog; its status line and component are used by every request method.
     */
    private HistoryConfigurationDialog theDialog = null;
    
    /**
     * Pool from setData, reused to pass values to and from HistoryConfigurationCMSDialog.
     */
    private PBasedPanelDataPool thePool;

    private JPanel rootPanel;
    private JButton Configure_Button;
    private JButton Unconfigure_Button;
    private JButton Refresh_Button;
    private JButton Start_Button;
    private JButton Stop_Button;
    private JComboBox Product_ComboBox_Config;
    private JTable Tables_Table_Config;
    private JTable LockedTables_Table_Config;
    private JScrollPane Tables_Table_Config_Scroller;
    
    private JComboBox intervalPanelCombo;
    private String rb1Min_Text;
    private String rb15Min_Text;
    private String rb5Min_Text;
    private String rb30Min_Text;
    private String rb1Hour_Text;
    private String rb1Day_Text;

    private JComboBox atPanelCombo;
    private String atAgent_Text;
    private String atCMS_Text;
    
    private JComboBox whPanelCombo;
    private String WH15Minutes_Text;
    private String WH30Minutes_Text;
    private String WH1Hour_Text;
    private String WH12Hours_Text;
    private String WH1Day_Text;
    private String WHOff_Text;

    private JButton Default_Button;

    /**
     * Parallel vectors indexed by level, filled in afterPanelBuilt in yearly-to-hourly order with
     * raw last in the prune vectors.
     */
    private Vector aggVector;
    private Vector pruneVector;
    private Vector pruneTextVector;
    private Vector pruneComboVector;
    private CustomLockedTableModel lockedTableModel;

    /**
     * CMSList only ever points at SYSPLEXList or CMSESList, chosen by the selected product.
     */
    private String[] CMSList = null;
    private String[] SYSPLEXList = null;
    private String[] CMSESList = null;

    /**
     * Sorters wrapping the grid model and the locked model; each model reads its rows through the
     * other one.
     */
    private HistoryConfigurationTableSorter sorter;
    private HistoryConfigurationTableSorter lockedSorter;

    private ItemListener OffItemListener;
    private PruneTextKeyListener pruneTextKeyListener;
    private PruneCheckBoxListener pruneListener;   

    private String [] table_hdr;
    private String [] table_locked_hdr;

    /**
     * Product name to a string from the pool's Product_WH_EN_Hash; only true enables aggregation
     * and pruning.
     */
    private Hashtable whenHash = null;
    /**
     * True when the selected product's whenHash value is true; gates the aggregation and prune
     * controls.
     */
    private boolean whenProductValue;
    /**
     * Application codes per product, used to build display name lookups; taken from the first pool
     * that has them.
     */
    private Hashtable appToProd = null;
}
