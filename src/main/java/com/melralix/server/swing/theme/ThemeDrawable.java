/*
 * ThemeDrawable is a paint command that pairs a Painter with the DrawContext it should draw. When
 * the command runs, it derives a Graphics2D, translates it by two values from the context, and
 * hands it to the painter with that same context.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.drawtypes.PaintCommand;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.Graphics2D;

public class ThemeDrawable extends PaintCommand {
    private final Painter painter;
    private final DrawContext info;

    public ThemeDrawable(Painter painter, DrawContext info){
        // Both arguments are checked before any field is assigned, so a null painter or context
        // fails at construction rather than at paint time.
        Preconditions.requireNonNull(painter, decode(""));
        Preconditions.requireNonNull(info, decode(""));

        this.painter = painter;
        this.info = info;
    }

    protected void paint(Graphics2D graphics) {
        Graphics2D g = Graphics2DCasts.createGraphics2D(graphics);
        // The graphics is shifted horizontally by info.getOriginY() and vertically by
        // info.getThumbPosition(). The painter then draws from (0, 0) in that shifted space.
        g.translate(info.getOriginY(), info.getThumbPosition());
        painter.paint(g, info);
    }

    /**
     * Decodes a string literal that was scrambled with a repeating XOR key.
     */
    private static String decode(String in) {
        char [] data = in.toCharArray();

        for(int i = 0,
                length = data.length;
            i < length;
            i++){

            char c = data[i];
            int key;

            // The key depends on i % 5, and applying the same XOR a second time restores the
            // input.
            switch(i % 5){
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 36;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
