package com.ibm.tivoli.monitoring.deployment.config;

/**
 * A .cfg file that does not have the shape ConfigParser reads.
 */
public class AgentConfigParserException extends Exception {

    public AgentConfigParserException(String message) {
        // ConfigParser's message names the file, the line number and the line.
        super(message);
    }
}
