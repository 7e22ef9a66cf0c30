package candle.fw.pres.dialogs;

import com.objectspace.jgl.Array;

/**
 * What a new situation is made of: its name shown, its id, the affinity of its application, its
 * description, the severities it may raise and whether it is correlated (watches situations on
 * other systems). A situation name that may not be used gives a SitInfo without a name shown.
 */
public class SitInfo
{
    public String displayName;
    public String id;
    public Object sitAffinity;
    /**
     * Description and states stay null until set after construction.
     */
    public String sitDescription = null;
    public Array supportedStates = null;
    public boolean isCorrelated;

    public SitInfo( String displayName, String id, Object sitAffinity, boolean isCorrelated )
    {
        this.displayName = displayName;
        this.id = id;
        this.sitAffinity = sitAffinity;
        this.isCorrelated = isCorrelated;
    }

    /** Drops what the info refers to. */
    public void cleanup()
    {
        // isCorrelated keeps its value. Every other field reads null afterwards, including
        // displayName.
        displayName = null;
        id = null;
        sitAffinity = null;
        sitDescription = null;
        supportedStates = null;
    }
}
