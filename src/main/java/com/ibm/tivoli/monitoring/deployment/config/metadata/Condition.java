package com.ibm.tivoli.monitoring.deployment.config.metadata;

/**
 * A condition of the descriptor: holds while the property it names has the given value.
 * Sections and properties name it by its id to be shown only while it holds.
 */
public class Condition {

    private final String m_id;
    private final String m_property;
    private final String m_value;

    /**
     * As read by AgentFactory, value may be empty but is never null.
     */
    Condition(String id, String property, String value) {
        m_id = id;
        m_property = property;
        m_value = value;
    }

    public String getID() {
        return m_id;
    }

    public String getProperty() {
        return m_property;
    }

    public String getValue() {
        return m_value;
    }
}
