package candle.fw.pres.adapters.topo.tv;

import candle.fw.FW_Globals;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionAdapterListener;

/**
 * An action on a topology view, offered in its menus.
 */
public class TvActionAdapter extends ActionAdapter
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  public TvActionAdapter(ActionAdapterListener listener, int action, String text)
  {

    // Listener, action id and text go to ActionAdapter unchanged.
    super(listener, action, text);
  }
} // class TvActionAdapter
