/*
 * Connects the client's topology views to the topology framework. It names the product with the
 * kfw tag and a title from the bundle, and gives every view the single TvApp application. Views
 * are filled from the context's model through ViewGenerator. Each tool tip and properties request
 * is handed to a new Tooltip or PropertiesDialog built for that call.
 */
package com.ibm.tivoli.tep.topology;

import candle.fw.model.PBasedGraph;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.pres.adapters.topo.TopologyBasedProduct;
import candle.fw.pres.adapters.topo.TopologyPopulater;
import candle.fw.pres.adapters.topo.reuse.RuStatusLine;
import candle.fw.pres.dialogs.TopologyPropertiesPanel;
import candle.fw.resources.KfwBundle;
import candle.kjr.resource.Bundle;

import com.ibm.ps.tv.api.ITvApp;
import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.TvApp;
import com.ibm.ps.tv.api.TvViewerProperties;

import java.util.Map;

/**
 * The client's topology product: views of graphs that the portal server keeps, shown as its
 * metadata says (MetaDataFactory): the table's columns (TableViewPlugin), the tool tips (Tooltip)
 * and the properties dialog (PropertiesDialog).
 */
public class TopologyProduct extends TopologyBasedProduct
{
    /**
     * Tag handed to the superclass constructor together with the display name.
     */
    public static final String TAG = "kfw";

    public TopologyProduct()
    {
        // The name is looked up under the TOPO_PRODUCT_NAME key of the same bundle that getBundle
        // returns.
        super(TAG, KfwBundle.getBundle().getString("TOPO_PRODUCT_NAME"));
    }

    public Bundle getBundle()
    {
        // Each call asks KfwBundle for the bundle; no bundle is held in a field.
        return KfwBundle.getBundle();
    }

    public ITvApp getAppSingleton(TopologyAdapter adapter)
    {
        // The adapter is not used, so every view gets the one application object that TvApp.getApp
        // returns.
        return TvApp.getApp();
    }

    /** The table shows the columns of the TableViewPlugin. */
    public TvViewerProperties getInitialViewerProperties(TopologyAdapter adapter)
    {
        // Each call builds a new properties object, and it holds only the columns plugin.
        TvViewerProperties properties = new TvViewerProperties();
        properties.put(TvViewerProperties.TABLE_COLUMNS_PLUGIN, new TableViewPlugin());
        return properties;
    }

    public void updateStatusLine(TopologyAdapter adapter, Map vals)
    {
        // Only the STATUS_MESSAGE entry of vals reaches the status line, in its first slot. The
        // cast expects a String there, and any other entries are ignored.
        adapter.getStatusLine().updateSlot(RuStatusLine.SLOT_1, (String) vals.get(TopologyAdapter.STATUS_MESSAGE));
    }

    /** The view's graph (its context's model) generated into the view; a view without one is empty. */
    public void populateViewContent(TopologyPopulater target)
    {
        // The context's model must be a PBasedGraph, or the cast throws ClassCastException.
        PBasedGraph graph = (PBasedGraph) target.getAdapter().getContext().getModel();
        ViewGenerator generator = new ViewGenerator(new TopologyAdapterHelper(target));
        // The generator writes through a helper built around the populater. The graph's viewer
        // properties are applied before its content.
        generator.applyViewerProperties(graph);
        generator.applyGraph(graph);
    }

    public String uiTooltipRequestedForBus(TopologyAdapter adapter, ITvDisplayableElementInfo selection)
    {
        // Each tool tip request builds a new Tooltip on the adapter. The four tool tip methods
        // differ only in which Tooltip method they call.
        return new Tooltip(adapter).forBus(selection);
    }

    public String uiTooltipRequestedForConnection(TopologyAdapter adapter, ITvDisplayableElementInfo selection)
    {
        return new Tooltip(adapter).forConnection(selection);
    }

    public String uiTooltipRequestedForLink(TopologyAdapter adapter, ITvDisplayableElementInfo selection)
    {
        return new Tooltip(adapter).forLink(selection);
    }

    public String uiTooltipRequestedForNode(TopologyAdapter adapter, ITvDisplayableElementInfo selection)
    {
        return new Tooltip(adapter).forNode(selection);
    }

    public PropertiesData getPropertiesData(TopologyAdapter adapter)
    {
        // The framework's own properties data is passed into PropertiesDialog, and the dialog's
        // result is what this method returns.
        return new PropertiesDialog(adapter).getPropertiesData(super.getPropertiesData(adapter));
    }

    public void editStyleProperties(TopologyPropertiesPanel.StyleContext styleContext,
                                    TopologyPropertiesPanel.TopicList topics)
    {
        // This call is given no adapter, so the dialog is built on the style context's adapter.
        new PropertiesDialog(styleContext.getAdapter()).editStyleProperties(styleContext, topics);
    }
}
