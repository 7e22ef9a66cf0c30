/*
 * Holds the current Fill and forwards drawing calls to it. A NullFill stands in for null, so the
 * held fill is never null and the forwarding methods need no null checks. Replacing or clearing
 * the fill first releases the old one.
 */
package com.melralix.server.draw.fill;

public class FillDelegate {
    private Fill delegate;

    public FillDelegate() {
        this.delegate = defaultIfNull(null);
    }

    /**
     * Passing the fill that is already current releases it and then keeps it installed.
     */
    public void setFill(Fill fill) {
        this.delegate.release();
        this.delegate = defaultIfNull(fill);
    }

    private static Fill defaultIfNull(Fill fill) {
        if (fill == null) {
            return new com.melralix.server.draw.fill.NullFill();
        }
        return fill;
    }

    public void drawWithAlpha(java.awt.Graphics2D ctx, double alpha, int op) {
        delegate.drawWithAlpha(ctx, alpha, op);
    }

    public void fillShape(java.awt.Graphics2D ctx, java.awt.Shape shape) {
        delegate.fillShape(ctx, shape);
    }

    public void clear() {
        setFill(null);
    }
}
