package candle.fw.model;

/**
 * An object group: a named list of objects of one type (a managed system list groups managed
 * systems). Its id is "-1020", its name shown "-1022"; its object type ("-1021") is OBJECT_GROUP,
 * the type of its members (getType) "OBJECT_GROUP_TYPE". "MEMBERS" holds its members.
 */
public class ObjectGroup extends PBasedModel
{
    public ObjectGroup()
    {
        this( null, null );
    }

    /** @param groupType the type of the group's members, for example MANAGED_SYSTEM */
    public ObjectGroup( String id, String groupType )
    {
        // The member type becomes the model's type, while "-1021" marks the object itself as
        // OBJECT_GROUP.
        super( id, groupType );
        // With a null id or group type the property is left unset, as putProperty removes on null.
        putProperty( "-1020", id );
        putProperty( "-1021", "OBJECT_GROUP" );
        putProperty( "OBJECT_GROUP_TYPE", groupType );
    }

    public ObjectGroup( String id, String groupType, String name )
    {
        this( id, groupType );
        putProperty( "-1022", name );
    }

    /** The group's name: the name shown, or its id. */
    public String getName()
    {
        Object name = getProperty( "-1022" );
        // Both can be null for a group made with no arguments.
        return name != null ? (String) name : getId();
    }
}
