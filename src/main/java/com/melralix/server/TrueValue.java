/*
 * The BoolValue whose value() is always true, used for TRUE_VALUE.
 */
package com.melralix.server;

final class TrueValue extends BoolValue {

    TrueValue(String label) {
        super(label);
    }

    public boolean value() {
        return true;
    }
}
