/*
 * Holds one encoded call: the target pointer, the TypeNameMap name of the declaring type, the
 * method name, a signature with one type code per argument, and the converted argument values. The
 * constructor passes all five parts to Checks.checkNotNull.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

public class RemoteCall {
    private final ManagedSupportsPointer pointer;
    private final String className;
    private final String methodName;
    /**
     * Character i of the signature describes arguments[i], so the two must keep the same length
     * and order.
     */
    private final String signature;
    private final Object[] arguments;

    public RemoteCall(
            ManagedSupportsPointer pointer,
            String className,
            String methodName,
            String signature,
            Object[] arguments) {
        Checks.checkNotNull(pointer, decode(""));
        Checks.checkNotNull(className, decode(""));
        Checks.checkNotNull(methodName, decode(""));
        Checks.checkNotNull(signature, decode(""));
        Checks.checkNotNull(arguments, decode(""));
        this.pointer = pointer;
        this.className = className;
        this.methodName = methodName;
        this.signature = signature;
        // The array is stored as given, and getArguments returns that same array, so a change made
        // through either one is visible through the other.
        this.arguments = arguments;
    }
    public ManagedSupportsPointer getPointer() {
        return pointer;
    }
    public String getClassName() {
        return className;
    }
    public String getMethodName() {
        return methodName;
    }
    public String getSignature() {
        return signature;
    }
    public Object[] getArguments() {
        return arguments;
    }
    /**
     * XOR with keys chosen by index modulo 5; index 5 wraps back to the key used for index 0.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 108;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
