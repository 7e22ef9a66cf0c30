/*
 * Swing panel shown while an applet loads. A raised bevel border surrounds a vertical BoxLayout
 * that holds an empty filler panel above a row with a label and an indeterminate progress bar. The
 * label shows the text from decrypt followed by the message passed to the constructor.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

public class LoadingScreen
  extends JPanel
{
  JLabel label;
  JProgressBar progressBar;
  int progress = 0;
  String message;
  
  public LoadingScreen(String message)
  {
    super();
    boolean dummy = (MozillaBrowserCanvas.debugMode != 0);
    
    this.message = message;
    this.label = new JLabel(decrypt("") + this.message);
    
    this.label.setHorizontalAlignment(JLabel.CENTER);
    this.label.setFont(new Font(decrypt(""), Font.PLAIN, 14));
    
    JPanel progressContainer = new JPanel();
    progressContainer.setOpaque(false);
    BorderLayout layout = new BorderLayout();
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(new BevelBorder(0));
    
    progressContainer.setLayout(new FlowLayout());
    this.progressBar = new JProgressBar(0, 100);
    this.progressBar.setValue(this.progress);
    // In indeterminate mode the bar animates, and the value set above is not shown.
    this.progressBar.setIndeterminate(true);
    
    progressContainer.setMinimumSize(new Dimension(10, 10));
    this.label.setMaximumSize(new Dimension(10, 10));
    this.progressBar.setMaximumSize(new Dimension(10, 10));
    
    progressContainer.add(this.label);
    progressContainer.add(this.progressBar);
    
    // An X alignment of 0.5 centres both the row and this panel horizontally within the BoxLayout.
    progressContainer.setAlignmentX(0.5F);progressContainer.setAlignmentY(0.5F);
    
    setAlignmentX(0.5F);setAlignmentY(0.5F);
    
    JPanel fillerSpace = new JPanel();
    fillerSpace.setOpaque(false);
    add(fillerSpace);
    add(progressContainer);
    if (dummy) {
      MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
    }
  }
  
  // XOR-decodes an obfuscated string literal
  private static String decrypt(String password)
  {
    // Each character is XORed with one of five keys chosen by its index mod 5. Index 7 uses the
    // case 2 key, 104, and index 5 reuses the case 0 key, 8. Running the result through again
    // restores the input.
    char[] chars = password.toCharArray();
    int length = chars.length;
    for (int k = 0; k < length; k++)
    {
      char charSave = chars[k];
      int key;
      switch (k % 5)
      {
      case 0: 
        key = 8;
        break;
      case 1: 
        key = 46;
        break;
      case 2: 
        key = 104;
        break;
      case 3: 
        key = 67;
        break;
      default: 
        key = 39;
      }
      chars[k] = ((char)(charSave ^ key));
    }
    return new String(chars);
  }
}
