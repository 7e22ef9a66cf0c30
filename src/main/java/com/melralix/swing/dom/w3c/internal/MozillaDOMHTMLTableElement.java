/*
 * Implements the W3C HTML table element interface by forwarding each call to
 * DOMBridgeLibrary.performDOMOperation as one Object array. The array holds a fixed operation
 * number, a ResultHolder, a status slot, this node's Pointer, an empty string and, when the method
 * takes one, its argument. Getters keep the bridge's return value only when it has the expected
 * type or guard is nonzero, and otherwise return null. Methods declared to throw read the status
 * slot after the call and raise a DOMException when DOMBridgeLibrary.isErrorCode accepts it. No
 * fields are declared here, so all shared state is the inherited Pointer and guard.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.html2.HTMLCollection;
import org.w3c.dom.html2.HTMLElement;
import org.w3c.dom.html2.HTMLTableCaptionElement;
import org.w3c.dom.html2.HTMLTableElement;
import org.w3c.dom.html2.HTMLTableSectionElement;

/**
 * Element arguments reach the bridge as the Pointer field of MozillaDOMNode, so only this
 * package's own wrapper classes are passed by reference; anything else is sent as the integer 0.
 */
public class MozillaDOMHTMLTableElement extends MozillaDOMHTMLElement implements HTMLTableElement {

	/**
	 * Package-private, so only code in this package can create these wrappers; both values go
	 * unchanged to the superclass constructor.
	 */
	MozillaDOMHTMLTableElement(int aPointer, int aSafeDepth) {
		super(aPointer, aSafeDepth);
	}

	/**
	 * See {@link HTMLTableElement#getAlign()}
	 */
	public String getAlign() {
		// Slot 2 starts null and is never read by the attribute getters, so they never raise a
		// DOMException; each call builds a fresh array and ResultHolder.
		Object[] params = {new Integer(553), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		// With guard 0, a result that is not a String, null included, leaves res null, so the
		// caller gets null instead of a failed cast; with guard nonzero the cast runs without the
		// type check.
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getBgColor()}
	 */
	public String getBgColor() {
		Object[] params = {new Integer(555), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		// Same rule as getAlign: a non-String result gives null when guard is 0.
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getBorder()}
	 */
	public String getBorder() {
		Object[] params = {new Integer(557), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getCellPadding()}
	 */
	public String getCellPadding() {
		Object[] params = {new Integer(559), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		// Padding and spacing come back as the raw attribute strings; nothing here parses them as
		// numbers.
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getCellSpacing()}
	 */
	public String getCellSpacing() {
		Object[] params = {new Integer(561), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getFrame()}
	 */
	public String getFrame() {
		Object[] params = {new Integer(563), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getRules()}
	 */
	public String getRules() {
		Object[] params = {new Integer(565), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getSummary()}
	 */
	public String getSummary() {
		Object[] params = {new Integer(567), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getWidth()}
	 */
	public String getWidth() {
		Object[] params = {new Integer(569), new ResultHolder(), null, new Integer(Pointer), ""};
		String res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof String)
		  res = (String)tmp;
		// Returns null when the bridge yields no String and guard is 0.
		return res;
	}

	/**
	 * Each setter uses its getter's operation number plus one, so 553 reads align and 554 writes
	 * it; the value sits in slot 5 and both the return value and slot 2 are ignored, so a bridge
	 * error code is not reported to the caller.
	 */
	public void setAlign(String aValue) {
		Object[] params = {new Integer(554), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void setBgColor(String aValue) {
		Object[] params = {new Integer(556), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void setBorder(String aValue) {
		Object[] params = {new Integer(558), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void setCellPadding(String aValue) {
		Object[] params = {new Integer(560), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	/**
	 * Passes aValue unchanged, null included, as with every setter here.
	 */
	public void setCellSpacing(String aValue) {
		Object[] params = {new Integer(562), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void setFrame(String aValue) {
		Object[] params = {new Integer(564), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void setRules(String aValue) {
		Object[] params = {new Integer(566), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void setSummary(String aValue) {
		Object[] params = {new Integer(568), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void setWidth(String aValue) {
		// Width follows the same pairing, 569 to read and 570 to write.
		Object[] params = {new Integer(570), new ResultHolder(), null, new Integer(Pointer), "", aValue};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	/**
	 * See {@link HTMLTableElement#getRows()}
	 */
	public HTMLCollection getRows() {
		// Rows and bodies use 551 and 552; the collection is whatever object the bridge returns,
		// kept only if it is an HTMLCollection or guard is nonzero.
		Object[] params = {new Integer(551), new ResultHolder(), null, new Integer(Pointer), ""};
		HTMLCollection res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof HTMLCollection)
		  res = (HTMLCollection)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getTBodies()}
	 */
	public HTMLCollection getTBodies() {
		Object[] params = {new Integer(552), new ResultHolder(), null, new Integer(Pointer), ""};
		HTMLCollection res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof HTMLCollection)
		  res = (HTMLCollection)tmp;
		return res;
	}

	/**
	 * Create and delete calls come in pairs, the delete using the create's number plus one: 575
	 * and 576 for the caption, 573 and 574 for the foot, 571 and 572 for the head.
	 */
	public HTMLElement createCaption() {
		Object[] params = {new Integer(575), new ResultHolder(), null, new Integer(Pointer), ""};
		HTMLElement res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		// Returns null with guard 0 whenever the bridge yields something other than an
		// HTMLElement.
		if(guard!=0 || tmp instanceof HTMLElement)
		  res = (HTMLElement)tmp;
		return res;
	}

	public HTMLElement createTFoot() {
		Object[] params = {new Integer(573), new ResultHolder(), null, new Integer(Pointer), ""};
		HTMLElement res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof HTMLElement)
		  res = (HTMLElement)tmp;
		return res;
	}

	public HTMLElement createTHead() {
		Object[] params = {new Integer(571), new ResultHolder(), null, new Integer(Pointer), ""};
		HTMLElement res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(guard!=0 || tmp instanceof HTMLElement)
		  res = (HTMLElement)tmp;
		return res;
	}

	public void deleteCaption() {
		// Unlike the other calls, slot 1 holds null instead of a ResultHolder, and neither the
		// return value nor a status is read back.
		Object[] params = {new Integer(576), null, null, new Integer(Pointer), ""};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void deleteTFoot() {
		Object[] params = {new Integer(574), null, null, new Integer(Pointer), ""};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	public void deleteTHead() {
		Object[] params = {new Integer(572), null, null, new Integer(Pointer), ""};
		DOMBridgeLibrary.performDOMOperation(params);
	}

	/**
	 * See {@link HTMLTableElement#deleteRow(int)}
	 */
	public void deleteRow(int aValue) throws org.w3c.dom.DOMException {
		// guard is read once into _guard, so every check after the bridge call uses the value seen
		// before it.
		int _guard = guard;
		Object[] params = {new Integer(578), new ResultHolder(), null, new Integer(Pointer), "", new Integer(aValue)};
		DOMBridgeLibrary.performDOMOperation(params);
		// With guard 0, a null status means success; an Integer status is passed to isErrorCode,
		// and when accepted its value is narrowed to short and becomes the DOMException code.
		if(_guard!=0 || params[2] != null)
		  if(_guard!= 0 ||  params[2] instanceof Integer) {
		    // with the guard set, the status code is 1 if an Integer came back, else 0
		    int code = _guard!=0 ? (params[2] instanceof Integer ? 1 : 0) : ((Integer)params[2]).intValue();
		    if(DOMBridgeLibrary.isErrorCode(code))
	              throw new DOMException((short)code, decodeString(""));
		  }
	}

	/**
	 * See {@link HTMLTableElement#setCaption(HTMLTableCaptionElement)}
	 */
	public void setCaption(org.w3c.dom.html2.HTMLTableCaptionElement aValue) throws org.w3c.dom.DOMException {
		int _guard = guard;
		Object[] params = {new Integer(546), new ResultHolder(), null, new Integer(Pointer), "", null};
		// with the guard set, no operation is performed and the argument itself is checked as status
		Object status = aValue;
		if(_guard == 0) {
		  // Only a MozillaDOMHTMLTableCaptionElement is sent by its Pointer; null or any other
		  // HTMLTableCaptionElement implementation becomes Integer 0, so a caption built by a
		  // different DOM library reaches the bridge as 0.
		  params[5] = (aValue==null || !(aValue instanceof MozillaDOMHTMLTableCaptionElement)) ? new Integer(0) : new Integer(((MozillaDOMNode)aValue).Pointer);
		  DOMBridgeLibrary.performDOMOperation(params);
		  // The status is taken from slot 2 only after the call, replacing the argument that held
		  // the place when guard is set.
		  status = params[2];
		}
		if(_guard!=0 || status != null)
		  if(_guard!= 0 ||  status instanceof Integer) {
		    int code = _guard!=0 ? (status instanceof Integer ? 1 : 0) : ((Integer)status).intValue();
		    if(DOMBridgeLibrary.isErrorCode(code))
	              throw new DOMException((short)code, decodeString(""));
		  }
	}

	/**
	 * See {@link HTMLTableElement#setTFoot(HTMLTableSectionElement)}
	 */
	public void setTFoot(org.w3c.dom.html2.HTMLTableSectionElement aValue) throws org.w3c.dom.DOMException {
		int _guard = guard;
		Object[] params = {new Integer(550), new ResultHolder(), null, new Integer(Pointer), "", null};
		// with the guard set, no operation is performed and the argument itself is checked as status
		Object status = aValue;
		if(_guard == 0) {
		  // Any MozillaDOMHTMLTableSectionElement is sent by its Pointer; whether the section is a
		  // head, body or foot is not checked here.
		  params[5] = (aValue==null || !(aValue instanceof MozillaDOMHTMLTableSectionElement)) ? new Integer(0) : new Integer(((MozillaDOMNode)aValue).Pointer);
		  DOMBridgeLibrary.performDOMOperation(params);
		  status = params[2];
		}
		if(_guard!=0 || status != null)
		  if(_guard!= 0 ||  status instanceof Integer) {
		    int code = _guard!=0 ? (status instanceof Integer ? 1 : 0) : ((Integer)status).intValue();
		    // An accepted code is cast to short before the exception is built, so only its low 16
		    // bits survive.
		    if(DOMBridgeLibrary.isErrorCode(code))
	              throw new DOMException((short)code, decodeString(""));
		  }
	}

	/**
	 * See {@link HTMLTableElement#setTHead(HTMLTableSectionElement)}
	 */
	public void setTHead(org.w3c.dom.html2.HTMLTableSectionElement aValue) throws org.w3c.dom.DOMException {
		int _guard = guard;
		Object[] params = {new Integer(548), new ResultHolder(), null, new Integer(Pointer), "", null};
		// with the guard set, no operation is performed and the argument itself is checked as status
		Object status = aValue;
		if(_guard == 0) {
		  // Mirrors setTFoot with operation 548 in place of 550 and the same conversion of the
		  // argument.
		  params[5] = (aValue==null || !(aValue instanceof MozillaDOMHTMLTableSectionElement)) ? new Integer(0) : new Integer(((MozillaDOMNode)aValue).Pointer);
		  DOMBridgeLibrary.performDOMOperation(params);
		  status = params[2];
		}
		if(_guard!=0 || status != null)
		  if(_guard!= 0 ||  status instanceof Integer) {
		    int code = _guard!=0 ? (status instanceof Integer ? 1 : 0) : ((Integer)status).intValue();
		    if(DOMBridgeLibrary.isErrorCode(code))
	              throw new DOMException((short)code, decodeString(""));
		  }
	}

	/**
	 * See {@link HTMLTableElement#getTFoot()}
	 */
	public org.w3c.dom.html2.HTMLTableSectionElement getTFoot() {
		Object[] params = {new Integer(549), new ResultHolder(), null, new Integer(Pointer), ""};
		org.w3c.dom.html2.HTMLTableSectionElement res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		// With guard 0, the result is kept only if it implements HTMLTableSectionElement, else
		// null is returned.
		if(guard!=0 || tmp instanceof org.w3c.dom.html2.HTMLTableSectionElement)
		  res = (org.w3c.dom.html2.HTMLTableSectionElement)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#insertRow(int)}
	 */
	public org.w3c.dom.html2.HTMLElement insertRow(int aValue) throws org.w3c.dom.DOMException {
		int _guard = guard;
		Object[] params = {new Integer(577), new ResultHolder(), null, new Integer(Pointer), "", new Integer(aValue)};
		org.w3c.dom.html2.HTMLElement res = null;
		// The returned row is kept before the status check, so when the status is an error code
		// the exception is thrown and the row is dropped.
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		if(_guard!=0 || tmp instanceof org.w3c.dom.html2.HTMLElement)
		  res = (org.w3c.dom.html2.HTMLElement)tmp;
		if(_guard!=0 || params[2] != null)
		  if(_guard!= 0 ||  params[2] instanceof Integer) {
		    int code = _guard!=0 ? (params[2] instanceof Integer ? 1 : 0) : ((Integer)params[2]).intValue();
		    if(DOMBridgeLibrary.isErrorCode(code))
	              throw new DOMException((short)code, decodeString(""));
		  }
		// With guard 0 and no error status, null comes back when the bridge returns no
		// HTMLElement.
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getCaption()}
	 */
	public org.w3c.dom.html2.HTMLTableCaptionElement getCaption() {
		Object[] params = {new Integer(545), new ResultHolder(), null, new Integer(Pointer), ""};
		org.w3c.dom.html2.HTMLTableCaptionElement res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		// Returns null when no HTMLTableCaptionElement comes back with guard 0, for instance when
		// the bridge returns null.
		if(guard!=0 || tmp instanceof org.w3c.dom.html2.HTMLTableCaptionElement)
		  res = (org.w3c.dom.html2.HTMLTableCaptionElement)tmp;
		return res;
	}

	/**
	 * See {@link HTMLTableElement#getTHead()}
	 */
	public org.w3c.dom.html2.HTMLTableSectionElement getTHead() {
		Object[] params = {new Integer(547), new ResultHolder(), null, new Integer(Pointer), ""};
		org.w3c.dom.html2.HTMLTableSectionElement res = null;
		Object tmp = DOMBridgeLibrary.performDOMOperation(params);
		// Same pattern as getTFoot, using operation 547 instead of 549.
		if(guard!=0 || tmp instanceof org.w3c.dom.html2.HTMLTableSectionElement)
		  res = (org.w3c.dom.html2.HTMLTableSectionElement)tmp;
		return res;
	}

	/**
	 * XORs each character with one of five constants chosen by its index, so the key repeats every
	 * five characters and the output has the same length as the input; applying it twice restores
	 * the input, and a null argument fails at toCharArray.
	 */
	private static String decodeString(String aValue) {
		char[] tmp = aValue.toCharArray();
		for(int i = 0, l = tmp.length; i < l; i++) {
			int j = 0;
			// For example, index 7 gives 7 % 5 = 2 and uses the third constant, while indexes 0, 5
			// and 10 all share the first.
			switch(i % 5) {
				case 0: j= 0x50; break;
				case 1: j= 0x74; break;
				case 2: j= 0x1C; break;
				case 3: j= 0x7A; break;
				default: j= 0x77; break;
			}
			// Both operands fit in 16 bits, so casting the XOR back to char loses nothing.
			tmp[i] = (char)(tmp[i] ^ j);
		}
		// Only the local char array is changed, so the argument string stays as it was.
		return new String(tmp);
	}
}
