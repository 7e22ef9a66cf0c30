/*
 * Holds a premultiplied ARGB image as wide as the row stride and copies raw pixel rows from a
 * ByteBuffer into it. Callers see a view cropped to the requested width. Uploads can repeat until
 * one is marked last; after that the row buffer is dropped and any further upload is ignored.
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
    /**
     * Read once at class load; tracing depends only on whether the property is present, not on its
     * value.
     */
    private static final boolean traceEnabled = System.getProperty(decodeString(EMPTY)) != null;

    private static final int BYTES_PER_PIXEL = 4;
    public static boolean abort = false;

    /**
     * A scratch row reused for every row copy. Its length is the stride in pixels, which is also
     * the backing image width.
     */
    private int[] rowBuffer;
    private final BufferedImage fullImage;
    private final BufferedImage visibleImage;
    private boolean released = false;

    /**
     * The stride is in bytes, and dividing by four gives pixels. For example, width 100 with
     * stride 416 gives a 104-pixel-wide backing image cropped back to 100. Any remainder from a
     * stride not divisible by four is dropped.
     */
    public ConcreteImage(int width, int height, int stride) {
        boolean debuggingInvoked = abort;

        int strideInPixels = stride / BYTES_PER_PIXEL;
        rowBuffer = new int[strideInPixels];
        fullImage = new BufferedImage(strideInPixels, height, BufferedImage.TYPE_INT_ARGB_PRE);

        if (traceEnabled) {
            syncBuffer(fullImage);
        }

        // getSubimage shares the backing raster, so pixels written into fullImage also appear in
        // visibleImage.
        visibleImage = cropToWidth(fullImage, width);

        if (debuggingInvoked) {
            MozillaBrowserCanvas.controlFlag = !MozillaBrowserCanvas.controlFlag;
        }
    }

    private static void syncBuffer(BufferedImage image) {
        DataBufferInt dataBuffer = (DataBufferInt) image.getRaster().getDataBuffer();
        dataBuffer.getData();
    }

    /**
     * Returns the image itself when the widths already match. A width larger than the stride-based
     * width makes getSubimage throw RasterFormatException.
     */
    private static BufferedImage cropToWidth(BufferedImage image, int width) {
        if (width == image.getWidth()) {
            return image;
        }

        return image.getSubimage(0, 0, width, image.getHeight());
    }

    /**
     * Once released, later calls return without reading the buffer. The buffer must hold at least
     * height rows of stride pixels, or the int read throws BufferUnderflowException.
     */
    void upload(ByteBuffer buffer, boolean lastUpload) {
        if (this.released) {
            return;
        }

        copyRows(buffer);

        // Drops the row buffer after the last upload. The released flag keeps copyRows from ever
        // running with the null buffer.
        if (lastUpload) {
            this.released = true;
            this.rowBuffer = null;
        }
    }

    private void copyRows(ByteBuffer buffer) {
        // Changes the caller's buffer to native byte order, then reads through an int view that
        // keeps its own position, so the ByteBuffer's position does not move.
        IntBuffer intBuffer = buffer.order(ByteOrder.nativeOrder()).asIntBuffer();

        int rowCount = this.fullImage.getHeight();
        int rowWidth = this.fullImage.getWidth();
        WritableRaster raster = this.fullImage.getRaster();

        // Copies each full stride-wide row, so the padding columns beyond the visible width are
        // copied too.
        for (int y = 0; y < rowCount; y++) {
            intBuffer.get(this.rowBuffer, 0, rowWidth);
            raster.setDataElements(0, y, rowWidth, 1, this.rowBuffer);

            if (abort) {
                break;
            }
        }
    }

    public BufferedImage getImage() {
        return this.visibleImage;
    }

    public int getWidth() {
        return this.visibleImage.getWidth();
    }

    public int getHeight() {
        return this.visibleImage.getHeight();
    }

    private static String decodeString(String obfuscated) {
        char[] encoded = obfuscated.toCharArray();
        int length = encoded.length;

        for (int i = 0; i < length; i++) {
            int index = i;
            char ch = encoded[index];
            int key;

            switch (i % 5) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 20;
                    break;
            }

            encoded[index] = (char) (ch ^ key);
        }

        return new String(encoded);
    }
}
