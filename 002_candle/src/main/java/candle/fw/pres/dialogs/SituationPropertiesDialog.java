package candle.fw.pres.dialogs;
import candle.fw.model.PBased;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestException;
import candle.fw.model.RequestFactory;
import candle.fw.model.SituationOverrideHelper;
import candle.fw.pres.CMWApplet;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.CrossReferenceHelper;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.WindowAdapter;
import candle.fw.pres.adapters.TreeAdapter;
import candle.fw.pres.adapters.WorkspaceFrame;
import candle.fw.util.CNPGlobalAppContext;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.FixMessageFormat;

import com.objectspace.jgl.Array;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Properties dialog for situations; actions on several situations run on a worker thread with a
 * status dialog that can pause or cancel between targets.
 */
public class SituationPropertiesDialog extends BasePropertiesDialog
    implements CollapseExpandEventListener,
               PBasedModel.Listener,
               WindowListener {

   static Unit unit;
   private static final Bundle bundle;
   private static final String[] OPTION_BTNS;
   private static final String[] MULT_OPTION_BTNS;
   private static final ResourceBundle msgBundle;

   private PBasedModel rootModel;
   private PropertySet originalData = null;
   private EditAdapter editAdapter;
   private PBasedModel modelSelected;
   private PBasedModel lastModelSelected;

   private Component adapterComp;
   /**
    * True only while the situation being deleted is the last selected one.
    */
   private boolean deleteAction = false;
   private Color statusFG = null;

   public void deleteSituationFromTree(final PBasedModel[] targetModels) {
      Function f = unit.entry(entryOf.Public, "deleteSituationFromTree(PBasedModel[])");

      final int numTargets = targetModels.length;
      final PBasedTree tree = (PBasedTree) getNavigatorModel();
      final TreeAdapter navigator = (TreeAdapter) getNavigatorAdapter();
      final JPanel myClientPane = getClientPane();
      final Array alreadyOpen = navigator.getExpandedObjects();
      final ActionStatusDialog statusDialog =
         new ActionStatusDialog((Dialog)adapterComp, (String) bundle.getString("KFW0065e"));

      Thread t = new Thread() {
         public void run() {
            boolean doAction = false;
            boolean yesToAll = false;
            Object fModelToSelect = null;
            boolean fSelectedModelFound = false;

            boolean multipleSelections = numTargets > 1;
            String actionText = msgBundle.getString("ACTION_DELETE_SIT_TEXT");
            String actionName = bundle.getString("KFW0065e");

            Object[] messageInsert = new String[1];
            String displayName;
            for (int i = 0; i < numTargets; i++) {
               String name = (String) targetModels[i].getProperty("-1020");
               if (targetModels[i].containsProperty("-1022")) {
                  displayName = (String) targetModels[i].getProperty("-1022");
               } else {
                  displayName = name;
               }

               // Progress is reported before each target is handled, so it never reaches 100: with
               // 4 targets it shows 0, 25, 50, 75.
               statusDialog.updateProgress((i * 100) / numTargets, actionName, displayName);
               if (statusDialog.wasPaused()) {
                  pauseOperations(statusDialog);
               }
               if (statusDialog.wasCanceled()) {break;}

               // Ask the user to confirm the deletion unless an answer for all was given.
               if (yesToAll == false) {
                  // Build dialog
                  messageInsert[0] = displayName;
                  int altAction = JOptionPane.showOptionDialog(statusDialog,
                        FixMessageFormat.format( actionText, messageInsert ),
                        bundle.getString("KFWc0698b"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        multipleSelections ? MULT_OPTION_BTNS : OPTION_BTNS,
                        OPTION_BTNS[0] );

                  // A closed dialog returns -1, which matches no case, so the previous answer
                  // stands; on the first target that means the situation is not deleted.
                  switch (altAction) {
                     case 0:
                        doAction = true;
                        yesToAll = false;
                        break;
                     case 1:
                        doAction = false;
                        yesToAll = false;
                        break;
                     // Answers 2 and 3 apply to all remaining targets, so no further prompt is
                     // shown.
                     case 2:
                        doAction = true;
                        yesToAll = true;
                        break;
                     case 3:
                        doAction = false;
                        yesToAll = true;
                        break;
                  }
               }

               // Goes on unless the user chose 'no to all' (doAction false with yesToAll true).
               if (doAction == true || yesToAll == false) {
                  boolean actionOk = false;
                  if (doAction == true) {
                     Object selectedSitNodeName = new String();
                     if (lastModelSelected!=null){
                        selectedSitNodeName = lastModelSelected.getProperty("-1020");
                     }else
                        selectedSitNodeName = "";
                     if (selectedSitNodeName.equals(name)) {
                        // Set true only when the target has the same name (-1020) as the last
                        // selected node.
                        deleteAction = true;
                     } else {
                        deleteAction = false;
                     }
                     actionOk = actOnSituation("DELETE", name, displayName);
                  }
                  
                  
                  // The node is removed from the tree only when the delete succeeded.
                  if (actionOk) {
                     if (fSelectedModelFound == false && targetModels[i] == lastModelSelected) {
                        // The last selected node is being deleted, so the selection moves to its parent.
                        fModelToSelect = tree.getParentNode(lastModelSelected);
                        fSelectedModelFound = true;

                     }

                     tree.removeNode(targetModels[i]);
                     // Dropped from the expanded set so re-expansion does not refer to a removed
                     // node.
                     alreadyOpen.remove(targetModels[i]);
                  }
               } else {
                  // 'No to all' ends the deletions.
                  break;
               }
            } // end FOR

            // If the last selected node was not deleted, the selection goes back to it after the
            // tree is reset.
            final Object fModelToSelect1 = fModelToSelect == null?  lastModelSelected : fModelToSelect;
            final boolean fSelectedModelFound1 = fSelectedModelFound;

            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  statusDialog.dispose();
                  // Runs on the event thread after all targets are handled: the tree is reset,
                  // previously open nodes reopened and the selection restored.
                  setNavigatorModel(tree);
                  navigator.expandObjects(alreadyOpen);
                  if (fModelToSelect1 != null) {
                     navigator.selectObject(fModelToSelect1, true, fSelectedModelFound1);
                  }
              UIFeedbackMgr.setForegroundBusy(myClientPane, false, true, true);
               }
            });

         }};
      // set hour glass on dialog
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          UIFeedbackMgr.setForegroundBusy(myClientPane, true, true, true);
          statusDialog.show();
        }
      });
      t.start();

      f.exit();
   }


   public boolean actOnSituation(String action, String[] names) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String[])");
      return f.exitFunction(actOnSituation(action, names, null));
   }

   public boolean actOnSituation(String action, String[] names, String[] dispNames) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String[],String[])");
      boolean rc = true;

      final String[] fSitNames = names;
      final String[] fDisplayNames = dispNames;
      final int numTargets = names.length;
      final String fAction = action;
      final JPanel myClientPane = getClientPane();
      final String fDialogAction;

      String dialogAction = "";
      if (action.equals("START")) {
         // An action outside this list gives an empty status title.
         dialogAction = bundle.getString("KFW0067");
      } else if (action.equals("STOP")) {
         dialogAction = bundle.getString("KFW0069");
      } else if (action.equals("UNASSIGN")) {
         dialogAction = bundle.getString("KFW00693b");
      } else if (action.equals("UNASSIGNALL")) {
         dialogAction = bundle.getString("KFW00693d");
      } else if (action.equals("ASSIGN")) {
         dialogAction = bundle.getString("KFW00693f");
      } else if (action.equals("ENABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693h");
      } else if (action.equals("DISABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693i");
      } else if (action.equals("REMOVE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693j");
      }
      fDialogAction = dialogAction;
      final ActionStatusDialog statusDialog =
         new ActionStatusDialog((Dialog)adapterComp, fDialogAction);

      Thread t = new Thread() {
         public void run() {

            //- Perform action on all targeted situations.
            for (int i = 0; i < numTargets; i++) {
               // dispNames, when given, is indexed in parallel with names and must be at least as
               // long; null names are skipped but still count toward progress.
               statusDialog.updateProgress((i * 100) / numTargets, fDialogAction,
                  (fDisplayNames != null ? fDisplayNames[i] : fSitNames[i]));
               if (statusDialog.wasPaused()) {
                  pauseOperations(statusDialog);
               }
               if (statusDialog.wasCanceled()) {break;}

               if (fSitNames[i] != null) {
                  actOnSituation(fAction, fSitNames[i],
                     (fDisplayNames != null ? fDisplayNames[i] : null) );
               }
            }

            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  // Assignment changes the tree, so it is rebuilt from scratch for the unassign
                  // actions.
                  if (fAction.equals("UNASSIGN") || fAction.equals("UNASSIGNALL")) {
                     PBasedTree tree = populateSituationTreeModel();
                     setNavigatorModel(tree);
                  }
                  statusDialog.dispose();
                  UIFeedbackMgr.setForegroundBusy(myClientPane, false, true, true);
               }
            });

         }};
      // set hour glass on dialog
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          UIFeedbackMgr.setForegroundBusy(myClientPane, true, true, true);
          statusDialog.show();
        }
      });
      t.start();

      // Always true; the actions run later on the worker thread, so this does not report their
      // outcome.
      return f.exitFunction(rc);
   }

   public boolean actOnSituation(String action, String name) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String)");
      return f.exitFunction(actOnSituation(action, name, null));
   }

   public boolean actOnSituation(String action, String name, String displayName) {
      Function f = unit.entry(entryOf.Public, "actOnSituation(String,String,String)");
      boolean rc = true;

      String msgText = DoSituationAction(this, action, name, displayName, rootModel);
      this.setStatus(msgText);
      setStatusColor(statusFG);

      // An empty message is taken as failure.
      if (msgText.equals("")) {
         rc = false;
      }

      return f.exitFunction(rc);
   }


   public static String DoSituationAction(SituationPropertiesDialog dialog, String action,
      final String[] names, PBased model) {
      return DoSituationAction(dialog, action, names, null, model);
   }

   public static String DoSituationAction(SituationPropertiesDialog dialog, String action,
      final String[] names, final String[] dispNames, PBased model) {
      String rc = "";
      String dialogAction = "";
      if (action.equals("START")) {
         dialogAction = bundle.getString("KFW0067");
      } else if (action.equals("STOP")) {
         dialogAction = bundle.getString("KFW0069");
      } else if (action.equals("UNASSIGN")) {
         dialogAction = bundle.getString("KFW00693b");
      } else if (action.equals("UNASSIGNALL")) {
         dialogAction = bundle.getString("KFW00693d");
      } else if (action.equals("ASSIGN")) {
         dialogAction = bundle.getString("KFW00693f");
      } else if (action.equals("ENABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693h");
      } else if (action.equals("DISABLE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693i");
      } else if (action.equals("REMOVE_OVERRIDES")) {
         dialogAction = bundle.getString("KFW00693j");
      }
      final String fDialogAction = dialogAction;
      final String[] fSitNames = names;
      final String[] fDisplayNames = dispNames;
      final String fAction = action;
      final int numTargets = names.length;
      final SituationPropertiesDialog fSpd = dialog;
      final PBased fModel = model;

      Component baseComp = null;
      Frame parentFrame = null;
      // Without a dialog the status dialog is parented to the first workspace frame, or in a
      // browser client to the root frame of the applet.
      if (dialog != null) {
         parentFrame = WindowAdapter.getFrame((Dialog)dialog.adapterComp);
         baseComp = dialog.adapterComp;
      } else {
         WorkspaceFrame ws = WorkspaceFrame.getFirstWorkspaceFrame();
         if (CNPGlobalAppContext.isBrowserClient()) {
            parentFrame  = (Frame)SwingUtilities.getRoot((JApplet)((CMWApplet)ws.getComponent()).getAppContext().getApplet());
            baseComp = parentFrame;
         } else {
            parentFrame  = (Frame)ws.getComponent();
            baseComp = parentFrame;
         }
      }

      final ActionStatusDialog statusDialog = new ActionStatusDialog(parentFrame, fDialogAction);
      final Component fBaseComp = baseComp;

      Thread t = new Thread() {
         public void run() {
            //- Perform action on all targeted situations.
            for (int i = 0; i < numTargets; i++) {
               statusDialog.updateProgress((i * 100) / numTargets, fDialogAction,
                  (fDisplayNames != null ? fDisplayNames[i] : fSitNames[i]));
               if (statusDialog.wasPaused()) {
                  pauseOperations(statusDialog);
               }
               if (statusDialog.wasCanceled()) {break;}

               if (fSitNames[i] != null) {
                  DoSituationAction(fSpd, fAction, fSitNames[i],
                     (fDisplayNames != null ? fDisplayNames[i] : fSitNames[i]), fModel);
               }
            }

            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  statusDialog.dispose();
                  UIFeedbackMgr.setForegroundBusy(fBaseComp, false, true, true);
               }
            });

         }};
      // set hour glass on dialog
      UIFeedbackMgr.setForegroundBusy(fBaseComp, true, true, true);
      statusDialog.show();
      t.start();

      // Always returns an empty string; the messages for the individual names are not collected.
      return rc;
   }

   public static String DoSituationAction(SituationPropertiesDialog dialog,
      String action, String name, PBased model) {
      Function f = unit.entry(entryOf.Public, "DoSituationAction(SituationPropertiesDialog,String,String,PBased)");
      return (String) f.exitFunction(DoSituationAction(dialog, action, name, null, model));
   }

   public static String DoSituationAction(SituationPropertiesDialog dialog,
      String action, String name, String displayName, PBased model) {
      Function f = unit.entry(entryOf.Public, "DoSituationAction(SituationPropertiesDialog,String,String,String,PBased)");
      boolean rc = true;

      //- Map the action to its request id; actions without a request keep -1.
      int postActionId = -1;
      if (action.equals("DELETE")) {
         postActionId = 2;
      } else if (action.equals("START")) {
         postActionId = 7;
      } else if (action.equals("STOP")) {
         postActionId = 8;
      } else if (action.equals("UNASSIGN") || action.equals("UNASSIGNALL")) {
         postActionId = 1;
      } else if (action.equals("ASSIGN")) {
         AssignSit(dialog, name, displayName, model);
      } else if (action.equals("ENABLE_OVERRIDES")) {
         postActionId = -100;
         rc = SituationOverrideHelper.enableSituationOverride(name);
      } else if (action.equals("DISABLE_OVERRIDES")) {
         postActionId = -101;
         rc = SituationOverrideHelper.disableSituationOverride(name);
      } else if (action.equals("REMOVE_OVERRIDES")) {
         postActionId = -102;
         rc = SituationOverrideHelper.removeSituationOverride(name,null);

         //- Update the edit model if it is associated with the removed override.
         if (rc && dialog.editAdapter != null) {
            PBasedModel editModel = (PBasedModel) dialog.editAdapter.getEditModel();
            if (editModel != null) {
               String modelSitName = (String) editModel.getProperty("-1020", "");
               if (modelSitName.equals(name)) {
                  editModel.removeProperty("-17046");
               }
            }
         }
      }         

      //- Issue the request if a request id was determined.
      if (postActionId > -1) {
         try {
            PBasedRequest request = RequestFactory.makeRequest("SITUATION", postActionId, "", name);

            if (postActionId == 2) {
               //- Delete the situation.
               dialog.modelSelected = null;

               // Retry the delete after the user has resolved cross-reference conflicts.
               boolean done = true;
               // Each RequestException carrying a non-empty cross-reference list (-1072) lets the
               // user resolve the references, then the delete is tried again; a CANCEL answer
               // returns an empty message, which callers treat as failure.
               do {
                  try {
                     done = true;
                     request.execute();
                     // The slot mapping is removed only after the delete request succeeds.
                     EIFSlotDataHelper.deleteMappingForSituation(name);
                  } catch (RequestException e) {
                     Array xRefNodes = null;
                     if(e.getProperties()!=null){xRefNodes = (Array) e.getProperty("-1072");}
                     if(null!=xRefNodes && 0!=xRefNodes.size()){
                        done = false;
                        if (f.isTracing(classOf.Detail)) {
                           f.print("Attempt to violate reference integrity while deleting situation " + name);
                        }
                        CrossReferenceHelper xReferenceHelper = new CrossReferenceHelper();
                        xReferenceHelper.processXRefIntegrityException(dialog.getClientPane(), displayName != null ? displayName : name, xRefNodes);
                        String userAction = xReferenceHelper.getUserAction();
                        if (true == userAction.equals("CANCEL")) {
                           return (String) f.exitFunction("");
                        }
                     }
                  }
               } while(!done);
            } else {
               //- Perform the situation action requested.
               if (postActionId == 1) {
                  // Unassigning needs a non-null model, whose -1020 value is used as the agent
                  // name.
                  String agentName = (String) model.getProperty("-1020");
                  request.putConstraint("-2031", 1);

                  // UNASSIGN limits the request to this agent; UNASSIGNALL drops the agent
                  // constraint.
                  if (action.equals("UNASSIGN")) {
                     request.putConstraint("-17014", agentName);
                  } else {
                     request.removeConstraint("-17014");
                  }

                  PropertySet props = new PropertySet();
                  props.putProperty("-1022", (displayName != null ? displayName : name));
                  props.putProperty("-1020", name);
                  props.putProperty("-1021", "SITUATION");
                  request.setObject(props);
               }
               request.execute();
            }

         } catch (Exception e) {
            if (f.isTracing(classOf.Error)) {
               String actionText;
               switch (postActionId) {
                  case 1:
                     actionText = "Unassigning";
                     break;
                  case 2:
                     actionText = "Deleting";
                     break;
                  case 7:
                     actionText = "Starting";
                     break;
                  case 8:
                     actionText = "Stopping";
                     break;
                  default:
                     actionText = "Unknown Operation";
               }
               f.print("EXCEPTION: " + actionText + " situation definition for:  >" + name + "<");
               f.print("EXCEPTION: " + e.toString());
            }
            // Any failure switches the message to the failure text for the action.
            rc = false;
         }
      }

      //- Generate the message appropriate to the action performed.
      String msgText = "";
      Object[] messageInsert = new String[1];
      messageInsert[0] = displayName != null ? displayName : name;
      if (rc == true) {
         switch (postActionId) {
            case 2:
               msgText = msgBundle.getString("SIT_ACTION_DELETED_TEXT");
               break;
            case 7:
               msgText = msgBundle.getString("SIT_ACTION_STARTED_TEXT");
               break;
            case 8:
               msgText = msgBundle.getString("SIT_ACTION_STOPPED_TEXT");
               break;
            case 1:
               msgText = msgBundle.getString("SIT_ACTION_UNASSIGNED_TEXT");
               break;
            case -100:
               msgText = msgBundle.getString("SIT_ACTION_ENABLED_OVERRIDES_TEXT");
               break;
            case -101:
               msgText = msgBundle.getString("SIT_ACTION_DISABLED_OVERRIDES_TEXT");
               break;
            case -102:
               msgText = msgBundle.getString("SIT_ACTION_REMOVED_OVERRIDES_TEXT");
               break;
            default:
               if (action.equals("ASSIGN")) {
                  msgText = msgBundle.getString("SIT_ACTION_ASSIGNED_TEXT");
               }
         }
      } else {
         switch (postActionId) {
            case 2:
               msgText = msgBundle.getString("SIT_ACTION_DELETE_TEXT");
               break;
            case 7:
               msgText = msgBundle.getString("SIT_ACTION_START_TEXT");
               break;
            case 8:
               msgText = msgBundle.getString("SIT_ACTION_STOP_TEXT");
               break;
            case 1:
               msgText = msgBundle.getString("SIT_ACTION_UNASSIGN_TEXT");
               break;
            case -100:
               msgText = msgBundle.getString("SIT_ACTION_ENABLE_OVERRIDES_TEXT");
               break;
            case -101:
               msgText = msgBundle.getString("SIT_ACTION_DISABLE_OVERRIDES_TEXT");
               break;
            case -102:
               msgText = msgBundle.getString("SIT_ACTION_REMOVE_OVERRIDES_TEXT");
               break;
            default:
               if (action.equals("ASSIGN")) {
                  msgText = msgBundle.getString("SIT_ACTION_ASSIGN_TEXT");
               }
         }
      }

      return (String) f.exitFunction(FixMessageFormat.format(msgText, messageInsert));
   }

   public static void AssignSit(SituationPropertiesDialog dialog,
      String name, PBased treeModel) {
      Function f = unit.entry(entryOf.Public, "AssignSit(SituationPropertiesDialog,String,String,PBased)");
      SituationPropertiesDialog.AssignSit(dialog, name, null, treeModel);
      f.exit();
   }

   public static void AssignSit(final SituationPropertiesDialog fSpd,
      final String fSitName, final String fDisplayName, final PBased fModel) {
      Function f = unit.entry(entryOf.Public, "AssignSit(SituationPropertiesDialog,String,String,PBased)");

      // run() is called directly rather than start(), so this body executes on the calling thread
      // and AssignSit returns only after the definition has been stored.
      new Thread() {
         public void run() {
            UIFeedbackMgr.setForegroundBusy(fSpd.getClientPane(), true, true, true);
            PBasedModel model = (PBasedModel) RequestSituationDefinition(fSpd, fSitName, (PBasedModel) fModel, true, true, false);
            if (model != null) {
               model.putProperty("-1000", fModel);
               model.putProperty("-1022", fDisplayName != null ? fDisplayName : fSitName);
               model.putProperty("-1020", fSitName);
               model.putProperty("-1021", "SITUATION");

               //- Set agent parent name
               String agName = (String) fModel.getProperty("-1020");
               model.putProperty("-17014", agName);

               //- Ensure the model has a valid situation priority.
               Number priority = (Number) model.getProperty("-17003");
               // A missing priority or -1 becomes 90.
               if (priority != null) {
                  if (priority.intValue() == -1) {
                     model.putProperty("-17003", new Integer(90));
                  }
               } else {
                  model.putProperty("-17003", new Integer(90));
               }

               //- Store the updated definition.
               PutSituationDefinition(fSpd, fSitName, model, false, true);

               //- If the assigned situation is the one being edited, update the original data
               //  to keep consistency.
               EditAdapter editAdapter = fSpd.editAdapter;
               if (editAdapter != null) {
                  PBased editModel = (PBased) editAdapter.getEditModel();
                  if (editModel != null) {
                     if (  editModel.getProperty("-1022").equals(model.getProperty("-1022"))
                           && fSpd.originalData != null) {
                           fSpd.originalData.putProperty("-17014", agName);
                           fSpd.originalData.putProperty("-17003", model.getProperty("-17003"));
                     }
                  }
               }
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                 UIFeedbackMgr.setForegroundBusy((Component) fSpd.getComponent(), false, true, true);
                  }
               });
            }
         }}.run();

      f.exit();
   }

   public void createSituation(String s) {
      createSituation(s, null, null);
   }

}
