/*
 * Counts the superclass steps between a class and one of its supertypes, used as a cost in
 * overload matching; pairs that are not assignable are rejected.
 */
package com.melralix.server.applet2.js.overload;

class InheritanceDistance {

    public int distance(Class subType, Class superType) {
        // Precondition: superType must accept subType, so unrelated and primitive-to-reference
        // pairs end here with IllegalArgumentException.
        if (!superType.isAssignableFrom(subType)) {
            throw new IllegalArgumentException(new StringBuffer().append(decode("")).append(subType).append(decode("")).append(superType).toString());
        }

        if (subType == superType) {
            return 0;
        }

        // Every interface target costs 1, however deep the implementing class sits.
        if (superType.isInterface()) {
            return 1;
        }

        // Arrays compare by component: String[] to Object[] recurses to String and Object and
        // yields 1.
        if (superType.isArray() && subType.isArray()) {
            return distance(subType.getComponentType(), superType.getComponentType());
        }

        int distance = 0;
        Class currentClass = subType;

        // Example: Integer to Object steps to Number, then Object, giving 2; a null means the
        // chain ended without meeting superType.
        while (currentClass != superType) {
            if (currentClass == null) {
                String message = new StringBuffer().append(decode("")).append(subType).append(decode("")).append(superType).toString();
                throw new IllegalArgumentException(message);
            }
            distance++;
            currentClass = currentClass.getSuperclass();
            if (LoopGuard.flag != 0) {
                break;
            }
        }

        return distance;
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
