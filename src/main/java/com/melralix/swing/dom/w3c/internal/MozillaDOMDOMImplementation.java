package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * This is an internal class only.  Do not use directly.
 */
public class MozillaDOMDOMImplementation extends MozillaDOMWRSupports implements DOMImplementation {
	


	// Constructor
	
	MozillaDOMDOMImplementation( int pointer, int id ) {
		super( pointer, id );
	}	// end constructor
	
	
	
    //DOMImplementation
	
	public Document createDocument( String namespaceURI, String qualifiedName, DocumentType doctype ) throws DOMException {
		
		// Set up the args
		Object []dispatchArgs = {
			new Integer( 102 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			namespaceURI,
			qualifiedName,
			new Integer( doctype instanceof MozillaDOMDocumentType ? ((MozillaDOMNode) doctype).Pointer : 0 ),
		};//end dispatchargs
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		Document doc = null;
		if( result instanceof Document ) {
			doc = (Document) result;
		}
		
		//Check for an exception
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
			
			
		// Return the result.
		return doc;
	}	//createDocument

	public DocumentType createDocumentType( String qualifiedName, String publicId, String systemId ) throws DOMException {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 101 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			qualifiedName,
			publicId,
			systemId,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		DocumentType doc = null;
		if( result instanceof DocumentType ) {
			doc = (DocumentType) result;
		}
		
		//Check for an exception.
		if( dispatchArgs[2] != null && dispatchArgs[2] instanceof Integer ) {

			int i;
			if( DOMBridgeLibrary.isErrorCode( i = ((Integer) dispatchArgs[2]).intValue() ) ) {
				throw new DOMException( (short) i, decode( "" ) );
			}
		}
		
		
		// Return the result.
		return doc;
	}	//createDocumentType

	public boolean hasFeature( String feature, String version ) {
		
		// Set up the args.
		Object []dispatchArgs = {
			new Integer( 100 ),
			new ResultHolder(),
			null,			//exception Holder
			new Integer( Pointer ),	//native self pointer
			decode( "" ),			//context (for the dispatcher)
			feature,
			version,
		};	//end dispatchargs
		
		
		// Do the call.
		Object result = DOMBridgeLibrary.performDOMOperation( dispatchArgs );
		int i = 0;
		if( result instanceof Integer ) {
			i = ((Integer) result).intValue() != 0 ? 1 : 0;
		}
		
		// Return the result.
		return i != 0;
	}	//hasFeature

	// DOM Level 3 (Java 17's DOMImplementation): the engine's DOM bridge has no operation for it
	public Object getFeature( String feature, String version ) {
		throw MozillaDOMNode.notSupported();
	}

	// Reverses the per-character XOR applied to the string constants.
	private static String decode( String s ) {
		char[] cs = s.toCharArray();
		int length = cs.length;
		for( int i = 0; i < length; i++ ) {
			int key;
			switch( i % 5 ) {
				case 0:
					key = 7;
					break;
				case 1:
					key = 105;
					break;
				case 2:
					key = 65;
					break;
				case 3:
					key = 6;
					break;
				default:
					key = 36;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String( cs );
	}	//decode
    
}	//MozillaDOMDOMImplementation
