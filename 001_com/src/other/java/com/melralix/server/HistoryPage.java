/*
 * Holds one browsing-history entry as a URL, a title and a sub-frame flag behind the IHistoryPage
 * getters, and toString joins the three values with strings produced by the private decrypt
 * helper.
 */
package com.melralix.server;

import com.melralix.swing.IHistoryPage;

public class HistoryPage implements IHistoryPage
{
	String url;
	String title;
	boolean subFrame;

	/**
	 * Package-private, so only code in this package creates entries; the values are stored as
	 * given, with no null checks.
	 */
	HistoryPage(String url,String title,boolean subFrame)
	{
		this.url = url;
		this.title = title;
		this.subFrame = subFrame;
	}

	public String getTitle()
	{
		return title;
	}

	public String getURL()
	{
		return url;
	}

	public boolean isSubFrame()
	{
		return subFrame;
	}
	
	public String toString()
	{
		return decrypt("") + url + decrypt("") + title + decrypt("") + subFrame + "";
	}
	
    /**
     * Each character is XORed with one of five fixed constants chosen by its index modulo 5, so
     * index 7 uses the case-2 constant; running the result through again restores the input.
     */
    private static String decrypt(String str)
    {
        char[] ch = str.toCharArray();
        int len = ch.length;
        
        for (int i=0;i<len;i++)
        {
            int temp = 0;
            
            switch(i%5)
            {
            case 0:
                temp = 0x0068;
                break;
                
            case 1:
                temp = 0x004A;
                break;
                
            case 2:
                temp = 0x0013;
                break;
                
            case 3:
                temp = 0x0069;
                break;
                
            default:
                temp = 0x0037;
                break;
            }
            
            ch[i] = (char)(ch[i]^temp);
        }
        
        return new String(ch);
    }
}
