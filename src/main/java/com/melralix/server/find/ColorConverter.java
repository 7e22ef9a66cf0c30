package com.melralix.server.find;

import java.awt.Color;

/**
 * Hands a highlight color to the engine as one RGB value.
 */
class ColorConverter {

    int toNative(Color color) {
        // Drops the alpha byte. Opaque red, 0xFFFF0000, becomes 0xFF0000.
        return color.getRGB() & 0xFFFFFF;
    }
}
