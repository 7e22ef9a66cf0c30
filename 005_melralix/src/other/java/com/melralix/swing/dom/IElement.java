/*
 * Defines an element of a rendered page. It covers its id, class, title, language, inner and outer
 * HTML and text, flag-qualified attribute access, long-valued layout offsets, and links to parent,
 * offset parent and children. It also offers actions such as click and insertAdjacentHTML.
 * convertToW3CNode gives an org.w3c.dom Node view of the same element.
 */
package com.melralix.swing.dom;

import org.w3c.dom.Node;

public interface IElement{
	
	public String getClassName();

	
	public void putClassName(String className);
	
	public void click();
	
	public boolean contains(IElement  e);
	
	
	public IElementCollection filters();
	
	/**
	 * This interface gives flags no meaning of its own; they pass through to the implementation.
	 */
	public String getAttribute(String prop, long flags);
	 
	 public String getId();

	public void putId(String id);
	public String getInnerHTML();
	public void putInnerHTML(String html);
	public String getInnerText();
	public void putInnerText(String text);
	public void insertAdjacentHTML(String where, String html);
	public String getLang();
	public void putLang(String lang);
	public String getLanguage();
	public void putLanguage(String language);
	public long getOffsetHeight(); 
	 
	public long getOffsetLeft();
	
	public IElement getOffsetParent();
	
	public long getOffsetTop();
	public long getOffsetWidth();
	 
	public String getOuterHTML();
	
	
	public void putOuterHTML(String html);
	public IElement getParentElement();
	 
	
	public boolean removeAttribute(String prop, long flags);
	
	 
	public void setAttribute(String prop, Object val, long flags);
	public long getSourceIndex();
	public String getTagName();
	public String getTitle();
	
	public void putTitle(String title);
	public IElementCollection getChildElements();
	public boolean isTextNode();
	
	public String getTextNodeText();
	
	public String getValue();
	public void setValue(String value);
	public String toString();
	
	public String[] getAttributes();
	Node convertToW3CNode();
	/**
	 * This overloads rather than overrides Object.equals, so a call whose argument has static type
	 * Object goes to Object.equals instead.
	 */
	public boolean equals(IElement el);
}
