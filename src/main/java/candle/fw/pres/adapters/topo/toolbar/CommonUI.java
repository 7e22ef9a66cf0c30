package candle.fw.pres.adapters.topo.toolbar;

import candle.fw.FW_Globals;

/**
 * The parts of the topology views' UI that every product shares.
 */
public final class CommonUI
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  /**
   * Not to be made; the class only holds nested types.
   */
  private CommonUI()
  {

  }

  /**
   * What a product adds to a view's tool bar (TopologyBasedProduct.populateToolBar). The client's
   * product adds nothing, so the views have no tool bar of their own.
   */

  public static class Snapshot
  {
  }
} // class CommonUI
