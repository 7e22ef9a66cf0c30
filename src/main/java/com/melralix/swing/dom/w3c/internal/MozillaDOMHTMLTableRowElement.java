/*
 * Exposes a table row held by the native DOM through the W3C HTMLTableRowElement interface. Every
 * getter, setter and cell operation goes through DOMBridgeLibrary.performDOMOperation. Each call
 * builds a fresh argument array: slot 0 selects the operation and slot 3 carries this node's
 * Pointer from the superclass, so the Java object keeps no attribute values of its own. Getters
 * use the bridge's return value. insertCell and deleteCell also read the error code the bridge
 * leaves in args[2] and may turn it into a DOMException. The shared static
 * MozillaDOMNode.controlFlag decides whether returned objects are type-checked before they are
 * cast.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.html2.HTMLCollection;
import org.w3c.dom.html2.HTMLElement;
import org.w3c.dom.html2.HTMLTableRowElement;

public class MozillaDOMHTMLTableRowElement extends MozillaDOMHTMLElement implements HTMLTableRowElement {
   /**
    * Package-private, so only code in this package wraps a native pointer and document id; both
    * values go unchanged to MozillaDOMHTMLElement.
    */
   MozillaDOMHTMLTableRowElement(int pointer, int docID) {
      super(pointer, docID);
   }

   // Operation arguments: [0] operation id, [1] result holder, [2] error code slot,
   // [3] native node pointer, [4] unused string, [5] optional parameter.
   public void deleteCell(int index) throws DOMException {
      // controlFlag is copied into a local before the native call, so both status checks below
      // take the same branch for this call.
      int flag = MozillaDOMNode.controlFlag;
      Object[] args = new Object[6];
      args[0] = new Integer(618);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      // The cell index is boxed into the sixth slot, which is why this array has six entries while
      // the plain getters use five.
      args[5] = new Integer(index);
      // The return value is ignored here; success or failure is seen only through args[2], which
      // must be filled in during this call.
      DOMBridgeLibrary.performDOMOperation(args);
      Object status = args[2];
      // When controlFlag is 0, a null status means no error and the method returns without
      // throwing.
      if (flag == 0) {
         if (status == null) {
            return;
         }
         status = args[2];
      }
      // At first code is only 1 or 0, telling whether the status is an Integer; a non-Integer
      // status returns quietly, and only an Integer is unboxed into code.
      int code = status instanceof Integer ? 1 : 0;
      if (flag == 0) {
         if (code == 0) {
            return;
         }
         code = (Integer) args[2];
      }
      int errorCode = code;
      // Only codes accepted by isErrorCode raise an exception: an Integer 8 left in args[2]
      // becomes DOMException code (short) 8, while a rejected code lets deleteCell return
      // normally.
      if (DOMBridgeLibrary.isErrorCode(errorCode)) {
         throw new DOMException((short) errorCode, xorDecode(""));
      }
   }

   public String getAlign() {
      Object[] args = new Object[5];
      args[0] = new Integer(607);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // The attribute comes back as the call's return value; the ResultHolder in slot 1 is never
      // read back in this method.
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      // When controlFlag is 0, any non-String result, null included, yields null rather than
      // failing the cast below.
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof String)) {
            return value;
         }
         current = result;
      }
      value = (String) current;
      return value;
   }

   public String getBgColor() {
      Object[] args = new Object[5];
      args[0] = new Integer(609);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // Same read pattern as getAlign, with operation 609; setBgColor uses the next id, 610.
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof String)) {
            return value;
         }
         current = result;
      }
      value = (String) current;
      return value;
   }

   public HTMLCollection getCells() {
      Object[] args = new Object[5];
      args[0] = new Integer(606);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      HTMLCollection collection = null;
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      // When controlFlag is 0, only a result that implements HTMLCollection is returned; anything
      // else yields null, so callers must handle a null collection.
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof HTMLCollection)) {
            return collection;
         }
         current = result;
      }
      collection = (HTMLCollection) current;
      return collection;
   }

   public String getCh() {
      Object[] args = new Object[5];
      args[0] = new Integer(611);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // Reads through operation 611 and returns null for a non-String result when controlFlag is
      // 0.
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof String)) {
            return value;
         }
         current = result;
      }
      value = (String) current;
      return value;
   }

   public String getChOff() {
      Object[] args = new Object[5];
      args[0] = new Integer(613);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // Operation 613 pairs with setChOff's 614, following the getter-then-setter numbering used
      // across this class.
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof String)) {
            return value;
         }
         current = result;
      }
      value = (String) current;
      return value;
   }

   public int getRowIndex() {
      Object[] args = new Object[5];
      args[0] = new Integer(604);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      int value = 0;
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      // Here current is first a 1-or-0 marker for whether the result is an Integer, not the index
      // itself.
      int current = result instanceof Integer ? 1 : 0;
      // When controlFlag is 0, the unboxed Integer is returned, or 0 for any other result, so 0
      // can mean both the first row and no usable answer.
      if (MozillaDOMNode.controlFlag == 0) {
         if (current != 0) {
            value = (Integer) result;
         }
         current = value;
      }
      return current;
   }

   public int getSectionRowIndex() {
      Object[] args = new Object[5];
      args[0] = new Integer(605);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      int value = 0;
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      // Same two-step unboxing as getRowIndex, using operation 605.
      int current = result instanceof Integer ? 1 : 0;
      if (MozillaDOMNode.controlFlag == 0) {
         if (current != 0) {
            value = (Integer) result;
         }
         current = value;
      }
      return current;
   }

   public String getVAlign() {
      Object[] args = new Object[5];
      args[0] = new Integer(615);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // Operation 615 reads the value that setVAlign writes with 616.
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof String)) {
            return value;
         }
         current = result;
      }
      value = (String) current;
      return value;
   }

   public HTMLElement insertCell(int index) throws DOMException {
      int flag = MozillaDOMNode.controlFlag;
      Object[] args = new Object[6];
      args[0] = new Integer(617);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = new Integer(index);
      HTMLElement element = null;
      // The new cell comes back as the return value, while any error is reported separately in
      // args[2].
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      // When controlFlag is 0, a result that is not an HTMLElement leaves element null, but the
      // error check below still runs.
      if (flag == 0) {
         if (current instanceof HTMLElement) {
            current = result;
            element = (HTMLElement) current;
         }
      } else {
         element = (HTMLElement) current;
      }
      // The status is examined only after the element has been captured, so an element is still
      // returned when the status is null, not an Integer, or rejected by isErrorCode.
      Object status = args[2];
      if (flag == 0) {
         if (status == null) {
            return element;
         }
         status = args[2];
      }
      int code = status instanceof Integer ? 1 : 0;
      if (flag == 0) {
         if (code == 0) {
            return element;
         }
         code = (Integer) args[2];
      }
      int errorCode = code;
      // An accepted error code throws, and the element obtained above is discarded.
      if (DOMBridgeLibrary.isErrorCode(errorCode)) {
         throw new DOMException((short) errorCode, xorDecode(""));
      }
      return element;
   }

   public void setAlign(String align) {
      Object[] args = new Object[6];
      args[0] = new Integer(608);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = align;
      // Setters put the new value in slot 5 and ignore both the return value and args[2], so a
      // failed write is never reported to the caller.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   public void setBgColor(String bgColor) {
      Object[] args = new Object[6];
      args[0] = new Integer(610);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = bgColor;
      // bgColor is stored in the slot as given, without any check or conversion on the Java side.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   public void setCh(String ch) {
      Object[] args = new Object[6];
      args[0] = new Integer(612);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = ch;
      // Writes through operation 612, the partner of getCh's 611.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   public void setChOff(String chOff) {
      Object[] args = new Object[6];
      args[0] = new Integer(614);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = chOff;
      // Operation 614; like the other setters, it declares no DOMException.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   public void setVAlign(String vAlign) {
      Object[] args = new Object[6];
      args[0] = new Integer(616);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = vAlign;
      // Operation 616; the value is passed through without validation.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   /**
    * Returns a new string in which each character is XORed with one of five keys chosen by its
    * position modulo 5; applying it twice restores the input.
    */
   private static String xorDecode(String str) {
      char[] xorStr = str.toCharArray();
      int len = xorStr.length;
      for (int i = 0; i < len; i++) {
         int pos = i;
         char c = xorStr[pos];
         int key;
         // Positions 0, 5 and 10 share the first key, positions 1, 6 and 11 the second, and so on;
         // for example, position 7 gives 7 % 5 = 2 and takes the third key.
         switch (i % 5) {
            case 0:
               key = 121;
               break;
            case 1:
               key = 56;
               break;
            case 2:
               key = 5;
               break;
            case 3:
               key = 79;
               break;
            default:
               key = 85;
               break;
         }
         // The XOR result is cast back to char; every key is below 128, so only the low seven bits
         // of a character can change.
         xorStr[pos] = (char) (c ^ key);
      }
      return new String(xorStr);
   }
}
