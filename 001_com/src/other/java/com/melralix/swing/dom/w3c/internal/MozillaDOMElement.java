package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.ElementCSSInlineStyle;

public class MozillaDOMElement
	extends MozillaDOMNode
	implements Element, ElementCSSInlineStyle {

	public MozillaDOMElement(int pointer, int name) {
		super(pointer, name);
	}


    /**
     * The name of the element.
     */
    public String getTagName() {
        Object results = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(70), new ResultHolder(), null, new Integer( (Pointer)), "", });
        if (guard!=0 | (results instanceof String)) return (String)results;
        return null;
    }
 

	/**
	 * Returns the <code>Attr</code> value as a string.
	 * @param name  The name of the attribute to retrieve.
	 */
	public String getAttribute(String name) {
        Object results = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(71), new ResultHolder(), null, new Integer( (Pointer)), "", name, });
        if (guard!=0 | (results instanceof String)) return (String)results;
        return null;
	}


	/**
	 * Adds a new attribute. If an attribute with the same name is already 
	 * present in the element, its value is changed to be that of the value 
	 * parameter.  
	 * @param name The name of the attribute to create or alter.
	 * @param value Value to set in string form.
	 */
	public void setAttribute(String name, String value) throws DOMException {
        Object[] args=new Object[]{new Integer(72), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""), name, value, };
        DOMBridgeLibrary.performDOMOperation(args);
        Object o=args[2];
        if(guard==0 && o==null)return;
        o=args[2];
        int z=(o instanceof Integer?1:0);
        if(guard==0){
        if(z==0)return;
        z=((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isError(z))throw new DOMException((short) z, decryptString(""));
	}


	/**
	 * Removes an attribute by name.
	 * @param name The name of the attribute to remove.
	 */
	public void removeAttribute(String name) throws DOMException {
        Object[] args=new Object[]{new Integer(73), new ResultHolder(), null, new Integer( (Pointer)), "", name, };
        DOMBridgeLibrary.performDOMOperation(args);
        Object o=args[2];
        if(guard==0 && o==null)return;
        o=args[2];
        int z=(o instanceof Integer?1:0);
        if(guard==0){
        if(z==0)return;
        z=((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isError(z))throw new DOMException((short) z, decryptString(""));
	}


	/**
	 * Retrieves an attribute node by name.
	 * @param name The name (nodeName) of the attribute to retrieve.
	 */
	public Attr getAttributeNode(String name) {
        Object results = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(74), new ResultHolder(), null, new Integer( (Pointer)), "", name, });
        if (guard!=0 | (results instanceof Attr)) return (Attr)results;
        return null;
	}


	/**
	 * Adds a new attribute node. If an attribute with that name (nodeName) 
	 * is already present in the element, it is replaced by the new one.
	 * @param newAttr The <code>Attr</code> node to add to the attribute list.
	 * @return The <code>Attr</code> node returned by the native DOM, or 
	 * <code>null</code>.
	 */
	public Attr setAttributeNode(Attr newAttr) throws DOMException {
        // only native attribute nodes carry a pointer; anything else is passed as 0
        Object[] args = new Object[]{new Integer(75),  new ResultHolder(),null, new Integer( (Pointer)), "", (guard != 0) ? null : new Integer((newAttr instanceof MozillaDOMAttr) ? ((MozillaDOMNode)newAttr).Pointer : 0),};
        Object results = DOMBridgeLibrary.performDOMOperation(args);
        Object o=args[2];
        Attr r=null;

        if(guard!=0) return (Attr)o;
        if(o!=null && (o instanceof Integer)){
            int iii=(Integer)args[2];
            if(DOMBridgeLibrary.isError(iii))   throw new DOMException((short) iii, decryptString(""));
        }
        if(results instanceof Attr){
        r=(Attr)results;
        return r;
        }
        return r;
		
	}


	/**
	 * Removes the specified attribute node. 
	 * @param oldAttr The <code>Attr</code> node to remove from the attribute 
	 * list.
	 * @return The <code>Attr</code> node that was removed.
	 */
	public Attr removeAttributeNode(Attr oldAttr) throws DOMException {
        Object[] args=new Object[]{new Integer(76), new ResultHolder(), null, new Integer( (Pointer)), "", (guard != 0) ? null : new Integer((oldAttr instanceof MozillaDOMAttr) ? ((MozillaDOMNode)oldAttr).Pointer : 0),};
        Object results=DOMBridgeLibrary.performDOMOperation(args);
        Object o=args[2];
        Attr r=null;
        if(guard!=0) return (Attr)o;
        if(o!=null && (o instanceof Integer)){
            int iii=(Integer)args[2];
            if(DOMBridgeLibrary.isError(iii))   throw new DOMException((short) iii, decryptString(""));
        }
        o = results;
        if(o instanceof Attr){
        r=(Attr)o;
        return r;
        }
        return r;		
	}


	/**
	 * Returns a <code>NodeList</code> of all descendant elements with a given 
	 * tag name.
	 * @param name The name of the tag to match on.
	 * @return A list of matching <code>Element</code> nodes.
	 */
	public NodeList getElementsByTagName(String name) {
        Object results=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(77), new ResultHolder(), null, new Integer( (Pointer)), "", name, });
        Object o=results;
        if(guard!=0 || (o instanceof NodeList)){
        NodeList r=(NodeList)o;
        return r;
        }
        return null;		
	}


    /**
     * Returns the attribute with the given local name and namespace URI.
     * @param namespaceURI The  namespace URI of the attribute.
     * @param localName The  local name of the attribute.
     */
    public String getAttributeNS(String namespaceURI,String localName) {
        Object results = DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(78), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""), namespaceURI,localName, });
        if (guard!=0 | (results instanceof String)) return (String)results;
        return null;
    }

    /**
     * Adds a new attribute on the given namespace.
     * @param namespaceURI The  namespace URI for the new attribute.
     * @param qualifiedName The  qualified name for the new attribute.
     * @param value The  new value 
     */
    public void setAttributeNS(String namespaceURI,String qualifiedName,String value) throws DOMException {
        Object o;
        int z;
        Object[] args=new Object[]{new Integer(79), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""),  namespaceURI,qualifiedName,value,};
        DOMBridgeLibrary.performDOMOperation(args);
        o=args[2];
        if(guard==0 && o==null)return;
        o=args[2];
        z=((o instanceof Integer)?1:0);
        if(guard==0){
        if(z==0)return;
        z=((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isError(z))throw new DOMException((short) z, decryptString(""));

    }

    /**
     * Removes an attribute by local name and namespace URI.
     * @param namespaceURI The  namespace URI of the attribute to remove.
     * @param localName The  local name of the attribute to remove.
     */
    public void removeAttributeNS(String namespaceURI,String localName) throws DOMException {
        int z;
        Object o;
        Object[] args=new Object[]{new Integer(80), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""),  namespaceURI,localName,};
        DOMBridgeLibrary.performDOMOperation(args);
        o=args[2];
        if(guard==0 && o==null)return;
        o=args[2];
        z=((o instanceof Integer)?1:0);
        if(guard==0){
        if(z==0)return;
        z=((Integer)args[2]).intValue();
        }
        if(DOMBridgeLibrary.isError(z))throw new DOMException((short) z, decryptString(""));
    }

    /**
     * Retrieves an {@link org.w3c.dom.Attr Attr} node by local
     * name and namespace URI.
     * @param namespaceURI The  namespace URI of the attribute to retrieve.
     * @param localName The  local name of the attribute to retrieve.
     */
    public Attr getAttributeNodeNS(String namespaceURI,String localName) {
        Object o;
        Attr a=null;
        Object results=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(81), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""),  namespaceURI,localName,});
        o = results;
        if (guard!=0 | (o instanceof Attr)) return (Attr)o;
        return a;
    }

    /**
     * Adds a new attribute node. If an attribute with that local name and
     * that namespace URI is already present in the element, it is replaced
     * by the new one.
     * @param newAttr The  {@link org.w3c.dom.Attr Attr} node to add to the attribute
     * list. 
     * @return The {@link org.w3c.dom.Attr Attr} node returned by the native
     * DOM, or <code>null</code>.
     */
    public Attr setAttributeNodeNS(Attr newAttr) throws DOMException {
        Object ret;
        int  z;

        Object[] args = new Object[]{new Integer(82),  new ResultHolder(),null, new Integer( (Pointer)), "", (guard != 0) ? null : new Integer((newAttr instanceof MozillaDOMAttr) ? ((MozillaDOMNode)newAttr).Pointer : 0),};
        Object results = DOMBridgeLibrary.performDOMOperation(args);
        ret=results;
        Attr tt=null;
        if((guard==0 && (ret instanceof Attr))|| (guard!=0))  tt=(Attr)ret;
        ret=args[2];

        if(guard==0 && ret==null) return tt;
        z=((ret instanceof Integer)?1:0);
        if(guard==0){
            if(z==0) return tt;
            z=(Integer)args[2];
        }
        if(DOMBridgeLibrary.isError(z))   throw new DOMException((short) z, decryptString(""));
        return tt;
    }

    /**
     * Returns a {@link org.w3c.dom.NodeList NodeList} of all the
     * {@link org.w3c.dom.Element Element} s with a given local name and
     * namespace URI.
     * @param namespaceURI The  namespace URI of the elements to match
     * on.
     * @param localName The  local name of the elements to match on.
     * @return A <code>NodeList</code> object containing all the matched
     * <code>Element</code>s.
     */
    public NodeList getElementsByTagNameNS(String namespaceURI,String localName) {
        Object o;
        Object results=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(83), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""),  namespaceURI,localName,});
        o=results;
        NodeList r=null;
        if(guard!=0 || (o instanceof NodeList)){
        r=(NodeList)o;
        return r;
        }
        return r;
    }

    /**
     * Returns <code>true</code> when an attribute with a given name is
     * present on this element, <code>false</code> otherwise.
     * @param name The  name of the attribute to look for.
     */
    public boolean hasAttribute(String name) {
        Object o;
        Object results=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(84), new ResultHolder(), null, new Integer( (Pointer)), "", name,});
        o=results;
        boolean b=false;
        if(guard!=0) return (o instanceof Integer);
        if(o instanceof Integer){
        int i=(Integer)o;
        b=(i==0?false:true);
        return b;
        }
        return b;
    }

    /**
     * Returns <code>true</code> when an attribute with a given local name and
     * namespace URI is present on this element, <code>false</code> otherwise.
     * @param namespaceURI The  namespace URI of the attribute to look for.
     * @param localName The  local name of the attribute to look for.
     */
    public boolean hasAttributeNS(String namespaceURI,String localName) {
        Object o;
        Object results=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(85), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""),  namespaceURI,localName,});
        o=results;
        boolean b=false;
        if(guard!=0) return (o instanceof Integer);
        if(o instanceof Integer){
        int i=(Integer)o;
        b=(i==0?false:true);
        }
        return b;
    }

    /**
     * @see org.w3c.dom.css.ElementCSSInlineStyle#getStyle()
     */
    public CSSStyleDeclaration getStyle() {
        Object results=DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1043), new ResultHolder(), null, new Integer( (Pointer)), "", });
        if (guard!=0 | (results instanceof CSSStyleDeclaration)) return (CSSStyleDeclaration)results;
        return null;
    }
	
	private static String decryptString(String input){
		char[] ret=input.toCharArray();
		int mod=0;
		int key=0;
		int len=ret.length;
		for(int i=0;i<len;i++){
			mod=i%5;
			switch(mod){
			case 0: key=91;break;
			case 1: key=94;break;
			case 2: key=100;break;
			case 3: key=103;break;
			default: key=68;
			}
			ret[i]=(char)((ret[i])^key);
			}
		return new String(ret);
	}

    
}
