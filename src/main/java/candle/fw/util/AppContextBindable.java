package candle.fw.util;

/** An object that belongs to the CNP applet context (applet and window) it is bound to. */
public interface AppContextBindable
{
    boolean bindAppContext( CNPAppContext newAppContext );

    boolean detachAppContext( CNPAppContext defaultAppContext );

    boolean updateAppContext( CNPAppContext newAppContext );

    CNPAppContext getAppContext();
}
