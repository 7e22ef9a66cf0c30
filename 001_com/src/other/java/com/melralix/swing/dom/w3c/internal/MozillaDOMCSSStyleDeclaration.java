package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;

public class MozillaDOMCSSStyleDeclaration extends com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports implements org.w3c.dom.css.CSSStyleDeclaration, org.w3c.dom.css.CSS2Properties {

	// constructor
	MozillaDOMCSSStyleDeclaration(int in_apiPointer, int in_nodeType){
		super(in_apiPointer, in_nodeType);
	}

	/* Methods from CSSStyleDeclaration */
	public String getCssText(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1030), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public void setCssText(String in_cssText)throws DOMException{

		ResultHolder aResultHolder = new ResultHolder();
		Object[] aArgs = new Object[] {new Integer(1031), aResultHolder, null, new Integer(Pointer), "", in_cssText};
		DOMBridgeLibrary.performDOMOperation(aArgs);
		// slot 2 receives the error code, if any
		if(aArgs[2] instanceof Integer){
			int aErrorCode = ((Integer) aArgs[2]).intValue();
			if(DOMBridgeLibrary.isErrorCode(aErrorCode)) throw new org.w3c.dom.DOMException((short) aErrorCode, decodeString(""));
		}
	}
	public String getPropertyValue(String in_propertyName){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1032), aResultHolder, null, new Integer(Pointer), "", in_propertyName});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public org.w3c.dom.css.CSSValue getPropertyCSSValue(String in_propertyName){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1033), aResultHolder, null, new Integer(Pointer), "", in_propertyName});
		return (aResult instanceof org.w3c.dom.css.CSSValue) ? (org.w3c.dom.css.CSSValue) aResult : null;
	}
	public String removeProperty(String in_propertyName)throws DOMException{

		ResultHolder aResultHolder = new ResultHolder();
		Object[] aArgs = new Object[] {new Integer(1034), aResultHolder, null, new Integer(Pointer), "", in_propertyName};
		Object aResult = DOMBridgeLibrary.performDOMOperation(aArgs);
		String aValue = (aResult instanceof String) ? (String) aResult : null;
		// slot 2 receives the error code, if any
		if(aArgs[2] instanceof Integer){
			int aErrorCode = ((Integer) aArgs[2]).intValue();
			if(DOMBridgeLibrary.isErrorCode(aErrorCode)) throw new org.w3c.dom.DOMException((short) aErrorCode, decodeString(""));
		}
		return aValue;
	}
	public String getPropertyPriority(String in_propertyName){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1035), aResultHolder, null, new Integer(Pointer), "", in_propertyName});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public void setProperty(String in_propertyName, String in_value, String in_priority) throws DOMException{

		ResultHolder aResultHolder = new ResultHolder();
		Object[] aArgs = new Object[] {new Integer(1036), aResultHolder, null, new Integer(Pointer), decodeString(""), in_propertyName, in_value, in_priority};
		DOMBridgeLibrary.performDOMOperation(aArgs);
		// slot 2 receives the error code, if any
		if(aArgs[2] instanceof Integer){
			int aErrorCode = ((Integer) aArgs[2]).intValue();
			if(DOMBridgeLibrary.isErrorCode(aErrorCode)) throw new org.w3c.dom.DOMException((short) aErrorCode, decodeString(""));
		}
	}
	public int getLength(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1037), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof Integer) ? ((Integer) aResult).intValue() : 0;
	}
	public String item(int in_index){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1038), aResultHolder, null, new Integer(Pointer), "", new Integer(in_index)});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public org.w3c.dom.css.CSSRule getParentRule(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1039), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof org.w3c.dom.css.CSSRule) ? (org.w3c.dom.css.CSSRule) aResult : null;
	}

	/* Methods from CSS2Properties */
	public String getAzimuth(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(779), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackground(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(781), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundAttachment(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(783), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundColor(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(785), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundImage(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(787), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundPosition(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(789), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundRepeat(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(791), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorder(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(793), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottom(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(807), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottomColor(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(815), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottomStyle(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(823), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottomWidth(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(831), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderCollapse(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(795), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderColor(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(797), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeft(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(809), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeftColor(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(817), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeftStyle(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(825), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeftWidth(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(833), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRight(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(805), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRightColor(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(813), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRightStyle(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(821), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRightWidth(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(829), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderSpacing(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(799), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderStyle(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(801), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderTop(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(803), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderTopColor(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(811), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
}
