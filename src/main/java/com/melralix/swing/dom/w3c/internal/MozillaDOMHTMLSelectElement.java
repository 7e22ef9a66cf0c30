/*
 * Implements the W3C HTMLSelectElement interface by packing each call into an Object array and
 * handing it to DOMBridgeLibrary.performDOMOperation. Every array uses the same layout: slot 0 is
 * an operation number, slot 1 a ResultHolder (null for blur and focus), slot 2 starts null, slot 3
 * is this node's inherited Pointer and slot 4 is a string, with the call's arguments from slot 5
 * on. Getters check the type of the value performDOMOperation returns and fall back to false, 0 or
 * null. Only add and setLength read slot 2 afterwards and turn an error status into a
 * DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.html2.HTMLElement;
import org.w3c.dom.html2.HTMLFormElement;
import org.w3c.dom.html2.HTMLOptionsCollection;
import org.w3c.dom.html2.HTMLSelectElement;

/**
 * DOM wrapper class.
 *
 */
public class MozillaDOMHTMLSelectElement extends MozillaDOMHTMLElement implements HTMLSelectElement {

    /**
     * Package-private, so instances are created only by code in this package; Pointer and DEPTH go
     * to the superclass unchanged, and the inherited Pointer is what every call below places in
     * slot 3.
     */
    MozillaDOMHTMLSelectElement(int Pointer, int DEPTH) {
        super(Pointer, DEPTH);
    }

    public void add(HTMLElement element, HTMLElement element1) throws DOMException {
        // Seven slots: the common five, then the Pointer of the element to insert and the Pointer
        // of the element to insert before.
        Object args[] = new Object[7];
        args[0] = new Integer(234);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        // Unlike the other methods, slot 4 is filled through decodeString rather than with a
        // literal.
        args[4] = decodeString("");
        // A null argument, or one that is not a MozillaDOMHTMLElement, is sent as 0, so an element
        // from another DOM implementation is passed exactly like null.
        args[5] = new Integer((element != null) ? ((element instanceof MozillaDOMHTMLElement) ? ((MozillaDOMNode) element).Pointer : 0) : 0);
        args[6] = new Integer((element1 != null) ? ((element1 instanceof MozillaDOMHTMLElement) ? ((MozillaDOMNode) element1).Pointer : 0) : 0);
        DOMBridgeLibrary.performDOMOperation(args);

        // the status code of the operation is written to slot 2
        if (args[2] == null) return;
        // A status that is missing or not an Integer counts as success, so the method returns
        // without throwing.
        if (args[2] instanceof Integer == false) return;
        int _status = ((Integer) args[2]).intValue();
        if (!DOMBridgeLibrary.isErrorCode(_status)) return;
        // The status is narrowed to short, the type of a DOMException code; a value inside short
        // range, such as 8, passes through unchanged.
        throw new DOMException((short) _status, decodeString(""));
    }

    public void blur() {
        Object args[] = new Object[5];
        args[0] = new Integer(236);
        // No ResultHolder is passed here, unlike in the getters and setters, and the return value
        // of the call is ignored.
        args[1] = null;
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        DOMBridgeLibrary.performDOMOperation(args);
    }

    public void focus() {
        Object args[] = new Object[5];
        args[0] = new Integer(237);
        args[1] = null;
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        DOMBridgeLibrary.performDOMOperation(args);
    }

    /**
     * Any nonzero Integer result reads as true, so 1 gives true and 0 gives false; a result of
     * another type, including null, gives false. getMultiple reads its flag the same way.
     */
    public boolean getDisabled() {
        Object args[] = new Object[5];
        args[0] = new Integer(224);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        if (_result instanceof Integer == false) return false;
        return ((Integer) _result).intValue() != 0;
    }

    public HTMLFormElement getForm() {
        Object args[] = new Object[5];
        args[0] = new Integer(222);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        // A null result fails instanceof, so the method returns null both when nothing comes back
        // and when the result has another type.
        if (_result instanceof HTMLFormElement == false) return null;
        return (HTMLFormElement) _result;
    }

    public int getLength() {
        Object args[] = new Object[5];
        args[0] = new Integer(220);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        // A result that is not an Integer gives 0, which looks the same as an empty list;
        // getSelectedIndex, getSize and getTabIndex use the same fallback.
        return (_result instanceof Integer) ? ((Integer) _result).intValue() : 0;
    }

    public boolean getMultiple() {
        Object args[] = new Object[5];
        args[0] = new Integer(226);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        if (_result instanceof Integer == false) return false;
        return ((Integer) _result).intValue() != 0;
    }

    public String getName() {
        Object args[] = new Object[5];
        args[0] = new Integer(228);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        // A String result is returned as it is, and anything else, including null, gives null;
        // getType and getValue follow the same pattern.
        if (_result instanceof String == false) return null;
        return (String) _result;
    }

    public HTMLOptionsCollection getOptions() {
        Object args[] = new Object[5];
        args[0] = new Integer(223);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        // The returned object is cast only after an instanceof check, so a result of another type
        // gives null instead of a ClassCastException.
        if (_result instanceof HTMLOptionsCollection == false) return null;
        return (HTMLOptionsCollection) _result;
    }

    public int getSelectedIndex() {
        Object args[] = new Object[5];
        args[0] = new Integer(216);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        return (_result instanceof Integer) ? ((Integer) _result).intValue() : 0;
    }

    public int getSize() {
        Object args[] = new Object[5];
        args[0] = new Integer(230);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        return (_result instanceof Integer) ? ((Integer) _result).intValue() : 0;
    }

    public int getTabIndex() {
        Object args[] = new Object[5];
        args[0] = new Integer(232);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        return (_result instanceof Integer) ? ((Integer) _result).intValue() : 0;
    }

    public String getType() {
        Object args[] = new Object[5];
        args[0] = new Integer(215);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        if (_result instanceof String == false) return null;
        return (String) _result;
    }

    public String getValue() {
        Object args[] = new Object[5];
        args[0] = new Integer(218);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        Object _result = DOMBridgeLibrary.performDOMOperation(args);

        if (_result instanceof String == false) return null;
        return (String) _result;
    }

    /**
     * The index is sent as given, with no range check in Java, and slot 2 is never read, so remove
     * throws nothing itself.
     */
    public void remove(int i) {
        Object args[] = new Object[6];
        args[0] = new Integer(235);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = new Integer(i);
        DOMBridgeLibrary.performDOMOperation(args);
    }

    public void setDisabled(boolean flag) {
        Object args[] = new Object[6];
        args[0] = new Integer(225);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        // A boolean is sent as Integer 1 or 0, which getDisabled reads back as nonzero or zero.
        args[5] = new Integer(flag ? 1 : 0);
        DOMBridgeLibrary.performDOMOperation(args);
    }

    public void setLength(int i) throws DOMException {
        Object args[] = new Object[6];
        args[0] = new Integer(221);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = new Integer(i);
        DOMBridgeLibrary.performDOMOperation(args);

        // Same status check as in add: only an Integer in slot 2 that isErrorCode accepts leads to
        // the throw below.
        if (args[2] == null) return;
        if (args[2] instanceof Integer == false) return;
        int _status = ((Integer) args[2]).intValue();
        if (!DOMBridgeLibrary.isErrorCode(_status)) return;
        throw new DOMException((short) _status, decodeString(""));
    }

    public void setMultiple(boolean flag) {
        Object args[] = new Object[6];
        args[0] = new Integer(227);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = new Integer(flag ? 1 : 0);
        DOMBridgeLibrary.performDOMOperation(args);
    }

    public void setName(String s) {
        Object args[] = new Object[6];
        args[0] = new Integer(229);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        // The string goes into slot 5 as given; a null name is passed on to the bridge and not
        // rejected here.
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
    }

    /**
     * As with the other plain setters, the status in slot 2 is not read after the call.
     */
    public void setSelectedIndex(int i) {
        Object args[] = new Object[6];
        args[0] = new Integer(217);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = new Integer(i);
        DOMBridgeLibrary.performDOMOperation(args);
    }

    public void setSize(int i) {
        Object args[] = new Object[6];
        args[0] = new Integer(231);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = new Integer(i);
        DOMBridgeLibrary.performDOMOperation(args);
    }

    public void setTabIndex(int i) {
        Object args[] = new Object[6];
        args[0] = new Integer(233);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = new Integer(i);
        DOMBridgeLibrary.performDOMOperation(args);
    }

    public void setValue(String s) {
        Object args[] = new Object[6];
        args[0] = new Integer(219);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        args[5] = s;
        DOMBridgeLibrary.performDOMOperation(args);
    }

    /**
     * Returns a copy of the input with each char XORed against a five-entry key chosen by position
     * modulo 5; position 7, for example, uses the entry for remainder 2. XOR with the same key is
     * its own inverse, so applying it twice gives back the input.
     */
    private static String decodeString(String in) {
        // toCharArray returns a new array, so the in-place XOR below never changes the caller's
        // string.
        char[] chars = in.toCharArray();
        int max = chars.length;
        for (int i = 0; i < max; i++) {
            chars[i] ^=
                    (i % 5) == 0 ? 0x4C :
                            (i % 5) == 1 ? 0x65 :
                                    (i % 5) == 2 ? 0x53 :
                                            (i % 5) == 3 ? 0x5c : 0x56;
        }
        return new String(chars);
    }

}
