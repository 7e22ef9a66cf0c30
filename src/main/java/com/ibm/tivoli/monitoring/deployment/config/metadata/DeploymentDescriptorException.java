package com.ibm.tivoli.monitoring.deployment.config.metadata;

/**
 * A deployment descriptor that cannot be read or does not describe a valid agent; holds every
 * error found.
 */
public class DeploymentDescriptorException extends Exception {

    private final String[] m_errors;

    DeploymentDescriptorException(String[] errors) {
        // The message joins the errors with "; ", so errors a and b give "a; b".
        super(String.join("; ", errors));
        m_errors = errors;
    }

    public String[] getErrors() {
        return m_errors;
    }
}
