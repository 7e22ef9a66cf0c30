/*
 * A history entry's title, its URL, and whether it is a sub-frame.
 */
package com.melralix.swing;

public interface IHistoryPage {

    String getTitle();

    String getURL();

    boolean isSubFrame();
}
