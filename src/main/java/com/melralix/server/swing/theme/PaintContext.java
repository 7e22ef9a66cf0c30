/*
 * Immutable value object holding what a painter needs for one widget: origin, a flags value, size,
 * control state and optional scrollbar details. The constructor rejects a null state through
 * Preconditions but accepts a null scrollbarInfo, and toString renders all seven fields through
 * ToStringBuilder.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

/**
 * Contains all the information needed to draw a widget.
 */
public class PaintContext
{
    private final int originX;
    private final int originY;
    private final int flags;
    private final int width;
    private final int height;
    private final ControlState state;
    /**
     * May be null, because only the state argument is null-checked at construction.
     */
    private final ScrollbarDrawInfo scrollbarInfo;

    public PaintContext(int originX, int originY, int flags, int width,
        int height, ControlState state, ScrollbarDrawInfo scrollbarInfo)
    {
        // Fails fast with a NullPointerException here, so getState never returns null.
        Preconditions.requireNonNull(state, decrypt(""));
        this.originX = originX;
        this.originY = originY;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.state = state;
        this.scrollbarInfo = scrollbarInfo;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public int getFlags() {
        return flags;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ControlState getState() {
        return state;
    }

    /**
     * Returns the scrollbar-specific {@link ScrollbarDrawInfo} for the widget
     * that this context is targeting.
     */
    public ScrollbarDrawInfo getScrollbarInfo() {
        return scrollbarInfo;
    }

    @Override
    public String toString()
    {
        // The five int fields go through the named append overload, widened to long. State and
        // scrollbarInfo use append(Object) without names, so a null scrollbarInfo appears as the
        // text null.
        return new ToStringBuilder(this)
            .append(originX, decrypt(""))
            .append(originY, "")
            .append(flags, "")
            .append(width, "")
            .append(height, "")
            .append(state)
            .append(scrollbarInfo)
            .build();
    }

    /**
     * XORs each char with one of five keys, chosen by index mod 5; the length is kept, and
     * applying it twice returns the input.
     */
    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
