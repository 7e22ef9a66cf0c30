package candle.fw.properties;

/**
 * The ids of the framework's properties. The client names its properties by their numeric ids
 * ("-1020" the id, "-1022" the name ...) directly, so none are declared here; interfaces of
 * constants extend this one.
 */
public interface FW_Properties
{
}
