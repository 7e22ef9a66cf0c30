/*
 * Represents a repeating section as a map from clone ID to SectionNode, where every clone shares
 * this node's instance and section schema. addClone(String) returns the existing clone for an ID
 * or creates and registers a new one. addClone(SectionNode) registers a prebuilt node under its
 * own ID and replaces any earlier entry with that ID. prepareForWrite passes the call on to each
 * clone. invokeDriver reports the repeating section to onRepSection unless a found condition fails
 * to match.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.metadata.Condition;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class RepSectionNode extends AbsSectionNode {

    /**
     * HashMap keeps no insertion order, so the clones are visited and written in no fixed order.
     */
    private HashMap    m_clones = new HashMap();

    public RepSectionNode(InstanceNode inst, Section schemaNode ) {
        super(inst, schemaNode);
    }

    HashMap getClones() {
        return m_clones;
    }

    SectionNode addClone(String cloneId) {
        RAS.entry(RASLevel.DEBUG_MID, cloneId);
        // Repeated calls with the same ID return the same node, so values already set on it are
        // kept.
        SectionNode retval = (SectionNode) m_clones.get(cloneId);
        if ( retval == null ) {
            // New clones are built from the schema alone, through the SectionNode constructor that
            // takes a Section.
            retval = new SectionNode(getInst(), getSchema());
            retval.setId(cloneId);
            m_clones.put(cloneId, retval);
        }
        RAS.exit(RASLevel.DEBUG_MID, retval);
        return retval;
    }

    void prepareForWrite() {
        RAS.entry(RASLevel.DEBUG_MID);
        Collection sections = m_clones.values();
        Iterator i = sections.iterator();
        while ( i != null && i.hasNext() ) {
            SectionNode cur = (SectionNode) i.next();
            cur.prepareForWrite();
        }
        RAS.exit(RASLevel.DEBUG_MID);
    }

    void invokeDriver( AbsDriver driver ) throws CmdLineException {
        boolean sectionInUI = true;

        // This is a repeating section driver.
        // Just check the condition is true or not
        String sectionId = getSchema().getCondition();
        if ( sectionId != null && sectionId.trim().length() > 0 ) {
            Condition sectionCond = null;
            // The last condition with a matching ID wins, and an unmatched ID leaves the section
            // shown.
            Condition[] conds = getInst().getAgent().getSchema().getConditions();
            for ( int i = 0; i < conds.length; i++ ) {
                Condition cond = conds[i];
                if ( cond != null && cond.getID().equals(sectionId) ) {
                    sectionCond = cond;
                }
            }

            if ( sectionCond != null ) {
                sectionInUI = DataPool.isConditionMatch(sectionCond);
            }
        }

        if ( sectionInUI ) {
            driver.onRepSection( this );
        }

    }
    public void addClone(SectionNode sectionNode)
    {
        m_clones.put(sectionNode.getId(), sectionNode);
    }
}
