package com.ibm.tivoli.monitoring.deployment.config.metadata;

/**
 * One of the values a choice property allows: the name stored in the configuration and the
 * label shown.
 */
public class Value {

    private final String m_name;
    private final NLSText m_label;

    /**
     * A stored value selects this value by name, ignoring case.
     */
    Value(String name, NLSText label) {
        m_name = name;
        m_label = label;
    }

    public String getName() {
        return m_name;
    }

    public NLSText getLabel() {
        return m_label;
    }
}
