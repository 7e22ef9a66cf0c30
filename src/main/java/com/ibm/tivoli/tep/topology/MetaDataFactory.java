package com.ibm.tivoli.tep.topology;

import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.ps.reuse.ras.RuRasUtil;

/**
 * The metadata of a topology view: its own model (the view's settings), and the UI model of its
 * product: table columns ("-22013"), tool tip formats ("-22012") and the properties dialog
 * ("-22034"), which the portal server keeps (TOPOLOGYVIEW request "METADATA" for the product's tag).
 */
public final class MetaDataFactory
{
    private static final Unit unit = new Unit(
        RuRasUtil.classOf(MetaDataFactory.class), RuRasUtil.packageOf(MetaDataFactory.class), "1.0");

    private MetaDataFactory()
    {
    }

    public static PBasedModel getViewModel(TopologyAdapter adapter)
    {
        return adapter.getModel();
    }

    /** The UI model, asked of the server once per view; null when the server has none. */
    public static PropertySet getUIModel(TopologyAdapter adapter)
    {
        // Cached per adapter under "uiModel". A null result passes this check again, so a view
        // with no model, or whose request failed, asks the server on every call.
        PropertySet uiModel = (PropertySet) adapter.getAdapterCache().getProperty("uiModel");
        if (uiModel == null)
        {
            Function function = unit.entry(entryOf.Public, "getUIModel(TopologyAdapter)");
            try
            {
                // The product's tag selects which product's metadata the server returns.
                PBasedRequest request = RequestFactory.makeRequest("TOPOLOGYVIEW", 0, "METADATA", adapter.getProduct().getTag());
                request.execute();
                uiModel = (PropertySet) request.getResult();
                adapter.getAdapterCache().putProperty("uiModel", uiModel);
            }
            catch (Exception e)
            {
                // A failed request is only traced; the caller gets null.
                if (function.isTracing(classOf.Error))
                    function.print(e, false);
            }
            function.exit();
        }
        return uiModel;
    }
}
