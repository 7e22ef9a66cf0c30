/*
 * Reads one computed CSS property of an HTML document's body element and returns it only when it
 * is a URI. getBodyPropertyValue finds the body, readComputedValue gets the computed style from
 * the document's default view, and readPrimitiveValue unwraps the value. Documents that are not
 * HTMLDocument give null.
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

class CssStyleReader {
   public String getBodyPropertyValue(Document document) {
      if (document instanceof HTMLDocument) {
         Element bodyElement = ((HTMLDocument) document).getBody();
         return readComputedValue(bodyElement);
      }

      return null;
   }

   private String readComputedValue(Element bodyElement) {
      ViewCSS viewCss = getViewCss(bodyElement.getOwnerDocument());

      CSSStyleDeclaration styleDeclaration = viewCss.getComputedStyle(bodyElement, "");

      CSSValue cssValue = styleDeclaration.getPropertyCSSValue(decodeString(""));

      return readPrimitiveValue(cssValue);
   }

   /**
    * A URI primitive returns its string. Any other primitive returns null unless abortRequested is
    * set, in which case it goes on to the list check. A list of exactly one item is unwrapped
    * recursively, so a one-item list holding a URI yields that URI. Empty or longer lists and
    * other values give null.
    */
   private String readPrimitiveValue(CSSValue cssValue) {
      if (cssValue instanceof CSSPrimitiveValue) {
         CSSPrimitiveValue primitiveValue = (CSSPrimitiveValue) cssValue;
         if (primitiveValue.getPrimitiveType() == CSSPrimitiveValue.CSS_URI) {
            return primitiveValue.getStringValue();
         }

         if (!NativeMozillaLibrary.abortRequested)
            return null;
      }

      if (cssValue instanceof CSSValueList) {
         CSSValueList valueList = (CSSValueList) cssValue;
         if (valueList.getLength() == 1) {
            cssValue = valueList.item(0);
            return readPrimitiveValue(cssValue);
         }
      }

      return null;
   }

   /**
    * A default view that is not a ViewCSS also lands in the catch and yields null.
    */
   private ViewCSS getViewCss(Document document) {
      try {
         DocumentView docView = (DocumentView) document;
         return (ViewCSS) docView.getDefaultView();
      } catch (ClassCastException e) {
         // document is not a DocumentView
         return null;
      }
   }

   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int len = chars.length;
      for (int i = 0; i < len; i++) {
         switch (i % 5) {
            case 0:
               chars[i] = (char) (chars[i] ^ 1);
               break;
            case 1:
               chars[i] = (char) (chars[i] ^ 25);
               break;
            case 2:
               chars[i] = (char) (chars[i] ^ 33);
               break;
            case 3:
               chars[i] = (char) (chars[i] ^ 19);
               break;
            case 4:
               chars[i] = (char) (chars[i] ^ 122);
         }
      }
      return new String(chars);
   }
}
