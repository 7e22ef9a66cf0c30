/*
 * Represents a result that is a user-supplied object. resolve hands back the object's target when
 * the UserObject reports that it is an instance of the expected class. Otherwise it throws a
 * mismatch error that names both the object and the expected class.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.marshal.UserObject;
import com.melralix.server.util.Checks;

class UserObjectResult extends ResultHandler
{
  /**
   * Never null, because the constructor checks it, so resolve can call it without a further check.
   */
  private final UserObject userObject;

  public UserObjectResult(UserObject userObject)
  {
    Checks.checkNotNull(userObject, decode(""));

    this.userObject = userObject;
  }

  Object resolve(Class expected, PointerLookup target)
  {
    // The type test is delegated to UserObject.isInstanceOf, so what counts as a match is decided
    // there rather than by Class.isInstance.
    if (this.userObject.isInstanceOf(expected)) {
      return this.userObject.getTarget();
    }

    // This is a plain RuntimeException, not a ResultException, so ResultInvoker wraps it again
    // with the key in the message.
    throw newError(new StringBuffer().append(decode("")).append(this.userObject).append(decode("")).append(decode("")).append(expected).append("").toString());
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
        key = 4;
        break;
      case 1:
        key = 86;
        break;
      case 2:
        key = 89;
        break;
      case 3:
        key = 37;
        break;
      default:
        key = 117;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
