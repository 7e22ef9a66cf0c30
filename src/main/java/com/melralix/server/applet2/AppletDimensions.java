/*
 * Keeps the width and height of an applet's area as longs. The getters narrow them to int through
 * IntConversions.toIntExact rather than a plain cast.
 */
package com.melralix.server.applet2;

import com.melralix.server.util.IntConversions;
import com.melralix.server.util.ObjectStringBuilder;

final class AppletDimensions
{
  private final long width;
  private final long height;
  
  public AppletDimensions(int x, int y, long width, long height, int clipTop, int clipLeft, int clipBottom, int clipRight)
  {
    // Only width and height are stored; x, y and the four clip values are accepted and ignored.
    this.width = width;
    this.height = height;
  }
  
  public int getWidth()
  {
    return IntConversions.toIntExact(this.width);
  }
  
  public int getHeight()
  {
    return IntConversions.toIntExact(this.height);
  }
  
  public String toString()
  {
    return new ObjectStringBuilder(this).appendField(this.width, decode("")).appendField(this.height, decode("")).finish();
  }
  
  // Reverses the five-key XOR applied to string literals
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    
    int i = 0;
    for (int j = chars.length; i < j; i++)
    {
      char c = chars[i];
      int k;
      switch (i % 5)
      {
      case 0: 
        k = 34;
        break;
      case 1: 
        k = 11;
        break;
      case 2: 
        k = 25;
        break;
      case 3: 
        k = 42;
        break;
      default: 
        k = 127;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
