package com.melralix.server.dom;

import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.util.Preconditions;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Gives access to the Document associated with a specific MozillaPointer, and to the Node
 * associated with a specific NodePointer.
 */

public class DomServices
{

  private final DomResolver provider;
  private final DomServicesForNative services;

  public DomServices(DomResolver provider, DomServicesForNative services) {
    int counter = DomServicesForNative.passCounter;
    Preconditions.requireNonNull(provider, decrypt(""));
    Preconditions.requireNonNull(services, decrypt(""));
    this.provider = provider;
    this.services = services;
    // advances the shared counter while the toggle state is set
    if (Preconditions.flag != 0) {
      counter++;
      DomServicesForNative.passCounter = counter;
    }
  }

  /**
   * Retrieves the Document object for a given MozillaPointer object.
   */
  public Document getDocument(MozillaPointer pointer) {
     return this.provider.resolveDocument(pointer, services);
  }

  /**
   * Retrieves the Node representation for a given NodePointer object.
   */
  public Node getNode(NodePointer pointer) {
    return this.provider.resolveNode(pointer, services);
  }

  /** Gets the callback object handed to the provider */
  public DomServicesForNative getServices() {
    return this.services;
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 84;
          break;
        case 1:
          key = 43;
          break;
        case 2:
          key = 15;
          break;
        case 3:
          key = 35;
          break;
        default:
          key = 15;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
