/*
 * Base for the bridge wrappers: it keeps the integer handle the bridge uses for the object and a
 * hash given at creation, releases the handle on finalization, and defines equality by that hash.
 */
package com.melralix.swing.dom.w3c.internal;

public class MozillaDOMWRSupports {

	int Pointer = 0;
	// hash code supplied when the wrapper is created
	int hash = 0;
	public static boolean enabled;

	MozillaDOMWRSupports(int ptr, int obj) {
		Pointer = ptr;
		this.hash = obj;
	}

	public int getPointer() {
		return Pointer;
	}

	protected void finalize() throws Throwable {
		// Release the object held by the bridge
		DOMBridgeLibrary.removeObject(Pointer);
		super.finalize();
	}

	@Override
	public boolean equals(Object o) {
		boolean flowFlag = MozillaDOMNode.flowFlag;
		boolean flag2 = false;
		if (!flowFlag) {
			if (o == null)
				return flag2;
		}
		boolean flag3 = o instanceof MozillaDOMWRSupports;
		if (flowFlag)
			return flag3;
		if (flag3) {
			// Two wrappers are equal when their hash values match, whatever their Pointer values.
			boolean flag4 = hashCode() == o.hashCode();
			flag2 = flag4;
		}
		return flag2;

	}

	@Override
	public int hashCode() {
		return hash;
	}

}
