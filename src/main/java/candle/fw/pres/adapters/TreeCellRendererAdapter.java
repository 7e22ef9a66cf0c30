package candle.fw.pres.adapters;

import candle.fw.model.PBased;
import candle.fw.pres.ResImage;

import java.awt.Component;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws the nodes of a tree adapter: the name shown ("-1022"), the node's icon ("-3007", or the
 * image named by "-3000") and its tool tip ("TOOLTIP"). A node reached from several parents (a
 * shared node) is marked with a "*" unless that is turned off.
 */
public class TreeCellRendererAdapter extends DefaultTreeCellRenderer
{
    private boolean sharedNodeAugmentation = true;
    private TreeAdapter adapter = null;

    void setAdapter( TreeAdapter adapter )
    {
        this.adapter = adapter;
    }

    public void enableSharedNodeAugmentation( boolean enable )
    {
        sharedNodeAugmentation = enable;
    }

    public Component getTreeCellRendererComponent( JTree tree, Object node, boolean selected, boolean expanded, boolean leaf, int row, boolean focus )
    {
        // The superclass sets the default text and icon. Nodes that are not PBased keep them.
        JLabel label = (JLabel) super.getTreeCellRendererComponent( tree, node, selected, expanded, leaf, row, focus );
        if ( node instanceof PBased )
        {
            PBased model = (PBased) node;
            Object name = model.getProperty( "-1022" );
            // Falls back to "-1020". When both are null the text is "null".
            String text = String.valueOf( name != null ? name : model.getProperty( "-1020" ) );
            // The mark needs an adapter, which is null until setAdapter is called.
            if ( sharedNodeAugmentation && adapter != null && adapter.isShared( node ) )
                text = text + " *";
            label.setText( text );
            Object icon = model.getProperty( "-3007" );
            // "-3007" wins over "-3000". A "-3000" value that is not a String throws
            // ClassCastException.
            if ( icon == null && model.getProperty( "-3000" ) != null )
            {
                Image image = ResImage.getImage( (String) model.getProperty( "-3000" ) );
                icon = image == null ? null : new ImageIcon( image );
            }
            // A "-3007" value that is not an Icon is ignored, so the default icon stays.
            if ( icon instanceof Icon )
                label.setIcon( (Icon) icon );
            // Set on every call, null included, so the reused label does not keep the previous
            // row's tool tip.
            label.setToolTipText( (String) model.getProperty( "TOOLTIP" ) );
        }
        return label;
    }
}
