/*
 * An indexed collection of elements with a length and filtering by tag name.
 */
package com.melralix.swing.dom;

public interface IElementCollection {

    IElement item(int index);

    int length();

    IElementCollection tags(String tagName);
}
