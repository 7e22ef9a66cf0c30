package candle.fw.pres;

import candle.fw.model.PBased;
import candle.fw.model.PBasedTable;
import candle.fw.model.PropertySet;
import candle.fw.model.User;
import candle.fw.model.UserManager;

import com.objectspace.jgl.Array;

import java.util.Hashtable;

/**
 * The object actions (tasks) of each object type and their handlers. A task is a PropertySet:
 * "-1020" its command, "-1022" its name, "-1021" the object type, "HANDLER" its handler class.
 * An object's type is its "-1021A" or "-1021" property; a table row's is its table's "-1021".
 */
public final class ObjectTypeMgr
{
    /** Object type, command, name key, handler class. */
    private static final String[][] TASKS = {
        { "EVENT", "CLOSE", "CLOSE_EVENT_TEXT", "candle.fw.pres.dialogs.EvtResetActionHandler" },
        { "EVENT", "QUICKCLOSE", "QUICKCLOSE_EVENT_TEXT", "candle.fw.pres.dialogs.EvtResetActionHandler" },
        { "MANAGED_SYSTEM", "DELETEMGSYS2", "DELETE_MS_TEXT", "candle.fw.pres.dialogs.DeleteMSActionHandler" },
        { "AGENT", "DELETEMGSYS", "DELETE_MS_TEXT", "candle.fw.pres.dialogs.DeleteMSActionHandler" },
        { "SUBAGENT", "DELETEMGSYS", "DELETE_MS_TEXT", "candle.fw.pres.dialogs.DeleteMSActionHandler" },
    };

    /** Actions by name: name, object type, the permission they need, handler class. */
    private static final String[][] ACTIONS = {
        { "kfw.SelectSituation", "SITUATION", "KFW/SITUATION/*/VIEW", "candle.fw.pres.dialogs.SituationPropertiesDialog$SelectSituationHandler" },
    };

    private ObjectTypeMgr()
    {
    }

    public static String getObjectType( Object object )
    {
        // A table row is tested first, since its type comes from its table and not from the row.
        if ( object instanceof PBasedTable.Row )
            return (String) ((PBasedTable.Row) object).getTable().getProperty( "-1021" );
        if ( !(object instanceof PBased) )
            return null;
        // "-1021A" takes precedence over "-1021".
        Object type = ((PBased) object).getProperty( "-1021A" );
        return (String) (type != null ? type : ((PBased) object).getProperty( "-1021" ));
    }

    /** The tasks of the selections' object type (all selections of one type), enabled or not. */
    public static Array getTypeActions( Object[] selections )
    {
        Array tasks = new Array();
        // Null or empty selections, an untyped first selection, or mixed types all give an empty
        // list. Two EVENTs get both EVENT tasks, while an EVENT with an AGENT gets none.
        String type = selections == null || selections.length == 0 ? null : getObjectType( selections[0] );
        for ( Object selection : selections == null ? new Object[0] : selections )
        {
            if ( type == null || !type.equals( getObjectType( selection ) ) )
                return tasks;
        }
        for ( String[] task : TASKS )
        {
            // Tasks come in the order of TASKS.
            if ( task[0].equals( type ) )
            {
                PropertySet properties = new PropertySet();
                properties.putProperty( "-1021", task[0] );
                properties.putProperty( "-1020", task[1] );
                properties.putProperty( "-1022", ResString.getString( task[2] ) );
                properties.putProperty( "HANDLER", task[3] );
                tasks.add( properties );
            }
        }
        return tasks;
    }

    /** The tasks that their handlers enable for the selections. */
    public static Array getObjectActions( Hashtable context, Object[] selections )
    {
        Array enabled = new Array();
        for ( java.util.Enumeration e = getTypeActions( selections ).elements(); e.hasMoreElements(); )
        {
            PropertySet task = (PropertySet) e.nextElement();
            if ( isEnabled( context, task, selections ) )
                enabled.add( task );
        }
        return enabled;
    }

    /**
     * Adds the tasks of the selections to menu as actions of dispatcher (numbered from 3000), each
     * enabled as its handler says and carried out on the selections in context; separated puts a
     * separator before them.
     */
    public static void addObjectActions( Hashtable context, MenuDefinition menu, ActionDispatcher dispatcher, Object[] selections, boolean separated )
    {
        Array tasks = getTypeActions( selections );
        if ( separated && tasks.size() > 0 )
            menu.addSeparator();
        for ( int i = 0; i < tasks.size(); i++ )
        {
            final PropertySet task = (PropertySet) tasks.at( i );
            // Ids run 3000, 3001 and so on by position, so actions for different selections reuse
            // the same ids. Each action keeps the context and selections it was made with.
            ActionAdapter action = new ActionAdapter( e -> execute( context, task, selections ), 3000 + i, (String) task.getProperty( "-1022" ) );
            // Enablement is decided once, when the action is added, and is not updated later.
            action.setEnabled( isEnabled( context, task, selections ) );
            dispatcher.addAction( action );
            menu.addAction( action.getAction() );
        }
    }

    /** Whether the task's handler enables it for the selections. */
    public static boolean isEnabled( Hashtable context, PropertySet task, Object[] selections )
    {
        // Every call makes a new handler and passes the command as a one-element array with index
        // 0.
        return makeHandler( task ).isEnabled( context, selections, new Object[] { task.getProperty( "-1020" ) }, 0 );
    }

    public static Object getProperty( PropertySet task, String name, Object[] selections )
    {
        return task.getProperty( name );
    }

    /** Has the task's handler carry the task out on the selections. */
    public static void execute( Hashtable context, PropertySet task, Object[] selections )
    {
        makeHandler( task ).execute( context, selections, new Object[] { task.getProperty( "-1020" ) }, 0 );
    }

    private static ActionHandlerAdapter makeHandler( PropertySet task )
    {
        try
        {
            // The handler class needs a no-argument constructor. A class that is not an
            // ActionHandlerAdapter throws ClassCastException, which is not caught below.
            return (ActionHandlerAdapter) Class.forName( (String) task.getProperty( "HANDLER" ) ).getDeclaredConstructor().newInstance();
        }
        catch ( ReflectiveOperationException e )
        {
            // A missing class, a constructor that cannot be reached, or one that throws all become
            // an IllegalStateException.
            throw new IllegalStateException( e );
        }
    }

    /** The action of the name ("-1020" its name, "-1021" its object type, "PERMISSION", "HANDLER"), or null. */
    public static PropertySet getAction( String name )
    {
        for ( String[] action : ACTIONS )
        {
            if ( action[0].equals( name ) )
            {
                PropertySet properties = new PropertySet();
                properties.putProperty( "-1020", action[0] );
                properties.putProperty( "-1021", action[1] );
                properties.putProperty( "PERMISSION", action[2] );
                properties.putProperty( "HANDLER", action[3] );
                return properties;
            }
        }
        return null;
    }

    /** Whether the user logged on holds the action's permission. */
    public static boolean actionIsPermitted( Hashtable context, PropertySet action, Object subject, Object user )
    {
        User current = UserManager.getCurrentUser();
        // With no user logged on, no action is permitted.
        return current != null && current.isPermitted( (String) action.getProperty( "PERMISSION" ) );
    }

    /** Whether the action's handler takes subject. */
    public static boolean actionIsEnabled( Hashtable context, PropertySet action, Object subject )
    {
        // Like isEnabled above, but for one subject and without an index.
        return makeHandler( action ).isEnabled( context, subject, new Object[] { action.getProperty( "-1020" ) } );
    }

    /** Has the action's handler carry the action out on subject. */
    public static void executeAction( Hashtable context, PropertySet action, Object subject )
    {
        makeHandler( action ).execute( context, subject, new Object[] { action.getProperty( "-1020" ) } );
    }
}
