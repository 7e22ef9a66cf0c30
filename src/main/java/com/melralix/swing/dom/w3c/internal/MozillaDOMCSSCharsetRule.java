/*
 * Wraps a native CSS charset rule as a CSSCharsetRule, reading and writing its encoding through
 * DOMBridgeLibrary.performDOMOperation with operation codes 1055 and 1056 and the rule's inherited
 * pointer. getEncoding returns null when controlFlag is zero and the bridge returns anything other
 * than a String.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSCharsetRule;

public class MozillaDOMCSSCharsetRule extends MozillaDOMCSSRule
  implements CSSCharsetRule
{
  public MozillaDOMCSSCharsetRule(int pointer, int context)
  {
    super(pointer, context);
  }

  public String getEncoding() {
    String encoding = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1055), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof String)))
      return encoding;
    encoding = (String)result;
    return encoding;
  }

  public void setEncoding(String encoding)
    throws DOMException
  {
    int flag = MozillaDOMNode.controlFlag;
    Object[] args = new Object[] { 
      new Integer(1056), new ResultHolder(), null, 
      new Integer(this.Pointer), "", encoding };
    DOMBridgeLibrary.performDOMOperation(args);
    // slot 2 receives the error code, if any
    if ((flag != 0) || (args[2] != null))
    {
      // The error number is narrowed to short for DOMException, so it keeps its value only if it
      // fits in 16 bits.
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
        "\032=d_p".charAt(i % 5));
    return new String(chars);
  }
}
