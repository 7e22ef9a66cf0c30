package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.html2.HTMLTableCaptionElement;

/**
 * The caption element of an HTML table.
 */
public class MozillaDOMHTMLTableCaptionElement extends MozillaDOMHTMLElement implements HTMLTableCaptionElement {

	/**
	 * pointer and id go unchanged to MozillaDOMHTMLElement; this class adds no state.
	 */
	MozillaDOMHTMLTableCaptionElement(int pointer, int id) {
		super(pointer, id);
	}
}
