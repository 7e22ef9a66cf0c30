package com.ibm.tivoli.monitoring.deployment.config;

import java.util.ArrayList;

/**
 * The configuration of one agent instance: its name ("" for the default instance) and its
 * sections.
 */
public class InstanceConfig {

    private final String m_name;
    private final ArrayList<ConfigSection> m_sections = new ArrayList<>();

    public InstanceConfig(String name) {
        // null becomes "", so getName never answers null.
        m_name = name == null ? "" : name;
    }

    public String getName() {
        return m_name;
    }

    public ArrayList<ConfigSection> getSections() {
        return m_sections;
    }

    /** The first section filling the named descriptor section, or null. */
    public ConfigSection getSection(String name) {
        for (ConfigSection section : m_sections) {
            // Only the first copy of a repeated section is found; ids are not looked at.
            if (section.getName().equals(name)) {
                return section;
            }
        }
        return null;
    }
}
