package candle.fw.pres.adapters;

import candle.fw.FW_Globals;
import candle.fw.model.PBasedModel;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.model.RequestNotSupportedException;
import candle.fw.pres.ActionDispatcher;
import candle.fw.pres.Adapter;
import candle.fw.pres.AdapterType;
import candle.fw.pres.AdapterTypeTable;
import candle.fw.pres.Context;
import candle.fw.pres.MenuDefinition;
import candle.fw.pres.ResString;
import candle.fw.pres.adapters.topo.TopologyBasedProduct;
import candle.fw.pres.adapters.topo.TopologyObject;
import candle.fw.pres.adapters.topo.TopologyPopulater;
import candle.fw.pres.adapters.topo.action.ActionFactory;
import candle.fw.pres.adapters.topo.reuse.RuStatusLine;
import candle.fw.pres.adapters.topo.tv.TvActionAdapter;
import candle.fw.pres.dialogs.TopologyPropertiesPanel;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.ITvViewer;
import com.ibm.ps.tv.api.ITvViewerCallbacks;
import com.ibm.ps.tv.api.TvViewerContentList;
import com.ibm.ps.tv.api.TvViewerProperties;
import com.ibm.tivoli.tep.topology.TopologyConstants;
import com.ibm.tivoli.tep.topology.TopologyProduct;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A topology view: a graph (its context's model, read by the TOPOLOGYVIEW request "GRAPH" for the
 * view model's "graph") shown by the topology viewer as a graphic or a table, with a status line.
 * The view's model names the topology product by its tag ("-5604"), and may hold the view's name
 * ("-1022"), its mode ("mode": graphic or table) and its columns ("-22013"). What the view shows
 * and how it answers the user is asked of the product (TopologyBasedProduct).
 */
public class TopologyAdapter extends Adapter implements ITvViewerCallbacks
{
    public static final String IBMCopyright = FW_Globals.IBMCopyright;
    private static final Unit unit = new Unit( "TopologyAdapter", "candle.fw.pres.adapters", "1.0" );

    /** The key of the message in the values given to the product's updateStatusLine. */
    public static final String STATUS_MESSAGE = "message";

    /**
     * Products are keyed by tag and shared by every view. A product added with an existing tag
     * replaces the earlier one.
     */
    private static final Map products = new HashMap();

    private final PBasedModel model;
    private final TopologyBasedProduct product;
    /** What the view keeps while it lives: its mode ("mode"). */
    private final PropertySet adapterCache = new PropertySet();
    private final ITvViewer viewer;
    private final RuStatusLine statusLine;
    private final JPanel topologyPanel;
    private final JPanel ui;
    private PopupContext popupContext = null;
    private boolean displayed = false;

    /** The view of the view model, with the viewer the product makes; its content comes with its model. */
    public TopologyAdapter( PBasedModel view ) throws RequestNotSupportedException
    {
        model = view;
        state = view;
        // The product must be registered through addProduct or registerAdapterType before a view
        // names it; otherwise the view is not built.
        product = (TopologyBasedProduct) products.get( view.getProperty( "-5604" ) );
        if ( product == null )
            throw new IllegalArgumentException( "No topology product " + view.getProperty( "-5604" ) );
        // The mode is copied into the cache so that updateStateFromComponent writes it back.
        adapterCache.putProperty( "mode", view.getProperty( "mode" ) );
        Context graph = new Context();
        graph.setModelRequest( RequestFactory.makeRequest( "TOPOLOGYVIEW", 0, "GRAPH", (String) view.getProperty( "graph" ) ) );
        setContext( graph );
        // Each product call that takes this adapter sees only the fields set above it.
        viewer = product.getAppSingleton( this ).createViewer( this, product.getInitialViewerProperties( this ) );
        statusLine = product.makeStatusLine();
        topologyPanel = new JPanel( new BorderLayout() );
        topologyPanel.add( viewer.getComponent(), BorderLayout.CENTER );
        topologyPanel.add( statusLine, BorderLayout.SOUTH );
        // configureUI runs after the viewer, the status line and topologyPanel exist, so it can
        // place getTopologyPanel.
        ui = product.configureUI( this );
        // The listener needs ui, so it is registered after configureUI.
        registerComponentListeners();
        // The product is activated last, once the view is fully built.
        product.activate( this, true );
    }

    /**
     * Registers the view type "TOPOLOGY" with the AdapterTypeTable, and the client's topology
     * product, so that workspaces can show topology views.
     */
    public static void registerAdapterType()
    {
        PBasedModel adapterModel = new PBasedModel( "TOPOLOGY", "candle.fw.pres.AdapterType" );
        adapterModel.putProperty( "-4000", "candle.fw.pres.adapters.TopologyAdapter" );
        AdapterTypeTable.addAdapterType( new AdapterType( adapterModel ) );
        // Each call also registers a new TopologyProduct under its tag, replacing any earlier one.
        addProduct( new TopologyProduct() );
    }

    /** Makes product the one shown by the views that name its tag. */
    public static synchronized void addProduct( TopologyBasedProduct product )
    {
        products.put( product.getTag(), product );
    }

    public PBasedModel getModel()
    {
        return model;
    }

    public TopologyBasedProduct getProduct()
    {
        return product;
    }

    public PropertySet getAdapterCache()
    {
        return adapterCache;
    }

    public ITvViewer getViewer()
    {
        return viewer;
    }

    public RuStatusLine getStatusLine()
    {
        return statusLine;
    }

    /** The viewer with the status line below it. */
    public JPanel getTopologyPanel()
    {
        return topologyPanel;
    }

    public boolean inGraphicMode()
    {
        // Any mode other than table counts as graphic, including an unset mode.
        return !TvViewerProperties.MODE_TABLE.equals( viewer.getProperties().get( TvViewerProperties.MODE ) );
    }

    /** Shows the view as a graphic or as a table. */
    public void setGraphicMode( boolean graphic )
    {
        String mode = graphic ? TvViewerProperties.MODE_GRAPHIC : TvViewerProperties.MODE_TABLE;
        // The cache is updated so that the new mode is saved by updateStateFromComponent.
        adapterCache.putProperty( "mode", mode );
        TvViewerProperties change = new TvViewerProperties();
        change.put( TvViewerProperties.MODE, mode );
        // The layer carries only the mode change.
        viewer.addPropertiesLayer( change );
        product.uiModeChanged( this, graphic, false );
    }

    /** Has the product show message in the status line. */
    public void setStatusMessage( String message )
    {
        product.updateStatusLine( this, Collections.singletonMap( STATUS_MESSAGE, message ) );
    }

    /** The first selected object, completed by the product; null when nothing is selected. */
    public TopologyObject getSelectedTopologyObject()
    {
        TvViewerContentList selection = viewer.getSelection();
        if ( selection.isEmpty() )
            return null;
        // Only the first element of the selection is used.
        TopologyObject topo = new TopologyObject( (ITvDisplayableElementInfo) selection.get( 0 ) );
        product.updateTopologyObject( this, topo );
        return topo;
    }

    /** What the last context menu was asked on. */
    public PopupContext getPopupContext()
    {
        return popupContext;
    }

    /** Has the product fill the viewer with the context's model. */
    public void updateComponentFromModel()
    {
        Function function = unit.entry( entryOf.Public, "updateComponentFromModel()" );
        TopologyPopulater populater = new TopologyPopulater( this );
        product.populateViewContent( populater );
        product.postViewContentPopulated( this );
        product.applyKeyboardAccelerators( this );
        function.exit();
    }

    public void updateStateFromComponent()
    {
        // The mode is written back before saveState, so the product saves the current mode.
        model.putProperty( "mode", adapterCache.getProperty( "mode" ) );
        product.saveState( this, model );
    }

    /** The first time the view shows, the product places the graphic. */
    public void registerComponentListeners()
    {
        ui.addHierarchyListener( e -> {
            // The displayed flag is never reset, so uiInitialDisplay runs once per view even if
            // the view is hidden and shown again.
            if ( (e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && ui.isShowing() && !displayed )
            {
                displayed = true;
                product.uiInitialDisplay( this, 0, 0 );
            }
        } );
    }

    public Object getComponent()
    {
        return ui;
    }

    /** The selected objects, as topology objects. */
    public Object[] getSelections()
    {
        // New topology objects are built on each call, and unlike getSelectedTopologyObject the
        // product does not complete them.
        return new PopupContext( viewer.getSelection() ).getTyped();
    }

    public void cleanup()
    {
        // Cleanup only deactivates the product.
        product.deactivate( this );
    }

    /** The product's tool tip for the element's kind. */
    public String tooltipRequested( ITvDisplayableElementInfo element )
    {
        String kind = element.getKind();
        if ( TopologyConstants.BUS.equals( kind ) )
            return product.uiTooltipRequestedForBus( this, element );
        if ( TopologyConstants.LINK.equals( kind ) )
            return product.uiTooltipRequestedForLink( this, element );
        if ( TopologyConstants.CONNECTION.equals( kind ) )
            return product.uiTooltipRequestedForConnection( this, element );
        // Any other kind, including null, is treated as a node.
        return product.uiTooltipRequestedForNode( this, element );
    }

    /** The product's menu for the selected objects (or the blank space), then Properties. */
    public void contextMenuRequested( TvViewerContentList selections, MouseEvent me )
    {
        // The context is stored before the product builds the menu, so its actions can read it
        // through getPopupContext.
        popupContext = new PopupContext( selections );
        MenuDefinition menu = new MenuDefinition();
        ActionDispatcher dispatcher = new ActionDispatcher();
        if ( selections.isEmpty() )
            product.backgroundContextMenuRequested( this, popupContext, menu, dispatcher );
        else
            product.objectContextMenuRequested( this, popupContext, menu, dispatcher );
        // Properties is appended after the product's items, so it is always the last entry.
        TvActionAdapter properties = ActionFactory.makeProperties( this );
        menu.addAction( properties.getAction() );
        dispatcher.addAction( properties );
        menu.createPopupMenu( dispatcher ).show( me.getComponent(), me.getX(), me.getY() );
    }

    /** Opens the view's properties dialog with the pages the product asks for. */
    public void showPropertiesDialog()
    {
        TopologyPropertiesPanel panel = new TopologyPropertiesPanel( this, product.getPropertiesData( this ),
                product.getPropertiesPreviewContent( this ) );
        product.editStyleProperties( panel.getStyleContext(), panel.getTopics() );
        panel.addTopics();
        // The opened and closed events always come in pairs; the closed event is sent whether the
        // user chose OK or Cancel.
        product.propertiesDialogLifecycle( this, TopologyBasedProduct.EVENT_DIALOG_OPENED );
        if ( JOptionPane.showConfirmDialog( ui, panel, ResString.getString( "TOPO_PROPERTIES_TITLE" ),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE ) == JOptionPane.OK_OPTION )
            panel.apply();
        product.propertiesDialogLifecycle( this, TopologyBasedProduct.EVENT_DIALOG_CLOSED );
    }

    /** The objects a context menu is asked on. */
    public static class PopupContext
    {
        private final Object[] typed;

        PopupContext( TvViewerContentList selections )
        {
            // An empty selection gives an empty array.
            typed = new Object[selections.size()];
            for ( int i = 0; i < typed.length; i++ )
                typed[i] = new TopologyObject( (ITvDisplayableElementInfo) selections.get( i ) );
        }

        /** The objects, as topology objects. */
        public Object[] getTyped()
        {
            // This returns the array itself, not a copy.
            return typed;
        }
    }
}
