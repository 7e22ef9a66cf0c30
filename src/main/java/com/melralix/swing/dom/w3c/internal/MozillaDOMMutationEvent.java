/*
 * Implements the W3C MutationEvent interface on top of a native event handle. Each attribute is
 * read through DOMBridgeLibrary.performDOMOperation, using its own operation code and this event's
 * Pointer. While the shared MozillaDOMNode.state is 0, each result is checked against the expected
 * Java type, and a mismatch becomes 0 or null. initMutationEvent sends all of its init arguments
 * in one 13-slot request, and only when that shared state is 0.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Node;
import org.w3c.dom.events.MutationEvent;

public class MozillaDOMMutationEvent extends MozillaDOMEvent implements MutationEvent {
    MozillaDOMMutationEvent(int Pointer, int GUID) {
        super(Pointer, GUID);
    }

    /**
     * The Integer result is narrowed with shortValue; while state is 0, a reply that is not an
     * Integer gives 0, which matches none of the MutationEvent change constants (MODIFICATION 1,
     * ADDITION 2, REMOVAL 3).
     */
    public short getAttrChange() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1117), new ResultHolder(), null, new Integer(Pointer), ""});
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
     * Only a String reply is passed through; while state is 0, any other object, including null,
     * returns null, and getNewValue and getPrevValue follow the same rule.
     */
    public String getAttrName() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1116), new ResultHolder(), null, new Integer(Pointer), ""});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof String)) {
                return null;
            }
        }

        return (String) obj;
    }

    public String getNewValue() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1115), new ResultHolder(), null, new Integer(Pointer), ""});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof String)) {
                return null;
            }
        }

        return (String) obj;
    }

    public String getPrevValue() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1114), new ResultHolder(), null, new Integer(Pointer), ""});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof String)) {
                return null;
            }
        }

        return (String) obj;
    }

    /**
     * The bridge can hand back any object; while state is 0, only a Node is returned and anything
     * else gives null.
     */
    public Node getRelatedNode() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1113), new ResultHolder(), null, new Integer(Pointer), ""});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof Node)) {
                return null;
            }
        }

        return (Node) obj;
    }

    /**
     * Slots 0 to 7 repeat the getter header, followed by type and the two flags as 1 or 0; slots 8
     * to 12 carry relatedNode's handle, the three strings as given (null included) and attrChange
     * widened to int.
     */
    public void initMutationEvent(String type, boolean canBubble,
                                  boolean cancelable, Node relatedNode,
                                  String prevValue, String newValue,
                                  String attrName, short attrChange) {
        int IState = MozillaDOMNode.state;
        Object[] args = new Object[13];
        args[0] = new Integer(1118);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = decode("");
        args[5] = type;
        args[6] = new Integer(canBubble ? 1 : 0);
        args[7] = new Integer(cancelable ? 1 : 0);

        // A null relatedNode is sent as handle 0, and so is a node that is not a MozillaDOMNode.
        int p2 = 0;
        if (IState == 0) {
            if (relatedNode != null) {
                boolean z = relatedNode instanceof MozillaDOMNode;

                if (z) {
                    p2 = ((MozillaDOMNode) relatedNode).Pointer;
                }
            }

            args[8] = new Integer(p2);
            args[9] = prevValue;
            args[10] = newValue;
            args[11] = attrName;
            args[12] = new Integer(attrChange);
            // The request is sent only on the state-0 path, and its return value is not used.
            DOMBridgeLibrary.performDOMOperation(args);
        }

        if (MozillaDOMWRSupports.enabled) {
            MozillaDOMNode.state = IState + 1;
        }
    }

    // Reverses the XOR masking applied to string constants
    private static String decode(String s) {
        // Uses the same position-keyed XOR as the other decode helpers but with its own five keys,
        // so the same non-empty input gives a different output here than in the other classes.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
