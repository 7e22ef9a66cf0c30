/*
 * Matches the declared parameter type by identity against one class looked up by name, then sends
 * the value, cast to String, under the string code. A null value therefore goes out as a
 * string-coded null.
 */
package com.melralix.server.dom.marshal;

public class StringMarshaller implements Marshaller {
	// Resolved by name on first use, then cached.
	static Class targetClass;

	public MarshalledValue marshal(Class targetType, Object value) {
		// The assignment sits inside the condition, so on the first call the comparison already
		// uses the class just loaded.
		if (targetType == (targetClass == null ? (targetClass = classForName(decode(""))) : targetClass)) {
			return MarshalledValue.ofString((String) value);
		}
		return null;
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A missing class surfaces as NoClassDefFoundError with the ClassNotFoundException as
			// its cause, so callers need not catch a checked exception.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 124;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 23;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
