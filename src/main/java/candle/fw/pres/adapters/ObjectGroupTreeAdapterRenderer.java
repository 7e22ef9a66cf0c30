/*
 * Renders each node as a label with its "DISPLAY_NAME" text and an icon loaded from the bundle
 * given to the constructor. The icon name comes from a String "-3000" property, or from "-1021"
 * when "-3000" is absent or not a String. The tree's "-1034" client property decides whether the
 * label looks enabled; the tree adapter sets it to FALSE when it disables the tree.
 */
package candle.fw.pres.adapters;

import candle.fw.FW_Globals;
import candle.fw.model.PBasedModel;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;

/**
 * Renders object group tree nodes with their display name and icon.
 *
 * The icon property takes precedence over the image id.
 */
public class ObjectGroupTreeAdapterRenderer  extends TreeCellRendererAdapter
{
  /**
   * Copyright string.
   */
  public static final String copyright = FW_Globals.IBMCopyright;
  static Unit unit = null;
  static {	unit = new Unit("ObjectGroupTreeAdapterRenderer",               	// module
                          "candle.fw.pres.adapters",                      	// package
                          "1.2");                                  			// version
                          }
  private Bundle imageBundle;
    
/**
 * The ctor
 * @param bundle the bundle the node images are loaded from
 */
public ObjectGroupTreeAdapterRenderer(Bundle bundle)
{
  imageBundle = bundle;
}

  
  /*
   * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(JTree, Object, boolean, boolean, boolean, int, boolean)
   */
  public Component getTreeCellRendererComponent(JTree tree, Object node, boolean selected, boolean expanded, boolean leaf, int row, boolean focused)
  {
    Function f = unit.entry(entryOf.NoTrace,"getTreeCellRendererComponent(JTree,Object,boolean,boolean,boolean,int,boolean)");
    String label = null;
    Object property = null;
    String imageName = null;
    // Other components and nodes that are not PBasedModel are returned exactly as the superclass
    // built them.
    Object comp = super.getTreeCellRendererComponent(tree,node,selected,expanded,leaf,row,focused);
    if (comp instanceof JLabel && node instanceof PBasedModel) {
      JLabel label1 = (JLabel)comp;
      PBasedModel treeModel = (PBasedModel)node;
      label = (String)treeModel.getProperty("DISPLAY_NAME");
      label1.setText(label);
      property = treeModel.getProperty("-3000");
      // A non-String value, such as an Image, fails the instanceof test and falls through to the
      // "-1021" name.
      if (property instanceof String && property!=null) label1.setIcon(new ImageIcon(imageBundle.getImage((String)property)));
      else {
        imageName = (String)treeModel.getProperty("-1021");
        label1.setIcon(new ImageIcon(imageBundle.getImage(imageName)));
      }
      // The enabled state is set on every call, so a label last drawn disabled is reset when it is
      // reused.
      property = tree.getClientProperty("-1034");
      if (property!=null) {
        if (((Boolean)property).booleanValue()) {
          label1.setEnabled(true);
        } else {
          label1.setEnabled(false);
        }
      } else {
        // With no "-1034" property present, the tree counts as enabled.
        label1.setEnabled(true);
      }
    }
  return (Component) f.exitFunction(comp);
  }
}
