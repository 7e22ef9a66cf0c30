/*
 * Turns a method call on an object identified by a ManagedSupportsPointer into a RemoteCall. The
 * injected Marshaller converts each argument according to the method's declared parameter type,
 * the argument's type code is appended to a signature string, and the converted value is stored in
 * the matching slot. The declaring type is named through TypeNameMap, not by its Java class name.
 * For example, a method taking (int, boolean) called with 3 and true gets the signature "JJ" and
 * the arguments 3L and 1L.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.dom.signature.TypeNameMap;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

import java.lang.reflect.Method;

public class CallEncoder {
	private final TypeNameMap context;
	private final Marshaller argumentMarshaller;
	public CallEncoder(TypeNameMap context, Marshaller argumentMarshaller) {
		Checks.checkNotNull(context, decode(""));
		Checks.checkNotNull(argumentMarshaller, decode(""));
		this.context = context;
		this.argumentMarshaller = argumentMarshaller;
	}
	public RemoteCall encodeCall(ManagedSupportsPointer pointer, Method method, Object[] originalArguments) {
		int flag = UserObjectRegistry.flowFlag;
		// A null argument array is treated as a call with no arguments.
		int length = originalArguments == null ? 0 : originalArguments.length;
		StringBuffer signature = new StringBuffer(length);
		Object[] finalArguments = new Object[length];
		Class[] argumentClasses = method.getParameterTypes();
		for(int i = 0; i < length; i++) {
			MarshalledValue marshalledValue = marshalArgument(argumentClasses[i], originalArguments[i]);
			signature.append(marshalledValue.getType());
			finalArguments[i] = marshalledValue.getValue();
		}
		RemoteCall call = new RemoteCall(pointer, context.nameOf(method.getDeclaringClass()), method.getName(), signature.toString(), finalArguments);
		if (MozillaBrowserCanvas.debugMode != 0) {
			flag++;
			UserObjectRegistry.flowFlag = flag;
		}
		return call;
	}
	private MarshalledValue marshalArgument(Class argumentClass, Object originalArgument) {
		MarshalledValue result = argumentMarshaller.marshal(argumentClass, originalArgument);
		if (result == null) {
			// Thrown when no marshaller in the chain accepts the declared type and value; the
			// message includes both.
			throw new IllegalArgumentException(decode("") + originalArgument + decode("") + decode("") + argumentClass);
		}
		return result;
	}
    /**
     * Each character is XORed with a key chosen by its index modulo 5. For example, index 7 gives
     * 7 % 5 = 2, which selects key 66.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 111;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
