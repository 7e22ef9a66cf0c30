package com.ibm.tivoli.tep.topology;

import candle.fw.model.PBased;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.pres.adapters.topo.TopologyPopulater;

import com.ibm.ps.reuse.data.RuDataMap;
import com.ibm.ps.tv.api.TvElement;
import com.ibm.ps.tv.api.TvRes;
import com.ibm.ps.tv.api.TvResType;
import com.ibm.ps.tv.api.TvViewerProperties;

import java.util.Date;

/**
 * What the ViewGenerator makes, in the terms of the topology viewer: resource types, resources
 * and elements go into the content being populated, settings into viewer properties. Objects are
 * handed to the generator as Object and come back to be given values (putProperty ...).
 */
public class TopologyAdapterHelper
{
    /** The viewer's names of the layout styles (graph property "-4251"), by number. */
    private static final String[] LAYOUT_TAGS = { null, "grid", "tree", "hierarchical", "symmetric" };

    /**
     * All content goes into this populater. Nothing appears in the view until applyGraph.
     */
    private final TopologyPopulater populater_;

    public TopologyAdapterHelper(TopologyPopulater populater)
    {
        populater_ = populater;
    }

    public TopologyAdapter getAdapter()
    {
        return populater_.getAdapter();
    }

    public boolean viewerIsValid()
    {
        // Callers check this before addViewerPropertiesLayer, which would otherwise call a null
        // viewer.
        return getAdapter().getViewer() != null;
    }

    public Object createViewerProperties()
    {
        return new TvViewerProperties();
    }

    /** The viewer's name for a setting of the graph: "-1022" is the title, "mode" the mode; others keep theirs. */
    public String getViewerPropertyFieldKey(String key)
    {
        if (key.equals("-1022"))
            return TvViewerProperties.TITLE;
        // Any key other than "-1022" and "mode" passes through unchanged.
        return key.equals("mode") ? TvViewerProperties.MODE : key;
    }

    /** Gives the viewer properties, resource or element a value; null values are not set. */
    public void putProperty(Object target, String key, Object value)
    {
        // A null value is skipped, so any value already set under that key stays.
        if (value != null)
            ((RuDataMap) target).put(key, value);
    }

    public void addViewerPropertiesLayer(Object viewerProperties)
    {
        getAdapter().getViewer().addPropertiesLayer((TvViewerProperties) viewerProperties);
    }

    public void setStatusMessage(String message)
    {
        getAdapter().setStatusMessage(message);
    }

    /** The viewer's name of a layout style, or null for a number it does not know. */
    public String getLayoutTag(Number layoutStyle)
    {
        int style = layoutStyle.intValue();
        // Index 0 is null, so 1 gives "grid" and 4 gives "symmetric", while 0, negatives and 5 or
        // more give null.
        return (style > 0 && style < LAYOUT_TAGS.length) ? LAYOUT_TAGS[style] : null;
    }

    public Object getLayoutType(Number layoutTypeId)
    {
        return getLayoutTag(layoutTypeId);
    }

    /** Every layout parameter keeps its name; there is none for a layout type the viewer does not know. */
    public String getLayoutParameterKey(String parameter, Number layoutTypeId)
    {
        // A null key means the parameter has no place for an unknown layout type.
        return getLayoutTag(layoutTypeId) == null ? null : parameter;
    }

    /** Sets a parameter of a layout as "layout.parameter". */
    public void putLayoutAttribute(Object viewerProperties, Object layoutType, String key, Object value)
    {
        // layoutType is a tag from getLayoutType, e.g. "tree" and "spacing" make the key
        // "tree.spacing".
        putProperty(viewerProperties, layoutType + "." + key, value);
    }

    public String getUiStateAttributeKey(String attribute)
    {
        return attribute;
    }

    public void putUIStateAttributes(Object element, String key, Object value)
    {
        putProperty(element, key, value);
    }

    public void putNodeLayoutProperty(Object element, String key, Object value)
    {
        putProperty(element, key, value);
    }

    /** The resource type of the id in the content, or null. */
    public Object findResType(String resType)
    {
        // This scans the whole content on every call and returns the first type with the id.
        for (Object item : populater_.getContent())
            if (item instanceof TvResType && ((TvResType) item).getId().equals(resType))
                return item;
        return null;
    }

    /** @param kind what the type's resources are shown as: TopologyConstants.NODE, BUS, LINK or CONNECTION */
    public Object createResourceType(String resType, String kind)
    {
        return add(new TvResType(resType, kind));
    }

    public Object createResource(String id, String name, String resType, Number status, Date statusTS)
    {
        return add(new TvRes(id, name, resType, status, statusTS));
    }

    /** The element showing the resource of the id, as a node or a bus as its type says. */
    public Object createNodeResource(String id, PBased node)
    {
        // The resource must already be in the content (createResource). If the id occurs more than
        // once, the last one wins.
        TvRes res = null;
        for (Object item : populater_.getContent())
            if (item instanceof TvRes && ((TvRes) item).getId().equals(id))
                res = (TvRes) item;
        // The kind comes from the resource's type, so a type created as BUS shows its resources as
        // buses. Types not yet created fall back to NODE.
        return add(new TvElement(kindOf(res.getResType(), TopologyConstants.NODE), res));
    }

    public Object createConnection(String id, String resType, String toNodeId, String fromNodeId, PBased edge)
    {
        // The parameters arrive to-then-from, but the element takes from before to. A connection
        // has no name and no resource.
        return add(new TvElement(id, kindOf(resType, TopologyConstants.CONNECTION), resType, null, fromNodeId, toNodeId, null));
    }

    /** A link: an edge with a resource of its own, which holds its name and status. */
    public Object createLink(String id, String name, String resType, String toNodeId, String fromNodeId,
                             Number status, Date statusTS, PBased edge)
    {
        // A link adds two items to the content: its resource first, then the element that refers
        // to it.
        TvRes res = (TvRes) createResource(id, name, resType, status, statusTS);
        return add(new TvElement(id, kindOf(resType, TopologyConstants.LINK), resType, name, fromNodeId, toNodeId, res));
    }

    /** Shows the content made in the view. */
    public void applyGraph()
    {
        populater_.apply();
    }

    private String kindOf(String resType, String otherwise)
    {
        TvResType type = (TvResType) findResType(resType);
        // Types missing from the content take the caller's default kind.
        return type == null ? otherwise : type.getKind();
    }

    private Object add(Object item)
    {
        populater_.getContent().add(item);
        return item;
    }
}
