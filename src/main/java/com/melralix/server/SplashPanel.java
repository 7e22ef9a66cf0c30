/*
 * A panel that paints one image at its top-left corner. The constructor builds the image by
 * joining the byte arrays from four ImagePart classes in order and decoding the result with
 * ImageIcon. The package-visible constructor takes an extra AccessTag and delegates to the private
 * one.
 */
package com.melralix.server;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

class SplashPanel extends JPanel {
   Image image;
   
   private final AboutDialog owner;

   private SplashPanel(AboutDialog about, LayoutManager layout) {
      super();
      owner = about;
      setLayout(layout);
      // the image is stored in four parts that are joined here
      byte[] imageBytes = new byte[ImagePartOne.getBytes().length + ImagePartTwo.getBytes().length
         + ImagePartThree.getBytes().length + ImagePartFour.getBytes().length];
      // Each part is copied at an offset equal to the summed lengths of the parts before it. For
      // parts of 100, 200 and 50 bytes, part three starts at 300 and part four at 350.
      System.arraycopy(ImagePartOne.getBytes(), 0, imageBytes, 0, ImagePartOne.getBytes().length);
      System.arraycopy(ImagePartTwo.getBytes(), 0, imageBytes, ImagePartOne.getBytes().length,
         ImagePartTwo.getBytes().length);
      System.arraycopy(ImagePartThree.getBytes(), 0, imageBytes,
         ImagePartOne.getBytes().length + ImagePartTwo.getBytes().length,
         ImagePartThree.getBytes().length);
      System.arraycopy(ImagePartFour.getBytes(), 0, imageBytes, 
         ImagePartOne.getBytes().length + ImagePartTwo.getBytes().length
            + ImagePartThree.getBytes().length, ImagePartFour.getBytes().length);
      ImageIcon icon = new ImageIcon(imageBytes);
      image = icon.getImage();
   }

   public void paint(Graphics g) {
      // Draws at the image's natural size without scaling, so the panel's size does not change the
      // picture.
      g.drawImage(image, 0, 0, null);
   }

   SplashPanel(AboutDialog about, LayoutManager layout, AccessTag w) {
      this(about, layout);
   }
}
