/*
 * Holds the drawing logic shared by targets that supply their own Graphics2D through getGraphics.
 * Color, image and gradient calls record Effect objects in an EffectState instead of drawing at
 * once. Color calls also set the color on the current graphics right away. drawShape and fillShape
 * first prepare the current graphics through GraphicsUtil and apply the DrawContext state to it.
 * drawShape then draws directly, while fillShape hands the fill to the recorded effects.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.effect.ColorEffect;
import com.melralix.server.draw.effect.Effect;
import com.melralix.server.draw.effect.EffectState;
import com.melralix.server.draw.effect.ImageEffect;
import com.melralix.server.draw.effect.PaintEffect;
import com.melralix.server.draw.geom.Translation;
import com.melralix.server.draw.geom.Vector2;
import com.melralix.server.draw.paint.LinearGradient;
import com.melralix.server.draw.paint.PaintSource;
import com.melralix.server.draw.paint.RadialGradient;
import com.melralix.server.util.Graphics2DCasts;
import com.melralix.server.util.Preconditions;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.image.BufferedImage;

/**
 * <p>
 * Common set of state and logic for drawing commands.
 * </p>
 */
public abstract class BaseDrawTarget implements DrawOps {
    private final DrawContext context;
    /**
     * Gathers effects from the setter calls. drawSpecial, fillShape and flush all act on this same
     * object.
     */
    private final EffectState state = new EffectState();
    private final PaintSource paintSource;    
    /**
     * May be null, since the constructor does not check it. It is passed unchanged to
     * EffectState.drawSpecial.
     */
    private final Translation fontContext;    
    
    public BaseDrawTarget(DrawContext context, PaintSource paintSource, Translation fontContext) {
        Preconditions.requireNonNull(context, decode(""));
        Preconditions.requireNonNull(paintSource, decode(""));
        
        this.context = context;
        this.paintSource = paintSource;
        this.fontContext = fontContext;
    }

    // DrawOps impl

    /**
     * {@inheritDoc}
     */
    public void setColor2(Color color) {
        // The color is recorded as an effect and also set on the current graphics, so the graphics
        // holds it right away as well.
        applyEffect(new ColorEffect(color));
        getGraphics().setColor(color);
    }

    /**
     * {@inheritDoc}
     */
    public void drawImage(BufferedImage image, Vector2 imgPos) {
        applyEffect(new ImageEffect(image, imgPos));
    }

    /**
     * {@inheritDoc}
     */
    public void setPaintF(LinearGradient linear) {
        // The PaintSource turns the gradient into a java.awt.Paint before it is recorded, so the
        // EffectState deals only with finished Paint objects.
        Paint paint = paintSource.createLinearPaint(linear);
        
        applyEffect(new PaintEffect(paint));
    }

    /**
     * {@inheritDoc}
     */
    public void setPaintG(RadialGradient radial) {
        Paint paint = paintSource.createRadialPaint(radial);
        
        applyEffect(new PaintEffect(paint));
    }

    protected void applyEffect(Effect effect) {
        state.add(effect);
    }

    /**
     * {@inheritDoc}
     */
    public void drawSpecial(double decorHeight, int decorType) {
        state.drawSpecial(getGraphics(), decorHeight, decorType, fontContext);
    }

    /**
     * {@inheritDoc}
     */
    public void drawShape(Shape shape) {
        // graphics() fetches and prepares the current context. The DrawContext state is applied
        // before every draw, so each shape uses the latest context settings.
        Graphics2D g2d = graphics();
        applyState(g2d);
        
        g2d.draw(shape);
    }

    /**
     * {@inheritDoc}
     */
    public void fillShape(ShapeDrawCommand shc) {
        Graphics2D g2d = graphics();
        applyState(g2d);

        state.fillShape(g2d, shc);
    }

    private Graphics2D graphics() {
        return GraphicsUtil.prepare(getGraphics());
    }

    // internal
    
    private void applyState(Graphics2D driver) {
        // A new StateApplier is made on each call, so no applier state carries over between draws.
        StateApplier applier = new StateApplier();
        applier.apply(driver, context.getState());
    }

    /**
     * {@inheritDoc}
     */
    public void flush() {
        state.flush();
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
