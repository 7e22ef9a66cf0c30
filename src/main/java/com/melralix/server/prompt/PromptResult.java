/*
 * Read-only view of a PromptEvent that answers with the user name, the checkbox state and the
 * pressed button.
 */
package com.melralix.server.prompt;

import com.melralix.swing.event.PromptEvent;

public class PromptResult
{
    private final PromptEvent event;

    public PromptResult(final PromptEvent event) {
        this.event = event;
    }

    public String getUserName() {
        return this.event.getUserName();
    }

    public boolean isChecked() {
        return this.event.getCheckValue();
    }

    /**
     * Only a button result of exactly 1 counts as confirmed; every other value reads as not
     * confirmed.
     */
    public boolean isConfirmed() {
        return this.event.getButtonResult() == 1;
    }

    public int getButtonResult() {
        return this.event.getButtonResult();
    }
}
