/*
 * Implements the W3C NamedNodeMap interface on top of a native map handle. Lookups by name, by
 * index or by namespace pair go to DOMBridgeLibrary.performDOMOperation, and a reply is kept only
 * if it is a Node; getLength unpacks an Integer instead. The four mutators pass either a node
 * handle or names. After the call they inspect slot 2 of the same request array and throw
 * DOMException when DOMBridgeLibrary.isErrorCode accepts the Integer found there. These type and
 * error checks run only while the shared MozillaDOMNode.state is 0.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MozillaDOMNamedNodeMap extends MozillaDOMWRSupports implements NamedNodeMap {
    /**
     * Takes GUID before Pointer and forwards both to MozillaDOMWRSupports in that order, whereas
     * the event classes' constructors take Pointer first.
     */
    MozillaDOMNamedNodeMap(int GUID, int Pointer) {
        super(GUID, Pointer);
    }

    /**
     * The name goes in slot 5 after the common header; while state is 0, a reply that is not a
     * Node returns null.
     */
    public Node getNamedItem(String name) {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(31), new ResultHolder(), null, new Integer(Pointer), "", name});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof Node)) {
                return null;
            }
        }

        return (Node) obj;
    }

    /**
     * The request array is kept in a local so that slot 2 can be read after the call; the argument
     * is sent as its native handle, and null or a node that is not a MozillaDOMNode is sent as 0.
     */
    public Node setNamedItem(Node arg) throws DOMException {
        int IState = MozillaDOMNode.state;
        Object[] args = new Object[6];
        args[0] = new Integer(32);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        int p5 = 0;

        if (IState == 0) {
            if (arg != null) {
                boolean z = arg instanceof MozillaDOMNode;

                if (IState == 0) {
                    if (z) {
                        p5 = ((MozillaDOMNode) arg).Pointer;
                    }
                }
            }

            args[5] = new Integer(p5);
        }

        Object obj = DOMBridgeLibrary.performDOMOperation(args);
        Node node;

        // A reply that is not a Node becomes null, but the node is returned only if no error code
        // is found in the steps below.
        if (IState == 0) {
            if (!(obj instanceof Node)) {
                node = null;
            }
            else {
                node = (Node) obj;
            }
        }
        else {
            node = (Node) obj;
        }

        // args[2] carries the native error code, if any
        obj = args[2];
        // If slot 2 is still null, or holds something other than an Integer, the call counts as a
        // success and the node is returned; only an Integer goes on to isErrorCode.
        if (IState == 0) {
            if (obj == null) {
                return node;
            }
            obj = args[2];
        }

        boolean z = obj instanceof Integer;
        if (IState == 0) {
            if (!z) {
                return node;
            }

            p5 = ((Integer) args[2]).intValue();
        }
        else {
            p5 = z ? 1 : 0;
        }

        // The Integer is narrowed to short for the DOMException code, and the node obtained above
        // is dropped; for example, if slot 2 holds 8 and isErrorCode accepts it, the exception
        // carries code 8, which is NOT_FOUND_ERR in the W3C DOM.
        if (DOMBridgeLibrary.isErrorCode(p5)) {
            throw new DOMException((short) p5, decode(""));
        }

        return node;
    }

    /**
     * Uses the same result and error handling as setNamedItem, with the name in slot 5 in place of
     * a node handle.
     */
    public Node removeNamedItem(String name) throws DOMException {
        int IState = MozillaDOMNode.state;
        Object[] args = new Object[]{new Integer(33), new ResultHolder(), null, new Integer(Pointer), "", name};
        Object obj = DOMBridgeLibrary.performDOMOperation(args);
        Node node;

        if (IState == 0) {
            if (!(obj instanceof Node)) {
                node = null;
            }
            else {
                node = (Node) obj;
            }
        }
        else {
            node = (Node) obj;
        }

        obj = args[2];
        if (IState == 0) {
            if (obj == null) {
                return node;
            }
            obj = args[2];
        }

        boolean z = obj instanceof Integer;
        int p5;

        if (IState == 0) {
            if (!z) {
                return node;
            }

            p5 = ((Integer) args[2]).intValue();
        }
        else {
            p5 = z ? 1 : 0;
        }

        if (DOMBridgeLibrary.isErrorCode(p5)) {
            throw new DOMException((short) p5, decode(""));
        }

        return node;
    }

    /**
     * The index is not bounds-checked here, so a negative or too-large index is passed on as an
     * Integer, and while state is 0 any reply that is not a Node becomes null.
     */
    public Node item(int index) {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(34), new ResultHolder(), null, new Integer(Pointer), "", new Integer(index)});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof Node)) {
                return null;
            }
        }

        return (Node) obj;
    }

    /**
     * While state is 0, a reply that is not an Integer gives length 0, so a loop calling item over
     * 0 to getLength() minus 1 then runs no times.
     */
    public int getLength() {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(35), new ResultHolder(), null, new Integer(Pointer), ""});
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

    /**
     * The namespace variants use a 7-slot request: slot 4 holds the decode result instead of the
     * plain string the name-only calls use, and namespaceURI and localName go in slots 5 and 6.
     */
    public Node getNamedItemNS(String namespaceURI, String localName) {
        Object obj = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(36), new ResultHolder(), null, new Integer(Pointer), decode(""), namespaceURI, localName});

        if (MozillaDOMNode.state == 0) {
            if (!(obj instanceof Node)) {
                return null;
            }
        }

        return (Node) obj;
    }

    /**
     * Follows setNamedItem step for step with its own operation code, including the error check on
     * slot 2 after the call.
     */
    public Node setNamedItemNS(Node arg) throws DOMException {
        int IState = MozillaDOMNode.state;
        Object[] args = new Object[6];
        args[0] = new Integer(37);
        args[1] = new ResultHolder();
        args[2] = null;
        args[3] = new Integer(Pointer);
        args[4] = "";
        int p5 = 0;
        if (IState == 0) {
            if (arg != null) {
                boolean z = arg instanceof MozillaDOMNode;

                if (IState == 0) {
                    if (z) {
                        p5 = ((MozillaDOMNode) arg).Pointer;
                    }
                }
            }

            args[5] = new Integer(p5);
        }

        Object obj = DOMBridgeLibrary.performDOMOperation(args);
        Node node;

        if (IState == 0) {
            if (!(obj instanceof Node)) {
                node = null;
            }
            else {
                node = (Node) obj;
            }
        }
        else {
            node = (Node) obj;
        }

        obj = args[2];
        if (IState == 0) {
            if (obj == null) {
                return node;
            }
            obj = args[2];
        }

        boolean z = obj instanceof Integer;
        if (IState == 0) {
            if (!z) {
                return node;
            }

            p5 = ((Integer) args[2]).intValue();
        }
        else {
            p5 = z ? 1 : 0;
        }

        if (DOMBridgeLibrary.isErrorCode(p5)) {
            throw new DOMException((short) p5, decode(""));
        }

        return node;
    }

    /**
     * Follows removeNamedItem, passing namespaceURI and localName in slots 5 and 6, and treats
     * slot 2 as the source of any error code in the same way.
     */
    public Node removeNamedItemNS(String namespaceURI, String localName) throws DOMException {
        int IState = MozillaDOMNode.state;
        Object[] args = new Object[]{new Integer(38), new ResultHolder(), null, new Integer(Pointer), decode(""), namespaceURI, localName};
        Object obj = DOMBridgeLibrary.performDOMOperation(args);
        Node node;

        if (IState == 0) {
            if (!(obj instanceof Node)) {
                node = null;
            }
            else {
                node = (Node) obj;
            }
        }
        else {
            node = (Node) obj;
        }

        obj = args[2];

        if (IState == 0) {
            if (obj == null) {
                return node;
            }
            obj = args[2];
        }

        boolean z = obj instanceof Integer;
        int p5;

        if (IState == 0) {
            if (!z) {
                return node;
            }

            p5 = ((Integer) args[2]).intValue();
        }
        else {
            p5 = z ? 1 : 0;
        }

        if (DOMBridgeLibrary.isErrorCode(p5)) {
            throw new DOMException((short) p5, decode(""));
        }

        return node;
    }

    // Reverses the XOR masking applied to string constants
    private static String decode(String s) {
        // The keys repeat every five characters, so for a ten-character input the key pattern runs
        // twice; each character is replaced in place, and the output has the same length as the
        // input.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
