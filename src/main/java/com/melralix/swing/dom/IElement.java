/*
 * Declares the operations on one element of a loaded document: reading and changing attributes,
 * markup, text and geometry, walking to parents and children, and turning the element into an
 * org.w3c.dom.Node.
 */
package com.melralix.swing.dom;

import org.w3c.dom.Node;

/**
 * This interface is used to navigate and manipulate the document's DOM.
 */
public interface IElement
{
	public String getClassName();

	public void putClassName(String className);

	public void click();

	public boolean contains(IElement element);

	/**
	 * The flags argument is passed through as given; this interface gives it no meaning.
	 */
	public String getAttribute(String attributeName, long flags);

	public String getId();

	public void putId(String id);

	public String getInnerHTML();

	public void putInnerHTML(String innerHTML);

	public void insertAdjacentHTML(String where, String html);

	public String getLang();

	public void putLang(String lang);

	public long getOffsetHeight();

	public long getOffsetLeft();
	
	public IElement getOffsetParent();

	public long getOffsetTop(); 

	public long getOffsetWidth();

	public String getOuterHTML();

	public void putOuterHTML(String outerHTML);

	public IElement getParentElement(); 

	public boolean removeAttribute(String attributeName, long lFlag);

	public void setAttribute(String name, Object value, long lFlags);

	public long getSourceIndex();

	public String getTagName();

	public String getTitle();

	public void putTitle(String title);

	/**
	 * Children come back as an IElementCollection rather than an array.
	 */
	public IElementCollection getChildElements();

	public boolean isTextNode();

	public String getTextNodeText();

	public String getValue();

	public void setValue( String value );

	public String toString();

	public String[] getAttributes();

	public Node convertToW3CNode();

	/**
	 * This overload does not override Object.equals(Object), so hash-based collections and calls
	 * made through an Object reference will not use it.
	 */
	public boolean equals ( IElement ie );

}
