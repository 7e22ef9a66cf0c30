/*
 * Wraps a node of a native DOM engine, identified by an integer pointer, as a W3C Node, LinkStyle
 * and EventTarget. Each bridged method builds an Object array and passes it to
 * DOMBridgeLibrary.performDOMOperation. The array holds an operation number, a result holder, an
 * error slot, this node's Pointer, a magic string, then any parameters. The method then casts the
 * returned object to the type it promises, and a mismatch yields null, 0 or false. Node and event
 * arguments are sent as their own Pointer ints, and methods that can fail check the error slot
 * afterwards and throw DOMException. The DOM Level 3 members have no bridge operation: all but
 * isSameNode throw NOT_SUPPORTED_ERR.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.Event;

public class MozillaDOMNode extends MozillaDOMWRSupports implements Node,
		org.w3c.dom.stylesheets.LinkStyle,org.w3c.dom.events.EventTarget {

	static int controlFlag, guard, state;

	/**
	 * Pointer, which every bridge call below sends as slot 3, is not declared here and so comes
	 * from MozillaDOMWRSupports; this constructor only hands both values up.
	 */
	MozillaDOMNode(int pointer,int magic) 
	{
		super(pointer,magic);
	}
	
	/**
	 * Operation 4 with no error check: if the bridge returns anything other than a String, the
	 * caller gets null.
	 */
	public String getNodeName() 
	{
		Object cid = new Integer(4);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof String) ? (String)result : null;
	}
	
	/**
	 * The value is cast before the error slot is read, so when an error code is flagged the value
	 * is discarded and only the exception reaches the caller.
	 */
	public String getNodeValue() throws org.w3c.dom.DOMException 
	{
		Object cid = new Integer(5);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId };
		Object retObj = DOMBridgeLibrary.performDOMOperation(args);
		String result = (retObj instanceof String) ? (String)retObj : null;
		// the bridge reports an error code in slot 2 of the argument array
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			// Only integers the bridge accepts as error codes throw; any other integer left in the
			// slot is ignored and the value is returned. The code is narrowed to short, so for
			// example 8 becomes DOMException code 8.
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
		return result;
	}
	
	/**
	 * nodeValue goes into slot 5 unchanged, null included, and the bridge's return value is
	 * ignored; only the error slot decides the outcome.
	 */
	public void setNodeValue(String nodeValue) throws org.w3c.dom.DOMException 
	{
		Object cid = new Integer(6);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object param0 = nodeValue;
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId, param0 };
		DOMBridgeLibrary.performDOMOperation(args);
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
	}
	
	/**
	 * Operation 7; the list object comes back from the bridge, and anything that is not a NodeList
	 * is reported as null.
	 */
	public NodeList getChildNodes() 
	{
		Object cid = new Integer(7);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof NodeList) ? (NodeList)result : null;
	}
	
	/**
	 * Operation 8. An Integer result is narrowed with shortValue, so Integer 3 gives 3
	 * (TEXT_NODE). A non-Integer result gives 0, which matches no W3C node type constant.
	 */
	public short getNodeType() 
	{
		Object cid = new Integer(8);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		int intResult = (result instanceof Integer) ? ((Integer)result).shortValue() : 0;
		return (short)intResult;
	}
	
	/**
	 * Operation 9; a non-Node result, such as for a node with no parent, comes back as null.
	 */
	public Node getParentNode() 
	{
		Object cid = new Integer(9);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Operation 14; the returned Node is taken from the bridge result only after the error slot
	 * has been checked.
	 */
	public Node appendChild(Node newChild) throws org.w3c.dom.DOMException 
	{
		Object cid = new Integer(14);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		// The child crosses the bridge as its Pointer. A null child, or a Node from any other
		// implementation, fails the instanceof test and is sent as 0, so the engine never sees
		// foreign nodes.
		Object param0 = new Integer((newChild != null && newChild instanceof MozillaDOMNode) ? ((MozillaDOMNode)newChild).Pointer:0);
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId, param0 };
		Object result = DOMBridgeLibrary.performDOMOperation(args);
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * deep is encoded as 1 or 0 in slot 5; there is no error check, so a failed clone shows up
	 * only as a null result.
	 */
	public Node cloneNode(boolean deep) 
	{
		Object cid = new Integer(15);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object param0 = new Integer( deep ? 1 : 0 );
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId, param0 });
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Operation 16; a non-NamedNodeMap result, such as for nodes without attributes, is returned
	 * as null.
	 */
	public NamedNodeMap getAttributes() 
	{
		Object cid = new Integer(16);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof NamedNodeMap) ? (NamedNodeMap)result : null;
	}
	
	/**
	 * Operations 10 to 13 are the first, last, next and previous links; each maps a non-Node
	 * result to null.
	 */
	public Node getFirstChild() 
	{
		Object cid = new Integer(10);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof Node) ? (Node)result : null;
	}
	
	public Node getLastChild() 
	{
		Object cid = new Integer(11);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Operations 17, 18 and 20 read name parts as Strings with no error check; a missing part
	 * comes back as null.
	 */
	public String getLocalName() 
	{
		Object cid = new Integer(17);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof String) ? (String)result : null;
	}
	
	public String getNamespaceURI() 
	{
		Object cid = new Integer(18);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof String) ? (String)result : null;
	}
	
	public Node getNextSibling() 
	{
		Object cid = new Integer(12);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Operation 19; the result must be a W3C Document or null is returned.
	 */
	public org.w3c.dom.Document getOwnerDocument() 
	{
		Object cid = new Integer(19);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof org.w3c.dom.Document) ? (org.w3c.dom.Document)result : null;
	}
	
	public String getPrefix() 
	{
		Object cid = new Integer(20);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof String) ? (String)result : null;
	}
	
	public Node getPreviousSibling() 
	{
		Object cid = new Integer(13);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Any nonzero Integer counts as true, so 2 gives true, while 0 or a non-Integer result gives
	 * false.
	 */
	public boolean hasAttributes() 
	{
		Object cid = new Integer(21);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object retObj = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (retObj instanceof Integer) ? ((Integer)retObj).intValue() != 0 : false;
	}
	
	/**
	 * Same decoding as hasAttributes, with operation 22.
	 */
	public boolean hasChildNodes() 
	{
		Object cid = new Integer(22);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object retObj = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (retObj instanceof Integer) ? ((Integer)retObj).intValue() != 0 : false;
	}
	
	/**
	 * Operation 23. Unlike most calls here, the magic slot is filled through decodeString, as are
	 * replaceChild, isSupported and both listener methods. A null refChild is sent as pointer 0.
	 */
	public Node insertBefore(Node newChild, Node refChild) throws org.w3c.dom.DOMException 
	{
		Object cid = new Integer(23);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = decodeString("");
		Object param0 = new Integer((newChild != null && newChild instanceof MozillaDOMNode) ? ((MozillaDOMNode)newChild).Pointer:0);
		Object param1 = new Integer((refChild != null && refChild instanceof MozillaDOMNode) ? ((MozillaDOMNode)refChild).Pointer:0);
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId, param0, param1 };
		Object result = DOMBridgeLibrary.performDOMOperation(args);
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Both strings are passed unchanged, and the answer is decoded as nonzero-means-true with no
	 * error check.
	 */
	public boolean isSupported(String feature, String version) 
	{
		Object cid = new Integer(24);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = decodeString("");
		Object param0 = feature;
		Object param1 = version;
		Object retObj = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId, param0, param1 });
		return (retObj instanceof Integer) ? ((Integer)retObj).intValue() != 0 : false;
	}
	
	/**
	 * The result slot is null rather than a ResultHolder, and both the return value and the error
	 * slot are ignored, so a failure here is silent.
	 */
	public void normalize() 
	{
		Object cid = new Integer(25);
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		DOMBridgeLibrary.performDOMOperation(new Object[] {cid, null, exceptionId, pointerId, magicId });
	}
	
	/**
	 * Operation 26; oldChild is sent as its Pointer, or 0 when it is null or not a wrapper of this
	 * class.
	 */
	public Node removeChild(Node oldChild) throws org.w3c.dom.DOMException 
	{
		Object cid = new Integer(26);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object param0 = new Integer((oldChild != null && oldChild instanceof MozillaDOMNode) ? ((MozillaDOMNode)oldChild).Pointer:0);
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId, param0 };
		Object result = DOMBridgeLibrary.performDOMOperation(args);
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Slots 5 and 6 keep the Node signature's order, new child then old child, each mapped to its
	 * Pointer or 0.
	 */
	public Node replaceChild(Node newChild, Node oldChild) throws org.w3c.dom.DOMException 
	{
		Object cid = new Integer(27);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = decodeString("");
		Object param0 = new Integer((newChild != null && newChild instanceof MozillaDOMNode) ? ((MozillaDOMNode)newChild).Pointer:0);
		Object param1 = new Integer((oldChild != null && oldChild instanceof MozillaDOMNode) ? ((MozillaDOMNode)oldChild).Pointer:0);
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId, param0, param1 };
		Object result = DOMBridgeLibrary.performDOMOperation(args);
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
		return (result instanceof Node) ? (Node)result : null;
	}
	
	/**
	 * Operation 28; prefix is sent unchanged and only the error slot can make this call fail.
	 */
	public void setPrefix(String prefix) throws org.w3c.dom.DOMException 
	{
		Object cid = new Integer(28);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object param0 = prefix;
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId, param0 };
		DOMBridgeLibrary.performDOMOperation(args);
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
	}
	
	/**
	 * LinkStyle operation 763; a non-StyleSheet result, such as for a node with no sheet, gives
	 * null.
	 */
	public org.w3c.dom.stylesheets.StyleSheet getSheet() 
	{
		Object cid = new Integer(763);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId });
		return (result instanceof org.w3c.dom.stylesheets.StyleSheet) ? (org.w3c.dom.stylesheets.StyleSheet)result : null;
	}
	
	/**
	 * Unlike node arguments, the listener object itself goes into slot 6, not a pointer;
	 * useCapture becomes 1 or 0. Neither the result nor the error slot is read.
	 */
	public void addEventListener(java.lang.String type, org.w3c.dom.events.EventListener listener, boolean useCapture) 
	{
		Object cid = new Integer(1095);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = decodeString("");
		Object param0 = type;
		Object param1 = listener;
		Object param2 = new Integer( useCapture ? 1 : 0 );
		DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId, param0, param1, param2 });
	}
	
	/**
	 * The event is sent as its Pointer when it is a MozillaDOMEvent and as 0 otherwise. The
	 * boolean is decoded before the error check, so a flagged error replaces it with a thrown
	 * DOMException.
	 */
	public boolean dispatchEvent(Event evt) throws org.w3c.dom.events.EventException 
	{
		Object cid = new Integer(1097);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = "";
		Object param0 = new Integer((evt != null && evt instanceof MozillaDOMEvent) ? ((MozillaDOMEvent)evt).Pointer:0);
		Object[] args = new Object[] {cid, rid, exceptionId, pointerId, magicId, param0 };
		Object retObj = DOMBridgeLibrary.performDOMOperation(args);
		boolean retBool = (retObj instanceof Integer) ? ((Integer)retObj).intValue() != 0 : false;
		exceptionId = args[2];
		if( exceptionId != null && exceptionId instanceof Integer )
		{
			int exceptionType = ((Integer)exceptionId).intValue();
			if( DOMBridgeLibrary.isErrorCode( exceptionType ) )
				throw new org.w3c.dom.DOMException( (short)exceptionType , decodeString("") );
		}
		return retBool;
	}
	
	/**
	 * Mirrors addEventListener with operation 1096. The same type, listener object and capture
	 * flag are what identify the registration to remove.
	 */
	public void removeEventListener(java.lang.String type, org.w3c.dom.events.EventListener listener, boolean useCapture) 
	{
		Object cid = new Integer(1096);
		Object rid = new ResultHolder();
		Object exceptionId = null;
		Object pointerId = new Integer(Pointer);
		Object magicId = decodeString("");
		Object param0 = type;
		Object param1 = listener;
		Object param2 = new Integer( useCapture ? 1 : 0 );
		DOMBridgeLibrary.performDOMOperation(new Object[] {cid, rid, exceptionId, pointerId, magicId, param0, param1, param2 });
	}
	
	/* DOM Level 3 members of org.w3c.dom.Node: the engine's DOM bridge offers no operation for them. */

	static org.w3c.dom.DOMException notSupported()
	{
		// The exception is returned rather than thrown so each caller can write throw
		// notSupported(), which satisfies the compiler even in methods with a return type.
		return new org.w3c.dom.DOMException( org.w3c.dom.DOMException.NOT_SUPPORTED_ERR, "DOM Level 3" );
	}

	/**
	 * The only Level 3 member answered without the bridge. Sameness is whatever equals decides for
	 * this wrapper object, so two wrappers of one native node compare unequal unless equals is
	 * overridden above this class.
	 */
	public boolean isSameNode(Node other)
	{
		return equals(other);
	}

	/**
	 * Each of these Node members throws an unchecked DOMException, so code written for DOM Level 3
	 * fails at the call rather than receiving a made-up value.
	 */
	public String getBaseURI() { throw notSupported(); }

	public short compareDocumentPosition(Node other) { throw notSupported(); }

	public String getTextContent() { throw notSupported(); }

	public void setTextContent(String textContent) { throw notSupported(); }

	public String lookupPrefix(String namespaceURI) { throw notSupported(); }

	public boolean isDefaultNamespace(String namespaceURI) { throw notSupported(); }

	public String lookupNamespaceURI(String prefix) { throw notSupported(); }

	public boolean isEqualNode(Node other) { throw notSupported(); }

	public Object getFeature(String feature, String version) { throw notSupported(); }

	/**
	 * The user data members throw as well, so nothing can be attached to or read from these nodes.
	 */
	public Object setUserData(String key, Object data, org.w3c.dom.UserDataHandler handler) { throw notSupported(); }

	public Object getUserData(String key) { throw notSupported(); }

	/* DOM Level 3 members of org.w3c.dom.Element, for the element wrappers (MozillaDOMElement and the
	   HTML element wrappers): the engine's DOM bridge offers no operation for them either. */

	public org.w3c.dom.TypeInfo getSchemaTypeInfo() { throw notSupported(); }

	/**
	 * These throw like the Node members above, even though they are declared on this class for the
	 * element wrappers.
	 */
	public void setIdAttribute(String name, boolean isId) { throw notSupported(); }

	public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) { throw notSupported(); }

	public void setIdAttributeNode(org.w3c.dom.Attr idAttr, boolean isId) { throw notSupported(); }

	// XOR-decodes an obfuscated string with a repeating five-character key
	private static String decodeString(String in)
	{
		// The output has the input's length. The key index uses i before the increment, so
		// position 0 pairs with key 0 and position 6 with key 1. Because XOR undoes itself,
		// running the result through again restores the input.
		char[] out = in.toCharArray();
		int i = 0,stop = out.length;
		while( i < stop )
			out[i] = (char)(out[i] ^ KEYSTAGE[i++%5]);
		return new String(out);
	}
		
	/**
	 * Its length must stay equal to the modulus in decodeString: a shorter array would throw
	 * ArrayIndexOutOfBoundsException, and extra entries would never be used.
	 */
	private static char[] KEYSTAGE = new char[] { ':','1','D','t','w' };
	
		
}
