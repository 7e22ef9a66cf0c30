/*
 * The entry point that resolves a holder's stored result. It fetches the handler, which fails if
 * no result was added, and asks it to resolve against an InvocationAction built from this invoker
 * and the given resolver. Exceptions carried by a ResultException are rethrown unchanged. Any
 * other RuntimeException, including the missing-handler case, is wrapped in a new one whose
 * message contains the key.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.proxy.PointerResolver;

public class ResultInvoker
{
  public Object invoke(String key, Class expected, DomResultHolder target, PointerResolver resolver)
  {
    try
    {
      return target.getHandler().resolve(expected, new InvocationAction(this, resolver));
    }
    catch (ResultException e)
    {
      throw e.unwrap();
    }
    catch (RuntimeException e) {
      // The new exception keeps the original as its cause, so the underlying error stays visible
      // in the stack trace.
      throw wrapError(key, e);
    }
  }

  private RuntimeException wrapError(String key, RuntimeException cause) {
    String what = new StringBuffer().append(decode("")).append(key).append("").toString();

    return new RuntimeException(what, cause);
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
        key = 39;
        break;
      case 1:
        key = 60;
        break;
      case 2:
        key = 62;
        break;
      case 3:
        key = 115;
        break;
      default:
        key = 7;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
  public static boolean enabled;
}
