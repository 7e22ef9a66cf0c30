package candle.fw.model;

import com.objectspace.jgl.BinaryPredicate;

import javax.swing.tree.DefaultMutableTreeNode;

/** A user or user group as an item of a membership list (a group's id starts with "_"). */
public class UserMemberItem
{
    private final String id;
    private final String name;
    private final String description;
    /**
     * Null until setContents is called.
     */
    private DefaultMutableTreeNode contents = null;

    public UserMemberItem( String id, String name, String description )
    {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isUserGroup()
    {
        // Same "_" rule as UserManager.getUserGroupArray. A null id throws NullPointerException.
        return id.startsWith( "_" );
    }

    /** The key of the item's image. */
    public String getImage()
    {
        return isUserGroup() ? "USERGROUP" : "USER";
    }

    /** The tree of the item's members, once shown. */
    public DefaultMutableTreeNode getContents()
    {
        return contents;
    }

    public void setContents( DefaultMutableTreeNode contents )
    {
        this.contents = contents;
    }

    public String toString()
    {
        // Lists and trees that show the item show its id.
        return id;
    }

    /** Orders items by id, ignoring case. */
    public static class UserMemberPredicate implements BinaryPredicate
    {
        public boolean execute( Object first, Object second )
        {
            // Strictly less, so ids equal apart from case ("Admin" and "admin") come before
            // neither.
            return ((UserMemberItem) first).getId().compareToIgnoreCase( ((UserMemberItem) second).getId() ) < 0;
        }
    }
}
