package candle.fw.pres;

import candle.fw.model.PropertySet;

/**
 * A row of the list of events that flies over a navigator item: "-13029" the event's model,
 * "-1020" its situation, "-16502" origin node, "-16503" display item, "-16506" status.
 */
public class EventFlyoverRow extends PropertySet
{
}
