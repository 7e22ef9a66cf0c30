// Stand-in for the portal server's situations (part of the portal server stand-in, see
// PortalServer): their definitions, distributions and expression overrides, kept in memory while
// the client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedModel;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestException;

import com.objectspace.jgl.Array;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SITUATION requests; id names the situation. Op 0 reads: with "-2031" 2 the sound records (one
 * model holding "-10600"), with "-2031" 3 the names the situation is distributed to, with an empty
 * id the list of situations (constraints "-1032" the application, the global one for all, and
 * "-17014" a managed system they are distributed to), else the definition (null when there is
 * none). Op 1 writes the definition given as the request's object ("-17005" its distribution as
 * names); "-2031" 2 writes only its sounds, 3 only its distribution, 1 takes the managed system
 * "-17014" out of its distribution; a formula's dependents ("-1072") must exist. Op 2 deletes it,
 * refused (RequestException with "-1072" the situations that watch it) while another formula
 * watches it. Ops 7 and 8 start and stop it ("-1084"). With the qualifier "OVERRIDE" the ops read,
 * write, remove, enable and disable its expression overrides, per managed system (constraint
 * "NODE"); "-17046" tells whether a situation has overrides. With "EIFSLOT" ops 0, 1 and 2 read, write
 * and remove a situation's EIF slot mapping; with "GROUP" op 1 writes a group of situations.
 */
final class SituationRequests
{
    static final String CMS = "W0000000000000000000000000000000W0000000000";
    static final String LINUX = "G0000000000000000000000000000000W0000000000";
    static final String WINDOWS = "80000000000000000000000000000000W0000000000";
    static final String GLOBAL = "################################00000000000";
    /** Every application at every version: what a user may work with. */
    static final String ALL = "###########################################";

    private static final Map situations = new LinkedHashMap();
    /** Situation -> (node -> override). */
    private static final Map overrides = new LinkedHashMap();
    /** Situation -> its EIF slot mapping; group name -> situation group. */
    private static final Map slots = new LinkedHashMap();
    private static final Map groups = new LinkedHashMap();

    static
    {
        define( "Linux_Busy_CPU", LINUX, "*IF *VALUE Linux_CPU.Busy_CPU *GE 90", "The processor is busy", 90, true, "lnx1:LZ", "lnx2:LZ" );
        define( "Linux_Disk_Full", LINUX, "*IF *VALUE Linux_Disk.Space_Used_Percent *GT 95", "A file system is nearly full", 90, false, "lnx1:LZ" );
        define( "NT_Processor_Busy", WINDOWS, "*IF *VALUE NT_Processor.Processor_Time *GT 80", "The processor is busy", 60, true, "win1:NT" );
    }

    private SituationRequests()
    {
    }

    private static void define( String name, String affinity, String formula, String text, int state, boolean running, String... nodes )
    {
        PropertySet s = new PropertySet();
        s.putProperty( "-1020", name );
        s.putProperty( "-1021", "SITUATION" );
        s.putProperty( "-1022", name );
        s.putProperty( "-1023", text );
        s.putProperty( "-1032", affinity );
        s.putProperty( "-1036", Boolean.TRUE );
        s.putProperty( "-1084", Boolean.valueOf( running ) );
        s.putProperty( "-17001", Integer.valueOf( 900 ) );
        s.putProperty( "-17002", Boolean.TRUE );
        s.putProperty( "-17003", Integer.valueOf( state ) );
        s.putProperty( "-17007a", formula );
        s.putProperty( "-17026", Integer.valueOf( 1 ) );
        s.putProperty( "-17005", new Array( nodes ) );
        s.putProperty( "-17046", Boolean.FALSE );
        situations.put( name, s );
    }

    static Object execute( int op, String qualifier, String id, PBased object, PBased constraints ) throws OperationException
    {
        PropertySet situation = (PropertySet) situations.get( id );
        Object part = constraints.getProperty( "-2031" );
        int only = part == null ? 0 : ((Number) part).intValue();
        if ( "EIFSLOT".equals( qualifier ) || "GROUP".equals( qualifier ) )
        {
            Map kept = "GROUP".equals( qualifier ) ? groups : slots;
            if ( op == 0 )
                return kept.containsKey( id ) ? copy( (PBased) kept.get( id ), new PropertySet() ) : null;
            if ( op == 1 )
                kept.put( id, copy( object, new PropertySet() ) );
            else
                kept.remove( id );
            return null;
        }
        if ( "OVERRIDE".equals( qualifier ) )
            return override( op, id, situation, object, (String) constraints.getProperty( "NODE" ) );
        if ( op == 0 && only == 2 )
        {
            PBasedModel sounds = new PBasedModel();
            sounds.putProperty( "-10600", situation == null ? new PBasedArray() : situation.getProperty( "-10600", new PBasedArray() ) );
            return new Array( new Object[] { sounds } );
        }
        if ( op == 0 && id.length() == 0 )
            return list( (String) constraints.getProperty( "-1032" ), (String) constraints.getProperty( "-17014" ) );
        if ( op == 1 && only == 0 )
            return put( id, object, constraints );
        if ( situation == null )
        {
            if ( op == 0 )
                return null;
            throw new OperationException( "No situation " + id );
        }
        if ( op == 0 && only == 3 )
            return new Array( (Array) situation.getProperty( "-17005" ) );
        if ( op == 0 )
            return copy( situation, new PBasedModel( id, "SITUATION" ) );
        if ( op == 1 && only == 2 )
            situation.putProperty( "-10600", object.getProperty( "-10600" ) );
        else if ( op == 1 && only == 3 )
            situation.putProperty( "-17005", new Array( (Array) object.getProperty( "-17005" ) ) );
        else if ( op == 1 && only == 1 )
            ((Array) situation.getProperty( "-17005" )).remove( constraints.getProperty( "-17014" ) );
        else if ( op == 2 )
            delete( id );
        else if ( op == 7 || op == 8 )
            situation.putProperty( "-1084", Boolean.valueOf( op == 7 ) );
        else
            throw new OperationException( "SITUATION operation " + op + " is not served" );
        return null;
    }

    private static Array list( String affinity, String node )
    {
        Array list = new Array();
        for ( Object s : situations.values() )
        {
            PropertySet situation = (PropertySet) s;
            String own = (String) situation.getProperty( "-1032" );
            if ( affinity != null && !affinity.startsWith( GLOBAL.substring( 0, 32 ) ) && !own.substring( 0, 32 ).equals( affinity.substring( 0, 32 ) ) )
                continue;
            if ( node != null && !((Array) situation.getProperty( "-17005" )).contains( node ) )
                continue;
            PBasedModel entry = new PBasedModel( (String) situation.getProperty( "-1020" ), "SITUATION" );
            for ( String name : new String[] { "-1020", "-1022", "-1023", "-1032", "-1084", "-17007a", "-17029", "-17046" } )
                entry.putProperty( name, situation.getProperty( name ) );
            entry.putProperty( "-17030", Boolean.valueOf( node != null ) );
            list.add( entry );
        }
        return list;
    }

    private static Object put( String id, PBased object, PBased constraints ) throws OperationException
    {
        String formula = (String) object.getProperty( "-17007a" );
        if ( formula == null || !formula.startsWith( "*IF " ) )
            throw new OperationException( "The formula of " + id + " is not valid: " + formula );
        Array missing = new Array();
        Array dependents = (Array) constraints.getProperty( "-1072" );
        for ( Enumeration e = dependents == null ? null : dependents.elements(); e != null && e.hasMoreElements(); )
        {
            PBased dependent = (PBased) e.nextElement();
            if ( !situations.containsKey( dependent.getProperty( "-1020" ) ) )
                missing.add( dependent );
        }
        if ( missing.size() > 0 )
        {
            PropertySet refusal = new PropertySet();
            refusal.putProperty( "-1072", missing );
            throw new RequestException( "The formula of " + id + " watches situations that do not exist", -1072, refusal );
        }
        PropertySet old = (PropertySet) situations.get( id );
        PropertySet situation = copy( object, new PropertySet() );
        situation.putProperty( "-2060", null );
        situation.putProperty( "-1020", id );
        situation.putProperty( "-1021", "SITUATION" );
        situation.putProperty( "-1032", object.getProperty( "-1032" ) != null ? object.getProperty( "-1032" ) : constraints.getProperty( "-1032" ) );
        situation.putProperty( "-1084", old != null ? old.getProperty( "-1084" ) : object.getProperty( "-17002", Boolean.TRUE ) );
        situation.putProperty( "-17046", old != null ? old.getProperty( "-17046" ) : Boolean.FALSE );
        situations.put( id, situation );
        return null;
    }

    private static void delete( String id ) throws OperationException
    {
        Array watchers = new Array();
        for ( Object s : situations.values() )
        {
            PropertySet other = (PropertySet) s;
            String formula = " " + other.getProperty( "-17007a" ) + " ";
            if ( !id.equals( other.getProperty( "-1020" ) ) && (formula.contains( " *SIT " + id + " " ) ) )
            {
                PBasedModel watcher = new PBasedModel( (String) other.getProperty( "-1020" ), "SITUATION" );
                watcher.putProperty( "-1020", other.getProperty( "-1020" ) );
                watcher.putProperty( "-1021", "SITUATION" );
                watchers.add( watcher );
            }
        }
        if ( watchers.size() > 0 )
        {
            PropertySet refusal = new PropertySet();
            refusal.putProperty( "-1072", watchers );
            throw new RequestException( "Other situations watch " + id, -1072, refusal );
        }
        situations.remove( id );
        overrides.remove( id );
    }

    private static Object override( int op, String id, PropertySet situation, PBased object, String node ) throws OperationException
    {
        if ( situation == null )
            throw new OperationException( "No situation " + id );
        Map byNode = (Map) overrides.computeIfAbsent( id, k -> new LinkedHashMap() );
        if ( op == 0 )
        {
            PBased override = (PBased) byNode.get( node );
            return override == null ? null : copy( override, new PropertySet() );
        }
        if ( op == 1 )
            byNode.put( node, copy( object, new PropertySet() ) );
        else if ( op == 2 && node == null )
            byNode.clear();
        else if ( op == 2 )
            byNode.remove( node );
        else if ( op != 7 && op != 8 )
            throw new OperationException( "SITUATION operation " + op + " on overrides is not served" );
        situation.putProperty( "-17046", Boolean.valueOf( !byNode.isEmpty() && op != 8 ) );
        return null;
    }

    /** A copy of the properties of from in to; arrays are copied, so neither side changes the other. */
    private static PropertySet copy( PBased from, PropertySet to )
    {
        for ( Enumeration names = from.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            Object value = from.getProperty( name );
            to.putProperty( name, value instanceof Array && !(value instanceof PBasedArray) ? new Array( (Array) value ) : value );
        }
        return to;
    }
}
