/*
 * Creates DomResultHolder instances that all share one SupportsPointerManager. The manager is
 * checked for null once, here in the constructor, so every holder built later can delegate pointer
 * creation to it without checking it again.
 */
package com.melralix.server.dom.result;

import com.melralix.server.pointer.managed.SupportsPointerManager;
import com.melralix.server.util.Checks;

public class DomResultHolderFactory
{
  private final SupportsPointerManager pointerManager;

  public DomResultHolderFactory(SupportsPointerManager pointerManager)
  {
    Checks.checkNotNull(pointerManager, decode(""));

    this.pointerManager = pointerManager;
  }

  /**
   * Each call returns a fresh holder with no result yet, so one holder is needed for each call
   * whose result is captured.
   */
  public DomResultHolder createHolder()
  {
    return new DomResultHolder(this.pointerManager);
  }

  // Reverses the XOR masking of the string constants.
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 80;
        break;
      case 1:
        key = 1;
        break;
      case 2:
        key = 3;
        break;
      case 3:
        key = 11;
        break;
      default:
        key = 31;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
