/*
 * Presents a PBasedTree to Swing by passing every structural query (root, children, counts, child
 * index) to the tree, so the view always reads the tree's current state. setModel swaps the tree
 * and tells each registered listener that the whole structure changed.
 */
package candle.fw.pres.adapters;

import candle.fw.model.PBasedTree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/** The nodes of a PBasedTree as Swing's tree model. */
public class TreeModelAdapter implements TreeModel
{
    /**
     * Must be set before the view queries the model, because the query methods read it directly.
     */
    protected PBasedTree tree;
    private final List listeners = new ArrayList();

    public TreeModelAdapter()
    {
    }

    public TreeModelAdapter( PBasedTree tree )
    {
        this.tree = tree;
    }

    public void setModel( PBasedTree tree )
    {
        this.tree = tree;
        Object root = tree == null ? null : tree.getRootNode();
        // With no tree or no root, the event carries a null path instead of one holding the root.
        TreeModelEvent e = new TreeModelEvent( this, root == null ? null : new Object[] { root } );
        // Notifying over a copy lets a listener add or remove listeners while it is being
        // notified.
        Object[] ls = listeners.toArray();
        for ( int i = 0; i < ls.length; i++ )
        {
            ( (TreeModelListener) ls[i] ).treeStructureChanged( e );
        }
    }

    public Object getRoot()
    {
        return tree.getRootNode();
    }

    public Object getChild( Object parent, int index )
    {
        return tree.childNodeAt( parent, index );
    }

    public int getChildCount( Object parent )
    {
        return tree.childNodeCount( parent );
    }

    public boolean isLeaf( Object node )
    {
        // A node is a leaf exactly when it has no children, so a node with an empty child list
        // also shows as a leaf.
        return tree.childNodeCount( node ) == 0;
    }

    public void valueForPathChanged( TreePath path, Object newValue )
    {
    }

    public int getIndexOfChild( Object parent, Object child )
    {
        return tree.getChildNodes( parent ).indexOf( child );
    }

    public void addTreeModelListener( TreeModelListener l )
    {
        listeners.add( l );
    }

    public void removeTreeModelListener( TreeModelListener l )
    {
        listeners.remove( l );
    }
}
