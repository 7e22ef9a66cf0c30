package com.ibm.tivoli.monitoring.deployment.config.metadata;

/**
 * A section of the descriptor. A section with an id label is repeatable: the configuration holds
 * any number of copies, told apart by their id. A section with a key property configures agent
 * instances: the key is the instance name.
 */
public class Section {

    private final String m_name;
    private final NLSText m_label;
    private final NLSText m_description;
    private final NLSText m_idLabel;
    private final String m_condition;
    private final Property m_keyProperty;
    /**
     * From the defaultInstance attribute: false unless it reads "true" in any case.
     */
    private final boolean m_defaultInstance;
    private final Property[] m_properties;

    /**
     * keyProperty is null when the section has none, and idLabel is null for a section that does
     * not repeat. Properties keep descriptor order, and ConfigForm uses that order for its rows.
     */
    Section(String name, NLSText label, NLSText description, NLSText idLabel, String condition,
            Property keyProperty, boolean defaultInstance, Property[] properties) {
        m_name = name;
        m_label = label;
        m_description = description;
        m_idLabel = idLabel;
        m_condition = condition;
        m_keyProperty = keyProperty;
        m_defaultInstance = defaultInstance;
        m_properties = properties;
    }

    public String getName() {
        return m_name;
    }

    public NLSText getLabel() {
        return m_label;
    }

    public NLSText getDescription() {
        return m_description;
    }

    /** The label of a repeatable section's id; null for a section that does not repeat. */
    public NLSText getIdLabel() {
        return m_idLabel;
    }

    /** The id of the condition that must hold for the section to be shown, or null. */
    public String getCondition() {
        return m_condition;
    }

    public Property getKeyProperty() {
        return m_keyProperty;
    }

    /** Whether the agent also runs as a default instance, one without a name. */
    public boolean supportsDefaultInstance() {
        return m_defaultInstance;
    }

    public Property[] getProperties() {
        // The array itself is returned, not a copy.
        return m_properties;
    }
}
