/*
 * A Layer that also holds the Fill for its rendered content, which LayerStack.popCache hands back
 * when the layer is popped.
 */
package com.melralix.server.draw.layer;

import com.melralix.server.draw.fill.Fill;
import com.melralix.server.draw.stack.GraphicsStack;

public class ManagedLayer extends Layer {

    private final Fill cache;

    public ManagedLayer(GraphicsStack target, int x, int y, Fill cachedContent) {
        super(target, x, y);
        this.cache = cachedContent;
    }

    public Fill getCache() {
        return cache;
    }
}
