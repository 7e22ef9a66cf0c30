/*
 * Reads one computed CSS property of an HTML document's body through the DOM Level 2 CSS ViewCSS
 * interface and returns its URI string, or null. A non-HTML document yields null. A value counts
 * only if it is a URI primitive or a list holding exactly one such value.
 */
package com.melralix.server;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSValue;
import org.w3c.dom.css.CSSValueList;
import org.w3c.dom.css.ViewCSS;
import org.w3c.dom.html2.HTMLDocument;
import org.w3c.dom.views.DocumentView;

class CssTextExtractor {
   public String extractText(Document document) {
      if (document instanceof HTMLDocument) {
         HTMLDocument htmlDoc = (HTMLDocument)document;
         return this.extractElementText(htmlDoc.getBody());
      } else {
         return null;
      }
   }

   private String extractElementText(Element element) {
      // The computed style comes from the owner document's default view, cast to ViewCSS by
      // getViewCss.
      ViewCSS viewCss = this.getViewCss(element.getOwnerDocument());
      CSSStyleDeclaration style = viewCss.getComputedStyle(element, "");
      CSSValue cssValue = style.getPropertyCSSValue(decodeString(""));
      return this.extractCssValue(cssValue);
   }

   /**
    * Recurses into a single-item list, so a one-element list around a URI yields that URI. Empty
    * or longer lists and non-URI primitives give null.
    */
   private String extractCssValue(CSSValue value) {
      if (value instanceof CSSPrimitiveValue) {
         CSSPrimitiveValue primitive = (CSSPrimitiveValue)value;
         // 20 is CSS_URI
         if (primitive.getPrimitiveType() == 20) {
            return primitive.getStringValue();
         }
         if (!NativeMozillaLibrary.abortRequested) {
            return null;
         }
      }

      if (value instanceof CSSValueList) {
         CSSValueList list = (CSSValueList)value;
         if (list.getLength() == 1) {
            return this.extractCssValue(list.item(0));
         }
      }

      return null;
   }

   /**
    * Returns null instead of throwing when the document's default view does not implement ViewCSS.
    */
   private ViewCSS getViewCss(Document document) {
      try {
         return (ViewCSS)((DocumentView)document).getDefaultView();
      } catch (ClassCastException e) {
         return null;
      }
   }

   /**
    * XORs each character with one of five keys chosen by index mod 5; applying it twice restores
    * the input.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int position = i % 5;
         int key = 93;
         switch (position) {
            case 0:
               key = 70;
               break;
            case 1:
               key = 70;
               break;
            case 2:
               key = 26;
               break;
            case 3:
               key = 62;
               break;
            default:
               key = 93;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars);
   }
}
