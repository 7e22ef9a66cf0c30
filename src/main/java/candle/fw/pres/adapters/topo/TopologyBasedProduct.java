package candle.fw.pres.adapters.topo;

import candle.fw.FW_Globals;
import candle.fw.FW_Utility;
import candle.fw.model.MutablePBased;
import candle.fw.model.PBasedModel;
import candle.fw.pres.ActionDispatcher;
import candle.fw.pres.Adapter;
import candle.fw.pres.MenuDefinition;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.pres.adapters.topo.action.ActionFactory;
import candle.fw.pres.adapters.topo.reuse.RuStatusLine;
import candle.fw.pres.adapters.topo.toolbar.CommonUI;
import candle.fw.pres.adapters.topo.tv.TvActionAdapter;
import candle.fw.pres.adapters.topo.tv.TvViewerUtil;
import candle.fw.pres.dialogs.TopologyPropertiesPanel;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.ibm.ps.reuse.coll.RuTagged;
import com.ibm.ps.reuse.gen.IRuSortable;
import com.ibm.ps.tv.api.ITvApp;
import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.TvDisplayableElementInfoList;
import com.ibm.ps.tv.api.TvViewerContentList;
import com.ibm.ps.tv.api.TvViewerProperties;
import com.ibm.ps.tv.api.cmd.ATvCmd;
import com.ibm.ps.tv.api.cmd.TvGraphicCenterInWindow;
import com.ibm.ps.tv.api.cmd.TvGraphicFitToWindow;

import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * <p>Product-level methods to support directed-graph style topology views.</p>
 * <p>Besides the callbacks invoked by <strong>TopologyAdapter</strong>,
 * some product state (e.g., affinity, name) is kept in here.</p>
 */
public abstract class TopologyBasedProduct extends RuTagged
    implements IRuSortable
{

// ======================== CONSTANTS ============================

  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  public static final String EVENT_DIALOG_OPENED = "dialogOpened";
  public static final String EVENT_DIALOG_CLOSED = "dialogClosed";
  public static final String EVENT_STATE_UPDATED = "stateUpdated";

// ======================== ATTRIBUTES ============================

  private final String name_;
  private final String productCode_;
  private final String affinity_;
  private String desc_;

// ======================== PUBLIC METHODS ============================

  public TopologyBasedProduct(String tag, String name)
  {

    this(tag, name, null);
  }

  public TopologyBasedProduct(String tag, String name, String affinity)
  {

    super(tag);

    Function fcnLog = unit.entry(entryOf.Public,
                                 "TopologyBasedProduct(id,name,affinity)");

    // Affinity may be null; hasAffinity() reports that, and updateTopologyObject then leaves the
    // affinity property unset.
    affinity_ = affinity;
    name_ = name;
    // Product code is the last two characters of the tag
    productCode_ = tag.substring(tag.length() - 2).toUpperCase();

    fcnLog.exitFunction(toString());
  }

  public final String getProductCode()
  {

    return (productCode_);
  }

  public final String getAffinity()
  {

    return (affinity_);
  }

  public final boolean hasAffinity()
  {

    return ((affinity_ != null) ? true : false);
  }

  public abstract Bundle getBundle();

  /**
   * <p>Switch to this product. Default does nothing.</p>
   *
   * @param adpter   Consuming adapter/view
   * @param hasChanged activation flag passed by the adapter
   */

  public void activate(TopologyAdapter adpter, boolean hasChanged)
  {

  }

  /**
   * The other side of activate. Default does nothing.
   */

  public void deactivate(TopologyAdapter adpter)
  {

  }

  /**
   * Logical Product name
   */

  public final String getName()
  {

    return (name_);
  }

  /**
   * Optional Product description
   */

  public final String getDescription()
  {

    return (desc_);
  }

  public final void setDescription(String s)
  {

    desc_ = s;
  }

  // IRuSortable support: sorts by product name.

  public final String getSortString()
  {

    return (getName());
  }

  /**
   * <p>Allow or disallow creation of a new view for a particular
   * model.</p>
   * <p>Default is to always accept</p>
   */

  public boolean acceptViewCreation(Adapter owner, PBasedModel model)
  {

    return (true);
  }

  /**
   * Background type ID used for this product's views.
   */

  public String getViewBackgroundTypeID(TopologyAdapter adapter)
  {

    return ("kfw.TopoBackground");
  }

  /**
   * Invoked whenever the split bar changes position. Default does nothing.
   */

  public void splitterChangeNotification(TopologyAdapter adapter, int position)
  {

  }

  /**
   * Tell me how to get the application viewer singleton.
   */

  public abstract ITvApp getAppSingleton(TopologyAdapter adapter);

  /**
   * Initial viewer properties for this product; default is null.
   */

  public TvViewerProperties getInitialViewerProperties(TopologyAdapter adapter)
  {

    return (null);
  }

  /**
   * Create a new statusline to fill up.
   */

  public RuStatusLine makeStatusLine()
  {

    return (new RuStatusLine());
  }

  public abstract void updateStatusLine(TopologyAdapter adapter, Map vals);

  /**
   * Fill in the affinity, product code and model tag properties
   * that the object doesn't have yet.
   */

  public void updateTopologyObject(TopologyAdapter adapter, TopologyObject topo)
  {

    // Each property is filled in only when missing, so values the object already carries are never
    // overwritten.
    if (!topo.containsProperty("-1032")) {

      // With no affinity the property stays absent, so a later call with an affinity-bearing
      // product can still set it.
      if (hasAffinity()) {

	topo.putProperty("-1032", getAffinity());
	// The attribute is set only alongside the value written here, never on an affinity the object
	// already had.
	topo.setPropertyAttribute("-1032", 1);
      }
    }

    if (!topo.containsProperty("-1077")) {

      topo.putProperty("-1077", getProductCode());
    }

    if (!topo.containsProperty("-5604")) {

      topo.putProperty("-5604", getTag());
    }
  }

  /**
   * If viewing in graphic mode, then turn on various keyboard accelerators.
   */

  public void applyKeyboardAccelerators(TopologyAdapter adapter)
  {

    if (adapter.inGraphicMode()) {

      TvViewerUtil.applyKeyboardAccelerators(adapter.getViewer());
    }
  }

  /**
   * Return the main UI content of this adapter; default is the topology panel.
   */

  public JPanel configureUI(TopologyAdapter adapter)
  {

    return (adapter.getTopologyPanel());
  }

  /**
   * Add the product's items to the toolbar snapshot. Default adds none.
   */

  public void populateToolBar(TopologyAdapter adapter, CommonUI.Snapshot ss)
  {

  }

  /**
   * <p>Fill up the viewer content for this product</p>
   * @param target the viewer being populated
   */

  public abstract void populateViewContent(TopologyPopulater target);

  public Vector getSubstitutableItems(TopologyAdapter adapter)
  {

    Function fcnLog = unit.entry(entryOf.Public,
                                 "getSubstitutableItems(TopologyAdapter)");

    // Assumes a selected topology object exists; with no selection this dereferences null.
    Vector v = adapter.getSelectedTopologyObject().getSubstitutableItems();

    return ((Vector) fcnLog.exitFunction(v));
  }

  public Object getSubstitutableValue(TopologyAdapter adapter, String tag)
  {

    Function fcnLog = unit.entry(entryOf.Public,
                                 "getSubstitutableValue(TopologyAdapter,String)");

    // Uses only the first typed element of the popup context and casts it; an empty context or a
    // non-ATopologyObject element throws.
    ATopologyObject topo = (ATopologyObject) adapter.getPopupContext().getTyped()[0];

    return (fcnLog.exitFunction(topo.getProperty(tag)));
  }

  /**
   * The populate is finished. Default does nothing.
   */

  public void postViewContentPopulated(TopologyAdapter adapter)
  {

  }
			
  /**
   * <p>The topology adapter is being displayed for the first time;
   * pick the initial positioning of the graphic.</p>
   */

  public void uiInitialDisplay(TopologyAdapter adapter, int cause,
			       int deiconifyHint)
  {

    // Positioning applies only in graphic mode; other modes are left untouched.
    if (adapter.inGraphicMode()) {

      // A cause of 2 takes priority over the deiconify hint, so a restore always fits to the
      // window even when the zoom bit is set.
      if (cause == 2) {

	initialDisplayAfterRestore(adapter);
      }

      else if ((deiconifyHint & 2) != 0) {

	initialDisplayWhenZoomed(adapter);
      }

      else {

	initialDisplayWhenNotZoomed(adapter);
      }
    }
  }

  /**
   * Initial display when zoomed: center the graphic.
   */

  public void initialDisplayWhenZoomed(TopologyAdapter adapter)
  {

    centerInWindow(adapter);
  }

  /**
   * Initial display when not zoomed: fit the graphic to the window.
   */

  public void initialDisplayWhenNotZoomed(TopologyAdapter adapter)
  {

    fitToWindow(adapter);
  }

  /**
   * Initial display after a restore: fit the graphic to the window.
   */

  public void initialDisplayAfterRestore(TopologyAdapter adapter)
  {

    fitToWindow(adapter);
  }

  /**
   * <p>Invoked whenever the presentation mode changes.</p>
   *
   * @param fitToWindow if true, fit the graphic to the window
   * @param layoutChanged unused by default
   */

  public void uiModeChanged(TopologyAdapter adapter, boolean fitToWindow,
			    boolean layoutChanged)
  {

    // layoutChanged does not affect the default; only the fit flag triggers a refit.
    if (fitToWindow) {

      fitToWindow(adapter);
    }
  }

  /**
   * Display a popup menu on the non-object (blank) space in the topology.
   * Default adds nothing.
   */

  public void backgroundContextMenuRequested(TopologyAdapter adapter,
					     TopologyAdapter.PopupContext ctx,
					     MenuDefinition mnu,
					     ActionDispatcher ad)
  {

  }

  /**
   * Add context menu items for an object.
   * Outside graphic mode, offers to view as graphic.
   */

  public void objectContextMenuRequested(TopologyAdapter adapter,
					 TopologyAdapter.PopupContext ctx,
					 MenuDefinition mnu, ActionDispatcher ad)
  {

    // The view-as-graphic entry and its separator are offered only outside graphic mode.
    if (!adapter.inGraphicMode()) {

      addAction(ActionFactory.makeViewAsGraphic(adapter), mnu, ad);
      mnu.addSeparator();
    }
  }

  /**
   * Default action on the selection. Default does nothing.
   */

  public void defaultActionRequested(TopologyAdapter adapter,
				     TvViewerContentList selections, MouseEvent me)
  {

  }

  /**
   * Invoked after the selection changed
   */

  public void uiSelectionChanged(TopologyAdapter adapter)
  {

  }

  /**
   * Internal frame in which we live just got resized
   */

  public void uiResizedByOperator(TopologyAdapter adapter)
  {

    // Every operator resize refits, discarding any zoom or scroll the user had set.
    fitToWindow(adapter);
  }

  /**
   * Resource changed info. Default does nothing.
   */

  public void uiResourceChanged(TopologyAdapter adapter,
				TvDisplayableElementInfoList selections)
  {

  }

  /**
   * @return Tooltip for a bus; default is the element name
   */

  public String uiTooltipRequestedForBus(TopologyAdapter adapter,
					 ITvDisplayableElementInfo selection)
  {

    return (selection.getName());
  }

  /**
   * @return Tooltip for a connection; default is the element name
   */

  public String uiTooltipRequestedForConnection(TopologyAdapter adapter,
						ITvDisplayableElementInfo selection)
  {

    return (selection.getName());
  }

  /**
   * @return Tooltip for a link; default is the element name
   */

  public String uiTooltipRequestedForLink(TopologyAdapter adapter,
					  ITvDisplayableElementInfo selection)
  {

    return (selection.getName());
  }

  /**
   * @return Tooltip for a node; default is the element name
   */

  public String uiTooltipRequestedForNode(TopologyAdapter adapter,
					  ITvDisplayableElementInfo selection)
  {

    return (selection.getName());
  }

  /**
   * The action must go to both the menu and the dispatcher; the menu shows it and the dispatcher
   * handles it.
   */
  public static final void addAction(TvActionAdapter context,
					MenuDefinition mnu, ActionDispatcher ad)
  {

    mnu.addSelectableAction(context.getAction());
    ad.addAction(context);
  }

  public final void centerInWindow(TopologyAdapter adapter)
  {

    // The command objects are created once per product and reused for every viewer and call.
    adapter.getViewer().executeCmd(cmdCenter_);
  }

  public final void fitToWindow(TopologyAdapter adapter)
  {

    adapter.getViewer().executeCmd(cmdFit_);
  }

  /**
   * Let the product save its state to the target. Default does nothing.
   */

  public void saveState(TopologyAdapter adapter, MutablePBased target)
  {

  }

  /**
   * Return a suitable timestamp formatter for this product
   */

  public SimpleDateFormat getTimestampFormatter()
  {

    return (FW_Utility.getDateFormatter(1));
  }

  /**
   * User has requested to see the properties of this selection.
   * @return PropertiesData with product's intended content specified.
   */

  public PropertiesData getPropertiesData(TopologyAdapter adapter)
  {

    return (new PropertiesData());
  }

  /**
   * Content used to preview a style in the properties dialog
   */

  public TvViewerContentList getPropertiesPreviewContent(TopologyAdapter adapter)
  {

    return (TopologyPreviewContent.make(adapter));
  }

  /**
   * Allow properties dialog to edit the style info. Default does nothing.
   */

  public void editStyleProperties(TopologyPropertiesPanel.StyleContext styleContext,
				  TopologyPropertiesPanel.TopicList topics)
  {

  }

  /**
   * Whether this product acts as a topology object; default is true.
   */

  public boolean actAsTopologyObject()
  {

    return (true);
  }

  /**
   * <p>Properties dialog lifecycle methods</p>
   */

  public void propertiesDialogLifecycle(TopologyAdapter adapter, String eventPhase)
  {

  }

  public String toString()
  {

    StringBuffer sb = new StringBuffer(super.toString());

    sb.append("[ tag=").append(getTag());
    sb.append(", code=").append(getProductCode());
    sb.append(", name=\"").append(getName()).append('\"');
    sb.append(", affinity=").append(getAffinity());

    return (sb.toString());
  }

// ======================== INNER CLASSES ============================

  public static class PropertiesData extends BitSet
  {
    /**
     * Bits from FIRST_EXCLUDE below FIRST_INCLUDE mark sheets to leave out, bits from
     * FIRST_INCLUDE mark optional extras, and FIRST_PRODUCT onward is left to products.
     */
    private static final String COPYRIGHT = FW_Globals.IBMCopyright;

    public static final byte FIRST_EXCLUDE = 0;
    public static final byte EXCLUDE_TOPOLOGY = (byte) 0;
    public static final byte EXCLUDE_VIEWER = (byte) 1;
    public static final byte EXCLUDE_NODE = (byte) 2;
    public static final byte EXCLUDE_LINK = (byte) 3;
    public static final byte EXCLUDE_CONN = (byte) 4;
    public static final byte EXCLUDE_TEXT = (byte) 5;
    public static final byte EXCLUDE_STATUS = (byte) 6;
    public static final byte EXCLUDE_GENERAL = (byte) 7;

    public static final byte FIRST_INCLUDE = 50;
    public static final byte INCLUDE_SCALABILITY = (byte) 50;

    public static final byte FIRST_PRODUCT = 100;

    public final PropertiesData exclude(byte i)
    {

      set(i);
      return (this);
    }

    /**
     * Same as exclude(); the two names only state which range the index belongs to.
     */
    public final PropertiesData include(byte i)
    {

      set(i);
      return (this);
    }

    public final PropertiesData configureForTheWorks()
    {

      // Clears bits 0 to 99 (the end index is exclusive), dropping every exclusion and inclusion
      // but keeping product bits from 100 up, then turns scalability on.
      clear(FIRST_EXCLUDE, FIRST_PRODUCT);
      include(INCLUDE_SCALABILITY);
      return (this);
    }

    public final PropertiesData addSheet(Class sheet)
    {

      // Only the class name is stored, in order added; duplicates are kept.
      sheets_.add(sheet.getName());
      return (this);
    }

    public final List getSheets()
    {

      // Returns the live list, so callers' changes affect this object.
      return (sheets_);
    }

    private final List sheets_ = new ArrayList();
  }

// ======================== OTHER ATTRIBUTES ============================

  private final ATvCmd cmdCenter_ = new TvGraphicCenterInWindow();
  private final ATvCmd cmdFit_ = new TvGraphicFitToWindow();

  private static final Unit unit = new Unit(TopologyBasedProduct.class,
					    "1.26");

} // class TopologyBasedProduct
