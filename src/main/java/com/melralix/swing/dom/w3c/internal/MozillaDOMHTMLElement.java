package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.html2.HTMLElement;

/**
 * Base of the HTML element wrappers: an element of an HTML document.
 */
public class MozillaDOMHTMLElement extends MozillaDOMElement implements HTMLElement {

	/**
	 * pointer and id go unchanged to MozillaDOMElement; this class adds no state of its own.
	 */
	MozillaDOMHTMLElement(int pointer, int id) {
		super(pointer, id);
	}
}
