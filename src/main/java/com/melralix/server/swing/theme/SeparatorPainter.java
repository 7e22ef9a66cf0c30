/*
 * Draws a separator as one black vertical line down the left edge, from y=0 to the context height.
 */
package com.melralix.server.swing.theme;

import java.awt.Color;
import java.awt.Graphics2D;

public class SeparatorPainter extends ThemeBase implements Painter {
   protected Painter createPainter() {
      return new SeparatorPainter();
   }

   public void paint(Graphics2D graphics, DrawContext context) {
      graphics.setColor(Color.black);
      graphics.drawLine(0, 0, 0, context.getHeight());
   }
}
