/*
 * Wraps a CSS rule for the W3C CSSRule interface and forwards each attribute read, and the cssText
 * write, to DOMBridgeLibrary.performDOMOperation with a leading integer unique to each method. The
 * reads of the parent rule and the parent style sheet return bridge objects only when they
 * implement the expected interface, and null otherwise. getType falls back to 0 when the bridge
 * returns anything but an Integer. setCssText alone checks the error slot and may throw
 * DOMException. MozillaDOMCSSStyleRule inherits all of this.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleSheet;

public class MozillaDOMCSSRule extends MozillaDOMWRSupports implements CSSRule {
  
  /**
   * Package-private, so instances are created only from within this package, for example through
   * the MozillaDOMCSSStyleRule constructor.
   */
  MozillaDOMCSSRule( int handle, int id ) {
    super( handle, id );
  }
  
  public String getCssText(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1024),new ResultHolder(),null, new Integer( Pointer ),""});
    String _result = null;
    if (o instanceof java.lang.String){
      _result = (String)(o); 
    } 
    return _result;
  }
  /**
   * Gets value of attribute: parentRule
   */
  public CSSRule getParentRule(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1027),new ResultHolder(),null, new Integer( Pointer ),""});
    CSSRule _result = null;
    if (o instanceof org.w3c.dom.css.CSSRule){
      _result = (CSSRule)(o); 
    } 
    return _result;
  }
  /**
   * Gets value of attribute: parentStyleSheet
   */
  public CSSStyleSheet getParentStyleSheet(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1026),new ResultHolder(),null, new Integer( Pointer ),""});
    CSSStyleSheet _result = null;
    if (o instanceof org.w3c.dom.css.CSSStyleSheet){
      _result = (CSSStyleSheet)(o); 
    } 
    return _result;
  }
  /**
   * Gets value of attribute: type
   */
  public short getType(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1023),new ResultHolder(),null, new Integer( Pointer ),""});
    // Zero is the fallback when the bridge returns anything but an Integer, and shortValue narrows
    // the int to the short rule type.
    Integer _result = new Integer(0);
    if (o instanceof Integer){
      _result = (Integer)o; 
    } 
    return _result.shortValue();
  }

  public void setCssText( String cssText )
      throws DOMException {
    // cssText follows the empty string in slot 4, and the bridge's return value is not read.
    Object[] args = new Object[] {new Integer(1025),new ResultHolder(),null, new Integer( Pointer ),"",cssText};
    DOMBridgeLibrary.performDOMOperation(args);
    // the bridge stores an error code, if any, in slot 2 of the argument array
    Object error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString("")));  
        }
      }
    }
  }
  
  /**
   * Positional XOR with a five-key cycle specific to this class; MozillaDOMCSSStyleRule cannot
   * reach this private method and uses its own xorDecodeString3.
   */
  private static String xorDecodeString(String str){
  char[] c = str.toCharArray();
  int len = c.length;
  for(int i = 0; i < len; i++){
    switch(i % 5){
      case 0 : c[i] = (char)(c[i] ^ 98);
      break;
      case 1 : c[i] = (char)(c[i] ^ 70);
      break;
      case 2 : c[i] = (char)(c[i] ^ 75);
      break;
      case 3 : c[i] = (char)(c[i] ^ 69);
      break;
      default : c[i] = (char)(c[i] ^ 27);
      break;
    }
  }
  return new String(c);
  }
}
