/*
 * Replaces each match of a regular expression, whose pattern comes from decodeString, with a
 * single newline character.
 */
package com.melralix.server.support;

public class LineEndings
{

    public LineEndings()
    {
    }

    public static String replaceWithNewline(String text)
    {
        // replaceAll treats the pattern as a regex, and a null text throws NullPointerException.
        return text.replaceAll(decodeString(""), "\n");
    }

    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x63 : 
			(i%5 ==1) ? 0x33 : 
			(i%5 ==2) ? 0x58 : 
			(i%5 ==3) ? 0x3A : 
			0x1F));}
	return new String(string_2_);}
}
