/*
 * Sets and reads the full zoom factor as a double.
 */
package com.melralix.swing;

public interface IZoomService {

    void setFullZoom(double fullZoom);

    double getFullZoom();
}
