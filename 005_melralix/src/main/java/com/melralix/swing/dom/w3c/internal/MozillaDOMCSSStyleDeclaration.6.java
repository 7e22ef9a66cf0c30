package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/*
 * CSS style access over a DOM bridge. These setters cover font and box-model
 * properties. Each setter sends its operation code and value through the
 * bridge and throws a DOMException when the bridge reports an error.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties { 
	/** Set the fontFamily property. */
	public void setFontFamily(String fontFamily) throws DOMException { 
		Object [] params = { 
			new Integer(874), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontFamily //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the fontSize property. */
	public void setFontSize(String fontSize) throws DOMException { 
		Object [] params = { 
			new Integer(876), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontSize //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the fontSizeAdjust property. */
	public void setFontSizeAdjust(String fontSizeAdjust) throws DOMException { 
		Object [] params = { 
			new Integer(878), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontSizeAdjust //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the fontStretch property. */
	public void setFontStretch(String fontStretch) throws DOMException { 
		Object [] params = { 
			new Integer(880), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontStretch //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the fontStyle property. */
	public void setFontStyle(String fontStyle) throws DOMException { 
		Object [] params = { 
			new Integer(882), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontStyle //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the fontVariant property. */
	public void setFontVariant(String fontVariant) throws DOMException { 
		Object [] params = { 
			new Integer(884), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontVariant //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the fontWeight property. */
	public void setFontWeight(String fontWeight) throws DOMException { 
		Object [] params = { 
			new Integer(886), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			fontWeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the height property. */
	public void setHeight(String height) throws DOMException { 
		Object [] params = { 
			new Integer(888), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			height //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the left property. */
	public void setLeft(String left) throws DOMException { 
		Object [] params = { 
			new Integer(890), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			left //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the letterSpacing property. */
	public void setLetterSpacing(String letterSpacing) throws DOMException { 
		Object [] params = { 
			new Integer(892), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			letterSpacing //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the lineHeight property. */
	public void setLineHeight(String lineHeight) throws DOMException { 
		Object [] params = { 
			new Integer(894), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			lineHeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the listStyle property. */
	public void setListStyle(String listStyle) throws DOMException { 
		Object [] params = { 
			new Integer(896), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStyle //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the listStyleImage property. */
	public void setListStyleImage(String listStyleImage) throws DOMException { 
		Object [] params = { 
			new Integer(898), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStyleImage //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the listStylePosition property. */
	public void setListStylePosition(String listStylePosition) throws DOMException { 
		Object [] params = { 
			new Integer(900), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStylePosition //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the listStyleType property. */
	public void setListStyleType(String listStyleType) throws DOMException { 
		Object [] params = { 
			new Integer(902), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			listStyleType //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the margin property. */
	public void setMargin(String margin) throws DOMException { 
		Object [] params = { 
			new Integer(904), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			margin //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the marginBottom property. */
	public void setMarginBottom(String marginBottom) throws DOMException { 
		Object [] params = { 
			new Integer(910), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginBottom //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the marginLeft property. */
	public void setMarginLeft(String marginLeft) throws DOMException { 
		Object [] params = { 
			new Integer(912), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginLeft //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the marginRight property. */
	public void setMarginRight(String marginRight) throws DOMException { 
		Object [] params = { 
			new Integer(908), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginRight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the marginTop property. */
	public void setMarginTop(String marginTop) throws DOMException { 
		Object [] params = { 
			new Integer(906), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marginTop //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the markerOffset property. */
	public void setMarkerOffset(String markerOffset) throws DOMException { 
		Object [] params = { 
			new Integer(914), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			markerOffset //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the marks property. */
	public void setMarks(String marks) throws DOMException { 
		Object [] params = { 
			new Integer(916), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			marks //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the maxHeight property. */
	public void setMaxHeight(String maxHeight) throws DOMException { 
		Object [] params = { 
			new Integer(918), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			maxHeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the maxWidth property. */
	public void setMaxWidth(String maxWidth) throws DOMException { 
		Object [] params = { 
			new Integer(920), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			maxWidth //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
	/** Set the minHeight property. */
	public void setMinHeight(String minHeight) throws DOMException { 
		Object [] params = { 
			new Integer(922), //BRIDGE OPERATION CODE
			new ResultHolder(), //HAS VOID RETURN, WE STILL HAVE A
								//RESULT HOLDER/RETURN VALUE TO CHECK FOR
								//ERROR
			null, //RESULT NULL
			new Integer(Pointer), //POINTER TO OUR CSS STYLE DECC
			"", //VOID RETURN
			minHeight //CSS VALID STRING
		};
			
		DOMBridgeLibrary.performDOMOperation(params);
		
		if (params[2] == null) {
			return;
		}

		if (!(params[2] instanceof Integer)) { 
			return;
		}
		
		int errorCode = ((Integer)params[2]).intValue();
		if (DOMBridgeLibrary.isError(errorCode)) { 
			throw new DOMException((short)errorCode, decodeString(""));
		}
	}
	
}
