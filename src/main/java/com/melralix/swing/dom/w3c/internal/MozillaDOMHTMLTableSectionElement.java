/*
 * Exposes a native table section (a group of rows) through the W3C HTMLTableSectionElement
 * interface by forwarding each call to DOMBridgeLibrary.performDOMOperation. Each call passes an
 * operation id in slot 0 and this node's Pointer in slot 3. Alignment getters and setters use
 * paired ids from 593 to 600, and getRows, insertRow and deleteRow use 601 to 603. The mutating
 * row operations read the error code in args[2] and raise a DOMException for codes that
 * isErrorCode accepts. The static MozillaDOMNode.controlFlag decides whether results are
 * type-checked before casting.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.html2.HTMLCollection;
import org.w3c.dom.html2.HTMLElement;
import org.w3c.dom.html2.HTMLTableSectionElement;

public class MozillaDOMHTMLTableSectionElement extends MozillaDOMHTMLElement implements HTMLTableSectionElement {
   /**
    * Package-private constructor; the pointer and document id go straight to
    * MozillaDOMHTMLElement, which supplies the Pointer field used by every call below.
    */
   MozillaDOMHTMLTableSectionElement(int pointer, int docID) {
      super(pointer, docID);
   }

   // Operation arguments: [0] operation id, [1] result holder, [2] error code slot,
   // [3] native node pointer, [4] unused string, [5] optional parameter.
   public void deleteRow(int index) throws DOMException {
      // The flag is read once into a local so that both status checks follow the same branch for
      // this call.
      int flag = MozillaDOMNode.controlFlag;
      Object[] args = new Object[6];
      args[0] = new Integer(603);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = new Integer(index);
      // Only args[2] carries the outcome of the delete; the returned object is dropped.
      DOMBridgeLibrary.performDOMOperation(args);
      Object status = args[2];
      if (flag == 0) {
         // When controlFlag is 0, a null status means the row was removed without error.
         if (status == null) {
            return;
         }
         status = args[2];
      }
      // A status that is not an Integer also returns quietly when controlFlag is 0; only an
      // Integer goes on to isErrorCode.
      int code = status instanceof Integer ? 1 : 0;
      if (flag == 0) {
         if (code == 0) {
            return;
         }
         code = (Integer) args[2];
      }
      int errorCode = code;
      // For example, an Integer 1 in args[2] that isErrorCode accepts is thrown as DOMException
      // code (short) 1; otherwise deleteRow returns normally.
      if (DOMBridgeLibrary.isErrorCode(errorCode)) {
         throw new DOMException((short) errorCode, xorDecode(""));
      }
   }

   public String getAlign() {
      Object[] args = new Object[5];
      args[0] = new Integer(593);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // The alignment string is the call's return value; the ResultHolder in slot 1 is not
      // consulted.
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      // When controlFlag is 0, a null or non-String result makes the getter return null instead of
      // casting.
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof String)) {
            return value;
         }
         current = result;
      }
      value = (String) current;
      return value;
   }

   public String getCh() {
      Object[] args = new Object[5];
      args[0] = new Integer(595);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // Operation 595 reads what setCh writes with 596.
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
      args[0] = new Integer(597);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // Same pattern with operation 597.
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

   public HTMLCollection getRows() {
      Object[] args = new Object[5];
      args[0] = new Integer(601);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      HTMLCollection collection = null;
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      // When controlFlag is 0, anything other than an HTMLCollection gives null, so callers of
      // getRows must allow for a null collection.
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof HTMLCollection)) {
            return collection;
         }
         current = result;
      }
      collection = (HTMLCollection) current;
      return collection;
   }

   public String getVAlign() {
      Object[] args = new Object[5];
      args[0] = new Integer(599);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      // Operation 599 pairs with setVAlign's 600.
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

   public HTMLElement insertRow(int index) throws DOMException {
      int flag = MozillaDOMNode.controlFlag;
      Object[] args = new Object[6];
      args[0] = new Integer(602);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = new Integer(index);
      HTMLElement element = null;
      // The inserted row is taken from the return value before the error slot is looked at.
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      // When controlFlag is 0, a non-HTMLElement result leaves element null, yet the status check
      // still runs and may throw.
      if (flag == 0) {
         if (current instanceof HTMLElement) {
            current = result;
            element = (HTMLElement) current;
         }
      } else {
         element = (HTMLElement) current;
      }
      // The element is returned unless args[2] holds an Integer that isErrorCode accepts, in which
      // case the exception replaces it.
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
      if (DOMBridgeLibrary.isErrorCode(errorCode)) {
         throw new DOMException((short) errorCode, xorDecode(""));
      }
      return element;
   }

   public void setAlign(String align) {
      Object[] args = new Object[6];
      args[0] = new Integer(594);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = align;
      // The setter ignores both the return value and args[2], so a rejected value gives no signal
      // to the caller.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   public void setCh(String ch) {
      Object[] args = new Object[6];
      args[0] = new Integer(596);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = ch;
      // Operation 596 writes the value read by getCh.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   public void setChOff(String chOff) {
      Object[] args = new Object[6];
      args[0] = new Integer(598);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = chOff;
      // Operation 598 stores chOff as passed, with no check on the Java side.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   public void setVAlign(String vAlign) {
      Object[] args = new Object[6];
      args[0] = new Integer(600);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = vAlign;
      // Operation 600; no DOMException is declared or raised here.
      DOMBridgeLibrary.performDOMOperation(args);
   }

   /**
    * Same cyclic XOR transform as in the row element, with this class's own five keys; the key is
    * chosen by character position modulo 5.
    */
   private static String xorDecode(String str) {
      char[] xorStr = str.toCharArray();
      int len = xorStr.length;
      for (int i = 0; i < len; i++) {
         int pos = i;
         char c = xorStr[pos];
         int key;
         switch (i % 5) {
            case 0:
               key = 25;
               break;
            case 1:
               key = 123;
               break;
            case 2:
               key = 74;
               break;
            case 3:
               key = 75;
               break;
            default:
               key = 51;
               break;
         }
         // Each key is below 128, so at most the low seven bits of any character are flipped.
         xorStr[pos] = (char) (c ^ key);
      }
      return new String(xorStr);
   }
}
