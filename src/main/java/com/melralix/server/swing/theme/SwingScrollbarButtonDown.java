/*
 * Down-pointing scrollbar arrow theme built on the base arrow button.
 */
package com.melralix.server.swing.theme;

import javax.swing.UIManager;

public class SwingScrollbarButtonDown extends SwingScrollbarButtonBase
{
  public SwingScrollbarButtonDown()
  {
    UIManager.getColor(decodeString2(""));
    // 5 is SwingConstants.SOUTH; it has to be set before initButton builds the button.
    this.direction = 5;
    initButton();
  }

  public SwingBaseTheme copyInstance()
  {
    return new SwingScrollbarButtonDown();
  }

  // XOR-decodes an encoded string
  private static String decodeString2(String encoded)
  {
    // Keys cycle every five characters; for example, index 3 is XORed with 80.
    char[] chars = encoded.toCharArray();
    int i = 0;
    for (int j = chars.length; i < j; i++)
    {
      int k = chars[i];
      switch (i % 5)
      {
      case 0:
        k ^= 47;
        break;
      case 1:
        k ^= 111;
        break;
      case 2:
        k ^= 109;
        break;
      case 3:
        k ^= 80;
        break;
      case 4:
        k ^= 60;
      }
      chars[i] = ((char)k);
    }
    return new String(chars);
  }
}
