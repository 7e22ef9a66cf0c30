package com.melralix.server.c;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.Strings;
import com.melralix.server.util.Checks;
import com.melralix.server.util.ObjectStringBuilder;

public class CacheLevel {
    //~ Static fields/initializers ---------------------------------------------

    // Declared first so that it is set before the constants below are built.
    private static final int[] DECODE_KEY = {1, 118, 10, 101, 13};

    public static CacheLevel STRONG = new CacheLevel(decode(""),
            4,
            decode(""),
            Strings.STRONG_SCOPE);

    public static CacheLevel WEAK = new CacheLevel(decode(""),
            1,
            decode(""),
            Strings.WEAK_SCOPE);

    public static CacheLevel MEDIUM = new CacheLevel(decode(""),
            2,
            decode(""),
            Strings.MEDIUM_SCOPE);

    public static CacheLevel SESSION = new CacheLevel(decode(""),
            3,
            decode(""),
            Strings.SESSION_SCOPE);
    
    public static CacheLevel SESSION_SCOPED = new CacheLevel(decode(""),
            3,
            decode(""),
            Strings.SESSION_SCOPE);

    public static CacheLevel NONE = new CacheLevel(decode(""),
            0,
            decode(""),
            Strings.NONE_SCOPE);
    
    public static CacheLevel MAXIMUM = new CacheLevel(decode(""),
            5,
            decode(""),
            Strings.MAXIMUM_SCOPE);
    
    private static final String EMPTY = "";

    //  fields

    /** Name of the Cache Level */
    private final String         name;

    /** Order Level of the Cache Level */
    private final int            level;

    /** Path of the Cache Level */
    private final String         path;

    /** Scope of the Cache Level */
    private final String         scope;

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new CacheLevel object.
     */
    private CacheLevel(final String label, final int rank, final String route,
                       final String span) {
        Checks.checkNotNull(label, decode(""));
        Checks.checkNotNull(route, decode(""));
        Checks.checkNotNull(span, decode(""));

        this.name = label;
        this.level = rank;
        this.path = route;
        this.scope = span;
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Get the name property.
     * 
     * @return Returns the name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Get the level property.
     * 
     * @return Returns the level.
     */
    public int getLevel() {
        return this.level;
    }

    /**
     * Get the path property.
     * 
     * @return Returns the path.
     */
    public String getPath() {
        return this.path;
    }

    /**
     * Get the scope property.
     * 
     * @return Returns the scope.
     */
    public String getScope() {
        return this.scope;
    }

    /**
     * Returns a debug string
     */
    public String toString() {
        final boolean bug8 = CacheLevel.debugEnabled;
        final ObjectStringBuilder tsb = new ObjectStringBuilder(this);

        tsb.appendField((Object) this.name, decode(""));
        tsb.appendField(this.level, decode(""));
        tsb.appendField((Object) this.path, decode(""));
        tsb.appendField((Object) this.scope, decode(""));

        final String rtnString = tsb.finish();

        if (bug8) {
            MozillaBrowserCanvas.debugMode++;
        }

        return rtnString;
    }

    
    
    
    private static String decode(String input) {
        char[] a = input.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = (char) (a[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(a);
    }
    
    public static boolean debugEnabled;

}
