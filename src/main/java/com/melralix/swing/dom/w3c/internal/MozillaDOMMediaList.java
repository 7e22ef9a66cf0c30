/*
 * Wraps a native stylesheet media list as a W3C MediaList by forwarding each call to
 * DOMBridgeLibrary.performDOMOperation with an operation id from 746 to 751 and this object's
 * Pointer. Reads take the bridge's return value. appendMedium, deleteMedium and setMediaText
 * instead check the error code left in args[2] and throw a DOMException when isErrorCode accepts
 * it. The static MozillaDOMNode.controlFlag decides whether results and status values are
 * type-checked before casting.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.stylesheets.MediaList;

public class MozillaDOMMediaList extends MozillaDOMWRSupports implements MediaList {
   /**
    * Package-private; the pointer and document id are stored by MozillaDOMWRSupports, whose
    * Pointer field every call below sends in slot 3.
    */
   MozillaDOMMediaList(int pointer, int docID) {
      super(pointer, docID);
   }

   // Operation arguments: [0] operation id, [1] result holder, [2] error code slot,
   // [3] native node pointer, [4] unused string, [5] optional parameter.
   public void appendMedium(String newMedium) throws DOMException {
      // Copied once so both status checks use the same controlFlag value for this call.
      int flag = MozillaDOMNode.controlFlag;
      Object[] args = new Object[6];
      args[0] = new Integer(751);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = newMedium;
      // The medium string travels in slot 5, and the result of the call is observed only through
      // args[2].
      DOMBridgeLibrary.performDOMOperation(args);
      Object status = args[2];
      if (flag == 0) {
         if (status == null) {
            return;
         }
         status = args[2];
      }
      // A null or non-Integer status returns without error when controlFlag is 0; only an Integer
      // code reaches isErrorCode.
      int code = status instanceof Integer ? 1 : 0;
      if (flag == 0) {
         if (code == 0) {
            return;
         }
         code = (Integer) args[2];
      }
      int errorCode = code;
      // For example, an Integer 12 in args[2] that isErrorCode accepts raises DOMException code
      // (short) 12.
      if (DOMBridgeLibrary.isErrorCode(errorCode)) {
         throw new DOMException((short) errorCode, xorDecode(""));
      }
   }

   public void deleteMedium(String oldMedium) throws DOMException {
      int flag = MozillaDOMNode.controlFlag;
      Object[] args = new Object[6];
      args[0] = new Integer(750);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = oldMedium;
      // Same error handling as appendMedium, using operation 750.
      DOMBridgeLibrary.performDOMOperation(args);
      Object status = args[2];
      if (flag == 0) {
         if (status == null) {
            return;
         }
         status = args[2];
      }
      int code = status instanceof Integer ? 1 : 0;
      if (flag == 0) {
         if (code == 0) {
            return;
         }
         code = (Integer) args[2];
      }
      int errorCode = code;
      if (DOMBridgeLibrary.isErrorCode(errorCode)) {
         throw new DOMException((short) errorCode, xorDecode(""));
      }
   }

   public int getLength() {
      Object[] args = new Object[5];
      args[0] = new Integer(748);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      int value = 0;
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      // This is first a 1-or-0 marker for an Integer result; when controlFlag is 0 it becomes the
      // unboxed count, or 0 for any other result.
      int current = result instanceof Integer ? 1 : 0;
      if (MozillaDOMNode.controlFlag == 0) {
         if (current != 0) {
            value = (Integer) result;
         }
         current = value;
      }
      return current;
   }

   public String getMediaText() {
      Object[] args = new Object[5];
      args[0] = new Integer(746);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      String value = null;
      Object result = DOMBridgeLibrary.performDOMOperation(args);
      Object current = result;
      // When controlFlag is 0, a non-String result such as null yields null.
      if (MozillaDOMNode.controlFlag == 0) {
         if (!(current instanceof String)) {
            return value;
         }
         current = result;
      }
      value = (String) current;
      return value;
   }

   public String item(int index) {
      Object[] args = new Object[6];
      args[0] = new Integer(749);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      // The index is passed in slot 5; when controlFlag is 0, an index that gives no String back
      // returns null.
      args[5] = new Integer(index);
      String value = null;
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

   public void setMediaText(String mediaString) throws DOMException {
      int flag = MozillaDOMNode.controlFlag;
      Object[] args = new Object[6];
      args[0] = new Integer(747);
      args[1] = new ResultHolder();
      args[2] = null;
      args[3] = new Integer(Pointer);
      args[4] = "";
      args[5] = mediaString;
      // Unlike the other setters shown, setting the media text checks args[2] and can throw, using
      // operation 747.
      DOMBridgeLibrary.performDOMOperation(args);
      Object status = args[2];
      if (flag == 0) {
         if (status == null) {
            return;
         }
         status = args[2];
      }
      int code = status instanceof Integer ? 1 : 0;
      if (flag == 0) {
         if (code == 0) {
            return;
         }
         code = (Integer) args[2];
      }
      int errorCode = code;
      if (DOMBridgeLibrary.isErrorCode(errorCode)) {
         throw new DOMException((short) errorCode, xorDecode(""));
      }
   }

   /**
    * Applies the same position-keyed XOR as the table classes: each character is XORed with one of
    * five keys chosen by i % 5, and a second pass restores it.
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
               key = 105;
               break;
            case 1:
               key = 11;
               break;
            case 2:
               key = 55;
               break;
            case 3:
               key = 61;
               break;
            default:
               key = 73;
               break;
         }
         xorStr[pos] = (char) (c ^ key);
      }
      return new String(xorStr);
   }
}
