package com.melralix.swing.dom.w3c.internal;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * Every getter here follows one pattern. It builds a five-slot argument array whose first slot is
 * an integer code tied to one property, passes it to DOMBridgeLibrary.performDOMOperation, and
 * returns the reply only if it is a String. Because the code alone selects the property, two
 * getters must never share a code, and a copied getter must have its code changed.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties {

    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCaptionSide
	**/
    public String getCaptionSide(){

		// Only the first slot differs between getters. The rest are a new ResultHolder per call, a
		// null third slot, this object's Pointer boxed as an Integer, and an empty string. A new
		// getter must keep this layout.
		Object args[] = {
			new Integer(839),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		// This stays null unless the reply is accepted below, so callers must handle a null return
		// for any property.
		String result = null;
        
		// The bridge is called on every read, and this class keeps no copy of the value, so two
		// reads may differ.
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		// With DEBUG set, the cast runs without the type test. A reply that is not a String then
		// raises ClassCastException here instead of becoming null. A null reply passes the cast
		// either way and is returned as null.
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	// This is null when the reply is null, or when it is not a String and DEBUG is off.
    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getClear
	**/
    public String getClear(){

		Object args[] = {
			new Integer(841),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getClip
	**/
    public String getClip(){

		Object args[] = {
			new Integer(843),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getColor
	**/
    public String getColor(){

		Object args[] = {
			new Integer(845),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getContent
	**/
    public String getContent(){

		Object args[] = {
			new Integer(847),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCounterIncrement
	**/
    public String getCounterIncrement(){

		Object args[] = {
			new Integer(849),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCounterReset
	**/
    public String getCounterReset(){

		Object args[] = {
			new Integer(851),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCssFloat
	**/
    public String getCssFloat(){

		// This code is 869, which sits between getEmptyCells (867) and getFont (871), not after
		// getCounterReset (851). Codes follow the property, not the order of the getters in this
		// file, so none may be renumbered by position.
		Object args[] = {
			new Integer(869),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCue
	**/
    public String getCue(){

		Object args[] = {
			new Integer(853),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCueAfter
	**/
    public String getCueAfter(){

		Object args[] = {
			new Integer(855),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCueBefore
	**/
    public String getCueBefore(){

		Object args[] = {
			new Integer(857),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getCursor
	**/
    public String getCursor(){

		Object args[] = {
			new Integer(859),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getDirection
	**/
    public String getDirection(){

		Object args[] = {
			new Integer(861),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getDisplay
	**/
    public String getDisplay(){

		Object args[] = {
			new Integer(863),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getElevation
	**/
    public String getElevation(){

		Object args[] = {
			new Integer(865),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getEmptyCells
	**/
    public String getEmptyCells(){

		Object args[] = {
			new Integer(867),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFont
	**/
    public String getFont(){

		// 871 directly follows the cssFloat code 869, not the emptyCells code 867.
		Object args[] = {
			new Integer(871),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontFamily
	**/
    public String getFontFamily(){

		Object args[] = {
			new Integer(873),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontSize
	**/
    public String getFontSize(){

		Object args[] = {
			new Integer(875),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontSizeAdjust
	**/
    public String getFontSizeAdjust(){

		Object args[] = {
			new Integer(877),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontStretch
	**/
    public String getFontStretch(){

		Object args[] = {
			new Integer(879),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontStyle
	**/
    public String getFontStyle(){

		Object args[] = {
			new Integer(881),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontVariant
	**/
    public String getFontVariant(){

		Object args[] = {
			new Integer(883),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getFontWeight
	**/
    public String getFontWeight(){

		Object args[] = {
			new Integer(885),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getHeight
	**/
    public String getHeight(){

		Object args[] = {
			new Integer(887),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getLeft
	**/
    public String getLeft(){

		Object args[] = {
			new Integer(889),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getLetterSpacing
	**/
    public String getLetterSpacing(){

		Object args[] = {
			new Integer(891),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getLineHeight
	**/
    public String getLineHeight(){

		Object args[] = {
			new Integer(893),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStyle
	**/
    public String getListStyle(){

		Object args[] = {
			new Integer(895),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStyleImage
	**/
    public String getListStyleImage(){

		Object args[] = {
			new Integer(897),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStylePosition
	**/
    public String getListStylePosition(){

		Object args[] = {
			new Integer(899),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getListStyleType
	**/
    public String getListStyleType(){

		Object args[] = {
			new Integer(901),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMargin
	**/
    public String getMargin(){

		Object args[] = {
			new Integer(903),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginBottom
	**/
    public String getMarginBottom(){

		// The margin side codes are top 905, right 907, bottom 909 and left 911, while the getters
		// appear in alphabetical order. Match each getter to its side by the code, not by its
		// neighbours.
		Object args[] = {
			new Integer(909),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginLeft
	**/
    public String getMarginLeft(){

		Object args[] = {
			new Integer(911),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginRight
	**/
    public String getMarginRight(){

		// 907 is the right-side margin code, between top (905) and bottom (909).
		Object args[] = {
			new Integer(907),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarginTop
	**/
    public String getMarginTop(){

		// 905 is the top-side margin code, the lowest of the four sides.
		Object args[] = {
			new Integer(905),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarkerOffset
	**/
    public String getMarkerOffset(){

		Object args[] = {
			new Integer(913),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMarks
	**/
    public String getMarks(){

		Object args[] = {
			new Integer(915),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMaxHeight
	**/
    public String getMaxHeight(){

		Object args[] = {
			new Integer(917),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMaxWidth
	**/
    public String getMaxWidth(){

		Object args[] = {
			new Integer(919),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMinHeight
	**/
    public String getMinHeight(){

		Object args[] = {
			new Integer(921),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getMinWidth
	**/
    public String getMinWidth(){

		Object args[] = {
			new Integer(923),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
	/**
	 * 
	 * @see org.w3c.dom.css.CSS2Properties#getOrphans
	**/
    public String getOrphans(){

		// 925 is the highest code used in this class.
		Object args[] = {
			new Integer(925),
			new ResultHolder(),
			null,
			new Integer(Pointer),
			""
			};

		String result = null;
        
		Object obj = DOMBridgeLibrary
				.performDOMOperation(args);
		if (MozillaDOMNode.DEBUG
				|| obj instanceof String) {
				result = (String) obj;
		}

    	return result;
    }
    
}
