package candle.fw.model;

/** A change of the navigator's topology: action 1 adds, 2 removes the node (id, type) under its parent. */
public class TopologyChangeEvent
{
    public String nodeId;
    public String nodeType;
    public String parentId;
    public String parentType;
    /**
     * 1 adds and 2 removes. The fields are public and are filled in by whoever raises the event.
     */
    public int action;
}
