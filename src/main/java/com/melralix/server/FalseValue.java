/*
 * The BoolValue whose value() is always false, used for FALSE_VALUE.
 */
package com.melralix.server;

final class FalseValue extends BoolValue {

    FalseValue(String label) {
        super(label);
    }

    public boolean value() {
        return false;
    }
}
