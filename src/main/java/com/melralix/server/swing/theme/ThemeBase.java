/*
 * Base for themes: each subclass supplies a Painter through createPainter, and createDrawable
 * pairs a new one with a DrawContext in a TranslatedPainter. Subclasses may override the minimum
 * size, margin and offset defaults.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.WidgetMinimumSize;
import com.melralix.server.swing.drawtypes.DrawCommand;

public abstract class ThemeBase {
    public WidgetMinimumSize getMinimumSize() {
        return WidgetMinimumSize.DEFAULT;
    }

    public DrawCommand createDrawable(DrawContext context) {
        return new TranslatedPainter(createPainter(), context);
    }

    protected abstract Painter createPainter();

    public Margins getMargins() {
        return Margins.ZERO;
    }

    public boolean needsOffset() {
        return false;
    }

    /**
     * Shared mutable static that several painters read to decide whether paint returns after the
     * first matching style branch.
     */
    public static int toggle = 0;
}
