/*
 * Builds off-screen drawing targets. A Surface comes from SurfaceFactory, its Graphics2D is
 * cleared and wrapped in a GraphicsStack, and an ImagePainter is placed at an Offset; all of this
 * is bundled into a ContextTarget. createSurface sizes the surface to the source graphics' clip
 * and copies its clip, color and stroke. createSurfaceAt uses the given size and position and
 * copies no source state.
 */
package com.melralix.server.draw.buffer;

import com.melralix.server.util.Preconditions;
import com.melralix.server.draw.RenderMode;
import com.melralix.server.draw.geom.Vector2;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.draw.geometry.Offset;
import com.melralix.server.draw.paint.ImagePainter;
import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class SurfaceCreator {
   private final GraphicsConfiguration configuration;
   private final SurfaceFactory factory;

   public SurfaceCreator(GraphicsConfiguration configuration, SurfaceFactory factory) {
      Preconditions.requireNonNull(configuration, decode(""));
      Preconditions.requireNonNull(factory, decode(""));
      this.configuration = configuration;
      this.factory = factory;
   }

   /**
    * With a clip, the surface covers only the clip bounds, capped at width by height from the
    * clip's corner. For example, clip (10,20,300,50) with width 200 and height 100 intersects to
    * (10,20,200,50), giving a 200x50 surface positioned at (10,20).
    */
   public ContextTarget createSurface(RenderMode policy, int width, int height, Graphics2D graphics) {
      boolean debug = Surface.debugFlag;
      Preconditions.requireNonNull(graphics, decode(""));
      Shape clip = graphics.getClip();
      // Without a clip, the surface is the full width by height with zero position and zero
      // translation.
      if(clip == null) {
         ContextTarget target = this.buildSurface(policy, width, height, new Vector2(0.0D, 0.0D), new Vector2(0.0D, 0.0D), graphics);
         return target;
      } else {
         Rectangle2D bounds = clip.getBounds2D();
         // intersect writes its result back into bounds, so every later line sees the capped
         // rectangle.
         Rectangle2D.intersect(bounds, new Rectangle2D.Double(bounds.getX(), bounds.getY(), width, height), bounds);
         int paddedWidth = (int)Math.ceil(bounds.getWidth());
         int paddedHeight = (int)Math.ceil(bounds.getHeight());
         // Fractional sizes round up. An empty or disjoint clip still yields at least 1x1, because
         // image constructors reject zero dimensions.
         int safeWidth = Math.max(1, paddedWidth);
         int safeHeight = Math.max(1, paddedHeight);
         Vector2 position = new Vector2(bounds.getX(), bounds.getY());
         // The clip corner is passed as delta, so the graphics is translated by its negative and
         // drawing at the corner lands on surface pixel (0,0).
         ContextTarget result = this.buildSurface(policy, safeWidth, safeHeight, new Vector2(0.0D, 0.0D), position, graphics);
         if (debug) {
            Preconditions.flag++;
         }
         return result;
      }
   }

   public ContextTarget createSurfaceAt(RenderMode policy, int width, int height, Vector2 position) {
      // delta is zero here, so the graphics is not translated, the painter's offset equals
      // position, and the graphics keeps its default clip, color and stroke.
      return this.buildSurface(policy, width, height, position, new Vector2(0.0D, 0.0D), null);
   }

   private ContextTarget buildSurface(RenderMode policy, int width, int height, Vector2 position, Vector2 delta, Graphics2D srcGraphics) {
      Surface surface = this.factory.createSurface(this.configuration, width, height, policy);
      Graphics2D graphics = surface.createGraphics();
      SwingWindow.setStrokeControl(graphics);
      // Clearing with a fully transparent background makes transparent surfaces start empty; on an
      // opaque image the alpha is lost and the result is black.
      graphics.setBackground(new Color(0, 0, 0, 0));
      graphics.clearRect(0, 0, surface.getWidth(), surface.getHeight());
      // Translation must come before copyGraphicsState, because setClip works in the current user
      // space and the copied clip is in source coordinates.
      graphics.translate(-delta.getX(), -delta.getY());
      if(srcGraphics != null) {
         this.copyGraphicsState(srcGraphics, graphics);
      }

      GraphicsStack stack = new GraphicsStack(graphics);
      // The painter is placed at position plus delta, which puts the finished image back where its
      // pixels came from in the source space.
      Vector2 origin = position.plus(delta);
      ImagePainter context = new ImagePainter(surface, new Offset(origin.getX(), origin.getY()));
      ContextTarget target = new ContextTarget(stack, width, height, context);
      return target;
   }

   /**
    * Only clip, color and stroke are copied; font, paint, composite, hints and transform stay at
    * the new graphics' defaults.
    */
   private void copyGraphicsState(Graphics2D src, Graphics2D dest) {
      dest.setClip(src.getClip());
      dest.setColor(src.getColor());
      dest.setStroke(src.getStroke());
   }

   // Reverses the XOR encoding applied to the string literals.
   private static String decode(String input) {
      char[] cs = input.toCharArray();
      int n = cs.length;
      for (int i = 0; i < n; i ++) {
         int idx = i;
         int key;
         switch (i % 5) {
            case 0:
               key = 43;
               break;
            case 1:
               key = 44;
               break;
            case 2:
               key = 45;
               break;
            case 3:
               key = 26;
               break;
            default:
               key = 31;
         }
         cs[idx] = (char)(cs[idx] ^ key);
      }
      return new String(cs);
   }
}
