package candle.fw.pres.dialogs;

import candle.fw.model.PBased;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;

import java.util.Enumeration;

/** A node selected in a tree: the node (getObject) with the tree it is in; its properties are the node's. */
public class SelectedTreeNode implements PBased
{
    private final PBasedTree tree;
    private final PBasedModel node;

    public SelectedTreeNode( PBasedTree tree, PBasedModel node )
    {
        this.tree = tree;
        this.node = node;
    }

    public Object getObject()
    {
        return node;
    }

    public PBasedTree getTree()
    {
        return tree;
    }

    /**
     * Every property comes from the node, so changes to the node show through here; the tree is
     * not consulted.
     */
    public Object getProperty( String name )
    {
        return node.getProperty( name );
    }

    public int propertyCount()
    {
        return node.propertyCount();
    }

    public Enumeration propertyNames()
    {
        return node.propertyNames();
    }
}
