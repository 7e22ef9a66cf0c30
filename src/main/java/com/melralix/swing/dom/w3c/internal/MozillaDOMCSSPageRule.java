/*
 * Wraps a native CSS page rule as a CSSPageRule, routing the selector getter and setter and the
 * style getter through DOMBridgeLibrary.performDOMOperation with codes 1065 to 1067 and the rule's
 * inherited pointer. Getters return null when controlFlag is zero and the result has another type.
 * setSelectorText raises a DOMException when slot 2 comes back holding an Integer that isErrorCode
 * accepts.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSPageRule;
import org.w3c.dom.css.CSSStyleDeclaration;

public class MozillaDOMCSSPageRule extends MozillaDOMCSSRule
  implements CSSPageRule
{
  public MozillaDOMCSSPageRule(int pointer, int context)
  {
    super(pointer, context);
  }

  public String getSelectorText() {
    String selectorText = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1065), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof String)))
      return selectorText;
    selectorText = (String)result;
    return selectorText;
  }

  public CSSStyleDeclaration getStyle() {
    CSSStyleDeclaration style = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1067), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof CSSStyleDeclaration)))
      return style;
    style = (CSSStyleDeclaration)result;
    return style;
  }

  public void setSelectorText(String selectorText)
    throws DOMException
  {
    int flag = MozillaDOMNode.controlFlag;
    Object[] args = new Object[] { 
      new Integer(1066), new ResultHolder(), null, 
      new Integer(this.Pointer), "", selectorText };
    DOMBridgeLibrary.performDOMOperation(args);
    // slot 2 receives the error code, if any
    if ((flag != 0) || (args[2] != null))
    {
      // With controlFlag nonzero, code stays 1 or 0 depending on whether slot 2 holds an Integer.
      // That flag value, not the number in the slot, is what isErrorCode receives.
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

  // XORs each character with a repeating five-character key.
  private static String decode(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
      chars[i] = (char)
        (chars[i] ^ 
        "SUB%*".charAt(i % 5));
    return new String(chars);
  }
}
