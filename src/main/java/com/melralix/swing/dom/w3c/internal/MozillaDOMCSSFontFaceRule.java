/*
 * Wraps a native CSS font-face rule, fetching its declaration block through DOMBridgeLibrary
 * operation 1057 on the inherited Pointer. A result that is not a CSSStyleDeclaration yields null
 * only while MozillaDOMWRSupports.enabled is false; otherwise the cast runs.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.css.CSSFontFaceRule;
import org.w3c.dom.css.CSSStyleDeclaration;

public class MozillaDOMCSSFontFaceRule extends MozillaDOMCSSRule implements CSSFontFaceRule
{
  public MozillaDOMCSSFontFaceRule(int Pointer, int PointerType)
  {
    super(Pointer, PointerType);
  }

  public CSSStyleDeclaration getStyle()
  {
    CSSStyleDeclaration style;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(1057), new ResultHolder(), null, new Integer(Pointer), "" });
	if (!(result instanceof CSSStyleDeclaration) && !MozillaDOMWRSupports.enabled) return null;
    style = (CSSStyleDeclaration) result; 
	return style;
  }
}
