package candle.fw.pres;

/** Base of every adapter between the client's model and what it shows. */
public abstract class Adapter
{
}
