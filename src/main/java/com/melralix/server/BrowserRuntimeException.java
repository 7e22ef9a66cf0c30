/*
 * Unchecked exception for browser errors. It carries either the caller's message or a default
 * message produced by decode.
 */
package com.melralix.server;

class BrowserRuntimeException extends RuntimeException
{
  public BrowserRuntimeException() {
    super(decode(""));
  }

  public BrowserRuntimeException(String msg) {
    super(msg);
  }

  /**
   * Each character is XORed with one of five keys chosen by its index modulo 5, so index 7 uses
   * 0x19. The output has the same length as the input.
   */
  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int length = chars.length;
    for (int j = 0; j < length; j++)
      switch (j % 5) {
      case 0:
        chars[j] = (char)(chars[j] ^ 0x3F);
        break;
      case 1:
        chars[j] = (char)(chars[j] ^ 0x63);
        break;
      case 2:
        chars[j] = (char)(chars[j] ^ 0x19);
        break;
      case 3:
        chars[j] = (char)(chars[j] ^ 0x41);
        break;
      default:
        chars[j] = (char)(chars[j] ^ 0x24);
      }

    return new String(chars);
  }
}
