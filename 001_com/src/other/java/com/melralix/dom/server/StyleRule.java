/*
 * Represents one CSS rule held by the browser, known here only by a numeric id, and reads or
 * writes its selector, text and properties by building script strings around that id and running
 * them on the canvas. Nothing is cached, so every getter asks the canvas again. Hyphenated CSS
 * property names are turned into camel case before they go into the script.
 */
package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;

public class StyleRule implements IStyleRule {

  IBrowserCanvas canvas;
  /**
   * Number handed over by StyleSheet from its shared counter; it is concatenated into every script
   * this rule runs.
   */
  int ruleId;

  public StyleRule(IBrowserCanvas canvasp, int ruleIdp) {
    this.canvas = canvasp;
    this.ruleId = ruleIdp;
  }

  @Override
  public String getSelectorText() {
    return canvas.executeScriptWithReturn(decodeString("") + this.ruleId + decodeString(""));
  }

  @Override
  public String getCSSText() {
   
  	return canvas.executeScriptWithReturn(decodeString("") + this.ruleId + decodeString("")	);
  }

  @Override
  public String getProperty(String propname) {

    String subpropname = toCamelCase(propname);

    return canvas.executeScriptWithReturn(decodeString("") + this.ruleId + decodeString("") + subpropname + "");
  }

  @Override
  public void setProperty(String propname, String value) {

    String subpropname = toCamelCase(propname);

    // The script's return value is discarded, so setProperty reports nothing back to the caller.
    canvas.executeScriptWithReturn(decodeString("") + this.ruleId + decodeString("") + subpropname + decodeString("") + value + decodeString(""));
  }

  private String toCamelCase(String propname) {

    // a non-zero state leaves the name untouched
    if (Element.stateCounter != 0 || propname.indexOf('-') == -1) {
      return propname;
    }

    // Lowercasing happens only for hyphenated names: "backgroundColor" passes through unchanged,
    // while "Font-Size" becomes "font-size" and then "fontSize".
    propname = propname.toLowerCase();

    String subpropname = "";
    boolean makeUpper = false;

    for (int i = 0; i < propname.length(); i++) {
      char c = propname.charAt(i);

      // Each hyphen is dropped and marks the next char for upper case; two hyphens in a row just
      // set the mark again, and a trailing hyphen leaves nothing behind.
      if (c == '-') {
        makeUpper = true;
        continue;
      }

      if (makeUpper) {
        subpropname += ("" + propname.charAt(i)).toUpperCase();
        makeUpper = false;
        continue;
      }
      subpropname += propname.charAt(i);
    }

    return subpropname;
  }

/**
 * XORs each char with a key chosen by position modulo 5; applying it twice gives back the input.
 */
private static String decodeString(String encodedString) {

    char[] encodedChars = encodedString.toCharArray();

    for (int i = 0; i < encodedChars.length; i++) {
      int key = 58;
      switch (i % 5) {
        case 0:
          key = 3;
          break;
        case 1:
          key = 99;
          break;
        case 2:
          key = 102;
          break;
        case 3:
          key = 109;
          break;
        default:
          key = 58;
          break;
      }
      encodedChars[i] = (char) (encodedChars[i] ^ key);
    }

    return new String(encodedChars);
  }
  
}
