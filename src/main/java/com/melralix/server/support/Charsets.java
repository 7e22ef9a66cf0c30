/*
 * Holds six Charset constants and converts strings to bytes and back through a charset's name. An
 * unsupported encoding becomes an IllegalArgumentException that keeps the original exception as
 * its cause.
 */
package com.melralix.server.support;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class Charsets
{

    /**
     * Each constant is looked up at class initialization by a name built by decodeString.
     * Charset.forName throws if that name is unknown or illegal, and the exception surfaces when
     * this class is first loaded.
     */
    public static final Charset FIRST_CHARSET = Charset.forName(decodeString(""));
    public static final Charset SECOND_CHARSET = Charset.forName(decodeString(""));
    public static final Charset THIRD_CHARSET = Charset.forName(decodeString(""));
    public static final Charset FOURTH_CHARSET = Charset.forName(decodeString(""));
    public static final Charset FIFTH_CHARSET = Charset.forName(decodeString(""));
    public static final Charset SIXTH_CHARSET = Charset.forName(decodeString(""));

    public static byte[] encode(String s, Charset charset)
    {
        try
        {
            // The conversion goes through the charset name rather than the Charset object, which
            // is why the checked UnsupportedEncodingException has to be caught.
            return s.getBytes(charset.name());
        }
        catch(UnsupportedEncodingException ex)
        {
            throw wrapAsIllegalArgument(ex);
        }
    }

    public static String decode(byte bytes[], Charset charset)
    {
        String s;
        try
        {
            s = new String(bytes, charset.name());
        }
        catch(UnsupportedEncodingException ex)
        {
            throw wrapAsIllegalArgument(ex);
        }
        return s;
    }

    private static IllegalArgumentException wrapAsIllegalArgument(Throwable cause)
    {
        // The exception has no message of its own, so the detail travels in the cause.
        IllegalArgumentException e = new IllegalArgumentException();
        e.initCause(cause);
        return e;
    }

    /**
     * XORs each character with one of five key values chosen by its position modulo 5; the length
     * of the string is kept.
     */
    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x4f :
			(i%5 ==1) ? 0x27 : 
			(i%5 ==2) ? 0x33 : 
			(i%5 ==3) ? 0x76 : 
			0x76));}
	return new String(string_2_);}
}
