/*
 * Keeps the managed pointer that AppletPluginBridge.create hands to the script bridge and the
 * document shower.
 */
package com.melralix.server.applet2;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

public class AppletPointerHolder
{
  private final ManagedSupportsPointer pointer;
  
  /**
   * The constructor is package-private, so only this package creates holders, and Checks rejects a
   * null pointer.
   */
  AppletPointerHolder(ManagedSupportsPointer pointer)
  {
    Checks.checkNotNull(pointer, decode(""));
    this.pointer = pointer;
  }
  
  public ManagedSupportsPointer getPointer()
  {
    return this.pointer;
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
        k = 57;
        break;
      case 1: 
        k = 68;
        break;
      case 2: 
        k = 58;
        break;
      case 3: 
        k = 107;
        break;
      default: 
        k = 21;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
