/*
 * Receives a PromptEvent when the page opens a prompt dialog.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface PromptListener extends EventListener {
    void onPromptDialog(PromptEvent event);
}
