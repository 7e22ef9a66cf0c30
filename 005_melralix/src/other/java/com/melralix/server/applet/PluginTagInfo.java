package com.melralix.server.applet;

import java.util.HashMap;

public class PluginTagInfo {

    // Closely matches nsPluginTagType
    public final static int nsPluginTagType_Unknown = 0;
    public final static int nsPluginTagType_Embed = 1;
    public final static int nsPluginTagType_Object = 2;
    public final static int nsPluginTagType_Applet = 3;

    int tagType;
    String tagText;
    String documentBase;
    HashMap parameters;

    public PluginTagInfo(int tagType, String tagText, String documentBase) {
        this.tagType = tagType;
        this.tagText = tagText;
        this.documentBase = documentBase;
        this.parameters = new HashMap();
    }

    private void parseTagText() {
        //takes html text /tag and parses it to filter tag location
        int i;
        boolean bInQuotes = false;
        boolean bEscaped = false;
        char chQuotes = '!';
        for (i = 0; i < tagText.length(); i++) {
            if (bEscaped) {
                // skip the character following a backslash inside quotes
                bEscaped = false;
            } else if (bInQuotes == false) {
                if (tagText.charAt(i) == '>') {
                    break;
                } else if ((tagText.charAt(i) == '"') || (tagText.charAt(i) == '\'')) {
                    // save off the type of quote
                    bInQuotes = true;
                    chQuotes = tagText.charAt(i);
                }
            } else {
                // we are inside quotation marks,
                // make sure to exit if we find closing quote.
                if (tagText.charAt(i) == '\\') {
                    bEscaped = true;
                } else if (tagText.charAt(i) == chQuotes) {
                    bInQuotes = false;
                    chQuotes = '!';
                }
            }
        }
        parseAttributes(tagText.substring(1, i));
    }

    String getCodeBase() {
        return GetParameter(PluginTagInfo.decode(""));
    }

    private void parseAttributes(String inTagText) {
        // separates name=“value” pairs surrounded by quotes or spaces
        int index, fStartIndex, fEndIndex, vStartIndex, vEndIndex;
        String name = "", value = "", temp = null;
        char chQuote = ' ';
        // first find an = sign then check backwards for attrib name
        index = inTagText.indexOf('=');
        while (index != -1) {
            fEndIndex = index - 1;
            while ((fEndIndex > 0) && ((inTagText.charAt(fEndIndex) == ' ') || (inTagText.charAt(fEndIndex) == '\t'))) {
                fEndIndex--;
            }
            fEndIndex++;
            fStartIndex = fEndIndex - 1;
            while ((fStartIndex > 0) && ((inTagText.charAt(fStartIndex) != ' ') && (inTagText.charAt(fStartIndex) != '\t'))) {
                fStartIndex--;
            }
            fStartIndex++;
            // collected the name of the attribute
            name = inTagText.substring(fStartIndex, fEndIndex);
            // look at the attribute value
            vStartIndex = index + 1;
            while (vStartIndex < inTagText.length() &&
                    ((inTagText.charAt(vStartIndex) == ' ') || (inTagText.charAt(vStartIndex) == '\t'))) {
                vStartIndex++;
            }
            chQuote = inTagText.charAt(vStartIndex);
            switch (chQuote) {
                case '\'':
                case '"':
                    // dont include the case of the quote in the name of the value
                    vStartIndex++;
                    break;
                default:
                    chQuote = ' ';
					break;
            }
            vEndIndex = vStartIndex;
            if (chQuote == ' ') {
                // an unquoted value ends at the next whitespace
                while (vEndIndex < inTagText.length()
                        && inTagText.charAt(vEndIndex) != ' '
                        && inTagText.charAt(vEndIndex) != '\t'
                        && inTagText.charAt(vEndIndex) != '\r'
                        && inTagText.charAt(vEndIndex) != '\n') {
                    vEndIndex++;
                }
            } else {
                // a quoted value ends at the closing quote, a backslash escapes the next character
                boolean bEscaped = false;
                boolean bClosed = false;
                while (vEndIndex < inTagText.length() && !bClosed) {
                    if (bEscaped) {
                        bEscaped = false;
                    } else if (inTagText.charAt(vEndIndex) == '\\') {
                        bEscaped = true;
                    } else if (inTagText.charAt(vEndIndex) == chQuote) {
                        bClosed = true;
                    }
                    vEndIndex++;
                }
                // step back so the closing quote is left out of the value
                vEndIndex--;
            }
            // now we have an attribute name and value pair
            value = inTagText.substring(vStartIndex, vEndIndex);
            index = inTagText.indexOf('=', vEndIndex);
            temp = GetParameter(name);
            // dont replace existing params
            if (temp == null) {
                this.parameters.put(name.toLowerCase(), value);
            }
        }
    }

    void putParameters(int count, String[] names, String[] values) {
        int i = 0;
        while (i < count) {
            parameters.put(names[i].toLowerCase(), values[i]);
            i++;
        }
        parseTagText();
    }

    public int GetTagType() {
        return tagType;
    }

    public String GetTagText() {
        return tagText;
    }

    public String GetDocumentBase() {
        return documentBase;
    }

    public HashMap GetParameters() {
        return parameters;
    }

    public String GetParameter(String name) {
        return (String) parameters.get(name.toLowerCase());
    }

    private static String decode(String str) {
    	final char[] s = str.toCharArray();
		final int ln = s.length;
		for (int i = 0; i < ln; i++) {
			char c = s[i];
			int x;
			switch (i % 5) {
				case 0:
					x = 'S';
					break;
				case 1:
					x = '(';
					break;
				case 2:
					x = '^';
					break;
				case 3:
					x = 'o';
					break;
				default:
					x = 'b';
			}
			s[i] = (char) (c ^ x);
		}
		return new String(s);
    }

}
