/*
 * Paints a scrollbar arrow button by setting the model of a cached BasicArrowButton and calling
 * its paint method inside the target rectangle. Subclasses set direction and then call initButton,
 * which builds the button with four colours read from UIManager. draw needs that to have happened,
 * because it starts by reading the cached look and feel. Each draw rebuilds the button if the look
 * and feel has changed, then sets pressed, armed, selected, rollover and enabled from the theme
 * code before painting. When SwingBaseTheme.skipDrawing is set, the rebuild and the theme-specific
 * states are skipped and only the plain state is painted.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

public class SwingScrollbarButtonBase extends SwingBaseTheme
{
  /**
   * Arrow direction handed to BasicArrowButton; it must be set before initButton runs.
   */
  int direction;
  BasicArrowButton arrowButton;
  LookAndFeel lookAndFeel;

  protected void initButton()
  {
    // BasicArrowButton takes the direction followed by the background, shadow, dark shadow and
    // highlight colours, in that order.
    arrowButton = new BasicArrowButton(this.direction, UIManager.getColor(decodeString("")), UIManager.getColor(decodeString("")), UIManager.getColor(decodeString("")), UIManager.getColor(decodeString("")));
    lookAndFeel = UIManager.getLookAndFeel();
  }

  public SwingBaseTheme copyInstance() {
    return new SwingScrollbarButtonBase();
  }

  public void draw(Graphics graphics, SwingWindow window, int x, int y, int width, int height, int theme, boolean checked)
  {
	boolean flag=SwingBaseTheme.skipDrawing;
    // On a look-and-feel switch the button is rebuilt so that its colours are read again from
    // UIManager.
    boolean sameLookAndFeel = lookAndFeel.equals(UIManager.getLookAndFeel());
    if(!flag){
    if (!sameLookAndFeel) {
      lookAndFeel = UIManager.getLookAndFeel();
      arrowButton = new BasicArrowButton(this.direction, 
        UIManager.getColor(decodeString("")), 
        UIManager.getColor(decodeString("")), 
        UIManager.getColor(decodeString("")), 
        UIManager.getColor(decodeString("")));
      arrowButton.setBackground(new Color(0, 0, 0, 0));
    }
    }
    // Theme 4 disables the model and the button is reused, so every draw first re-enables it.
    arrowButton.getModel().setEnabled(true);
    if(!flag)
    {
    // Theme 3 draws the button pressed, armed and selected, with no rollover.
    if (theme == 3) {
      // BasicArrowButton lays out its arrow from the component's own size, so the size is set to
      // the cell before each paint.
      arrowButton.setSize(width, height);
      arrowButton.getModel().setPressed(true);
      arrowButton.getModel().setArmed(true);
      arrowButton.getModel().setSelected(true);
      arrowButton.getModel().setRollover(false);
      graphics.translate(x, y);
      // Exceptions from painting are dropped so that the translation below is still undone.
      try {
    	  arrowButton.paint(graphics);
      }
      catch (Exception e) {
    }
      graphics.translate(-x, -y);
      if(!flag) return;
    }
    }
    if(!flag) {
    // Themes 5 and 2 both paint the rollover state.
    if (theme == 5) {
      arrowButton.setSize(width, height);
      arrowButton.getModel().setPressed(false);
      arrowButton.getModel().setArmed(false);
      arrowButton.getModel().setSelected(false);
      arrowButton.getModel().setRollover(true);
      graphics.translate(x, y);
      try {
      arrowButton.paint(graphics);
    }
      catch (Exception e) {
    	
      }
      graphics.translate(-x, -y);
      if(!flag)return;
    }
    }
    if(!flag) {
    if (theme == 2) {
      arrowButton.setSize(width, height);
      arrowButton.getModel().setPressed(false);
      arrowButton.getModel().setArmed(false);
      arrowButton.getModel().setSelected(false);
      arrowButton.getModel().setRollover(true);
      graphics.translate(x, y);
      try {
      arrowButton.paint(graphics);
      }
      catch (Exception e) {
      }
      graphics.translate(-x, -y);
      if(!flag)return;
    }
    }
    if(!flag) {
    // Theme 4 paints the disabled state with every other state cleared.
    if (theme == 4) {
      arrowButton.setSize(width, height);
      arrowButton.getModel().setPressed(false);
      arrowButton.getModel().setArmed(false);
      arrowButton.getModel().setSelected(false);
      arrowButton.getModel().setRollover(false);
      arrowButton.getModel().setEnabled(false);
      graphics.translate(x, y);
      try {
      arrowButton.paint(graphics);
      }
      catch (Exception e) {
   
      }
      graphics.translate(-x, -y);
      if(!flag)return;
    }
    }
    // Any other theme code, and every call with the flag set, paints the plain enabled state.
    arrowButton.setSize(width, height);
    arrowButton.getModel().setPressed(false);
    arrowButton.getModel().setArmed(false);
    arrowButton.getModel().setSelected(false);
    arrowButton.getModel().setRollover(false);
    graphics.translate(x, y);
    try {
    arrowButton.paint(graphics);
    }
    catch (Exception e) {
  }
    graphics.translate(-x, -y);
  }
  
  // XOR-decodes an encoded string
  private static String decodeString(String encoded)
  {
    // Uses the same five-key cycle by index as the other decoders but with its own keys; for
    // example, index 4 is XORed with 74.
    char[] chars = encoded.toCharArray();
    int i = 0;
    for (int j = chars.length; i < j; i++)
    {
      int k = chars[i];
      switch (i % 5)
      {
      case 0:
        k ^= 14;
        break;
      case 1:
        k ^= 7;
        break;
      case 2:
        k ^= 6;
        break;
      case 3:
        k ^= 39;
        break;
      case 4:
        k ^= 74;
      }
      chars[i] = ((char)k);
    }
    return new String(chars);
  }
}
