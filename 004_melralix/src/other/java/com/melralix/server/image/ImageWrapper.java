/*
 * Keeps the size and stride of a ConcreteImage and builds it lazily on the first upload, so no
 * pixel memory is allocated until data arrives. If building it runs out of memory, upload returns
 * null and the next call tries again.
 */
package com.melralix.server.image;

import com.melralix.server.MozillaBrowserCanvas;

import java.nio.ByteBuffer;

public class ImageWrapper {
    private final int width;
    private final int height;
    private final int stride;
    private ConcreteImage image;

    public ImageWrapper(int x, int y, int z) {
        boolean scaleDown = ConcreteImage.singleRow;
        this.width = x;
        this.height = y;
        this.stride = z;
        int tmp = MozillaBrowserCanvas.stateCounter;
        if (tmp != 0) {
            ConcreteImage.singleRow = !scaleDown;
        }
    }

    public ConcreteImage upload(ByteBuffer bytes, boolean clear) {
        // When creation failed this is null, and the bytes are left unread.
        ConcreteImage image = ensureImage();
        if (image != null)
            image.upload(bytes, clear);
        return image;
    }

    private ConcreteImage ensureImage() {
        if (image == null) {
            try {
                image = new ConcreteImage(width, height, stride);
            } catch (OutOfMemoryError ignored) {
                // Creation is retried on the next call
            }
        }
        return image;
    }
}
