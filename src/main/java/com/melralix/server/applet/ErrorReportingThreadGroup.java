package com.melralix.server.applet;

public class ErrorReportingThreadGroup
    extends ThreadGroup
{

    /**
     * Ctor.
     * 
     * @param name NAME
     */
    public ErrorReportingThreadGroup( String name )
    {
        super( name );
    }

    /**
     * Ctor.
     * 
     * @param parent parent
     * @param name name
     */
    public ErrorReportingThreadGroup( ThreadGroup parent, String name )
    {
        super( parent, name );
    }

    /**
     * Prints uncaught exceptions other than ThreadDeath.
     * 
     * @param arg0 thread
     * @param arg1 exception
     */
    public void uncaughtException( Thread arg0, Throwable arg1 )
    {
        if ( !( arg1 instanceof ThreadDeath ) )
        {
            arg1.printStackTrace( System.err );
        }
    }

}
