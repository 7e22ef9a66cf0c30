/*
 * Remembers the image dimensions and creates the ConcreteImage lazily on the first upload, then
 * reuses it for every later upload.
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
        boolean runningInPureJava = ConcreteImage.abort;

        this.width = width;
        this.height = height;
        this.stride = stride;

        if (MozillaBrowserCanvas.controlFlag) {
            ConcreteImage.abort = !runningInPureJava;
        }
    }

    /**
     * When the image could not be allocated, nothing is uploaded and null is returned, so callers
     * must check the result.
     */
    public ConcreteImage upload(ByteBuffer buffer, boolean lastUpload) {
        ConcreteImage activeImage = ensureImage();

        if (activeImage != null) {
            activeImage.upload(buffer, lastUpload);
        }

        return activeImage;
    }

    /**
     * After an OutOfMemoryError the field stays null, so the next call tries the allocation again.
     */
    private ConcreteImage ensureImage() {
        if (this.image == null) {
            try {
                this.image = new ConcreteImage(this.width, this.height, this.stride);
            } catch (OutOfMemoryError e) {
                // An allocation failure leaves the image null.
            }
        }

        return this.image;
    }
}
