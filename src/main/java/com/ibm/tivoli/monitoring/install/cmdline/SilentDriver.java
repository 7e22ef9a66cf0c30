package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.metadata.Property;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Configures without a question from a response file: the file -W writes, with the lines to set
 * uncommented ("NAME=value"; in a copy of a repeatable section "NAME.id=value", which also adds
 * the copy). Values are trimmed: the lines -W writes end in a blank. A property the file leaves
 * out keeps its stored or default value.
 */
class SilentDriver extends AbsDriver {

    /**
     * Filled once in the constructor. Keys are exactly as written in the file after INI sections
     * and comments are dropped.
     */
    private final Properties m_values = new Properties();

    SilentDriver(String silentFile) throws IOException {
        // The INI stream removes section headers and ';' comment lines before Properties.load sees
        // the text.
        try (InputStream in = new WindowsIniFileInputStream(silentFile)) {
            m_values.load(in);
        }
    }

    void onAgent(AgentNode node) throws CmdLineException {
        for (Object inst : node.getInstList()) {
            ((InstanceNode) inst).invokeDriver(this);
        }
    }

    void onInstance(InstanceNode node) throws CmdLineException {
        // Plain sections are driven before repeatable ones.
        for (Object sect : node.getSectList()) {
            ((AbsSectionNode) sect).invokeDriver(this);
        }
        for (Object rep : node.getRepList()) {
            ((RepSectionNode) rep).invokeDriver(this);
        }
    }

    void onSection(SectionNode node) throws CmdLineException {
        // The key property is visited first, so its value reaches DataPool before the other
        // properties of the section.
        if (node.getKeyPropNode() != null) {
            node.getKeyPropNode().invokeDriver(this);
        }
        for (Object prop : node.getPropList()) {
            ((PropertyNode) prop).invokeDriver(this);
        }
    }

    void onProperty(PropertyNode node) {
        // For example, PORT in a section with an id label and id "db1" is looked up as "PORT.db1".
        String key = node.getKey();
        if (node.getSection().getSchema().getIdLabel() != null) {
            key += "." + node.getSection().getId();
        }
        String value = m_values.getProperty(key);
        if (value != null) {
            node.setValue(value.trim());
        }
        // DataPool is updated even when the file has no entry, so conditions see the stored or
        // default value.
        DataPool.setValue(node.getKey(), node.getValue());
    }

    void onRepSection(RepSectionNode node) throws CmdLineException {
        for (Property prop : node.getSchema().getProperties()) {
            // addClone is called once per matching key. An id used by several properties, as in
            // "HOST.db1" and "PORT.db1", is passed more than once.
            for (String name : m_values.stringPropertyNames()) {
                if (name.startsWith(prop.getName() + ".")) {
                    node.addClone(name.substring(prop.getName().length() + 1));
                }
            }
        }
        // Clones are driven through onSection directly, not through their own invokeDriver.
        for (Object clone : node.getClones().values()) {
            onSection((SectionNode) clone);
        }
    }
}
