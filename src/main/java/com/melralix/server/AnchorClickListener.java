/*
 * Handles a menu action from a link menu item by running a script in the canvas built around the
 * address of the clicked link. It takes the DOM node carried by the LinkMenuItem and, if that node
 * is not an anchor itself, asks the canvas for the nearest ancestor of the anchor element class.
 * That class is loaded once and cached in a static field of the canvas. The anchor's href is
 * escaped and then placed twice into a script that the canvas executes.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

/**
 * Listener owned by one canvas; the canvas supplies both the ancestor search and script execution.
 */
class AnchorClickListener implements ActionListener {
    private final MozillaBrowserCanvas canvas;
    
    AnchorClickListener(final MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        // When the canvas's static debugMode is nonzero, the source, node-type and null guards
        // below are all bypassed and the casts are applied directly.
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        if (!forceSerialDispatch) {
            if (!(actionEvent.getSource() instanceof LinkMenuItem)) {
                return;
            }
        }
        final Node node = ((LinkMenuItem)actionEvent.getSource()).getNode();
        Node anchorNode = node;
        if (!forceSerialDispatch) {
            if (!(node instanceof HTMLAnchorElement)) {
                // The anchor class is resolved through BrowserFactory.loadClass only when the
                // cached MozillaBrowserCanvas.anchorElementClass is null, so later clicks reuse
                // it; a null result from the search is handled just below.
                anchorNode = this.canvas.findAncestor(node, (MozillaBrowserCanvas.anchorElementClass == null) ? (MozillaBrowserCanvas.anchorElementClass = BrowserFactory.loadClass(decodeString(""))) : MozillaBrowserCanvas.anchorElementClass);
            }
        }
        final HTMLAnchorElement htmlAnchorElement = (HTMLAnchorElement)anchorNode;
        if (!forceSerialDispatch) {
            if (htmlAnchorElement == null) {
                return;
            }
        }
        final String href = escapeScriptString(htmlAnchorElement.getHref());
        // The escaped href appears twice, between three fixed fragments; a null href would be
        // concatenated as the text null.
        this.canvas.executeScript(String.valueOf(decodeString("")) + href + decodeString("") + href + decodeString(""));
    }
    
    private static String escapeScriptString(final String s) {
        if (s == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); ++i) {
            final char c = s.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029' || c >= 0x7f && c < 0xa0) {
                sb.append(String.format("\\u%04x", (int)c));
            }
            else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * XORs each character with one of five fixed key characters chosen by its index modulo 5, so
     * applying it twice restores the input and an empty input yields an empty string.
     */
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            final char c = charArray[i];
            char key = '\0';
            pickKey: {
                switch (i % 5) {
                    case 0: {
                        key = '`';
                        break pickKey;
                    }
                    case 1: {
                        key = '\u0014';
                        break pickKey;
                    }
                    case 2: {
                        key = '_';
                        break pickKey;
                    }
                    case 3: {
                        key = 'S';
                        break pickKey;
                    }
                    default: {
                        key = 'f';
                        break pickKey;
                    }
                }
            }
            charArray[i] = (char)(c ^ key);
        }
        return new String(charArray);
    }
}
