/*
 * Exposes a rectangle's four edges, width and height as floats.
 */
package com.melralix.server.dom.interfaces;

public interface ClientRect {
    float getLeft();
    float getTop();
    float getRight();
    float getBottom();
    float getWidth();
    float getHeight();
}
