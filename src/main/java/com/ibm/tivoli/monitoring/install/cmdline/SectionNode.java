/*
 * Binds one configuration section to its schema. Construction builds a PropertyNode for each
 * schema property that applies to the agent's product architecture, taking values from the
 * section's entries. It also creates a key property node from the instance configuration name and
 * registers it on the instance. invokeDriver checks the section's condition, records whether the
 * section was skipped, and calls onSection only for a shown section with at least one property
 * that is not UI-only. prepareForWrite rebuilds the section's entries from the current values and
 * adds the section to the instance configuration, so it belongs after all values are set.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.ConfigSection;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Condition;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Property;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SectionNode extends AbsSectionNode {

    private ConfigSection m_config;
    private ArrayList m_propList = new ArrayList();
    private PropertyNode m_keyProp;
    /**
     * Set by each invokeDriver call and false until then.
     */
    private boolean m_skippedThisSection = false;

    SectionNode(InstanceNode inst, ConfigSection section) {
        // The schema is looked up by the config section's name.
        super( inst, inst.getAgent().getSectionSchema(section.getName()) );
        RAS.entry(RASLevel.DEBUG_MID);
        m_config = section;
        makePropList();
        RAS.exit(RASLevel.DEBUG_MID);
    }

    SectionNode( InstanceNode inst, Section schemaNode ) {
        super( inst, schemaNode );
        RAS.entry(RASLevel.DEBUG_MID);
        // A new ConfigSection is named after the schema, as used when RepSectionNode.addClone
        // creates a clone.
        m_config = new ConfigSection(schemaNode.getName());
        makePropList();
        RAS.exit(RASLevel.DEBUG_MID);
    }

    private void makePropList() {
        RAS.entry(RASLevel.DEBUG_MID);
        HashMap values = m_config.getEntries();
        Section schemaNode = getSchema();
        InstanceNode inst = getInst();
        Property[] schemaProps = schemaNode.getProperties();

        for ( int i = 0; i < schemaProps.length; i++ ) {
            Property curProp = schemaProps[i];
            String propertyValue = (String) values.get(curProp.getName());
            // The node is built, with its value decrypted and defaulted, before the architecture
            // check, so properties that are filtered out are still constructed and then dropped.
            PropertyNode newProp = new PropertyNode(this, curProp, propertyValue);
            if(newProp.appliesOnArchType(getInst().getAgent().getProductArch())) {
                m_propList.add(newProp);
            }
        }
        if ( schemaNode.getKeyProperty() != null ) {
            // The key property's value comes from the instance configuration name, not from a
            // section entry.
            m_keyProp = new PropertyNode(this, schemaNode.getKeyProperty(), inst.getConfig().getName());
            inst.setKeyProperty(m_keyProp);
        }
        RAS.exit(RASLevel.DEBUG_MID);
    }

    void invokeDriver( AbsDriver driver ) throws CmdLineException {
        boolean sectionInUI = true;

        // This is a section driver.
        // Just check the condition is true or not
        String sectionId = getSchema().getCondition();
        if ( sectionId != null && sectionId.trim().length() > 0 ) {
            Condition sectionCond = null;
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
        // Recorded even when onSection is not called for lack of properties, so getSkippedSection
        // reflects only the condition result.
        m_skippedThisSection = !sectionInUI;
        if ( sectionInUI && hasProperty() ) {
            driver.onSection( this );
        }
    }

	public boolean hasProperty() {
		boolean found = false;
		if (m_propList != null && m_propList.size() > 0) {
			for (int i = 0; i < m_propList.size(); i++) {
				// True as soon as one property is not UI-only. For example, a section holding two
				// UI-only properties returns false.
				if (!((PropertyNode)m_propList.get(i)).getSchema().isUIOnly()) {
					return true;
				}
			}
			return found;
		}
		return found;
	}

    public boolean getSkippedSection() {
    	return m_skippedThisSection;
    }


    ArrayList getPropList() {
        return m_propList;
    }

    void prepareForWrite() {
        RAS.entry(RASLevel.DEBUG_MID);
        HashMap props = m_config.getEntries();
        // Entries are cleared first so that properties now without a value do not keep older
        // stored values.
        props.clear();

        Iterator iter = m_propList.iterator();
        while ( iter.hasNext() ) {
            PropertyNode prop = (PropertyNode) iter.next();
            String storeValue = prop.getStoreValue();

            // required properties are written even when no value is present
            if ( storeValue == null && prop.getSchema().isRequired() ) {
                // A required property with no value, or whose encryption failed, is written as an
                // empty string.
                storeValue = "";
            }

            if ( storeValue != null ) {
                m_config.writeEntry(prop.getKey(), storeValue);
            }
        }

        // The section is added to the instance configuration only after its entries are rebuilt.
        getInst().getConfig().getSections().add(m_config);
        RAS.exit(RASLevel.DEBUG_MID);
    }

    ConfigSection getConfig() {
        return m_config;
    }

    String getId() {
        return m_config.getId();
    }

    void setId(String id) {
        m_config.setId(id);
    }

    PropertyNode getKeyPropNode() {
        return m_keyProp;
    }
}
