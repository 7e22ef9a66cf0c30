package candle.fw.resources;

/** Marks the client's classes that use the framework's resource ids. */
public interface KfwIds
{
}
