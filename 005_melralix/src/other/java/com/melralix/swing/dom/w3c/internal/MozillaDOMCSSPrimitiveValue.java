/*
 * Wraps a CSS primitive value held behind an integer Pointer, answering each CSSPrimitiveValue
 * call with one DOMBridgeLibrary.performDOMOperation request. Every method builds a fresh Object
 * array. Slot 0 holds an operation number, slot 1 a ResultHolder, slot 2 an error slot read after
 * the call, slot 3 the Pointer and slot 4 a string, followed by the method's arguments. Results of
 * the wrong type collapse to null or 0. Every method but getPrimitiveType then checks slot 2 and
 * throws a DOMException if DOMBridgeLibrary.isErrorCode accepts the Integer found there.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.Counter;
import org.w3c.dom.css.RGBColor;
import org.w3c.dom.css.Rect;

public class MozillaDOMCSSPrimitiveValue extends MozillaDOMCSSValue implements
		CSSPrimitiveValue {

	public MozillaDOMCSSPrimitiveValue(int Pointer, int handle) {
		super(Pointer, handle);
	}

	
	@Override
	public Counter getCounterValue() throws DOMException {
		Counter ret = null;
		final Object[] params = {new Integer(1073), new ResultHolder(), null, new Integer(Pointer), ""};
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if(__wr__result instanceof Counter){
			// ret is filled before the error check, but an error in slot 2 still overrides it by
			// throwing, so a Counter is never returned alongside an error.
			ret = (Counter)__wr__result;
		}
		int __wr__errorCode = (params[2] != null && params[2] instanceof Integer) ? ((Integer)params[2]).intValue() : 0;
		if(params[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(__wr__errorCode)){
			throw new DOMException((short) __wr__errorCode, decodeXorText(""));
		}
		return ret;
	}

	@Override
	public float getFloatValue(short unitType) throws DOMException {
		float ret = 0;
		// unitType is boxed as an Integer at slot 5.
		final Object[] params = {new Integer(1070), new ResultHolder(), null, new Integer(Pointer), "", new Integer(unitType)};
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		// The bridge answer is expected as a Double and narrowed to float, which can lose
		// precision. Any other type leaves 0, which looks like a real zero unless an error is
		// raised.
		if(__wr__result instanceof Double){
			ret = ((Double)__wr__result).floatValue();
		}
		int __wr__errorCode = (params[2] != null && params[2] instanceof Integer) ? ((Integer)params[2]).intValue() : 0;
		if(params[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(__wr__errorCode)){
			throw new DOMException((short) __wr__errorCode, decodeXorText(""));
		}
		return ret;
	}

	@Override
	public short getPrimitiveType() {
		short ret = 0;
		final Object[] params = {new Integer(1068), new ResultHolder(), null, new Integer(Pointer), ""};
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if(__wr__result instanceof Integer){
			// Narrowing keeps the low 16 bits, so an Integer of 70000 would come back as 4464.
			// With no error check here, a failed call just yields 0.
			ret = ((Integer)__wr__result).shortValue();
		}
		return ret;
	}

	@Override
	public Rect getRectValue() throws DOMException {
		Rect ret = null;
		final Object[] params = {new Integer(1074), new ResultHolder(), null, new Integer(Pointer), ""};
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if(__wr__result instanceof Rect){
			ret = (Rect)__wr__result;
		}
		int __wr__errorCode = (params[2] != null && params[2] instanceof Integer) ? ((Integer)params[2]).intValue() : 0;
		if(params[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(__wr__errorCode)){
			throw new DOMException((short) __wr__errorCode, decodeXorText(""));
		}
		return ret;
	}

	@Override
	public RGBColor getRGBColorValue() throws DOMException {
		RGBColor ret = null;
		final Object[] params = {new Integer(1075), new ResultHolder(), null, new Integer(Pointer), ""};
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if(__wr__result instanceof RGBColor){
			ret = (RGBColor)__wr__result;
		}
		int __wr__errorCode = (params[2] != null && params[2] instanceof Integer) ? ((Integer)params[2]).intValue() : 0;
		if(params[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(__wr__errorCode)){
			throw new DOMException((short) __wr__errorCode, decodeXorText(""));
		}
		return ret;
	}

	@Override
	public String getStringValue() throws DOMException {
		String ret = null;
		final Object[] params = {new Integer(1072), new ResultHolder(), null, new Integer(Pointer), ""};
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if(__wr__result instanceof String){
			ret = (String)__wr__result;
		}
		int __wr__errorCode = (params[2] != null && params[2] instanceof Integer) ? ((Integer)params[2]).intValue() : 0;
		if(params[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(__wr__errorCode)){
			throw new DOMException((short) __wr__errorCode, decodeXorText(""));
		}
		return ret;
	}

	@Override
	public void setFloatValue(short unitType, float floatValue) throws DOMException {
		// floatValue is widened to Double, matching the Double that getFloatValue reads back.
		final Object[] params = {new Integer(1069), new ResultHolder(), null, new Integer(Pointer), decodeXorText(""), new Integer(unitType), new Double(floatValue)};
		DOMBridgeLibrary.performDOMOperation(params);
		int __wr__errorCode = (params[2] != null && params[2] instanceof Integer) ? ((Integer)params[2]).intValue() : 0;
		if(params[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(__wr__errorCode)){
			throw new DOMException((short) __wr__errorCode, decodeXorText(""));
		}
	}

	@Override
	public void setStringValue(short unitType, String stringValue) throws DOMException {
		// Arguments follow the setFloatValue layout: unitType at slot 5, the new value at slot 6.
		final Object[] params = {new Integer(1071), new ResultHolder(), null, new Integer(Pointer), decodeXorText(""), new Integer(unitType), stringValue};
		DOMBridgeLibrary.performDOMOperation(params);
		int __wr__errorCode = (params[2] != null && params[2] instanceof Integer) ? ((Integer)params[2]).intValue() : 0;
		if(params[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(__wr__errorCode)){
			throw new DOMException((short) __wr__errorCode, decodeXorText(""));
		}
	}


	/**
	 * XORs each char with a key chosen by position modulo 5: 48, 61, 64, 81, 47 for remainders 0
	 * to 4.
	 */
	private static String decodeXorText(String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			c[i] ^= switch (i % 5) {
			case 4 -> 47;
			case 2 ->  64;
			case 3 ->  81;
			case 1 -> 61;
			case 0 -> 48;
			default -> 81;
			};
		}
		return new String(c);
	}

}
