/*
 * Turns an error reported for a call into a Java exception when the result is resolved, so resolve
 * never returns normally. kind decides the exception type: DOM_KIND gives a DOMException,
 * RANGE_KIND a RangeException and any other kind a RuntimeException, each wrapped in a
 * ResultException. The exception is an id equal to MISSING_MARKER with some other kind, which
 * throws an IllegalArgumentException directly.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ToStringBuilder;

import org.w3c.dom.DOMException;
import org.w3c.dom.ranges.RangeException;

class ExceptionResult extends ResultHandler
{
    private static final int DOM_KIND = 14;
    private static final int RANGE_KIND = 23;
    private static final long MISSING_MARKER = 2147500035L;

    private final long id;
    private int kind;
    private int code;
    private String message;
    private String details;

    ExceptionResult(long id, int kind, int code, String message, String details)
    {
        this.id = id;
        this.kind = kind;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    Object resolve(Class type, PointerLookup jc) throws ResultException
    {
        throw new ResultException(createException());
    }

    /**
     * Shows only the id, in hex.
     */
    public String toString()
    {
        return new ToStringBuilder(this).appendHex(id).build();
    }

    private RuntimeException createException()
    {
        switch (kind)
        {
            case DOM_KIND:
                return createDomException();
            case RANGE_KIND:
                return createRangeException();
            default:
                return buildException();
        }
    }

    /**
     * Only kinds other than DOM_KIND and RANGE_KIND reach here. This throws the
     * IllegalArgumentException rather than returning it, so it escapes resolve without the
     * ResultException wrapper.
     */
    private RuntimeException buildException()
    {
        if (id == MISSING_MARKER)
        {
            throw createIllegalArgumentException();
        }
        else
        {
            return createRuntimeException();
        }
    }

    private DOMException createDomException()
    {
        // code is cast to short, as DOMException requires, so a value outside the short range
        // wraps around.
        return new DOMException((short) code, buildMessage());
    }

    private RangeException createRangeException()
    {
        return new RangeException((short) code, buildMessage());
    }

    private IllegalArgumentException createIllegalArgumentException()
    {
        return new IllegalArgumentException(buildMessage());
    }

    private RuntimeException createRuntimeException()
    {
        return new RuntimeException(decodeString2("") + buildMessage());
    }

    /**
     * The message gets message and a space only when message is non-empty, then fixed text and the
     * id in lowercase hex, then fixed text and details only when details is non-empty. For
     * example, id 255 adds "ff", and id -1 adds "ffffffffffffffff" because toHexString treats the
     * value as unsigned.
     */
    private String buildMessage()
    {
        StringBuffer buffer = new StringBuffer();
        if (message != null && message.length() > 0)
        {
            buffer.append(message);
            buffer.append(" ");
        }
        buffer.append(decodeString2(""));
        buffer.append(Long.toHexString(id));
        buffer.append("");
        if (details != null && details.length() > 0)
        {
            buffer.append(decodeString2(""));
            buffer.append(details);
        }
        return buffer.toString();
    }
    
    
    

private static String decodeString2(String encoded) {
    char[] scrambledChars = encoded.toCharArray();
    int keys[] = {100,23,44,96,17};
    for(int i = 0, len = scrambledChars.length; i < len; i++)
    scrambledChars[i] ^= keys[i % 5];
    return new String(scrambledChars);
}
}
