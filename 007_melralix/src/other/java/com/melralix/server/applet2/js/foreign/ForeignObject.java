package com.melralix.server.applet2.js.foreign;

import com.melralix.server.applet2.js.Variant;
import com.melralix.server.applet2.js.convert.VariantSource;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.Preconditions;

import netscape.javascript.JSObject;

/**
 * JavaScript object facade for in-browser script objects.
 * <p/>
 * This class extends {@link netscape.javascript.JSObject} and forwards the
 * method calls back to the browser, which then performs the operations on
 * the JavaScript objects.
 *
 * @see netscape.javascript.JSObject JSObject for the complete API
 */
public class ForeignObject extends JSObject implements VariantSource {
    /**
     * Handle to an in-browser JavaScript object.
     */
    private final ManagedSupportsPointer pointer;
    /**
     * Numeric identifier of in-browser JavaScript object.
     */
    private final long handle;
    /**
     * Bridge for running the operations in the browser.
     */
    private final ForeignBridge bridge;

    /**
     * Create a new ForeignObject
     *
     * @param pointer pointer that refers to the in-browser JavaScript object
     * @param handle handle to the in-browser JavaScript object, for hashing
     * @param bridge bridge for accessing properties of this object
     */
    public ForeignObject(ManagedSupportsPointer pointer, long handle,
            ForeignBridge bridge) {
        Preconditions.requireNonNull(pointer, decode(""));
        Preconditions.requireNonNull(bridge, decode(""));
        this.pointer = pointer;
        this.handle = handle;
        this.bridge = bridge;
    }

    /**
     * {@inheritDoc}
     */
    public Variant toVariant() {
        return Variant.ofPointer(pointer);
    }

    /**
     * {@inheritDoc}
     */
    public Object getMember(String name) {
        return bridge.getMember(pointer, name);
    }

    /**
     * {@inheritDoc}
     */
    public Object getSlot(int index) {
        return bridge.getSlot(pointer, index);
    }

    /**
     * {@inheritDoc}
     */
    public void setMember(String name, Object value) {
        bridge.setMember(pointer, name, value);
    }

    /**
     * {@inheritDoc}
     */
    public void setSlot(int index, Object value) {
        bridge.setSlot(pointer, index, value);
    }

    /**
     * {@inheritDoc}
     */
    public void removeMember(String name) {
        bridge.removeMember(pointer, name);
    }

    /**
     * {@inheritDoc}
     */
    public Object call(String methodName, Object[] args) {
        return bridge.callMethod(pointer, methodName, args);
    }

    /**
     * Evaluate a block of code within the browser, in the context of this
     * object.
     *
     * @param script source code to evaluate
     * @return the converted result of the evaluation
     */
    public Object eval(String script) {
        return bridge.evalScript(pointer, script);
    }

    /**
     * Read a fixed member of this object as an integer.
     *
     * @return the value
     * @see #getMember
     */
    public int getIntValue() {
        return (Integer)getMember(decode(""));
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object other) {
        return other != null && getClass() == other.getClass() && isSameHandle((ForeignObject)other);
    }

    /**
     * Check if this object refers to the same object as the one given,
     * by comparing their handles.
     *
     * @param other another object to compare
     * @return <code>true</code> if the objects are the same
     */
    private boolean isSameHandle(ForeignObject other) {
        return new EqualsBuilder().append(handle, other.handle).isEquals();
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        return new HashCodeBuilder().append(handle).toHashCode();
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return decode("") + Long.toHexString(handle) + "";
    }
    
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= i %5 == 0 ? '0' : i %5 == 1 ? 84 : i %5 == 2 ? 3 : i %5 == 3 ? 101 : 65;
        return new String(chars);
    }
    public static boolean flag;
}
