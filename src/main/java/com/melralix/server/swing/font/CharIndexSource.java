package com.melralix.server.swing.font;

interface CharIndexSource
{

  /**
   * @return The number of glyphs that appear in the layout.
   */
  int getGlyphCount();

  /**
   * @return The index of the source character
   *         for the glyph at a given index.
   */
  int getCharIndex(int gindex);

}
