package candle.fw.pres.dialogs;
import candle.fw.model.ObjectCloneHelper;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedModel;
import candle.fw.model.PropertyElement;
import candle.fw.model.PropertySet;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.util.CNPGlobalAppContext;
import candle.fw.util.NamedAttributeHelper;
import candle.fw.util.SituationFormula;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;
import java.awt.event.WindowListener;
import java.util.Enumeration;

/**
 * Properties dialog for a situation. It snapshots the situation's properties on entry and compares
 * them with the edited values to decide whether anything has changed.
 */
public class SituationPropertiesDialog extends BasePropertiesDialog implements CollapseExpandEventListener,
		PBasedModel.Listener, WindowListener
	{
	static Unit unit;
	
	public static final Integer INT_ZERO;

	private boolean sitIsAssignable = false;
	private boolean standAlone = false;
	
	private PropertySet originalData = null;
		
	/**
	 * Takes a snapshot of the input's properties into originalData, filling in a default for each
	 * missing key. The defaults match the ones copySituationDefinition uses.
	 */
	private void saveOriginal(PBased input)
	{
		Object attrObj = null;
		Function _f = unit.entry(entryOf.Public, "saveOriginal(PBased)");

		originalData = new PropertySet();

		// If "-1022" is absent, the value of "-1020" is stored in its place.
		originalData.putProperty("-1022", input.getProperty("-1022", input.getProperty("-1020")));
		originalData.putProperty("-17007a", input.getProperty("-17007a", ""));
		originalData.putProperty("-17007d", input.getProperty("-17007d", ""));		
		originalData.putProperty("-10600", input.getProperty("-10600", new PBasedArray()));
		originalData.putProperty("-1036", input.getProperty("-1036", Boolean.TRUE));
		originalData.putProperty("-1023", NamedAttributeHelper.getDESCRIPTION(input, ""));
		originalData.putProperty("-17001", input.getProperty("-17001", Integer.valueOf(900)));		
		originalData.putProperty("-17005", input.getProperty("-17005", new Array()));
		originalData.putProperty("-17002",input.getProperty("-17002", Boolean.valueOf(true)));
		originalData.putProperty("-17029", input.getProperty("-17029", Boolean.FALSE));
		
		// In standalone mode "-17003" is left out of the snapshot. checkPropertySet also ignores
		// it when standAlone is set.
		if (!standAlone)
		{
			originalData.putProperty("-17003", input.getProperty("-17003",Integer.valueOf(90)));
		}
		
		// "-17003a" has no default, so it is stored only when the input has a value for it.
		attrObj = input.getProperty("-17003a");
		
		if (attrObj != null)
		{
			originalData.putProperty("-17003a", attrObj);
		}
		
		originalData.putProperty("-17003d", input.getProperty("-17003d", SituationTECPanel.TEC_FORWARDING_DEFAULT));
		originalData.putProperty("-17003b", input.getProperty("-17003b", new Array()));
		originalData.putProperty("-17004", input.getProperty("-17004", ""));
		originalData.putProperty("-17009", input.getProperty("-17009", ""));
				
		originalData.putProperty("-17010", input.getProperty("-17010", Boolean.valueOf(false)));
		originalData.putProperty("-17011", input.getProperty("-17011", Boolean.valueOf(false)));
		originalData.putProperty("-17012", input.getProperty("-17012", Boolean.valueOf(false)));		
		
		originalData.putProperty("-17020", input.getProperty("-17020", ""));
		originalData.putProperty("-17021", input.getProperty("-17021", ""));
		originalData.putProperty("-17026", input.getProperty("-17026", Integer.valueOf(1)));
		originalData.putProperty("-17027", input.getProperty("-17027", ""));
		originalData.putProperty("-17028", input.getProperty("-17028", ""));
				
		PBasedArray pbArray = new PBasedArray();
		
		Object tmpObj = input.getProperty("-10600");
		
		if (tmpObj != null && tmpObj instanceof Array)
		{
			pbArray = toPBasedArray((Array)tmpObj);
		}
		else if (tmpObj != null && tmpObj instanceof PBasedArray)
		{
			pbArray = (PBasedArray)tmpObj;
		}
		
		// This replaces the "-10600" entry stored above with a deep clone. A JGL Array is
		// converted to a PBasedArray first, and any other type becomes an empty PBasedArray.
		// Because it is a deep clone, later edits to the input's array do not change the snapshot.
		originalData.putProperty("-10600", ObjectCloneHelper.cloneDeep(pbArray));

		_f.exit();
		return;
	}
	
	// Copies the elements of a JGL Array into a new PBasedArray
	static PBasedArray toPBasedArray(Array aObj)
	{
		PBasedArray rObj = new PBasedArray();
		// Element order is kept, and the elements themselves are not copied.
		for (Enumeration en = aObj.elements(); en.hasMoreElements();)
		{
			rObj.add(en.nextElement());
		}
		return rObj;
	}
	
	/**
	 * Copies the situation definition from situationObj into the model m. Optional keys such as
	 * "-1032", "-16002", "-16079" and the "-17003" family are written only when present, so any
	 * value m already holds is kept otherwise.
	 */
	private void copySituationDefinition(PBased situationObj,PBasedModel m)
	{
		Function _f = unit.entry(entryOf.Public, "copySituationDefinition(PBased,PBasedModel)");

		m.putProperty("-17007c", true);

		m.putProperty("-17037", true);

		// and copy the definition
		m.putProperty("-17007a", situationObj.getProperty("-17007a", ""));
		m.putProperty("-17007b", situationObj.getProperty("-17007b", new SituationFormula()));

		String remoteProduct = (String)situationObj.getProperty("-1032");
		if (remoteProduct != null)
			m.putProperty("-1032", remoteProduct);
		String remoteOId = (String)situationObj.getProperty("-16002");
		if (remoteOId != null)
			m.putProperty("-16002", remoteOId);
		
		Array oemSourceFeatIDs = (Array)situationObj.getProperty("-16079");
		if (oemSourceFeatIDs != null)
			m.putProperty("-16079", oemSourceFeatIDs);
		
		m.putProperty("-1036", situationObj.getProperty("-1036", Boolean.TRUE));
		m.putProperty("-1023", situationObj.getProperty("-1023", ""));
		m.putProperty("-17001", situationObj.getProperty("-17001", Integer.valueOf(900)));

		m.putProperty("-17005",(Array)situationObj.getProperty("-17005", new Array()));
		m.putProperty("-17002",situationObj.getProperty("-17002", Boolean.valueOf(true)));
		m.putProperty("-17029",situationObj.getProperty("-17029", Boolean.FALSE));		

		Object tmpSitThreshold = situationObj.getProperty("-17003");
		if (tmpSitThreshold != null) m.putProperty("-17003", tmpSitThreshold);		
		tmpSitThreshold = situationObj.getProperty("-17003a");
		if (tmpSitThreshold != null) m.putProperty("-17003a", tmpSitThreshold);
		tmpSitThreshold = situationObj.getProperty("-17003d");
		if (tmpSitThreshold != null) m.putProperty("-17003d", tmpSitThreshold);		
		tmpSitThreshold = situationObj.getProperty("-17003b");
		if (tmpSitThreshold != null) m.putProperty("-17003b", tmpSitThreshold);
		tmpSitThreshold = situationObj.getProperty("-17040");
		if (tmpSitThreshold != null) m.putProperty("-17040", tmpSitThreshold);
		String tmpSitName = (String) situationObj.getProperty("-17004", "");
		// Example: with "-1020" = ABC, the text Alert $ISITSTSH.SITNAME$ becomes Alert "ABC". The
		// search starts again from the beginning after each replacement and stops once no token
		// remains.
		if (!CNPGlobalAppContext.isCandleModeEnabled())
		{
			// Replace every $ISITSTSH.SITNAME$ token with the quoted situation name
			StringBuffer staticSitBuf = new StringBuffer("\"");
			String staticSitName = (String)situationObj.getProperty("-1020");
			staticSitBuf.append(staticSitName).append("\"");
			int repInSiQ = "$ISITSTSH.SITNAME$".length();
			int repStringPos = 0;
			StringBuffer staticSitWorkBuf = new StringBuffer();
			boolean moreReplacementNeeded = true;
			while(moreReplacementNeeded)
			{
				repStringPos = tmpSitName.indexOf("$ISITSTSH.SITNAME$");
				if (repStringPos >= 0)
				{
					staticSitWorkBuf.append(tmpSitName.substring(0, repStringPos));
					staticSitWorkBuf.append(staticSitBuf);
					staticSitWorkBuf.append(tmpSitName.substring(repStringPos+repInSiQ));
					tmpSitName = staticSitWorkBuf.toString();
					staticSitWorkBuf.setLength(0);
				}
				else
				{
					moreReplacementNeeded = false;
				}
			}
			staticSitBuf = staticSitWorkBuf = null;
		}
		m.putProperty("-17004", tmpSitName);
		m.putProperty("-17009", situationObj.getProperty("-17009", ""));
				
		m.putProperty("-17010", situationObj.getProperty("-17010", Boolean.valueOf(false)));
		m.putProperty("-17011", situationObj.getProperty("-17011", Boolean.valueOf(false)));
		m.putProperty("-17012", situationObj.getProperty("-17012", Boolean.valueOf(false)));		
		
		m.putProperty("-17020", situationObj.getProperty("-17020", ""));
		m.putProperty("-17021", situationObj.getProperty("-17021", ""));
		m.putProperty("-17026", situationObj.getProperty("-17026", Integer.valueOf(1)));
		m.putProperty("-17027", situationObj.getProperty("-17027", ""));
		m.putProperty("-17028", situationObj.getProperty("-17028", ""));
		m.putProperty("-17036",Boolean.FALSE);

		String inputName = (String) situationObj.getProperty("-1020");
		String newSitName = (String) m.getProperty("-1020");
		// The slot data is copied only when both names exist and differ.
		if(inputName != null && newSitName != null && !inputName.equals(newSitName))
		{
			EIFSlotDataHelper.createAnother(inputName,newSitName);
		}
		_f.exit();
		return;
	}
	
	/**
	 * Returns true if s2 differs from s1. Elements are compared in order, so the same elements in
	 * a different order count as a change. A size difference is always a change. The loop stops at
	 * the first mismatch.
	 */
	private boolean checkPropertySequence(Sequence s1,Sequence s2)
	{
		Object firstObject = null;
		Object secondObject = null;
		PropertySet firstPropSet = null;		
		PropertySet secondPropSet = null;		
		Function _f = unit.entry(entryOf.Private, "checkPropertySequence(Sequence,Sequence)");
		boolean changed = true;
		int oldSetSize = s1.size();
		int newSetSize = s2.size();
		if(oldSetSize == newSetSize)
		{
			changed = false;
			Enumeration firstSetEnum = s1.elements();
			Enumeration secondSetEnum = s2.elements();
			while(firstSetEnum.hasMoreElements())
			{
				firstObject = firstSetEnum.nextElement();
				secondObject = secondSetEnum.nextElement();
				if(firstObject instanceof PropertySet &&	secondObject instanceof PropertySet)
				{
					firstPropSet = (PropertySet)firstObject;
					secondPropSet = (PropertySet)secondObject;					
					changed = checkPropertySet(firstPropSet,secondPropSet);
					if (_f.isTracing(classOf.Detail) && changed)
					{
						_f.print("CPSeq ... PropertySet Mismatch");
						_f.print("CPSeq ......Old Element: " + firstObject);
						_f.print("CPSeq ......New Element: " + secondObject);
					}
				}
				else if (firstObject instanceof Sequence && secondObject instanceof Sequence)
				{
					changed = checkPropertySequence((Sequence)firstObject, (Sequence)secondObject);
					if (_f.isTracing(classOf.Detail) && changed)
					{
						_f.print("CPSeq ... PropertySequence Mismatch");
						_f.print("CPSeq ......Old Element: " + firstObject);
						_f.print("CPSeq ......New Element: " + secondObject);
					}
				}				
				else
				{
					changed = checkObject(firstObject,secondObject);
					if (_f.isTracing(classOf.Detail) && changed)
					{
						_f.print("CPSeq ... Object Mismatch");
					}					
				}				
				if(changed)
					break;
			}
		}
		else
		{
			if (_f.isTracing(classOf.Detail))
			{
				_f.print("CPSeq ... setSize mismatch, oldSetSize = " + oldSetSize + ", newSetSize = " + newSetSize);
				_f.print("CPSeq ...... oldSet: " + s1);
				_f.print("CPSeq ...... newSet: " + s2);
			}
		}
		return(_f.exitFunction(changed));
	}
	
	/**
	 * Returns true if newPropSet differs from oldPropSet. Differing sizes always count as a
	 * change. Only the names in the new set are walked, and the loop stops at the first change.
	 */
	private boolean checkPropertySet(PropertySet oldPropSet,PropertySet newPropSet)
	{
		Object oldElement = null, newElement = null;
		Function _f = unit.entry(entryOf.Private, "checkPropertySet(PropertySet,PropertySet)");
		boolean changed = false;
		Enumeration propElem = newPropSet.propertyElements();
		if(oldPropSet.size() != newPropSet.size())
		{
			changed = true;
			if (_f.isTracing(classOf.Detail) && changed)
			{
				_f.print("Number of properties has changed. " + "Original has " + oldPropSet.size() + " " + "new set has: " + newPropSet.size());				
			}			
			return(_f.exitFunction(changed));
		}
		for ( ; propElem.hasMoreElements(); )
		{
			PropertyElement newPropItem = (PropertyElement)propElem.nextElement();
			String newPropItemName = newPropItem.getName();
			if (oldPropSet.containsProperty(newPropItemName))
			{
				PropertyElement oldPropItem = (PropertyElement)oldPropSet.getPropertyElement(newPropItemName);
				// "-17003" is ignored when the situation is not assignable or in standalone mode.
				// "-17001" is ignored when its old value is 0. "-17007a" is never compared.
				if ((newPropItemName.equals("-17003") && (!sitIsAssignable||standAlone)) ||
						(newPropItemName.equals("-17001") && (((Number)oldPropItem.getValue()).intValue() == 0)))
				{
					continue;
				}
				else if (newPropItemName.equals("-17007a"))
				{
					continue;
				}
				else if (newPropItemName.equals("-1032"))
				{
					String str1 = (String)oldPropItem.getValue();
					String str2 = (String)newPropItem.getValue(); 
					try
					{
						Affinity oldAffinity = new Affinity(str1);
						Affinity newAffinity = new Affinity(str2);
						// Only the systems part of the affinity strings is compared. If either
						// string fails to parse, changed keeps its current value, which is false
						// here because the loop breaks on true.
						changed = (!(oldAffinity.systems().equals(newAffinity.systems())));
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("Affinity System portion has changed");
						}
					}
					catch(Exception e)
					{
					}
				}
				else
				{
					Object newObj = newPropItem.getValue();
					Object oldObj = oldPropItem.getValue();
					if (newObj instanceof Sequence && oldObj instanceof Sequence)
					{
						changed = checkPropertySequence((Sequence)oldObj, (Sequence)newObj);
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("CPSet ... Changed due to mismatched PropertySequence");
							_f.print("CPSet ...... OldElement: " + oldPropItem.getName());
							_f.print("CPSet ...... NewElement: " + newPropItem.getName());							
						}						
					} 
					else if (newObj instanceof PropertySet && oldObj instanceof PropertySet)
					{
						changed = checkPropertySet((PropertySet)oldObj, (PropertySet)newObj);
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("CPSet ... Changed due to mismatched PropertySet");
							_f.print("CPSet ...... Old Set: " + oldObj);
							_f.print("CPSet ...... New set: " + newObj);
						}						
					} else if(newPropItemName.equals("-17001") && newPropItem.getValue().equals(INT_ZERO))
					{
						changed = false;
					}
					else if (newPropItemName.equals("-17003") && standAlone)
						changed=false;
					else
					{
						changed = checkObject(oldPropItem.getValue(),newPropItem.getValue());
						if (_f.isTracing(classOf.Detail) && changed)
						{
							_f.print("CPSet ... Changed due to mismatched Object");									
						}						
					}
				}
			}
			else
			{
				String newPropItemNm = newPropItem.getName();
				// A "-1032" or "-17003" that exists only in the new set is not treated as a
				// change. Any other new name is.
				if ((newPropItemNm.equals("-1032"))|| (newPropItemNm.equals("-17003")))
				{
					continue;
				}
				else
				{
					changed = true;
					if (_f.isTracing(classOf.Detail))
					{
						_f.print("CPSet ... Changed due to mismatched Property: " + newPropItem.getName());
					}					
				}
			}
			if(changed)
				break;
		}
		return(_f.exitFunction(changed));
	}
	
	/**
	 * Two Numbers are compared with equals, so an Integer 1 and a Long 1 count as different.
	 * Objects of different non-Number classes are reported as unchanged.
	 */
	private boolean checkObject(Object oldObj,Object newObj)
	{
		Function _f = unit.entry(entryOf.Private, "checkObject(Object,Object)");
		boolean changed = false;		
		if (oldObj instanceof Number && newObj instanceof Number)
		{		
			changed = (!(oldObj.equals(newObj)));
		}
		else if (oldObj.getClass().equals(newObj.getClass()))
		{			
			changed = (!(oldObj.equals(newObj)));
		}
		if (_f.isTracing(classOf.Detail) && changed)
		{
			_f.print("CObj ... Object mismatch");
			_f.print("CObj ...... Old Object: " + oldObj + ", type = " + oldObj.getClass().getName());
			_f.print("CObj ...... New Object: " + newObj + ", type = " + newObj.getClass().getName());
		}
		return(_f.exitFunction(changed));
	}
	}
