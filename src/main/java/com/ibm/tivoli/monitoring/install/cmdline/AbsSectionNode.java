package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;

/**
 * A section node of an instance: a plain section (SectionNode) or a repeatable one holding its
 * copies (RepSectionNode).
 */
abstract class AbsSectionNode extends AbsNode {

    /**
     * Both fields are final and set only by the constructor.
     */
    private final InstanceNode m_inst;
    private final Section m_schema;

    AbsSectionNode(InstanceNode inst, Section schema) {
        m_inst = inst;
        m_schema = schema;
    }

    /** A repeatable node for a section with an id label, a plain one otherwise. */
    static AbsSectionNode createSectionNode(InstanceNode inst, Section schema) {
        // The id label alone decides that a section repeats. The drivers show "label=id" only for
        // such sections.
        return schema.getIdLabel() != null ? new RepSectionNode(inst, schema) : new SectionNode(inst, schema);
    }

    InstanceNode getInst() {
        return m_inst;
    }

    Section getSchema() {
        return m_schema;
    }

    /** Adds the section's configuration to the instance's, for writing. */
    abstract void prepareForWrite();
}
