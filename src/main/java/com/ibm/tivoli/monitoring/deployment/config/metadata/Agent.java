package com.ibm.tivoli.monitoring.deployment.config.metadata;

/**
 * The deployment descriptor of an agent: its sections and the conditions they refer to.
 */
public class Agent {

    private final NLSText m_productName;
    private final String m_classPath;
    private final Section[] m_sections;
    private final Condition[] m_conditions;

    Agent(NLSText productName, String classPath, Section[] sections, Condition[] conditions) {
        m_productName = productName;
        m_classPath = classPath;
        m_sections = sections;
        m_conditions = conditions;
    }

    public NLSText getProductName() {
        return m_productName;
    }

    /** Where the message classes that texts name are found (platform path separator), or null. */
    public String getClassPath() {
        return m_classPath;
    }

    /** The sections to configure; this descriptor shape has no filter, so every section. */
    public Section[] getSections() {
        return getSectionsNoFilter();
    }

    /** Every section of the descriptor, in its order. */
    public Section[] getSectionsNoFilter() {
        // A copy, so a caller that reorders or replaces entries leaves the descriptor unchanged;
        // the Section objects themselves are shared.
        return m_sections.clone();
    }

    public Condition[] getConditions() {
        // The array itself is returned, so a change a caller makes shows in every later condition
        // lookup.
        return m_conditions;
    }
}
