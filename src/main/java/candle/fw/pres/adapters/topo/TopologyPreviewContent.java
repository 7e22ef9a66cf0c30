package candle.fw.pres.adapters.topo;

import candle.fw.FW_Globals;
import candle.fw.pres.adapters.TopologyAdapter;

import com.ibm.ps.tv.api.TvViewerContentList;

/**
 * Content on which the properties dialog previews styles: the view's own.
 */
public final class TopologyPreviewContent
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  private TopologyPreviewContent()
  {

  }

  public static TvViewerContentList make(TopologyAdapter adapter)
  {

    // A new list built from the viewer's current content, so the dialog does not hold the viewer's
    // own list.
    return (new TvViewerContentList(adapter.getViewer().getContent()));
  }
} // class TopologyPreviewContent
