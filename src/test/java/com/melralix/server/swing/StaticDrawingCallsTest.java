/*
 * Draws onto BufferedImages through the static drawing calls, the native theme, the engine's
 * draw-target upcalls, queued draw items and font layout, then reads pixels back to see where
 * colour landed. Several tests flip static switches such as MozillaBrowserCanvas.debugMode,
 * DefaultDrawTarget.logging and GlyphPlacement.breakFlag, and restore them in finally blocks so
 * they cannot leak between tests. TYPE_INT_RGB images start black, which is why untouched pixels
 * are compared with Color.BLACK.
 */
package com.melralix.server.swing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaCallbacks;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.draw.CommandBuffer;
import com.melralix.server.draw.DefaultDrawTarget;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.Renderer;
import com.melralix.server.draw.buffer.VolatileImageAllocator;
import com.melralix.server.draw.layer.DefaultImageFactory;
import com.melralix.server.draw.surface.DefaultVolatileImageProvider;
import com.melralix.server.image.ConcreteImage;
import com.melralix.server.pointer.SwingWindowPointer;
import com.melralix.server.swing.drawtypes.DrawCommand;
import com.melralix.server.swing.drawtypes.DrawQueueItem;
import com.melralix.server.swing.drawtypes.SwingDrawImage;
import com.melralix.server.swing.drawtypes.SwingFillPolygon;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;
import com.melralix.server.swing.font.GlyphPlacement;
import com.melralix.server.swing.font.TextRun;
import com.melralix.server.swing.theme.SwingBaseTheme;
import com.melralix.server.swing.theme.SwingButtonTheme;
import com.melralix.server.swing.theme.SwingTextFieldTheme;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Transparency;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The old engine's drawing calls (001), widget themes (005's registry) and the core engine's draw upcalls drawn on the core's window (under Xvfb). */
class StaticDrawingCallsTest {

    @Test
    void theDrawingCallsAndAThemedWidgetDrawOnTheWindowsGraphics() {
        // A window on the NULL pointer is enough here, since each call is handed the image's
        // Graphics2D to draw with.
        SwingWindow window = new SwingWindow(SwingWindowPointer.NULL);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        StaticDrawingCalls.setColor(window, 255, 0, 0, 255, g);
        StaticDrawingCalls.fillRect(window, 0, 0, 20, 20, g);
        // invertRect over x 10..29 turns the red part x 10..19 into cyan and the black strip x
        // 20..29 into white, which is what pixels (15,5) and (25,5) check.
        StaticDrawingCalls.invertRect(window, 10, 0, 20, 20, g);
        // The line along y = 50 keeps the red set above, which is checked at x = 70.
        StaticDrawingCalls.drawLine(window, 0, 50, 99, 50, g);
        assertEquals(Color.RED.getRGB(), image.getRGB(5, 5));
        assertEquals(Color.CYAN.getRGB(), image.getRGB(15, 5));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(25, 5));
        assertEquals(Color.RED.getRGB(), image.getRGB(70, 50));
        assertTrue(SwingNativeTheme.ThemeSupportsWidget(SwingNativeTheme.NS_THEME_BUTTON));
        // The button background covers 40..89 × 60..89, so its centre (65,75) must be painted
        // while (20,80), outside it, stays black.
        SwingNativeTheme.DrawWidgetBackground(SwingNativeTheme.NS_THEME_BUTTON, window, g, 40, 60, 50, 30,
                SwingNativeTheme.WIDGET_NORMAL, false);
        assertNotEquals(Color.BLACK.getRGB(), image.getRGB(65, 75));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(20, 80));
    }

    @Test
    void whatTheEngineDrawsOnTheWindowsDrawTargetReachesTheWindowsGraphics() {
        SwingWindow window = new SwingWindow(SwingWindowPointer.NULL);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        // The dispatcher's draw target wraps the image's graphics, so fills made through
        // NativeMozillaLibrary land in image.
        DrawTarget target = NativeMozillaCallbacks.getDispatcher().getWindowDrawTarget(window, image.createGraphics());
        NativeMozillaLibrary.setColor(target, 255, 0, 0, 255);
        SwingPathObject path = NativeMozillaLibrary.swingGfxContextNewPath(0);
        // The rectangle starts at (10,10) and is 50 by 30, so (30,20) is inside it and (70,50) is
        // outside.
        NativeMozillaCallbacks.getDispatcher().rectanglePath(path, 10, 10, 50, 30);
        NativeMozillaLibrary.gfxSwingContextStateFill(path, target);
        assertEquals(Color.RED.getRGB(), image.getRGB(30, 20));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(70, 50));
    }

    @Test
    void withDrawLoggingSetEveryQueuedCommandIsReplayed() {
        // debugMode is saved before and restored after, so any change made while logging is on
        // cannot reach later tests.
        int debugMode = MozillaBrowserCanvas.debugMode;
        DefaultDrawTarget.logging = true;
        try {
            int[] run = { 0 };
            CommandBuffer buffer = new CommandBuffer();
            for (int i = 0; i < 3; i++) {
                buffer.add(new DrawCommand() {
                    public void execute(Renderer renderer) {
                        run[0]++;
                    }
                });
            }
            // Replay gets a null renderer; each anonymous command ignores it and only counts, so 3
            // shows that no command was skipped.
            buffer.replay(null);
            assertEquals(3, run[0]);
        } finally {
            DefaultDrawTarget.logging = false;
            MozillaBrowserCanvas.debugMode = debugMode;
        }
    }

    @Test
    void aButtonOrTextFieldDrawnDisabledIsDrawnEnabledInItsNextState() {
        // Each pair holds two instances of one theme class: the first draws NORMAL once, and the
        // second draws DISABLED and then NORMAL. Equal pixels mean the disabled state was not
        // carried over.
        SwingBaseTheme[][] themes = {
            {new SwingButtonTheme(), new SwingButtonTheme()}, {new SwingTextFieldTheme(), new SwingTextFieldTheme()}};
        for (SwingBaseTheme[] pair : themes) {
            BufferedImage fresh = new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB);
            BufferedImage reused = new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB);
            pair[0].draw(fresh.createGraphics(), null, 0, 0, 60, 30, SwingNativeTheme.WIDGET_NORMAL, false);
            pair[1].draw(reused.createGraphics(), null, 0, 0, 60, 30, SwingNativeTheme.WIDGET_DISABLED, false);
            pair[1].draw(reused.createGraphics(), null, 0, 0, 60, 30, SwingNativeTheme.WIDGET_NORMAL, false);
            assertArrayEquals(fresh.getRGB(0, 0, 60, 30, null, 0, 60), reused.getRGB(0, 0, 60, 30, null, 0, 60),
                    pair[0].getClass().getSimpleName());
        }
    }

    @Test
    void aQueuedImageOrPolygonDrawnAgainWithAnOffsetStaysInItsPlace() {
        BufferedImage tile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        // A fresh Graphics2D on a BufferedImage paints white by default, so the tile is solid
        // white.
        tile.createGraphics().fillRect(0, 0, 10, 10);
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        // The polygon's ints alternate x and y, giving the square (30,30), (40,30), (40,40),
        // (30,40).
        DrawQueueItem[] items = {new SwingDrawImage(tile, 0, 0, 10, 10, 0, 0, 10, 10),
            new SwingFillPolygon(new int[] {30, 30, 40, 30, 40, 40, 30, 40})};
        for (DrawQueueItem item : items) {
            // Each item is drawn twice with offset (5,5). The tile lands at 5..14, so (12,12) is
            // white and (17,17) stays black, and the square lands at 35..45, leaving (47,47)
            // black. An offset applied twice would shift both by another 5 and whiten those black
            // pixels.
            item.draw(image.createGraphics(), new Point(5, 5));
            item.draw(image.createGraphics(), new Point(5, 5));
        }
        assertEquals(Color.WHITE.getRGB(), image.getRGB(12, 12));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(17, 17));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(47, 47));
    }

    @Test
    void theSpaceGlyphIsTheFontsGlyphForASpace() {
        SwingGfxFont font = NativeMozillaLibrary.newSwingGfxFont("Serif", 0, false, false, true, 400, 0, 12.0, "", 0f);
        // The expected code comes straight from the font's own glyph vector for a single space.
        int space = font.getFont().createGlyphVector(new FontRenderContext(null, true, true), " ").getGlyphCode(0);
        assertEquals(space, NativeMozillaCallbacks.getDispatcher().getSpaceGlyph(font));
    }

    @Test
    void inDebugModeAnInstalledFamilyOtherThanTheFirstIsStillFound() {
        // With debugMode set to 1, the requested family Serif must still be the one the new font
        // reports.
        MozillaBrowserCanvas.debugMode = 1;
        try {
            assertEquals("Serif", NativeMozillaLibrary.newSwingGfxFont("Serif", 0, false, false, true, 400, 0, 12.0, "", 0f)
                    .getFont().getFamily());
        } finally {
            MozillaBrowserCanvas.debugMode = 0;
        }
    }

    @Test
    void anImagePatternFillsTheShapeOnlyNotItsBounds() {
        SwingWindow window = new SwingWindow(SwingWindowPointer.NULL);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        DrawTarget target = NativeMozillaCallbacks.getDispatcher().getWindowDrawTarget(window, image.createGraphics());
        ConcreteImage pattern = new ConcreteImage(4, 4, 16);
        Graphics2D pg = pattern.getImage().createGraphics();
        pg.setColor(Color.RED);
        pg.fillRect(0, 0, 4, 4);
        // The pattern is a solid red 4×4 image, so any pixel the fill reaches turns red.
        NativeMozillaCallbacks.getDispatcher().setPatternImage(target, pattern);
        SwingPathObject path = NativeMozillaLibrary.swingGfxContextNewPath(0);
        // The triangle (10,10), (90,10), (10,90) covers (20,20) but not (80,80), which lies only
        // inside its bounding box, since 80 + 80 > 100.
        NativeMozillaCallbacks.getDispatcher().polygonPath(path, new double[] {10, 90, 10}, new double[] {10, 10, 90});
        NativeMozillaLibrary.gfxSwingContextStateFill(path, target);
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 20));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(80, 80));
    }

    @Test
    void aTranslucentLayerImageAskedOfThePlainFactoriesIsTranslucent() {
        GraphicsConfiguration config = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration();
        // Each factory is asked for a TRANSLUCENT 10×10 volatile image on the default screen
        // configuration and must hand back that transparency.
        int t = Transparency.TRANSLUCENT;
        assertEquals(t, new DefaultImageFactory().createVolatileImage(config, 10, 10, t).getTransparency());
        assertEquals(t, new VolatileImageAllocator().createVolatileImage(config, 10, 10, t).getTransparency());
        assertEquals(t, new DefaultVolatileImageProvider().createVolatileImage(config, 10, 10, t).getTransparency());
    }

    @Test
    void withTheGlyphBreakFlagSetATextRunKeepsEveryGlyphsAdvanceAndCluster() {
        SwingGfxFont font = NativeMozillaLibrary.newSwingGfxFont("Serif", 0, false, false, true, 400, 0, 12.0, "", 0f);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        // The unflagged layout is taken first, as the reference for the flagged one.
        TextRun plain = font.layoutText(frc, "abc".toCharArray(), false, 1.0);
        GlyphPlacement.breakFlag = true;
        try {
            TextRun flagged = font.layoutText(frc, "abc".toCharArray(), false, 1.0);
            assertArrayEquals(plain.getAdvances(), flagged.getAdvances());
            assertArrayEquals(plain.getClusters(), flagged.getClusters());
        } finally {
            GlyphPlacement.breakFlag = false;
        }
    }
}
