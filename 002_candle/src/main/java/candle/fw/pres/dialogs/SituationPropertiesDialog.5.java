package candle.fw.pres.dialogs;

import candle.fw.FW_Utility;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedList;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertyElement;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestException;
import candle.fw.model.RequestFactory;
import candle.fw.model.SituationHelper;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.CrossReferenceHelper;
import candle.fw.pres.DistributionHelper;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.adapters.PredicateTableAdapter;
import candle.fw.util.AbstractFormula;
import candle.fw.util.FailedOperationException;
import candle.fw.util.NamedAttributeHelper;
import candle.fw.util.SituationFormula;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;

public class SituationPropertiesDialog extends BasePropertiesDialog implements CollapseExpandEventListener, 
PBasedModel.Listener, WindowListener
{
	static Unit unit;
	
	private static final  Bundle bundle;

	private static boolean noSelectOnNew;

	private boolean sitIsAssigned = false;
	private boolean standAlone = false;	
	private boolean eifForwarding = false;

	private static final ResourceBundle msgBundle;
	private PBasedModel rootModel;
	private PropertySet originalData = null;
	private Array attributeSet = null;
	
	private PBasedTree navigationTree;
	private PBasedModel lastModelSelected;

	private Boolean savedEditableProperty;
	private boolean createNew = false;	
	private boolean deleteAction = false;
	
	// Sends the situation definition held in the model to the server when it has changed
	private static void PutSituationDefinition(
		  								SituationPropertiesDialog putDialog
		, 	String situationName
		,   PBasedModel model
		, 	boolean promptToSave
		,   boolean forceSave
		)
	{
		Object result = null;
		Function function = unit.entry(entryOf.Private, "putSituationDefinition()");
		if (null==model) { throw new NullPointerException(); }
		
		// A delete in progress returns before anything is read from or written to the model.
		if (putDialog.deleteAction)
		{
			function.exit();
			return;
		}

		int eifWarn = 0;
		
		// Restore the saved editable flag unless the save is forced
		if (!forceSave && putDialog.savedEditableProperty != null)
		{
			model.putProperty("-1036", putDialog.savedEditableProperty);
		}

		// Get the Attribute values from the model and set them into the set to pass to server

		PropertySet set = new PropertySet();

		boolean mustSend = false;
		boolean soundsChanged = false;
		boolean distributionOnly = false;
		boolean nameChanged = false;
		String currentSitName = (String)model.getProperty("-1020");
		String newSitName = (String)model.getProperty("-1022");
		// A missing or empty new name falls back to the current name, so -1022 is never empty
		// unless -1020 is.
		if (null == newSitName || 0 == newSitName.length())
			newSitName = currentSitName;
		set.putProperty("-1022", newSitName);
		set.putProperty("-17007a", model.getProperty("-17007a", ":"));
		set.putProperty("-1036", model.getProperty("-1036", Boolean.TRUE)); // Is it editable?
		set.putProperty("-1023", NamedAttributeHelper.getDESCRIPTION(model, ""));  // Get the Description as well
		set.putProperty("-17001", model.getProperty("-17001", Integer.valueOf(900))); // Get Sampling Interval
		set.putProperty("-17005", model.getProperty("-17005", new Array())); // Get Distribution
		set.putProperty("-17002", model.getProperty("-17002", Boolean.valueOf(true))); // Get autostart

		String affString = (String)model.getProperty("-1032");
		Object obj = null;
		// Any exception in this block is ignored: set then has no -1032, and nameChanged keeps
		// whatever value it had reached.
		try
		{
			Affinity myAff = new Affinity(affString);
			AbstractFormula abstractFormula = (AbstractFormula)model.getProperty("-17007b");
			
			// Keep the formula name in step with the situation name
			if(!currentSitName.equals(abstractFormula.getFormulaName()))
			{
				nameChanged = true;
				abstractFormula.setFormulaName(currentSitName);
			}

			Affinity formAff = abstractFormula.getAffinity();

			// Capture the versions set in the formula

			myAff.clearAll(1);
			myAff.or(formAff.versions());
			affString = myAff.toString();
			set.putProperty("-1032", affString);
			model.putProperty("-1032", affString);
		}
		catch (Exception ex)
		{
			// Carry on
		}

		// Stand-alone dialogs never send -17003.
		if ( true != putDialog.standAlone )
			set.putProperty("-17003", model.getProperty("-17003", Integer.valueOf(90))); 

		Array tec = (Array)model.getProperty("-17003b", new Array()); // Get Tec Array

		String eifSev = (String)model.getProperty("-17003a");
		if (null != eifSev)
			set.putProperty("-17003a", eifSev);
		set.putProperty("-17003d", model.getProperty("-17003d", SituationTECPanel.TEC_FORWARDING_DEFAULT)); // Forwarding yes/no

		set.putProperty("-17003b", tec); // Get Tec Destinations
		// With the flag set and a single destination selected, use it as the original destinations
		if ((Boolean)model.getProperty("-17003f", Boolean.FALSE))
		{
			if (1==tec.size())
			{
				if (null!=putDialog.originalData)
				{
					Array origTec = (Array)putDialog.originalData.getProperty("-17003f", new Array());
					if (0==origTec.size())
						putDialog.originalData.putProperty("-17003b", tec);
				}
			}
		}

		set.putProperty("-17004", model.getProperty("-17004", "")); // Get Advice

		// Action Command Panel
		set.putProperty("-17009", model.getProperty("-17009", ""));
		set.putProperty("-17010", model.getProperty("-17010", Boolean.valueOf(false)));
		set.putProperty("-17011", model.getProperty("-17011", Boolean.valueOf(false)));
		set.putProperty("-17012", model.getProperty("-17012", Boolean.valueOf(false)));
		
		set.putProperty("-17020", model.getProperty("-17020", ""));
		set.putProperty("-17021", model.getProperty("-17021", ""));
		
		set.putProperty("-17029", model.getProperty("-17029", Boolean.FALSE));
		
		set.putProperty("-17026", model.getProperty("-17026", Integer.valueOf(1)));
		
		
		set.putProperty("-17027", model.getProperty("-17027", ""));
		
		
		set.putProperty("-17028", model.getProperty("-17028", ""));

		// Always send the sound list
	    set.putProperty("-10600", model.getProperty("-10600", new PBasedArray()));

		boolean newFormula = ((Boolean)model.getProperty("-17037", Boolean.FALSE)).booleanValue();

		if (null!=putDialog.lastModelSelected)
			putDialog.lastModelSelected.putProperty("-1023", model.getProperty("-1023"));

		String formula = (String)model.getProperty("-17007d");

		// The stored formula string replaces -17007a unless the formula is new.
		if (!newFormula && null != formula)
		{
			set.putProperty("-17007a", formula);
		}

		// Sending is forced by forceSave, a new formula or a name change; otherwise the original
		// data is compared with set.
		if (forceSave)
		{
			mustSend = true;	// Force the send
		}
		else if (newFormula)
		{
			mustSend = true;
		}
		else if (null != putDialog.originalData)
		{
			// Compare without the sounds and the distribution; they are checked separately
			Sequence currentSounds = null;
			// Sounds and distribution are taken out of both sets so checkPropertySet skips them.
			// Both are put back below; every exit from this block must restore them.
			currentSounds = (Sequence)putDialog.originalData.getProperty("-10600");
			// Remove the sounds from the comparison data
			if (putDialog.originalData.containsProperty("-10600"))
			{
				putDialog.originalData.removeProperty("-10600");
			}

			Sequence new_model_sounds = (Sequence)set.getProperty("-10600");
			// Remove the sounds from the comparison data
			if (set.containsProperty("-10600"))
			{
				set.removeProperty("-10600");
			}
			// Now, just handle distribution
			Array currentDistribution = (Array)putDialog.originalData.getProperty("-17005");
			Array new_model_distribution = (Array)set.getProperty("-17005");

			// If the distribution differs, compare again with only the direct entries of the original
			boolean distributionChanged = !currentDistribution.equals(new_model_distribution);
			if (distributionChanged)
			{
				Array directDistribution = new Array();
				Enumeration origDistribution = currentDistribution.elements();
				while (origDistribution.hasMoreElements())
				{
					Object entry = origDistribution.nextElement();
					if (entry instanceof PBasedModel)
					{
						if (((Boolean)((PBasedModel)entry).getProperty("IS_DIRECT", new Boolean(false))).booleanValue())
							directDistribution.add(entry);
					}
				}
				obj = null;
				distributionChanged = !directDistribution.equals(new_model_distribution);
				directDistribution.clear();
			}
			putDialog.originalData.removeProperty("-17005");
			set.removeProperty("-17005");
			if (nameChanged)
				mustSend = true;
			else
			    mustSend = putDialog.checkPropertySet(putDialog.originalData, set);
			// Set only when the distribution is the sole change.
			distributionOnly = distributionChanged && !mustSend;
			putDialog.originalData.putProperty("-17005", currentDistribution);
			set.putProperty("-17005", new_model_distribution);
			// Sounds are compared only when nothing else changed and the dialog is not
			// stand-alone. A missing sound list on either side counts as a change.
			if (!mustSend && !putDialog.standAlone)
			{
			    if (currentSounds != null && new_model_sounds != null)
				soundsChanged = putDialog.checkPropertySequence(currentSounds, new_model_sounds);
			    else
				soundsChanged = true;
			}
			if(new_model_sounds != null)
				set.putProperty("-10600", new_model_sounds);
			if(currentSounds != null)
				putDialog.originalData.putProperty("-10600", currentSounds);
		}
		// CreateAnother is removed so it acts once. A true value forces the send, and any
		// sound-only change is dropped.
		Boolean createAnother = (Boolean)model.getProperty("CreateAnother");
		if (createAnother != null)
		{
			model.removeProperty("CreateAnother");
			mustSend |= createAnother.booleanValue();
			soundsChanged = false;
		}

		if ((mustSend || soundsChanged || distributionOnly) && promptToSave)
		{
			// Answering No sends nothing. A node being created is also removed from the navigation
			// tree.
			if ((false == putDialog.deleteAction)
			&&	(JOptionPane.showConfirmDialog(putDialog.getWindow()
					,	msgBundle.getString("SITUATION_SAVE_TEXT")
					,	bundle.getString("KFWc0099a")
					,	JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION))	
			{
				mustSend = false;
				soundsChanged = false;
				distributionOnly = false;
				if ((null != createAnother && createAnother.booleanValue()) || putDialog.createNew)
				{
					((PBasedTree)putDialog.getNavigatorModel()).removeNode(model);
					putDialog.lastModelSelected = null;
				}
			}
		}

		if (mustSend || soundsChanged || distributionOnly)
		{
			PBasedArray dependents = new PBasedArray();
			// Collect the situations embedded in the formula as dependents

			AbstractFormula sitFormula = (AbstractFormula)model.getProperty("-17007b");
			if (sitFormula != null)
			{
				String untilSit = sitFormula.untilSIT();

				boolean untilSitPresent = ( untilSit!=null && untilSit.length()>0 );
				// Distributions are coordinated only for an until situation or an uncorrelated
				// formula with situations.
				if ( untilSitPresent || (sitFormula.hasSituation() && !sitFormula.isCorrelated()) )
				{
					if (untilSitPresent)
					{
						Array onlyEmbeds = sitFormula.gatherEmbeds(untilSit);
						sitFormula.updateEmbeddedSitNames(onlyEmbeds);
					}
					model.putProperty("-17007b", sitFormula);
					// Coordinate the distributions before the model is saved
					boolean canContinue = true;
					// If coordination throws, canContinue stays true and the save goes on.
					try
					{
						canContinue = DistributionHelper.CoordinateDistributions(model, putDialog.getClientPane());
					}
					catch (IllegalStateException _ise)
					{
						if (function.isTracing(classOf.Error))
						{
							function.print("Distribution Coordination failed: " + _ise);
						}
					}
					catch (NullPointerException _npe)
					{
						if (function.isTracing(classOf.Error))
						{
							function.print("Distribution Coordination failed -- Null Model");
						}
					}
					// Rejection marks the formula as new, so the next save sends it regardless of
					// comparison.
					if (!canContinue)
					{
						if (function.isTracing(classOf.Error))
						{
							function.print("Distribution Coordination rejected by user");
						}
						SituationPropertiesDialog.noSelectOnNew = true;
						model.putProperty("-17037", Boolean.TRUE);
						function.exit();
						return;
					}
				}

				if (putDialog.eifForwarding && sitFormula instanceof SituationFormula)
				{
					SituationFormula smFormula = (SituationFormula)sitFormula;
					smFormula.compileFormula();
					Array attrSet = smFormula.getAttributeNames();
					// Warn the user if the attributes used by the formula have changed
					if (((Boolean)set.getProperty("-17003d", Boolean.FALSE)).booleanValue())
					{
						boolean attrsChanged = true;
						if (putDialog.attributeSet.size()==attrSet.size())
						{
							attrsChanged = false;
							Enumeration attrEnum = attrSet.elements();
							while (attrEnum.hasMoreElements())
							{
								if (!putDialog.attributeSet.contains(attrEnum.nextElement()))
								{
									attrsChanged = true;
									break;
								}
							}
						}
						if (attrsChanged)
						{
							eifWarn = 1;
						}
					}
					// Kept for the comparison on the next save.
					putDialog.attributeSet = new Array(attrSet);
				}
				Array embeddedSits = sitFormula.getEmbeddedSitNames();
				// The until situation is added to the dependents once.
				if (null != untilSit && !embeddedSits.contains(untilSit))
					embeddedSits.add(untilSit);
				int sz = embeddedSits.size();
				for (int i=0; i<sz; i++)
				{
					PBasedList dependent = new PBasedList();
					dependent.putProperty("-1020", embeddedSits.at(i));
					dependent.putProperty("-1021", "SITUATION");
					dependents.add(dependent);
				}
			}				

			// Called before -1020 and -1021 are added and before the distribution entries become
			// names.
			if (!forceSave)
				putDialog.saveOriginal(set);

			set.putProperty("-1020", currentSitName);
			set.putProperty("-1021", model.getProperty("-1021"));

			// We need to extract the name from the Distribution setproperty
			Array distrArr = (Array)set.getProperty("-17005");
			Array newArr = new Array();
			for (int i=0; i<distrArr.size(); i++)
			{
				String name = (String)((PBasedModel)distrArr.at(i)).getProperty("-1020");
				newArr.add(name);
			}
			set.putProperty("-17005", newArr);	

			// We need to pass the Locale in if we can
			String pickupLocale = BundleManager.getCurrentLocale().toString();
			// A blank locale string falls back to "en_US".
			if (pickupLocale.trim().length() == 0) pickupLocale = "en_US";
			set.putProperty("-2060", pickupLocale);

			Object objectType = model.getProperty("-1021A");
			if(objectType != null)
				set.putProperty("-1021A", objectType);

			try
			{
				PBasedRequest request = RequestFactory.makeRequest("SITUATION", 1, "", currentSitName);

				// Get the affinity and group from the model or the navigation tree
				String newAff = (String)model.getProperty("-1032");
				if (null == newAff)
				{
					newAff = (String)putDialog.navigationTree.getPathPropertyForModel(putDialog.rootModel, "-1032");
					if (null == newAff)
						newAff = "################################00000000000";
				}
				String newGrp = (String)model.getProperty("-16002");
				if (null == newGrp)
				{
					newGrp = (String)putDialog.navigationTree.getPathPropertyForModel(putDialog.rootModel, "-16002");
					if (null == newGrp)
						newGrp = "*BADGRP";
				}

				String newRID = null;
				Boolean unknownParent = (Boolean)model.getProperty("NAV_CTX_UNKNOWN", Boolean.FALSE);
				if (!putDialog.standAlone && !unknownParent.booleanValue())
				{
					PBasedModel modelParent = (PBasedModel)model.getProperty("-1000");

					if(modelParent != null)
					{
						// Get the managed object ID
						if (modelParent.getProperty("-1021").equals("EVENT")) {
							newRID = (String)((PBasedModel)putDialog.navigationTree.getParentNode(modelParent)).getProperty("-1020");
						} else
							newRID = (String)modelParent.getProperty("-1020");
					}
					else 
					{
						if (function.isTracing(classOf.Error))
							function.print("Error: Situation does not have a root model");
					}
				}				
				// Limit the length of the description given to the server
				set.putProperty("-1023", FW_Utility.getUTF8MaxString((String)model.getProperty("-1023", ""), 64));
				
				if (null != newRID)
					request.putConstraint("-17014", newRID);

				request.putConstraint("-1032", newAff);
				request.putConstraint("-16002", newGrp);
				request.putConstraint("-1072", dependents);
								
				if (function.isTracing(classOf.Detail))
				{
					function.print("Situation being sent to Server.........");
					function.print("Situation Constraints.........");
					function.print("Affinity:                     " + newAff);
					function.print("Group:                        " + newGrp);
					function.print("ManagedObject ID:             " + newRID);
					function.print ("\nSituation data................");
					function.print ("Name:                 " + set.getProperty("-1022"));
					function.print ("ID:                   " + set.getProperty("-1020"));
					function.print ("Type:                 " + set.getProperty("-1021"));
					function.print ("Object Type:          " + set.getProperty("-1021A"));
					function.print ("Editable:             " + set.getProperty("-1036"));
					function.print ("Description:          " + set.getProperty("-1023"));
					function.print ("Sit Interval:         " + set.getProperty("-17001"));
					function.print ("Sit Persist Count:    " + set.getProperty("-17026"));
					function.print ("Sit Distribution:     " + set.getProperty("-17005"));
					function.print ("MultiNode:            " + set.getProperty("-17029"));
					function.print ("Auto Start            " + set.getProperty("-17002"));
					function.print ("State:                " + set.getProperty("-17003"));
					function.print ("TEC Severity:         " + set.getProperty("-17003a"));
					function.print ("TEC Forwarding:        " + set.getProperty("-17003d"));
					function.print ("TEC Servers:           " + set.getProperty("-17003b"));
					function.print ("Advice:               " + set.getProperty("-17004"));
					function.print ("Action Command:       " + set.getProperty("-17009"));
					function.print ("Action/Each Item:     " + set.getProperty("-17010"));
					function.print ("Action/Each Interval: " + set.getProperty("-17011"));
					function.print ("Action/By CMS:        " + set.getProperty("-17012"));
					function.print ("Until Situation:      " + set.getProperty("-17020"));
					function.print ("Until Expiration:     " + set.getProperty("-17021"));
					function.print ("Atomize Property:     " + set.getProperty("-17027"));
					function.print ("Atomize Object:       " + set.getProperty("-17028"));
					function.print ("Sound Records:        " + set.getProperty("-10600"));
					function.print ("Formula String:       " + set.getProperty("-17007a"));
					function.print ("Client Locale:        " + set.getProperty("-2060"));
					function.print ("Dependents:        " + dependents);
				}
				/** Remove control characters from the string properties before sending;
				    the remaining characters are shifted left and the result is trimmed.
				*/   
				{
					Enumeration propEnum = set.propertyElements();
					char[] characterArray ;
					while( propEnum.hasMoreElements() )
					{
						PropertyElement element = (PropertyElement) propEnum.nextElement();
						Object value = element.getValue();
						if( value instanceof String )
						{
							characterArray = ((String)value).toCharArray();
							int sz2 = characterArray.length;
							int index=0;
							int nOffset=-1;
							for (; index < sz2 ; index++ )
							{
								if( Character.isISOControl( characterArray[index]))
								{
									if( function.isTracing( classOf.Error ))
										function.print( "NOTE: Control character >" + characterArray[index] + "< at offset >" + index + "< in situation >" + set.getProperty("-1022") + "<, property >" + element.getName() + "<, removed during save" );
									continue;
								}
								if (++nOffset != index )
									characterArray[nOffset] = characterArray[index];
							}
							if (++nOffset != index )
							{
								while (nOffset<index)
									characterArray[nOffset++] = ' ';
								element.setValue(new String(characterArray).trim());
							}
						}
					}
				}

				request.setObject(set);
				// -2031 is 2 for sounds, 3 for distribution, and absent for a full change. With
				// both, the same set is sent twice, and the second constraint replaces the first.
				if (soundsChanged && !distributionOnly)
				{
					// Sounds changed
					request.putConstraint("-2031", 2);
					issueRequest(request, situationName, set, putDialog);
				}
				else if (soundsChanged && distributionOnly)
				{
					// Sounds and distribution changed; send twice
					request.putConstraint("-2031", 2);
					issueRequest(request, situationName, set, putDialog);
					request.putConstraint("-2031", 3);
					issueRequest(request, situationName, set, putDialog);
				}
				else
				{
					if (distributionOnly)
						request.putConstraint("-2031", 3);
					issueRequest(request, situationName, set, putDialog);
				}
				// Reached only after every request returned, since any exception below becomes
				// FailedOperationException.
				model.putProperty("-17036", false);
				model.putProperty("-17037", false);
				if (newFormula)
				{
					// Remember the formula that was sent
					model.putProperty("-17007d", set.getProperty("-17007a"));
				}
				// The attribute warning is shown only after the save.
				if (eifWarn != 0)
				{
					String title = bundle.getString("EIF_WARN_ATTRS_TITLE");
					String msg = bundle.getString("EIF_WARN_ATTRS_MSG");
					int reply = JOptionPane.showOptionDialog(putDialog.getWindow(), msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
					if (reply == JOptionPane.YES_OPTION)
					{
						String name = (String)set.getProperty("-1020");
						SituationFormula aFormula = (SituationFormula)model.getProperty("-17007b");
						String aff = (String)set.getProperty("-1032");
						EIFSlotEditorDialog eifDialog = new EIFSlotEditorDialog(putDialog.getWindow(), aff, name, aFormula);
						eifDialog.setVisible(true);
					}
				}
				// Let the PredicateTableAdapter clean up after the commit
				PredicateTableAdapter pTab = (PredicateTableAdapter)model.getProperty("-17023");
				if (null != pTab)
					pTab.cleanupAfterCommit();
			}
			catch (Exception ex)
			{
				if (function.isTracing(classOf.Error))
				{
					function.print("EXCEPTION: Sending situation definition for:  >" + situationName + "<");
					function.print("EXCEPTION: " + ex.toString());
				}
				// The exception is traced when tracing is on, then rethrown as
				// FailedOperationException. The -17015 and -17030 updates below therefore run only
				// on success.
				throw new FailedOperationException();
			}
			model.removeProperty("-17015");
			model.putProperty("-17030", putDialog.sitIsAssigned);
			result = null;
		}

		function.exit();
	}
	
	/**
	 * Executes the request, repeating it while a cross-reference conflict is reported and the user
	 * doesn't cancel. Cancel returns without an error.
	 */
	private static void issueRequest(PBasedRequest request, String situationName, PropertySet set, SituationPropertiesDialog putDialog)
	{
		Object result = null;
		Function function = unit.entry(entryOf.Public, "issueRequest(PBasedREquest,String,MutablePBased,SituationPropertiesDialog");

		// Repeat the request while the user resolves cross reference conflicts
		boolean badEntry = false;
		do
		{
			try
			{
				// The cache entry for -1020 is dropped before every attempt.
				SituationHelper.RemoveFromCache((String)set.getProperty("-1020"));
				badEntry = false;
				// The finally block clears the busy state on success, retry, cancel and throw
				// alike.
				UIFeedbackMgr.setForegroundBusy(putDialog.getClientPane(), true, true, true);
				request.execute();
			}
			catch (RequestException ex)
			{
				if (function.isTracing(classOf.Detail))
				{
					function.print("Attempt to violate reference integrity while deleting situation "
						+ set.getProperty("-1022"));
				}
				
				CrossReferenceHelper cr = null;
				Array unsatConstraints = null;

				// A RequestException may carry no properties. Without unsatisfied constraints
				// badEntry stays false, the loop ends and no error is raised.
				if (ex.getProperties() != null)
					unsatConstraints = (Array)ex.getProperty("-1072");

				// Let the user resolve the cross references, then try again
				if (null != unsatConstraints && 0 != unsatConstraints.size())
				{
					badEntry = true;
					cr = new CrossReferenceHelper();
					cr.processXRefIntegrityException(putDialog.getClientPane(),situationName ,unsatConstraints);

					String action = cr.getUserAction();

					// Stop when the user cancels
					if ( action.equals("CANCEL") )
					{
						function.exit();
						return;
					}
				}
			}
			catch (Exception ex)
			{
				if (function.isTracing(classOf.Error))
				{
					function.print("EXCEPTION: Sending situation definition for:  >" + situationName + "<");
					function.print("EXCEPTION: " + ex.toString());
				}

				throw new FailedOperationException();
			}
			finally
			{
				UIFeedbackMgr.setForegroundBusy(putDialog.getClientPane(), false, true, true);
			}
		} while (badEntry);
		function.exit();
	}
	

}
