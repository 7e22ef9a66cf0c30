package candle.fw.pres;

import java.util.Hashtable;

/**
 * Carries out an object action (a command the user chooses on objects of a view). The context
 * holds "-4301" the view (Adapter), "-18007" its window, "WORKSPACE" the workspace; the additional
 * arguments start with the command's name.
 */
public abstract class ActionHandlerAdapter
{
    /** Whether the command applies to subject; it applies unless a handler says otherwise. */
    public boolean isEnabled( Hashtable context, Object subject, Object[] additionalArgs )
    {
        return true;
    }

    /** Whether the command applies to all of subjects. */
    public boolean isEnabled( Hashtable context, Object[] subjects, Object[] additionalArgs, int options )
    {
        for ( Object subject : subjects )
        {
            // Stops at the first subject the handler refuses.
            if ( !isEnabled( context, subject, additionalArgs ) )
                return false;
        }
        // An empty selection enables nothing.
        return subjects.length > 0;
    }

    /**
     * The context and arguments have the layout described on the class.
     */
    public abstract void execute( Hashtable context, Object subject, Object[] additionalArgs );

    /** Carries the command out on each of subjects. */
    public void execute( Hashtable context, Object[] subjects, Object[] additionalArgs, int options )
    {
        // Options are ignored here; each subject is handled on its own, in order.
        for ( Object subject : subjects )
            execute( context, subject, additionalArgs );
    }
}
