/*
 * Wraps a native CSS media rule as a CSSMediaRule, with each method forwarding one operation code
 * from 1061 to 1064, plus the rule's pointer, to DOMBridgeLibrary.performDOMOperation. getMedia
 * and getCssRules return the bridge's object as a MediaList or CSSRuleList, or null when
 * controlFlag is zero and the type differs. insertRule and deleteRule pass the rule text and index
 * as extra array slots and turn an error code left in slot 2 into a DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSMediaRule;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.stylesheets.MediaList;

public class MozillaDOMCSSMediaRule extends MozillaDOMCSSRule
  implements CSSMediaRule
{
  public MozillaDOMCSSMediaRule(int pointer, int context)
  {
    super(pointer, context);
  }

  /**
   * No range check is made here, so a bad index surfaces only if the bridge sets an error code in
   * slot 2.
   */
  public void deleteRule(int index)
    throws DOMException
  {
    int flag = MozillaDOMNode.controlFlag;
    Object[] args = new Object[] { 
      new Integer(1064), new ResultHolder(), null, 
      new Integer(this.Pointer), "", new Integer(index) };
    DOMBridgeLibrary.performDOMOperation(args);
    // slot 2 receives the error code, if any
    if ((flag != 0) || (args[2] != null))
    {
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

  public CSSRuleList getCssRules()
  {
    CSSRuleList rules = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1062), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof CSSRuleList)))
      return rules;
    rules = (CSSRuleList)result;
    return rules;
  }

  public MediaList getMedia() {
    MediaList media = null;
    Object result = 
      DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1061), new ResultHolder(), 
      null, new Integer(this.Pointer), "" });
    if ((MozillaDOMNode.controlFlag == 0) && (!(result instanceof MediaList)))
      return media;
    media = (MediaList)result;
    return media;
  }

  public int insertRule(String rule, int index)
    throws DOMException
  {
    int flag = MozillaDOMNode.controlFlag;
    int insertedIndex = 0;
    // Unlike the other calls, slot 4 carries a decoded string, followed by the rule text in slot 5
    // and the index in slot 6.
    Object[] args = new Object[] { 
      new Integer(1063), new ResultHolder(), null, 
      new Integer(this.Pointer), decode(""), rule, new Integer(index) };
    Object result = DOMBridgeLibrary.performDOMOperation(args);
    // With controlFlag nonzero the call returns 1 or 0 for whether the result is an Integer, and
    // it skips the error check.
    if (flag != 0)
      return result instanceof Integer ? 1 : 0;
    // A non-Integer result leaves insertedIndex at 0, so 0 is returned both for an insertion at
    // the front and for a missing result.
    if (result instanceof Integer)
      insertedIndex = ((Integer)result).intValue();
    // slot 2 receives the error code, if any
    if (args[2] instanceof Integer)
    {
      int code = ((Integer)args[2]).intValue();
      if (DOMBridgeLibrary.isErrorCode(code))
        throw new DOMException((short)code, decode(""));
    }
    return insertedIndex;
  }

  // XORs each character with a repeating five-character key.
  private static String decode(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
      chars[i] = (char)
        (chars[i] ^ 
        "@\"+X)".charAt(i % 5));
    return new String(chars);
  }
}
