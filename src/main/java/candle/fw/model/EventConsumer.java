package candle.fw.model;

/** The object that consumes the events an event observer dispatches (kept by the observer). */
public interface EventConsumer
{
}
