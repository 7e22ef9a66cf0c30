package com.melralix.swing.dom.w3c.internal;

/**
 * This class provides support for the W3C compliant interface by caching the pointer values for W3C compliant objects.
 *<br>
 */
public class MozillaDOMWRSupports {
    int Pointer;
    int hashValue;
    public static int sharedValue;

    MozillaDOMWRSupports(int pi, int sri) {
        this.Pointer = pi;
        this.hashValue = sri;
    }

    public int getPointer() {
        return this.Pointer;
    }

    protected void finalize()
        throws Throwable {
        DOMBridgeLibrary.removeObject(this.Pointer);
        super.finalize();
    }

    public boolean equals(Object obj) {
        boolean b = MozillaDOMNode.flag;
        int v = 0;
        if (!b && obj == null)
            return v != 0;
        boolean isSupports = obj instanceof MozillaDOMWRSupports;
        if (b)
            return isSupports;
        if (isSupports)
            v = hashCode() == obj.hashCode() ? 1 : 0;
        return v != 0;
    }

    public int hashCode() {
        return this.hashValue;
    }
}
