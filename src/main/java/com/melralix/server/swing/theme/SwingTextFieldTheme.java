package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Graphics;

import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class SwingTextFieldTheme extends SwingBaseTheme
{
  JTextField textField = new JTextField();
  LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

  public SwingTextFieldTheme()
  {
  }

  public SwingBaseTheme copyInstance()
  {
    return new SwingTextFieldTheme();
  }

  public void draw(Graphics graphics, SwingWindow window, int x, int y, int width, int height, int theme, boolean checked)
  {
	boolean flag = SwingBaseTheme.skipDrawing;
    boolean sameLookAndFeel = this.lookAndFeel.equals(UIManager.getLookAndFeel());
    if(!flag){
    if (!sameLookAndFeel) {
      this.lookAndFeel = UIManager.getLookAndFeel();
      this.textField = new JTextField();
    }
    }
    this.textField.setEnabled(true);

      if (!flag && theme == 3)
      {
        this.textField.setSize(width, height);
        graphics.translate(x, y);
        this.textField.paint(graphics);
        graphics.translate(-x, -y);
      }
      else if (!flag && theme == 4)
      {
        this.textField.setSize(width, height);
        this.textField.setEnabled(false);
        graphics.translate(x, y);
        this.textField.paint(graphics);
        graphics.translate(-x, -y);
      }
      else
      {
        this.textField.setSize(width, height);
        graphics.translate(x, y);
        this.textField.paint(graphics);
        graphics.translate(-x, -y);
      }

    if(MozillaDOMWRSupports.enabled)
    {
      SwingBaseTheme.skipDrawing = !flag;
    }
  }
}
