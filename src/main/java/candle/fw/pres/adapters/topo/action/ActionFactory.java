package candle.fw.pres.adapters.topo.action;

import candle.fw.FW_Globals;
import candle.fw.pres.ResString;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.pres.adapters.topo.tv.TvActionAdapter;

/**
 * Makes the actions of a topology view's menus.
 */
public final class ActionFactory
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  /**
   * Action ids passed to TvActionAdapter. Each action also has its own listener.
   */
  public static final int VIEW_AS_GRAPHIC = 1;
  public static final int PROPERTIES = 2;

  private ActionFactory()
  {

  }

  /**
   * Shows the view as a graphic (instead of a table).
   */

  public static TvActionAdapter makeViewAsGraphic(final TopologyAdapter adapter)
  {

    // The listener ignores the event and only switches the view to graphic mode.
    return (new TvActionAdapter(e -> adapter.setGraphicMode(true), VIEW_AS_GRAPHIC,
				ResString.getString("TOPO_VIEW_AS_GRAPHIC")));
  }

  /**
   * Opens the view's properties dialog.
   */

  public static TvActionAdapter makeProperties(final TopologyAdapter adapter)
  {

    return (new TvActionAdapter(e -> adapter.showPropertiesDialog(), PROPERTIES,
				ResString.getString("TOPO_PROPERTIES")));
  }
} // class ActionFactory
