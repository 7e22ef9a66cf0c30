/*
 * Wraps a CSS value for the W3C CSSValue interface and forwards the reads and writes of its text,
 * and the read of its type, to DOMBridgeLibrary. The calls use argument arrays that start with a
 * per-method integer, a ResultHolder, an error slot and the inherited Pointer. Results are kept
 * only if the bridge returns the expected class, and setCssText checks the error slot to throw a
 * DOMException for codes that isErrorCode accepts.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSValue;

public class MozillaDOMCSSValue extends MozillaDOMWRSupports implements CSSValue {
  

  MozillaDOMCSSValue( int handle, int id ) {
    super( handle, id );
  }
  
  public String getCssText() {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1040),new ResultHolder(),null, new Integer( Pointer ),""});
    String _result = null;
    if (o instanceof java.lang.String){
      _result = (String)(o); 
    } 
    return _result;
  }
  /**
   * Gets value of attribute: cssValueType
   */
  public short getCssValueType(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1042),new ResultHolder(),null, new Integer( Pointer ),""});
    // A non-Integer result gives type 0, and shortValue then narrows the int to the short that the
    // interface requires.
    Integer _result = new Integer(0);
    if (o instanceof Integer){
      _result = (Integer)o; 
    } 
    return _result.shortValue();
  }

  public void setCssText( String cssText )
      throws DOMException {
    Object[] args = new Object[] {new Integer(1041),new ResultHolder(),null, new Integer( Pointer ),"",cssText};
    DOMBridgeLibrary.performDOMOperation(args);
    // the bridge stores an error code, if any, in slot 2 of the argument array
    Object error = args[2];
    if(error != null){
      // Error objects that are not Integers are ignored, and so are integers that isErrorCode
      // rejects.
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString("")));  
        }
      }
    }
  }
  
  /**
   * Uses the same positional XOR with five keys as the other wrappers, but with its own key set;
   * indexes 4 and 9 both fall to the default key 101.
   */
  private static String xorDecodeString(String str){
  char[] c = str.toCharArray();
  int len = c.length;
  for(int i = 0; i < len; i++){
    switch(i % 5){
      case 0 : c[i] = (char)(c[i] ^ 75);
      break;
      case 1 : c[i] = (char)(c[i] ^ 127);
      break;
      case 2 : c[i] = (char)(c[i] ^ 55);
      break;
      case 3 : c[i] = (char)(c[i] ^ 32);
      break;
      default : c[i] = (char)(c[i] ^ 101);
      break;
    }
  }
  return new String(c);
  }
}
