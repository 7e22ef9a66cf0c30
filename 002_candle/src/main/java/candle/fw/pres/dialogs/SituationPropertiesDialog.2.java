package candle.fw.pres.dialogs;

import candle.fw.FW_Utility;
import candle.fw.model.PBased;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.model.SituationHelper;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.CNPClientMgr;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.Navigator;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.Workspace;
import candle.fw.pres.adapters.TreeAdapter;
import candle.fw.util.AbstractFormula;
import candle.fw.util.SituationFormula;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;
import com.objectspace.jgl.predicates.LessCollator;
import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowListener;
import java.util.Enumeration;

/**
 * This class defines a specialized PropertiesDialog that is used to manage Situation
 * properties. It also includes support for new situation creation.
 */
public class SituationPropertiesDialog extends BasePropertiesDialog implements
        CollapseExpandEventListener, PBasedModel.Listener, WindowListener
{
    private static ResourceGroup sitResGroup;

    static Unit unit;

    private static Affinity GLOBAL_AFF;
    private static String GLOBAL_AFF_STR;
    private static String CMS_AFF_STR;
    private boolean standAlone = false;

    private static int instanceCount;
    private static Array toolAdapters;

    private boolean applySuccessful = true;
    private PBasedModel rootModel;
    private PropertySet originalData = null;
    private PBasedTree navigationTree;
    private Workspace workspace;
    private EditAdapter editAdapter;
    private PBasedModel lastModelSelected;
    private PBased actionTarget = null;
    private Boolean savedEditableProperty;
    private boolean createNew = false;
    private LessCollator ignoreCase = new LessCollator(FW_Utility.makeIgnoreCaseCollator());

    public void createSituation(String sitName, String psitId, Object affinity)
    {
        createSituation(sitName, psitId, affinity, null, null);
    }

    /**
     * Creates a new situation without a source definition, so all defaults apply.
     */
    public void createSituation(String sitName, String psitId, Object sitAffinity, boolean correlated)
    {
        createSituation(sitName, psitId, sitAffinity, null, correlated, null);
    }

    public void createSituation(String sitName, String psitId, Object sitAffinity, String sitDesc)
    {
        createSituation(sitName, psitId, sitAffinity, sitDesc, false, null);
    }

    public void createSituation(String sitName, String psitId, Object sitAffinity, String sitDesc, Array supportedStates)
    {
        createSituation(sitName, psitId, sitAffinity, sitDesc, false, supportedStates);
    }

    /**
     * The id is generated from the name and affinity before delegating. A null supportedStates
     * keeps whatever SitInfo starts with.
     */
    public void createSituation(String sitName, String psitId, Object sitAffinity, String sitDesc, boolean correlated, Array supportedStates)
    {
        SitInfo sitInfo = new SitInfo(sitName, psitId, sitAffinity, correlated);
        if (supportedStates != null)
        {
            sitInfo.supportedStates = supportedStates;
        }

        sitInfo.id = SituationHelper.GenerateSituationID(sitName, sitAffinity);

        createSituation(sitInfo, sitDesc);
    }

    /**
     * Builds a new situation node, inserts it into the navigator tree and selects it. Pending
     * edits of a selected situation are saved first. A non-null sitDesc copies that existing
     * definition; otherwise defaults are filled in. The busy indicator is switched on here and
     * must be cleared and the trace exited on every return path.
     */
    public void createSituation(SitInfo sitInfo, String sitDesc)
    {
        PBased topologyInfo = null;

        Function function = unit.entry(entryOf.Public, "createSituation(String)");

        createNew = true;

        PBasedModel editModel = null;
        boolean saveLastModelSelected = false;

        if (lastModelSelected != null)
        {
            Object nodeType = lastModelSelected.getProperty("-1021");
            saveLastModelSelected = nodeType.equals("SITUATION");
        }

        UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);

        // Save pending edits of the selected situation before creating the new one
        if (saveLastModelSelected)
        {
            try
            {
                if (editAdapter != null && savedEditableProperty != null && savedEditableProperty.booleanValue())
                {
                    editModel = editAdapter.getEditModel();
                    boolean checkFormula;
                    Boolean propertyValue = (Boolean) editModel.getProperty("-17037", Boolean.FALSE);

                    AbstractFormula formula = (AbstractFormula) editModel.getProperty("-17007b");
                    String formulaAsString = (String) editModel.getProperty("-17007a", "");

                    // Saving is skipped, but creation still goes on, when "-17037" is false, the
                    // formula has at least one unique predicate and the formula text is blank. For
                    // example, a formula with 2 predicates and text "  " gives checkFormula true.
                    checkFormula = (!propertyValue.booleanValue() && formula != null && formula.uniquePredicateCount() > 0 && formulaAsString.trim().length() == 0);

                    if (!checkFormula)
                    {
                        // An IllegalStateException from here aborts the whole creation and no new
                        // node is added.
                        editAdapter.editTest(null);

                        if (applySuccessful && editModel != null)
                        {
                            putSituationDefinition((String) editModel.getProperty("-1022"), editModel, true);
                            // Cleared so the same pending edits are not saved again on the next
                            // call.
                            savedEditableProperty = null;
                        }
                    }
                }
            }
            catch (IllegalStateException e)
            {
                setStatus(e.getMessage());
                setStatusColor(Color.red);
                Toolkit.getDefaultToolkit().beep();
                if (saveLastModelSelected)
                {
                    ((candle.fw.pres.adapters.TreeAdapter) getNavigatorAdapter()).selectObject(lastModelSelected, true, false);
                }
                // This early return must undo the busy state set above and close the trace, like
                // the normal exit at the end.
                UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
                function.exit();
                return;
            }
        }

        originalData = null;

        PBasedTree tree = (PBasedTree) getNavigatorModel();

        String node = (String) rootModel.getProperty("NODE");

        if (node == null)
        {
            node = (String) navigationTree.getPathPropertyForModel(rootModel, "NODE");
        }

        String parentType = (String) this.rootModel.getProperty("-1020");
        String psitName = null;

        // A null or empty-string affinity falls back to the "-1032" path property of the root
        // model.
        Object sitAffinity = (sitInfo.sitAffinity == null || (sitInfo.sitAffinity instanceof String && ((String) sitInfo.sitAffinity).length() == 0)) ? navigationTree.getPathPropertyForModel(rootModel,
                "-1032") : sitInfo.sitAffinity;

        String parentInstance = (String) this.navigationTree.getPathPropertyForModel(this.rootModel, "-16002");

        Array parentNavigationPath = (Array) this.navigationTree.getPathPropertyForModel(rootModel, "-16079");

        if (parentNavigationPath == null)
        {
            parentNavigationPath = (Array) rootModel.getProperty("-16079");
        }

        // With long names enabled the generated id becomes the node name, and the display name
        // stays as the label.
        psitName = (SituationHelper.isSituationLongNameEnabled && sitInfo.id != null) ? sitInfo.id : sitInfo.displayName;

        PBasedModel situation = new PBasedModel(psitName, "SITUATION", sitInfo.displayName);
        situation.putProperty("TOOLTIP", sitInfo.displayName);
        situation.putProperty("-1036", Boolean.TRUE);
        // Marks the new situation as editable, so the next createSituation call tries to save its
        // edits first.
        savedEditableProperty = Boolean.TRUE;
        situation.putProperty("-17015", Boolean.TRUE);
        situation.putProperty("-1029", standAlone);
        situation.putProperty("PROGRESS_UPD_MDL", this);

        if (lastModelSelected != null)
        {
            Boolean ctxUnknown = (Boolean) lastModelSelected.getProperty("NAV_CTX_UNKNOWN");
            if (ctxUnknown != null)
            {
                situation.putProperty("NAV_CTX_UNKNOWN", ctxUnknown);
                rootModel.putProperty("NAV_CTX_UNKNOWN", ctxUnknown);
            }
        }

        situation.putProperty("-17036", true);
        situation.putProperty("-17007b", new SituationFormula());
        situation.putProperty("-17007a", "");
        situation.putProperty("-17007c", Boolean.TRUE);
        PBasedModel sitDef = null;

        if (sitDesc != null)
        {
            PBasedModel cxtModel = (editModel != null) ? editModel : rootModel;
            try
            {
                // Any failure to load the named definition is treated as "not found", and the
                // defaults below are used instead.
                sitDef = requestSituationDefinition(sitDesc, cxtModel, true);
            }
            catch (Exception e)
            {
                sitDef = null;
            }

            if (sitDef != null)
            {
                copySituationDefinition(sitDef, situation);

                if (sitInfo.sitDescription != null && sitInfo.sitDescription.length() > 0)
                {
                    situation.putProperty("-1023", sitInfo.sitDescription);
                }

                String aff = null;

                if (!standAlone)
                {
                    aff = (String) situation.getProperty("-1032");
                    if (aff != null)
                    {
                        try
                        {
                            Affinity definitionAffinity = new Affinity(aff);
                            // A copied definition bound to the global systems affinity is rebound
                            // to the affinity resolved for this creation. A parse failure keeps
                            // the copied value.
                            if (definitionAffinity.systems().equals(GLOBAL_AFF) && sitAffinity != null)
                            {
                                situation.putProperty("-1032", sitAffinity);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }

                // aff is still null when standAlone is set or when the copied definition had no
                // affinity.
                if (aff == null)
                {
                    if (sitAffinity != null)
                    {
                        situation.putProperty("-1032", sitAffinity);
                    }
                }

                situation.putProperty("CreateAnother", true);
                originalData = null;
            }
        }

        // Also reached when sitDesc was given but its definition could not be loaded.
        if (sitDef == null)
        {
            if (sitInfo.sitDescription != null && sitInfo.sitDescription.length() > 0)
            {
                situation.putProperty("-1023", sitInfo.sitDescription);
            }
            else
            {
                situation.putProperty("-1023", "");
            }

            // A correlated situation is distributed to the single "*HUB" object group and gets the
            // global affinity string.
            if (sitInfo.isCorrelated)
            {
                Array hubs = new Array();
                PBasedModel model = new PBasedModel("*HUB", "OBJECT_GROUP", "");
                model.putProperty("IS_DIRECT", new Boolean(true));
                model.putProperty("IS_INDIRECT", new Boolean(false));
                hubs.pushBack(model);
                situation.putProperty("-17005", hubs);
                situation.putProperty("-1032", GLOBAL_AFF_STR);
            }
            else
            {
                situation.putProperty("-17005", new Array());
            }
            // Fixed defaults for a new situation. "-17003" is set only when not standAlone.
            situation.putProperty("-17001", Integer.valueOf(900));
            situation.putProperty("-17026", Integer.valueOf(1));
            situation.putProperty("-17002", Boolean.valueOf(true));
            if (!standAlone)
            {
                situation.putProperty("-17003", Integer.valueOf(90));
            }
            situation.putProperty("-17004", "");
            situation.putProperty("-17009", "");
            situation.putProperty("-17010", Boolean.valueOf(false));
            situation.putProperty("-17011", Boolean.valueOf(false));
            situation.putProperty("-17012", Boolean.valueOf(false));
            situation.putProperty("-17029", Boolean.valueOf(sitInfo.isCorrelated));
        }

        // Get the audio information

        Object compAffinity = situation.getProperty("-1032");
        Affinity affinity = null;
        Sequence contents;

        // The affinity used for the sound lookup is parsed only when the situation has no "-1032"
        // yet. Otherwise it stays null, and so does an affinity that is neither a String nor an
        // Array.
        if (compAffinity == null)
        {
            try
            {
                if (sitAffinity instanceof String)
                {
                    affinity = new Affinity((String) sitAffinity);
                }
                else if (sitAffinity instanceof Array)
                {
                    affinity = new Affinity((Array) sitAffinity);
                }
            }
            catch (Exception x)
            {
            }
        }

        contents = requestSituationSound("*", affinity);
        if (contents != null)
        {
            situation.putProperty("-10600", contents);
        }

        situation.putProperty("-1031", sitResGroup);
        situation.putProperty("-1000", rootModel);
        situation.putProperty("PBasedTree", navigationTree);
        situation.putProperty("WORKSPACE", workspace);

        if (parentType != null && parentType.length() > 0 && !standAlone)
        {
            situation.putProperty("-17014", parentType);
        }

        Array lstObjects = new Array();

        // Distribution and path properties are set only for a fresh situation, not for one copied
        // from a definition.
        if (sitDesc == null)
        {
            if (node != null)
            {
                situation.putProperty("NODE", node);

                // A correlated situation keeps the hub distribution set above instead of the node.
                if (!sitInfo.isCorrelated)
                {
                    PBasedModel lstObject = new PBasedModel(node, "MANAGED_SYSTEM", "");
                    lstObject.putProperty("IS_DIRECT", new Boolean(true));
                    lstObject.putProperty("IS_INDIRECT", new Boolean(false));
                    lstObjects.pushBack(lstObject);
                    situation.putProperty("-17005", lstObjects);

                    if (!standAlone)
                    {
                        situation.putProperty("-17014", "PHYSICAL_ENTERPRISE");
                    }
                }
            }
            else
            {
                // No node known: distribute to the managed systems of the current navigator view
                PBased navView = Navigator.locateNavigatorViewDef((String) CNPClientMgr.getNavigator(appContext).getCurrentContext().getProperty("-1020"));
                if (navView != null)
                {
                    PropertySet topologyInfoQuery = new PropertySet();
                    topologyInfoQuery.putProperty("-5003", navView.getProperty("-5003"));
                    topologyInfoQuery.putProperty("-1020", navView.getProperty("-1020"));

                    // Same rule as "-17014" on the situation: the parent type is passed only when
                    // not standAlone.
                    if (parentType != null && !standAlone)
                    {
                        topologyInfoQuery.putProperty("-17014", parentType);
                    }

                    if (sitAffinity != null)
                    {
                        topologyInfoQuery.putProperty("-1032", sitAffinity);
                    }

                    topologyInfo = this.getTopologyInfoForNode(topologyInfoQuery);
                    if (topologyInfo != null)
                    {
                        Array subNodes = (Array) topologyInfo.getProperty("-1043");
                        if (subNodes != null)
                        {
                            Enumeration enumObjs = subNodes.elements();
                            while (enumObjs.hasMoreElements())
                            {
                                PBased subNode = (PBased) enumObjs.nextElement();
                                PBasedModel lstObject = new PBasedModel(subNode.getProperty("-1020"), "MANAGED_SYSTEM", "");
                                lstObject.putProperty("IS_DIRECT", new Boolean(true));
                                lstObject.putProperty("IS_INDIRECT", new Boolean(false));
                                lstObjects.pushBack(lstObject);
                            }
                            situation.putProperty("-17005", lstObjects);
                        }
                    }
                }
            }
            // A correlated situation keeps the global affinity string set above.
            if (sitAffinity != null && !sitInfo.isCorrelated)
            {
                situation.putProperty("-1032", sitAffinity);
            }
            if (parentInstance != null)
            {
                situation.putProperty("-16002", parentInstance);
            }
            if (parentNavigationPath != null)
            {
                situation.putProperty("-16079", parentNavigationPath);
            }
        }

        // A copy is stored, and only if a copied definition did not already supply "-17040".
        if (sitInfo.supportedStates != null && situation.getProperty("-17040") == null)
        {
            situation.putProperty("-17040", new Array(sitInfo.supportedStates));
        }

        String affinityString = null;

        Object obj = situation.getProperty("-1032");

        if (obj instanceof String)
        {
            affinityString = (String) obj;
        }

        // The affinity is recalculated from the distribution list only when objects were added and
        // the affinity is a String. A failed calculation keeps the previous string.
        if (lstObjects.size() > 0)
        {
            Affinity newAffinity = null;
            try
            {
                newAffinity = (affinityString != null) ? SituationHelper.CalculateDistributionAffinity(affinityString, lstObjects) : null;
            }
            catch (Exception e)
            {
                newAffinity = null;
            }

            if (newAffinity != null)
            {
                affinityString = newAffinity.toString();
                situation.putProperty("-1032", affinityString);
            }
        }

        Affinity tempAffinity = null;

        // Round-tripping through Affinity gives the string its canonical form. If parsing fails,
        // the raw string is still used below.
        try
        {
            if (affinityString != null)
            {
                tempAffinity = new Affinity(affinityString);
                affinityString = tempAffinity.toString();
            }
        }
        catch (Exception x)
        {
            tempAffinity = null;
        }

        if (affinityString != null)
        {
            // A correlated situation is filed under the CMS_AFF_STR node, which is added under the
            // root if the tree lacks it.
            PBasedModel matchingNode = this.createAppNode(affinityString);
            if (sitInfo.isCorrelated)
            {
                matchingNode = this.createAppNode(CMS_AFF_STR);
                if (tree.findFirst(matchingNode) == null)
                {
                    tree.addEdge(rootModel, matchingNode, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
                }
            }

            PBased sitContextNode = tree.findFirst(matchingNode);
            PBasedModel parentSitFldr = null;

            // With no matching affinity node, the parent is taken from the action target's parent,
            // or else from the selection. A selected situation gives its parent, and a selected
            // folder is used itself. Failing all of these, the situation goes under the root.
            if (sitContextNode == null)
            {
                if (actionTarget != null)
                {
                    if (actionTarget instanceof SelectedTreeNode)
                    {
                        parentSitFldr = (PBasedModel) tree.getParentNode((PBased) ((SelectedTreeNode) actionTarget).getObject());
                        // The action target is consumed by one creation only.
                        actionTarget = null;
                    }
                    else if (lastModelSelected != null)
                    {
                        if (lastModelSelected.getProperty("-1021").equals("SITUATION"))
                        {
                            parentSitFldr = (PBasedModel) tree.getParentNode(lastModelSelected);
                        }
                        else
                        {
                            parentSitFldr = lastModelSelected;
                        }
                        if (parentSitFldr != null)
                        {
                            sitContextNode = parentSitFldr;
                        }
                    }

                    if (parentSitFldr != null)
                    {
                        sitContextNode = parentSitFldr;
                    }
                }
                else if (lastModelSelected != null)
                {
                    if (lastModelSelected.getProperty("-1021").equals("SITUATION"))
                    {
                        parentSitFldr = (PBasedModel) tree.getParentNode(lastModelSelected);
                    }
                    else
                    {
                        parentSitFldr = lastModelSelected;
                    }
                    if (parentSitFldr != null)
                    {
                        sitContextNode = parentSitFldr;
                    }
                }
            }

            if (sitContextNode != null)
            {
                tree.addEdge(sitContextNode, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
            }
            else
            {
                tree.addEdge(rootModel, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
            }
        }
        else
        {
            tree.addEdge(rootModel, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
        }

        if (!standAlone)
        {
            situation.putProperty("-17034", Boolean.TRUE);
        }

        TreeAdapter treeAdapter = (TreeAdapter) this.getNavigatorAdapter();

        // Expanded nodes are captured before the model is set again, and reapplied afterwards so
        // the user's expansion is restored.
        Array expandedObjects = treeAdapter.getExpandedObjects();

        setNavigatorModel(tree);

        treeAdapter.expandObjects(expandedObjects);

        treeAdapter.selectObject(situation, true);

        UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);

        function.exit();
    }

    /**
     * Runs a TOPOLOGY request for the context's "-5003" and "-1020" values. The result is null on
     * any exception, which is logged only when error tracing is on. The busy indicator is cleared
     * in finally, whatever the outcome.
     */
    private PBased getTopologyInfoForNode(PBased context)
    {
        Object result = null;

        Function function = unit.entry(entryOf.Private, "getTopologyInfoForNode(PBased)");

        PBased node = null;

        UIFeedbackMgr.setForegroundBusy(getClientPane(), true, true, true);

        PBasedRequest restoreRequest = null;

        try
        {
            restoreRequest = RequestFactory.makeRequest("TOPOLOGY", 0, (String) context.getProperty("-5003"), context.getProperty("-1020"));
            Object parentType = context.getProperty("-17014");

            // The parent type is sent as the "NODE" constraint only when not standAlone.
            if (parentType != null && !standAlone)
            {
                restoreRequest.putConstraint("NODE", parentType);
            }

            restoreRequest.putConstraint("-2017", 1);
            restoreRequest.putConstraint("-1049", 1);

            // The affinity constraint is added only when the context holds "-1032", so an absent
            // affinity leaves the query unconstrained.
            if (context.containsProperty("-1032"))
            {
                restoreRequest.putConstraint("-1032", context.getProperty("-1032"));
            }

            restoreRequest.execute();
            node = (PBased) restoreRequest.getResult();
        }
        catch (Exception e)
        {
            if (function.isTracing(classOf.Error))
            {
                function.print("EXCEPTION: Navigator item managed system restore request unsuccessful: " + e.toString());
                if (restoreRequest != null)
                {
                    function.print("EXCEPTION: Request Definition: " + restoreRequest.toString());
                }
            }
        }
        finally
        {
            UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
        }

        result = function.exitFunction(node);

        return (PBased) result;
    }

    /**
     * Factory methods create the dialog inside a trace entry and exit pair.
     */
    public static SituationPropertiesDialog make(Container p)
    {
        Object result = null;
        result = unit.entry(entryOf.Public, "make(Container)").exitFunction(new SituationPropertiesDialog(p, null, null));
        return (SituationPropertiesDialog) result;
    }

    public static SituationPropertiesDialog make(Container p, PBasedModel m, Workspace w, boolean s)
    {
        Object result = null;
        result = unit.entry(entryOf.Public, "make(Container,PBasedModel,Workspace,boolean)").exitFunction(new SituationPropertiesDialog(p, m, w, s));
        return (SituationPropertiesDialog) result;
    }

    public static SituationPropertiesDialog make(Container p, PBasedModel m, Workspace w)
    {
        Object result = null;
        result = unit.entry(entryOf.Public, "make(Container,PBasedModel,Workspace)").exitFunction(new SituationPropertiesDialog(p, m, w));
        return (SituationPropertiesDialog) result;
    }

    public final static int instanceCount()
    {
        return instanceCount;
    }

    /**
     * The list is static, so adapters are shared by every dialog instance. It is created on first
     * add.
     */
    public static void addToolAdapter(ActionAdapter adapter)
    {
        if (toolAdapters == null)
        {
            toolAdapters = new Array();
        }
        toolAdapters.add(adapter);
    }

    public static void removeToolAdapter(ActionAdapter adapter)
    {
        if (toolAdapters != null)
        {
            toolAdapters.remove(adapter);
        }
    }

    /**
     * An exception from one adapter is swallowed so the remaining adapters are still updated.
     */
    private static void enableToolAdapters(boolean enabled)
    {
        if (toolAdapters != null)
        {
            int adaptCount = toolAdapters.size();
            ActionAdapter temp;
            for (int i = 0; i < adaptCount; i++)
            {
                try
                {
                    temp = (ActionAdapter) toolAdapters.at(i);
                    temp.setEnabled(enabled);
                }
                catch (Exception x)
                {
                }
            }
        }
    }

    /**
     * Equivalent to the four-argument constructor with standAlone false.
     */
    public SituationPropertiesDialog(Container parent, PBasedModel ctxModel, Workspace aws)
    {
        this(parent, ctxModel, aws, false);
    }
}
