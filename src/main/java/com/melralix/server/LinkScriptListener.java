/*
 * Handles a link menu action by running a script built around the URL of the chosen anchor. The
 * anchor is the menu item's node or its nearest enclosing anchor. Its href is escaped for use
 * inside a script string literal and inserted twice between fixed text pieces. The resulting
 * script is handed to the canvas's executeScript.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

/**
 *   Runs a script built from the URL of the link.
 */
class LinkScriptListener implements ActionListener
{
   /**
    * The mozilla entry point class.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor, assigns the browser canvas.
    *
    * @param canvas the mozilla entry point
    */
   LinkScriptListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   /**
    * @inheritDoc
    */
   public void actionPerformed(ActionEvent event)
   {
      // Only a LinkMenuItem source carries a node; events from other sources run no script.
      if (event.getSource() instanceof LinkMenuItem) {
         
         Node node = ((LinkMenuItem) event.getSource()).getNode();      
         HTMLAnchorElement a = null;
         
         // An anchor node is used as is. Otherwise the anchor class is loaded by name once and
         // cached statically on MozillaBrowserCanvas for findAncestor.
         if (node instanceof HTMLAnchorElement)
         {
            a = (HTMLAnchorElement) node;   
         } else {
   
            // Look for the anchor element enclosing the node.
            a = (HTMLAnchorElement) canvas.findAncestor(
               node, MozillaBrowserCanvas.anchorElementClass == null ? (MozillaBrowserCanvas.anchorElementClass=BrowserFactory.loadClass(decodeString(""))) : MozillaBrowserCanvas.anchorElementClass);
         }
         
         // Without an anchor, no script is built or run.
         if (a != null) {
            
            // Escaping first stops quotes, backslashes or line separators in the URL from ending
            // the string literal early.
            String href = escapeScriptString(a.getHref());
            String script = new StringBuffer().append(decodeString("")).append(href).append(decodeString("")).append(href).append(decodeString("")).toString();
            canvas.executeScript(script);
         }
      }
   }
   /**
    * Returns null for null input. Otherwise it copies the string and escapes the characters that
    * could break out of a quoted script literal.
    */
   private static String escapeScriptString(String s)
   {
      if (s == null) {
         return null;
      }
      StringBuffer sb = new StringBuffer(s.length() + 16);
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         // Backslash, both quotes, backtick and dollar sign each get a single backslash in front,
         // so a quote in a URL stays part of the literal.
         if (c == '\\' || c == '\'' || c == '"' || c == '`' || c == '$') {
            sb.append('\\').append(c);
         } else if (c < 0x20 || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
            String hex = Integer.toHexString(c);
            sb.append("\\u");
            // Left-pads the hex to four digits: a newline (0x0A) gives hex "a", written as 000a,
            // and '<' (0x3C) is written as 003c.
            for (int p = hex.length(); p < 4; p++) {
               sb.append('0');
            }
            sb.append(hex);
         } else {
            sb.append(c);
         }
      }
      return sb.toString();
   }
   /**
    * XORs each character with one of five fixed keys picked by its index modulo 5, for example
    * index 9 uses the fifth key. A second pass restores the input.
    */
   private static String decodeString(String s)
   {
      char[] chars = s.toCharArray();
      
      for (int i=0,mi=chars.length;i<mi;i++) {
         
         switch (i%5) {
            case 0:
               chars[i] = (char)(chars[i]^71);
               break;
            case 1:
               chars[i] = (char)(chars[i]^' ');
               break;
            case 2:
               chars[i] = (char)(chars[i]^102);
               break;
            case 3:
               chars[i] = (char)(chars[i]^'u');
               break;
            default:
               chars[i] = (char)(chars[i]^'g');
               break;
         }
      }
      
      return new String(chars);
   }
}
