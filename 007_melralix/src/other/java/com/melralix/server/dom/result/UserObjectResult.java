/*
 * Resolves a call result to a user object held locally. invoke returns the wrapped value when it
 * fits the expected return type. Otherwise it throws a runtime exception whose message names both
 * the object and the type. The invoker argument is not used on this path.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.marshal.UserObject;
import com.melralix.server.util.Preconditions;

class UserObjectResult extends ResultHandler {
    private final UserObject userObject;

    public UserObjectResult(UserObject val) {
        Preconditions.requireNonNull(val, decode(""));
        userObject = val;
    }

    // ResultHandler impl

    /**
     * {@inheritDoc}
     */
    Object invoke(Class returnType, RemoteInvoker invoker) {
        // isAssignableTo is tested against the caller's declared return type, and only the wrapped
        // value, never the UserObject itself, is returned.
        if (userObject.isAssignableTo(returnType))
            return userObject.getValue();
        
        throw newRuntimeException(decode("") + userObject + decode("") + decode("") + returnType + "");
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
