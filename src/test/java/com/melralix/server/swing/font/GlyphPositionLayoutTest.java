/*
 * Checks how GlyphPositionLayout places glyphs in both directions, from integer advances and x
 * offsets divided by a scale. It also checks its in-place reversal of glyph codes, and that
 * GlyphVectorLayout reports a glyph vector's direction.
 */
package com.melralix.server.swing.font;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.font.FontRenderContext;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GlyphPositionLayoutTest {

    @Test
    void placesGlyphsLeftToRightAndMirrorsRightToLeft() {
        int[] advances = { 100, 200, 300 };
        int[] xOffsets = { 0, 50, 0 };

        List<String> placed = new ArrayList<>();
        // Advances 100, 200, 300 divided by 100.0 give 1, 2, 3. Glyph 1's offset of 50 adds 0.5 to
        // it and to every glyph after it, so x is 0, 1 + 0.5 = 1.5 and 1.5 + 2 = 3.5, and the
        // width is 3.5 + 3 = 6.5.
        double width = new GlyphPositionLayout(advances, xOffsets, null, false, 100.0)
                .layoutGlyphs((index, x) -> placed.add(index + "@" + x));
        assertEquals(List.of("0@0.0", "1@1.5", "2@3.5"), placed);
        assertEquals(6.5, width, 1e-9);

        placed.clear();
        // Right to left, each x is the left-to-right x plus its advance, negated: -(0 + 1) = -1,
        // -(1.5 + 2) = -3.5 and -(3.5 + 3) = -6.5. These are reported against the indices 2, 1, 0.
        double back = new GlyphPositionLayout(advances, xOffsets, null, true, 100.0)
                .layoutGlyphs((index, x) -> placed.add(index + "@" + x));
        assertEquals(List.of("2@-1.0", "1@-3.5", "0@-6.5"), placed);
        assertEquals(-6.5, back, 1e-9);

        int[] codes = { 7, 8, 9 };
        // reverse flips the codes in place; this layout is given advances but no offsets.
        new GlyphPositionLayout(advances, null, null, true, 1.0).reverse(codes);
        assertArrayEquals(new int[] { 9, 8, 7 }, codes);
    }

    @Test
    void withTheSharedFlagSetEveryGlyphIsStillLaidOut() {
        // sharedFlag is static, so it is reset to 0 afterwards; with it set to 1, the width must
        // still be 1 + 2 + 3 = 6.0.
        GlyphPositionLayout.sharedFlag = 1;
        try {
            assertEquals(6.0, new GlyphPositionLayout(new int[] { 100, 200, 300 }, null, null, false, 100.0)
                    .layoutGlyphs((index, x) -> { }), 1e-9);
        } finally {
            GlyphPositionLayout.sharedFlag = 0;
        }
    }

    @Test
    void aGlyphVectorLayoutTellsItsRunsDirection() {
        Font font = new Font(Font.SERIF, Font.PLAIN, 12);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        char[] text = "abc".toCharArray();
        // The direction comes from the layout flag passed to layoutGlyphVector, not from the text,
        // which is the same "abc" both times.
        assertFalse(new GlyphVectorLayout(font.layoutGlyphVector(frc, text, 0, 3, Font.LAYOUT_LEFT_TO_RIGHT)).isRightToLeft());
        assertTrue(new GlyphVectorLayout(font.layoutGlyphVector(frc, text, 0, 3, Font.LAYOUT_RIGHT_TO_LEFT)).isRightToLeft());
    }
}
