/*
 * Wraps non-null arguments whose declared type the TypeMatcher accepts in a UserObject from the
 * shared registry, and sends it under the user-object code. Going through the registry means the
 * same target gets the same UserObject for as long as that wrapper stays reachable.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.mapping.TypeMatcher;
import com.melralix.server.util.Checks;

public class ObjectMarshaller implements Marshaller {
	private final TypeMatcher supportChecker;
	private final UserObjectRegistry userObjects;
	public ObjectMarshaller(TypeMatcher supportChecker, UserObjectRegistry userObjects) {
		Checks.checkNotNull(supportChecker, decode(""));
		Checks.checkNotNull(userObjects, decode(""));
		this.supportChecker = supportChecker;
		this.userObjects = userObjects;
	}
	public MarshalledValue marshal(Class targetType, Object value) {
		// Nulls are left to NullInterfaceMarshaller, which runs after this one in the composite
		// chain.
		if (value == null || !supportChecker.supports(targetType)) {
			return null;
		}
		UserObject userObject = userObjects.getUserObject(value);
		return MarshalledValue.ofUserObject(userObject);
	}
    /**
     * XOR with five keys cycling by index modulo 5; index 3, for example, uses key 80.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
