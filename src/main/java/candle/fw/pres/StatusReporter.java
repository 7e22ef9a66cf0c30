package candle.fw.pres;

/** Receives the progress of an applet's workplace initialization. */
public interface StatusReporter
{
}
