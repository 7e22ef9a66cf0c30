package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;

/**
 * This is an internal class only.  Do not use directly.
 */
public class MozillaDOMDocumentType extends MozillaDOMNode implements DocumentType {
	


	// Constructor
	
	MozillaDOMDocumentType( int pointer, int id ) {
		super( pointer, id );
	}	// end constructor
	
    // DocumentType
	
	public NamedNodeMap  getEntities() {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 87 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
		};	//end dispatchargs
		
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		NamedNodeMap map = null;
		if( result instanceof NamedNodeMap ) {
			map = (NamedNodeMap) result;
		}
		
		// Return the result.
		return map;
	}	//getEntities

	public String getInternalSubset() {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 91 ),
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
	}	//getInternalSubset

	public String getName() {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 86 ),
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
	}	//getName

	public  NamedNodeMap getNotations() {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 88 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			"",			//context (for the dispatcher)
		};	//end dispatchargs
		
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		NamedNodeMap map = null;
		if( result instanceof NamedNodeMap ) {
			map = (NamedNodeMap) result;
		}
		
		// Return the result.
		return map;
	}	//getNotations

	public String getPublicId() {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 89 ),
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
	}	//getPublicId

	public String getSystemId() {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 90 ),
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
	}	//getSystemId
	
}	//MozillaDOMDocumentType
