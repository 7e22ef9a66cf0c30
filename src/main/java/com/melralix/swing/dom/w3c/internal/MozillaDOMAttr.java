/*
 * Exposes a native DOM attribute node as an org.w3c.dom.Attr, with the inherited pointer and
 * context identifying it. Each method packs an array for DOMBridgeLibrary.performDOMOperation: an
 * operation code, a fresh ResultHolder, an empty slot 2, the node pointer and an empty string.
 * Getters cast the returned object, and setValue inspects slot 2 afterwards. The shared static
 * MozillaDOMNode.controlFlag changes how results are checked: while it is zero, a result of the
 * wrong type yields null or false instead of being cast.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

public class MozillaDOMAttr extends MozillaDOMNode
  implements Attr
{
  MozillaDOMAttr(int pointer, int context)
  {
    super(pointer, context);
  }

  public String getName() {
    String name = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(65), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof String)))
      return name;
    name = (String)result;
    return name;
  }

  public boolean getSpecified() {
    int flag = MozillaDOMNode.controlFlag;
    int specified = 0;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(66), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    // With controlFlag nonzero the method returns whether the bridge result is an Integer. With it
    // zero, an Integer result maps 0 to false and any other value to true (5 gives true), and a
    // non-Integer result gives false.
    int isInteger = result instanceof Integer ? 1 : 0;
    if (flag == 0) {
      if (isInteger != 0) {
        int value = ((Integer)result).intValue();
        if (flag == 0)
          value = value == 0 ? 0 : 1;
        specified = value;
      }
      isInteger = specified;
    }
    return isInteger != 0;
  }

  public String getValue()
  {
    String value = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(67), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof String)))
      return value;
    value = (String)result;
    return value;
  }

  public void setValue(String value)
    throws DOMException
  {
    int flag = MozillaDOMNode.controlFlag;
    Object[] args = new Object[] { 
      new Integer(68), new ResultHolder(), null, 
      new Integer(this.Pointer), "", value };
    DOMBridgeLibrary.performDOMOperation(args);
    // slot 2 receives the error code, if any
    if ((flag != 0) || (args[2] != null))
    {
      // With controlFlag zero, a DOMException is raised only when slot 2 holds an Integer that
      // isErrorCode accepts, and that number becomes the exception code. A null or non-Integer
      // slot returns without error.
      int code = args[2] instanceof Integer ? 1 : 0;
      if ((flag != 0) || (code != 0))
      {
        if (flag == 0)
          code = ((Integer)args[2]).intValue();
        if (DOMBridgeLibrary.isErrorCode(code)) {
          throw new DOMException((short)code, decode(""));
        }
      }
    }
  }

  public Element getOwnerElement() {
    Element owner = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(69), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof Element)))
      return owner;
    owner = (Element)result;
    return owner;
  }

  // XORs each character with a repeating five-character key.
  private static String decode(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
      chars[i] = (char)
        (chars[i] ^ 
        "V7^P|".charAt(i % 5));
    return new String(chars);
  }

  /* DOM Level 3 members of org.w3c.dom.Attr: the engine's DOM bridge offers no operation for them. */

  public boolean isId() { throw notSupported(); }
}
