package com.melralix.server.draw;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/** Sets the rendering hints of a graphics from the drawing settings. */
class RenderingHintsApplier {

    /**
     * Only the anti-aliasing hint is set; every other hint on graphics stays as it was.
     */
    void apply(Graphics2D graphics, DrawState settings) {
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, settings.isAntiAliasing()
                ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    }
}
