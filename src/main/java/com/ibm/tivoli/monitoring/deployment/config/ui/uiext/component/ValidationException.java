package com.ibm.tivoli.monitoring.deployment.config.ui.uiext.component;

import java.awt.Component;

/**
 * A value a configuration panel refuses; the dialog shows the message and gives the field back
 * the focus.
 */
public class ValidationException extends Exception {

    private final Component m_source;

    public ValidationException(String message, Component source) {
        super(message);
        m_source = source;
    }

    /**
     * m_source is used without a null check, so it must not be null when this is called.
     */
    public void focusSource() {
        m_source.requestFocusInWindow();
    }
}
