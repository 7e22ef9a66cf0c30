package candle.kjr.util;

import com.objectspace.jgl.Array;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The affinity of an object to the applications (monitored products) it belongs to: a string of 43
 * characters, each carrying 6 bits in the alphabet below ('0' no bit, '#' all six). The first 32
 * characters are the system portion (part 0): one bit per application. The last 11 are the version
 * portion (part 1): one bit per feature level of the applications' data. An affinity string that
 * starts with '%' names a dynamic class, which stands for no fixed application.
 * <p>
 * The applications known by name are defined with defineApplication (the client defines the
 * installed applications when it reads them from the server).
 */
public class Affinity
{
    /**
     * A character's index here is its 6-bit value: '0' is 0, '#' is 63.
     */
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz*#";
    private static final int SYSTEM_CHARS = 32;
    private static final int VERSION_CHARS = 11;
    private static final int SYSTEM_BITS = SYSTEM_CHARS * 6;
    /**
     * 43 × 6 = 258 bits: system bits 0 to 191, version bits 192 to 257.
     */
    private static final int ALL_BITS = (SYSTEM_CHARS + VERSION_CHARS) * 6;

    /** Application affinity string (system portion only) -> { id, name }. */
    private static final Map applications = new LinkedHashMap();

    private final BitSet bits;

    /** Parses an affinity string; IllegalArgumentException when it is none. */
    public Affinity( String affinity )
    {
        // Only strings of exactly 43 characters parse; a dynamic class string fails at its '%',
        // which the alphabet lacks.
        if ( affinity == null || affinity.length() != SYSTEM_CHARS + VERSION_CHARS )
            throw new IllegalArgumentException( "Not an affinity: " + affinity );
        bits = new BitSet( ALL_BITS );
        for ( int c = 0; c < affinity.length(); c++ )
        {
            int value = ALPHABET.indexOf( affinity.charAt( c ) );
            if ( value < 0 )
                throw new IllegalArgumentException( "Not an affinity: " + affinity );
            for ( int b = 0; b < 6; b++ )
                if ( (value & (32 >> b)) != 0 )
                    bits.set( c * 6 + b );
        }
    }

    /** The union of the affinity strings in affinities. */
    public Affinity( Array affinities )
    {
        bits = new BitSet( ALL_BITS );
        for ( Enumeration e = affinities.elements(); e.hasMoreElements(); )
            bits.or( new Affinity( (String) e.nextElement() ).bits );
    }

    private Affinity( BitSet bits )
    {
        // Keeps bits as given; the callers here pass a new or cloned set.
        this.bits = bits;
    }

    /** The affinity of every application: all system bits, no version bit. */
    public static Affinity globalAffinity()
    {
        BitSet all = new BitSet( ALL_BITS );
        // Renders as 32 '#' followed by 11 '0'.
        all.set( 0, SYSTEM_BITS );
        return new Affinity( all );
    }

    /** The number of characters of the system portion. */
    public static int systemLength()
    {
        return SYSTEM_CHARS;
    }

    public static boolean isDynamicClass( String affinity )
    {
        return affinity != null && affinity.startsWith( "%" );
    }

    /** Names an application: its affinity string, id (product code) and display name. */
    public static void defineApplication( String affinity, String id, String name )
    {
        // Keyed by the first 32 characters only, so the version portion has no effect here, and a
        // later definition of the same system portion replaces the earlier one.
        applications.put( affinity.substring( 0, SYSTEM_CHARS ), new String[] { id, name } );
    }

    /** Whether every bit of the part (0 systems, 1 versions) is set. */
    public boolean allSet( int part )
    {
        // Any part other than 0 means the versions.
        int from = part == 0 ? 0 : SYSTEM_BITS, to = part == 0 ? SYSTEM_BITS : ALL_BITS;
        // get(from, to) moves the range to index 0, so only the part's bits are counted.
        return bits.get( from, to ).cardinality() == to - from;
    }

    /** Clears every bit of the part (0 systems, 1 versions). */
    public void clearAll( int part )
    {
        // Any part other than 0 clears the versions.
        if ( part == 0 )
            bits.clear( 0, SYSTEM_BITS );
        else
            bits.clear( SYSTEM_BITS, ALL_BITS );
    }

    /** Sets every version bit: the object takes data of every feature level. */
    public void setAllFeatures()
    {
        bits.set( SYSTEM_BITS, ALL_BITS );
    }

    public void or( Affinity other )
    {
        bits.or( other.bits );
    }

    /** This affinity with its version portion cleared. */
    public Affinity systems()
    {
        // Clones so that clearing the copy leaves this affinity unchanged.
        Affinity copy = new Affinity( (BitSet) bits.clone() );
        copy.clearAll( 1 );
        return copy;
    }

    /** This affinity with its system portion cleared. */
    public Affinity versions()
    {
        Affinity copy = new Affinity( (BitSet) bits.clone() );
        copy.clearAll( 0 );
        return copy;
    }

    /** Whether every bit of other is set here. */
    public boolean superSetOf( Affinity other )
    {
        // Whatever is left of other after removing this affinity's bits lies outside it; an empty
        // other is a subset of everything.
        BitSet extra = (BitSet) other.bits.clone();
        extra.andNot( bits );
        return extra.isEmpty();
    }

    /** The names of the defined applications whose system bits are all set here. */
    public String[] getApplicationNames()
    {
        List names = new ArrayList();
        for ( Object key : applications.keySet() )
        {
            // Pads the key with 11 '0' to a full affinity with no version bits, so only system
            // bits are compared.
            Affinity application = new Affinity( key + "00000000000" );
            // An application without any system bit would be a subset of every affinity; it is
            // never listed.
            if ( superSetOf( application ) && !application.bits.isEmpty() )
                names.add( ((String[]) applications.get( key ))[1] );
        }
        // Names come in definition order.
        return (String[]) names.toArray( new String[0] );
    }

    /**
     * The name of the application: the defined application of exactly this system portion; else
     * the one application it covers; else "?" followed by the names of those it covers.
     */
    public String getApplicationName()
    {
        // Looks up the system portion as toString renders it; version bits play no part.
        String[] application = (String[]) applications.get( toString().substring( 0, SYSTEM_CHARS ) );
        if ( application != null )
            return application[1];
        String[] names = getApplicationNames();
        // No covered application gives "?" alone; two give "?" followed by their names joined by
        // commas, e.g. "?A,B".
        return names.length == 1 ? names[0] : "?" + String.join( ",", names );
    }

    public static String getApplicationName( Affinity affinity )
    {
        return affinity.getApplicationName();
    }

    public static String getApplicationName( String affinity )
    {
        return new Affinity( affinity ).getApplicationName();
    }

    /** The id (product code) of the application of exactly this system portion, or null. */
    public String getApplicationId()
    {
        String[] application = (String[]) applications.get( toString().substring( 0, SYSTEM_CHARS ) );
        // Unlike getApplicationName, there is no fallback to the applications covered.
        return application == null ? null : application[0];
    }

    public boolean equals( Object other )
    {
        // The encoding is one to one, so two affinity strings are equal exactly when their bits
        // are.
        return other instanceof Affinity && ((Affinity) other).bits.equals( bits );
    }

    public int hashCode()
    {
        return bits.hashCode();
    }

    public String toString()
    {
        StringBuilder text = new StringBuilder();
        for ( int c = 0; c < SYSTEM_CHARS + VERSION_CHARS; c++ )
        {
            int value = 0;
            for ( int b = 0; b < 6; b++ )
                if ( bits.get( c * 6 + b ) )
                    value |= 32 >> b;
            // value is always 0 to 63, so the text is 43 characters that the string constructor
            // reads back to the same bits.
            text.append( ALPHABET.charAt( value ) );
        }
        return text.toString();
    }
}
