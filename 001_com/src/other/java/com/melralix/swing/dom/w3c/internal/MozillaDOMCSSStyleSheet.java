/*
 * Exposes a CSS style sheet through the W3C CSSStyleSheet interface by forwarding each call to
 * DOMBridgeLibrary.performDOMOperation. Every method builds an Object array with a fixed integer
 * distinct to that method first, then a fresh ResultHolder, an empty slot 2, the inherited Pointer
 * value, a string, and finally the call's own arguments. The getters keep the bridge's return
 * value only when it has the expected type, and otherwise return null. deleteRule and insertRule
 * read slot 2 after the call and turn a code that isErrorCode accepts into a DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.css.CSSStyleSheet;

public class MozillaDOMCSSStyleSheet extends MozillaDOMStyleSheet implements CSSStyleSheet {
  

  public MozillaDOMCSSStyleSheet( int handle, int id ) {
    super( handle, id );
  }
  
  public void deleteRule( int index )
      throws DOMException {
    // The index is boxed into the last slot, and the bridge's return value is not read, so the
    // only outcome visible here is a possible exception.
    Object[] args = new Object[] {new Integer(1054),new ResultHolder(),null, new Integer( Pointer ),"",new Integer(index)};
    DOMBridgeLibrary.performDOMOperation(args);
    // the bridge stores an error code, if any, in slot 2 of the argument array
    Object error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          // The cast to short keeps only the low 16 bits of the error number, and DOMException
          // takes that as its code.
          throw(new DOMException((short)errorNumber,xorDecodeString("")));  
        }
      }
    }
  }
  /**
   * Gets value of attribute: cssRules
   */
  public CSSRuleList getCssRules(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1052),new ResultHolder(),null, new Integer( Pointer ),""});
    CSSRuleList _result = null;
    // Any other result, including null, makes the method return null rather than throw.
    if (o instanceof org.w3c.dom.css.CSSRuleList){
      _result = (CSSRuleList)(o); 
    } 
    return _result;
  }
  /**
   * Gets value of attribute: ownerRule
   */
  public CSSRule getOwnerRule(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1051),new ResultHolder(),null, new Integer( Pointer ),""});
    CSSRule _result = null;
    if (o instanceof org.w3c.dom.css.CSSRule){
      _result = (CSSRule)(o); 
    } 
    return _result;
  }

  public int insertRule( String rule, int index )
      throws DOMException {
    Object[] args = new Object[] {new Integer(1053),new ResultHolder(),null, new Integer( Pointer ),xorDecodeString(""),rule,new Integer(index)};
    Object o = DOMBridgeLibrary.performDOMOperation(args);
    Object error = null;
    // Defaults to 0 so that a non-Integer result from the bridge still yields an int.
    Integer _result = new Integer(0);
    if (o instanceof Integer){
      _result = (Integer)o; 
    } 
    // The error slot is checked after the result is taken, so a reported error throws and the
    // index that came back is discarded.
    error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString("")));  
        }
      }
    }
    return _result.intValue();
  }
  
  /**
   * XORs each character with one of five keys chosen by its position modulo 5, so index 7 falls to
   * case 2 and uses key 6; because XOR undoes itself, running the method twice gives back the
   * input.
   */
  private static String xorDecodeString(String str){
  char[] c = str.toCharArray();
  int len = c.length;
  for(int i = 0; i < len; i++){
    switch(i % 5){
      case 0 : c[i] = (char)(c[i] ^ 99);
      break;
      case 1 : c[i] = (char)(c[i] ^ 60);
      break;
      case 2 : c[i] = (char)(c[i] ^ 6);
      break;
      case 3 : c[i] = (char)(c[i] ^ 117);
      break;
      default : c[i] = (char)(c[i] ^ 12);
      break;
    }
  }
  return new String(c);
  }
}
