/*
 * Holds a premultiplied ARGB image whose backing array is filled once with raw native-order pixel
 * data, and exposes a view cropped to the visible width. The constructor allocates a buffer as
 * wide as the stride and crops it. load copies a ByteBuffer straight into that buffer's int array,
 * so the cropped view sees the new pixels without a second copy.
 */
package com.melralix.server.image;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ConcreteImage {

    private final BufferedImage fullImage;

    private final BufferedImage image;

    private static final int BYTES_PER_PIXEL = 4;

    public static boolean countUses = false;

    private boolean pixelsLoaded = false;

    public ConcreteImage(int width, int height, int stride) {
        // The buffer width is the stride in ints, e.g. a 4000-byte stride gives 1000 pixels, so
        // padded rows wider than the visible width fit exactly and one bulk copy fills the raster.
        fullImage = new BufferedImage(stride / BYTES_PER_PIXEL, height,
                BufferedImage.TYPE_INT_ARGB_PRE);

        image = cropToWidth(fullImage, width);

        if (countUses)
            MozillaBrowserCanvas.debugMode++;
    }

    /**
     * getSubimage shares its raster with the source, so pixels written into the full image show up
     * in the crop. When the widths already match, the same object is returned.
     */
    private static BufferedImage cropToWidth(BufferedImage image, int width) {
        if (width == image.getWidth())
            return image;

        return image.getSubimage(0, 0, width, image.getHeight());
    }

    /**
     * After a load that passes true, later loads are ignored; passing false copies again on every
     * call. The buffer must hold at least stride/4*height ints from its position, or the bulk get
     * throws BufferUnderflowException. order() sets the byte order on the caller's own buffer.
     */
    void load(ByteBuffer pixels, boolean markLoadedAfterFullLoad) {
        if (pixelsLoaded)
            return;

        pixels.order(ByteOrder.nativeOrder()).asIntBuffer().get(getPixels());

        pixelsLoaded = markLoadedAfterFullLoad;
    }

    /**
     * TYPE_INT_ARGB_PRE images are backed by a DataBufferInt, so the cast holds; the array is the
     * live pixel storage, not a copy.
     */
    private int[] getPixels() {
        return ((DataBufferInt)fullImage.getRaster().getDataBuffer()).getData();
    }

    public BufferedImage getImage() {
        return image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

}
