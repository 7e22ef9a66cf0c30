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
      byte[] imageBytes = new byte[SplashImagePart1.getBytes().length + SplashImagePart2.getBytes().length
         + SplashImagePart3.getBytes().length + SplashImagePart4.getBytes().length];
      System.arraycopy(SplashImagePart1.getBytes(), 0, imageBytes, 0, SplashImagePart1.getBytes().length);
      System.arraycopy(SplashImagePart2.getBytes(), 0, imageBytes, SplashImagePart1.getBytes().length,
         SplashImagePart2.getBytes().length);
      System.arraycopy(SplashImagePart3.getBytes(), 0, imageBytes,
         SplashImagePart1.getBytes().length + SplashImagePart2.getBytes().length,
         SplashImagePart3.getBytes().length);
      System.arraycopy(SplashImagePart4.getBytes(), 0, imageBytes, 
         SplashImagePart1.getBytes().length + SplashImagePart2.getBytes().length
            + SplashImagePart3.getBytes().length, SplashImagePart4.getBytes().length);
      ImageIcon icon = new ImageIcon(imageBytes);
      image = icon.getImage();
   }

   public void paint(Graphics g) {
      g.drawImage(image, 0, 0, null);
   }

   SplashPanel(AboutDialog about, LayoutManager layout, WaitRunnable w) {
      this(about, layout);
   }
}
