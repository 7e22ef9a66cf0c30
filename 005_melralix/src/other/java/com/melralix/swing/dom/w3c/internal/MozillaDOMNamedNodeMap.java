/*
 * Implements the W3C NamedNodeMap interface by sending lookup, insert, removal, indexing and
 * length requests to DOMBridgeLibrary.performDOMOperation for the native map identified by
 * Pointer. Requests use the shared slot layout of operation code, ResultHolder, slot 2, pointer,
 * string and then operands, and nodes are passed by their native Pointer. The four methods that
 * declare DOMException read slot 2 after the call and throw when it holds an Integer that
 * DOMBridgeLibrary.isErrorCode accepts. Type checks on replies are skipped while the shared flag
 * MozillaDOMNode.toggle is set.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MozillaDOMNamedNodeMap extends MozillaDOMWRSupports
  implements NamedNodeMap
{
  MozillaDOMNamedNodeMap(int pointer, int context)
  {
    super(pointer, context);
  }

  /**
   * Returns the reply when it is a Node, otherwise null, so a missing name and a non-Node reply
   * look the same to callers.
   */
  public Node getNamedItem(String name) {
    Object[] args = { new Integer(31), new ResultHolder(), null, new Integer(this.Pointer), "", name };

    Node node = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof Node)
      node = (Node)value;
    return node;
  }

  /**
   * Sends the new node as its Pointer, or 0 when it is null or not a MozillaDOMNode. While toggle
   * is set, slot 5 stays null.
   */
  public Node setNamedItem(Node newNode)
    throws DOMException
  {
    boolean toggle = MozillaDOMNode.toggle;

    Object[] args = new Object[6];
    args[0] = new Integer(32);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(this.Pointer);
    args[4] = "";

    int i = 0;

    if (!toggle) {
      if (newNode != null) {
        boolean isMozillaNode = newNode instanceof MozillaDOMNode;
        if (!toggle) {
          if (isMozillaNode)
            i = ((MozillaDOMNode)newNode).Pointer;
        } else {
          i = isMozillaNode ? 1 : 0;
        }
      }
      args[5] = new Integer(i);
    }
    Node resultNode = null;
    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (toggle || value instanceof Node)
      resultNode = (Node)value;
    // slot 2 carries the native error code, if any
    Object status = args[2];
    // A null status means the native side reported nothing, so the node is returned without any
    // error test.
    if (!toggle && status == null)
      return resultNode;
    // A status that is not an Integer also counts as no error. Only an Integer status reaches
    // isErrorCode.
    int j = status instanceof Integer ? 1 : 0;
    if (!toggle) {
      if (j == 0)
        return resultNode;
      j = ((Integer)args[2]).intValue();
    }
    // The code is narrowed to short for DOMException; for example, a status of 8 gives a
    // DOMException whose code field is 8.
    if (DOMBridgeLibrary.isErrorCode(j)) {
      throw new DOMException((short)j, decodeString(""));
    }
    return resultNode;
  }

  /**
   * Uses the same slot-2 check as setNamedItem, so a DOMException is thrown only after the native
   * call has run and its reply has been read.
   */
  public Node removeNamedItem(String name)
    throws DOMException
  {
    boolean toggle = MozillaDOMNode.toggle;

    Object[] args = { new Integer(33), new ResultHolder(), null, new Integer(this.Pointer), "", name };

    Node resultNode = null;
    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (toggle || value instanceof Node)
      resultNode = (Node)value;
    // slot 2 carries the native error code, if any
    Object status = args[2];
    if (!toggle && status == null)
      return resultNode;
    int i = status instanceof Integer ? 1 : 0;
    if (!toggle) {
      if (i == 0)
        return resultNode;
      i = ((Integer)args[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decodeString(""));
    }
    return resultNode;
  }

  /**
   * Sends the index without a range check. Whatever the native side returns for an index outside
   * the map becomes null here unless it is a Node.
   */
  public Node item(int index) {
    Object[] args = { new Integer(34), new ResultHolder(), null, new Integer(this.Pointer), "", new Integer(index) };

    Node node = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof Node)
      node = (Node)value;
    return node;
  }

  /**
   * Returns 0 when the reply is not an Integer. While toggle is set, it returns 1 or 0 for whether
   * the reply was an Integer.
   */
  public int getLength() {
    Object[] args = { new Integer(35), new ResultHolder(), null, new Integer(this.Pointer), "" };

    int i = 0;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    int j = value instanceof Integer ? 1 : 0;
    if (!MozillaDOMNode.toggle) {
      if (j != 0)
        i = ((Integer)value).intValue();
      j = i;
    }
    return j;
  }

  /**
   * Sends the namespace URI and local name in slots 5 and 6, passed through as given, including
   * null.
   */
  public Node getNamedItemNS(String namespaceURI, String localName) {
    Object[] args = { new Integer(36), new ResultHolder(), null, new Integer(this.Pointer), decodeString(""), namespaceURI, localName };

    Node node = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof Node)
      node = (Node)value;
    return node;
  }

  /**
   * Same as setNamedItem apart from the operation code, including the slot-2 error check.
   */
  public Node setNamedItemNS(Node newNode)
    throws DOMException
  {
    boolean toggle = MozillaDOMNode.toggle;

    Object[] args = new Object[6];
    args[0] = new Integer(37);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(this.Pointer);
    args[4] = "";

    int i = 0;

    if (!toggle) {
      if (newNode != null) {
        boolean isMozillaNode = newNode instanceof MozillaDOMNode;
        if (!toggle) {
          if (isMozillaNode)
            i = ((MozillaDOMNode)newNode).Pointer;
        } else {
          i = isMozillaNode ? 1 : 0;
        }
      }
      args[5] = new Integer(i);
    }
    Node resultNode = null;
    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (toggle || value instanceof Node)
      resultNode = (Node)value;
    // slot 2 carries the native error code, if any
    Object status = args[2];
    if (!toggle && status == null)
      return resultNode;
    int j = status instanceof Integer ? 1 : 0;
    if (!toggle) {
      if (j == 0)
        return resultNode;
      j = ((Integer)args[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(j)) {
      throw new DOMException((short)j, decodeString(""));
    }
    return resultNode;
  }

  /**
   * Combines the two-name request of getNamedItemNS with the slot-2 error check used by
   * removeNamedItem.
   */
  public Node removeNamedItemNS(String namespaceURI, String localName)
    throws DOMException
  {
    boolean toggle = MozillaDOMNode.toggle;

    Object[] args = { new Integer(38), new ResultHolder(), null, new Integer(this.Pointer), decodeString(""), namespaceURI, localName };

    Node resultNode = null;
    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (toggle || value instanceof Node)
      resultNode = (Node)value;
    // slot 2 carries the native error code, if any
    Object status = args[2];
    if (!toggle && status == null)
      return resultNode;
    int i = status instanceof Integer ? 1 : 0;
    if (!toggle) {
      if (i == 0)
        return resultNode;
      i = ((Integer)args[2]).intValue();
    }
    if (DOMBridgeLibrary.isErrorCode(i)) {
      throw new DOMException((short)i, decodeString(""));
    }
    return resultNode;
  }

  /**
   * XORs each character with one of five keys chosen by its index modulo 5. It also builds the
   * DOMException message in the error paths above.
   */
  private static String decodeString(String text) {
    char[] chars = text.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      int k = j % 5;
      int m = chars[j];
      chars[j] = (char)(m ^ (k == 3 ? 16 : k == 2 ? 69 : k == 1 ? 80 : k == 0 ? 41 : 14));
    }
    return new String(chars);
  }
}
