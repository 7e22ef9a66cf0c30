package com.melralix.server.swing;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIManager;

/**
 * The desktop's colors and metrics the engine asks for, by the engine's numbers.
 */
public class SwingMetrics {

    /**
     * Indexed by the engine's color number, so the order matters. Entries 10 and 11 repeat the
     * highlight pair at 4 and 5.
     */
    private static final Color[] COLORS = { SystemColor.window, SystemColor.windowText, SystemColor.control,
            SystemColor.controlText, SystemColor.textHighlight, SystemColor.textHighlightText,
            SystemColor.controlLtHighlight, SystemColor.controlShadow, SystemColor.text, SystemColor.textText,
            SystemColor.textHighlight, SystemColor.textHighlightText };

    /**
     * Ids outside 0 to COLORS.length - 1 fall back to the window color. The result is the packed
     * ARGB value from Color.getRGB, so opaque white comes back as -1.
     */
    public static int getColor(int colorId) {
        Color color = colorId >= 0 && colorId < COLORS.length ? COLORS[colorId] : SystemColor.window;
        return color.getRGB();
    }

    /** The caret's blink time (0) and width (1); other metrics are not set. */
    public static int getMetric(int metricId) {
        switch (metricId) {
        case 0:
            return UIManager.getInt("TextField.caretBlinkRate");
        case 1:
            return 1;
        default:
            return 0;
        }
    }

    /**
     * Only integer metrics exist, so this widens the int, e.g. 1 becomes 1.0f.
     */
    public static float getMetricFloat(int metricId) {
        return getMetric(metricId);
    }
}
