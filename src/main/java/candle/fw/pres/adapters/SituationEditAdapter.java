package candle.fw.pres.adapters;

import candle.fw.model.ObjectFactory;
import candle.fw.model.PBasedList;
import candle.fw.model.PBasedModel;
import candle.fw.pres.Adapter;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.EditDefinition;
import candle.fw.pres.EditEvent;
import candle.fw.pres.PresentationAdapter;
import candle.fw.pres.dialogs.SituationPropertiesDialog;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.util.Enumeration;

/**
 * An editing container for the Situation Dialog.
 */

public class SituationEditAdapter extends EditAdapter 
{
  private final static Integer SIT_ACTION_TAB = new Integer(3);
  private final static Integer SIT_UNTIL_TAB = new Integer(5);
  private final static Integer SIT_EIF_TAB = new Integer(4);

  private PresentationAdapter root;
  private boolean validatedOK;

  static Unit unit = null;
  static {
    unit = new Unit("SituationEditAdapter",
                    "candle.fw.pres",
                    "1.8");
  }

  /**
   * Empty dialog adapter subclass.
   */
  private class dummyDialogAdapter  extends DialogAdapter{};
  
/**
 * The ctor
 */
public SituationEditAdapter()
{
  Function f = unit.entry(entryOf.Public, "SituationEditAdapter()");
  setSplittable(false);
  f.exit();
}
/**
 * Method getEditDefinition.
 * @return EditDefinition
 */
public EditDefinition getEditDefinition() 
{
  Function f = unit.entry(entryOf.Public, "getEditDefinition()");
  return (EditDefinition)f.exitFunction(SituationEditDefinition.make(appContext));
}

/** 
 * Method addComponent
 * This method cannot be used
 */
public void addComponent(Adapter son)
{
}
/**
 * Method activate.
 */
public void activate()
{
 Function f = unit.entry(entryOf.Public, "activate()");
 // The graph must exist before the default editor is looked up and activated.
 createAdapterGraph();
 activateDefaultEditor();	
 f.exit();
}
/**
 * Remove and end all adapters
 * Create the root adapter using the  Def of the Edit Adapter
 * Realize the root Adapter and add as child adapter
 * Then have the parent class complete the creation of children
 * a la the general pattern.
 */
protected void createAdapterGraph() 
{
  Function f = unit.entry(entryOf.Public,"createAdapterGraph()");
  PBasedList def = null;
  
  def = (PBasedList)getProperty("-4001");
  try {
    // Set the CNP window name for this edit container.
    setCNPWindowName(def);
    // Old adapters are ended before a new root is built, so repeated activation does not pile up
    // graphs.
    removeAndEndAllAdapters(); // this object
    root = (PresentationAdapter) ObjectFactory.make(def);		
    root.updateComponentFromState();
    // The root updates its component and registers listeners before it joins this container.
    root.registerComponentListeners();
    root.setSplittable(false);
    addAdapter(root);
    createAdapterGraph(root, def);

    // Pass the SituationPropertiesDialog to all adapters of the root
    SituationPropertiesDialog spd = (SituationPropertiesDialog) getProperty("SituationPropertiesDialog");
    // The dialog goes only to the adapters root.getAdapters returns, after the graph is built so
    // they exist.
    if ( spd != null ) {
      Enumeration e_adapters = root.getAdapters();
      while ( e_adapters.hasMoreElements() ) {
        Adapter adapter = (Adapter) e_adapters.nextElement();
        adapter.putProperty("SituationPropertiesDialog",spd);
      }
    }    
  } catch (Exception ex) {
    // Failures are traced, not thrown; root may then be unset or partly built and getComponent may
    // return null.
    if (f.isTracing(classOf.Error)) {
      f.print("EXCEPTION: UnknownException --> Error constructing root of Graph, Exception: " + ex.toString());
      f.print("EXCEPTION: Def to evaluate: " + def.toString());
    }
  }
  f.exit();
}
/**
 *  Activate the default editor, if there is one.
 */
private void activateDefaultEditor()
{
  Function f = unit.entry(entryOf.Public,"activateDefaultEditor()");
  EditAdapter ea = getDefaultEditor();
  if (ea!= null) ea.activate();					// make the default tab editor active
  f.exit();
 }
/** 
 * Method updateClientAdapter
 * 
 */
protected void updateClientAdapter()
{
  // Runs during the inherited apply; isValidated is true only if it ran after the last reset.
  validatedOK = true;
}
/**
 * Method isValidated.
 * @return boolean
 */
public boolean isValidated()
{
  return validatedOK;
}
/**
 * Method editOk.
 * @param ede
 */
public void editOk(EditEvent ede)
{
  // Calls the inherited editApply directly, after resetting validatedOK
  validatedOK = false;
  super.editApply(ede);
}					
/**
 * Method editApply
 * @param ede
 */
public void editApply(EditEvent ede)
{
  Function f = unit.entry(entryOf.Public,"editApply(EditEvent)");
  // Reset first so a failed or skipped update during the inherited apply leaves isValidated false.
  validatedOK = false;
  super.editApply(ede);
  f.exit();
}	
  
/**
 * Method getComponent
 * @return Object
 */
public Object getComponent()
{
  // Null until activate has built a root, and again after cleanup.
  return((root != null) ? root.getComponent() : null);
}	
/**
 * Method getLayoutComponent
 * @return Object
 */
public Object getLayoutComponent()
{
  return((root != null) ? root.getLayoutComponent() : null);
}
/** 
 * Method cleanup.
 */
public void cleanup()
{
  PBasedModel model;
  Function f = unit.entry(entryOf.Public,"cleanup()");    		
       
  /*
   * Suspend the notification of listeners on the model.
   * This will prevent the update of the model as each adapter
   * is ended.
   */
  model = getEditModel();
  // Notification is suspended before any adapter ends so the model is not updated as each one
  // goes.
  if(model != null) model.suspendListenerNotification();
  
  super.cleanup();
  Enumeration adapters = getAdapters();
  Object adapter = null;
  if (adapters != null) {
    while (adapters.hasMoreElements()) {
      adapter = adapters.nextElement();
      ((Adapter)adapter).end();
    }
    adapter = null;
  }
  if (root != null) {
    // Clearing root makes getComponent and getLayoutComponent return null afterwards.
    root.end(); 
    root = null;
  }
  f.exit();
}

}
