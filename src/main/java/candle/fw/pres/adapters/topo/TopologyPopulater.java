package candle.fw.pres.adapters.topo;

import candle.fw.FW_Globals;
import candle.fw.pres.adapters.TopologyAdapter;

import com.ibm.ps.tv.api.TvViewerContentList;

/**
 * The content being made for a topology view: a product fills it (populateViewContent), then
 * apply shows it in the view's viewer.
 */
public class TopologyPopulater
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  private final TopologyAdapter adapter_;
  /**
   * One list per populater, filled in place by the product before apply.
   */
  private final TvViewerContentList content_ = new TvViewerContentList();

  public TopologyPopulater(TopologyAdapter adapter)
  {

    adapter_ = adapter;
  }

  public final TopologyAdapter getAdapter()
  {

    return (adapter_);
  }

  public final TvViewerContentList getContent()
  {

    return (content_);
  }

  /**
   * Show the content made so far in the viewer.
   */

  public void apply()
  {

    // Each call hands the viewer this same list. The adapter's viewer must exist by then.
    adapter_.getViewer().setContent(content_);
  }
} // class TopologyPopulater
