package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.draw.gradient.LinearGradientPaint;

/**
 * Makes a linear gradient the source drawn with.
 */
public class LinearGradientPattern extends DrawCommand {

    private final LinearGradientPaint paint;

    public LinearGradientPattern(LinearGradientPaint paint) {
        this.paint = paint;
    }

    public void execute(Renderer renderer) {
        renderer.setPaint(paint);
    }
}
