package com.melralix.server.print;

import javax.print.attribute.Attribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

/**
 * Retrieves page-related properties from {@link PrintRequestAttributeSet}s.
 * The attribute classes are loaded by name once and cached.
 * 
 */
class AttributeLookup
{
	static Class mediaSizeNameClass;
	static Class mediaPrintableAreaClass;
	static Class orientationClass;

	/**
	 * {@return a {@link MediaSizeName} from a {@link PrintRequestAttributeSet}}
	 * 
	 * @param attributes Get the property from this object.
	 */
	public MediaSizeName getMediaSizeName(PrintRequestAttributeSet attributes)
	{
		Attribute attribute = attributes.get((null != mediaSizeNameClass) ? mediaSizeNameClass
				: (mediaSizeNameClass = loadClass(decodeText(""))));

		if (attribute instanceof MediaSizeName)
		{
			return (MediaSizeName) attribute;
		}
		else
		{
			return null;
		}
	}

	/**
	 * {@return a {@link MediaPrintableArea} from a {@link PrintRequestAttributeSet}}
	 * 
	 * @param attributes Get the property from this object.
	 */
	public MediaPrintableArea getPrintableArea(PrintRequestAttributeSet attributes)
	{
		return (MediaPrintableArea) attributes.get((null != mediaPrintableAreaClass) ? mediaPrintableAreaClass
				: (mediaPrintableAreaClass = loadClass(decodeText(""))));
	}

	/**
	 * {@return a {@link OrientationRequested} from a {@link PrintRequestAttributeSet}}
	 * 
	 * @param attributes Get the property from this object.
	 */
	public OrientationRequested getOrientation(PrintRequestAttributeSet attributes)
	{
		return (OrientationRequested) attributes.get((null != orientationClass) ? orientationClass
				: (orientationClass = loadClass(decodeText(""))));
	}

	static Class loadClass(String name)
	{
		Class ret;

		try
		{
			ret = Class.forName(name);
		} 
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}

		return ret;
	}

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? '\u001d' : i % 5 == 3 ? 'o' : i % 5 == 2
				? 'N' : i % 5 == 1 ? '\u0003' : i % 5 == 0 ? 'n' : 0;
		}
		return new String(data);
	}
}
