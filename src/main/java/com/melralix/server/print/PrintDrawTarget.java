/*
 * Records draw commands into pages between beginPage and endPage, then hands out the collected
 * pages. Calls must follow the order beginPage, any number of addOperation calls, endPage. Adding
 * outside a page, nesting pages or ending an unopened page throws IllegalStateException.
 */
package com.melralix.server.print;

import com.melralix.server.draw.DefaultDrawTarget;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.RenderMode;
import com.melralix.server.swing.drawtypes.DrawCommand;

import java.awt.font.FontRenderContext;

class PrintDrawTarget implements DrawTarget {

    /**
     * Non-null only between beginPage and endPage.
     */
    private PageBuilder currentPage = null;

    private final PageCollector pageList = new PageCollector();

    public void addOperation(DrawCommand command) {
        if (currentPage == null)
            throw new IllegalStateException(
                    decode(""));

        currentPage.addCommand(command);
    }

    /**
     * Builds a new context on each call. With a null transform, text is measured in user-space
     * units, and fractional metrics keep glyph advances unrounded.
     */
    public FontRenderContext getFontRenderContext() {
        return new FontRenderContext(
                null, //affine transform
                false, //anti-aliased
                true //fractional metrics
        );
    }

    /**
     * Sub-targets use the same font settings, so text measured in them matches the main target.
     * They draw into their own DefaultDrawTarget, not into the current page.
     */
    public DrawTarget createSubTarget(RenderMode renderMode, int width, int height) {
        final FontRenderContext fontRenderContext = getFontRenderContext();

        return new DefaultDrawTarget(
                fontRenderContext,
                renderMode,
                width, height
        );
    }

    public void beginPage() {
        if (currentPage != null)
            throw new IllegalStateException(
                    decode(""));

        currentPage = new PageBuilder();
    }

    public void endPage() {
        if (currentPage == null)
            throw new IllegalStateException(
                    decode(""));

        pageList.addPage(currentPage.build());
        // Clearing the field lets the next beginPage pass its check.
        currentPage = null;
    }

    public PageList getPages() {
        // Only pages closed by endPage are included; a page still open is left out.
        return pageList.build();
    }

    // Reverses the XOR obfuscation of string literals.
    private static String decode(final String encodedString) {
        final char[] result = encodedString.toCharArray();
        final int charCount = result.length;
        for (int n = 0; n < charCount; ++n) {
            result[n] ^= KEYS[n % KEYS.length];
        }
        return new String(result);
    }

    private static final int[] KEYS = { 99, 87, 110, 112, 108 };

}
