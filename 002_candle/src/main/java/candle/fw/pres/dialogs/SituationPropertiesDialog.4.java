package candle.fw.pres.dialogs;

import candle.fw.FW_Utility;
import candle.fw.model.MutablePBased;
import candle.fw.model.ObjectGroupManager;
import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTree;
import candle.fw.model.RequestFactory;
import candle.fw.model.SituationHelper;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.CollapseExpandEvent;
import candle.fw.pres.CollapseExpandEventListener;
import candle.fw.pres.ThresholdMap;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.Workspace;
import candle.fw.pres.adapters.TreeAdapter;
import candle.fw.util.AbstractFormula;
import candle.fw.util.FailedOperationException;
import candle.fw.util.SituationFormula;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;
import candle.kjr.util.Threshold;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;
import com.objectspace.jgl.algorithms.Sorting;
import com.objectspace.jgl.predicates.LessCollator;
import com.objectspace.jgl.predicates.LessString;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * Properties dialog for situations. It fills the navigation tree lazily: a node with a dummy first
 * child gets its situations fetched on first expansion.
 */
public class SituationPropertiesDialog extends BasePropertiesDialog implements CollapseExpandEventListener, PBasedModel.Listener, WindowListener {
    static Unit unit;

    private static String GLOBAL_AFF_STR;
    private static String CMS_AFF_STR;
    private boolean sitIsAssignable = false;
    private boolean sitIsAssigned = false;
    private boolean standAlone = false;

    private static final Bundle imageBundle;
    private boolean populatingTree = false;
    private PBasedModel rootModel;
    private Array attributeSet = null;
    private PBasedTree navigationTree;
    private Workspace workspace;
    private PBasedModel lastModelSelected;
    private ActionAdapter showSit = null;
    private Boolean savedEditableProperty;
    private LessCollator ignoreCase = new LessCollator(FW_Utility.makeIgnoreCaseCollator());

    /**
     * Acts only when the expanded node is a PBased whose first child is the dummy placeholder.
     * Nodes that are already populated, and expansions during a fetch, fall through untouched.
     */
    public void willExpand(CollapseExpandEvent collapseExpandEvent) throws ExpandVetoException {
        String sitAffin;
        final Function f = unit.entry(entryOf.Private, "willExpand(CollapseExpandEvent)");


        if (!populatingTree) {
            Object as = collapseExpandEvent.getTarget();
            if (as instanceof TreePath) {
                final TreePath thePath = (TreePath) as;
                final TreeAdapter treeAdapter = (TreeAdapter) collapseExpandEvent.getAdapter();
                PBasedTree model = (PBasedTree) treeAdapter.getModel();
                Object oRoot = model.getRootNode();
                final Object lastPathObj = thePath.getLastPathComponent();
                final JTree myTree = (JTree) treeAdapter.getComponent();
                if (lastPathObj instanceof PBased) {
                    Object oFirstChild = model.childNodeAt(lastPathObj, 0);
                    if (treeAdapter.isDummyNode(oFirstChild)) {
                        // Set before the model is rebuilt, so expand events raised by removeNode,
                        // setModel or expandObjects, or by the user while the fetch runs, do not
                        // start a second fetch. Only the event-thread callbacks below clear it.
                        populatingTree = true;
                        model.removeNode(oFirstChild);
                        // Expansion state is captured before setModel and reapplied after it, so
                        // resetting the model does not collapse the user's open nodes.
                        Array selList = treeAdapter.getExpandedObjects();
                        treeAdapter.setModel(model);
                        treeAdapter.expandObjects(selList);
                        final Object rootNode = oRoot;
                        sitAffin = (String) ((PBased) lastPathObj).getProperty("-1032");
                        final String sitAffin1 = sitAffin;
                        // the situation names are fetched off the event thread
                        Thread thread = new Thread() {
                            public void run() {
                                final Function f = unit.entry(entryOf.Private, "willExpandThread");
                                try {
                                    // This list must include every key updateTree reads. Any key
                                    // left out makes updateTree fall back on its defaults.
                                    Array props = new Array();
                                    props.add("-1020");
                                    props.add("-1022");
                                    props.add("-17030");
                                    props.add("-17031");
                                    props.add("-1023");
                                    props.add("-1084");
                                    props.add("-17029");
                                    props.add("-1032");
                                    Array result = SituationHelper.GetSituationNames(sitAffin1, props);
                                    SwingUtilities.invokeLater(
                                            new Runnable() {
                                                public void run() {
                                                    updateTree(treeAdapter, rootNode, lastPathObj, result, sitAffin1);
                                                    if (SituationPropertiesDialog.this.showSit != null)
                                                        showSit.setEnabled(true);
                                                    // Cleared only after updateTree, because updateTree
                                                    // calls setModel and expandObjects itself and those
                                                    // must not re-enter the fetch.
                                                    populatingTree = false;
                                                    myTree.setEnabled(true);
                                                    myTree.requestFocusInWindow();
                                                    myTree.setSelectionPath(thePath);
                                                    UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
                                                }
                                            });

                                } catch (Exception e) {
                                    // The failure path also clears the guard, re-enables the tree
                                    // and ends the busy state. Without it, every later expansion
                                    // would be ignored. The dummy child is already removed here,
                                    // so the node is left showing no children.
                                    SwingUtilities.invokeLater(
                                            new Runnable() {
                                                public void run() {
                                                    populatingTree = false;
                                                    myTree.setEnabled(true);
                                                    myTree.requestFocusInWindow();
                                                    myTree.setSelectionPath(thePath);
                                                    UIFeedbackMgr.setForegroundBusy(getClientPane(), false, true, true);
                                                }
                                            });
                                    if (f.isTracing(classOf.Error)) {
                                        f.print("Exception gettting Situation Names for Aff: " + sitAffin1);
                                        f.print("Exception text: " + e);
                                    }
                                }
                            }
                        };
                        // Posted before thread.start() so it is queued ahead of the worker's
                        // completion callback. The event queue runs in order, so the tree is
                        // always disabled before it is re-enabled. If the thread started first,
                        // its callback could run before this one and leave the tree disabled.
                        SwingUtilities.invokeLater(
                                new Runnable() {
                                    public void run() {
                                        myTree.setEnabled(false);
                                        UIFeedbackMgr.setForegroundBusy(getClientPane(), true, false, true);
                                    }
                                });
                        thread.start();
                    }
                }
            }
        }
        f.exit();
    }

    public void willCollapse(CollapseExpandEvent collapseExpandEvent) {
    }

    public void hasExpanded(CollapseExpandEvent collapseExpandEvent) {
    }

    public void hasCollapsed(CollapseExpandEvent collapseExpandEvent) {
    }

    public void moreSelected(CollapseExpandEvent collapseExpandEvent) {
    }

    public void pageSelected(CollapseExpandEvent collapseExpandEvent) {

    }

    /**
     * Adds one SITUATION child under lastPathObj for each entry that passes the affinity filter. A
     * null result leaves the tree unchanged. affinity must be non-null, since it is compared
     * before result is checked.
     */
    private void updateTree(TreeAdapter ta, Object oRoot, Object lastPathObj, Array result, String affinity) {
        final Function f = unit.entry(entryOf.Private, "updateTree(TreeAdapter,Object,Object,Array,String)");

        boolean global = affinity.equals(GLOBAL_AFF_STR);
        if (result != null) {
            PBasedTree model = (PBasedTree) ta.getModel();
            sortArray(result);
            Enumeration e = result.elements();
            boolean isCMS = affinity.equals(CMS_AFF_STR);
            while (e.hasMoreElements()) {
                PBased mutable = (PBased) e.nextElement();
                String name = (String) mutable.getProperty("-1020");
                String longName = (String) mutable.getProperty("-1022");

                // The long name is used when non-empty; otherwise the short name.
                String s1 = longName != null && longName.length() > 0 ? longName : name;

                if (f.isTracing(classOf.Detail))
                    f.print(" ID=" + name + "   name=" + s1);
                boolean template = false;
                boolean multiNode = (Boolean) mutable.getProperty("-17029", Boolean.FALSE);
                try {
                    PBased newMutable = (PBased) mutable;
                    // Any failure to read or parse the entry's -1032 value is swallowed and leaves
                    // template false, so the entry is treated as a non-template.
                    Affinity a = new Affinity((String) newMutable.getProperty("-1032"));
                    template = a.allSet(0);
                } catch (Exception ex) {
                }

                // Global affinity shows only single-node templates; any other affinity shows only
                // non-templates; CMS affinity also shows every multi-node entry. For example, a
                // multi-node template is hidden under GLOBAL_AFF_STR but shown under CMS_AFF_STR.
                boolean show = (global && template && !multiNode) || (!global && !template) || (isCMS && multiNode);
                if (show) {
                    PBasedModel situation = new PBasedModel(name, "SITUATION", s1);
                    situation.putProperty("TOOLTIP", s1);
                    situation.putProperty("PBasedTree", navigationTree);
                    situation.putProperty("WORKSPACE", workspace);
                    // Fetched values are copied with defaults, so later readers of these keys get
                    // non-null values.
                    situation.putProperty("-1000", oRoot);
                    situation.putProperty("-1032", affinity);
                    situation.putProperty("-17030", mutable.getProperty("-17030", Boolean.FALSE));
                    situation.putProperty("-17031", mutable.getProperty("-17031", new Integer(0)));
                    situation.putProperty("-1023", mutable.getProperty("-1023", ""));
                    Boolean nonTemplate = (Boolean) mutable.getProperty("-1084", Boolean.FALSE);
                    situation.putProperty("-1084", nonTemplate);

                    // The KFW0087d icon is set only when -1084 is false.
                    if (nonTemplate.booleanValue() == false) {
                        situation.putProperty("-3007", new ImageIcon(imageBundle.getImage("KFW0087d")));
                    }

                    situation.putProperty("ID_USED_FOR_NAME", new Boolean(s1 != null && s1.length() > 0));
                    // The child's position comes from the case-insensitive collator on -1022.
                    model.addEdge(lastPathObj, situation, null, ignoreCase, PBasedGraph.TO_NODE, "-1022");
                }
            }
            Array selList = ta.getExpandedObjects();
            ta.setModel(model);
            ta.expandObjects(selList);
        }
        f.exit();
    }

    /**
     * Sorts result in place with LessString, so the caller's reference sees the new order. Arrays
     * of zero or one element are left untouched.
     */
    private void sortArray(Array result) {
        final Function f = unit.entry(entryOf.Public, "sortArray(Array)");

        if (result.size() > 1) {
            Array sorted = new Array();
            Enumeration e = result.elements();
            while (e.hasMoreElements())
                sorted.add(e.nextElement());

            Sorting.sort(sorted, new LessString());

            Enumeration sortedElements = sorted.elements();
            result.clear();
            while (sortedElements.hasMoreElements())
                result.pushBack(sortedElements.nextElement());
        }
        f.exit();
    }

    /**
     * Returns -10600 of the first matching situation, or null when the result is not an Array or
     * any exception occurs. An empty result makes nextElement throw, which is caught and also
     * gives null.
     */
    public static Sequence requestSituationSound(String sitName, Object affin) {
        final Function f = unit.entry(entryOf.Public, "requestSituationSound( String )");
        Sequence snd = null;
        if (f.isTracing(classOf.Detail))
            f.print(" Request Sound Records for this affinity: " + affin);
        try {
            PBasedRequest aRequest;
            aRequest = RequestFactory.makeRequest("SITUATION", 0, "", "");
            aRequest.putConstraint("-2031", 2);
            if (affin != null)
                aRequest.putConstraint("-1032", affin);
            // A null name becomes the wildcard "*".
            if (sitName == null)
                sitName = "*";
            aRequest.putConstraint("-1022", sitName);
            if (f.isTracing(classOf.Detail))
                f.print(" Request: " + aRequest);
            aRequest.execute();
            if (aRequest.getResult() instanceof Array) {
                PBasedModel theSituation = (PBasedModel) ((Array) aRequest.getResult()).elements().nextElement();
                snd = (Sequence) theSituation.getProperty("-10600");
            }
        } catch (Exception ex) {
            if (f.isTracing(classOf.Error)) {
                f.print("EXCEPTION requesting sound records.  ");
                f.print("EXCEPTION: " + ex.toString());
            }
        }
        return (Sequence) f.exitFunction(snd);
    }



    private void putSituationDefinition(String newName, PBasedModel parent, boolean replace) {
        SituationPropertiesDialog.PutSituationDefinition(this, newName, parent, replace, false);
    }

    /**
     * Same as the full overload with forAdminDlg false.
     */
    public static Array requestSituationNames(PBasedModel parent, PBasedTree theTree, boolean nodeOnly, boolean byNode, boolean installedOnly, boolean affinityOnly) {
        final Function f = unit.entry(entryOf.Private, "requestSituationNames()");
        Object result = requestSituationNames(parent, theTree, nodeOnly, byNode, installedOnly, affinityOnly, false);
        return (Array) f.exitFunction(result);
    }

    public static Array requestSituationNames(PBasedModel parent, PBasedTree theTree, boolean nodeOnly, boolean byNode, boolean installedOnly, boolean affinityOnly, boolean forAdminDlg) {
        final Function f = unit.entry(entryOf.Private, "requestSituationNames()");

        Object affinity = parent.getProperty("-1032");
        // The path is searched only when a tree is given; with no tree, affinity stays whatever
        // the parent holds. The fixed fallback string applies only when the tree search finds
        // nothing.
        if (affinity == null && theTree != null) {
            affinity = theTree.getPathPropertyForModel(parent, "-1032");
            if (affinity == null)
                affinity = "################################00000000000";
        }

        String kblNode = (String) parent.getProperty("NODE");
        if (kblNode == null && theTree != null)
            kblNode = (String) theTree.getPathPropertyForModel(parent, "NODE");

        Array names = null;
        PBasedRequest aRequest;
        try {
            aRequest = RequestFactory.makeRequest("SITUATION", 0, "", "");

            Array props = new Array();
            props.add("-1020");
            props.add("-1022");
            props.add("-17030");
            props.add("-17031");
            props.add("-1023");
            props.add("-1084");
            props.add("-17007a");
            props.add("-17029");
            aRequest.putConstraint("-2007", props);

            // For the admin dialog no scoping constraint is added, so results are not limited by
            // node, install state or affinity.
            if (!forAdminDlg) {
                // Scope name comes from -17014, falling back to -1020.
                String s = (String) parent.getProperty("-17014");
                if (s == null)
                    s = (String) parent.getProperty("-1020");

                if (s != null)
                    aRequest.putConstraint("-2050", s);

                if (!nodeOnly) {
                    if (byNode) {
                        if (s != null)
                            aRequest.putConstraint("-17014", s);
                        else
                            aRequest.putConstraint("-17014", parent.getProperty("-1020"));
                    }

                    if (installedOnly)
                        aRequest.putConstraint("-17033", Boolean.TRUE);

                    if (affinityOnly)
                        aRequest.putConstraint("-1032", affinity);
                }
            }

            // An OperationException is ignored and the result is read anyway. It may be null, and
            // then null is returned. Any other exception becomes a FailedOperationException.
            try {
                aRequest.execute();
            } catch (OperationException o) {
                ;
            }

            Object result = aRequest.getResult();
            names = (Array) result;

            // Entries that lack -1022 get their -1020 value, so the tree ordering and display on
            // -1022 always have a value. This applies only to MutablePBased entries.
            if (names != null) {
                Enumeration en = names.elements();
                while (en.hasMoreElements()) {
                    Object o = en.nextElement();
                    if (o instanceof MutablePBased) {
                        MutablePBased mpb = (MutablePBased) o;
                        String targetPropName = "-1020";
                        Object originalValue = mpb.getProperty(targetPropName);
                        if (!mpb.containsProperty("-1022"))
                            mpb.putProperty("-1022", originalValue);
                    }
                }
            }
        } catch (Exception ex) {
            if (f.isTracing(classOf.Error)) {
                f.print("EXCEPTION: Retrieving situation names");
                f.print("EXCEPTION: " + ex.toString());
            }
            throw new FailedOperationException();
        }
        return (Array) f.exitFunction(names);
    }

    private PBasedModel requestSituationDefinition(String sitName, PBasedModel parent) {
        // Both wrappers pass standAlone as suppressParent and never suppress the original
        // snapshot.
        return RequestSituationDefinition(this, sitName, parent, false, standAlone, false);
    }

    private PBasedModel requestSituationDefinition(String sitName, PBasedModel parent, boolean knowsDistrib) {
        return RequestSituationDefinition(this, sitName, parent, false, standAlone, knowsDistrib);
    }

    /**
     * Fetches one situation by name, scoped to the -1020 of rootModel, or of parent when rootModel
     * is null. As side effects it sets sitIsAssignable, sitIsAssigned and attributeSet. Returns
     * null when the request yields nothing; any exception becomes a FailedOperationException.
     */
    private static PBasedModel RequestSituationDefinition(SituationPropertiesDialog dialog, String sitName, PBasedModel parent, boolean suppressHighlight, boolean suppressParent, boolean knowsDistrib) {
        final Function f = unit.entry(entryOf.Private, "requestSituationDefinition()");
        PBasedModel theSituation = null;
        PBasedRequest aRequest;
        try {
            aRequest = RequestFactory.makeRequest("SITUATION", 0, "", sitName);
            String nodeName = (String) parent.getProperty("-16002");
            if (nodeName == null)
                nodeName = (String) dialog.navigationTree.getPathPropertyForModel(dialog.rootModel, "-16002");
            if (nodeName == null)
                nodeName = "*BADGRP";

            MutablePBased so = dialog.rootModel;
            if (so == null)
                so = parent;

            Object aobj = null;
            // In standalone mode no scope constraint is added and sitIsAssignable keeps its
            // previous value.
            if (so != null && !dialog.standAlone) {
                aobj = so.getProperty("-1020");
                if (aobj != null) {
                    aRequest.putConstraint("-2050", aobj);
                    aRequest.putConstraint("-17014", aobj);
                    dialog.sitIsAssignable = true;
                } else {
                    dialog.sitIsAssignable = false;
                }
            }
            // Reset on every call, then taken from -17030 of the last selection, which defaults to
            // false.
            dialog.sitIsAssigned = false;
            if (dialog.lastModelSelected != null) {
                dialog.sitIsAssigned = (Boolean) dialog.lastModelSelected.getProperty("-17030", Boolean.FALSE);
            }

            Array props = new Array();
            props.add("-17005");

            aRequest.putConstraint("-2008", props);
            aRequest.execute();
            theSituation = (PBasedModel) aRequest.getResult();

            if (theSituation != null) {
                // An empty or missing long name is replaced by the short name, the same rule
                // requestSituationNames applies.
                String sitShortName = (String) theSituation.getProperty("-1020", "");
                String sitLongName = (String) theSituation.getProperty("-1022");
                if (sitLongName == null || sitLongName.length() == 0) {
                    theSituation.putProperty("-1022", sitShortName);
                }
                // The received text is copied to -17007d before -17007a is overwritten with the
                // compiled form, so the text as fetched is kept.
                String fmla = (String) theSituation.getProperty("-17007a", "");
                if (fmla != null) {
                    theSituation.putProperty("-17007d", fmla);
                    theSituation.putProperty("-17007a", fmla);
                }

                // Gives formula a value even if the constructor on the next line throws. It is
                // still read after the catch, to set -17029 on lastModelSelected.
                AbstractFormula formula = new SituationFormula(fmla, " ");
                try {
                    formula = new SituationFormula(sitShortName, fmla);
                    if (formula.checkFormula()) {
                        formula.compileFormula();
                        Number state = (Number) theSituation.getProperty("-17003");
                        if (state != null) {
                            Threshold threshold = null;
                            // A negative state gives a null threshold to setEndNode.
                            int intVal = state.intValue();
                            if (intVal >= 0)
                                threshold = ThresholdMap.getThreshold(state.intValue());
                            formula.setEndNode(threshold);
                        }

                        theSituation.putProperty("-17007a", formula.formula());
                        theSituation.putProperty("-17007b", formula);
                        theSituation.putProperty("-17020", formula.untilSIT());
                        theSituation.putProperty("-17021", formula.untilTTL());
                        theSituation.putProperty("-17029", formula.isCorrelated());
                        theSituation.putProperty("-17037", false);
                        dialog.attributeSet = new Array(((SituationFormula) formula).getAttributeNames());
                    } else {
                        if (f.isTracing(classOf.Error)) {
                            f.print("Syntax Error parsing formula for situation: " + sitShortName);
                            f.print(formula.lastParserError());
                        }
                        // A formula that fails its syntax check or throws marks the situation
                        // non-editable through -1036. attributeSet keeps its previous value.
                        theSituation.putProperty("FMLA_SYNTAX", true);
                        theSituation.putProperty("-1036", false);
                    }
                } catch (Exception e) {
                    if (f.isTracing(classOf.Error)) {
                        f.print("Exception parsing formula for situation: " + sitShortName + ", exception: " + e);
                    }
                    theSituation.putProperty(" FMLA_XCPT", true);
                    theSituation.putProperty("-1036", false);
                }

                Boolean ieDef = (Boolean) theSituation.getProperty("-17003d");
                // When -17003d is true, an empty server list is given a single 0, so the list is
                // never empty.
                if (ieDef != null && ieDef)   {
                    Array servers = (Array) theSituation.getProperty("-17003b", new Array());
                    if (servers.size() == 0) {
                        servers.add(new Integer(0));
                        theSituation.putProperty("-17003b", servers);
                    }
                }

                String rightAct = (String) theSituation.getProperty("-17003a");
                if (rightAct != null) {
                    // A blank -17003a is removed, so later readers see it as absent rather than as
                    // whitespace.
                    if (rightAct.trim().length() == 0) {
                        theSituation.removeProperty("-17003a");
                    }
                }

                Array distribution = ObjectGroupManager.getDistributionsForObject((String) theSituation.getProperty("-1020"), "SITUATION", null, knowsDistrib);
                // Always set; an empty Array when no distribution is returned.
                theSituation.putProperty("-17005", distribution != null ? distribution : new Array());

                Number stateNumber = (Number) theSituation.getProperty("-17003");

                if (f.isTracing(classOf.Detail)) {
                    f.print("\nSituation data retrieved................");
                    f.print("Situation Short Name  " + theSituation.getProperty("-1020"));
                    f.print("Situation Long Name   " + theSituation.getProperty("-1022"));
                    f.print("Type:                 " + theSituation.getProperty("-1021"));
                    f.print("Affinity:             " + theSituation.getProperty("-1032"));
                    f.print("Object Type:          " + theSituation.getProperty("-1021A"));
                    f.print("Editable:             " + theSituation.getProperty("-1036"));
                    f.print("MultiNode:            " + theSituation.getProperty("-17029"));
                    f.print("Description:          " + theSituation.getProperty("-1023"));
                    f.print("Sound:                " + theSituation.getProperty("-10600"));
                    f.print("Sit Interval:         " + theSituation.getProperty("-17001"));
                    f.print("Sit Persist Count:    " + theSituation.getProperty("-17026"));
                    f.print("Sit Distribution:     " + theSituation.getProperty("-17005"));
                    f.print("Auto Start            " + theSituation.getProperty("-17002"));
                    f.print("State:                " + theSituation.getProperty("-17003"));
                    f.print("Severities:           " + theSituation.getProperty("-17040"));
                    f.print("TEC Severity:         " + theSituation.getProperty("-17003a"));
                    f.print("TEC Forwarding:       " + theSituation.getProperty("-17003d"));
                    f.print("TEC ServersList:      " + theSituation.getProperty("-17003b"));
                    f.print("Advice:               " + theSituation.getProperty("-17004"));
                    f.print("Action Command:       " + theSituation.getProperty("-17009"));
                    f.print("Action/Each Item:     " + theSituation.getProperty("-17010"));
                    f.print("Action/Each Interval: " + theSituation.getProperty("-17011"));
                    f.print("Action/By CMS:        " + theSituation.getProperty("-17012"));
                    f.print("Until Situation:      " + theSituation.getProperty("-17020"));
                    f.print("Until Expiration:     " + theSituation.getProperty("-17021"));
                    f.print("Atomize Property:     " + theSituation.getProperty("-17027"));
                    f.print("Atomize Object:       " + theSituation.getProperty("-17028"));
                    f.print("Situation Formula     " + theSituation.getProperty("-17007a"));
                    f.print("Situation Override    " + theSituation.getProperty("-17046", Boolean.FALSE));
                }
                // Outside standalone mode, a fetched state of -1 is stored as 90. This happens
                // after the trace, so the trace shows the fetched value.
                if (!dialog.standAlone && stateNumber != null && stateNumber.intValue() == -1) {
                    theSituation.putProperty("-17003", new Integer(90));
                    if (f.isTracing(classOf.Detail))
                        f.print("**** State was -1, and has been changed to 90");
                }
                if (aobj != null)
                    theSituation.putProperty("-17014", aobj);
                theSituation.putProperty("-17007c", true);

                // Recomputed from the loaded situation after the edits above, replacing the
                // fetched value.
                theSituation.putProperty("-1032", SituationHelper.CalculateSituationAffinity(theSituation).toString());
                // The snapshot is taken after all the adjustments above, so the defaulted long
                // name, the recompiled formula and the 90 state count as original values rather
                // than as user edits.
                if (!suppressHighlight) {
                    dialog.saveOriginal(theSituation);
                    dialog.savedEditableProperty = (Boolean) theSituation.getProperty("-1036");
                }
                theSituation.putProperty("-1029", suppressParent);
                theSituation.putProperty("WORKSPACE", dialog.workspace);
                theSituation.addPBasedListener(dialog);
                dialog.lastModelSelected.putProperty("-17029", formula.isCorrelated());
            }
        } catch (Exception ex) {
            if (f.isTracing(classOf.Error)) {
                f.print("EXCEPTION: Retrieving situation definition for:  >" + sitName + "<");
                f.print("EXCEPTION: " + ex.toString());
            }
            throw new FailedOperationException();
        }
        return (PBasedModel) f.exitFunction(theSituation);
    }
}
