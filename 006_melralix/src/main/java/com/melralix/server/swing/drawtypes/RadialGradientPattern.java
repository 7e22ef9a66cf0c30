package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.draw.gradient.RadialGradientPaint;

/**
 * Makes a radial gradient the source drawn with.
 */
public class RadialGradientPattern extends DrawCommand {

    private final RadialGradientPaint paint;

    public RadialGradientPattern(RadialGradientPaint paint) {
        this.paint = paint;
    }

    public void execute(Renderer renderer) {
        renderer.setPaint(paint);
    }
}
