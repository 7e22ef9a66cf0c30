package com.melralix.swing.dom.w3c.internal;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * CSS getter methods. Each getter sends a numbered request through
 * DOMBridgeLibrary.performDOMOperation and returns the result when it is a
 * String, otherwise null.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements
		CSSStyleDeclaration, CSS2Properties {

	/*
	*
	* G E T T E R / S E T T E R S
	*
	*/

	public String getMarginTop() {
		// Every getter in this class follows the same three steps. A fresh ResultHolder is made on
		// each call, so no holder is shared between two requests.
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// The request layout is fixed. Slot 0 is the operation code, slot 1 the holder, slot 2
		// null, slot 3 the boxed Pointer and slot 4 an empty string. The getters differ only in
		// slot 0. Pointer is read at call time, so the request carries the field's current value.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(905), _result, null, new Integer(Pointer), "" });

		// instanceof is false for null, so a null reply and any non-String reply both fall through
		// here rather than throwing ClassCastException.
		if (_value instanceof String)
			return (String) _value;

		// Callers get null, never an empty string, when no String comes back, so they must
		// null-check the result.
		return null;
	}

	public String getMarkerOffset() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// Code 913 does not follow 905 from getMarginTop; the codes here are hard-coded per
		// property, not counted from a base.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(913), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getMarks() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// Each code names one property. Two getters sharing a code would silently return the same
		// value.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(915), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getMaxHeight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(917), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getMaxWidth() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(919), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getMinHeight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(921), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getMinWidth() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(923), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getOrphans() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(925), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getOutline() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// From here the codes rise by two in method order (927, 929, 931, 933). Inserting a new
		// getter does not shift any existing code, because none is computed.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(927), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getOutlineColor() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(929), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getOutlineStyle() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(931), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getOutlineWidth() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(933), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getOverflow() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(935), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPadding() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// 937 is the shorthand padding code. The four sides take the next codes in the order top
		// 939, right 941, bottom 943, left 945, which is not the order the methods are listed in.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(937), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPaddingBottom() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// Bottom is the third side code (943) even though its method comes first among the sides.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(943), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPaddingLeft() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// Left is the highest side code (945). The next property, page, continues from 947.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(945), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPaddingRight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// Right is 941, between top and bottom. Swapping it with a neighbour's code would return
		// the wrong side without any error.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(941), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPaddingTop() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// Top is 939, the lowest of the four side codes, though its method is listed last.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(939), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPage() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// From 947 through 989 the codes again rise by two per method in the order shown.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(947), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPageBreakAfter() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(949), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPageBreakBefore() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(951), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPageBreakInside() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(953), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPause() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// The pause, pitch, play-during, richness, speak, speech-rate and stress getters use the
		// same request form as the visual properties. Nothing here treats them differently, so
		// each returns whatever String the bridge sends back, or null.
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(955), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPauseAfter() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(957), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPauseBefore() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(959), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPitch() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(961), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPitchRange() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(963), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPlayDuring() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(965), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getPosition() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(967), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getQuotes() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(969), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getRichness() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(971), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getRight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(973), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getSize() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(975), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getSpeak() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(977), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getSpeakHeader() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(979), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getSpeakNumeral() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(981), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getSpeakPunctuation() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(983), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getSpeechRate() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(985), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getStress() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(987), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	public String getTableLayout() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		// This is the highest code used in this class (989).
		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(989), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

}
