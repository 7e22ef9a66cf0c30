/*
 * Holds one request header as a name and value pair, with a flag that records whether the value
 * was altered after construction.
 */
package com.melralix.swing;

/**
 * Represents a single request header - key value pair
 */
public class RequestHeader
{
	/**
	 * Package-private, so code in the same package can assign value directly without setting
	 * changed.
	 */
	String value;
	String name;
	/**
	 * Starts false because the constructor does not set it; only setValue and markChanged set it,
	 * and nothing clears it.
	 */
	boolean changed = false;

	/**
	 * Creates new RequestHeader based on the values supplied
	 * 
	 * @param name
	 * @param value
	 */
	public RequestHeader ( String name, String value )
	{
		this.name = name;
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
	public void setValue(String value)
	{
		this.value = value;
		// Set even when the new value equals the old one.
		this.changed = true;
	}
	public String getName()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return name + unscramble("") + value + unscramble("");
	}
	public boolean hasChanged()
	{
		return this.changed;
	}
	void markChanged()
	{
		this.changed = true;
	}

	/**
	 * XOR with a key that cycles every five character positions; applying it twice returns the
	 * input.
	 */
	private static String unscramble(String scrambled)
	{
		char[] temp = scrambled.toCharArray();
		int length = temp.length;
		for (int i = 0; i < length ; i++)
		{
			int mod = i % 5;
			int val = 83;
			if (mod == 0)
			{
				val = 24;
			}
			else if (mod == 1)
			{
				val = 69;
			}
			else if (mod == 2)
			{
				val = 52;
			}
			else if (mod == 3)
			{
				val = 84;
			}
			else if (mod == 4)
			{
				val = 83;
			}
			temp[i] = (char) (((int) temp[i]) ^ val);
		}
		return new String(temp); 
	}
}
