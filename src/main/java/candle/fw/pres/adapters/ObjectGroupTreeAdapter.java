package candle.fw.pres.adapters;

import candle.fw.FW_Globals;
import candle.fw.model.ObjectGroup;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionDispatcher;
import candle.fw.pres.AdapterInputEvent;
import candle.fw.pres.MenuDefinition;
import candle.fw.pres.ObjectTypeMgr;
import candle.fw.pres.dialogs.ObjectGroupDialog;
import candle.kjr.JR_Utility;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.awt.Container;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * An adapter that presents objects in a tree using the treeModelAdapter/Renderer model adapters.
 */

public class ObjectGroupTreeAdapter extends TreeAdapter
{
  /**
   * Copyright string.
   */
  public static final String copyright = FW_Globals.IBMCopyright;
  /**
   * Trace unit for this class; each public method opens a Function from it and must close it
   * through exit or exitFunction.
   */
  static Unit unit = null;
  static {	unit = new Unit("ObjectGroupTreeAdapter",                      // module
                             "candle.fw.pres.adapters",                          // package
                             "1.6");                                  // version
                           }
  /**
   * Built by buildToolBar, so setEnabled and enableToolBarActionsRequested must not run before the
   * tool bar exists.
   */
  private ToolBarAdapter             tba = null;                           // Tool bar adapter
  private ActionDispatcher           tbaDispatcher = new ActionDispatcher (); // Tool bar action dispatcher
  private ObjectGroupDialog          dialog = null;                       // ObjectGroupDialog
  /**
   * Listeners taken off the tree by setEnabled(false), held so setEnabled(true) can put them back.
   */
  private MouseListener [ ]          mouseListeners = null;               // the mouse listeners registered with this adapter
  private KeyListener [ ]            keyListeners = null;                 // the key listeners registered with this adapter

/**
 * Instantiate ObjectGroupTreeAdapter.
 */

  public ObjectGroupTreeAdapter(ObjectGroupTreeAdapterRenderer renderer, ObjectGroupDialog dialog)
   {
     // The dialog is handed to every action through getActionContext, and Hashtable refuses a null
     // value there.
     this.dialog = dialog;
     setRenderer(renderer);
     // The adapter listens to its own tool bar dispatcher, so button actions come back to this
     // adapter.
     tbaDispatcher.addListener( this);
   }
  /**
   * Creates a model adapter
   *
   * This method employs the Template Pattern, where a subclass overrides the template method and returns an instance
   * of the proper ModelAdapter.
    */
  protected TreeModelAdapter createModelAdapter(PBasedTree tree) {
    TreeModelAdapter ma = null;	
	Function f = unit.entry(entryOf.Public,"createModelAdapter(PBasedTree)");
    ma = new ObjectGroupTreeModelAdapter(tree);
    ma.setModel(tree);	
	return (TreeModelAdapter) f.exitFunction(ma);
  }
  /**
   * Called when a toolbar button must be enabled/disabled.
   *
   * @param      mouseEvent		The event used to determine the selected objects
   */
  public void enableToolBarActionsRequested(MouseEvent mouseEvent)			
  {
    Enumeration actions=null;
	ActionAdapter aa=null;
	String taskId=null;
	boolean enabled;
	int i=0;
	Function f = unit.entry(entryOf.Public,"enableToolBarActionsRequested(MouseEvent)");

    // Null when nothing is selected and no right click targets a cursored object; ObjectTypeMgr
    // then gets a null selection.
    PBasedModel[ ] selections = getSelections(mouseEvent);   // The selected objects
    // Task property sets that apply to the current selection; each matched entry is taken out
    // below.
    Array objectActions = ObjectTypeMgr.getObjectActions( getActionContext(),selections);
    actions=tba.getActions();
    while(actions.hasMoreElements()) {								// For all the actions                             (1)
	  enabled=false;
      aa=(ActionAdapter)actions.nextElement();						// an action adapter
      // The task property set was stored as the first part of a Pair by buildToolBar; "-1020" is
      // the task id compared below.
      taskId = (String)((PropertySet)((Pair)aa.getObject()).first).getProperty("-1020");
	  if (objectActions!=null)										// If there are Task properties
	  {
	    for (i=0; i<objectActions.size(); i++)							// For all the Task properties       (2)
  	    {														
          PropertySet context = (PropertySet)objectActions.at(i);
          String trial = (String)((PropertySet)objectActions.at(i)).getProperty("-1020");
		  if (trial.equals(taskId))
		  {
		    enabled=true;
            // Removing the match keeps a task entry from enabling more than one button with the
            // same id.
            objectActions.remove(i);
            break;
		  }
        }															// For all the Task properties (2)
     	// A button stays enabled only if some task for the selection has its id; for example,
     	// buttons "a","b" and tasks "b" leave only "b" enabled.
     	aa.setEnabled(enabled);										// Enable if matched		                  
     }
     else															// No task properties
     {
       aa.setEnabled(false);
     }
    }																// For all the actions (1)
    f.exit();
 }
   
  /**
   * Build this adapter's tool bar.
   *
   * This method employs the Template Pattern, where a subclass overrides the template method.
   * @return           The tool bar
  */
  public ToolBarAdapter buildToolBar()
  {
   Array objectActions = null;											// ObjectTypeMgr.getObjectActions returns Array
   Enumeration enumTasks = null;										// objectActions.elements() returns Enumeration
   ActionAdapter actionAdapter = null;
   Object objName = null;
   Object objNLS = null;
   ImageIcon icon;
   // Action ids count up from 3000 and only for added buttons; three tasks where the second fails
   // give ids 3000 and 3001.
   int AI = 3000;								// Action index
   Function f = unit.entry(entryOf.Public,"buildToolBar()");
   tba = new ToolBarAdapter( );
   ((JToolBar)tba.getComponent()).setBorderPainted(true);
   // A fresh ObjectGroup is the sample input, so the tool bar holds the tasks for the object group
   // type, not for any selection.
   ObjectGroup[] input = {new ObjectGroup()};
   objectActions = ObjectTypeMgr.getObjectActions( getActionContext(),input);
   enumTasks = objectActions.elements();
   while (enumTasks.hasMoreElements())
   {
     PropertySet taskPS = (PropertySet)enumTasks.nextElement();
     objName = ObjectTypeMgr.getProperty(taskPS, "-1022",input);
     objNLS = ObjectTypeMgr.getProperty(taskPS, "-3000",input);
     try
     {
       // A "-3000" value that is not an Image throws here and is caught below, so that task gets
       // no button.
       Image tbaImage = (Image)objNLS;
       icon = new ImageIcon(tbaImage);
       actionAdapter = new ActionAdapter( tbaDispatcher, AI, (String)objName,icon);
     }
     catch (Exception e)
     {
       e.printStackTrace();
       if (f.isTracing(classOf.Error)) {
         f.print("icon could not be found; action will not be added");
         f.print(e.toString());
       }
       actionAdapter = null;
     }
     if (actionAdapter != null)
     {
       tba.addAction( actionAdapter);
       // enableToolBarActionsRequested reads these task properties back through getObject().first.
       actionAdapter.setObject(new Pair(taskPS,null));                    // Storing Task properties inside actionAdapter
       tbaDispatcher.addAction( actionAdapter);
       AI++;
     }
   }
   ((JToolBar)tba.getComponent()).add (Box.createHorizontalGlue());
   ((JToolBar)tba.getComponent()).setBorder( BorderFactory.createEmptyBorder(2, 3, 3, 4));
   return (ToolBarAdapter) f.exitFunction(tba);
   }
   /**
   * Method buildPopup.
   * @param menu
   * @param dispatcher
   * @param event
   */
  protected void buildPopup(MenuDefinition menu, ActionDispatcher dispatcher, AdapterInputEvent event)
  {
    ObjectTypeMgr.addObjectActions(getActionContext(),menu,dispatcher,getSelections(event.getEvent( )), false);
  }
  /**
    * Method getSelections.
    * @param event
    * @return PBasedModel[]
    */
  public PBasedModel []getSelections(InputEvent event)									
  {
     // With a non-null event, the event must be a MouseEvent, since it is cast to one to test the
     // button.
     PBasedModel cursoredObject;
     TreePath [ ] selectionPaths;
     PBasedModel []selectedObject = null;
     boolean selected=false;                                       // Cursored object in the multiple selection set
     boolean isLeft=false;
    
     Function f = unit.entry(entryOf.Public,"getSelections(InputEvent)");
     if (event!=null) 
       isLeft = SwingUtilities.isLeftMouseButton((java.awt.event.MouseEvent)event); 
     cursoredObject = ((PBasedModel)getCursoredObject());
     selectionPaths = ((JTree) getComponent( )).getSelectionPaths( );
     if (selectionPaths != null)
     {
       selectedObject = new PBasedModel [selectionPaths.length];
       for (int i = 0; i < selectionPaths.length; i++)
       {
         selectedObject [i] = (PBasedModel)selectionPaths [i].getLastPathComponent();
         if (selectedObject [i] == cursoredObject) selected = true;
       }
     }
     // A right click on an object outside the selection acts on that object alone; a left click
     // keeps the tree selection as it is.
     if (!isLeft && !selected && cursoredObject != null)
        selectedObject = new PBasedModel [] {cursoredObject};    // Cursored object not part of selection
     return (PBasedModel []) f.exitFunction(selectedObject);
  }
  /**
   * Returns an action context.
   *
   * The dialog is added to the context.
   * 
   * @return Hashtable
   */
  public Hashtable getActionContext()
  {
    Function f = unit.entry(entryOf.Public,"getActionContext()");
    Hashtable context = super.getActionContext();
    // Actions and dialogs built from this context find the ObjectGroupDialog under this key.
    context.put(ObjectGroupDialog.OBJECT_GROUP_DIALOG,dialog);
    return (Hashtable) f.exitFunction(context);
  }
  /**
   * Deregisters adapter listeners from the component.
   */
  public  void deregisterComponentListeners( )
  {
    Function f = unit.entry(entryOf.Public,"deregisterComponentListeners()");
    if (getComponent() != null) {
      ((JTree) getComponent( )).removeTreeWillExpandListener(this);
      super.deregisterComponentListeners();
    }
    f.exit();
  }
  /**
   * Enables or disables this adapter.  When a tree is disabled, it will not allow any
   * interaction.  
   *
   */
  public void setEnabled(
    boolean flag)
  {
    Function f = unit.entry(entryOf.Public,"setEnabled(boolean)");
    if (f.isTracing(classOf.Detail)) {
      f.print("Object Group navigator tree is being " + (flag ? "enabled" : "disabled"));
    }
    if (!flag && !isEnabled()) {
      f.exit();
      return;
    }
    // Disabling records which buttons were enabled; enabling turns back on only those, so buttons
    // that were already off stay off.
    JToolBar toolBar = (JToolBar)tba.getComponent();
    if (flag) {
      Array enabledActions = (Array)toolBar.getClientProperty("ENABLED_ACTIONS");
      if (enabledActions != null) {
        for(int i=0; i<enabledActions.size(); i++) {
          ((ActionAdapter)enabledActions.at(i)).setEnabled(true);
        }
      }
      toolBar.putClientProperty("ENABLED_ACTIONS", null);
    } else {
      Array enabledActions = new Array();
      Enumeration actions = tba.getActions();
      while(actions.hasMoreElements()) {
        ActionAdapter actionAdapter = (ActionAdapter)actions.nextElement();
        if (actionAdapter.isEnabled()) {
          enabledActions.add(actionAdapter);
          actionAdapter.setEnabled(false);
        }
      }
      toolBar.putClientProperty("ENABLED_ACTIONS", enabledActions);
    }
    // The "-1034" client property holds the enabled state: absent means enabled, Boolean.FALSE
    // disabled. isEnabled and the cell renderer read it.
    Container component = (Container)getComponent();
    if (flag) {
      ((JComponent)component).putClientProperty("-1034", null);
    } else {
      ((JComponent)component).putClientProperty("-1034", Boolean.FALSE);
    }
    // The repaint comes after the property is set so the renderer draws nodes greyed or normal for
    // the new state.
    repaintComponent();
    JR_Utility.setEnabled(component, flag);
    if (flag == true) {		// we are enabling
      // Add old mouse listeners
      // Add old key listeners
      // Enable adapter mouse motion listener
      if ((mouseListeners != null) && (mouseListeners.length > 0)) {
        for(int i = 0; i < mouseListeners.length; i++) {
          component.addMouseListener(mouseListeners[i]);
        }
        mouseListeners = null;
      }
      if ((keyListeners != null) && (keyListeners.length > 0)) {
        for(int i = 0; i < keyListeners.length; i++) {
          component.addKeyListener(keyListeners[i]);
        }
        keyListeners = null;
      }
      // Listeners stored at disable time are added back once and then dropped so a second enable
      // adds no duplicates.
      enableMouseMotionListener(true);
    } else {	
      // Remove mouse/key listeners
      // Disable adapter mouse motion listener
      mouseListeners = component.getListeners(MouseListener.class);
      if ((mouseListeners != null) && (mouseListeners.length > 0)) {
       for(int i = 0; i < mouseListeners.length; i++) {
          component.removeMouseListener(mouseListeners[i]);
        }
      }
      keyListeners = component.getListeners(KeyListener.class);
      if ((keyListeners != null) && (keyListeners.length > 0)) {
        for(int i = 0; i < keyListeners.length; i++) {
          component.removeKeyListener(keyListeners[i]);
        }
      }
      enableMouseMotionListener(false);
    }
    f.exit();
  }
  /**
   * Returns true if this adapter is enabled.
   *
   */
  public boolean isEnabled()
  {
    Function f = unit.entry(entryOf.Public,"isEnabled()");
    boolean enabled = true;
    // No property means the tree has never been disabled, or has been enabled again since.
    Object property = ((JComponent)getComponent()).getClientProperty("-1034");
    if (property != null) {
      enabled = ((Boolean)property).booleanValue();
    }
    return f.exitFunction(enabled);
  }
  /*
   * @see javax.swing.event.TreeWillExpandListener#treeWillExpand(TreeExpansionEvent)
   */
  public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
    Function f = unit.entry(entryOf.NoTrace,"treeWillExpand(TreeExpansionEvent)");
    // Vetoing expansion keeps the tree shape fixed while disabled, whatever route asks for the
    // change.
    if (!isEnabled()) throw new ExpandVetoException(event);
    super.treeWillExpand(event);
    f.exit();
  }
  /*
   * @see javax.swing.event.TreeWillExpandListener#treeWillCollapse(TreeExpansionEvent)
   */
  public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
    Function f = unit.entry(entryOf.NoTrace,"treeWillCollapse(TreeExpansionEvent)");
    if (!isEnabled()) throw new ExpandVetoException(event);
    super.treeWillCollapse(event);
    f.exit();
  }
  
  /**
   * This method is called when this adapter is ending.
   *
   * It should be overriden by any subclass which hold resources
   */
  public void cleanup()
  {
    Function f = unit.entry(entryOf.Public,"cleanup()");
    // The dispatcher and tool bar are cleaned and cleared before the component listeners go, and
    // super.cleanup runs last while getComponent is still usable.
    if (tbaDispatcher != null) tbaDispatcher.cleanup( );
    if (tba != null) tba.cleanup( );
    tbaDispatcher = null;
    tba = null;
    deregisterComponentListeners( );
    mouseListeners = null;
    keyListeners = null;
    super.cleanup();
    f.exit();
  }
}
