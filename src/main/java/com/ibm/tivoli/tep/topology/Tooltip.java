package com.ibm.tivoli.tep.topology;

import candle.fw.model.PropertySet;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.kjr.resource.BundleManager;

import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.TvRes;
import com.ibm.ps.tv.apputil.TvInserts;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;

/**
 * The tool tip class is responsible for providing tool tips for various svg shapes so they take on the
 * format defined in the format strings by the user.
 */
public class Tooltip
{
        //
        // Class specific constants and methods.
        //
        
        public static final String       copyright = candle.fw.FW_Globals.IBMCopyright;
        private static final candle.kjr.trace.Unit     unit =
                new candle.kjr.trace.Unit(Tooltip.class, "1.4");
        
        //
        // Instance specific constants and methods.
        //
        
        /**
         * A reference to the TEP framework adapter.
         */
        private final TopologyAdapter   adapter_;

		private static final SimpleDateFormat timeStampFormatter =
			candle.fw.FW_Utility.getDateFormatter(1);

        /**
         * Create a new instance of this class.
         *
         * @param adapter        the adapter for this topology.
         */
        public Tooltip(final TopologyAdapter adapter)
        {
                final candle.kjr.trace.Function function =
                        unit.entry(candle.kjr.trace.entryOf.Public,
                        "Tooltip(PropertySet,TopologyAdapter,ITvDisplayableElementInfo)");
        
                adapter_ = adapter;
        
                function.exit();
        }
        
        /**
         * The mouse has entered a geometric bus.  Provide a tool tip, formatted
         * if requested.
         *
         * @param info       the element directly under the mouse.
         * @return           the tool tip text.
         */
        public String forBus(final ITvDisplayableElementInfo info)
        {
                final candle.kjr.trace.Function function =
                        unit.entry(candle.kjr.trace.entryOf.Public, "forBus()");
        
                //
                // Retrieve the tool tip property formatting definition.
                //
                final PropertySet uiModel = (adapter_ != null) ? MetaDataFactory.getUIModel(adapter_) : null;
                final PropertySet toolTipFormats = 
                			(PropertySet)(uiModel != null
                					? 	uiModel
                					: 	new PropertySet()).getProperty("-22012");

                //
                // Retrieve the bus node tool tip formatting definition.
                //
                String formattedTip = info.getName();
                if (toolTipFormats != null)
                {
                        final String busFormat = (String)toolTipFormats.getProperty("bus");
                        if (busFormat != null)
                        {
                                formattedTip = formatToolTip(info, busFormat);
                        }
                }
        
                function.exitFunction(formattedTip);
        
                return formattedTip;
        }
        
        /**
         * The mouse has entered a connection.  Provide a tool tip, formatted
         * if requested.
         *
         * @param info       the element directly under the mouse.
         * @return           the tool tip text.
         */
        public String forConnection(final ITvDisplayableElementInfo info)
        {
                final candle.kjr.trace.Function function =
                        unit.entry(candle.kjr.trace.entryOf.Public, "forConnection()");
        
                //
                // Retrieve the tool tip property formatting definition.
                //
                final PropertySet uiModel = (adapter_ != null) ? MetaDataFactory.getUIModel(adapter_) : null;
                final PropertySet toolTipFormats = 
                			(PropertySet)(uiModel != null
                					? 	uiModel
                					: 	new PropertySet()).getProperty("-22012");

                //
                // Retrieve the connection node tool tip formatting definition.
                //
                String formattedTip = info.getElement().getString("ref.from")
                        + " -> " + info.getElement().getString("ref.to");
                if (toolTipFormats != null)
                {
                        final String connectionFormat = (String)toolTipFormats.getProperty("-22088");
                        if (connectionFormat != null)
                        {
                                formattedTip = formatToolTip(info, connectionFormat);
                        }
                }
        
                function.exitFunction(formattedTip);
        
                return formattedTip;
        }
        
        /**
         * The mouse has entered a link.  Provide a tool tip, formatted
         * if requested.
         *
         * @param info       the element directly under the mouse.
         * @return           the tool tip text.
         */
        public String forLink(final ITvDisplayableElementInfo info)
        {
                final candle.kjr.trace.Function function =
                        unit.entry(candle.kjr.trace.entryOf.Public, "forLink()");
        
                //
                // Retrieve the tool tip property formatting definition.
                //
                final PropertySet uiModel = (adapter_ != null) ? MetaDataFactory.getUIModel(adapter_) : null;
                final PropertySet toolTipFormats = 
                			(PropertySet)(uiModel != null
                					? 	uiModel
                					: 	new PropertySet()).getProperty("-22012");
        
                //
                // Retrieve the link node tool tip formatting definition.
                //
                String formattedTip = info.getElement().getString("ref.from") + " -> "
                        + info.getElement().getString("ref.to");
                if (toolTipFormats != null)
                {
                        final String linkFormat = (String)toolTipFormats.getProperty("-22089");
                        if (linkFormat != null)
                        {
                                formattedTip = formatToolTip(info, linkFormat);
                        }
                }
        
                function.exitFunction(formattedTip);
        
                return formattedTip;
        }
        
        /**
         * The mouse has entered a node.  Provide a tool tip, formatted
         * if requested.
         *
         * @param info       the element directly under the mouse.
         * @return           the tool tip text.
         */
        public String forNode(final ITvDisplayableElementInfo info)
        {
                final candle.kjr.trace.Function function =
                        unit.entry(candle.kjr.trace.entryOf.Public, "forNode()");
        
                //
                // Retrieve the tool tip property formatting definition.
                //
                final PropertySet uiModel = (adapter_ != null) ? MetaDataFactory.getUIModel(adapter_) : null;
                final PropertySet toolTipFormats = 
                			(PropertySet)(uiModel != null
                					? 	uiModel
                					: 	new PropertySet()).getProperty("-22012");
        
                //
                // Retrieve the standard node tool tip formatting definition.
                //
                String formattedTip = info.getName();
                if (toolTipFormats != null)
                {
                        final String nodeFormat = (String)toolTipFormats.getProperty("NODE");
                        if (nodeFormat != null)
                        {
                                formattedTip = formatToolTip(info, nodeFormat);
                        }
                }
        
                function.exitFunction(formattedTip);
        
                return formattedTip;
        }
        
        /**
         * Take a tool tip definition and populate the definition with the instance 
         * specific data.
         *
         * @param info       the element under the cursor.
         * @param toolTip    the formatted tool tip definition.
         * @return           the formatted tool tip text.
         */
        private String formatToolTip(final ITvDisplayableElementInfo info, final String toolTip)
        {
                final candle.kjr.trace.Function function =
                        unit.entry(candle.kjr.trace.entryOf.Public, "formatToolTip(ITvDisplayableElementInfo,String)");
        
        		// Check to see if table view tooltip is specified, and formatting is needed
        		String template;
        		// This special value means the tooltip is built from the table view's columns
        		// rather than looked up in a bundle.
        		if(toolTip.equals("-22013")){
        			template = (new TableViewPlugin()).buildToolTip(adapter_, info);
        		} 
        		else
                	// Look up template associated with given toolTip id
                	template = BundleManager.getString(toolTip);

                // If no template is found, the format id itself is returned as the tooltip text.
                String formattedTip = toolTip;
        
                if (template != null)
                {
                        //
                        // Load the default/resource specific properties into a map.  The order of the loading
                        // is order dependent since items loaded later replace those that are previously loaded.
                        //
        		        Map map = TvInserts.makeToolTip( info, timeStampFormatter );
                        final TvRes dataMap = info.getRes();
                        if (dataMap != null)
                        {
                                // Resource values are put into the map after the defaults, so on a
                                // duplicate key the resource value wins.
                                for (final Iterator keys = dataMap.keySet().iterator(); keys.hasNext();)
                                {
                                        final String key = (String)keys.next();
                                        map.put(key, dataMap.getObject(key));
                                }
                        }
        
                        //
                        // Format the template using the well-known properties.
                        //
                        final TopologyFormatter formatter = new TopologyFormatter(template);
                        formattedTip = formatter.format(map);
                }
        
                function.exitFunction(formattedTip);
        
                return formattedTip;
        }
}
