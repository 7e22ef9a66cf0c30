package com.ibm.tivoli.monitoring.deployment.config;

import java.util.ArrayList;

/**
 * The contents of an agent's .cfg file: its instances.
 */
public class AgentConfig {

    private final ArrayList<InstanceConfig> m_instances = new ArrayList<>();

    public ArrayList<InstanceConfig> getInstances() {
        // The live list; changes to it change what ConfigWriter writes.
        return m_instances;
    }

    /** Adds a new, empty instance. */
    public InstanceConfig createInstance(String name) {
        InstanceConfig instance = new InstanceConfig(name);
        // Instances keep their creation order, which is the order written.
        m_instances.add(instance);
        return instance;
    }
}
