/*
 * PaintCommand that draws one Painter for one DrawContext. It derives a Graphics2D from the one
 * passed in, translates it by the context's getOriginY and getThumbPosition values, and hands it
 * to the painter.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.support.Graphics2DHelper;
import com.melralix.server.support.Preconditions;
import com.melralix.server.swing.drawtypes.PaintCommand;

import java.awt.Graphics2D;

public class TranslatedPainter extends PaintCommand {
    private final Painter painter;

    private final DrawContext info;

    public TranslatedPainter(Painter painter, DrawContext info) {
        // Null checks on both arguments run at construction, before anything is stored.
        Preconditions.requireNonNull(painter, decode(""));
        Preconditions.requireNonNull(info, decode(""));
        this.painter = painter;
        this.info = info;
    }

    protected void paint(Graphics2D second) {
        Graphics2D g2d = Graphics2DHelper.createGraphics2D(second);
        // The x offset comes from getOriginY and the y offset from getThumbPosition; painters then
        // draw relative to 0,0 on the translated graphics.
        g2d.translate(this.info.getOriginY(), this.info.getThumbPosition());
        this.painter.paint(g2d, this.info);
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 14, 112, 8, 81, 15 };
}
