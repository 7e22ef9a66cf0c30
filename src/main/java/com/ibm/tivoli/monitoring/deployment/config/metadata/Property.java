package com.ibm.tivoli.monitoring.deployment.config.metadata;

/**
 * A property of a descriptor section. Types: 1 number, 2 password (stored encrypted), 3, 5, 6, 7
 * and 8 a choice from the restricted values, 10 a separator line, 12 a title; any other type is
 * free text.
 */
public class Property {

    private final String m_name;
    private final int m_type;
    private final boolean m_required;
    private final boolean m_uiOnly;
    private final String m_defaultValue;
    private final String m_condition;
    private final String[] m_platforms;
    private final NLSText m_label;
    private final NLSText m_description;
    private final Value[] m_values;

    /**
     * From AgentFactory, platforms and values are empty arrays rather than null. Default and
     * condition are null when absent.
     */
    Property(String name, int type, boolean required, boolean uiOnly, String defaultValue,
            String condition, String[] platforms, NLSText label, NLSText description, Value[] values) {
        m_name = name;
        m_type = type;
        m_required = required;
        m_uiOnly = uiOnly;
        m_defaultValue = defaultValue;
        m_condition = condition;
        m_platforms = platforms;
        m_label = label;
        m_description = description;
        m_values = values;
    }

    /** True for the types whose value is one of the restricted values. */
    static boolean isChoice(int type) {
        // Types 3 and 5 to 8. AgentFactory refuses any of these without values, while 4 and 9 stay
        // free text.
        return type == 3 || (type >= 5 && type <= 8);
    }

    public String getName() {
        return m_name;
    }

    public int getType() {
        return m_type;
    }

    public boolean isRequired() {
        return m_required;
    }

    /** A property only the dialog shows; the console does not ask for it. */
    public boolean isUIOnly() {
        return m_uiOnly;
    }

    public String getDefaultValue() {
        return m_defaultValue;
    }

    /** The id of the condition that must hold for the property to be shown, or null. */
    public String getCondition() {
        return m_condition;
    }

    /** The lower-case platform names the property applies on; empty means every platform. */
    public String[] getSupportedPlatforms() {
        // The array itself is returned, not a copy.
        return m_platforms;
    }

    public NLSText getLabel() {
        return m_label;
    }

    public NLSText getDescription() {
        return m_description;
    }

    public Value[] getRestrictedValues() {
        return m_values;
    }
}
