/*
 * Paints a Swing radio button into a given rectangle of a Graphics, selected when checked is true
 * and disabled when the theme code is 4. A cached JRadioButton is rebuilt whenever the current
 * look and feel differs from the one it was made under. Under a BasicRadioButtonUI the delegate's
 * default icon is painted, and it is scaled through an image when its size differs from the
 * target. Other delegates are painted into an image of the button's preferred size, which is then
 * stretched into the rectangle. The shared SwingBaseTheme.skipDrawing flag, read at the start of
 * each draw, bypasses the look-and-feel check and the icon lookup.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.BrowserFactory;
import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

public class SwingRadioButtonTheme extends SwingBaseTheme
{
  JRadioButton radioButton = new JRadioButton();
  /**
   * Look and feel the cached button was built under; each draw compares it with the current one.
   */
  LookAndFeel lookAndFeel;

  public SwingRadioButtonTheme()
  {
    // Alpha 0 makes the background fully transparent, so the ARGB images below keep only the
    // control's own pixels.
    radioButton.setBackground(new Color(0, 0, 0, 0));
    lookAndFeel = UIManager.getLookAndFeel();
  }

  /**
   * Returns a newly built instance rather than a copy of this one's cached button.
   */
  public SwingBaseTheme copyInstance() {
    return new SwingRadioButtonTheme();
  }

  /**
   * Graphics is translated to (x, y) for painting and translated back before each return, so the
   * caller's origin is unchanged afterwards.
   */
  public void draw(Graphics graphics, SwingWindow window, int x, int y, int width, int height, int theme, boolean checked)
  {
	boolean isTrue = SwingBaseTheme.skipDrawing;
    boolean selected = lookAndFeel.equals(UIManager.getLookAndFeel());
    if(!isTrue){
    // A new button picks up the new look and feel's UI delegate, which the old button would not
    // do.
    if (!selected) {
      lookAndFeel = UIManager.getLookAndFeel();
      radioButton = new JRadioButton();
      radioButton.setBackground(new Color(0, 0, 0, 0));
    }
    selected=checked;
    }
    if (selected) {
      radioButton.getModel().setSelected(true);
      if(isTrue)radioButton.getModel().setSelected(false);
    }
    else
    {
      radioButton.getModel().setSelected(false);
    }
    if (theme == 4) {
      radioButton.getModel().setEnabled(false);
      if(isTrue)radioButton.getModel().setEnabled(true);
    }
    else
    {
      radioButton.getModel().setEnabled(true);
    }
    graphics.translate(x, y);
    ButtonUI radioButtonUI = radioButton.getUI();
    // Only a BasicRadioButtonUI exposes getDefaultIcon, so any other delegate takes the image
    // path.
    boolean isBasicUI = radioButtonUI instanceof BasicRadioButtonUI;
    Icon defaultIcon_=null;
    if (!isTrue && isBasicUI)
    {
      defaultIcon_ = ((BasicRadioButtonUI)radioButtonUI).getDefaultIcon();
    }
    else
    {
      int platform = BrowserFactory.getPlatform();
      // With the flag set, only platform 0 paints the generic image; without it, that image is
      // painted whenever the platform 2 attempt did not paint.
      boolean paintDefault = platform == 0;
      if(!isTrue)
  	  {
        boolean painted = false;
        // Platform 2 may use a UI that is not a BasicRadioButtonUI; render it into an image instead
        if (platform == 2)
        try
    	  {
	          // A failed lookup throws into the empty catch and leaves painted false, so the
	          // generic image path runs instead.
	          Class<?> lookupClass = Class.forName(decodeString(""));
	          boolean assignable = radioButtonUI.getClass().isAssignableFrom(lookupClass);
	          if (assignable)
	          {
	            radioButton.setVisible(true);
	            radioButton.setMargin(new Insets(0, 0, 0, 0));
	            Dimension size = radioButton.getPreferredSize();
	            // Type 2 is TYPE_INT_ARGB, so transparent pixels stay transparent when the image
	            // is drawn over the target.
	            BufferedImage image = new BufferedImage(size.width, size.height, 2);
	            Graphics imageGraphics = image.getGraphics();
	            // Paints the delegate half the preferred height lower; for example, a preferred
	            // height of 20 shifts it by 10, and the second branch shifts it by 11.
	            imageGraphics.translate(0, size.height / 2);
	            radioButtonUI.paint(imageGraphics, radioButton);
	            // Stretches the preferred-size image into the cell; for example, a 16x16 image
	            // drawn into a 32x24 cell is scaled 2 wide and 1.5 high.
	            graphics.drawImage(image, 0, 0, width, height, null);
	            imageGraphics.dispose();
	            painted=true;
	          }
	          else
	          {
	            assignable = radioButtonUI.getClass().isAssignableFrom(Class.forName(decodeString("")));
	            if (assignable)
	            {
	              radioButton.setVisible(true);
	              radioButton.setMargin(new Insets(0, 0, 0, 0));
	              Dimension size = radioButton.getPreferredSize();
	              BufferedImage image = new BufferedImage(size.width, size.height, 2);
	              Graphics imageGraphics = image.getGraphics();
	              imageGraphics.translate(0, size.height / 2 + 1);
	              radioButtonUI.paint(imageGraphics, radioButton);
	              graphics.drawImage(image, 0, 0, width, height, null);
	              imageGraphics.dispose();
	              painted=true;
	            }
	          }
        }
        catch (Exception localException)
        {
        }
  	    paintDefault = !painted;
  	  }
      if (paintDefault) {
        radioButton.setVisible(true);
        radioButton.setMargin(new Insets(0, 0, 0, 0));
        Dimension size = radioButton.getPreferredSize();
        BufferedImage image = new BufferedImage(size.width, size.height, 2);
        Graphics imageGraphics = image.getGraphics();
        imageGraphics.translate(0, size.height / 2);
        radioButtonUI.paint(imageGraphics, radioButton);
        graphics.drawImage(image, 0, 0, width, height, null);
        imageGraphics.dispose();
      }
    }

    if(!isTrue){
    // Without an icon there is nothing left to draw, so the translation is undone before
    // returning.
    if (defaultIcon_== null) {
      graphics.translate(-x, -y);
      return;
    }
    }

    int iconWidth = defaultIcon_.getIconWidth();
    int iconHeight = defaultIcon_.getIconHeight();
    // With the flag set, only the widths must match. For example, a 13x13 icon in a 13x13 cell is
    // painted directly, while in a 26x26 cell it goes through the image below and is doubled.
    boolean sameSize = (iconWidth == width) && (isTrue || iconHeight == height);
    if (sameSize) {
      defaultIcon_.paintIcon(radioButton, graphics, 0, 0);
      graphics.translate(-x, -y);
      return;
    }
    BufferedImage iconImage = new BufferedImage(iconWidth, iconHeight, 2);
    Graphics iconGraphics = iconImage.getGraphics();
    defaultIcon_.paintIcon(radioButton, iconGraphics, 0, 0);
    graphics.drawImage(iconImage, 0, 0, width, height, null);
    iconGraphics.dispose();
    if(isTrue) {
      defaultIcon_.paintIcon(radioButton, graphics, 0, 0);
    }
    graphics.translate(-x, -y);
  }

  /**
   * Leaves the writer untouched, so this theme emits no CSS.
   */
  public void writeCSSData(FileWriter writer) throws IOException
  {
  }

	// XOR-decodes an encoded string
	private static String decodeString(String encoded)
	  {
	    // The key cycles through five values by index: index 7 uses 7 % 5 = 2 and is XORed with
	    // 46. Running the function twice restores its input, and XOR only flips low bits, so the
	    // char cast loses nothing.
	    char[] chars = encoded.toCharArray();
	    int i = 0;
	    for (int j = chars.length; i < j; i++)
	    {
	      int k = chars[i];
	      switch (i % 5)
	      {
	      case 0:
	        k ^= 93;
	        break;
	      case 1:
	        k ^= 115;
	        break;
	      case 2:
	        k ^= 46;
	        break;
	      case 3:
	        k ^= 104;
	        break;
	      case 4:
	        k ^= 4;
	      }
	      chars[i] = ((char)k);
	    }
	    return new String(chars);
	  }
}
