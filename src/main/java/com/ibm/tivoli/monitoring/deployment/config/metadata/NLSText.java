package com.ibm.tivoli.monitoring.deployment.config.metadata;

import java.util.Objects;

/**
 * A translatable text of the deployment descriptor: its key in the agent's bundle, the message
 * class that may hold it instead, and the text used when neither has it. Two texts with the same
 * key and default text are equal.
 */
public class NLSText {

    private final String m_msgKey;
    private final String m_msgClassName;
    private final String m_defaultText;

    /**
     * Key and class name may be null; AgentFactory always gives a default text, possibly empty.
     */
    NLSText(String msgKey, String msgClassName, String defaultText) {
        m_msgKey = msgKey;
        m_msgClassName = msgClassName;
        m_defaultText = defaultText;
    }

    public String getMsgKey() {
        return m_msgKey;
    }

    public String getMsgClassName() {
        return m_msgClassName;
    }

    public String getDefaultText() {
        return m_defaultText;
    }

    /**
     * The message class name is not compared, so texts that differ only in it are equal. hashCode
     * uses the same two fields.
     */
    public boolean equals(Object o) {
        return o instanceof NLSText && Objects.equals(m_msgKey, ((NLSText) o).m_msgKey)
                && Objects.equals(m_defaultText, ((NLSText) o).m_defaultText);
    }

    public int hashCode() {
        return Objects.hash(m_msgKey, m_defaultText);
    }
}
