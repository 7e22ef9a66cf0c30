package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;

/**
 * Element CSS info
 */
public class StyleRule implements IStyleRule 
{
IBrowserCanvas canvas;
int ruleIndex;
public StyleRule(IBrowserCanvas c, int ri)
{
	super();
	canvas = c;
	ruleIndex = ri;
}
/**
 * Retrieves the selector text of the rule.
 * @return string
 */
public String getSelectorText() 
{
   return canvas.executeScriptWithReturn(decode("")+ruleIndex+decode(""));
}
/**
 * Retrieves the CSS text of the rule.
 * @return string
 */
public String getCSSText() 
{
   return canvas.executeScriptWithReturn(decode("")+ruleIndex+decode(""));
}
/**
 * Retrieves a style property of the rule.
 * @return string
 */
public String getProperty(String s) 
{
	s = toCamelCase(s);
    return canvas.executeScriptWithReturn(decode("")+ruleIndex+decode("")+s+"");
}
/**
 * Sets a style property of the rule.
 * @param s string
 */
public void setProperty(String prop, String s) 
{
	prop=toCamelCase(prop);
    canvas.executeScriptWithReturn(decode("")+ruleIndex+decode("")+prop+decode("")+s+decode(""));
}

private String toCamelCase(String s)
 {
	if(Element.debugCounter == 0 && s.indexOf('-') != -1)
	{
		s = s.toLowerCase();
		boolean c = false;
		String result = "";
		for(int i = 0; i<s.length(); i++)
		{  
			if(s.charAt(i) == '-')
			{
				c = true;
			}else if(c)
			{
				result += ("" + s.charAt(i)).toUpperCase();
				c = false;  
			}else
			{
				result += s.charAt(i);
			}
		}
		return result;
	}else
	{
		return s;
	}    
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
				key = 104;
				break;
			case 1:
				key = 114;
				break;
			case 2:
				key = 6;
				break;
			case 3:
				key = 74;
				break;
			default:
				key = 123;
				break;
		}
		chars[i] = (char) (chars[i] ^ key);
	}
	return new String(chars);
}

}
