/*
 * Resolves a holder's stored DOM result to the Java type the caller expects, passing a
 * PointerLookupAdapter so that pointer results become proxies from the given factory. An exception
 * that a result deliberately wraps is unwrapped and rethrown as it is. Any other runtime failure
 * is rethrown inside a new RuntimeException whose message includes the method name.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.proxy.ProxyFactory;

/**
 * Service that handles the low level parts of invoking DOM operations.
 */
public class DomInvoker {

  public static int counter = 0;

  public Object invoke(String method, Class returnType, DomResultHolder result,
      ProxyFactory proxyFactory) {
    try {
      return result.getResult().resolve(returnType,
          new PointerLookupAdapter(this, proxyFactory));
    } catch (WrappedRuntimeException ex) {
      throw ex.unwrap();
    } catch (RuntimeException ex) {
      throw wrapError(method, ex);
    }
  }

  private RuntimeException wrapError(String method, RuntimeException ex) {
    String message = new StringBuffer()
        .append(decode("")).append(method)
        .append("").toString();
    return new RuntimeException(message, ex);
  }

  /**
   * XORs each char with a key chosen by its index mod 5.
   */
  private static String decode(String code) {
    char chars[] = code.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      char let = chars[i];
      byte key = 0x00;
      switch (i % 5) {
      default:
        key = '\006';
        break;

      case 0: // '\0'
        key = 'v';
        break;

      case 1: // '\001'
        key = 'w';
        break;

      case 2: // '\002'
        key = 'K';
        break;

      case 3: // '\003'
        key = '>';
        break;
      }
      let = (char) (let ^ key);
      chars[i] = let;
    }

    return new String(chars);
  }

}
