package candle.fw.pres.adapters;

import candle.fw.FW_Globals;
import candle.fw.model.PBased;
import candle.fw.model.PBasedTree;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

/**
 * TreeModelAdapter to expose the nodes of a PBasedTree
 */

public class ObjectGroupTreeModelAdapter extends TreeModelAdapter
{
  /**
   * Copyright string.
   */
  public static final String copyright = FW_Globals.IBMCopyright;
  static Unit unit = null;
  static {	unit = new Unit("ObjectGroupTreeModelAdapter",	           // module
                              "candle.fw.pres.adapters",             // package
                              "1.1");                                // version
                              }
 

/**
 * ctor
 */
public ObjectGroupTreeModelAdapter()
{
}
/**
 * ctor
 * Create the instance for the tree provided.
 */
public ObjectGroupTreeModelAdapter(PBasedTree tree)
{
   super(tree);
}
/**
 * Method getChildcount
 * Returns the number of children of the input node.
 * The criterion is:
 *      Normal tree structure returns childNodeCount
 *      Node with a custom property -1048 and < 0  return 1
 * 
 */
public int getChildCount(java.lang.Object Object)
{
  Function f = unit.entry(entryOf.NoTrace,"getChildCount(Object)");
  // Starts from the real child count of the node in the tree.
  int count = tree.childNodeCount(Object);
  if (Object instanceof PBased) {
    Object CR=((PBased)Object).getProperty("-1048");
    // A negative Number under "-1048" forces the count to 1, whatever the real count: 0 children
    // and -1 give 1, and 5 children and -1 also give 1.
    if (CR!=null && CR instanceof Number && ((Number)CR).intValue() < 0 ) count=1;
  }
  return f.exitFunction(count);
}
/*
* Returns true when this node is a leaf or cannot have children.
*
*/
public boolean isLeaf(Object node) {
	// A node with the forced count is never a leaf, so it shows an expand handle.
	return (getChildCount(node) == 0 ? true : false );
}
}
