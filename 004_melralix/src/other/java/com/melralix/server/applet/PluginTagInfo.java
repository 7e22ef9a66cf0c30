/*
 * Holds one plugin tag (applet, embed, object or unknown), its raw HTML, its name and a map of
 * attributes keyed by lower-cased name. putAttributes stores the caller's pairs first, then
 * parseTagBody finds the end of the opening tag and parseAttributes reads name=value pairs from
 * it. A parsed pair is added only when its name does not already map to a value. So
 * caller-supplied pairs are not overwritten, and the first parsed occurrence of a name wins.
 * getAttribute lower-cases its key, so lookups ignore case.
 */
package com.melralix.server.applet;

import java.util.HashMap;

public class PluginTagInfo {
    public static final int TYPE_APPLET = 0;
    public static final int TYPE_EMBED  = 1;
    public static final int TYPE_OBJECT = 2;
    public static final int TYPE_UNKNOWN = 3;

    int type;
    String html;
    String name;
    HashMap attributes;

    public PluginTagInfo(int type, String html, String name) {
        this.type = type;
        this.html = html;
        this.name = name;
        this.attributes = new HashMap();
    }

    private void parseTagBody() {
        // '<' is a sentinel meaning "not inside a quote"; otherwise it holds the quote character
        // that opened the current string.
        char startQuote = '<';
        boolean done = false, escaped = false;
        int pos = 0;
        while (!done && pos < html.length()) {
            char c = html.charAt(pos);
            if (!escaped) {
                switch (c) {
                    case '"':
                    case '\'':
                        if (startQuote == '<')
                            startQuote = c;
                        else if (startQuote == c)
                            startQuote = '<';
                        break;
                    // A backslash escapes the next character only inside quotes; outside them it
                    // is ordinary text.
                    case '\\':
                        if (startQuote != '<')
                            escaped = true;
                        break;
                    case '>':
                        if (startQuote == '<')
                            done = true;
                        break;
                }
            } else
                escaped = false;
            // pos stops on the first '>' outside quotes, or reaches the end of the HTML if there
            // is none.
            if (!done)
                pos++;
        }
        // Drops the first character and the closing '>'; e.g. <applet code="A>B" width=10> yields
        // applet code="A>B" width=10, because the '>' inside quotes does not end the scan.
        parseAttributes(html.substring(1, pos));
    }

    String getDefaultAttribute() {
        return getAttribute(decodeString(""));
    }

    private void parseAttributes(String attr) {
        int startName, endName, startValue, endValue;
        startName = 0;
        String name, value;
        int pos = attr.indexOf('=', startName);
        while (pos != -1) {
            // Walks back from the '=' over spaces and tabs to the name's last character, then back
            // to the preceding blank. For "applet width=10", the '=' at index 12 gives the name
            // "width" at indices 7 to 11.
            startName = pos - 1;
            while (startName > 0 && (attr.charAt(startName) == ' ' || attr.charAt(startName) == '\t')) {
                startName--;
            }
            endName = startName + 1;
            while (startName > 0 && attr.charAt(startName) != ' ' && attr.charAt(startName) != '\t') {
                startName--;
            }
            startName++;
            name = attr.substring(startName, endName);
            startValue = pos + 1;
            while (startValue < attr.length() && (attr.charAt(startValue) == ' ' || attr.charAt(startValue) == '\t')) {
                startValue++;
            }
            // Spaces and tabs after '=' are skipped first, so code = "A" yields the same value as
            // code="A".
            char endQuote = attr.charAt(startValue);
            boolean strq = endQuote == '"' || endQuote == '\'';
            // An unquoted value runs to the next space, tab, CR or LF, or to the end of the text.
            if(!strq) {
            	endQuote = ' ';
            	endValue = startValue;
                while (endValue < attr.length() && attr.charAt(endValue) != endQuote
                		&& attr.charAt(endValue) != '\t'
                		&& attr.charAt(endValue) != '\r'
                		&& attr.charAt(endValue) != '\n') {
                	endValue++;
                }
            }
            else {
	            // A quoted value excludes both quotes; backslashes are skipped over for matching
	            // but kept in the stored text.
	            startValue++;
	            endValue = startValue;
	            boolean done = false, escaped = false;
	            while (endValue < attr.length() && !done) {
	                if (escaped)
	                    escaped = false;
	                else if (attr.charAt(endValue) == '\\')
	                    escaped = true;
	                else if (attr.charAt(endValue) == endQuote)
	                    done = true;
	                endValue++;
	            }
	            // step back over the closing quote
	            endValue--;
            }
            value = attr.substring(startValue, endValue);
            // The next search starts at the end of this value, so an '=' inside a quoted value is
            // not taken as a new pair.
            pos = attr.indexOf('=', endValue);
            if (getAttribute(name) == null)
                attributes.put(name.toLowerCase(), value);
        }
    }

    /**
     * Only the first count entries of each array are used, and both arrays must have at least that
     * many.
     */
    void putAttributes(int count, String[] names, String[] values) {
        for (int i = 0; i < count; i++) {
            attributes.put(names[i].toLowerCase(), values[i]);
        }
        parseTagBody();
    }

    public int getType() {
        return type;
    }

    public String getHtml() {
        return html;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live map, so changes a caller makes affect later getAttribute calls.
     */
    public HashMap getAttributes() {
        return attributes;
    }

    public String getAttribute(String key) {
        return (String) attributes.get(key.toLowerCase());
    }


    private static String decodeString(String string) {
        char[] c = string.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            switch (i % 5) {
                case 0:
                    c[i] = (char) (c[i] ^ 0x0F);
                    break;
                case 1:
                    c[i] = (char) (c[i] ^ 0x68);
                    break;
                case 2:
                    c[i] = (char) (c[i] ^ 0x48);
                    break;
                case 3:
                    c[i] = (char) (c[i] ^ 0x2a);
                    break;
                default:
                    c[i] = (char) (c[i] ^ 0x18);
            }
        }
        return new String(c);
    }
}
