/*
 * Wraps a bit mask of control flags and answers each query by testing one bit: 1 armed, 2
 * rollover, 4 pressed, 32 selected, 128 disabled.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.ObjectStringBuilder;

public class ControlState {
    private long bits;

    public ControlState(long bits) {
        this.bits = bits;
    }

    /**
     * True only if every bit set in the argument is also set in bits; for example, bits 0x85
     * report armed, pressed and disabled.
     */
    private boolean hasBits(long natives) {
        return ((this.bits & natives) == natives);
    }

    public boolean isArmed() {
        return hasBits(1L);
    }

    public boolean isRollover() {
        return hasBits(2L);
    }

    public boolean isPressed() {
        return hasBits(4L);
    }

    public boolean isSelected() {
        return hasBits(32L);
    }

    public boolean isDisabled() {
        return hasBits(128L);
    }

    public String toString() {
        return (new ObjectStringBuilder(this)).appendHex(this.bits).finish();
    }
}
