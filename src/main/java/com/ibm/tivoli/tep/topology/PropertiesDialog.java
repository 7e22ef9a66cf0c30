package com.ibm.tivoli.tep.topology;

import candle.fw.model.PropertySet;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.pres.adapters.topo.TopologyBasedProduct;
import candle.fw.pres.dialogs.TopologyPropertiesPanel;

import com.objectspace.jgl.Array;

/**
 * The properties dialog class.  All code and constants relevant to the
 * properties dialog definition should be encapsulated in this class.
 */
public class PropertiesDialog
{
        //
        // Class specific constants and methods.
        //
        
        public static final String       copyright = candle.fw.FW_Globals.IBMCopyright;
        private static final candle.kjr.trace.Unit     unit =
                new candle.kjr.trace.Unit(PropertiesDialog.class, "1.9");
        
        //
        // Instance specific constants and methods.
        //
        
        /**
         * A reference to the TEP framework adapter.
         */
        private final TopologyAdapter   adapter_;

        /**
         * Create a new instance of this class.
         *
         * @param adapter        the adapter for this topology.
         */
        public PropertiesDialog(final TopologyAdapter adapter)
        {
                final candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf.Public,
                        "Toolbar(PropertySet,TopologyAdapter)");
        
                adapter_ = adapter;
        
                function.exit();
        }
        
        /**
         * Populate the specified {@link TopologyBasedProduct.PropertiesData}   
         * with varies properties of the properties dialog.  
         */
        public TopologyBasedProduct.PropertiesData getPropertiesData(
                final TopologyBasedProduct.PropertiesData dialogData)
        {
                final candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf.Public, "getPropertiesData(PropertiesData)");
        
                // A null UI model leaves the dialog data untouched, so every page keeps its
                // defaults and no custom sheets are added.
                final PropertySet uiModel = MetaDataFactory.getUIModel(adapter_);
                if (uiModel != null)
                {
                	// Every flag and custom sheet below hangs off this one container; without it
                	// the method returns the data exactly as it came in.
                	final PropertySet dialogContainer = (PropertySet)uiModel.getProperty("-22034");
                	if (dialogContainer != null)
	                	{
                		// When the general page is disabled, the other page flags are not applied.
                		if (!((Boolean)dialogContainer.getProperty("-22035", Boolean.TRUE)).booleanValue())
                			dialogData.flip(0);
                		else
                		{
                			if (!((Boolean)dialogContainer.getProperty("-22036", Boolean.TRUE)).booleanValue())
                				dialogData.flip(7);
                			if (!((Boolean)dialogContainer.getProperty("-22038", Boolean.TRUE)).booleanValue())
                				dialogData.flip(2);
                			if (!((Boolean)dialogContainer.getProperty("-22041", Boolean.TRUE)).booleanValue())
                				dialogData.flip(3);
                			if (!((Boolean)dialogContainer.getProperty("-22039", Boolean.TRUE)).booleanValue())
                				dialogData.flip(4);
                			if (!((Boolean)dialogContainer.getProperty("-22040", Boolean.TRUE)).booleanValue())
                				dialogData.flip(6);
                			// Unlike the flags above, this one flips when the property is true or
                			// absent, so it takes an explicit false to leave flag 50 alone.
                			if (((Boolean)dialogContainer.getProperty("-22090", Boolean.TRUE)).booleanValue())
                				dialogData.flip(50);
                		}
                		
                		// Add any additional properties sheets to the properties dialog.
                		final Array customSheets = (Array)dialogContainer.getProperty("-22047", new Array());
                		// An absent sheet list defaults to an empty Array, so the loop simply does
                		// not run.
                		for (int sheet = 0; sheet < customSheets.size(); sheet++)
                		{
                			try
							{
								// A name that cannot be loaded is logged and skipped, and the
								// remaining sheets are still added; a non-String entry would throw
								// a ClassCastException instead.
								dialogData.addSheet(Class.forName((String)customSheets.at(sheet)));
							}
							catch (ClassNotFoundException cnf)
							{
								function.print("Failed to locate class for properties tab.");
								function.print(cnf, true);
							}
                		}
                		
                		// This flip runs whenever the container exists, whether or not the general
                		// page was disabled and whether or not any sheet loaded.
                		dialogData.flip(5);
                	}
                }
        
                function.exitFunction(dialogData);
        
                return dialogData;
        }
        
        /**
         * Define the resource and topic metadata to support configurable icon/label
         * styles in the properties dialog.  This method effectively enables the custom
         * icon/label styles tab of the properties dialog.
         *
         * @param styleContext               the style context metadata.
         * @param topics                     a reference to the table contents defining the topics.
         */
        public void editStyleProperties(final TopologyPropertiesPanel.StyleContext styleContext,
                final TopologyPropertiesPanel.TopicList topics)
        {
                final candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf.Public,
                        "editStyleProperties(TopologyPropertiesPanel.StyleContext," +
                        "TopologyPropertiesPanel.TopicList)");
        
                //
                // Retrieve the styles properties contained in the model.
                //
                final PropertySet uiModel = MetaDataFactory.getUIModel(adapter_);
                final PropertySet styles = (uiModel != null) ? (PropertySet)uiModel.getProperty(
                        "-22034") : null;
        
                if (styles != null)
                {
                        //
                        // Populate the topic and table context metadata.
                        // 
        
                        createStyleTopics(styleContext, topics, styles);       
                        // Topics must be created first, because each tab is attached by looking up
                        // its topic id in the topic list.
                        createStyleTabs(styleContext, topics, styles);
                }
        
                function.exit();
        }
        
        /**
         * Populate the topic table with panels defined in the style metadata.
         *
         * @param styleContext               the style context metadata.
         * @param topics                     a reference to the table contents defining the topics.
         * @param properties                 the style metadata definition.
         */
        private void createStyleTopics(final TopologyPropertiesPanel.StyleContext styleContext,
                final TopologyPropertiesPanel.TopicList topics, final PropertySet properties)
        {
                final candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf.Private,
                        "createStyleTopics(TopologyPropertiesPanel.StyleContext," +
                        "TopologyPropertiesPanel.TopicList,PropertySet)");
        
                final Array topicProps = (Array)properties.getProperty("-22042");
                if (topicProps != null)
                {
                        final int nTopics = topicProps.size();
                        for (int ii = 0; ii < nTopics; ++ii)
                        {
                                // A panel that fails to build comes back null and is skipped; a
                                // built panel that is not a Topic is also dropped.
                                final Object panel = createStylePanel(styleContext, (PropertySet)topicProps.at(ii));
                                if ((panel != null) && (panel instanceof TopologyPropertiesPanel.Topic))
                                {
                                        //
                                        // Add the topic to the list of topic panels known to the properties dialog.
                                        //
                                        topics.add(panel);
                                }
                        }
                }
        
                function.exit();
        }
        
        /**
         * Populate the list topic tabs defined in the style metadata.
         *
         * @param styleContext               the style context metadata.
         * @param topics                     a reference to the table contents defining the topics.
         * @param properties                 the style metadata definition.
         */
        private void createStyleTabs(final TopologyPropertiesPanel.StyleContext styleContext,
                final TopologyPropertiesPanel.TopicList topics, final PropertySet properties)
        {
                final candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf.Public,
                        "createStyleTabs(TopologyPropertiesPanel.StyleContext," +
                        "TopologyPropertiesPanel.TopicList,PropertySet)");
        
                final Array tabProps = (Array)properties.getProperty("-22043");
                if (tabProps != null)
                {
                        final int nPanels = tabProps.size();
                        for (int ii = 0; ii < nPanels; ++ii)
                        {
                                //
                                // Locate the topic to which we'll add this tab.
                                //
                                final PropertySet panelProps = (PropertySet)tabProps.at(ii);
                                // The lookup uses the tab's topic id property; tabs whose topic
                                // was not created are logged below and ignored.
                                final TopologyPropertiesPanel.Topic topic = topics.findTopic(
                                        (String)panelProps.getProperty("-22046"));
                                if (topic != null)
                                {
                                        //
                                        // We have a reference to the topic to which we'll add the tab.
                                        // Create the tab and add it to the topic instance.
                                        //
                                        final Object panel = createStylePanel(styleContext, panelProps);
                                        // Only Tab instances are attached, so a class that builds
                                        // but is not a Tab is silently discarded.
                                        if ((panel != null) && (panel instanceof TopologyPropertiesPanel.Tab))
                                        {
                                                topic.addTab((TopologyPropertiesPanel.Tab)panel);
                                        }
                                }
                                else
                                {
                                        //
                                        // Bad definition, log and ignore the problem.
                                        //
                                        final String id = (String)panelProps.getProperty("-1020");
                                        function.print("Missing required topicId for properties style tab. ID = " + id);
                                }
                        }
                }
        
                function.exit();
        }
        
        /**
         * Load the panel class and create an instance of the panel.
         *
         * @param styleContext               the style context being configured.
         * @param properties                 the properties describing the panel to be created.
         * @return                           an instance of the specified panel, null on failure.
         */
        private Object createStylePanel(
                final TopologyPropertiesPanel.StyleContext styleContext,
                final PropertySet properties)
        {
                final candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf. Private,
                        "createStyleTopic(TopologyPropertiesPanel.StyleContext,PropertySet)");
        
                Object panel = null;
        
                //
                // Load the panel class and instantiate a panel instance.
                //
                final String classname = (String)properties.getProperty("-22044");
                final String panelId = (String)properties.getProperty("-1020");
                // The layout value is read inside the try below, so a missing layout property is
                // logged and the panel is skipped.
                if (classname != null)
                {
                        try
                        {
                                // The panel class must expose a public constructor taking exactly
                                // a StyleContext, a String id and an int layout; any reflection
                                // failure is logged and null is returned.
                                final int layout = ((Integer)properties.getProperty(
                                        "-22045")).intValue();
                                final Class panelClass = Class.forName(classname);
                                final java.lang.reflect.Constructor constructor = panelClass.getConstructor(
                                        new Class[]{TopologyPropertiesPanel.StyleContext.class, String.class, int.class});
                                panel = constructor.newInstance(
                                        new Object[]{styleContext, panelId, new Integer(layout)});
                        }
                        catch (Exception e)
                        {
                                function.print("Failed to create class for properties style panel. ID = " + panelId);
                                function.print(e, true);
                        }
                }
                else
                {
                        //
                        // Bad definition, log and ignore the problem.
                        //
                        function.print("Missing classname for properties style panel. ID = " + panelId);
                }
        
                function.exitFunction(panel);
        
                return panel;
        }
}
