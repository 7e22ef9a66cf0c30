/*
 * Delays allocating a ConcreteImage until the first load and keeps only its dimensions until then.
 * If allocation runs out of memory, the wrapper stays empty, load returns null and the pixels are
 * dropped.
 */
package com.melralix.server.image;

import com.melralix.server.MozillaBrowserCanvas;

import java.nio.ByteBuffer;

public class ImageWrapper {

    private final int width;

    private final int height;

    private final int stride;

    private ConcreteImage image;

    public ImageWrapper(int width, int height, int stride) {
        this.width = width;
        this.height = height;
        this.stride = stride;

        if (MozillaBrowserCanvas.debugMode != 0)
            ConcreteImage.countUses = !ConcreteImage.countUses;
    }

    /**
     * Callers must handle a null result, which means the image could not be allocated.
     */
    public ConcreteImage load(ByteBuffer pixels, boolean markLoadedAfterFullLoad) {
        final ConcreteImage image = getOrCreateImage();

        if (image != null)
            image.load(pixels, markLoadedAfterFullLoad);

        return image;
    }

    // Returns null when the image cannot be allocated.
    private ConcreteImage getOrCreateImage() {
        if (image == null) {
            try {
                // An OutOfMemoryError leaves the field null, so the next call tries to allocate
                // again.
                image = new ConcreteImage(width, height, stride);
            } catch (OutOfMemoryError e) {
            }
        }
        return image;
    }

}
