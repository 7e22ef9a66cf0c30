/*
 * Runnable that performs a print action, first asking the session to show a dialog when the source
 * says one is needed. The action runs only when no dialog is required or showDialog returns true,
 * so a false result from the dialog cancels it.
 */
package com.melralix.server.print;

import com.melralix.server.util.Checks;

class PrintTask implements Runnable {
    private final PrintSource gate;
    private final PrintJobSession fallback;
    private final PrintAction action;

    public PrintTask(PrintSource gate, PrintJobSession fallback, PrintAction action) {
        Checks.checkNotNull(gate, decrypt(""));
        Checks.checkNotNull(fallback, decrypt(""));
        Checks.checkNotNull(action, decrypt(""));
        this.gate = gate;
        this.fallback = fallback;
        this.action = action;
    }

    public void run() {
        if (shouldRun()) {
            this.action.perform();
        }
    }

    /**
     * Asked at run time rather than at construction, so the source's state when the task runs
     * decides whether a dialog appears.
     */
    private boolean shouldRun() {
        if (this.gate.requiresDialog()) {
            return this.fallback.showDialog();
        } else {
            return true;
        }
    }

    private static String decrypt(String input) {
        char[] chars = input.toCharArray();
        int intLength = chars.length;
        for (int i = 0; i < intLength; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 84 : i % 5 == 1 ? 108 : i % 5 == 2 ? 59 : i % 5 == 3 ? 54 : 69));
        return new String(chars);
    }
}
