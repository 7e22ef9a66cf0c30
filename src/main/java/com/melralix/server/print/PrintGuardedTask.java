/*
 * Runs a print action and, when the gate is enabled, first asks the job session to show its
 * dialog. With the gate disabled, the action runs directly. With it enabled, the action runs only
 * if showDialog returns true. All three collaborators are required at construction.
 */
package com.melralix.server.print;

import com.melralix.server.support.Preconditions;

class PrintGuardedTask implements Runnable {

    private final PrintGate gate;

    private final PrintJobSession checker;

    private final PrintAction action;

    public PrintGuardedTask(PrintGate gate, PrintJobSession checker, PrintAction action) {
        Preconditions.requireNonNull(gate,
                decode(""));
        Preconditions.requireNonNull(checker,
                decode(""));
        Preconditions.requireNonNull(action,
                decode(""));

        this.gate = gate;
        this.checker = checker;
        this.action = action;
    }

    public void run() {
        if (shouldRun())
            action.execute();
    }

    private boolean shouldRun() {
        // The dialog is shown only when the gate is enabled, so a disabled gate never calls the
        // session.
        if (gate.isEnabled())
            return checker.showDialog();
        else
            return true;
    }

    // Reverses the XOR obfuscation of string literals.
    private static String decode(final String encodedString) {
        final char[] result = encodedString.toCharArray();
        final int charCount = result.length;
        for (int n = 0; n < charCount; ++n) {
            result[n] ^= KEYS[n % KEYS.length];
        }
        return new String(result);
    }

    private static final int[] KEYS = { 112, 96, 84, 97, 42 };

}
