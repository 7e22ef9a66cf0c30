/*
 * Converts a positional argument array to the Java types given at construction, keeping one
 * ValueConverter per parameter type and applying the converter at each index to the argument at
 * the same index.
 */
package com.melralix.server.applet2.js.convert;

import com.melralix.server.util.Preconditions;

class ArgumentConverter {
    /**
     * Index-aligned with the constructor's argumentTypes, so its length is the number of arguments
     * convertAll requires.
     */
    private final ValueConverter[] converters;

    ArgumentConverter(Class[] argumentTypes) {
        boolean flag = ValueConverter.skipFlag;
        this.converters =
            new ValueConverter[argumentTypes.length];
        for (int i = 0;
            i < argumentTypes.length; i++) {
            this.converters[i] =
                new ValueConverter(argumentTypes[i]);
            if (flag)
                break;
        }
        if (Preconditions.flag != 0)
            ValueConverter.skipFlag = !flag;
    }

    public Object[] convertAll(Object[] args) {
        boolean flag = ValueConverter.skipFlag;
        // Checked before any conversion, so a count mismatch (two parameter types, three
        // arguments) throws without converting anything.
        if (args.length != this.converters.length)
            throw new IllegalArgumentException(decode(""));
        // A fresh array is filled, so args itself is left unchanged.
        Object[] result = new Object[args.length];
        for (int i = 0;
            i < args.length; i++) {
            result[i] = this.converters[i].convert(args[i]);
            if (flag) {
                Preconditions.flag++;
                break;
            }
        }
        return result;
    }

    // Reverses the XOR mask applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles with a period of five, so the character at index 7 uses the same key
            // as the one at index 2.
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
