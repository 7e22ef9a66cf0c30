package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;
import com.melralix.swing.dom.IStyleSheet;

/**
 * Element CSS info
 */
public class StyleSheet implements IStyleSheet 
{
IBrowserCanvas canvas;
public  static int nextAvailableNum = 0;
int sheetIndex;
public StyleSheet(IBrowserCanvas c, int sn)
{
	canvas = c;
	sheetIndex = sn;
}
public static synchronized int getNextAvailableNum()
{
	nextAvailableNum ++;
	return nextAvailableNum;
}
/**
 * Retrieves the rule at the given index.
 * @return IStyleRule
 */
public IStyleRule getRule(int index)
{
	int flag = Element.debugCounter;
	int ruleIndex = getNextAvailableNum();
	canvas.executeScriptWithReturn(decode("")+ruleIndex+decode("")+sheetIndex+decode("")+index+decode(""));
	IStyleRule rule = new StyleRule(canvas, ruleIndex);
	if(com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports.enabled)
	{
		flag++;
		Element.debugCounter = flag;
	}
	return rule;
}
/**
 * Retrieves the number of rules in the style sheet.
 * @return int
 */
public int rulesLength()
{
	String length = canvas.executeScriptWithReturn(decode("")+sheetIndex+decode(""));
	try
	{
		return Integer.parseInt(length);
	}catch(NumberFormatException e)
	{
		return 0;
	}
}
/**
 * Retrieves whether the style sheet is disabled.
 * @return boolean
 */
public boolean isDisabled()
{
	return canvas.executeScriptWithReturn(decode("")+sheetIndex+decode("")).startsWith(decode(""));
}
/**
 * Sets whether the style sheet is disabled.
 * @param disable boolean
 */
public void setDisabled(boolean disable)
{
	canvas.executeScriptWithReturn(decode("")+sheetIndex+decode("")+disable+"");
}
/**
 * Adds a rule to the style sheet.
 * @param selector string
 * @param style string
 * @return IStyleRule
 */
public IStyleRule addRule(String selector, String style)
{
	int flag = com.melralix.dom.server.Element.debugCounter;
	int ruleIndex = getNextAvailableNum();
	canvas.executeScriptWithReturn(decode("")+sheetIndex+decode("")+selector+decode("")+style+decode("")+sheetIndex+decode(""));
	canvas.executeScriptWithReturn(decode("")+ruleIndex+decode("")+sheetIndex+decode("")+sheetIndex+decode(""));
	IStyleRule rule = new StyleRule(canvas, ruleIndex);
	if(flag != 0)
		com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports.enabled = !com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports.enabled;
	return rule;
}

/**
 * Decodes an obfuscated string literal.
 * @param s encoded string
 * @return decoded string
 */
private static String decode(String s)
{
	char[] chars = s.toCharArray();
	for(int i = 0; i<chars.length; i++)
	{
		int key;
		switch(i % 5)
		{
			case 0:
				key = 22;
				break;
			case 1:
				key = 15;
				break;
			case 2:
				key = 115;
				break;
			case 3:
				key = 64;
				break;
			default:
				key = 48;
				break;
		}
		chars[i] = (char) (chars[i] ^ key);
	}
	return new String(chars);
}

}
