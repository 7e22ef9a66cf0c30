/*
 * ScrollbarPainter paints a scrollbar by building a fresh JScrollBar from the context's
 * ScrollbarDrawInfo on each call. It sizes and lays out that bar, fills the area with the bar's
 * background color, and then paints the bar. When RenderSettings asks for it, the bar's child
 * components are also painted one by one at their own positions. No Swing component is kept
 * between calls.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.GraphicsUtils;
import com.melralix.server.util.RenderSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;

import javax.swing.JScrollBar;

class ScrollbarPainter implements Painter {

    public void paint(Graphics2D graphics, PaintContext info) {
        final boolean fallThrough = AbstractPainter.fallThrough;

        // This throws IllegalArgumentException before anything is drawn if the context's kind is
        // neither of the two supported values.
        int orientation = orientationOf(info);
        ScrollbarDrawInfo scrollbarInfo = info.getScrollbarInfo();

        JScrollBar sb = new JScrollBar(orientation,
                scrollbarInfo.getValue(),
                scrollbarInfo.getExtent(),
                scrollbarInfo.getMinimum(),
                scrollbarInfo.getMaximum());
        // The size has to be set before doLayout, so that the arrow buttons and thumb are
        // positioned for the target area rather than for a zero size.
        sb.setSize(info.getWidth(), info.getHeight());
        // A bar whose minimum equals its scroll range is shown disabled.
        if(scrollbarInfo.hasNoRange()) {
            sb.setEnabled(false);
        }
        sb.doLayout();

        paintBackground(graphics, sb, info);

        sb.paint(graphics);

        if(RenderSettings.getInstance().paintsChildrenSeparately()){
            this.paintChildren(graphics, sb);
        }

        // When MozillaBrowserCanvas.fallThroughToggle is set, the shared
        // AbstractPainter.fallThrough is set to the opposite of the value read at entry. This
        // affects every painter that reads it afterwards.
        if(MozillaBrowserCanvas.fallThroughToggle){
            AbstractPainter.fallThrough = !fallThrough;
        }
    }

    private void paintBackground(Graphics2D graphics, JScrollBar sb, PaintContext info) {
        // The fill is done on a copy, so the color change does not carry over to the graphics used
        // by sb.paint.
        Graphics2D g = GraphicsUtils.copy(graphics);
        g.setColor(Color.WHITE);
        g.setColor(sb.getBackground());
        g.fillRect(0, 0, info.getWidth(), info.getHeight());

    }

    private void paintChildren(Graphics2D graphics, JScrollBar sb) {
        Component[] children = sb.getComponents();

        for(int i=0;i<children.length;i++){
            Component c = children[i];

            Graphics2D g2 = GraphicsUtils.copy(graphics);
            // Each child gets its own copied graphics translated to its bounds. This is needed
            // because the translations would otherwise add up across the children.
            g2.translate(c.getX(), c.getY());
            c.paint(g2);

            // When the shared flag is set, only the first child is painted.
            if(AbstractPainter.fallThrough){
                break;
            }
        }
    }

    /**
     * Maps the widget kind of the context to a JScrollBar orientation.
     */
    private int orientationOf(PaintContext info) {
        // Kind 86 maps to horizontal and 87 to vertical. Any other value is rejected.
        switch(info.getOriginX()){
            case 86:
                return JScrollBar.HORIZONTAL;
            case 87:
                return JScrollBar.VERTICAL;
            default:
                throw new IllegalArgumentException(decode(""));
        }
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

            // The key is chosen by i % 5. Applying the same XOR twice gives back the input.
            switch(i % 5){
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 90;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}
