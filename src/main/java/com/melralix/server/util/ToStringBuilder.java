/*
 * Builds toString output as a class name, an opening parenthesis, then parts divided by a
 * separator. The constructor writes the name and the parenthesis. Each append adds a separator
 * unless it writes the first part, then an optional name= prefix, then the value. build adds ')'
 * on every call. Narrower types widen to the long or double overloads, so int and long share
 * formatting, as do float and double.
 */
package com.melralix.server.util;


import com.melralix.server.support.ClassNamer;

import java.lang.reflect.Proxy;

public class ToStringBuilder
{
    private final StringBuffer buffer;
    /**
     * True until the first part is written; appendSeparator clears it, so only later parts get a
     * separator.
     */
    private boolean first;

    public ToStringBuilder(Object o)
    {
        // When Preconditions.flag is nonzero, each construction increments that shared static,
        // which other classes read.
        int flag = Preconditions.flag;
        buffer = new StringBuffer();
        first = true;
        // A null o throws NullPointerException from getClass.
        appendClassName(buffer, o.getClass());
        buffer.append("(");
        if (Preconditions.flag != 0) {
            flag++;
            Preconditions.flag = flag;
        }
    }

    public ToStringBuilder append(boolean b) {
        return append(b, null);
    }

    public ToStringBuilder append(boolean b, String fieldName) {
        appendFieldName(fieldName);
        buffer.append(b);
        return this;
    }

    public ToStringBuilder append(char c) {
        return append(c, null);
    }

    public ToStringBuilder append(char c, String fieldName) {
        appendFieldName(fieldName);
        buffer.append("'");
        buffer.append(c);
        buffer.append("'");
        return this;
    }

    public ToStringBuilder append(int i) {
        return append((long) i);
    }

    public ToStringBuilder append(int i, String fieldName) {
        return append((long) i, fieldName);
    }

    public ToStringBuilder appendHex(int i) {
        return appendHex((long) i);
    }

    public ToStringBuilder appendHex(int i, String fieldName) {
        return appendHex((long) i, fieldName);
    }

    public ToStringBuilder append(long l) {
        return append(l, null);
    }

    public ToStringBuilder append(long l, String fieldName) {
        appendFieldName(fieldName);
        buffer.append(l);
        return this;
    }

    public ToStringBuilder appendHex(long l) {
        return appendHex(l, null);
    }

    public ToStringBuilder appendHex(long l, String fieldName) {
        appendFieldName(fieldName);
        // Long.toHexString renders negatives as two's complement, so appendHex(-1) gives sixteen f
        // digits whether the argument was an int or a long.
        buffer.append(decrypt(""));
        buffer.append(Long.toHexString(l));
        return this;
    }

    public ToStringBuilder append(float f) {
        return append((double) f);
    }

    public ToStringBuilder append(float f, String fieldName) {
        return append((double) f, fieldName);
    }

    public ToStringBuilder append(double d) {
        return append(d, null);
    }

    public ToStringBuilder append(double d, String fieldName) {
        appendFieldName(fieldName);
        buffer.append(d);
        return this;
    }

    public ToStringBuilder append(Object o) {
        return append(o, null);
    }

    /**
     * Character and String values are quoted; with flag zero they return early, otherwise the
     * value is appended again unquoted. Other values, including null, go through
     * StringBuffer.append(Object).
     */
    public ToStringBuilder append(Object o, String fieldName)
    {
        int flag = Preconditions.flag;
        appendFieldName(fieldName);
        if (o instanceof Character) {
            buffer.append("'");
            buffer.append(o);
            buffer.append("'");
            if (flag == 0) {
                return this;
            }
        }
        if (o instanceof String) {
            buffer.append('\"');
            buffer.append(o);
            buffer.append('\"');
            if (flag == 0) {
                return this;
            }
        }
        buffer.append(o);
        return this;
    }

    public ToStringBuilder append(String s) {
        return append(s, null);
    }

    /**
     * Unlike append(Object), this overload writes s without quotes, so the argument's static type
     * decides whether quotes appear.
     */
    public ToStringBuilder append(String s, String fieldName) {
        appendFieldName(fieldName);
        buffer.append(s);
        return this;
    }

    public String build()
    {
        buffer.append(")");
        return buffer.toString();
    }

    private void appendFieldName(String fieldName) {
        appendSeparator();
        // A null fieldName writes only the value; any non-null name gets name= before it.
        if (fieldName != null) {
            buffer.append(fieldName);
            buffer.append("=");
        }
    }

    private void appendSeparator() {
        if (!first) {
            buffer.append(decrypt(""));
        }
        first = false;
    }

    private static void appendClassName(StringBuffer buffer, Class cls)
    {
        // Proxy classes are shown by their interfaces in angle brackets instead of by the
        // generated class name.
        if (Proxy.isProxyClass(cls)) {
            appendInterfaces(buffer, cls);
            if (Preconditions.flag == 0) {
                return;
            }
        }
        buffer.append(ClassNamer.nameOf(cls));
    }

    private static void appendInterfaces(StringBuffer buffer, Class cls)
    {
        Class[] ifaces = cls.getInterfaces();
        buffer.append("<");
        boolean first = true;
        // With flag nonzero the loop stops after the first interface; an empty interface array
        // gives <>.
        for (int i = 0; i < ifaces.length; i++) {
            if (!first) {
                buffer.append(decrypt(""));
            }
            first = false;
            buffer.append(ClassNamer.nameOf(ifaces[i]));
            if (Preconditions.flag != 0) {
                break;
            }
        }
        buffer.append(">");
    }

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 119;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 93;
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
