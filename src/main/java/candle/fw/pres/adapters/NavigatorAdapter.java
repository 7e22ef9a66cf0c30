/*
 * Shows the tree read by its context's request in a JTree and rebuilds the tree model whenever
 * that context reports a change. The constructor sets up an SGraphContext with the view type, the
 * request and a change listener, then installs a renderer that labels PBased nodes by
 * "DISPLAY_NAME" and attaches the popup menu. Selections come from the tree's selection paths, and
 * getPropertyPool points the one shared PropertyContextPool at the first selected PBased item.
 */
package candle.fw.pres.adapters;

import candle.fw.model.PBased;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertyContextPool;
import candle.fw.pres.Adapter;
import candle.fw.pres.Context;
import candle.fw.pres.SGraphContext;
import candle.fw.pres.Workspace;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The workspace's navigator: the tree its context's request reads (a PBasedTree of PBased nodes,
 * shown by "DISPLAY_NAME"). Its context's "-1020" names the navigator's view type.
 */
public class NavigatorAdapter extends Adapter
{
    private final JTree tree = new JTree( (TreeModel) null );
    private final PropertyContextPool propertyPool = new PropertyContextPool();

    public NavigatorAdapter( String viewType, PBasedRequest modelRequest )
    {
        SGraphContext navigatorContext = new SGraphContext();
        navigatorContext.putProperty( "-1020", viewType );
        navigatorContext.setModelRequest( modelRequest );
        // Because of this listener, each change in the context's model rebuilds and re-expands the
        // tree through updateComponentFromModel.
        navigatorContext.addChangeListener( e -> updateComponentFromModel() );
        setContext( navigatorContext );
        tree.setCellRenderer( new DefaultTreeCellRenderer()
        {
            public Component getTreeCellRendererComponent( JTree t, Object node, boolean selected, boolean expanded, boolean leaf, int row, boolean focus )
            {
                // The superclass still sets the icon and the selection colours; only the text is
                // replaced, and nodes that are not PBased keep the default text.
                JLabel label = (JLabel) super.getTreeCellRendererComponent( t, node, selected, expanded, leaf, row, focus );
                if ( node instanceof PBased )
                    label.setText( String.valueOf( ((PBased) node).getProperty( "DISPLAY_NAME" ) ) );
                return label;
            }
        } );
        addPopupMenu( tree );
    }

    /** The navigator's context (an SGraphContext whose model is the tree). */
    public Context getCurrentContext()
    {
        return context;
    }

    /** The workspace the navigator navigates. */
    public Workspace getCurrentWorkspace()
    {
        return getWorkspace();
    }

    public Object getComponent()
    {
        return tree;
    }

    /** The symbols' values of links: the properties of the item selected (the first one). */
    public PropertyContextPool getPropertyPool()
    {
        Object[] selections = getSelections();
        // With no selection, or a first selection that is not PBased, the pool keeps the context
        // it was last given.
        if ( selections.length > 0 && selections[0] instanceof PBased )
            propertyPool.setContext( (PBased) selections[0] );
        return propertyPool;
    }

    /** Selects the first item shown whose property has the value; answers whether there is one. */
    public boolean selectItem( String property, Object value )
    {
        // Only rows currently shown are searched, so items under collapsed nodes are not found;
        // value must not be null because equals is called on it.
        for ( int row = 0; row < tree.getRowCount(); row++ )
        {
            Object item = tree.getPathForRow( row ).getLastPathComponent();
            if ( item instanceof PBased && value.equals( ((PBased) item).getProperty( property ) ) )
            {
                tree.setSelectionRow( row );
                tree.scrollRowToVisible( row );
                return true;
            }
        }
        return false;
    }

    public Object[] getSelections()
    {
        TreePath[] paths = tree.getSelectionPaths();
        // getSelectionPaths gives null when nothing is selected, so the result is then an empty
        // array.
        Object[] selections = new Object[paths == null ? 0 : paths.length];
        for ( int i = 0; i < selections.length; i++ )
            selections[i] = paths[i].getLastPathComponent();
        return selections;
    }

    protected void selectAt( MouseEvent e )
    {
        TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
        // Right-clicking a row that is already selected leaves a multiple selection intact, so the
        // popup acts on all of it; a click on empty space changes nothing.
        if ( path != null && !tree.isPathSelected( path ) )
            tree.setSelectionPath( path );
    }

    public void updateComponentFromModel()
    {
        final PBasedTree model = (PBasedTree) context.getModel();
        tree.setModel( model == null ? null : new TreeModelAdapter( model ) );
        // getRowCount grows as rows expand, so children revealed earlier are reached too. For
        // example, expanding the root at row 0 shows its child at row 1, which is expanded next,
        // and in the end every node is expanded.
        for ( int row = 0; row < tree.getRowCount(); row++ )
            tree.expandRow( row );
    }
}
