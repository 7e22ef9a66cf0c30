package com.ibm.tivoli.monitoring.deployment.config;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * One section of an agent instance's configuration: the descriptor section it fills, the id that
 * tells the copies of a repeatable section apart (null otherwise) and its entries, in order.
 */
public class ConfigSection {

    private final String m_name;
    private String m_id;
    /**
     * LinkedHashMap keeps entries in insertion order, which ConfigWriter writes back.
     */
    private final HashMap<String, String> m_entries = new LinkedHashMap<>();

    public ConfigSection(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public HashMap<String, String> getEntries() {
        // The live map.
        return m_entries;
    }

    public void writeEntry(String key, String value) {
        // Writing an existing key replaces its value but keeps its first position.
        m_entries.put(key, value);
    }
}
