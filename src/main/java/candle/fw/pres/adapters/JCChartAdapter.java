package candle.fw.pres.adapters;

import candle.fw.model.OperationException;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTable;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.model.RequestNotSupportedException;
import candle.fw.pres.Adapter;
import candle.fw.pres.AdapterType;
import candle.fw.pres.AdapterTypeTable;
import candle.fw.pres.Context;
import candle.fw.pres.ResString;
import candle.fw.pres.dialogs.ChartInfoPanel;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.Timer;

/**
 * A chart view: the table of a report (the view model's "report", with its parameters "parms") drawn
 * as a chart. With the parameter "HISTORY" the chart shows the report's history, a series per
 * attribute (JCChartMdlHistCol); else a series per row and attribute, a point per refresh
 * (JCChartMdlRealtimeRow). The chart's state is the view model's "-1029": its type ("-4201"), 3D
 * ("-4202"), duration in seconds ("-4247") and its own refresh rate in seconds ("-2021"; without
 * it the view refreshes with the workspace). Properties... edits the state in ChartInfoPanel.
 */
public class JCChartAdapter extends Adapter implements ChartConstants
{
    private final PBasedModel model;
    private final boolean history;
    private final JCChart chart = new JCChart();
    private JCIChartDataModel data;
    private Timer timer;
    private long firstSample;

    public JCChartAdapter( PBasedModel view ) throws RequestNotSupportedException
    {
        model = view;
        // The view model is the adapter's state, so the chart's settings ("-1029") are stored in
        // it.
        state = view;
        PropertySet parms = (PropertySet) view.getProperty( "parms" );
        // Only the presence of HISTORY counts, whatever its value.
        history = parms != null && parms.getProperty( "HISTORY" ) != null;
        Context context = new Context();
        context.setModelRequest( RequestFactory.makeRequest( "REPORT", 0, "REPORT", (String) view.getProperty( "report" ), parms ) );
        setContext( context );
        addPopupMenu( chart );
        // "-1029" and its "-4201" must be set, and "-4201" must be an Integer; otherwise this
        // throws.
        applyState();
    }

    /** Registers the view type "CHART" with the AdapterTypeTable, so that workspaces can show chart views. */
    public static void registerAdapterType()
    {
        PBasedModel adapterModel = new PBasedModel( "CHART", "candle.fw.pres.AdapterType" );
        adapterModel.putProperty( "-4000", "candle.fw.pres.adapters.JCChartAdapter" );
        AdapterTypeTable.addAdapterType( new AdapterType( adapterModel ) );
    }

    private PBasedModel getChartState()
    {
        return (PBasedModel) model.getProperty( "-1029" );
    }

    /** Shows the chart in the state's type, and refreshes it at the state's rate. */
    private void applyState()
    {
        chart.setChartType( ((Integer) getChartState().getProperty( "-4201" )).intValue() );
        // The old timer is stopped before it is replaced, so only one timer refreshes the view.
        if ( timer != null )
            timer.stop();
        timer = null;
        Object rate = getChartState().getProperty( "-2021" );
        if ( rate != null )
        {
            // The rate is in seconds and Timer takes milliseconds: a rate of 30 gives 30000.
            timer = new Timer( ((Integer) rate).intValue() * 1000, e -> refresh() );
            timer.start();
        }
    }

    private void refresh()
    {
        try
        {
            getContext().refresh();
            updateComponentFromModel();
        }
        catch ( OperationException failed )
        {
            // Refreshing stops after the first failure, so the dialog does not return on every
            // tick. Only applyState, after Properties... OK, starts it again.
            timer.stop();
            JOptionPane.showMessageDialog( chart, failed.getMessage(), (String) getProperty( "-1022" ), JOptionPane.ERROR_MESSAGE );
        }
    }

    /** Takes the context's table into the chart data: the whole history, or the next point. */
    public void updateComponentFromModel()
    {
        PBasedTable table = (PBasedTable) getContext().getModel();
        if ( table == null )
            return;
        String title = (String) getProperty( "-1022" );
        Object duration = getChartState().getProperty( "-4247" );
        // The state's duration is optional; without it the default is used.
        int seconds = duration == null ? DEFAULT_PLOT_DURATION : ((Integer) duration).intValue();
        if ( data instanceof JCIRealtimeChartMdl )
        {
            // The model tells the chart of the point it appends.
            double delta = (System.currentTimeMillis() - firstSample) / 1000.0;
            ((JCIRealtimeChartMdl) data).appendDataItems( table, table, delta, delta - data.getX( 0 ) >= seconds );
        }
        else
        {
            // The first update, and any update while data is no JCIRealtimeChartMdl, builds a new
            // model from the whole table.
            data = history ? new JCChartMdlHistCol( table, table, title, seconds, DEFAULT_REFRESH_RATE, null, 1, 0, new JCAxis() )
                    : new JCChartMdlRealtimeRow( table, table, title, seconds, DEFAULT_REFRESH_RATE, 1, 0, true );
            // x values of appended points count from here, so they start near 0 for each new
            // model.
            firstSample = System.currentTimeMillis();
            chart.setDataSource( data );
        }
    }

    /** The view's own item: Properties... */
    protected void addPopupItems( JPopupMenu menu )
    {
        JMenuItem properties = new JMenuItem( ResString.getString( "PROPERTIES_TEXT" ) );
        properties.addActionListener( e -> showPropertiesDialog() );
        menu.add( properties );
    }

    /** Edits a copy of the chart's state in the chart settings panel; OK makes it the chart's state. */
    public void showPropertiesDialog()
    {
        // Editing a clone leaves the chart's state untouched on Cancel.
        PBasedModel edited = (PBasedModel) getChartState().clone();
        PropertySet editDef = new PropertySet();
        editDef.putProperty( "-1029", edited );
        ChartInfoPanel panel = new ChartInfoPanel();
        panel.init( editDef, (String) getProperty( "-1022" ), true, true, false, edited );
        panel.updateComponentFromState();
        if ( JOptionPane.showConfirmDialog( chart, panel, (String) getProperty( "-1022" ), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE ) == JOptionPane.OK_OPTION )
        {
            panel.updateStateFromComponent();
            // The edited copy replaces the state. applyState then applies the new type and rate,
            // and the duration is read at the next update.
            model.putProperty( "-1029", edited );
            applyState();
        }
        // The panel is cleaned up on both OK and Cancel.
        panel.cleanup();
    }

    public Object getComponent()
    {
        return chart;
    }

    /** The points of a chart are not selected in the view. */
    public Object[] getSelections()
    {
        return new Object[0];
    }

    public void cleanup()
    {
        // Without this, the timer keeps refreshing a view that is gone.
        if ( timer != null )
            timer.stop();
    }
}
