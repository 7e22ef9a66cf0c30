package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties {
  public void setCounterIncrement(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(850), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setCounterReset(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(852), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setCssFloat(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(870), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setCue(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(854), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setCueAfter(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(856), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setCueBefore(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(858), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setCursor(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(860), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setDirection(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(862), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setDisplay(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(864), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setElevation(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(866), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setEmptyCells(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(868), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFont(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(872), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFontFamily(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(874), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFontSize(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(876), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFontSizeAdjust(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(878), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFontStretch(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(880), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFontStyle(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(882), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFontVariant(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(884), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setFontWeight(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(886), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setHeight(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(888), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setLeft(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(890), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  public void setLetterSpacing(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(892), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

}
