/*
 * Exposes a foreign object through the JSObject interface, and each access method forwards to the
 * shared dispatcher together with this object's pointer. Equality, hash code and text form use
 * only the long handle, so two instances with the same handle are equal even when their pointers
 * differ. The pointer also supplies the Variant form when this object is passed back as a value.
 */
package com.melralix.server.applet2.js.foreign;

import com.melralix.server.applet2.js.Variant;
import com.melralix.server.applet2.js.bridge2.VariantConvertible;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;

import netscape.javascript.JSObject;

/**
 * A handle to an external object which can be used to call methods and set and
 * retrieve properties on the foreign object.
 */
public class ForeignObject extends JSObject implements VariantConvertible {

	private final ManagedSupportsPointer pointer;

	private final long handle;

	private final ForeignCallDispatcher dispatcher;

	/**
	 * Shared static flag, read when a dispatcher is constructed and flipped by SetPropertyTask
	 * whenever MozillaBrowserCanvas.debugMode is nonzero.
	 */
	public static boolean pendingFlag;

	/**
	 * The pointer and dispatcher must be non-null, while any long is accepted as the handle.
	 */
	public ForeignObject(ManagedSupportsPointer pointer, long handle,
			ForeignCallDispatcher dispatcher) {
		Checks.checkNotNull(pointer, s(""));
		Checks.checkNotNull(dispatcher, s(""));

		this.pointer = pointer;
		this.handle = handle;
		this.dispatcher = dispatcher;
	}

	public Variant toVariant() {
		return Variant.ofPointer(pointer);
	}

	public Object getMember(String name) {
		return dispatcher.getMember(pointer, name);
	}

	public Object getSlot(int index) {
		return dispatcher.getSlot(pointer, index);
	}

	public void setMember(String name, Object value) {
		dispatcher.setMember(pointer, name, value);
	}

	public void setSlot(int index, Object value) {
		dispatcher.setSlot(pointer, index, value);
	}

	public void removeMember(String name) {
		dispatcher.removeMember(pointer, name);
	}

	public Object call(String methodName, Object[] args) {
		return dispatcher.callMethod(pointer, methodName, args);
	}

	public Object eval(String s) {
		return dispatcher.evaluate(pointer, s);
	}

	/**
	 * Unboxes a named member. This throws ClassCastException if the member is not an Integer, and
	 * NullPointerException if it is null.
	 */
	public int getIntValue() {
		return ((Integer) this.getMember(s(""))).intValue();
	}

	public boolean equals(Object o) {
		// The exact class must match, so a subclass instance never equals this one, even with the
		// same handle.
		if (o != null && getClass() == o.getClass()) {
			return sameHandle((ForeignObject) o);
		}
		return false;
	}

	private boolean sameHandle(ForeignObject object) {
		return new EqualsBuilder().append(handle, object.handle).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(handle).toHashCode();
	}

	/**
	 * The handle is printed in hex, so 255 appears as "ff".
	 */
	public String toString() {
		return new StringBuffer().append(s(""))
				.append(Long.toHexString(handle)).append("").toString();
	}

	private static String s(String s) {
		char ac[] = s.toCharArray();
		for (int i = 0; i < ac.length; i++) {
			ac[i] ^= "1F*%c".charAt(i % "1F*%c".length());
		}

		return new String(ac);
	}
}
