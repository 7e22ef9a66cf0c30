package candle.fw.model;

import candle.fw.FW_Globals;
import candle.fw.FW_Utility;
import candle.fw.resources.KfwBundle;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.resource.Bundle;
import candle.kjr.swing.OrderedModel;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;
import candle.kjr.util.Latin1DocumentFilter;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.OrderedSet;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.predicates.LessCollator;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * This class implements logic required to view management system object
 * groups.
 *
 * @version 	1.35
 */
public class ObjectGroupHelperForManagedSystem
{
	/**
	 * Class copyright notice.
	 */
	public static final String  copyright = FW_Globals.IBMCopyright;

	/**
	 * Instrumentation trace unit used by this class.
	 */
	private static Unit unit = new Unit("ObjectGroupHelperForManagedSystems", "candle.fw.pres.dialogs", "1.35");;

	/**
	 * Resource bundle for the user messages.
	 */
	private static final ResourceBundle msgBundle = ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle");

	/**
	 * Resource bundle for the framework strings.
	 */
	private static final Bundle bundle = KfwBundle.getBundle();

	/**
	 * Collator to be used by locale.
	 */
	private static final LessCollator ignoreCase = new LessCollator(FW_Utility.makeIgnoreCaseCollator());

	/**
	 * Hashtable that contains counts of object by an affinity id.
	 */
	private static Hashtable objectCountByAffinity = new Hashtable();

	/* General (not type specific) Property Name strings */
	public static final String[] specificProperties = new String[] {
		"-1032",
		"MEMBERS"};

	/**
	 * Special characters which should be allowed in an Object Group name
	 * for name validation.
	 */
	static String VALID_SPECIALS = "_-%$";

	/* ========== Add Objects to OrderedModel/PBased Tree Object ========== */

	/**
	 * Adds one object group node for the global affinity and one for each
	 * application the current user is allowed to see to the given tree.
	 *
	 * @param omList [OrderedModel: IN: optional] Not used.
	 * @param appID [String: IN: optional] Not used.
	 * @param hideEmpty [Boolean: IN: optional] Not used.
	 * @param tree [Object: IN/OUT: required] The PBasedTree the nodes
	 *		are added to.
	 * @param parent [PBasedModel: IN: required] An PBasedModel instance
	 *		that represents the parent node in the tree.
	 */
	public static void addObjectGroupsForType(
		OrderedModel omList,
		String appID,
		Boolean hideEmpty,
		Object tree,
		PBasedModel parent)
	{
		PBasedModel node;
		Function fn = unit.entry(entryOf.Public, "addObjectGroupsForType(OrderedModel,String,Boolean,Object,PBasedModel)");

		// the global affinity node goes first
		node = createAppNode(Affinity.globalAffinity().toString(), true);

		((PBasedTree)tree).addEdge(parent, node, null, ignoreCase, PBasedGraph.TO_NODE, "DISPLAY_NAME");

		Array allowedApps = User.GetAllowedApplications
			(UserManager.getCurrentUser());

		Enumeration enum1;

		// With no allowed applications only the global affinity node is added.
		if ( allowedApps.size() > 0 )
		{
			for ( enum1 = allowedApps.elements(); enum1.hasMoreElements() ; )
			{
				Pair app = (Pair) enum1.nextElement();

				// The second element of each pair is used as the affinity string; a null second
				// makes createAppNode return null.
				node = createAppNode((String)app.second, true);

				if (tree != null && tree instanceof PBasedTree ){
					((PBasedTree)tree).addEdge(parent, node, null, ignoreCase, PBasedGraph.TO_NODE, "DISPLAY_NAME");
				}
			}
		}

		fn.exit();
	}

	/**
	 * Adds the managed system object groups of the given affinity to the
	 * given tree. Only the groups whose system list matches the locality
	 * of the affinity are added.
	 *
	 * @param omList [OrderedModel: IN: optional] Groups found in this list
	 *		are not added.
	 * @param affinity [String: IN: required] The affinity string.
	 * @param hideEmpty [Boolean: IN: optional] If currently empty list
	 *		should be hidden.
	 * @param tree [Object: IN/OUT: required] A PBasedTree object or
	 *		an OrderedModel.
	 * @param parent [PBasedModel: IN: required] An PBasedModel instance
	 *		that represents the parent node in the tree.
	 */
	public static void addObjectGroupsForAffinity(
		OrderedModel omList,
		String affinity,
		Boolean hideEmpty,
		Object tree,
		PBasedModel parent)
	{
		PBased fullRecord;
		String id;
		String displayName;
		String tooltipName;
		boolean local;
		String localPrefix;
		PropertySet summary;
		ObjectGroup group;
		Function fn = unit.entry(entryOf.Public, "addObjectGroupsForAffinity(OrderedModel,String,Boolean,Object,PBasedModel)");

		fullRecord = ManagedSystemListHelper.GetManagedSystemLists("-16602", affinity);
		// The local prefix is the system part of the global affinity, cut to
		// Affinity.systemLength() characters; an affinity or system list starting with it counts
		// as local.
		localPrefix = Affinity.globalAffinity().toString().substring(0, Affinity.systemLength());
		local = affinity.startsWith(localPrefix) ? true : false;

		if(fullRecord != null)
		{
			// The cast assumes "NODELIST" is always present; a record without it throws a
			// NullPointerException.
			for (Enumeration e = ((Array)fullRecord.getProperty("NODELIST")).elements();
				 e.hasMoreElements();)
			{
				// get summary PropertySet
				summary = (PropertySet)e.nextElement();

					// get the name
				id = (String)summary.getProperty("-1020");

					// get the DISPLAY_NAME
				displayName = (String)summary.getProperty("-1022");

				if(displayName == null)
				{
					displayName = id;
				}

					// get the system list
				tooltipName = (String)summary.getProperty("-1032");

				// Keeps a group only when its system list has the same locality as the affinity:
				// local affinities take lists starting with the local prefix, remote ones take all
				// others. A summary without a "-1032" value throws here, since startsWith is
				// called on it.
				if((local && tooltipName.startsWith(localPrefix)) ||
					(!local && (!tooltipName.startsWith(localPrefix))))
				{
					// build the object group node
					group = new ObjectGroup(
						id,
						"MANAGED_SYSTEM");
					// add DISPLAY_NAME
					group.putProperty("DISPLAY_NAME",
						NamedAttributeHelper.resolveText(displayName));
					// add the system list
					group.putProperty("-1032", tooltipName);

					if(tree != null)
					{
						// A group already present in omList is skipped, so nodes the caller
						// already shows are not added twice.
						if(omList == null || (omList != null && omList.find(group) == null))
						{
							if(tree instanceof PBasedTree)
							{
								((PBasedTree)tree).addEdge(parent, group, null, ignoreCase, PBasedGraph.TO_NODE, "DISPLAY_NAME");
							}
						}
					}

				}
			}
		}
		// Only an OrderedModel target loses the parent; for a PBasedTree nothing is removed even
		// when the parent has no children.
		if((hideEmpty != null) && (parent != null))
		{
			if(tree instanceof PBasedTree)
			{
				if(!hideEmpty.booleanValue() &&
					((((PBasedTree)tree).childNodeCount(parent)) <= 0))
				{
					// nothing is removed from a tree
				}
			}
			else if(tree instanceof OrderedModel)
			{
				((OrderedModel)tree).remove(parent);
			}
		}
		fn.exit();
	}

	/**
	 * Adds objects to the given OrderedModel or PBasedTree.
	 * When an affinity is given, the managed systems of that affinity are
	 * added; otherwise one node for the global affinity and one for each
	 * application the current user is allowed to see are added.
	 *
	 * @param omList [OrderedModel: IN: optional] Objects found in this list
	 *		are not added.
	 * @param hightLevelTypeID [String: IN: optional] The affinity string.
	 * @param type [String: IN: optional] The type from the parent node (may be null)
	 * @param hideEmpty [Boolean: IN: optional] If currently empty list
	 *		should be hidden.
	 * @param tree [Object: IN/OUT: required] A PBasedTree object or
	 *		an OrderedModel.
	 * @param parent [PBasedModel: IN: required] An PBasedModel instance
	 *		that represents the parent node in the tree.
	 */
	public static void addObjectsForType(OrderedModel omList,
										 String hightLevelTypeID,
										 String type,
										 Boolean hideEmpty,
										 Object tree,
										 PBasedModel parent)
	{
		PBasedModel app;
		Function fn = unit.entry(entryOf.Public, "addObjectsForType" +
								 "(OrderedModel,String,StringBoolean,Object,PBasedModel)");
		if(hightLevelTypeID != null)
		{
			addObjectsForAffinity(omList, hightLevelTypeID, type, hideEmpty, tree, parent);
		}
		else
		{
			// the global affinity node goes first
			app = createAppNode(Affinity.globalAffinity().toString(), false);

			((PBasedTree)tree).addEdge(parent, app, null, ignoreCase, PBasedGraph.TO_NODE, "DISPLAY_NAME");

			Array allowedApps = User.GetAllowedApplications
				(UserManager.getCurrentUser());

			Enumeration enum1;

			if ( allowedApps.size() > 0 )
			{
				for ( enum1 = allowedApps.elements(); enum1.hasMoreElements() ; )
				{
					Pair tempItem = (Pair) enum1.nextElement();

					app = createAppNode((String)tempItem.second, false);
					if (tree != null && tree instanceof PBasedTree )
					{
						((PBasedTree)tree).addEdge(parent, app, null, ignoreCase, PBasedGraph.TO_NODE, "DISPLAY_NAME");
					}
				}
			}

		}

		fn.exit();
	}

	/**
	 * Adds the managed systems of the given affinity to the given
	 * OrderedModel or PBasedTree. Only the systems whose system list
	 * matches the locality of the affinity are added.
	 *
	 * @param omList [OrderedModel: IN: optional] Objects found in this list
	 *		are not added.
	 * @param affinityString [String: IN: required] local or remote
	 * @param type [String: IN: optional] The type passed on with the request.
	 * @param hideEmpty [Boolean: IN: optional] If currently empty list
	 *		should be hidden.
	 * @param tree [Object: IN/OUT: required] A PBasedTree object or
	 *		an OrderedModel.
	 * @param parent [PBasedModel: IN: required] An PBasedModel instance
	 *		that represents the parent node in the tree.
	 */
	public static void addObjectsForAffinity(OrderedModel omList,
											 String affinityString,
											 String type,
											 Boolean hideEmpty,
											 Object tree,
											 PBasedModel parent)
	{
		String id;
		String displayName;
		String tooltipName;
		String localPrefix;
		PropertySet summary;
		PBased fullRecord;
		PBasedModel group;
		boolean local;

		Function fn = unit.entry(entryOf.Public, "addObjectsForAffinity" +
								 "(OrderedModel,String,String,Boolean,Object,PBasedModel)");

		// The result of this call is not used.
		Affinity.getApplicationName(affinityString);

		localPrefix = Affinity.globalAffinity().toString().substring(0, Affinity.systemLength());

		if(affinityString.startsWith(localPrefix))
		{
			local = true;
		}
		else
		{
			local = false;
		}

		// For a local affinity no affinity string is passed, so the request is not narrowed to one
		// affinity; the locality filter below then picks the local systems.
		fullRecord = ManagedSystemListHelper.GetManagedSystemLists(
			"-16601",
			(local ? null : affinityString),
			true,
			type,
			new Pair("MANAGEDSYSTEM", null));

		if(fullRecord != null)
		{
			Array records = (Array)(fullRecord.getProperty("-1043"));

			if(records != null)
			{
				for (Enumeration e = records.elements();
					 e.hasMoreElements();)
				{
					// get summary PropertySet
					summary = (PropertySet)e.nextElement();

					// get the name
					id = (String)summary.getProperty("-1020");

					// get the DISPLAY_NAME
					displayName = (String)summary.getProperty("-1022");

					if(displayName == null)
					{
						displayName = id;
					}

				    tooltipName = (String)summary.getProperty("-1032");

					// Same locality filter as for object groups; a missing "-1032" value in a
					// record throws here.
					if((local && tooltipName.startsWith(localPrefix)) ||
					   (!local && (!tooltipName.startsWith(localPrefix))))
					{


						// build the managed system node
						group = new PBasedModel(
							id,
							"MANAGED_SYSTEM");
						// add DISPLAY_NAME
						group.putProperty("DISPLAY_NAME",
										  NamedAttributeHelper.resolveText(displayName));
						// add the system list
						group.putProperty("-1032", tooltipName);

						// A node already in omList is skipped; the later ones are still added.
						if(tree != null &&
						   (omList == null || (omList != null && omList.find(group) == null)))
						{
							if(tree instanceof PBasedTree)
							{
								((PBasedTree)tree).addEdge(parent, group, null);
							}
							else if(tree instanceof OrderedModel)
							{
								((OrderedModel)tree).add(group);
							}
						}
					}
				}
			}
		}

		// Only an OrderedModel target loses the parent; for a PBasedTree the empty-parent check
		// leads to no change.
		if((hideEmpty != null) && (parent != null))
		{
			if(tree instanceof PBasedTree)
			{
				if(!hideEmpty.booleanValue() &&
					((((PBasedTree)tree).childNodeCount(parent)) <= 0))
				{
					// nothing is removed from a tree
				}
			}
			else if(tree instanceof OrderedModel)
			{
				((OrderedModel)tree).remove(parent);
			}
		}

		fn.exit();
	}

	/**
	 * Creates the node that represents an application affinity.
	 *
	 * @param affinityString [String: IN: required] Affinity String
	 * @param group [boolean: IN: required] Is this a group
	 *
	 * @return [PBasedModel] The created node, or null if the affinity
	 *		string is null or the node could not be created.
	 */
	private static PBasedModel createAppNode(String affinityString, boolean group)
	{
		PBasedModel node;
		Function fn = unit.entry(entryOf.Public, "createAppNode(String, boolean)");
		node = null;

		try
		{
			if(affinityString != null)
			{
				Affinity affinity = new Affinity(affinityString);
				String application = affinity.getApplicationName();

				if(group)
				{
					// The "_GROUP" and "_OBJECT" suffixes keep the group and object nodes of one
					// application apart under different ids.
					node = new PBasedModel(application + "_GROUP", "AFFINITY_TYPE_NODE", application);
				}
				else
				{
					node = new PBasedModel(application + "_OBJECT", "AFFINITY_TYPE_NODE", application);
				}

				node.putProperty("OBJECT_GROUP_TYPE", "MANAGED_SYSTEM");

				node.putProperty("ALLOW_NODE_ASSIGNMENT", Boolean.FALSE);

				node.putProperty("-3000", "DISTRIBUTIONS");

				node.putProperty("-1032", affinity.systems().toString());

				node.putProperty("DISPLAY_NAME",
								 NamedAttributeHelper.resolveText(application));

				// no member count yet
				node.putProperty("-1048", -1);
			}
		}
		catch(Exception e)
		{
			if(fn.isTracing(classOf.Detail))
			{
				fn.print("Exception: couldnt createAppNode() in ObjectGroupHelperForManagedSystem");
				fn.print(e, true); // show stack trace
			}
		}
		return (PBasedModel)fn.exitFunction(node);
	}

	/* ========= Object Group Type-Based Implementation Methods =========== */
	/**
	 * Retrieves a managed system object group.
	 *
	 * @param object [ObjectGroup: IN: required] The object group containing
	 *		the ID to be retrieved.
	 * @param addCount [Boolean: IN: required] If true, the member count is
	 *		added to the returned group.
	 * @return [ObjectGroup] The group, or null if it was not found.
	 */
	public static ObjectGroup getObjectGroup(ObjectGroup object, Boolean addCount)
	{
		String objectGroupSysTypeID;
		Array objectList;
		ObjectGroup clone;
		PBased record;
		String appID;
		String objectID;
		Function fn = unit.entry(entryOf.Public, "getObjectGroup(ObjectGroup)");

		clone = null;
		objectGroupSysTypeID = object.getId();

		record = ManagedSystemListHelper.GetManagedSystemList(objectGroupSysTypeID);

		if(record != null)
		{
			objectID = (String)record.getProperty("-1022");

			if(objectID == null)
			{
				objectID = objectGroupSysTypeID;
			}

			clone = new ObjectGroup(objectGroupSysTypeID, "MANAGED_SYSTEM",
										 objectID);

			appID = (String)object.getProperty("-1032");

			if(appID != null)
			{
				clone.putProperty("-1032", appID);
			}

			clone.putProperty("DISPLAY_NAME",
				NamedAttributeHelper.resolveText(objectID));
			objectList = (Array)record.getProperty("-1043");

			if(objectList != null)
			{
				// Each member is tagged with the "MANAGED_SYSTEM" type before the list is attached
				// to the group.
				for(int i = 0; i < objectList.size(); i++)
				{
					((PropertySet)objectList.at(i)).putProperty
						("-1021", "MANAGED_SYSTEM");
				}
				clone.putProperty("MEMBERS", objectList);
			}

			// Unboxing a null addCount throws a NullPointerException; callers must pass a value.
			if(addCount)
			{
				// With no member list the count is 0, not the -1 used for app nodes.
				clone.putProperty("-1048",
								  (objectList != null ? objectList.size() : 0));
			}
			clone.putProperty("ASSIGNED_TO",
				ObjectGroupManager.getObjectGroupsForObject(
				objectGroupSysTypeID, "OBJECT_GROUP", "MANAGED_SYSTEM"));
		}

		return (ObjectGroup)fn.exitFunction(clone);
	}

	/**
	 * Removes a managed system object group.
	 *
	 * @param objectGroup [ObjectGroup: IN: required] The object group containing
	 *		the information to be removed. Its ID is used as the identifier.
	 * @return boolean result, true on success.
	 */
	public static boolean removeObjectGroup(ObjectGroup objectGroup)
	{
		Function fn = unit.entry(entryOf.Public, "removeObjectGroup(ObjectGroup)");

		return fn.exitFunction(ManagedSystemListHelper.RemoveManagedSystemList(
			objectGroup.getId()));
	}

	/**
	 * Updates a managed system object group.
	 *
	 * @param objectGroup [ObjectGroup: IN: required] The object group containing
	 *		the information to be updated. Its ID is used as the identifier.
	 * @return boolean result, true on success.
	 */
	public static boolean updateObjectGroup(ObjectGroup objectGroup)
	{
		OrderedSet objectList;
		PropertySet summary;
		boolean result;
		String appID;
		Function fn = unit.entry(entryOf.Public, "updateObjectGroup(ObjectGroup)");

		result = false;

		summary = new PropertySet();

		if(objectGroup != null)
		{
			objectList = (OrderedSet)objectGroup.getProperty("MEMBERS");

			// Without a member set nothing is written and the update reports false.
			if(objectList != null)
			{
				summary.putProperty("-1043", objectList);
				summary.putProperty("-16605",
									new Integer(3));
				appID = (String)objectGroup.getProperty("-1032");
				if(appID != null)
				{
					summary.putProperty("-1032", appID);
				}
				result = ManagedSystemListHelper.PutManagedSystemList(objectGroup.getId(),
																	  summary);
			}
		}

		return fn.exitFunction(result);
	}

	/**
	 * Adds a managed system object group.
	 *
	 * @param objectGroup [ObjectGroup: IN: required] The object group containing
	 *		the information to be added. Its name is used as the identifier.
	 * @returns [ObjectGroup: OUT: required] null if the group could not be added
	 */
	public static ObjectGroup addObjectGroup(ObjectGroup objectGroup)
	{
		ObjectGroup result;
		OrderedSet records;
		PropertySet summary;
		String appID;
		Function fn = unit.entry(entryOf.Public, "addObjectGroup(ObjectGroup)");

		result = null;
		summary = new PropertySet();

		if(objectGroup != null)
		{
			records = (OrderedSet)objectGroup.getProperty("MEMBERS");

			// A new group with no members is sent with one member whose name and system list are
			// empty strings, so the written list is never empty.
			if(records == null)
			{
				records = new OrderedSet();
			// a list with one empty placeholder member
				PropertySet dummy = new PropertySet();
				dummy.putProperty("-1020", "");
				dummy.putProperty("-1032", "");
				records.add(dummy);
			}

			summary.putProperty("-1043", records);
			summary.putProperty("-16605",
								new Integer(3));

			appID = (String)objectGroup.getProperty("-1032");
			if(appID != null)
			{
				summary.putProperty("-1032", appID);
			}

			// The group is added under its name, whereas update and remove use its id.
			if(ManagedSystemListHelper.PutManagedSystemList(objectGroup.getName(), summary))
			{
				result = objectGroup;
				if(!result.containsProperty("MEMBERS"))
				{
					// The returned group gets an empty member list so callers can read "MEMBERS"
					// without a null check; the placeholder member is not put back.
					result.putProperty("MEMBERS", new Array());
				}
			}
		}

		return (ObjectGroup)fn.exitFunction(result);
	}

	/**
	 * Ensures that the properties of this pool contain valid values that
	 * would allow for this object group to be added/updated.
	 * <p>
	 * When the property "VALIDATE_INITIAL" is true for the pool being validated
	 * the list used for the validation is taken from the initial value. Otherwise
	 * the current value is used for validation.
	 * </p>
	 *
	 * @param pool [PBasedPanelDataPool: IN: required] The pool containing
	 *		properties to validate.
	 * @returns [boolean: OUT: required] true if valid.
	 */
	public static boolean isValid(PBasedPanelDataPool pool)
	{
		OrderedSet records;
		PropertySet userMsg;
		Function fn = unit.entry(entryOf.Public, "isValid(PBasedPanelDataPool)");
		boolean result = true;

		if(pool != null)
		{
			// The default of FALSE means a pool without "VALIDATE_INITIAL" is checked against its
			// current members.
			boolean isValidate = ((Boolean)(pool.getProperty("VALIDATE_INITIAL", Boolean.FALSE))).booleanValue();

			if(isValidate)
			{
				records = (OrderedSet)pool.getInitialValue("MEMBERS");
			}
			else
			{
				records = (OrderedSet)pool.getCurrentValue("MEMBERS");
			}

			// An empty or missing member list is invalid; the message is stored in the pool under
			// "-2101b" for the dialog to show.
			if((records == null) || (records.size() < 1))
			{
				result = false;
				userMsg = new PropertySet();
				userMsg.putProperty("ERROR_TITLE",
							bundle.getString("OBJECT_GROUP_INVALID"));
				userMsg.putProperty("-2102",
							msgBundle.getString("OBJECT_GROUP_NO_MEMBERS"));
				pool.setInitialValue("-2101b", userMsg);
			}
		}

		return  fn.exitFunction(result);
	}

	/**
	 * Ensures that the Name property in the pool contain valid values
	 * thet would allow for this object group to be added.
	 *
	 *
	 * @param pool [PBasedPanelDataPool: IN: required] The pool containing
	 *		properties to validate.
	 * @returns [boolean: OUT: required] false if error is encountered and message
	 *			is set in the pool.
	 */
	public static boolean isValidName(PBasedPanelDataPool pool)
	{
		PropertySet userMsg;
		Function fn = unit.entry(entryOf.Public, "isValidName(PBasedPanelDataPool)");
		boolean result = true;
		String groupName;
		PBased record;

		userMsg = null;

		if(pool != null)
		{
			groupName = (String)pool.getCurrentValue("-1022");
			// A null name is treated as valid; only a name that is present is checked.
			if(groupName != null)
			{
				if(!FW_Utility.validateObjectName(groupName, VALID_SPECIALS))
				{
					result = false;
					userMsg = new PropertySet();
					userMsg.putProperty("ERROR_TITLE",
						bundle.getString("OBJECT_GROUP_INVALID"));
					userMsg.putProperty("-2102",
						msgBundle.getString("OBJECT_GROUP_INVALID_NAME"));
				}
				else if(Latin1DocumentFilter.containsNonLatin1Chars(groupName) >= 0)
				{
					result = false;
					userMsg = new PropertySet();
					userMsg.putProperty("ERROR_TITLE",
										bundle.getString("OBJECT_GROUP_INVALID"));
					userMsg.putProperty("-2102",
										msgBundle.getString("OBJECT_GROUP_INVALID_NAME"));
				}
				else
				{
					// make sure it doesnt already exist
					record = ManagedSystemListHelper.GetManagedSystemList(groupName);

					if(record != null)
					{
						result = false;
						userMsg = new PropertySet();
						userMsg.putProperty("ERROR_TITLE",
							bundle.getString("OBJECT_GROUP_INVALID"));
						userMsg.putProperty("-2102",
							msgBundle.getString("OBJECT_GROUP_DUP_NAME"));
					}
				}

			}

			// userMsg is set on every branch that clears result, so a null message is never
			// stored.
			if(!result)
			{
				pool.setInitialValue("-2101b", userMsg);
			}
		}

		return  fn.exitFunction(result);
	}

	/**
	 * Reports whether objects may exist for the given application affinity.
	 * This implementation always answers true.
	 *
	 * @param appAffinity [String: IN: required]
	 * @returns [boolean: OUT: required] true if objects may have been retrieved.
	 */
	public static boolean objectsExist(String appAffinity)
	{
		Function fn = unit.entry(entryOf.Public, "objectsExist(String)");

		return fn.exitFunction(true);
	}
}
