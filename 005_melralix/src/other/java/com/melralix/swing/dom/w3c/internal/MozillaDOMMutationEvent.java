/*
 * Implements the W3C MutationEvent interface over the same native bridge: each getter sends its
 * operation code and this event's Pointer to DOMBridgeLibrary.performDOMOperation and checks the
 * reply's type before returning it. The String and Node getters return null for a reply of another
 * type, and getAttrChange returns 0. initMutationEvent sends its arguments only while
 * MozillaDOMNode.toggle is clear, and afterwards it may invert that same flag, so later calls on
 * any wrapper can take the other branch.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Node;
import org.w3c.dom.events.MutationEvent;

public class MozillaDOMMutationEvent extends MozillaDOMEvent
  implements MutationEvent
{
  MozillaDOMMutationEvent(int pointer, int context)
  {
    super(pointer, context);
  }

  /**
   * Narrows the Integer reply to short. While toggle is set, it returns 1 or 0 for whether the
   * reply was an Integer.
   */
  public short getAttrChange() {
    Object[] args = { new Integer(1117), new ResultHolder(), null, new Integer(this.Pointer), "" };

    short s = 0;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    int j = value instanceof Integer ? 1 : 0;
    if (!MozillaDOMNode.toggle) {
      if (j != 0)
        s = (short)((Integer)value).intValue();
      j = s;
    }
    return (short)j;
  }

  /**
   * Returns the reply when it is a String, otherwise null. While MozillaDOMNode.toggle is set, the
   * reply is cast without the type test.
   */
  public String getAttrName() {
    Object[] args = { new Integer(1116), new ResultHolder(), null, new Integer(this.Pointer), "" };

    String str = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof String)
      str = (String)value;
    return str;
  }

  /**
   * Same reply handling as getAttrName, with its own operation code.
   */
  public String getNewValue() {
    Object[] args = { new Integer(1115), new ResultHolder(), null, new Integer(this.Pointer), "" };

    String str = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof String)
      str = (String)value;
    return str;
  }

  /**
   * Same reply handling as getAttrName, with its own operation code.
   */
  public String getPrevValue() {
    Object[] args = { new Integer(1114), new ResultHolder(), null, new Integer(this.Pointer), "" };

    String str = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof String)
      str = (String)value;
    return str;
  }

  /**
   * Returns the reply only when it is a Node, otherwise null. While toggle is set, the reply is
   * cast without that test.
   */
  public Node getRelatedNode() {
    Object[] args = { new Integer(1113), new ResultHolder(), null, new Integer(this.Pointer), "" };

    Node node = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof Node)
      node = (Node)value;
    return node;
  }

  /**
   * Fills a 13-slot request. Booleans are sent as Integer 1 or 0, and the related node as its
   * native Pointer, or 0 when it is null or not a MozillaDOMNode. The three strings follow as
   * given, then the attrChange code widened to Integer.
   */
  public void initMutationEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg, Node relatedNodeArg, String prevValueArg, String newValueArg, String attrNameArg, short attrChangeArg)
  {
    boolean toggle = MozillaDOMNode.toggle;
    int i = 0;
    Object[] args = new Object[13];
    args[0] = new Integer(1118);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(this.Pointer);
    args[4] = decodeString("");
    args[5] = typeArg;
    args[6] = new Integer(canBubbleArg ? 1 : 0);
    args[7] = new Integer(cancelableArg ? 1 : 0);

    if (!toggle) {
      if (relatedNodeArg != null) {
        if (relatedNodeArg instanceof MozillaDOMNode)
          i = ((MozillaDOMNode)relatedNodeArg).Pointer;
      }
      args[8] = new Integer(i);
      args[9] = prevValueArg;
      args[10] = newValueArg;
      args[11] = attrNameArg;
      args[12] = new Integer(attrChangeArg);
      DOMBridgeLibrary.performDOMOperation(args);
    }
    // When MozillaDOMWRSupports.enabled is set, MozillaDOMNode.toggle becomes the inverse of the
    // value read on entry. This changes which branch the methods of every wrapper take afterwards.
    if (MozillaDOMWRSupports.enabled) MozillaDOMNode.toggle = !toggle; 
  }

  /**
   * Uses the same index-modulo-5 XOR as MozillaDOMMouseEvent, but with its own five keys.
   */
  private static String decodeString(String text) {
    char[] chars = text.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      int k = j % 5;
      int m = chars[j];
      chars[j] = (char)(m ^ (k == 3 ? 58 : k == 2 ? 68 : k == 1 ? 19 : k == 0 ? 6 : 54));
    }
    return new String(chars);
  }
}
