package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.ElementCSSInlineStyle;

/**
 * This is an internal class only.  Do not use directly.
 */
public class MozillaDOMElement extends MozillaDOMNode implements Element, ElementCSSInlineStyle {
	

	// Constructor
	
	public MozillaDOMElement( int pointer, int id ) {
		super( pointer, id );
	}	// end constructor
	
	public String getTagName() {

		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 70 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		String str = null;
		if( result instanceof String ) {
			str = (String) result;
		}
		
		// Return the result.
		return str;
	}	//getTagName
	
	public String getAttribute( String name ) {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 71 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			name,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		String str = null;
		if( result instanceof String ) {
			str = (String) result;
		}
		
		// Return the result.
		return str;
	}	//getAttribute

	public void setAttribute( String name, String value ) throws DOMException {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 72 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			name,
			value,
		};	//end dispatchargs
		
		
		// Do the call.
		DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
		
	}	//setAttribute

	public void removeAttribute( String name ) throws DOMException {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 73 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			name,
		};	//end dispatchargs
		
		// Do the call.
		DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
	}	//removeAttribute

	public Attr getAttributeNode( String name ) {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 74 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			name,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		Attr attr = null;
		if( result instanceof Attr ) {
			attr = (Attr) result;
		}
		
		// Return the result.
		return attr;
	}	//getAttributeNode

	public Attr setAttributeNode( Attr attr ) throws DOMException {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 75 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			new Integer( attr instanceof MozillaDOMAttr ? ((MozillaDOMNode) attr).Pointer : 0 ),
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
		
		
		// Return the result.
		return result instanceof Attr ? (Attr) result : null;
	}	//setAttributeNode

	public Attr removeAttributeNode( Attr attr ) throws DOMException {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 76 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			new Integer( attr instanceof MozillaDOMAttr ? ((MozillaDOMNode) attr).Pointer : 0 ),
		};	//end dispatchargs
		
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
		
		
		// Return the result.
		return result instanceof Attr ? (Attr) result : null;
	}	//removeAttributeNode

	public NodeList getElementsByTagName( String name ) {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 77 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			name,
		};	//end dispatchargs
		
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		NodeList list = null;
		if( result instanceof NodeList ) {
			list = (NodeList) result;
		}
		
		// Return the result.
		return list;
	}	//getElementsByTagName

	public String getAttributeNS( String namespaceURI, String localName ) {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 78 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			namespaceURI,
			localName,
		};	//end dispatchargs
		
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		String str = null;
		if( result instanceof String ) {
			str = (String) result;
		}
		
		// Return the result.
		return str;
	}	//getAttributeNS

	public void setAttributeNS( String namespaceURI, String qualifiedName, String value ) throws DOMException {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 79 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			namespaceURI,
			qualifiedName,
			value,
		};	//end dispatchargs
		
		
		// Do the call.
		DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
	}	//setAttributeNS

	public void removeAttributeNS( String namespaceURI, String localName ) throws DOMException {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 80 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			namespaceURI,
			localName,
		};	//end dispatchargs
		
		
		// Do the call.
		DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
	}	//removeAttributeNS

	public Attr getAttributeNodeNS( String namespaceURI, String localName ) {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 81 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			namespaceURI,
			localName,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		Attr attr = null;
		if( result instanceof Attr ) {
			attr = (Attr) result;
		}
		
		// Return the result.
		return attr;
	}	//getAttributeNodeNS

	public Attr setAttributeNodeNS( Attr newAttr ) throws DOMException {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 82 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			new Integer( newAttr instanceof MozillaDOMAttr ? ((MozillaDOMNode) newAttr).Pointer : 0 ),
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		Attr attr = null;
		if( result instanceof Attr ) {
			attr = (Attr) result;
		}
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
		
		
		// Return the result.
		return attr;
	}	//setAttributeNodeNS

	public NodeList getElementsByTagNameNS( String namespaceURI, String localName ) {
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 83 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			namespaceURI,
			localName,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		NodeList list = null;
		if( result instanceof NodeList ) {
			list = (NodeList) result;
		}
		
		// Return the result.
		return list;
	}	//getElementsByTagNameNS

	public boolean hasAttribute( String name ) {
		
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 84 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
			name,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		int i = 0;
		if( result instanceof Integer ) {
			i = ((Integer) result).intValue() != 0 ? 1 : 0;
		}
		
		// Return the result.
		return i != 0;
	}	//hasAttribute

	public boolean hasAttributeNS( String namespaceURI, String localName ) {
        
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 85 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			namespaceURI,
			localName,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		int i = 0;
		if( result instanceof Integer ) {
			i = ((Integer) result).intValue() != 0 ? 1 : 0;
		}
		
		// Return the result.
		return i != 0;
	}	//hasAttributeNS

	public CSSStyleDeclaration getStyle() {
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 1043 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		CSSStyleDeclaration style = null;
		if( result instanceof CSSStyleDeclaration ) {
			style = (CSSStyleDeclaration) result;
		}
		
        
		// Return the result.
		return style;
	}	//getStyle

	// Reverses the per-character XOR applied to the string constants.
	private static String decode( String s ) {
		char[] cs = s.toCharArray();
		int length = cs.length;
		for( int i = 0; i < length; i++ ) {
			int key;
			switch( i % 5 ) {
				case 0:
					key = 46;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 30;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 125;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String( cs );
	}	//decode
	
}	//MozillaDOMElement
