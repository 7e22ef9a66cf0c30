/*
 * Implements CSSPrimitiveValue on top of MozillaDOMCSSValue by sending each getter and setter to
 * DOMBridgeLibrary.performDOMOperation with a leading integer for each method. Unlike the base
 * class, the getters for counter, rect, colour, string and float values also inspect slot 2 after
 * the call. An error the bridge reports there therefore surfaces as a DOMException instead of a
 * silent null. Results are checked with instanceof and fall back to null or zero. Every throw in
 * this class builds its message through the local xorDecodeString2.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.Counter;
import org.w3c.dom.css.RGBColor;
import org.w3c.dom.css.Rect;

public class MozillaDOMCSSPrimitiveValue extends MozillaDOMCSSValue implements CSSPrimitiveValue {


  public MozillaDOMCSSPrimitiveValue( int handle, int id ) {
    super( handle, id );
  }
  
  /**
   * Gets value of attribute: counterValue
   */
  public Counter getCounterValue(  ) throws DOMException {
    Object[] args = new Object[] {new Integer(1073),new ResultHolder(),null, new Integer( Pointer ),""};
    Object o = DOMBridgeLibrary.performDOMOperation(args);
    Object error = null;
    Counter _result = null;
    // A result of any other class leaves null; if no error code was set either, the caller gets
    // null without an exception.
    if (o instanceof Counter){
      _result = (Counter)(o); 
    } 
    // the bridge stores an error code, if any, in slot 2 of the argument array
    error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString2("")));  
        }
      }
    }
    return _result;
  }

  public float getFloatValue( short unitType )
      throws DOMException {
    // unitType is widened from short to an Integer before it is handed to the bridge.
    Object[] args = new Object[] {new Integer(1070),new ResultHolder(),null, new Integer( Pointer ),"",new Integer(unitType)};
    Object o = DOMBridgeLibrary.performDOMOperation(args);
    Object error = null;
    // The bridge hands back a Double, which is narrowed to float; 1.5 stays 1.5, while a double
    // beyond float range becomes infinity. Any other result leaves 0.0f.
    Float _result = new Float(0.0f);
    if (o instanceof Double){
      _result = ((Double)(o)).floatValue(); 
    } 
    // The error slot is checked only after the value is read, so a reported error overrides
    // whatever value came back.
    error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString2("")));  
        }
      }
    }
    return _result.floatValue();
  }

  public short getPrimitiveType(  ) {
    Object o = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1068),new ResultHolder(),null, new Integer( Pointer ),""});
    // There is no error check here, so a non-Integer result silently gives primitive type 0.
    Integer _result = new Integer(0);
    if (o instanceof Integer){
      _result = (Integer)o; 
    } 
    return _result.shortValue();
  }
  /**
   * Gets value of attribute: rectValue
   */
  public Rect getRectValue(  )
      throws DOMException {
    Object[] args = new Object[] {new Integer(1074),new ResultHolder(),null, new Integer( Pointer ),""};
    Object o = DOMBridgeLibrary.performDOMOperation(args);
    Object error = null;
    Rect _result = null;
    if (o instanceof Rect){
      _result = (Rect)(o); 
    } 
    error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString2("")));  
        }
      }
    }
    return _result;
  }
  /**
   * Gets value of attribute: rgbColorValue
   */
  public RGBColor getRGBColorValue(  )
      throws DOMException {
    Object[] args = new Object[] {new Integer(1075),new ResultHolder(),null, new Integer( Pointer ),""};
    Object o = DOMBridgeLibrary.performDOMOperation(args);
    Object error = null;
    RGBColor _result = null;
    if (o instanceof org.w3c.dom.css.RGBColor){
      _result = (RGBColor)(o); 
    } 
    error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString2("")));  
        }
      }
    }
    return _result;
  }
  /**
   * Gets value of attribute: stringValue
   */
  public String getStringValue(  )
      throws DOMException {
    Object[] args = new Object[] {new Integer(1072),new ResultHolder(),null, new Integer( Pointer ),""};
    Object o = DOMBridgeLibrary.performDOMOperation(args);
    Object error = null;
    String _result = null;
    if (o instanceof java.lang.String){
      _result = (String)(o); 
    } 
    error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString2("")));  
        }
      }
    }
    return _result;
  }

  public void setFloatValue( short unitType, float floatValue )
      throws DOMException {
    // The float is widened to Double and the unit type is boxed as an Integer, placed in the same
    // order as the parameters.
    Object[] args = new Object[] {new Integer(1069),new ResultHolder(),null, new Integer( Pointer ),xorDecodeString2(""),new Integer(unitType),new Double(floatValue)};
    DOMBridgeLibrary.performDOMOperation(args);
    Object error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString2("")));  
        }
      }
    }
  }

  public void setStringValue( short stringType, String stringValue )
      throws DOMException {
    // stringType goes in before stringValue, matching the parameter order; stringValue is placed
    // in the array as given, null included.
    Object[] args = new Object[] {new Integer(1071),new ResultHolder(),null, new Integer( Pointer ),xorDecodeString2(""),new Integer(stringType),stringValue};
    DOMBridgeLibrary.performDOMOperation(args);
    Object error = args[2];
    if(error != null){
      if(error instanceof Integer) {
        int errorNumber = ((Integer)error).intValue();
        if(DOMBridgeLibrary.isErrorCode(errorNumber)){
          throw(new DOMException((short)errorNumber,xorDecodeString2("")));  
        }
      }
    }
  }
  
  /**
   * Positional XOR with five keys; case 2 and the default share key 97, so positions 2 and 4 of
   * every group of five are transformed alike.
   */
  private static String xorDecodeString2(String str){
  char[] c = str.toCharArray();
  int len = c.length;
  for(int i = 0; i < len; i++){
    switch(i % 5){
      case 0 : c[i] = (char)(c[i] ^ 53);
      break;
      case 1 : c[i] = (char)(c[i] ^ 72);
      break;
      case 2 : c[i] = (char)(c[i] ^ 97);
      break;
      case 3 : c[i] = (char)(c[i] ^ 17);
      break;
      default : c[i] = (char)(c[i] ^ 97);
      break;
    }
  }
  return new String(c);
  }
}
