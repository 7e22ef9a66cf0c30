package com.ibm.tivoli.monitoring.install.cmdline;

/**
 * A node of the configuration model (agent, instance, section, property): hands itself to the
 * driver's matching on... method.
 */
abstract class AbsNode {

    /**
     * The node's type picks the driver method, so callers need not test the type.
     */
    abstract void invokeDriver(AbsDriver driver) throws CmdLineException;
}
