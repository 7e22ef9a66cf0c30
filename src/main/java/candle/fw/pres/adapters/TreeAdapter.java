package candle.fw.pres.adapters;

import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.ActionAdapterListener;
import candle.fw.pres.CollapseExpandEvent;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.ObjectTypeMgr;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Shows a PBasedTree in a JTree and tells its model select listeners of each node selected. A node
 * whose children are not read yet has a dummy child (createDummyNode) until it is expanded. A popup
 * click shows the popup menu that buildPopup makes.
 */
public class TreeAdapter extends PanelAdapter implements TreeWillExpandListener, ActionAdapterListener
{
    /**
     * Placeholders are told apart by this type alone, so any PBasedModel of this type counts as a
     * dummy node.
     */
    private static final String DUMMY = "TreeAdapter.DUMMY";

    private final JTree tree = new JTree( (TreeModel) null );
    private final javax.swing.JScrollPane scroller = new javax.swing.JScrollPane( tree );
    private TreeCellRendererAdapter renderer = new TreeCellRendererAdapter();
    private final List expandListeners = new ArrayList();
    /**
     * False only while selectObject runs with notify false, so the selection listener reports
     * nothing then.
     */
    private boolean notify = true;
    /** The node under the mouse, kept while the mouse motion listener is enabled. */
    private Object cursoredObject = null;
    /**
     * Kept in a field so enableMouseMotionListener removes the very instance it added.
     */
    private final MouseMotionListener cursorTracker = new MouseMotionAdapter()
    {
        public void mouseMoved( MouseEvent e )
        {
            TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
            cursoredObject = path == null ? null : path.getLastPathComponent();
        }
    };

    public TreeAdapter()
    {
        tree.setCellRenderer( renderer );
        renderer.setAdapter( this );
        tree.getSelectionModel().setSelectionMode( TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION );
        javax.swing.ToolTipManager.sharedInstance().registerComponent( tree );
        // Only the new lead path, and only when it is added, is reported. A change of several
        // paths fires at most one event, and removals fire none.
        tree.addTreeSelectionListener( e -> {
            TreePath lead = e.getNewLeadSelectionPath();
            for ( TreePath path : e.getPaths() )
                if ( notify && path.equals( lead ) && e.isAddedPath( path ) )
                    fireModelSelected( path.getLastPathComponent(), false );
        } );
        tree.addTreeWillExpandListener( this );
        enableMouseMotionListener( true );
        tree.addMouseListener( new MouseAdapter()
        {
            public void mousePressed( MouseEvent e )
            {
                // Some platforms give the popup trigger on press and others on release, so both
                // are checked.
                mouseReleased( e );
            }

            public void mouseReleased( MouseEvent e )
            {
                if ( e.isPopupTrigger() )
                    showPopup( e );
            }
        } );
    }

    public void treeWillExpand( TreeExpansionEvent e ) throws ExpandVetoException
    {
        // Iterates over a copy so a listener can add listeners while it is being told.
        for ( Object l : new ArrayList( expandListeners ) )
            ((CollapseExpandEventListener) l).willExpand( new CollapseExpandEvent( TreeAdapter.this, e.getPath() ) );
    }

    public void treeWillCollapse( TreeExpansionEvent e ) throws ExpandVetoException
    {
        for ( Object l : new ArrayList( expandListeners ) )
            ((CollapseExpandEventListener) l).willCollapse( new CollapseExpandEvent( TreeAdapter.this, e.getPath() ) );
    }

    /** Draws the nodes with renderer. */
    public void setRenderer( TreeCellRendererAdapter renderer )
    {
        this.renderer = renderer;
        renderer.setAdapter( this );
        tree.setCellRenderer( renderer );
    }

    /** Carries out the task of a tool bar action (its object is (task, ...)) on the selections. */
    public void actionPerformed( ActionAdapterEvent e )
    {
        // Any other task object, or a Pair whose first is not a PropertySet, is ignored.
        Object task = ((ActionAdapter) e.getSource()).getObject();
        if ( task instanceof Pair && ((Pair) task).first instanceof PropertySet )
            ObjectTypeMgr.execute( getActionContext(), (PropertySet) ((Pair) task).first, getSelections() );
    }

    /** Keeps the node under the mouse (getCursoredObject) while enabled. */
    public void enableMouseMotionListener( boolean enable )
    {
        // Removing first keeps the tracker registered at most once. Disabling leaves
        // cursoredObject at its last value.
        tree.removeMouseMotionListener( cursorTracker );
        if ( enable )
            tree.addMouseMotionListener( cursorTracker );
    }

    /** The node the mouse was last over, or null. */
    public Object getCursoredObject()
    {
        return cursoredObject;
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
        // Null, and any object that is not a PBasedModel, is never a dummy.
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
        // A listener already added is not added again.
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
        tree.setModel( model == null ? null : createModelAdapter( model ) );
    }

    /** The Swing model of the tree (a subclass gives its own). */
    protected TreeModelAdapter createModelAdapter( PBasedTree model )
    {
        return new TreeModelAdapter( model );
    }

    /** Whether node is reached from more than one parent. */
    boolean isShared( Object node )
    {
        // False when there is no model or it is not a PBasedTree.
        return getModel() instanceof PBasedTree && ((PBasedTree) getModel()).parentCount( node ) > 1;
    }

    /** The path from the root to node, or null when node is not in the tree. */
    private TreePath pathOf( Object node )
    {
        PBasedTree model = (PBasedTree) getModel();
        if ( model == null || node == null )
            return null;
        List path = new ArrayList();
        // Follows getParentNode up to a node with no parent and builds the path root first. A
        // shared node is found only through the parent getParentNode gives.
        for ( Object n = node; n != null; n = model.getParentNode( n ) )
            path.add( 0, n );
        // Identity check: the chain must end at the model's own root object, else the node counts
        // as not in the tree.
        return path.get( 0 ) == model.getRootNode() ? new TreePath( path.toArray() ) : null;
    }

    /** The nodes whose children are shown. */
    public Array getExpandedObjects()
    {
        Array expanded = new Array();
        if ( tree.getModel() == null )
            return expanded;
        // Swing returns null when the root is not expanded. That case gives an empty Array.
        Enumeration paths = tree.getExpandedDescendants( new TreePath( tree.getModel().getRoot() ) );
        for ( Object p : paths == null ? Collections.emptyList() : Collections.list( paths ) )
            expanded.add( ((TreePath) p).getLastPathComponent() );
        return expanded;
    }

    public void expandObjects( Array nodes )
    {
        // Nodes that are not in the tree are skipped.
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
        // The flag is restored in finally, so an exception or a nested call leaves it as it was.
        boolean was = this.notify;
        this.notify = notify;
        try
        {
            // When path is already the first selection, the listeners are told directly and any
            // other selected paths stay selected.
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
        // No selection gives an empty array, never null.
        Object[] selections = new Object[paths == null ? 0 : paths.length];
        for ( int i = 0; i < selections.length; i++ )
            selections[i] = paths[i].getLastPathComponent();
        return selections;
    }
}
