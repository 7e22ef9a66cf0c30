package com.melralix.server.draw;

/** Where a renderer takes its drawing settings from. */
public interface RenderContext {

    /**
     * The returned state supplies settings such as anti-aliasing, which RenderingHintsApplier
     * reads.
     */
    DrawState getSettings();
}
