/*
 * Creates result holders that all share the pointer manager given to the factory, so every holder
 * forwards manage calls to that same manager. The null check in the constructor makes a missing
 * manager fail when the factory is built rather than at the first manage call on a holder.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.managed.SupportsPointerManager;
import com.melralix.server.support.Preconditions;

/**
 * Factory for result holders.
 */
public class DomResultHolderFactory {

  private final SupportsPointerManager manager;

  public DomResultHolderFactory(SupportsPointerManager manager) {
    Preconditions.requireNonNull(manager, decode(""));
    this.manager = manager;
  }

  public DomResultHolder createHolder() {
    return new DomResultHolder(this.manager);
  }

  /**
   * XORs each char with a key chosen by its index mod 5.
   */
  private static String decode(String s) {
    char chars[] = s.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      char let = chars[i];
      byte key = 0x00;
      switch (i % 5) {
      case 0: // '\0'
        key = 'G';
        break;

      case 1: // '\001'
        key = '<';
        break;

      case 2: // '\002'
        key = '\003';
        break;

      case 3: // '\003'
        key = '+';
        break;

      case 4: // '\004'
      default:
        key = 'J';
        break;
      }
      let = (char) (let ^ key);
      chars[i] = let;
    }

    return new String(chars);
  }

}
