package com.ibm.tivoli.monitoring.deployment.config.ui;

/**
 * The provider could not hand a configuration panel the descriptor or the configuration.
 */
public class ProviderException extends Exception {

    /**
     * Carries either a message or a cause, never both.
     */
    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(Throwable cause) {
        super(cause);
    }
}
