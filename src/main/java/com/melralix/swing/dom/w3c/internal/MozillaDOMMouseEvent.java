/*
 * Implements the W3C MouseEvent interface on top of a native event that is identified by the
 * inherited Pointer handle. Each getter sends one request to DOMBridgeLibrary.performDOMOperation
 * and converts the returned Object to the Java type it needs. The request is an Object array
 * holding an operation code, a fresh ResultHolder, an empty slot, this event's Pointer and a
 * string. initMouseEvent packs all of its arguments into a wider array that starts with the same
 * header. Every method reads the shared MozillaDOMNode.state field, and the init request is sent
 * only when that field is 0.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MouseEvent;
import org.w3c.dom.views.AbstractView;

public class MozillaDOMMouseEvent extends MozillaDOMUIEvent implements MouseEvent {
    /**
     * The native handle and GUID are kept by the superclass; every bridge request below reads
     * Pointer for slot 3.
     */
    MozillaDOMMouseEvent(int Pointer, int GUID) {
        super(Pointer, GUID);
    }

    /**
     * While MozillaDOMNode.state is 0, an Integer result becomes true when it is nonzero, so 1
     * gives true and 0 gives false; any other result, including null, gives false.
     */
    public boolean getAltKey() {
        int IState = MozillaDOMNode.state;
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1108), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        if (IState == 0) {
            if (z) {
                z = ((Integer) obj).intValue() != 0;
            }
            else {
                z = false;
            }
        }

        return z;
    }

    /**
     * The Integer result is narrowed with shortValue, so a reply of 65537 becomes button 1; while
     * state is 0, a result that is not an Integer gives button 0.
     */
    public short getButton() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1110), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        short ret = (short) (z ? 1 : 0);
        if (MozillaDOMNode.state == 0) {
            if (z) {
                ret = ((Integer) obj).shortValue();
            }
            else {
                ret = 0;
            }
        }

        return ret;
    }

    /**
     * While state is 0, the Integer from the bridge is returned unchanged, and 0 is returned when
     * the reply is missing or of another type; getClientY, getScreenX and getScreenY follow the
     * same steps, each with its own operation code.
     */
    public int getClientX() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1104), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        int ret = z ? 1 : 0;
        if (MozillaDOMNode.state == 0) {
            if (z) {
                ret = ((Integer) obj).intValue();
            }
            else {
                ret = 0;
            }
        }

        return ret;
    }

    public int getClientY() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1105), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        int ret = z ? 1 : 0;
        if (MozillaDOMNode.state == 0) {
            if (z) {
                ret = ((Integer) obj).intValue();
            }
            else {
                ret = 0;
            }
        }

        return ret;
    }

    public boolean getCtrlKey() {
        int IState = MozillaDOMNode.state;
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1106), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        boolean ret = z;
        if (IState == 0) {
            if (z) {
                ret = ((Integer) obj).intValue() != 0;
            }
            else {
                ret = false;
            }
        }

        return ret;
    }

    public boolean getMetaKey() {
        int IState = MozillaDOMNode.state;
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1109), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        boolean ret = z;
        if (IState == 0) {
            if (z) {
                ret = ((Integer) obj).intValue() != 0;
            }
            else {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * While state is 0, any reply that is not an EventTarget, including null, comes back as null,
     * so callers must be ready for a missing related target.
     */
    public EventTarget getRelatedTarget() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1111), new ResultHolder(), null, new Integer(Pointer), ""});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof EventTarget)) {
                return null;
            }
        }

        return (EventTarget) obj;
    }

    public int getScreenX() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1102), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        int ret = z ? 1 : 0;
        if (MozillaDOMNode.state == 0) {
            if (z) {
                ret = ((Integer) obj).intValue();
            }
            else {
                ret = 0;
            }
        }

        return ret;
    }

    public int getScreenY() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1103), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        int ret = z ? 1 : 0;
        if (MozillaDOMNode.state == 0) {
            if (z) {
                ret = ((Integer) obj).intValue();
            }
            else {
                ret = 0;
            }
        }

        return ret;
    }

    public boolean getShiftKey() {
        int IState = MozillaDOMNode.state;
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1107), new ResultHolder(), null, new Integer(Pointer), ""});
        boolean z = obj instanceof Integer;

        boolean ret = z;
        if (IState == 0) {
            if (z) {
                ret = ((Integer) obj).intValue() != 0;
            }
            else {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Builds a 20-slot request: slots 0 to 3 are the same header the getters use, slot 4 holds the
     * decode result, and from slot 5 on come the arguments in interface order; view and
     * relatedTarget are sent as native handles, not as objects.
     */
    public void initMouseEvent(String type, boolean canBubble, boolean cancelable,
                               AbstractView view, int detail, int screenX, int screenY,
                               int clientX, int clientY, boolean ctrlKey, boolean altKey,
                               boolean shiftKey, boolean metaKey, short button,
                               EventTarget relatedTarget) {
        int IState = MozillaDOMNode.state;
        Object[] args = new Object[20];
        args[0] = new Integer(1112);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);

        args[4] = decode("");
        args[5] = type;
        // Booleans cross the bridge as Integer 1 or 0, the same encoding the getters turn back
        // into flags with != 0.
        args[6] = new Integer(canBubble == true ? 1 : 0);
        args[7] = new Integer(cancelable == true ? 1 : 0);
        if (IState == 0) {
            // A null view is sent as handle 0, and so is a view that is not a
            // MozillaDOMAbstractView, because only that class exposes a Pointer that can be
            // passed.
            int p2 = 0;
            if ((view != null) && (IState == 0)) {
                boolean z = view instanceof MozillaDOMAbstractView;
                if (IState == 0) {
                    if (z) {
                        p2 = ((MozillaDOMAbstractView) view).Pointer;
                    }
                }
            }

            // Slots 8 to 13 are filled only on this state-0 path, which is also the only path that
            // sends the request.
            args[8] = new Integer(p2);
            args[9] = new Integer(detail);
            args[10] = new Integer(screenX);
            args[11] = new Integer(screenY);
            args[12] = new Integer(clientX);
            args[13] = new Integer(clientY);
        }

        // Slots 14 to 17 hold ctrl, alt, shift and meta as 1 or 0, and slot 18 holds the button
        // widened from short to int.
        args[14] = new Integer(ctrlKey == true ? 1 : 0);
        args[15] = new Integer(altKey == true ? 1 : 0);
        args[16] = new Integer(shiftKey == true ? 1 : 0);
        args[17] = new Integer(metaKey == true ? 1 : 0);
        args[18] = new Integer(button);

        // relatedTarget is reduced to a native handle the same way view is: null, or a target that
        // is not a MozillaDOMNode, becomes 0.
        int Pointer2 = 0;
        if ((IState == 0)) {
            if (relatedTarget != null) {
                if (IState == 0) {
                    boolean z = relatedTarget instanceof MozillaDOMNode;

                    if (z) {
                        Pointer2 = ((MozillaDOMNode) relatedTarget).Pointer;
                    }
                }
            }

            args[19] = new Integer(Pointer2);
            // The bridge's return value is discarded, so initMouseEvent reports no result to its
            // caller.
            DOMBridgeLibrary.performDOMOperation(args);
        }

        if (IState != 0) {
            MozillaDOMWRSupports.enabled = MozillaDOMWRSupports.enabled ? false : true;
        }
    }

    // Reverses the XOR masking applied to string constants
    private static String decode(String s) {
        // XOR is its own inverse, so running decode on its own output gives back the input; the
        // key depends only on position modulo 5, so position 7 uses the same key as position 2,
        // and the output has the same length as the input.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
