/*
 * Holds one plugin tag's type, raw text and name, plus a map of attributes keyed in lower case.
 * putAttributes first stores the name/value pairs it is given, then scanTag finds the end of the
 * opening tag in tagText and parseAttributes adds the name=value pairs found there. An attribute
 * already in the map is never overwritten, so passed-in values win over those in the text.
 */
package com.melralix.server.applet;

import java.util.HashMap;

/**
 * Helper class giving access to a plugin tag (APPLET, OBJECT, EMBED, PARAM)
 * and its attributes.
 */
public class PluginTagInfo {

    public static final int APPLET_TAG = 0;
    public static final int OBJECT_TAG = 1;
    public static final int EMBED_TAG = 2;
    public static final int PARAM_TAG = 3;

    int type;
    String tagText;
    String tagName;
    HashMap attributes;


    public PluginTagInfo(int type, String tagText, String tagName) {
        this.type = type;
        this.tagText = tagText;
        this.tagName = tagName;
        this.attributes = new HashMap();
    }


    /**
     * Walks tagText to the first '>' that is outside quotes; substring(1, x) then drops the first
     * character, taken to be '<'. quoteType '<' means outside quotes, and a quote character stays
     * open until the same character recurs. Inside quotes, a backslash makes the next character
     * ignored. With no such '>', x stops at the length and the rest of the text is used. Example:
     * for <applet a="x>y"> the inner '>' is skipped, giving the text applet a="x>y".
     */
    private void scanTag() {

        char ch;

        boolean bExitLoop = false;
        char quoteType = '<';
        boolean isBackslash = false;

        int x = 0;
        while (!bExitLoop && x < tagText.length()) {
            ch = tagText.charAt(x);

            if (!isBackslash) {
                switch (ch) {
                    case '"':
                    case '\'':
                        if (quoteType == '<') quoteType = ch;
                        else if (quoteType == ch) quoteType = '<';
                        break;

                    case '\\':
                        if (quoteType != '<'){
                            isBackslash = true;
                        }
                        break;


                    case '>':
                        //End of tag
                        if (quoteType == '<') {
                            bExitLoop = true;
                        }
                        break;

                }
            } else {
               isBackslash = false;
            }

            if (!bExitLoop) x++;
        }

        String attributeText = tagText.substring(1, x);
        parseAttributes(attributeText);
    }

    /**
     * Looks up the attribute whose name decodeString yields; the match ignores case because
     * getAttribute lower-cases the name.
     */
    String getNamedAttribute() {
        return getAttribute(decodeString(""));
    }

    private void parseAttributes(String attributeText) {

        char ch;

        int s;
        int e;
        // Each '=' anchors one attribute: the name is the run of non-blank characters before it,
        // after skipping blanks, and the value is the text after it.
        int x = attributeText.indexOf('=', 0);

        while (x != -1) {
            //Scan back for name
            e = x - 1;
            s = e;

            while (s > 0 && (attributeText.charAt(s) == ' ' || attributeText.charAt(s) == '\t')) s--;
            e = s + 1;
            while (s > 0 && !(attributeText.charAt(s) == ' ' || attributeText.charAt(s) == '\t')) s--;
            s++;
            String name = attributeText.substring(s, e);

            //Scan ahead for value
            s = x + 1;
            char quoteType = ' ';

            while (s < attributeText.length() && (attributeText.charAt(s) == ' ' || attributeText.charAt(s) == '\t')) s++;
            ch = attributeText.charAt(s);
            if (ch == '"' || ch == '\'') {
                quoteType = ch;
                s++;
            }
            e = s;
            boolean isBackslash = false;

            // A quoted value ends at the matching quote unless a backslash precedes it; e passes
            // the quote and then steps back, so substring(s, e) leaves the quote out while keeping
            // any backslashes. Example: name='a b' gives the value a b.
            if (quoteType != ' ') {
                boolean bExitLoop = false;
                while (e < attributeText.length() && !bExitLoop) {
                    if (!isBackslash) {
                        ch = attributeText.charAt(e);
                        if (ch == '\\') {
                            isBackslash = true;
                        }
                        if (ch == quoteType) bExitLoop = true;
                    } else {
                        isBackslash = false;
                    }
                    e++;
                }
                e--;
            } else {
                //use whitespace chars as termination
                while (e < attributeText.length() &&
                        !(attributeText.charAt(e) == ' ' || attributeText.charAt(e) == '\t' ||
                         attributeText.charAt(e) == '\r' || attributeText.charAt(e) == '\n')) {
                    e++;
                }
            }

            String value = attributeText.substring(s, e);

            //Scan ahead for next attribute
            x = attributeText.indexOf('=', e);

            //Only put the attribute if it does not exist already
            if (getAttribute(name) == null) {
                attributes.put(name.toLowerCase(), value);
            }

        }
    }

    /**
     * Add attributes from parameters
     */
    void putAttributes(int numAttrs, String[] attrNames, String[] attrValues) {
        //Add attributes from the parameters
        int x = 0;
        // Both arrays need at least numAttrs entries; these pairs are stored unconditionally, and
        // scanTag afterwards fills in only names still missing.
        while (x < numAttrs) {
            attributes.put(attrNames[x].toLowerCase(), attrValues[x]);
            x++;
        }
        scanTag();
    }

    /**
     * Returns type of tag (APPLET_TAG, OBJECT_TAG, EMBED_TAG, PARAM_TAG)
     */
    public int getType() {
        return this.type;
    }

    /**
     * Returns a String containing the full text of the tag
     */
    public String getTagText() {
        return this.tagText;
    }

    /**
     * Returns a String containing the tag name
     */
    public String getTagName() {
        return this.tagName;
    }

    /**
     * Returns a HashMap of the attributes of the tag
     */
    public HashMap getAttributes() {
        // The live map is returned, so changes made by a caller show up in later getAttribute
        // calls.
        return this.attributes;
    }

    /**
     * Returns the value of an attribute
     */
    public String getAttribute(String name) {
        // name must be non-null, or toLowerCase throws.
        return (String) this.attributes.get(name.toLowerCase());
    }

    private static String decodeString(String string) {
        char[] chars = string.toCharArray();
        for (int index = 0, length = chars.length, key; index < length; index++) {
            // key always gets one of five values chosen by index mod 5; the XOR keeps the string's
            // length, and applying it twice restores the input.
            key = 25; switch (index % 5) { case 0: key = 99; break; case 1: key = 91; break; case 2: key = 109; break; case 3: key = 29; break; case 4: key = 25; break; };
            key ^= chars[index];
            chars[index] = (char)key;
        }
        return new String(chars);
    }

}
