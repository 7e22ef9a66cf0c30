/*
 * Element view that can report its bounding rectangle as a ClientRect.
 */
package com.melralix.server.dom.interfaces;

public interface NSElement {
    ClientRect getBoundingClientRect();
}
