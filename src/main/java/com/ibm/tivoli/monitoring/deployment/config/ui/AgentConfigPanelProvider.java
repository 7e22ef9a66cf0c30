package com.ibm.tivoli.monitoring.deployment.config.ui;

import com.ibm.tivoli.monitoring.deployment.config.AgentConfig;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Agent;
import com.ibm.tivoli.monitoring.deployment.config.metadata.NLSText;

/**
 * What a configuration panel asks of the program that shows it: the agent's descriptor, its
 * stored configuration, the texts, and a check of each value.
 */
public interface AgentConfigPanelProvider {

    Agent getAgentSchema() throws ProviderException;

    AgentConfig getAgentConfig() throws ProviderException;

    /**
     * ConfigForm shows "" for a missing text rather than asking for it, so this is never called
     * with null.
     */
    String getSchemaText(NLSText text);

    /** An error message for the value of the property key in section context, or null. */
    String validateProperty(String key, String value, String context);
}
