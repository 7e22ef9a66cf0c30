package com.ibm.tivoli.tep.topology;

import candle.fw.model.PBased;
import candle.fw.model.PBasedGraph;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.ps.reuse.ras.RuRasUtil;
import com.objectspace.jgl.Array;

import java.util.Date;
import java.util.Enumeration;

/**
 * This class is responsible for populating the topology adapter's UI given the 
 * topology graphs it's presented. 
 * 
 */
public class ViewGenerator
{
    /**
     * The unit for tracing messages
     */
    private static final Unit unit = new Unit(
        RuRasUtil.classOf(ViewGenerator.class),
        RuRasUtil.packageOf(ViewGenerator.class), "1.15");
	/**
	 * Array of layout parameter name for the application of a topological layout
	 * */
	private final static String[] layoutParameters_ = new String[]
	{
		"minimize",
		"aspectRatio",
		"springConstant",
		"uniformLength",
		"uniformRepulsion",
		"align",
		"connector",
		"flow",
		"linkStyle",
		"mode",
		"halign",
		"valign",
		"group",
		"hoffset",
		"margin",
		"rmargin",
		"voffset",
		"vroffset",
		"bmargin",
		"lmargin",
		"maxNodes",
		"tmargin",
		"iterations"
	};

	/**
	 * the number of layout parameters processed in the array
	 * */
	private final static int layoutParametersSize_ = layoutParameters_.length;
	
	/**
	 * UI state attribute names copied from nodes and edges onto their adapter elements.
	 */
	private final static String[] UIStateAttributes_ = new String[]
   {
         "visibility",
         "secure"
   };
	
	/**
	 * the number of types of UI state attributes in the array
	 **/
	private final static int UIStateAttributesSize_ = UIStateAttributes_.length;

	/**
	 * Array of node layout property name for the application of a topological layout
	 */
	private final static String[] nodeLayoutProperties_ = new String[]
	{
		"bus",
		"center",
		"fixed",
		"group"
	};

	/**
	 * Node layout properties are copied under their own names, unlike layout parameters and UI
	 * state attributes, which are mapped through the helper.
	 */
	private final static int nodeLayoutPropertiesSize_ = nodeLayoutProperties_.length;

	private final TopologyAdapterHelper topologyAdapterHelper_;

	/**
	 * Construct a new view generator instance for the specified topology adapter helper.
	 * @param topologyAdapterHelper The instance to associate with this new view generator instance.
	 */
	public ViewGenerator(TopologyAdapterHelper topologyAdapterHelper)
	{
        Function function = unit.entry(entryOf.Public, "ViewGenerator(TopologyAdapterHelper)");
		// trace input parameters
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n topologyAdapterHelper = " + topologyAdapterHelper);

		topologyAdapterHelper_ = topologyAdapterHelper;

		function.exit();
	}

	/**
	 * Build the viewer properties for the topology graph and add them to the adapter's UI.
	 * @param topoGraph The graph being applied
	 * @return The populated viewer properties.
	 */
	public Object applyViewerProperties(PBasedGraph topoGraph)
	{
		Function function = unit.entry(entryOf.Public, "applyViewerProperties(PBasedGraph)");
		// trace input parameters
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n topoGraph = " + topoGraph);

		// create blank viewer properties to be populated
		Object viewerPropertiesField = topologyAdapterHelper_.createViewerProperties();

		// set the properties
		if (topoGraph != null)
		{
			// title
			topologyAdapterHelper_.putProperty(
				viewerPropertiesField,
				topologyAdapterHelper_.getViewerPropertyFieldKey("-1022"),
				getTitle(topoGraph));

			topologyAdapterHelper_.putProperty(
				viewerPropertiesField,
				topologyAdapterHelper_.getViewerPropertyFieldKey("-1021"),
				topoGraph.getProperty("-1021"));

			// view mode, preferring the adapter cache over the graph
			String mode = (String) topologyAdapterHelper_.getAdapter().getAdapterCache().getProperty("mode");
			if (mode == null) {
				mode = (String)topoGraph.getProperty("mode");
			}
			topologyAdapterHelper_.putProperty(
				viewerPropertiesField,
				topologyAdapterHelper_.getViewerPropertyFieldKey("mode"),
				mode);

			// layout on open
			topologyAdapterHelper_.putProperty(
				viewerPropertiesField,
				topologyAdapterHelper_.getViewerPropertyFieldKey("layout.on.open"),
				topoGraph.getProperty("layout.on.open"));

			// table flags
			topologyAdapterHelper_.putProperty(
					viewerPropertiesField,
					topologyAdapterHelper_.getViewerPropertyFieldKey("table.flags"),
					topoGraph.getProperty("table.flags"));

			// layout style
			Number topLevelLayoutStyle = (Number) topoGraph.getProperty("-4251");
			// A graph without a top-level layout style is still shown; only an error trace is
			// written.
			if (topLevelLayoutStyle != null)
			{
				topologyAdapterHelper_.putProperty(
					viewerPropertiesField,
					topologyAdapterHelper_.getViewerPropertyFieldKey("layoutStyle"),
					topologyAdapterHelper_.getLayoutTag(topLevelLayoutStyle));
			}
			else if (function.isTracing(classOf.Error))
			  function.print("Missing layout style for topology graph.");

			// Each layout entry in -22079 contributes its parameters; entries without a -4251 type
			// are skipped.
			Array layouts = (Array) topoGraph.getProperty("-22079");
			if (layouts != null)
			{
				int numLayouts = layouts.size();
				for (int i = 0; i < numLayouts; i++)
				{
					PBased layout = (PBased) layouts.at(i);
					Number layoutType = (Number) layout.getProperty("-4251");
					if (layoutType != null)
					{
						processLayoutParameters(viewerPropertiesField, layout, layoutType);
					}
					else if (function.isTracing(classOf.Error))
					  function.print("No layout type for passed layout parameters: " + layout);
				}
			}

			topologyAdapterHelper_.setStatusMessage(getStatusLine(topoGraph));
		}

    // The properties layer is added even for a null graph, in which case it is the blank layer
    // just created.
    topologyAdapterHelper_.addViewerPropertiesLayer(viewerPropertiesField);

		function.exitFunction(viewerPropertiesField);
		return viewerPropertiesField;
	}
	
	/**
	 * Builds the status line from the -17051 text, resolved with statusAreaTextVariables when
	 * those are an Object[]; returns null when the text is absent or the variables have any other
	 * type.
	 */
	private String getStatusLine(PBasedGraph topoGraph)
	{
    Function function = unit.entry(entryOf.Private, "getStatusLine(PBasedGraph)");
    // trace input parameters
    if (function.isTracing(classOf.Input))
     function.print("Parameters:\n topoGraph = " + topoGraph);
    
    Object data = topoGraph.getProperty("statusAreaTextVariables");
    String statusAreaContribution = (String)topoGraph.getProperty("-17051");
    String statusLine = null;
    
    if (statusAreaContribution != null)
    {
      if (data == null)
        statusLine = NamedAttributeHelper.resolveText(statusAreaContribution);
      else if (data instanceof Object[])
        statusLine = NamedAttributeHelper.resolveText(statusAreaContribution, (Object[])data);
    }
    
    function.exitFunction(statusLine);    
    return statusLine;				
	}

	/**
	 * Get the name of the topology graph to display in the view
	 * @param topoGraph The graph being applied
	 * @return The title to assign to this view.
	 */
	private String getTitle(PBasedGraph topoGraph)
	{
		Function function = unit.entry(entryOf.Private, "getTitle(PBasedGraph)");
		// trace input parameters
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n topoGraph = " + topoGraph);

		// Title lookup order: -3008 text with textVariable substitutions, then the resolved -1022
		// text, then the raw -1020 value.
		String title = null;

		// first, look for the title text, resolved with its text variables
		String profileName = (String)topoGraph.getProperty("-3008");
		if (profileName != null)
		{
			// Substitution values may be null, an Object[] or a JGL Array; the Array is copied
			// into an Object[] of equal size. Any other type leaves the title null so the
			// fallbacks apply.
			Object data = topoGraph.getProperty("textVariable");
			if (data == null)
				title = NamedAttributeHelper.resolveText(profileName);
			else if (data instanceof Object[])
				title = NamedAttributeHelper.resolveText(profileName, (Object[]) data);
			else if (data instanceof Array)
			{
				Array dataArray = (Array) data;
				Object[] dataParms = new Object[dataArray.size()];
				dataArray.copyTo(dataParms);
				title = NamedAttributeHelper.resolveText(profileName, dataParms);
			}
		}

		// Otherwise fall back to the resolved name, then to the raw "-1020" property
		if (title == null || title.trim().length() == 0)
		{
			String subtitle = (String) topoGraph.getProperty("-1022");
			if (subtitle != null)
       {
         title = NamedAttributeHelper.resolveText(subtitle);
       }
			// Only a null, not a blank, resolved -1022 value falls through to -1020.
			if (title == null)
			{
				title = (String)topoGraph.getProperty("-1020");
			}
		}

		function.exitFunction(title);
		return title;
	}
	
	/**
	 * Apply a graph definition to the adapter's UI.
	 * @param topoGraph The topology graph to process into the adapter's UI.
	 */
	public void applyGraph(PBasedGraph topoGraph)
	{
		Function function = unit.entry(entryOf.Public, "applyGraph(PBasedGraph)");
		// trace input parameters
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n topoGraph = " + topoGraph);

	    // With an invalid viewer nothing is added, yet the helper's applyGraph is still called
	    // below.
	    if (topologyAdapterHelper_.viewerIsValid())
	    {
       //Reset the shared time stamp, so that statusTS is not required for each resource/connection.
       resetTS();

	      //Process the nodes on the graph.
	      //We will process the connections on the graph aswell.
	      if (topoGraph != null)
	      {
	        // A null enumeration from getNodes is treated as an empty graph.
	        for (Enumeration nn = topoGraph.getNodes(); nn != null && nn.hasMoreElements(); )
	        {
	          addNode(topoGraph, (PBased) nn.nextElement());
	        }
	      }
     }

     topologyAdapterHelper_.applyGraph();
	    
		function.exit();
	}

	/**
	 * Process an edge definition and add it to the adapter UI
	 * @param edge The edge in the current graph.
	 * @param fromNodeId The id of the node originating the connection/link
	 * @param toNodeId The id of the destination node
	 */
	protected void addEdge(PBased edge, String fromNodeId, String toNodeId)
	{
		Function function = unit.entry(entryOf.Restricted, "addEdge(PBased,String,String)");
		// trace input parameters
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n edge = " + edge + "\n fromNodeId = " + fromNodeId + "\n toNodeId = " + toNodeId);

        //Both end points are required; otherwise exit this function.
        if ((fromNodeId == null) || (toNodeId == null))
        {
          function.exit();
          return;
        }

		String id = null;
		String resType = null;
		String name = null;

		String connectivityType = "connection";

    if (edge != null)
    {
      id = (String) edge.getProperty("-1020");
      resType = (String) edge.getProperty("-1021A");
      name = (String) edge.getProperty("-1022", " ");

      // An edge that carries a status or its own timestamp is treated as a link, which is created
      // with name, status and time; anything else stays a plain connection with no status.
      if (edge.containsProperty("-4275")|| edge.containsProperty("statusTS"))
        connectivityType = "link";
    }
    else
    {
      // With no edge object, a synthetic id is derived from the endpoints, for example fromNodeId
      // "A" and toNodeId "B" give "kfw.TopoConnection.A-B".
      resType = "kfw.TopoConnection";
      id = resType + "." + fromNodeId + "-" + toNodeId;
    }

		Object connection = null;

		// Edges lacking an id or type are skipped with an error trace rather than created with
		// partial identity.
		if (id != null && resType != null)
		{
			resType = getQualifiedResourceType(resType);

			Object resourceDefinition = topologyAdapterHelper_.findResType(resType);
			if (resourceDefinition == null)
			{
			  resourceDefinition = topologyAdapterHelper_.createResourceType(resType, connectivityType);
			}
			// Creation is still attempted when no resource definition exists; the missing
			// definition is only traced.
			if (resourceDefinition == null)
			{
  			if(function.isTracing(classOf.Error))
	  		  function.print("Missing resource definiton for connection: " + edge);
			}

			if (connectivityType.equals("connection"))
			{
		 	  // The helper receives toNodeId before fromNodeId here and in createLink; that order
		 	  // is kept as the code has it.
		 	  connection = topologyAdapterHelper_.createConnection(id, resType, toNodeId, fromNodeId, edge);
		 	}
		 	else if (connectivityType.equals("link"))
		 	{
		    // Only reachable when edge is non-null, because connectivityType becomes "link" only
		    // inside the edge != null branch.
		    Number currentStatus = (Number) edge.getProperty("-4275");
		    Date currentTS = getStatusTs(edge);
			  connection = topologyAdapterHelper_.createLink(id,name,resType,toNodeId,fromNodeId,currentStatus,currentTS, edge);
		 	}
		 		  
			// The synthetic connection has no source properties, so UI state and generic
			// properties are copied only from a real edge.
			if (edge != null)
			{
				processUIStateAttributes(edge, connection);
				processProperties(edge, connection);
			}
		}
		else
		{
		  if(function.isTracing(classOf.Error))
		    function.print("Missing required connection parameters. id:" + id + " type:" + resType);
		}

		function.exit();
	}

    /**
     * Returns the status time for a node or edge: a Long property is taken as epoch milliseconds,
     * a Date is used as is, and any other value, a null value or a missing statusTS falls back to
     * the shared pass timestamp, so the result is never null.
     */
    private Date getStatusTs(PBased pBased)
    {
      Function function = unit.entry(entryOf.Restricted, "getStatusTs(PBased)");
      Date statusTs = null;

      //The timestamp is set on the statusTS property. See if we have the timestamp property set.
      //If there is no timestamp property set, or if the property is set with a null value, we will
      //use the statusTs from the topology graph.
      if(pBased.containsProperty("statusTS"))
      {
        Object o = pBased.getProperty("statusTS");
        if (o instanceof Long)
        {
          statusTs = new Date(((Long)o).longValue());
        }
        else if (o instanceof Date)
        {
          statusTs = (Date)o;
        }
        else
        {
          if(function.isTracing(classOf.Error))
            function.print("Unable to process timestamp because it is not a Date or a long value. Value = " + o);
        }
      }
      
      // Reached both when statusTS is absent and when it held an unusable value, so a bad
      // timestamp degrades to the pass time rather than leaving the resource without one.
      if (statusTs == null)
        statusTs = getTS();

      function.exitFunction(statusTs);
      return statusTs;
    }

  /**
	 * Process the raw resource type by ensuring that the fully qualified resource type is used.
	 */
	private String getQualifiedResourceType(String rawResourceType)
	{
		//determine if the resource def has a "." - if it does assume that
		//it's fully qualified.
		if (rawResourceType.indexOf(".") < 0)
			rawResourceType = "kfw." + rawResourceType;
			
		return rawResourceType;
	}

	/**
	 * Process a node definition
	 * @param topoGraph The graph to which the node belongs
	 * @param node The node representation
	 */
	protected void addNode(PBasedGraph topoGraph, PBased node)
	{
		Function function = unit.entry(entryOf.Restricted, "addNode(PBasedGraph,PBased)");

		if (function.isTracing(classOf.Input))
		{
			function.print("topoGraph = "+ topoGraph);
			function.print("node = " + node);
		}

		if (topoGraph != null && node != null)
		{
      String id = (String) node.getProperty("-1020");
      String resType = (String) node.getProperty("-1021A");
      String name = (String) node.getProperty("-1022");
      Number currentStatus = (Number) node.getProperty("-4275");

      //Obtain the current status timestamp for this node.
      Date currentStatusTS = getStatusTs(node);

      // A missing bus property defaults to false; a non-Boolean value would fail the cast.
      boolean isBus = ((Boolean) node.getProperty("bus", Boolean.FALSE)).booleanValue();
      String nodeType = "node";
      if (isBus)
        nodeType = "BUS";

      // Id, type and name must all be non-null and non-blank; otherwise the node, and every edge
      // leaving it, is skipped.
      if (id != null && resType != null && name != null && id.trim().length() > 0 && resType.trim().length()> 0 && name.trim().length() > 0)
      {
        String resolvedName = NamedAttributeHelper.resolveText(name);

        resType = getQualifiedResourceType(resType);

        Object resourceDefinition = topologyAdapterHelper_.findResType(resType);
        if (resourceDefinition == null)
        {
          resourceDefinition = topologyAdapterHelper_.createResourceType(resType, nodeType);
        }

        if (resourceDefinition == null)
        {
          if (function.isTracing(classOf.Error))
          {
            function.print("Missing resource definiton for node: " + node);
            function.print("resType = " + resType);
          }
        }
        
        // The resource is created before the node element, and its properties are copied from the
        // whole source node, not just the layout or UI state keys.
        Object resource = topologyAdapterHelper_.createResource(id, resolvedName, resType, currentStatus, currentStatusTS);
        processProperties(node, resource);

        Object newNode = topologyAdapterHelper_.createNodeResource(id, node);
        
        processNodeLayoutProperties(node, newNode);
        processUIStateAttributes(node, newNode);

        // Edges are processed from the parent while visiting each child, so each edge is reached
        // once through its originating node.
        for (Enumeration pn = topoGraph.childNodes(node); pn != null && pn.hasMoreElements();)
        {
          PBased childNode = (PBased) pn.nextElement();
          processEdges(topoGraph, childNode, node, id);
        }
      }
      else
      {
        if (function.isTracing(classOf.Error))
        {
           function.print("Missing required node parameters. id:" + id + " type:" + resType + " name:" + name);
        }
      }
    }

    function.exit();
  }

	/**
	 * Process edges betweet two specified nodes in a graph.
	 * @param topoGraph The graph to process
	 * @param toNode The destination
	 * @param fromNode The originating node
	 * @param fromNodeId The originating node identifier
	 */
	protected void processEdges(PBasedGraph topoGraph, PBased toNode, PBased fromNode, String fromNodeId)
	{
		Function function = unit.entry(entryOf.Restricted, "processEdges(PBasedGraph,PBased,PBased,String)");
		// trace input parameters
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n topoGraph = " + topoGraph + "\n toNode = " + toNode + "\n fromNode = " + fromNode + "\n fromNodeId = " + fromNodeId);

		// Every enumerated edge between the two nodes is added, so parallel edges each produce
		// their own connection.
		String toNodeId = (String) toNode.getProperty("-1020");
		for (Enumeration edgeNodes = topoGraph.getEdges(fromNode, toNode); edgeNodes != null && edgeNodes.hasMoreElements();)
		{
			Object node = edgeNodes.nextElement();

			// Non-PBased edge objects are passed on as null, which makes addEdge build a synthetic
			// connection for that node pair.
			if (!(node instanceof PBased))
				node = null;

			PBased edge = (PBased) node;

			addEdge(edge, fromNodeId, toNodeId);
		}

		function.exit();
	}

	/**
	 * Process layout parameters specified for the current target graph.
    * @param viewerPropertiesField The viewer to receive the layout parameters
    * @param layout The layout definition
    * @param layoutTypeId the primary identifier for this layout definition
    */
	protected void processLayoutParameters(Object viewerPropertiesField, PBased layout, Number layoutTypeId)
	{
		Function function = unit.entry(entryOf.Restricted, "processLayoutParameters(PBased,Number)");
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n vp = " + viewerPropertiesField + "\n layout = " + layout + "\n layoutType = " + layoutTypeId);

		Object layoutType = null;
		
		if (layoutTypeId != null)
		{
			layoutType = topologyAdapterHelper_.getLayoutType(layoutTypeId);
		
			if (layout != null && layoutTypeId != null)
			{
				// Only the fixed names in layoutParameters_ are copied, and only when the helper
				// maps a name to a key for this layout type; null values and unmapped names are
				// dropped.
				for (int c = 0; c < layoutParametersSize_; c++)
				{
					String parameterKey = layoutParameters_[c];
					Object parameterValue = layout.getProperty(parameterKey);
					if (parameterValue != null)
					{
						parameterKey = topologyAdapterHelper_.getLayoutParameterKey(parameterKey, layoutTypeId);
						if (parameterKey != null)
						{
							topologyAdapterHelper_.putLayoutAttribute(viewerPropertiesField, layoutType, parameterKey, parameterValue);
						}
					}
				}
			}
		}			

		function.exit();
	}

	/**
	 * Process any node layout properties for the current target node.
	 * @param node The target node.
	 * @param newNode The current node definition in the adapter UI.
	 */
	protected void processNodeLayoutProperties(PBased node, Object newNode)
	{
		Function function = unit.entry(entryOf.Restricted, "processNodeProperties(PBased,Object)");
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n node = " + node + "\n element = " + newNode);

		if (node != null && newNode != null)
		{
			for (int j = 0; j < nodeLayoutPropertiesSize_; j++)
			{
				String propertyKey = nodeLayoutProperties_[j];
				Object propertyValue = node.getProperty(propertyKey);
				if (propertyValue != null)
					topologyAdapterHelper_.putNodeLayoutProperty(newNode, propertyKey, propertyValue);
			}
		}

		function.exit();
	}

   /**
    * Process any specific properties that may dictate how the topology adapter's UI must be affected.
    * @param node The target node.
    * @param newNode The current node definition in the adapter UI.
    */
   protected void processUIStateAttributes(PBased node, Object newNode)
   {
      Function function = unit.entry(entryOf.Restricted, "processUIStateAttributes(PBased,Object)");
      if (function.isTracing(classOf.Input))
         function.print("Parameters:\n node = " + node + "\n element = " + newNode);

      if (node != null && newNode != null)
      {
         for (int j = 0; j < UIStateAttributesSize_; j++)
         {
            String propertyKey = UIStateAttributes_[j];
            Object propertyValue = node.getProperty(propertyKey);
            if (propertyValue != null)
            {
               // A UI state attribute is applied only if the helper supplies an adapter key for
               // it.
               String adapterAttributeKey = topologyAdapterHelper_.getUiStateAttributeKey(propertyKey);
               if (adapterAttributeKey != null)
                  topologyAdapterHelper_.putUIStateAttributes(newNode, adapterAttributeKey, propertyValue);
            }
         }
      }

      function.exit();
   }

	/**
	 * Process any properties for the current target topology graph
	 * @param node The source node with properties to process. 
	 * @param newNode The target topology adapter UI object that will have the properties set.
	 */
	protected void processProperties(PBased node, Object newNode)
	{
		Function function = unit.entry(entryOf.Restricted, "processProperties(PBased,Object)");
		if (function.isTracing(classOf.Input))
			function.print("Parameters:\n node = " + node + "\n element = " + newNode);

		if (node != null && newNode != null)
		{
			// Every property on the source object is copied through, including ones already
			// handled by the dedicated layout and UI state passes.
			Enumeration propertyKeys = node.propertyNames();
			if (propertyKeys != null)
			{
				while (propertyKeys.hasMoreElements())
				{
					String propertyKey = (String) propertyKeys.nextElement();
					topologyAdapterHelper_.putProperty(newNode, propertyKey, node.getProperty(propertyKey));    
				}
			}
		}

		function.exit();
	}

        /**
         * One timestamp shared by every resource and connection in a single applyGraph pass;
         * resetTS clears it at the start of each pass, so nodes and links without their own
         * statusTS all report the same instant instead of slightly different clock readings.
         */
        private Date ts_ = null;

         /**
          * Lazily creates the shared timestamp on first use after a reset and returns that same
          * Date object until resetTS is called again.
          */
         private Date getTS()
         {
            if (ts_ == null)
               ts_ = new java.util.Date();
            return ts_;
         }

         private void resetTS()
         {
            ts_ = null;
         }
}
