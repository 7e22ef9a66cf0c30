package candle.fw.pres.adapters;

import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;
import candle.fw.pres.CollapseExpandEvent;
import candle.fw.pres.CollapseExpandEventListener;

import com.objectspace.jgl.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Shows a PBasedTree in a JTree and tells its model select listeners of each node selected. A node
 * whose children are not read yet has a dummy child (createDummyNode) until it is expanded.
 */
public class TreeAdapter extends PanelAdapter
{
    private static final String DUMMY = "TreeAdapter.DUMMY";

    private final JTree tree = new JTree( (TreeModel) null );
    private final javax.swing.JScrollPane scroller = new javax.swing.JScrollPane( tree );
    private final TreeCellRendererAdapter renderer = new TreeCellRendererAdapter();
    private final List expandListeners = new ArrayList();
    private boolean notify = true;

    public TreeAdapter()
    {
        tree.setCellRenderer( renderer );
        renderer.setAdapter( this );
        tree.getSelectionModel().setSelectionMode( TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION );
        javax.swing.ToolTipManager.sharedInstance().registerComponent( tree );
        tree.addTreeSelectionListener( e -> {
            TreePath path = tree.getSelectionPath();
            if ( notify && path != null && e.isAddedPath( path ) )
                fireModelSelected( path.getLastPathComponent(), false );
        } );
        tree.addTreeWillExpandListener( new TreeWillExpandListener()
        {
            public void treeWillExpand( TreeExpansionEvent e ) throws ExpandVetoException
            {
                for ( Object l : new ArrayList( expandListeners ) )
                    ((CollapseExpandEventListener) l).willExpand( new CollapseExpandEvent( TreeAdapter.this, e.getPath() ) );
            }

            public void treeWillCollapse( TreeExpansionEvent e )
            {
                for ( Object l : new ArrayList( expandListeners ) )
                    ((CollapseExpandEventListener) l).willCollapse( new CollapseExpandEvent( TreeAdapter.this, e.getPath() ) );
            }
        } );
    }

    public static TreeAdapter make()
    {
        return new TreeAdapter();
    }

    /** A placeholder child for a node whose children are read when it is expanded. */
    public static PBasedModel createDummyNode()
    {
        return new PBasedModel( DUMMY, DUMMY, "" );
    }

    public boolean isDummyNode( Object node )
    {
        return node instanceof PBasedModel && DUMMY.equals( ((PBasedModel) node).getType() );
    }

    public Object getComponent()
    {
        return tree;
    }

    /** The tree in its scroll pane. */
    public Object getLayoutComponent()
    {
        return scroller;
    }

    public void addCollapseExpandEventListener( CollapseExpandEventListener listener )
    {
        if ( !expandListeners.contains( listener ) )
            expandListeners.add( listener );
    }

    /** Shows the tree (a PBasedTree). */
    public void setModel( Object model )
    {
        super.setModel( model );
        updateComponentFromModel();
    }

    public void updateComponentFromModel()
    {
        final PBasedTree model = (PBasedTree) getModel();
        tree.setModel( model == null ? null : new TreeModel()
        {
            private final List listeners = new ArrayList();

            public Object getRoot()
            {
                return model.getRootNode();
            }

            public Object getChild( Object parent, int index )
            {
                return model.childNodeAt( parent, index );
            }

            public int getChildCount( Object parent )
            {
                return model.childNodeCount( parent );
            }

            public boolean isLeaf( Object node )
            {
                return model.childNodeCount( node ) == 0;
            }

            public void valueForPathChanged( TreePath path, Object newValue )
            {
            }

            public int getIndexOfChild( Object parent, Object child )
            {
                return model.getChildNodes( parent ).indexOf( child );
            }

            public void addTreeModelListener( TreeModelListener l )
            {
                listeners.add( l );
            }

            public void removeTreeModelListener( TreeModelListener l )
            {
                listeners.remove( l );
            }
        } );
    }

    /** Whether node is reached from more than one parent. */
    boolean isShared( Object node )
    {
        return getModel() instanceof PBasedTree && ((PBasedTree) getModel()).parentCount( node ) > 1;
    }

    /** The path from the root to node, or null when node is not in the tree. */
    private TreePath pathOf( Object node )
    {
        PBasedTree model = (PBasedTree) getModel();
        if ( model == null || node == null )
            return null;
        List path = new ArrayList();
        for ( Object n = node; n != null; n = model.getParentNode( n ) )
            path.add( 0, n );
        return path.get( 0 ) == model.getRootNode() ? new TreePath( path.toArray() ) : null;
    }

    /** The nodes whose children are shown. */
    public Array getExpandedObjects()
    {
        Array expanded = new Array();
        if ( tree.getModel() == null )
            return expanded;
        Enumeration paths = tree.getExpandedDescendants( new TreePath( tree.getModel().getRoot() ) );
        for ( Object p : paths == null ? Collections.emptyList() : Collections.list( paths ) )
            expanded.add( ((TreePath) p).getLastPathComponent() );
        return expanded;
    }

    public void expandObjects( Array nodes )
    {
        for ( Enumeration e = nodes.elements(); e.hasMoreElements(); )
            expandObject( e.nextElement() );
    }

    public void expandObject( Object node )
    {
        TreePath path = pathOf( node );
        if ( path != null )
            tree.expandPath( path );
    }

    /** Selects node and tells the listeners. */
    public void selectObject( Object node, boolean scroll )
    {
        selectObject( node, scroll, true );
    }

    /** Selects node, scrolled into view when scroll is true; the listeners are told when notify is true. */
    public void selectObject( Object node, boolean scroll, boolean notify )
    {
        TreePath path = pathOf( node );
        if ( path == null )
            return;
        boolean was = this.notify;
        this.notify = notify;
        try
        {
            if ( notify && path.equals( tree.getSelectionPath() ) )
                fireModelSelected( node, false );
            else
                tree.setSelectionPath( path );
            if ( scroll )
                tree.scrollPathToVisible( path );
        }
        finally
        {
            this.notify = was;
        }
    }

    public Object[] getSelections()
    {
        TreePath[] paths = tree.getSelectionPaths();
        Object[] selections = new Object[paths == null ? 0 : paths.length];
        for ( int i = 0; i < selections.length; i++ )
            selections[i] = paths[i].getLastPathComponent();
        return selections;
    }
}
