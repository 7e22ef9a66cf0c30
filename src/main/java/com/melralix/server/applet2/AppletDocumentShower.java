/*
 * Asks the browser to navigate to a URL for an applet. The URL and target are checked, wrapped in
 * a ShowDocumentTask and run on the Mozilla thread, where the native call uses this shower's
 * PointerHolder.
 */
package com.melralix.server.applet2;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.util.Checks;

import java.net.URL;

class AppletDocumentShower
{
  private final PointerHolder pointerHolder;
  
  public AppletDocumentShower(PointerHolder pointerHolder)
  {
    this.pointerHolder = pointerHolder;
  }
  
  public void showDocument(URL url)
  {
    // Delegates with a fixed default target string.
    showDocumentWithTarget(url, decode(""));
  }
  
  public void showDocumentWithTarget(URL url, String target)
  {
    // Both arguments are checked before the work moves to another thread, so a null fails in the
    // caller's thread.
    Checks.checkNotNull(url, decode(""));
    Checks.checkNotNull(target, decode(""));
    String address = url.toString();
    NativeMozillaLibrary.runOnMozillaThread(new ShowDocumentTask(this, address, target));
  }
  
  /**
   * Static accessor that ShowDocumentTask uses to reach the private holder.
   */
  static PointerHolder getPointerHolder(AppletDocumentShower shower)
  {
    return shower.pointerHolder;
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
        k = 80;
        break;
      case 1: 
        k = 7;
        break;
      case 2: 
        k = 49;
        break;
      case 3: 
        k = 70;
        break;
      default: 
        k = 38;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
