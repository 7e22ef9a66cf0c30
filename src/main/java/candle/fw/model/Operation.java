package candle.fw.model;

/** Work sent to the portal server whose end is reported to an OperationObserver. */
public interface Operation
{
}
