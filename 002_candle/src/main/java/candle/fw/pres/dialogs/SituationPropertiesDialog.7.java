package candle.fw.pres.dialogs;

import candle.fw.FW_Utility;
import candle.fw.model.ModelEvent;
import candle.fw.model.PBased;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.model.SituationHelper;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.ObjectTypeMgr;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.Workspace;
import candle.fw.pres.adapters.PanelAdapter;
import candle.fw.pres.adapters.SituationEditAdapter;
import candle.fw.pres.adapters.TreeAdapter;
import candle.fw.util.AbstractFormula;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;
import candle.kjr.util.FixMessageFormat;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.predicates.LessCollator;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.WindowListener;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class SituationPropertiesDialog 
        extends BasePropertiesDialog
        implements CollapseExpandEventListener,
                   PBasedModel.Listener, WindowListener
{
   private static final Bundle bundle;
   private static ResourceGroup sitResGroup;

   //===========================================================
   // static members
   //===========================================================
   static Unit unit;
   /**
    * Static, so the value is shared by every instance of this dialog. editApply clears it on each
    * call.
    */
   private static boolean noSelectOnNew = false;
   private static final ResourceBundle msgBundle;

   //===========================================================
   // instance members
   //===========================================================
   private boolean standAlone = false;
   /**
    * applyInProgress is true only while editApply runs. skipBeep suppresses the next error beep
    * and is cleared when that beep would have sounded.
    */
   private boolean applyInProgress = false,
                   skipBeep = false;
   private boolean ignoreModelSelect = false;

   private boolean      applySuccessful = true;
   private String       statusLineMessage;
   private PBasedModel  rootModel;
   private PBasedModel  nodeModel;
   private PBasedTree   navigationTree;
   private Workspace    workspace;
   private EditAdapter  editAdapter;
   private PanelAdapter editHelper;

   // state
   private PBasedModel modelSelected;
   private PBasedModel lastModelSelected;
   private ActionAdapter newSit = null;
   private ActionAdapter anotherSit = null;
   private ActionAdapter deleteSit = null;
   private Boolean savedEditableProperty;
   private boolean bypassFeedback = false;
   private boolean createNew = false;
   private boolean deleteAction = false;
   private Color statusFG = null;

   /**
    * Case-insensitive ordering predicate, used when inserting a renamed situation into the
    * navigator tree.
    */
   private LessCollator ignoreCase = new LessCollator(FW_Utility.makeIgnoreCaseCollator());

   //===========================================================
   public void modelSelected(ModelEvent event) {
      Object sitName = null;
      Function function = unit.entry(entryOf.Public, "modelSelected(ModelEvent)");
      if (ignoreModelSelect) {
         return;
      }
      if (!bypassFeedback) {
         UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);
      }

      PBasedModel model = (PBasedModel)event.getModel();

      try {
         if (model != null) {
            // The newly selected model inherits NAV_CTX_UNKNOWN from nodeModel, or gets standAlone
            // when nodeModel has none.
            Boolean unk_ctx = (Boolean)nodeModel.getProperty("NAV_CTX_UNKNOWN");
            if (unk_ctx == null) {
               model.putProperty("NAV_CTX_UNKNOWN", standAlone);
            }
            else {
               model.putProperty("NAV_CTX_UNKNOWN", unk_ctx);
            }
           
            // Check if we're editing an existing situation
            boolean isEditing = false;
           
            if (lastModelSelected != null) {
              	isEditing = lastModelSelected.getProperty("-1021").equals("SITUATION");
            }
            // The pending edit is saved only when the previous selection was a SITUATION and
            // savedEditableProperty is TRUE. A null savedEditableProperty counts as not editable.
            if (isEditing && editAdapter != null && savedEditableProperty != null && savedEditableProperty.booleanValue()) {
               // Invoke testing logic to get the editmodel
               if (deleteAction) {
                  // During a delete, editTest failures are ignored so the selection change can go
                  // on. Otherwise they propagate to the outer catch.
                  try {
                     editAdapter.editTest(null);
                  }
                  catch (Exception e3) {
                  }
               }
               else {
                  editAdapter.editTest(null);
               }
              
               // Save any existing edit
               PBasedModel editModel = editAdapter.getEditModel();
              
               if (editModel != null) {
                  try {
                     Boolean prop = (Boolean)model.getProperty("CreateAnother");
                     boolean displayNewError = false;
                     if (prop != null) {
                        displayNewError = prop.booleanValue();
                     }
                    
                     // When the newly selected model has CreateAnother TRUE, the pending edit is
                     // not saved at all.
                     if (!displayNewError) {
                        sitName = editModel.getProperty("-1022");
                        Boolean isNew = (Boolean)editModel.getProperty("-17015", Boolean.FALSE);

                        if (isNew.booleanValue()) {
                           // Check to see if name has been used
                           SitInfo sitInfo = checkSituationName((String)sitName, null, null, true);
     
                           // Ensure that situation name isn't already in use, and if it's not, continue
                           // otherwise display an error
                           if (sitInfo == null || sitInfo.displayName == null) {
                              if (sitInfo != null) {
                                sitInfo.cleanup();
                                sitInfo = null;
                              }
                                 
                              ((TreeAdapter)getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
                              skipBeep = true;
                              // This throw is caught by the inner handler below, not the outer
                              // IllegalStateException handler. That handler clears the busy cursor
                              // and returns, so lastModelSelected keeps pointing at the situation
                              // still being edited, and the outer finally still updates the status
                              // line.
                              throw new IllegalStateException();
                           }
     
                           // Create and register definition
                           putSituationDefinition((String)editModel.getProperty("-1022"), editModel, true);
                           sitInfo.cleanup();
                           sitInfo = null;
                        }
                        else {
                           // Check to see if it's legal to change the situation name
                           if (SituationHelper.isSituationLongNameEnabled && lastModelSelected != null) {
                              String oldSitName = (String)lastModelSelected.getProperty("-1022");
                              String newGroupName = (String)editModel.getProperty("-1020");
                              boolean ok = true;
                              
                              // Renaming to a name that already has a definition is allowed only
                              // when that definition's -1021 is "kfw.PropGrp" or its -1020 equals
                              // the edited model's -1020. A new name with no definition is always
                              // accepted.
                              if (oldSitName != null && !oldSitName.equals((String)sitName)) {
                                 PBased sitNameProp = SituationHelper.GetSituationDefinition((String)sitName);
                               
                                 // if it exists, the name is only allowed for a property group or the same group
                                 if (sitNameProp != null) {
                                    String type = (String)sitNameProp.getProperty("-1021");

                                    if (type.equals("kfw.PropGrp") || newGroupName.equals((String)sitNameProp.getProperty("-1020"))) {
                                       ok = true;
                                    } else {
                                       ok = false;
                                    }
                                 } // END: if (sitNameProp != null)
                                    
                                 if (!ok) {
                                    JOptionPane.showMessageDialog(getWindow(), FixMessageFormat.format(msgBundle.getString("SITDUPNAME_TEXT"), new String[] {(String)sitName}), ResString.getString("SITNEWTITLE"), JOptionPane.ERROR_MESSAGE); 
                                    // The old name is restored before throwing, so the edit model
                                    // does not keep the rejected name.
                                    editModel.putProperty("-1022", oldSitName);
                                    ((TreeAdapter)getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
                                    skipBeep = true;
                                    throw new IllegalStateException();
                                 }
                              }
                           }
                           putSituationDefinition((String)sitName, editModel, true);
                        }
                     }
                  }
                  catch (Exception e2) {
                     if (!bypassFeedback) {
                        UIFeedbackMgr.setForegroundBusy(getClientPane(), false, false, false);
                     }
                     return;
                  }
               }
            }

            // Updated only after the pending edit was saved or skipped. Every early return above
            // leaves the previous situation as the one compared against on the next selection.
            lastModelSelected = model;
            
            String type = model.getType();
            if (type != null && type.equals("SITUATION")) {
               boolean isNew = ((Boolean)model.getProperty("-17015", Boolean.FALSE)).booleanValue();

               if (anotherSit != null) {
                  // Create Another is disabled while the selected situation is still new.
                  anotherSit.setEnabled(isNew ? false : true);
               }
               if (deleteSit != null) {
                  deleteSit.setEnabled(true);
               }
               if (newSit != null) {
                  newSit.setEnabled(true);
               }
               
				PropertySet action = ObjectTypeMgr.getAction("kfw.SelectSituation");
           		
				// createNew is a one-shot flag. The affinity in -1032 is widened to all features
				// only for a model with no -17005 entries. A string Affinity cannot parse is left
				// unchanged.
				if (createNew)
				{
					// Enable all features of the affinity only if there are no members
					Array members = (Array)model.getProperty("-17005", new Array());
				
					if (members.size() == 0)
					{
						String tableName = (String)model.getProperty("-1032");
                     
						if (tableName != null)
						{
							try
							{
								Affinity autofill = new Affinity(tableName);
								
								autofill.setAllFeatures();
								
								model.putProperty("-1032", autofill.toString());
								// Writes the list back so a model with no -17005 property now
								// holds an empty Array.
								model.putProperty("-17005", members);
							}
							catch (Exception e) {}
						}
					}
				}
            
				if (action != null) {
					// This method never clears the flag once it is set here, so every later
					// selection skips the busy-cursor calls and the finally block's cursor reset.
					bypassFeedback = true;
					Hashtable ctx = ((SituationTree)getNavigatorAdapter()).getActionContext();
               
					if (ObjectTypeMgr.actionIsPermitted   (ctx, action, model, null) &&
						ObjectTypeMgr.actionIsEnabled     (ctx, action, model))
					{
						ObjectTypeMgr.executeAction(ctx, action, new SelectedTreeNode(navigationTree, model));
					}
				}
            }
            else {
               // Grey out Delete and Create Another
                if (newSit != null) {
                   newSit.setEnabled(true);
                }
                if (anotherSit != null) {
                    anotherSit.setEnabled(false);
                }
                if (deleteSit != null) {
                    deleteSit.setEnabled(false);
                }
               _setHelperPanelURL(HelpManager.idToURL("kfw.dialog.situationeditor"));
               // Button 256 is disabled whenever the selection is not a situation.
               getButtonPanel().setEnabled(256, false);
            }
            // Both one-shot flags are cleared only after a selection completes without an
            // exception.
            createNew = false;
            deleteAction = false;
         } // END: if (model != null)
      }
      catch (IllegalStateException e) {
         // A rejected selection still proceeds when the edit model is in use (-17037 false), has a
         // formula with at least one unique predicate, and -17007a is blank. In that case the new
         // model is recorded and the select action runs as on the normal path. Otherwise the
         // previous node is reselected.
         PBasedModel editModel = editAdapter.getEditModel();
         if (editModel != null)
         {
            Boolean isUnused = (Boolean)editModel.getProperty("-17037", Boolean.FALSE);
            AbstractFormula formula = (AbstractFormula)editModel.getProperty("-17007b");
            String str = (String)editModel.getProperty("-17007a", "");
            boolean showError = !isUnused && formula != null && formula.uniquePredicateCount() > 0 && str.trim().length() == 0;
           
            if (showError) {
               lastModelSelected = model;
               
               String type = model.getType();
               if (type != null && type.equals("SITUATION")) {
                  if (anotherSit != null) {
                     anotherSit.setEnabled(true);
                  }
                  if (deleteSit != null) {
                     deleteSit.setEnabled(true);
                  }
                  if (newSit != null) {
                     newSit.setEnabled(true);
                  }
               }
               
               PropertySet action = ObjectTypeMgr.getAction("kfw.SelectSituation");

               if (action != null) {
                  Hashtable ctx = ((SituationTree)getNavigatorAdapter()).getActionContext();
                  if (ObjectTypeMgr.actionIsPermitted   (ctx, action, model, null) &&
                        ObjectTypeMgr.actionIsEnabled     (ctx, action, model)) {
                        ObjectTypeMgr.executeAction(ctx, action, new SelectedTreeNode(navigationTree, model));
                  }
               }
            }
            else {
               // skipBeep is consumed here, so a suppressed beep applies to one rejection only.
               if (!skipBeep) {
                  Toolkit.getDefaultToolkit().beep();
               }
               else {
                  skipBeep = false;
               }
               // A no-argument IllegalStateException has a null message. The finally block treats
               // null or empty as "no message" and falls back to the edit model's status.
               statusLineMessage = e.getMessage();
               ((TreeAdapter)getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
            }
         }
      }
      catch (Exception e) {
         if (function.isTracing(classOf.Error)) {
             function.print("Exception processing ModelSelected Event: " + e);
         }
         e.printStackTrace();
      }
      finally {
         if (!bypassFeedback) {
            UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
         }

         // statusLineMessage wins over the edit model's status. It is reset to "" at the end so it
         // is shown once. With no edit adapter the status is left as it was.
         if (statusLineMessage != null && statusLineMessage.length() > 0) {
            setStatus(statusLineMessage);
            setStatusColor(Color.red);
         } else {
         
        	if (editAdapter!=null) {
	            PBasedModel editModel = editAdapter.getEditModel();
	            
	            // A missing -1036 counts as TRUE, which shows "Ready" in the saved foreground
	            // colour.
	            if (editModel!=null && !((Boolean)editModel.getProperty("-1036", Boolean.TRUE)).booleanValue()) {
	            	String statusLineMsg = (String)editModel.getProperty("-17051");
	            	if (statusLineMsg != null) {
	            		setStatus(statusLineMsg);
	            	}

	            	Color color = (Color)editModel.getProperty("-17052");
	            	if (color != null) {
	            		setStatusColor(color);
	            	}
	            } else {
		            setStatusColor(statusFG);
		            setStatus(ResString.getString("Ready"));
	            }
        	}
         }
         
         // Consume the message so it isn't displayed again
         statusLineMessage = "";
      }
      function.exit();
   }

   //===========================================================
   private void _setHelperPanelURL(final String url) 
   {
      // invokeAndWait throws an Error when called on the event dispatch thread, so that case runs
      // directly. From other threads the caller blocks until the panel is set, and any failure
      // there is discarded.
      if (SwingUtilities.isEventDispatchThread()) {
         fg_setHelperPanelURL(url);
      } else {
	      final String f_url = url;
	      try {
	      	SwingUtilities.invokeAndWait(new Runnable() {
	                   public void run() {
	                       fg_setHelperPanelURL(f_url);
	                   }
	               });
	         } catch (Exception e) {}
      }
   }

   //===========================================================
   private void fg_setHelperPanelURL(String url) 
   {
      PanelAdapter panel = null;
      
      if (editHelper == null) {
         editHelper = createHelperPanel(ResString.getString("SITHELPER"), url);
      } 
      else {
         setHelperText(editHelper, url);
      }

      panel = editHelper;

      // Slot 1 is emptied only when it holds some other adapter, so the reused editHelper is not
      // removed and re-added.
      if (getPresentationAdapter(1) != panel) {
         removePresentationAdapter(getPresentationAdapter(1));
      }
      setPresentationAdapter(panel, 1);

      // Layout the display
      layout(true);
 }

   //===========================================================
   private void _setHelperPanelText(final String text) 
   {
      if (SwingUtilities.isEventDispatchThread()) {
         fg_setHelperPanelText(text);
      } else {
	      final String f_text = text;
	      try {
	      	SwingUtilities.invokeAndWait(new Runnable() {
	                   public void run() {
	                       fg_setHelperPanelText(f_text);
	                   }
	               });
	         } catch (Exception e) {}
	      }
   }

   //===========================================================
   private void fg_setHelperPanelText(String text) 
   {
      PanelAdapter panel = createHelperPanel(ResString.getString("SITHELPER"), text, null);

      if (editHelper == null) {
         editHelper = createHelperPanel(ResString.getString("SITHELPER"), text, null);
      } else {
         setHelperText(editHelper, text);
      }
      
      // Unlike the URL variant, slot 1 is always emptied and refilled here, even when it already
      // holds a helper panel.
      removePresentationAdapter(getPresentationAdapter(1));
      setPresentationAdapter(panel, 1);

      // Layout the display
      layout(true);
   }

   //===========================================================
   public void editOK(EditEvent event)
   {
      Object obj = null;
      Function function = unit.entry(entryOf.Public, "editOK(EditEvent)");
         
      editApply(event);
      if (applySuccessful && !noSelectOnNew) {
         end();
      }
      function.exit();
   }

   //===========================================================
   public void editCancel(EditEvent event) 
   {
	  Object obj = null;
      Function function = unit.entry(entryOf.Public, "editCancel(EditEvent)");
      
      EditAdapter ed = (EditAdapter) getEditAdapter(getAppContext());
      
      if (ed != null) {
         PBasedModel model = ed.getEditModel();
         if (model != null) {
            model.removePBasedListener(this);
         }
      	ed.editCancel(event);
      }
      end();
      function.exit();
   }

   //===========================================================
   public void editGroup(EditEvent event) 
   {
      Object obj = null;
      Function function = unit.entry(entryOf.Public, "editGroup(EditEvent)");
       
      // Pass all selections to group situations command
      boolean invalidSelection = false;
      JTree jtree = (JTree)((TreeAdapter)getNavigatorAdapter()).getComponent();
      TreePath paths[] = jtree.getSelectionPaths();
      Array selections = null;
      
      if (paths != null) {
         selections = new Array();
         
         for (int i = 0; i < paths.length; i++) {
            PBasedModel model = (PBasedModel)paths[i].getLastPathComponent();
            String name = (String)model.getProperty("-1020");
            String type = (String)model.getProperty("-1021");
            Boolean isIdUsedForName = (Boolean)model.getProperty("ID_USED_FOR_NAME", new Boolean(false));
            
            // Invalid selection type
            if (!type.equals("SITUATION")) {
              	invalidSelection = true;
            }
            else {
               // Valid selection
               PropertySet temp = new PropertySet();
               temp.putProperty("-1020", name);
               temp.putProperty("-1021", type);
               if (!isIdUsedForName.booleanValue()) {
                     // Sitname is different and is used so save the name
                     String displayName = (String)model.getProperty("-1022");            
                     if (displayName != null) {
                        temp.putProperty("-1022", displayName);
                     }
               }
               selections.add(temp);
            }
         }
      }

      if (selections != null && selections.size() > 0 && !invalidSelection) {
         // Bring up the grouping dialog
         ObjectGroupOptionsDialog ogdlg = new ObjectGroupOptionsDialog(getWindow(), "SITUATION", new Pair("MEMBERS", selections));
         ogdlg.setVisible(true);
      } else {
        	obj = null;
         // No paths, or no situation among them, is an error. A mix of situations and other nodes
         // asks first, then groups only the situations.
         if (selections == null || (selections != null && selections.size() < 1)) {
            JOptionPane.showMessageDialog(getWindow(), msgBundle.getString("ONLY_INVALID_SELECTIONS_TO_GROUP"), bundle.getString("INVALID_SELECTIONS"), JOptionPane.ERROR_MESSAGE);
         }
        	else {
           if (invalidSelection) {
              // If an inconsistency exists in the selection list
              // ask if the user wants to proceed
              if (JOptionPane.showOptionDialog(getWindow(), msgBundle.getString("CONTAINS_INVALID_SELECTIONS_TO_GROUP"), bundle.getString("INVALID_SELECTIONS"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) == JOptionPane.YES_OPTION){
                 // Proceed is "yes" selected
                 ObjectGroupOptionsDialog ogdlg = new ObjectGroupOptionsDialog(getWindow(), "SITUATION", new Pair("MEMBERS", selections));
                 ogdlg.setVisible(true);
              }
           }
        }
      }
      function.exit();
   }

   //===========================================================
   public void editTest(EditEvent event) 
   {
      Object obj = null;
      Function function = unit.entry(entryOf.Public, "editTest(EditEvent)");
       
      EditAdapter ed = (EditAdapter)getEditAdapter(getAppContext());
      if (ed != null) {
      	ed.editTest(event);
      }
      function.exit();
   }

   //===========================================================
   public void editApply(EditEvent event) 
   {
      Object sitName = null;
      Function function = unit.entry(entryOf.Public, "editApply(EditEvent)");
       
      EditAdapter ed = (EditAdapter)getEditAdapter(getAppContext());
      applySuccessful = true;
      applyInProgress = true;
      noSelectOnNew = false;

      // Invoke the specific edit adapter edit method (if any)
      if (ed != null) {
         UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);
         try {
         	ed.editApply(event);
            
            // Stop if the situation editor did not validate
            if (ed instanceof SituationEditAdapter) {
            	// An edit that fails validation beeps and returns. The finally block still clears
            	// the busy cursor, and because applySuccessful is false it leaves the status text
            	// alone.
            	applySuccessful = ((SituationEditAdapter)ed).isValidated();
            	if (!applySuccessful) {
            	   Toolkit.getDefaultToolkit().beep();
            		applyInProgress = false;
            		return;
            	}
            }
            
            
            PBasedModel model = ed.getEditModel();
            boolean isNew = ((Boolean)model.getProperty("-17015", Boolean.FALSE)).booleanValue();
            String newName = (String)model.getProperty("-1022");

            //  Check for whether a new situation is being created
            if (isNew) {
               // Check to see if name has been used
               SitInfo sitInfo = checkSituationName((String)newName, null, null, true);

               // Ensure that situation name isn't already in use, and if it's not, continue
               // otherwise display an error
               if (sitInfo == null || sitInfo.displayName == null) {
                  if (sitInfo != null) {
                     sitInfo.cleanup();
                     sitInfo = null;
                  }
                  // Suppresses the catch block's beep for this rejection. The catch shows the
                  // exception's message in red.
                  skipBeep = true;
                  throw new IllegalStateException();
               }

               // The new-situation marker is removed before the definition is stored, so the
               // stored copy is not treated as new on a later apply.
               model.removeProperty("-17015");
               
               // Create with the new-situation property removed
               putSituationDefinition((String)model.getProperty("-1022"), model, false);
               model.putProperty("-17036", new Boolean(false));
               if (!noSelectOnNew) {
                  ((TreeAdapter)getNavigatorAdapter()).selectObject(model, true);
               }

               sitInfo.cleanup();
               sitInfo = null;
               
            }
            else {
               // Check to see if it's legal to change the situation name
               if (SituationHelper.isSituationLongNameEnabled && lastModelSelected != null) {
                  String oldSitName = (String)lastModelSelected.getProperty("-1022");
                  String newGroupName = (String)model.getProperty("-1020");
                  boolean ok = true;

                  if (oldSitName != null && !oldSitName.equals((String)newName)) {
                     PBased sitNameProp = SituationHelper.GetSituationDefinition((String)newName);
                     
                     // if it exists, the name is only allowed for a property group or the same group
                     if (sitNameProp != null) {
                        String type = (String)sitNameProp.getProperty("-1021");

                        if (type.equals("kfw.PropGrp") || newGroupName.equals((String)sitNameProp.getProperty("-1020"))) {
                           ok = true;
                        } else {
                           ok = false;
                        }
                     } // END: if (sitNameProp != null)
                        
                     if (!ok) {
                        JOptionPane.showMessageDialog(getWindow(), FixMessageFormat.format(msgBundle.getString("SITDUPNAME_TEXT"), new String[] {(String)newName}), ResString.getString("SITNEWTITLE"), JOptionPane.ERROR_MESSAGE); 
                        model.putProperty("-1022", oldSitName);
                        skipBeep = true;
                        throw new IllegalStateException();
                     }
                    
                     // Rename situation in kb
                     if (function.isTracing(classOf.Detail)) {
          	              function.print("situation display name has changed from " + oldSitName + 
   	                        " to " + (String)newName);
       				}
       				// A rename with long names enabled replaces the navigator node instead of
       				// editing it. The old node is removed, and a new SITUATION node is built from
       				// -1020 and the new name and carries over the listed properties.
       				PBasedTree tree = (PBasedTree)getNavigatorModel();
                     
                     // The renamed node goes under the parent of a selected situation, otherwise under the selection
                     PBasedModel parentNode = null;
       				// A selected situation is replaced in place under its own parent. Any other
       				// selection becomes the parent. With no parent, the node goes under rootModel.
       				if (lastModelSelected.getProperty("-1021").equals("SITUATION")) {
          	         parentNode = (PBasedModel)tree.getParentNode(lastModelSelected);
       				} else {
                        parentNode = lastModelSelected;
                     }
                    
       				tree.removeNode(lastModelSelected);
       				PBasedModel baseObj = new PBasedModel(newGroupName, "SITUATION", (String)newName);
                     baseObj.putProperty("TOOLTIP", newName);
       				Boolean unk_ctx2 = (Boolean)model.getProperty("NAV_CTX_UNKNOWN");
       				if (unk_ctx2 != null) {
       				   baseObj.putProperty("NAV_CTX_UNKNOWN", unk_ctx2);
       				   rootModel.putProperty("NAV_CTX_UNKNOWN", unk_ctx2);
       				}

       				copySituationDefinition(model, baseObj);

       				Object parenttable = model.getProperty("-1029");
       				if (parenttable != null) {
       					baseObj.putProperty("-1029", parenttable);
       				}

       				Object parentms = model.getProperty("-10600");
       				if (parentms != null) {
       					baseObj.putProperty("-10600", parentms);
       				}

       				Object nodeObj = model.getProperty("NODE");
       				if (nodeObj != null) {
       					baseObj.putProperty("NODE", nodeObj);
       				}

       				Object members = model.getProperty("-17005");
       				if (members != null) {
       					baseObj.putProperty("-17005", members);
       				}
       				
       				// Copy over the access tracking fields
       				Object timeStamp = model.getProperty("-17014");
       				if (timeStamp != null) {
       					baseObj.putProperty("-17014", timeStamp);
       				}

       				Object origin = model.getProperty("-16002");
       				if (origin != null) {
       					baseObj.putProperty("-16002", origin);
       				}

       				Object renewed = model.getProperty("-16079");
       				if (renewed != null) {
       					baseObj.putProperty("-16079", renewed);
       				}

       				Object sitEvent = model.getProperty("-17040");
       				if (sitEvent != null) {
       					baseObj.putProperty("-17040", sitEvent);
       				}

       				// Fields needed when adding the situation to the navigator
       				baseObj.putProperty("-1031", sitResGroup);
       				baseObj.putProperty("-1000", rootModel);
       				baseObj.putProperty("PBasedTree", navigationTree);
       				baseObj.putProperty("WORKSPACE", workspace);

       				if (parentNode != null) {
       					// The new node is placed among its siblings in case-insensitive order of
       					// -1022.
       					tree.addEdge(parentNode, baseObj, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
       				}
       				else {
       					tree.addEdge(rootModel, baseObj, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
       				}
       				TreeAdapter tAdapter = (TreeAdapter)getNavigatorAdapter();
       				setNavigatorModel(tree);
                    
       				// Expand the navigator so that the node can be selected
       				tAdapter.expandObjects(tAdapter.getExpandedObjects());
       				tAdapter.selectObject(baseObj, true);
       				
       				// Unlike the other branches, this one stores the definition under the -1020
       				// value, not under the new name.
       				putSituationDefinition(newGroupName, model, false);
       				
       			}
       			else {
          				putSituationDefinition((String)newName, model, false);
       			}
               } // END: if (SituationHelper.isSituationLongNameEnabled && lastModelSelected != null)
               else {
                  putSituationDefinition((String)newName, model, false);
               }
            } // END: else
         } // END: try
         catch (Exception e) {
            applySuccessful = false;
            applyInProgress = false;
            if (!skipBeep) {
               Toolkit.getDefaultToolkit().beep();
            }
            else {
               skipBeep = false;
            }
            
            if (e instanceof IllegalStateException) {
               setStatus(e.getMessage());
               setStatusColor(Color.red);
            }
            else {
               setStatus(ResString.getString("Ready"));
               setStatusColor(statusFG);
            }
         }
         finally {
            // Only reset the status if the apply succeeded
            if (applySuccessful) {
               setStatus(ResString.getString("Ready"));
               setStatusColor(statusFG);
            }
            	   
            UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
         }
      }
      applyInProgress = false;
      function.exit();
   } // END: editApply(EditEvent event)
   
}
