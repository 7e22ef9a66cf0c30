package candle.fw.pres.dialogs;
import candle.fw.FW_Utility;
import candle.fw.model.PBased;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;
import candle.fw.model.SituationHelper;
import candle.fw.model.UserManager;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.ResImage;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.Workspace;
import candle.fw.pres.adapters.BrowserAdapter;
import candle.fw.pres.adapters.TreeAdapter;
import candle.fw.util.AffinityHelper;
import candle.fw.util.CNPGlobalAppContext;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.HashMap;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.predicates.LessCollator;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Properties dialog listing situations for a navigator node, or, when built standalone, grouped
 * under every installed application the current user may use.
 */
public class SituationPropertiesDialog extends BasePropertiesDialog
         implements	CollapseExpandEventListener,
			PBasedModel.Listener,
			WindowListener
{
	public SituationPropertiesDialog( Container dlgParent,
 					  PBasedModel nodeModel,
			                  Workspace wkspace,
					  boolean     sitByApp )
	{
        	super( dlgParent,
		       true,
    		       0,
	               true,
	               null );

		Function function = unit.entry( entryOf.Public, "SituationPropertiesDialog(Container,PBasedModel,Workspace,boolean)" );

		// The global and CMS affinities are static and computed once, on the first construction;
		// later dialogs reuse them and their string forms.
		if ( GLOBAL_AFF == null )
		{
			GLOBAL_AFF     = Affinity.globalAffinity();
			GLOBAL_AFF_STR = GLOBAL_AFF.toString();
		}
		if ( CMS_AFF == null )
		{
			CMS_AFF     = AffinityHelper.getCMSAffinity();
			CMS_AFF_STR = CMS_AFF.toString();
		}

		instanceCount++;
		if ( instanceCount > 0 )
		{ enableToolAdapters(false); }

		String str = CNPGlobalAppContext.getProperty("-17003c");
		// True only when the property is present and reads as "true", ignoring case; a missing or
		// other value gives false.
		eifForwarding =
			((str == null) || (!Boolean.valueOf(str).booleanValue())) ? false : true;
		// The second and later open dialogs, and any dialog in a browser client, are modal.
		setModal( ((instanceCount > 1) || CNPGlobalAppContext.isBrowserClient()) );
		cleanupDone = false;
		getWindow().addWindowListener(this);

		setStatusTextMax( 140 );
		statusLineMessage = "";		// this keeps initial status blank (until changed)

		workspace = wkspace;
		// The navigator's current context must hold a PBasedTree, or this cast throws. It is read
		// before this.nodeModel can be replaced below.
		PBasedTree nt = (PBasedTree) wkspace.getNavigator().getCurrentContext().getModel();
		this.nodeModel = nodeModel;
		standAlone = sitByApp;

		Array bIds = new Array();
		bIds.add(1);
		bIds.add(2);
		bIds.add(4);
		bIds.add(256);
		bIds.add(8);
		getButtonPanel().setButtonPanel(bIds);

		// Keep only installed applications whose affinity is covered by the user's allowed
		// applications and is not a dynamic class. Entries whose affinity string cannot be parsed
		// are dropped one by one. If the user affinity itself fails, the unfiltered installed map
		// is kept.
		appMap = AffinityHelper.getInstalledApplicationMap();
		Array aArray = UserManager.getCurrentUser().getAllowedApplications();
		try {
			Affinity userAff = new Affinity( aArray );
			Enumeration ae = appMap.elements();
			Array filtered = new Array();
			while( ae.hasMoreElements() )
			{
				Pair		p = (Pair) ae.nextElement();
				String		f = (String) p.second;
				try {
					Affinity a = new Affinity( f );
					if ( userAff.superSetOf( a ) )
					{
						if ( !Affinity.isDynamicClass( f ) )
						{ filtered.add( p );}
					}
				} catch ( Exception e ) {continue;}
			}
			appMap = filtered;
		} catch ( Exception e ) {}
		sortArray( appMap );


		overrideStatus =
			new JLabel( new ImageIcon( ResImage.getImage("FORMULAICON") ),
					JLabel.CENTER );
		// The override icon sits in status bar slot 0 and stays hidden until shown elsewhere.
		Object slot = statusBar().addComponent( overrideStatus,
						        0 );
		overrideStatus.setToolTipText( bundle.getString("MNSO_OVERTEXT") );
		overrideStatus.setVisible(false);
		statusBar().setSlotSize( slot, overrideStatus.getPreferredSize(),
					 0 );
		setStatus( " " );
		statusFG = getStatusColor();


		allShowing = false;

		if ( allShowing )
		{
			filterByObj      = false;
			filterByEligible = false;
			filterByApp      = false;
		}
		else
		{
			filterByObj      = true;
			filterByEligible = false;
			filterByApp      = false;
		}

		// With no node model, no navigator tree or title is set up; only the help browser below is
		// built.
		if ( this.nodeModel != null )
		{
			navigationTree = nt;

			setNavigatorAdapter(new SituationTree(this, !standAlone));
			setSplittable(false);
			setResizable(true);
			adapterSet = false;
			String  displayName = null;
			PBasedModel situationTree = null;

			// Non-standalone: the tree comes from the node and can be null, so the navigator model
			// is left unset. Standalone: a placeholder node marked NAV_CTX_UNKNOWN stands in, the
			// by-application tree's root becomes rootModel, and allShowing makes later
			// repopulation rebuild that same tree.
			if (!standAlone)
			{ situationTree = createSituationTreeModel(this.nodeModel); }
			else
			{
				situationTree   = createSituationByAppTree();
				displayName     = UserManager.getCurrentUser().getName();
				this.nodeModel  = new PBasedModel();
				this.nodeModel.putProperty( "NAV_CTX_UNKNOWN", true );
				rootModel       = (PBasedModel)(((PBasedTree)situationTree).getRootNode());
				allShowing      = true;
		        }
			if ( situationTree != null ) { setNavigatorModel(situationTree); }

			if (!standAlone)
			{
				// displayName is always null on this path; the name comes from the root chosen in
				// createSituationTreeModel.
				if (displayName == null)
				{ displayName = (String) rootModel.getProperty( "-1022"); }
				String dname = NamedAttributeHelper.resolveText( displayName );
				// The title is set only when the name resolves.
				if ( dname != null )
				{ setTitle(new String( ResString.getString( "SITPROP_TITLE" ) ) + dname); }
			}
			else
			{
				setTitle( new String( ResString.getString("SITPROP_TITLE_ALT") ) );
			}
			_setHelperPanelURL("");
		}

		adapterComp = (Component) getLayoutComponent();

		String url     = HelpManager.idToURL("kfw.dialog.attributedefault");
		// attrDesc is static: each new dialog replaces the adapter that getAttrDescArea hands out.
		// An initialize failure is ignored and the adapter is still wired up.
		attrDesc = new BrowserAdapter(url);
		try {
			attrDesc.initialize( null );
		} catch( Exception e ) {}
		attrDesc.registerComponentListeners();
		attrDesc.updateComponentFromState();
		attrDesc.setPopupEnabled( false );

        	function.exit();
	}

	/**
	 * Returns the adapter of the most recently constructed dialog, or null before any.
	 */
	public static BrowserAdapter getAttrDescArea()
	{
		return attrDesc;
	}

    	public void setStandAlone(boolean f)
    	{
        	standAlone = f;
    	}

    	PBased rootModel()
    	{
        	return rootModel;
    	}


    	/**
    	 * Builds the tree on a background thread while the client pane shows busy. The busy state
    	 * is cleared and the first application node expanded later on the event thread.
    	 */
    	public void init()
    	{
		final JPanel panel = getClientPane();
        	UIFeedbackMgr.setForegroundBusy(panel, true, true, true);
		bypassFeedback = true;
 		Thread  browserInitializer = new Thread()
		{
			public void run()
			{
				PBasedTree theTree = null;

				// A tree built around a dummy root in createSituationTreeModel is used once as is,
				// instead of querying again; it is then cleared so later calls repopulate.
				if ((theTree = singleTree) == null)
				{
					theTree = populateSituationTreeModel();
		        	} else
				{
					bypassFeedback = false;
		        	}

				singleTree = null;
				setNavigatorModel(theTree);
				TreeAdapter ta = (TreeAdapter) getNavigatorAdapter();
				PBased theNode = null;
				// Without a preselected situation the root is selected. Otherwise the node is
				// sought three ways, first match wins: the model itself, a key from the first word
				// of -1020 with the -1021 type, then the ISITSTSH names of the object in -1000.
				// The root is the last resort.
				if ( modelSelected == null )
		                { ta.selectObject( (Object) rootModel, true ); }
				else
				{
					theNode = theTree.findFirstNode(modelSelected);
					if (theNode == null)
                    			{
						String     sitNameFull = (String)modelSelected
									.getProperty( "-1020");
						StringTokenizer st =
							new StringTokenizer(sitNameFull);
						// Only the first whitespace-separated token is used; for "ABC (xyz)" the
						// name is "ABC". -1020 must hold at least one token here.
						String            sitName     = st.nextToken();
						PBasedModel tmpModel = new PBasedModel( sitName,
								     (String) modelSelected
										.getProperty( "-1021"),
								     sitName );

						theNode = theTree.findFirstNode(tmpModel);
                    			}
					if ( theNode == null )
					{
						Object ptr = modelSelected.getProperty( "-1000");
						if (ptr instanceof PBased )
						{
							PBased pptr = (PBased) ptr;
							String sitName =
							  (String)pptr.getProperty(
								   "ISITSTSH.SITNAME");
							String sitNameFull =
							  (String)pptr.getProperty(
								   "ISITSTSH.FULLNAME",
								   sitName);
							String sitType =
							  (String)modelSelected
							   .getProperty("-1021");
							if ( (sitName != null) &&
							     (sitNameFull != null) &&
							     (sitType != null) )
							{
								PBasedModel tmpModel =
								  new PBasedModel(sitName,
								                sitType,
						                        		sitNameFull);
								theNode =
								  theTree.findFirstNode(tmpModel);
							}
						}
					}
					if (theNode == null)
					{ theNode = rootModel; }
					ta.selectObject( theNode, true );
				}

				// theTree is reassigned above, so this final copy lets the inner Runnable capture
				// it.
				final PBasedTree theTree_was = theTree;
 				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
	                			UIFeedbackMgr.setForegroundBusy(
							(Component) panel,
							false, true, true);
						bypassFeedback = false;
						// appNodeModel is set only when populateSituationTreeModel created an
						// application node.
						if ( appNodeModel != null )
						{ expandAppPath(theTree_was); }
					}
				});
			}
		};
		browserInitializer.start();
	}

	private void expandAppPath(PBasedTree theTree)
	{
		if ( firstAppNode != null )
		{
			((TreeAdapter)(getNavigatorAdapter())).
			        expandObject(firstAppNode);
		}
	}


	/**
	 * Three cases. A monitorable node becomes the sole root and nothing is preselected. An
	 * editable node gets its navigator parent as root, or itself if there is none, and a situation
	 * model to preselect. Any other node yields null.
	 */
	private PBasedModel createSituationTreeModel(PBasedModel nodeInfo)
	{
		Function function = unit.entry( entryOf.Private, "createSituationTreeModel(PBasedModel)" );
        	PBasedTree   situationTree    = null;
        	PBasedModel  situationInfo    = null;
        	Boolean       monitorable      = null;
        	Boolean       editable         = null;
        	Boolean       setWithUnknownCtx = null;
        	boolean       dummyRoot        = false;


		if (function.isTracing(classOf.Detail))
			function.print( "Input NodeModel: " + nodeInfo.toString() );

		situationTree = new PBasedTree();
		modelSelected = null;

		String myNode =
		  (String)(navigationTree.getPathPropertyForModel(nodeInfo, "NODE") );

		if (function.isTracing(classOf.Detail))
		{
			if (myNode == null)
				function.print( "PathProperty for input NodeModel not found" );
			else
				function.print( "PathProperty for input NodeModel: " + myNode.toString() );
		}

		monitorable = (Boolean) nodeInfo.getProperty( "-1037" );
		// Defaults to FALSE so the unboxing on the next line never sees null.
		setWithUnknownCtx = (Boolean)nodeInfo.getProperty( "NAV_CTX_UNKNOWN",
								   Boolean.FALSE );
		showSit.setEnabled(!setWithUnknownCtx.booleanValue());

		if( (monitorable != null) && monitorable.booleanValue() )
        	{
			if (function.isTracing(classOf.Detail))
				function.print( "Input NodeModel is MONITORABLE" );

			rootModel = nodeInfo;

			if (function.isTracing(classOf.Detail))
				function.print( "Adding RootModel: " + rootModel.toString() );

			situationTree.add(rootModel);
		}
		else
		{
			if (function.isTracing(classOf.Detail))
				function.print( "Input NodeModel is not MONITORABLE" );

			editable  = (Boolean) nodeInfo.getProperty( "-1036" );

			if ( (editable != null) && ( editable.booleanValue() ) )
			{
				if (function.isTracing(classOf.Detail))
					function.print( "Input NodeModel is EDITABLE" );

				try
				{
					rootModel = (PBasedModel) navigationTree.getParentNode(nodeInfo);
					if ( rootModel == null )
					{
						rootModel = nodeInfo;	// if parent null, then root is carried over
					}

					if (function.isTracing(classOf.Detail))
					{ function.print( "Adding RootModel: " + rootModel.toString() ); }

	                		situationTree.add(rootModel);
				}

    	                        // no parent available: fall back to a dummy root node
                        	catch (Exception e)
				{
                    			dummyRoot = true;
                    			String nodeName =
						(String)(nodeInfo.getProperty( "-5007"));
                    			if ( nodeName == null )
                    			{ nodeName = SituationNode; }

                    			String displayName =
						(String)(nodeInfo.getProperty( "-1046"));
                    			if ( displayName == null )
                    			{ displayName = SituationNode; }

                    			rootModel =
                        			new PBasedModel( nodeName,
							       "-5007",
							       displayName );

                    			situationTree.add(rootModel);
					singleTree = situationTree;
				}

				String  sitName	    = null;
				String displayName =
				  (String)nodeInfo.getProperty("-1022");
				// The situation id defaults to the display name. With long names enabled it comes
				// from ISITSTSH.SITNAME when present, else from -1020.
				sitName = displayName;

				if ( SituationHelper.isSituationLongNameEnabled )
				{
					if ( nodeInfo.containsProperty("ISITSTSH.SITNAME") )
					{
						sitName =
						  (String)nodeInfo.getProperty("ISITSTSH.SITNAME");
					}
					else
					{
						sitName =
						  (String)nodeInfo.getProperty("-1020");
					}
				}


	                	if (function.isTracing(classOf.Detail))
            	        { function.print( "Situation ID :" + sitName + ", Name: " + displayName ); }

				situationInfo = new PBasedModel( sitName,
							  "SITUATION",
							  displayName );
				situationInfo.putProperty( "TOOLTIP", displayName);
				situationInfo.putProperty( "-1031", sitResGroup);
				situationInfo.putProperty( "-1000", nodeInfo );
				situationInfo.putProperty( "PBasedTree", navigationTree );
				situationInfo.putProperty( "WORKSPACE", workspace );

				Object X_ptr = nodeInfo.getProperty("-1032");
				if ( X_ptr != null )
				{ situationInfo.putProperty( "-1032", X_ptr); }
				situationInfo.putProperty("NAV_CTX_UNKNOWN", setWithUnknownCtx);
				if ( myNode != null )
                    			situationInfo.putProperty( "NODE", myNode);
                		else
                		{
					if (function.isTracing(classOf.Detail))
						function.print( "MyNode null. Not added as NODE property");
				}

				// The situation node is linked into the tree only under a dummy root; otherwise it
				// serves only as the model to preselect.
				if ( dummyRoot == true )
				{
					situationTree.
						addEdge ( rootModel,
							  situationInfo,
							  null,
							  ignoreCase,
							  PBasedGraph.TO_NODE,
							  "-1022");
				}

				modelSelected = situationInfo;

				if (function.isTracing(classOf.Detail))
					function.print( "ModelSelected: " + modelSelected.toString() );
			}
			else
			{
				if (function.isTracing(classOf.Detail))
					function.print( "Input NodeModel is not EDITABLE" );
				situationTree = null;
			}
		}

		if (function.isTracing(classOf.Detail))
		{
			if (situationTree==null)
				function.print( "SituationTreeModel is null" );
			else
				function.print( "SituationTreeModel: " + situationTree.toString() );
		}

        	return( (PBasedModel) function.exitFunction(situationTree) );
	}


    	private PBasedTree populateSituationTreeModel()
	{
		Function function = unit.entry( entryOf.Private, "populateSituationTreeModel()" );

	        PBasedTree    tree;
        	Array         situations   = null;
	        PBased        situationInfo;

		// Counts application nodes added by this rebuild; the first one becomes firstAppNode.
		appNodeCount = 0;

		// By-application mode rebuilds the application tree. Otherwise the adapter's current tree
		// is cleared, reseeded with rootModel, and filled from the situation names request.
		if (allShowing)
		{
			tree = createSituationByAppTree();
	        } else
		{
			situations = SituationPropertiesDialog.
				requestSituationNames( rootModel,
   	                        	  	       navigationTree,
       		                   	     allShowing,
       		                    	     filterByObj,
       		                    	     filterByEligible,
       		                    	     filterByApp );
			PBasedTree nTree = (PBasedTree)getNavigatorAdapter().getModel();
			nTree.removeAllNodes();
			nTree.add( rootModel );
			tree=nTree;
                	if ((situations != null) && (situations.size() > 0))
                	{
                        	HashMap appNodeMap = new HashMap();
            	        	PBasedModel  appNode       = null;

    		               	String    myNode = (String)(navigationTree
                            		.getPathPropertyForModel(nodeModel, "NODE"));
                        	boolean   cmsApp = false;
                        	Enumeration elmts = situations.elements();
			        while ( elmts.hasMoreElements() )
                        	{
                            		situationInfo = (PBased) elmts.nextElement();

                            		// A missing flag counts as false; flagged situations are
                            		// grouped under the CMS affinity instead of their own -1032
                            		// value.
                            		cmsApp = (Boolean)situationInfo.getProperty(
                                        			"-17029", Boolean.FALSE );

                            		String appName =
						(String) situationInfo.getProperty("-1032");
                            		if ( cmsApp == true )
                            		{ appName = CMS_AFF_STR; }

                            		// Null when the situation has no application or its affinity
                            		// cannot be parsed; such situations hang directly off the
                            		// root.
                            		appNode = appNodeModel = createAppNode(appName);

					Array baseNode = null;
					if ( appNode != null )
					{
						char appName0 =
						  ((String)(appNodeModel.getProperty(
								   "-1022"))).charAt(0);
						// A display name starting with '?' is expanded into one node per name from
						// getApplicationNames, all carrying the same affinity.
						if (appName0 == '?')
	                            		{
							baseNode = createAppNodes ( appName );
	                            		} else
						if (appNodeModel != null)
						{ baseNode = new Array(1, appNodeModel); }

						// add root/app edges
						int sz = baseNode.size();
						for ( int jj = 0; jj < sz; jj++ )
						{
							appNodeModel = (PBasedModel)baseNode.at(jj);
							String theAppName =
								(String) appNodeModel.getProperty("-1022");
							// Keyed by application display name, so each application node is
							// linked to the root only once however many situations share it.
							if(appNodeMap.get(theAppName) == null)
							{
								appNodeMap.add(theAppName, situationInfo);
								tree.addEdge(rootModel,
									     appNodeModel,
									     null,
							        		     ignoreCase,
    								                     PBasedGraph.TO_NODE,
        					                	     "-1022");

								appNodeCount++;
								// Only the first application node added in this rebuild is
								// recorded.
								if ( appNodeCount == 1 )
								{ firstAppNode = appNodeModel; }
                            				}
						}
					}

                            		String nameString =
					  (String)situationInfo.getProperty("-1022");
                            		String sitName =
					  (String)situationInfo.getProperty("-1020");
                            		if (function.isTracing(classOf.Detail))
		                        { function.print( "Situation ID :+" + sitName + ", Name: " + nameString ); }

                            		PBasedModel sitModel =
						new PBasedModel( sitName,
					                     "SITUATION",
					                     nameString );
                            		sitModel.putProperty( "TOOLTIP", nameString );
                            		sitModel.putProperty( "-1031", sitResGroup);
                            		sitModel.putProperty( "-1000", nodeModel );
                            		sitModel.putProperty( "PBasedTree", navigationTree );
                            		sitModel.putProperty( "WORKSPACE", workspace );
					sitModel
					  .putProperty( "-17030",
					     situationInfo
						.getProperty("-17030", Boolean.FALSE));
					sitModel
					  .putProperty( "-17031",
					     situationInfo
						.getProperty("-17031", Integer.valueOf(0)));

                            		// carry over context properties
                            		sitModel.putProperty(
                                		"-1032",
                                		situationInfo.
						  getProperty("-1032"));

                            		sitModel.putProperty(
                                		"-17007a",
                                		situationInfo.
						  getProperty("-17007a"));

                            		sitModel.putProperty(
                                		"-1023",
                                		(String)situationInfo.
						  getProperty("-1023","" ));

                            		if ( myNode != null )
						sitModel.
							putProperty( "NODE", myNode );
                            		Boolean enabled =
						(Boolean)(situationInfo.
							  getProperty("-1084", Boolean.FALSE));

                            		sitModel.putProperty("-1084", enabled);
					// Disabled situations, or those with no -1084 value, get an alternate icon.
					if (enabled == false)
	                        	{
        	                    		sitModel.
							putProperty("-3007",
								new ImageIcon(
								  imageBundle.
								    getImage("KFW0087d")));

					}

					// A situation is linked under every application node of its group, so one
					// situation can appear several times.
					if ( baseNode != null )
		                	{
						Enumeration appElmts = baseNode.elements();
                           			while(appElmts.hasMoreElements())
						{
							tree.addEdge( (PBased) appElmts.nextElement(),
		                                              sitModel,
                		                              null,
    			                                      ignoreCase,
     			                                      PBasedGraph.TO_NODE,
                                        	              "-1022");
						}
					}
					else
					{
						tree.addEdge( rootModel,
        		                              sitModel,
                		                      null,
                                		      ignoreCase,
		                                      PBasedGraph.TO_NODE,
            			                      "-1022");
					}

	                	}
        	        	// Children of the root are ordered by -1022, ignoring case.
        	        	tree.sort(rootModel, ignoreCase,
				  PBasedGraph.TO_NODE, "-1022", true);
        		}
		}

        	return( (PBasedTree) function.exitFunction(tree) );
    	}

	/**
	 * Returns null when appName is null or not a valid affinity. Otherwise the node's name and
	 * label are the application name, and -1032 keeps the raw affinity string.
	 */
	private PBasedModel createAppNode( String appName )
	{
		PBasedModel answer = null;
		if ( appName != null )
		{
			try {
				String dname =
				 new Affinity(appName).getApplicationName();
				answer = new PBasedModel( dname, "-1028", dname );
				answer.putProperty("-3000", "KFW0062");
				answer.putProperty("-1032", appName);
			} catch ( Exception e  ) { }
		}
		return( answer );
	}

	/**
	 * One node per application name of the affinity. Empty when appName is null or the affinity
	 * cannot be parsed.
	 */
	private Array createAppNodes( String appName )
	{
		Array answer = new Array();
		if ( appName != null )
		{
			try {
				String[]  dnames = new Affinity(appName).getApplicationNames();
				for ( int ii = 0; ii < dnames.length; ii++ )
				{
					String dname     = dnames[ii];
					PBasedModel appNode = new PBasedModel( dname, "-1028", dname );
					appNode.putProperty("-3000", "KFW0062");
					appNode.putProperty("-1032", appName);
					answer.add( appNode );
				}
			} catch ( Exception e ) { }
		}

		return( answer );
	}

	/**
	 * Root, then the global application node, then one node per entry of the filtered, sorted
	 * appMap. Each application node gets a placeholder child from TreeAdapter.createDummyNode, and
	 * the dialog registers for collapse/expand events of the tree.
	 */
	PBasedTree createSituationByAppTree()
	{
		Function function = unit.entry( entryOf.Private, "createSituationByAppTree()" );
		PBasedTree tree = null;
		if ( tree == null )
		{ tree = new PBasedTree(); }
		else
		{ tree.removeAllNodes(); }

		((TreeAdapter)getNavigatorAdapter()).addCollapseExpandEventListener(this);

		String rootName = bundle.getString("KFWc0087a");
		PBasedModel rootNode = new PBasedModel( rootName, "ROOT", rootName );
		tree.addNode(rootNode);

		// the global application node comes first
		String globalName = Affinity.getApplicationName(GLOBAL_AFF);
		PBasedModel globalNode = createAppNode(GLOBAL_AFF_STR);
		tree.addEdge( rootNode,
			      globalNode,
			      null,
			      ignoreCase,
			      PBasedGraph.TO_NODE,
			      globalName);
		tree.addEdge( globalNode,
			      TreeAdapter.createDummyNode(),
			      null,
			      ignoreCase,
			      PBasedGraph.TO_NODE,
			      globalName);

		// one node per installed application, each with a dummy child
		Enumeration elmts = appMap.elements();
		while ( elmts.hasMoreElements() )
		{
			String appAff = (String)((Pair) elmts.nextElement()).second;
			PBasedModel appNode = createAppNode(appAff);
			appNode.putProperty("-1032", appAff);
			tree.addEdge( rootNode,
				      appNode,
				      null,
				      ignoreCase,
				      PBasedGraph.TO_NODE,
				      "-1022");
			tree.addEdge( appNode,
				      TreeAdapter.createDummyNode(),
				      null,
				      ignoreCase,
				      PBasedGraph.TO_NODE,
				      "-1022");
		}

		return( (PBasedTree) function.exitFunction(tree) );
	}

        private static ResourceGroup
                sitResGroup;

	static Unit unit;
    	private static final Bundle bundle;

    	private static Affinity GLOBAL_AFF;
    	private static String GLOBAL_AFF_STR;
    	private static Affinity CMS_AFF;
    	private static String CMS_AFF_STR;

    	private static final String SituationNode;

	private boolean     standAlone = false;
	private boolean     eifForwarding = false;

    	private static final Bundle imageBundle;

    	/**
    	 * Shared by all instances; drives the modal choice in the constructor.
    	 */
    	private static int    instanceCount;

	private boolean     filterByObj;
	private boolean     filterByEligible;
	private boolean     filterByApp;
	private boolean     allShowing;
	private String      statusLineMessage;
	private PBasedModel rootModel;
	private PBasedModel nodeModel;
	private PBasedModel appNodeModel;
	private int         appNodeCount = 0;
    	private PBasedTree navigationTree;
	private Workspace   workspace;
	private boolean     adapterSet;
	private PBasedModel modelSelected;
	private Component   adapterComp;
	private ActionAdapter showSit = null;
	private boolean     bypassFeedback = false;
	private boolean     cleanupDone = false;
	/**
	 * Set only by the dummy-root path of createSituationTreeModel, and consumed once by init.
	 */
	private PBasedTree  singleTree = null;
    	private Array appMap = null;
	private Color       statusFG  = null;
	private JLabel      overrideStatus = null;
	private PBased      firstAppNode = null;
	/**
	 * Used for every edge insertion and the final sort, so siblings are ordered
	 * case-insensitively.
	 */
	private LessCollator ignoreCase = new LessCollator(FW_Utility.makeIgnoreCaseCollator());
	private static BrowserAdapter attrDesc;
}
