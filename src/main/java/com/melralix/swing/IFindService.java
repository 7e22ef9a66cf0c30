/*
 * Highlights a term's matches in a colour, with optional flags, and steps between, cancels or
 * clears them.
 */
package com.melralix.swing;

import java.awt.Color;

public interface IFindService {

    void findAndHighlight(String term, Color color);

    void findAndHighlight(String term, Color color, FindFlag[] flags);

    void cancelAllSearches();

    void clearAllMatches();

    void nextMatch();

    void previousMatch();
}
