/*
 * Receives JavascriptEvent notices of script status changes and script messages.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface JavascriptListener extends EventListener {
    void onJavascriptStatusChange(JavascriptEvent event);

    void onJavascriptMessage(JavascriptEvent event);
}
