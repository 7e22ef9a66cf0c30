/*
 * Argument checks that throw when a condition fails: NullPointerException for a null reference,
 * and IllegalArgumentException for a negative or NaN number or a false requirement. Each message
 * joins the caller's name, plus the value or description, with pieces produced by decodeString.
 */
package com.melralix.server.support;

public class Preconditions
{

    public static void requireNonNull(Object obj, String name)
    {
        if(obj == null)
        {
            throw new NullPointerException(decodeString("") + name + decodeString(""));
        } else
        {
            return;

        }
    }

    public static void requireNonNegative(double value, String name)
    {
        // Written as !(value >= 0) so that NaN fails too; -0.0 passes because -0.0 >= 0 is true.
        if(!(value >= 0D))
        {
            throw new IllegalArgumentException(decodeString("") + name + decodeString("") + decodeString("") + value + decodeString(""));
        } else
        {
            return;

        }
    }

    public static void requireArgument(boolean requirement, String name, String description)
    {
        // The message is built only when the requirement is false.
        if(!requirement)
        {
            throw new IllegalArgumentException(decodeString("") + name + decodeString("") + "" + description + decodeString(""));
        } else
        {
            return;

        }
    }

    // Decodes an XOR-obfuscated string literal.
    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x76 : 
			(i%5 ==1) ? 0x15 : 
			(i%5 ==2) ? 0x05 : 
			(i%5 ==3) ? 0x7A : 
			0x01));}
	return new String(string_2_);}
	// Non-zero makes the loops in this package stop early.
	public static int interruptFlag;}
