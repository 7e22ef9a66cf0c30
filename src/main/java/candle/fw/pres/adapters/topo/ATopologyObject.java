package candle.fw.pres.adapters.topo;

import candle.fw.FW_Globals;
import candle.fw.model.PropertySet;

/**
 * An object shown in a topology view, by its properties: those of the element's resource.
 */
public abstract class ATopologyObject extends PropertySet
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;
} // class ATopologyObject
