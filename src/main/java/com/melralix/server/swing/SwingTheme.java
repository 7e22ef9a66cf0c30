/*
 * Keeps one theme per engine widget-type number in a static map that is filled once at class load,
 * and answers the engine's widget questions by looking up that theme. Types without an entry get
 * the defaults: not supported, nothing drawn, WidgetMinimumSize.DEFAULT, the border array left
 * untouched, and no padding override. The drop-down theme is also held in its own field, so
 * needsComboBoxDropMarker can ask it directly.
 */
package com.melralix.server.swing;

import com.melralix.server.WidgetMinimumSize;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.swing.theme.ButtonTheme;
import com.melralix.server.swing.theme.ComboBoxTheme;
import com.melralix.server.swing.theme.ComboButtonTheme;
import com.melralix.server.swing.theme.DrawContext;
import com.melralix.server.swing.theme.RadioButtonPainter;
import com.melralix.server.swing.theme.RadioButtonTheme;
import com.melralix.server.swing.theme.ThemeBase;

import java.util.HashMap;

/**
 * Draws the page's form widgets as Swing draws its own, for the widget types that have a theme.
 */
public class SwingTheme {

    private static final int BUTTON = 1;

    private static final int RADIO = 2;

    private static final int CHECKBOX = 3;

    private static final int DROPDOWN = 101;

    private static final int DROPDOWN_BUTTON = 102;

    private static final ComboBoxTheme comboBoxTheme = new ComboBoxTheme();

    /**
     * Keys are boxed widget numbers, and lookups box the number the same way; Integer compares by
     * value, so equal numbers find the same entry.
     */
    private static final HashMap themes = new HashMap();

    static {
        themes.put(new Integer(BUTTON), new ButtonTheme());
        themes.put(new Integer(RADIO), new RadioButtonPainter());
        themes.put(new Integer(CHECKBOX), new RadioButtonTheme());
        themes.put(new Integer(DROPDOWN), comboBoxTheme);
        themes.put(new Integer(DROPDOWN_BUTTON), new ComboButtonTheme());
    }

    private static ThemeBase themeFor(int widgetType) {
        return (ThemeBase) themes.get(new Integer(widgetType));
    }

    /**
     * True exactly when one of the five widget numbers 1, 2, 3, 101 or 102 is asked for.
     */
    public static boolean supportsWidget(int widgetType) {
        return themeFor(widgetType) != null;
    }

    /** Adds the drawing of the widget the context names (its type is the context's first value). */
    public static void drawWidget(DrawTarget target, DrawContext context) {
        ThemeBase theme = themeFor(context.getOriginX());
        if (theme != null) {
            // The theme builds a drawable for this context, and the drawable is queued on the
            // target rather than drawn at once.
            target.addOperation(theme.createDrawable(context));
        }
    }

    public static WidgetMinimumSize getMinimumSize(int widgetType) {
        ThemeBase theme = themeFor(widgetType);
        return theme == null ? WidgetMinimumSize.DEFAULT : theme.getMinimumSize();
    }

    public static void getWidgetBorder(int widgetType, int[] outBox) {
        ThemeBase theme = themeFor(widgetType);
        if (theme != null) {
            theme.getMargins().writeTo(outBox);
        }
    }

    public static boolean shouldOverrideWidgetPadding(int widgetType) {
        ThemeBase theme = themeFor(widgetType);
        return theme != null && theme.needsOffset();
    }

    public static boolean needsComboBoxDropMarker() {
        return comboBoxTheme.isPlain();
    }
}
