package candle.fw.model;

import candle.fw.util.FailedOperationException;
import candle.fw.util.SituationFormula;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads situations from the server (SITUATION requests, op 0) and keeps the definitions read in a
 * cache until they are written or the editor closes.
 */
public final class SituationHelper
{
    /** Whether situations have long names apart from their ids (setting "cnp.situation.longnames"). */
    public static boolean isSituationLongNameEnabled = Boolean.getBoolean( "cnp.situation.longnames" );

    /**
     * Static and shared by all callers. Both maps are touched only in synchronized methods, except
     * in the unsynchronized ones that do not read them.
     */
    private static final Map definitions = new HashMap();
    private static final Map names = new HashMap();

    private SituationHelper()
    {
    }

    /** An id for a new situation of the name: letters, digits and "_", at most 31 characters. */
    public static String GenerateSituationID( String name, Object affinity )
    {
        // Each disallowed character becomes "_" rather than being dropped, so "CPU Busy!" gives
        // "CPU_Busy_". Distinct names can give the same id, as "A B" and "A-B" both do.
        String id = name.trim().replaceAll( "[^A-Za-z0-9_]", "_" );
        return id.length() > 31 ? id.substring( 0, 31 ) : id;
    }

    /** The situations of the affinity (all when null) with the properties named in props. */
    public static Array GetSituationNames( String affinity, Array props )
    {
        return GetSituationNames( affinity, true, props );
    }

    /** As GetSituationNames(affinity, props); useCache false reads them again from the server. */
    public static synchronized Array GetSituationNames( String affinity, boolean useCache, Array props )
    {
        // The key joins the affinity's text with props' text. A null affinity becomes the prefix
        // "null".
        String key = affinity + props;
        // With useCache false the lookup is skipped, but the fresh result still replaces the
        // cached one below.
        Array result = useCache ? (Array) names.get( key ) : null;
        if ( result == null )
        {
            try
            {
                PBasedRequest request = RequestFactory.makeRequest( "SITUATION", 0, "", "" );
                request.putConstraint( "-2007", props );
                // Without an affinity no "-1032" constraint is sent, so all situations are read.
                if ( affinity != null )
                    request.putConstraint( "-1032", affinity );
                request.execute();
                result = (Array) request.getResult();
            }
            catch ( PBasedException e )
            {
                // Nothing is cached when the request fails.
                throw new FailedOperationException( e.getMessage() );
            }
            // A null result is stored, but it reads as a miss, so the next call asks the server
            // again.
            names.put( key, result );
        }
        return result;
    }

    /** The definition of the situation, or null when the server has none. */
    public static synchronized PBased GetSituationDefinition( String name )
    {
        PBased definition = (PBased) definitions.get( name );
        if ( definition == null )
        {
            try
            {
                PBasedRequest request = RequestFactory.makeRequest( "SITUATION", 0, "", name );
                request.execute();
                definition = (PBased) request.getResult();
            }
            catch ( PBasedException e )
            {
                throw new FailedOperationException( e.getMessage() );
            }
            // A missing definition is not cached, so each call for an unknown situation sends
            // another request.
            if ( definition != null )
                definitions.put( name, definition );
        }
        return definition;
    }

    public static synchronized void RemoveFromCache( String name )
    {
        definitions.remove( name );
        // Every cached list is cleared, since any of them may include the situation.
        names.clear();
    }

    /** Forgets every definition and list read. */
    public static synchronized void FlushCache()
    {
        definitions.clear();
        names.clear();
    }

    /** Forgets the lists of situations read. */
    public static synchronized void FlushSituationCache()
    {
        names.clear();
    }

    /**
     * The affinity of a situation distributed to the managed systems: they run the situation's
     * applications, so it is the situation's affinity.
     */
    public static Affinity CalculateDistributionAffinity( String affinity, Array distribution )
    {
        return new Affinity( affinity );
    }

    /**
     * The affinity of the situation: the applications of the attribute groups its formula reads
     * (those of its own "-1032" when the formula reads none), with the versions of both.
     */
    public static Affinity CalculateSituationAffinity( PBasedModel situation )
    {
        // Without "-1032", the global affinity's text is used.
        Affinity own = new Affinity( (String) situation.getProperty( "-1032", Affinity.globalAffinity().toString() ) );
        Object formula = situation.getProperty( "-17007b" );
        if ( !(formula instanceof SituationFormula) || ((SituationFormula) formula).getAttributeNames().size() == 0 )
            return own;
        Affinity result = ((SituationFormula) formula).getAffinity();
        // Keeps the formula's applications and adds the versions of the situation's own affinity.
        result.or( own.versions() );
        return result;
    }

    /** Whether situation (directly or through the situations its formula watches) watches parent. */
    public static boolean IsSituationReferenceCircular( String parent, String situation, String affinity )
    {
        // A null parent answers false without sending any request.
        return parent != null && watches( situation, parent, new HashSet() );
    }

    private static boolean watches( String situation, String parent, Set seen )
    {
        // seen stops cycles among watched situations. A situation already visited counts as not
        // watching.
        if ( situation == null || !seen.add( situation ) )
            return false;
        // The situation itself counts, so a situation equal to parent is circular.
        if ( situation.equals( parent ) )
            return true;
        // May send a server request for each situation not yet cached.
        PBased definition = GetSituationDefinition( situation );
        if ( definition == null )
            return false;
        SituationFormula formula = new SituationFormula( situation, (String) definition.getProperty( "-17007a", "" ) );
        // A formula that fails its check is taken to watch nothing.
        if ( !formula.checkFormula() )
            return false;
        for ( Enumeration e = formula.getEmbeddedSitNames().elements(); e.hasMoreElements(); )
            if ( watches( (String) e.nextElement(), parent, seen ) )
                return true;
        return false;
    }
}
