/*
 * Represents one stylesheet in the browser by a numeric id and works on it through scripts run on
 * the canvas. getRule and addRule take a fresh number from the class-wide counter, run a script
 * that includes that number and the sheet id, then give the same number to a new StyleRule so its
 * later scripts can name the rule. The rule count and the disabled state are parsed from script
 * replies.
 */
package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;
import com.melralix.swing.dom.IStyleSheet;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

public class StyleSheet implements IStyleSheet {

  /**
   * Shared by all StyleSheet instances; because it is public and static, writes made outside
   * getNextAvailableNum are not covered by its lock.
   */
  public static int nextAvailableNum = 0;
  IBrowserCanvas canvas;
  int sheetId;

  public StyleSheet(IBrowserCanvas canvasp, int sheetIdp) {
    this.canvas = canvasp;
    this.sheetId = sheetIdp;
  }

  /**
   * Increments before returning, so the first number given out is 1; synchronized on the class so
   * two callers of this method never get the same number.
   */
  public synchronized static int getNextAvailableNum() {
    nextAvailableNum++;
    return nextAvailableNum;
  }

  @Override
  public IStyleRule getRule(int pos) {
   
  	// Taken before the script runs because the script text needs it.
  	int varnum=getNextAvailableNum();
    canvas.executeScriptWithReturn(decodeString("") + varnum + decodeString("") + sheetId + decodeString("") + pos + decodeString(""));
    StyleRule rule=new StyleRule(this.canvas, varnum);
    // the shared flag advances the shared state counter
    if (MozillaDOMWRSupports.stateFlag) { Element.stateCounter++; }
    return rule;
  }

  @Override
  public int rulesLength() {

    String lengthstr = canvas.executeScriptWithReturn(decodeString("") + sheetId + decodeString(""));

    try {
      // A null or non-numeric reply throws NumberFormatException here and counts as zero rules.
      return Integer.parseInt(lengthstr);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  @Override
  public boolean isDisabled() {
    String isDisabledStr = canvas.executeScriptWithReturn(decodeString("") + sheetId + decodeString(""));

    // Only the start of the reply is compared, so any trailing text does not change the result.
    if (isDisabledStr.startsWith(decodeString(""))) {
      return true;
    }
    return false;
  }

  @Override
  public void setDisabled(boolean disabledp) {
    // The boolean is concatenated as the text true or false.
    canvas.executeScriptWithReturn(decodeString("") + sheetId + decodeString("") + disabledp + "");
  }

  @Override
  public IStyleRule addRule(String selector, String properties) {
    
     int state=Element.stateCounter;
     int varnum=getNextAvailableNum();
    // Two scripts run in order: the first carries the selector and properties, the second carries
    // the fresh number that the returned StyleRule reuses.
    canvas.executeScriptWithReturn(decodeString("") + sheetId + decodeString("") + selector + decodeString("") + properties + decodeString("") + sheetId + decodeString(""));
    canvas.executeScriptWithReturn(decodeString("") + varnum + decodeString("") + sheetId + decodeString("") + sheetId + decodeString(""));
    StyleRule rule=new StyleRule(this.canvas, varnum);
    // a non-zero state toggles the shared flag
    if (state != 0) (MozillaDOMWRSupports.stateFlag)=!(MozillaDOMWRSupports.stateFlag);
    return rule;

  }

  /**
   * XORs each char with a key that cycles with position modulo 5; running the output through again
   * restores the input.
   */
  private static String decodeString(String encodedString) {

    char[] encodedChars = encodedString.toCharArray();

    for (int i = 0; i < encodedChars.length; i++) {
      int key = 80;
      switch (i % 5) {
        case 0:
          key = 38;
          break;
        case 1:
          key = 8;
          break;
        case 2:
          key = 26;
          break;
        case 3:
          key = 76;
          break;
        default:
          key = 80;
          break;
      }
      encodedChars[i] = (char) (encodedChars[i] ^ key);
    }

    return new String(encodedChars);
  }

}
