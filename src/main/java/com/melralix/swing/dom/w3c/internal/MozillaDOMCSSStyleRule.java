/*
 * Adds the style-rule attributes to MozillaDOMCSSRule: it reads the selector text and the style
 * declaration, and writes the selector text, through DOMBridgeLibrary.performDOMOperation with
 * their own leading integers. The inherited rule methods work unchanged, because this class only
 * adds methods and a private decoder.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSStyleRule;

public class MozillaDOMCSSStyleRule extends MozillaDOMCSSRule implements CSSStyleRule {
  

  public MozillaDOMCSSStyleRule( int handle, int id ) {
    super( handle, id );
  }
  
  /**
   * Gets value of attribute: selectorText
   */
  public String getSelectorText(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1076),new ResultHolder(),null, new Integer( Pointer ),""});
    String _result = null;
    if (o instanceof java.lang.String){
      _result = (String)(o); 
    } 
    return _result;
  }
  /**
   * Gets value of attribute: style
   */
  public CSSStyleDeclaration getStyle(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1078),new ResultHolder(),null, new Integer( Pointer ),""});
    CSSStyleDeclaration _result = null;
    // The bridge object is returned itself when it implements CSSStyleDeclaration, and null is
    // returned otherwise.
    if (o instanceof org.w3c.dom.css.CSSStyleDeclaration){
      _result = (CSSStyleDeclaration)(o); 
    } 
    return _result;
  }

  public void setSelectorText( String selectorText )
      throws DOMException {
    // The new selector goes after the empty string in slot 4, and only slot 2 is examined after
    // the call.
    Object[] args = new Object[] {new Integer(1077),new ResultHolder(),null, new Integer( Pointer ),"",selectorText};
    DOMBridgeLibrary.performDOMOperation(args);
    // the bridge stores an error code, if any, in slot 2 of the argument array
    Object error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          // Calls this class's own xorDecodeString3, because the parent's decoder is private.
          throw(new DOMException((short)errorNumber,xorDecodeString3("")));  
        }
      }
    }
  }
  
  /**
   * Positional XOR with five keys; indexes 3 and 8 both use key 87.
   */
  private static String xorDecodeString3(String str){
  char[] c = str.toCharArray();
  int len = c.length;
  for(int i = 0; i < len; i++){
    switch(i % 5){
      case 0 : c[i] = (char)(c[i] ^ 37);
      break;
      case 1 : c[i] = (char)(c[i] ^ 48);
      break;
      case 2 : c[i] = (char)(c[i] ^ 38);
      break;
      case 3 : c[i] = (char)(c[i] ^ 87);
      break;
      default : c[i] = (char)(c[i] ^ 43);
      break;
    }
  }
  return new String(c);
  }
}
