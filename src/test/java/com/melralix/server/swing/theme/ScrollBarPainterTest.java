/*
 * Checks that the scroll bar theme's painter draws from a DrawContext whose first argument is an
 * orientation character, and that it rejects an unknown one with IllegalArgumentException. It also
 * checks that its draw type paints at the context's position, and that an arrow drawn disabled and
 * then active ends up pressed.
 */
package com.melralix.server.swing.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.swing.SwingNativeTheme;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ScrollBarPainterTest {

    /**
     * One thumb description shared by every context in these tests.
     */
    private static final ScrollbarDrawInfo THUMB = new ScrollbarDrawInfo(10, 0, 100, 20);

    @Test
    void paintsTheScrollBarOfTheContextsOrientationCode() {
        Painter painter = new ScrollBarTheme(new ScrollBarWidth()).createPainter();
        BufferedImage image = new BufferedImage(200, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();

        painter.paint(g, new DrawContext('V', 0, 0, 200, 20, new ControlState(0), THUMB));

        // ARGB images start fully transparent at 0, so any non-zero pixel means something was
        // drawn.
        assertNotEquals(0, image.getRGB(100, 10), "nothing painted");
        // 'X' is expected to be refused as an orientation code.
        assertThrows(IllegalArgumentException.class,
                () -> painter.paint(g, new DrawContext('X', 0, 0, 200, 20, new ControlState(0), THUMB)));
    }

    @Test
    void aThemesDrawTypeDrawsAtTheContextsPositionAfterTheType() {
        BufferedImage image = new BufferedImage(300, 60, BufferedImage.TYPE_INT_ARGB);
        // The context places the 200 × 20 widget at (10,30), covering 10..209 × 30..49, so
        // (100,40) lies inside it and (250,20) outside.
        PainterDrawType drawType = (PainterDrawType) new ScrollBarTheme(new ScrollBarWidth())
                .createDrawType(new DrawContext('V', 10, 30, 200, 20, new ControlState(0), THUMB));

        drawType.paint(image.createGraphics());

        assertNotEquals(0, image.getRGB(100, 40), "nothing painted at the widget's place");
        assertEquals(0, image.getRGB(250, 20), "painted beside the widget");
    }

    @Test
    void anArrowDrawnDisabledIsDrawnPressedInItsNextState() {
        SwingScrollbarButtonDown arrow = new SwingScrollbarButtonDown();
        Graphics2D g = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB).createGraphics();

        arrow.draw(g, null, 0, 0, 20, 20, SwingNativeTheme.WIDGET_DISABLED, false);
        // Drawing ACTIVE on the same instance must press the arrow button, so the disabled state
        // drawn just before must not linger.
        arrow.draw(g, null, 0, 0, 20, 20, SwingNativeTheme.WIDGET_ACTIVE, false);

        assertTrue(arrow.arrowButton.getModel().isPressed(), "the arrow stayed disabled");
    }
}
