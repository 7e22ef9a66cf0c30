/*
 * Holds a premultiplied-ARGB BufferedImage sized from a byte stride and fills it row by row from a
 * ByteBuffer of native-order 32-bit pixels. The backing image is stride/4 pixels wide, and callers
 * only see a view cropped to the requested width, so padding columns at the end of each row never
 * show. upload copies on every call until one passes clear=true; after that the object counts as
 * released and later uploads return without touching the image.
 */
package com.melralix.server.image;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.WritableRaster;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class ConcreteImage {
    private static final String EMPTY = "";
    private static final boolean DEBUG = (System.getProperty(decrypt(EMPTY)) != null);
    private static final int BYTES_PER_PIXEL = 4;

    /**
     * Scratch array one backing row long, reused by copyRows for each row and dropped when the
     * image is released.
     */
    private int[] pixels;
    private final BufferedImage buffer;
    private final BufferedImage view;
    private boolean released = false;

    public static boolean singleRow;

    public ConcreteImage(int expectedWidth, int expectedHeight, int expectedStride) {
        boolean color = singleRow;
        // Stride is in bytes, so at 4 bytes per pixel a stride of 1032 gives a 258-pixel backing
        // row even when expectedWidth is 250.
        int imageWidth = expectedStride / BYTES_PER_PIXEL;
        this.pixels = new int[imageWidth];
        this.buffer = new BufferedImage(imageWidth, expectedHeight, BufferedImage.TYPE_INT_ARGB_PRE);
        if (DEBUG)
            loadData(buffer);
        // getSubimage shares its data with buffer, so pixels written into buffer appear in view
        // with no extra copy.
        this.view = cropTo(buffer, expectedWidth);
        if (color) {
            MozillaBrowserCanvas.stateCounter++;
        }
    }

    private static void loadData(BufferedImage image) {
        // Fetching the raw array keeps Java2D from caching the image as a managed image
        ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
    }

    /**
     * Returns source itself when no crop is needed; otherwise a subimage anchored at the origin
     * with full height, so actualWidth must not exceed the source width.
     */
    private static BufferedImage cropTo(BufferedImage source, int actualWidth) {
        if (actualWidth == source.getWidth())
            return source;
        return source.getSubimage(0, 0, actualWidth, source.getHeight());
    }

    void upload(ByteBuffer bytes, boolean clear) {
        if (released)
            return;

        copyRows(bytes);

        if (clear) {
            released = true;
            pixels = null;
        }
    }

    private void copyRows(ByteBuffer bytes) {
        // order() sets native byte order on the caller's ByteBuffer itself; the int view starts at
        // its position and must hold width times height ints, or get throws
        // BufferUnderflowException.
        IntBuffer pixelBuffer = bytes.order(ByteOrder.nativeOrder()).asIntBuffer();
        int pixelsPerRow = this.buffer.getWidth();
        int rowCount = this.buffer.getHeight();
        WritableRaster buf = this.buffer.getRaster();
        for (int i = 0; i < rowCount; i++) {
            // Each pass reads one full backing row, padding included, so the next read starts on
            // the next row's first pixel.
            pixelBuffer.get(pixels, 0, pixelsPerRow);
            buf.setDataElements(0, i, pixelsPerRow, 1, pixels);
            if (singleRow) {
                return;
            }
        }
    }

    public BufferedImage getImage() {
        return this.view;
    }

    public int getWidth() {
        return this.view.getWidth();
    }

    public int getHeight() {
        return this.view.getHeight();
    }

    private static String decrypt(String input) {
        char[] chars = input.toCharArray();
        int intLength = chars.length;
        for (int i = 0; i < intLength; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 22 : i % 5 == 1 ? 122 : i % 5 == 2 ? 29 : i % 5 == 3 ? 95 : 75));
        return new String(chars);
    }
}
