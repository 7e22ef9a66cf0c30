/*
 * Paints a scrollbar by building a new JScrollBar on each call from the DrawContext's scrollbar
 * info, sizing and laying it out to the control, and painting it.
 */
package com.melralix.server.swing.theme;

import java.awt.Graphics2D;

import javax.swing.JScrollBar;

class ScrollbarPainter implements Painter {
    public void paint(Graphics2D g2d, DrawContext control) {
        // getOriginX selects the orientation: 86 gives 0 (JScrollBar.HORIZONTAL) and 87 gives 1
        // (JScrollBar.VERTICAL).
        int orientation = toOrientation(control);
        ScrollbarDrawInfo info = control.getScrollbarInfo();
        JScrollBar scrollBar = new JScrollBar(orientation, info.getValue(), info.getExtent(), info.getMinimum(),
                info.getMaximum());
        scrollBar.setSize(control.getWidth(), control.getHeight());
        // The scrollbar is not in a displayed container, so layout is run explicitly to place its
        // children for the new size before painting.
        scrollBar.doLayout();
        scrollBar.paint(g2d);
    }

    private int toOrientation(DrawContext control) {
        switch (control.getOriginX()) {
            case 86:
                return 0;
            case 87:
                return 1;
        }
        // Any other getOriginX value throws IllegalArgumentException before any scrollbar is
        // built.
        throw new IllegalArgumentException(decode(""));
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 119, 74, 122, 64, 3 };
}
