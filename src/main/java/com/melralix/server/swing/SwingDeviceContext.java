package com.melralix.server.swing;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * The fonts of the desktop the engine draws its own user interface with.
 */
public class SwingDeviceContext {

    /**
     * fontId is ignored, and the font is always the look and feel's "Label.font". Without one, the
     * returned SwingFontInfo keeps its own defaults.
     */
    public static SwingFontInfo getSystemFont(int fontId) {
        Font font = UIManager.getFont("Label.font");
        SwingFontInfo info = new SwingFontInfo();
        if (font != null) {
            info.setFamily(font.getFamily());
            info.setSize(font.getSize());
            info.setStyle(font.getStyle());
        }
        return info;
    }
}
