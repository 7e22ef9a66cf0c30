/*
 * A history list: its count, current index, maximum length, pages by index, and clearing.
 */
package com.melralix.swing;

public interface IHistory {

    void clearHistory(int keep);

    int getCount();

    int getIndex();

    int getMaxLength();

    IHistoryPage getPageAtIndex(int index, boolean url);

    void setMaxLength(int maxLength);
}
