package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;
import com.melralix.swing.dom.IStyleSheet;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

/**
 * This class represents a browser stylesheet
 */
public class StyleSheet implements IStyleSheet {
	/**
	 * query the next available ID number
	 * @return the next available id (>0)
	 */
	public synchronized static int getNextAvailableNum() {
		return ++nextAvailableNum;
	}
	
	/** the last ID number handed out by getNextAvailableNum */
	public static int nextAvailableNum = 0;
	
	/** the browser handling this stylesheet */
	IBrowserCanvas canvas;
	/** the number of this stylesheet */
	int sheetIndex;

	/**
	 * standard constructor
	 * @param canvas the current browser instance
	 * @param sheetNum the number of this stylesheet
	 */
	public StyleSheet(IBrowserCanvas canvas, int sheetNum) {
		super();
		this.canvas = canvas;
		this.sheetIndex = sheetNum;
	}
	
	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleSheet#getRule(int)
	 */
	public IStyleRule getRule(int index) {
		boolean _lb = Element.controlFlag;
		int ruleNum = StyleSheet.getNextAvailableNum();
		canvas.executeScriptWithReturn(xorDecode("")+ruleNum+xorDecode("")+sheetIndex+xorDecode("")+index+xorDecode(""));
		IStyleRule rule = new StyleRule(canvas, ruleNum);
		if (MozillaDOMWRSupports.enabled) {
			Element.controlFlag = !_lb;
		}
		return rule;
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleSheet#rulesLength()
	 */
	public int rulesLength() {
		String ruleCount = canvas.executeScriptWithReturn(xorDecode("")+sheetIndex+xorDecode(""));
		try {
			return Integer.parseInt(ruleCount);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleSheet#isDisabled()
	 */
	public boolean isDisabled() {
		String disabledStr = canvas.executeScriptWithReturn(xorDecode("")+sheetIndex+xorDecode(""));
		if (disabledStr.startsWith(xorDecode(""))) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleSheet#setDisabled(boolean)
	 */
	public void setDisabled(boolean disabled) {
		canvas.executeScriptWithReturn(xorDecode("")+sheetIndex+xorDecode("")+disabled+"");
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleSheet#addRule(java.lang.String, java.lang.String)
	 */
	public IStyleRule addRule(String selectorText, String cssStyle) {
		boolean _lb = Element.controlFlag;
		int ruleNum = StyleSheet.getNextAvailableNum();

		canvas.executeScriptWithReturn(xorDecode("")+sheetIndex+xorDecode("")+selectorText+xorDecode("")+cssStyle+xorDecode("")+sheetIndex+xorDecode(""));
		canvas.executeScriptWithReturn(xorDecode("")+ruleNum+xorDecode("")+sheetIndex+xorDecode("")+sheetIndex+xorDecode(""));
		IStyleRule rule = new StyleRule(canvas, ruleNum);
		if (_lb) {
			MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
		}
		return rule;
	}
	
	private static String xorDecode(String str) {
        char[] chars = str.toCharArray();
        int len = chars.length;
        for(int i = 0; i < len; i++) {
            final int ii = i;
            final char c = chars[ii];
            final int j=ii%5;
            final int k;
            switch(j) {
            case 0: k = 8; break;
            case 1: k = 109; break;
            case 2: k = 93; break;
            case 3: k = 85; break;
            default: k = 7; break;
            }
            chars[ii] = (char)(c^k);
        }
        return new String(chars);
    }
}
