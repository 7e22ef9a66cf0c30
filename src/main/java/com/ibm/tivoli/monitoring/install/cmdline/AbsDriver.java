package com.ibm.tivoli.monitoring.install.cmdline;

/**
 * Walks the configuration model and fills in its values: asking on the console (ConsoleDriver)
 * or reading a response file (SilentDriver).
 */
abstract class AbsDriver {

    /**
     * Each method is reached through a node's invokeDriver. A CmdLineException propagates back out
     * through the whole walk.
     */
    abstract void onAgent(AgentNode node) throws CmdLineException;

    abstract void onInstance(InstanceNode node) throws CmdLineException;

    abstract void onSection(SectionNode node) throws CmdLineException;

    abstract void onProperty(PropertyNode node) throws CmdLineException;

    abstract void onRepSection(RepSectionNode node) throws CmdLineException;
}
