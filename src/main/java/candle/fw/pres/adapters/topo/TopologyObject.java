package candle.fw.pres.adapters.topo;

import candle.fw.FW_Globals;

import com.ibm.ps.reuse.data.RuDataMap;
import com.ibm.ps.tv.api.ITvDisplayableElementInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A topology object made from an element of the view: the values of its resource (of the element
 * itself where it has none). Each property may carry an int attribute.
 */
public class TopologyObject extends ATopologyObject
{
  private static final String COPYRIGHT = FW_Globals.IBMCopyright;

  private final Map attributes_ = new HashMap();

  public TopologyObject(ITvDisplayableElementInfo info)
  {

    // The resource's values win. The element's own are used only when getRes is null. A resource
    // that is not an RuDataMap throws ClassCastException.
    RuDataMap values = (info.getRes() != null) ? (RuDataMap) info.getRes() : info.getElement();

    for (String key : values.keySet()) {

      putProperty(key, values.getObject(key));
    }
  }

  /**
   * Attributes are kept apart from the properties. A second call for the same name replaces the
   * first.
   */
  public final void setPropertyAttribute(String name, int attribute)
  {

    attributes_.put(name, Integer.valueOf(attribute));
  }

  /**
   * The names of the properties whose values can be put in place of symbols (link targets ...).
   */

  public Vector getSubstitutableItems()
  {

    // A snapshot: properties added later are not in it.
    return (new Vector(Collections.list(propertyNames())));
  }
} // class TopologyObject
