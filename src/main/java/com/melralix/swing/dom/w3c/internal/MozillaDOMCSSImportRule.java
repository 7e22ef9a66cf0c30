/*
 * Wraps a native CSS import rule and offers read-only access to its href, media list and imported
 * style sheet through DOMBridgeLibrary operations 1058, 1059 and 1060 on the inherited Pointer.
 * Each getter returns null for a result of the wrong type only while MozillaDOMWRSupports.enabled
 * is false; with it true the cast is attempted.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.css.CSSImportRule;
import org.w3c.dom.css.CSSStyleSheet;
import org.w3c.dom.stylesheets.MediaList;

public class MozillaDOMCSSImportRule extends MozillaDOMCSSRule
  implements CSSImportRule
{
  public MozillaDOMCSSImportRule(int Pointer, int PointerType)
  {
    super(Pointer, PointerType);
  }

  public String getHref()
  {
    String href;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(1058), new ResultHolder(), null, new Integer(Pointer), "" });
    // The assignment after the nested ifs runs whenever they don't return, so a String result is
    // returned as is.
    if (!(result instanceof String)) if (!MozillaDOMWRSupports.enabled) return null; href = (String)result;
    return href;
  }

  public MediaList getMedia()
  {
    MediaList media;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(1059), new ResultHolder(), null, new Integer(Pointer), "" });
    if (!(result instanceof MediaList)) if (!MozillaDOMWRSupports.enabled) return null;
    media = (MediaList)result;
    return media;
  }

  public CSSStyleSheet getStyleSheet()
  {
    CSSStyleSheet styleSheet;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(1060), new ResultHolder(), null, new Integer(Pointer), "" });
    if (!(result instanceof CSSStyleSheet)) if (!MozillaDOMWRSupports.enabled) return null;  styleSheet = (CSSStyleSheet)result;
    return styleSheet;
  }
}
