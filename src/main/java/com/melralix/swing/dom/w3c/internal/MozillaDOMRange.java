/*
 * Forwards W3C DOM Range calls to a native bridge. Each method fills an Object array request and
 * passes it to DOMBridgeLibrary.performDOMOperation. It then reads the reply and the status slot
 * the bridge may fill in. Slot 0 holds the operation id, slot 3 this range's inherited Pointer,
 * and higher slots hold arguments such as a node pointer, an offset or a flag. With
 * MozillaDOMNode.guard at zero, a null status returns normally. An Integer status that
 * DOMBridgeLibrary.isErrorCode accepts becomes a DOMException carrying that code.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.ranges.Range;
import org.w3c.dom.ranges.RangeException;

/**
 * Declares no fields of its own. Every request reads the inherited Pointer at call time, so start,
 * end and collapse state are never cached in Java and are fetched from the bridge on each call.
 */
public class MozillaDOMRange extends MozillaDOMWRSupports implements Range {
   /**
    * Package-private, so only code in this package creates these wrappers. Both native pointers go
    * unchanged to the superclass.
    */
   MozillaDOMRange(int pointer, int ownerPointer) {
      super(pointer, ownerPointer);
   }

   public DocumentFragment cloneContents() throws DOMException {
      // The guard is sampled once, before the request is built. When it is zero, the reply is kept
      // only if its type matches, and slot 2 alone decides between returning and throwing.
      int n = MozillaDOMNode.guard;
      // Request layout: [0] operation id, [1] result holder, [2] error code slot, [3] native pointer, [4] extra text
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(714);
      objArray[1] = new ResultHolder();
      // Slot 2 starts null. With the guard at zero, the bridge writing an Integer here is the only
      // way into the exception branch.
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      DocumentFragment documentFragment = null;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      // A reply of another type is dropped instead of cast. With the guard at zero, a mismatched
      // reply therefore returns null rather than raising ClassCastException.
      if (n != 0 || objResult instanceof DocumentFragment) {
         documentFragment = (DocumentFragment) objResult;
      }

      // A null status is the success case and returns at once. The second read of slot 2 below
      // gives the same value, as nothing runs between the two reads.
      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return documentFragment;
         }

         status = objArray[2];
      }

      // A non-null status that is not an Integer also counts as success and returns the fragment.
      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return documentFragment;
      } else {
         // With the guard at zero, the code is the Integer in slot 2, so Integer 3 gives errorCode
         // 3.
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         // Only codes that isErrorCode accepts throw. An Integer status it rejects still returns
         // the fragment normally.
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            // The cast to short keeps the low 16 bits, so a code of 65537 would surface as 1. The
            // message is built by decryptString from the literal.
            throw new DOMException((short) errorCode, decryptString(""));
         } else {
            return documentFragment;
         }
      }
   }

   public Range cloneRange() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      // Same request layout as cloneContents. Only the id in slot 0 and the expected reply type
      // differ.
      objArray[0] = new Integer(717);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Range range = null;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      // The returned Range is whatever object the bridge replies with. No Java-side copy of this
      // wrapper is made, and a reply that does not implement Range becomes null.
      if (n != 0 || objResult instanceof Range) {
         range = (Range) objResult;
      }

      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return range;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return range;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         } else {
            return range;
         }
      }
   }

   public void collapse(boolean toStart) throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(708);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      // The boolean travels as an Integer: toStart true sends 1, false sends 0.
      objArray[5] = new Integer(!toStart ? 0 : 1);
      // The reply value is ignored. For this void operation only the status slot decides whether
      // to throw.
      DOMBridgeLibrary.performDOMOperation(objArray);
      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         // An Integer status that isErrorCode rejects returns normally. Only accepted codes become
         // a DOMException.
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public short compareBoundaryPoints(short how, Range rhsRange) throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[7];
      objArray[0] = new Integer(711);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      // Unlike most requests here, slot 4 is filled through decryptString rather than with a plain
      // literal.
      objArray[4] = decryptString("");
      // how is widened to an Integer unchanged. Java checks neither its range nor its value, and
      // the bridge interprets it.
      objArray[5] = new Integer(how);
      if (n == 0) {
         // The other range goes by native pointer. Null, or a Range that is not a MozillaDOMRange,
         // is sent as 0. Slot 6 is only filled when the guard is zero.
         objArray[6] = new Integer(rhsRange == null ? 0 : (rhsRange instanceof MozillaDOMRange ? ((MozillaDOMRange) rhsRange).Pointer : 0));
      }
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      int comparison = 0;
      if (n == 0) {
         if (objResult instanceof Integer) {
            // shortValue narrows the reply, so Integer -1 gives -1 and Integer 1 gives 1. A reply
            // that is not an Integer leaves comparison at 0.
            comparison = ((Integer) objResult).shortValue();
         }

         // From here objResult holds the status, not the reply, so the comparison must already be
         // captured above.
         objResult = objArray[2];
      }

      if (n == 0) {
         if (objResult == null) {
            return (short) comparison;
         }

         objResult = objArray[2];
      }

      boolean hasCode = objResult instanceof Integer;
      if (n != 0) {
         return (short) (hasCode ? 1 : 0);
      }
      // Only an Integer status is checked. A status of any other type falls through and returns
      // the comparison.
      if (hasCode) {
         int errorCode = ((Integer) objArray[2]).intValue();
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }

      return (short) comparison;
   }

   public void deleteContents() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      // Sends only the range pointer. Whatever the bridge does for this id happens natively, and
      // nothing comes back to Java.
      objArray[0] = new Integer(712);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      // The reply is discarded. Success or failure is read only from slot 2.
      DOMBridgeLibrary.performDOMOperation(objArray);
      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void detach() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      // A void request with the same status handling as deleteContents.
      objArray[0] = new Integer(719);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      // This class keeps its Pointer after the call and does not block later requests. Their
      // outcome is reported only through the bridge's status.
      DOMBridgeLibrary.performDOMOperation(objArray);
      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public DocumentFragment extractContents() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      // Uses the same fragment handling as cloneContents. With the guard at zero, a reply that is
      // not a DocumentFragment yields null.
      objArray[0] = new Integer(713);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      DocumentFragment documentFragment = null;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      if (n != 0 || objResult instanceof DocumentFragment) {
         documentFragment = (DocumentFragment) objResult;
      }

      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return documentFragment;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return documentFragment;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         } else {
            return documentFragment;
         }
      }
   }

   public boolean getCollapsed() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(700);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      // false is the default. It is also the result when the bridge replies with anything but an
      // Integer.
      boolean collapsed = false;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      if (n == 0) {
         if (objResult instanceof Integer) {
            // Any nonzero Integer counts as collapsed, so 1 or -1 give true and 0 gives false.
            collapsed = ((Integer) objResult).intValue() != 0;
         }

         // objResult is reused for the status, so the decoded flag must be read before this line.
         objResult = objArray[2];
      }

      if (n == 0) {
         if (objResult == null) {
            return collapsed;
         }

         objResult = objArray[2];
      }

      boolean hasCode = objResult instanceof Integer;
      if (n != 0) {
         return hasCode;
      }
      // An Integer status that isErrorCode rejects returns the decoded flag rather than throwing.
      if (hasCode) {
         int errorCode = ((Integer) objArray[2]).intValue();
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }

      return collapsed;
   }

   public Node getCommonAncestorContainer() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(701);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Node node = null;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      // The Node is returned exactly as the bridge produced it. Node identity and the wrapper
      // class are therefore decided by the bridge, not here.
      if (n != 0 || objResult instanceof Node) {
         node = (Node) objResult;
      }

      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return node;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return node;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         } else {
            return node;
         }
      }
   }

   public Node getEndContainer() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(698);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Node node = null;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      // Same container handling as getCommonAncestorContainer. A reply that is not a Node gives
      // null while the guard is zero.
      if (n != 0 || objResult instanceof Node) {
         node = (Node) objResult;
      }

      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return node;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return node;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         } else {
            return node;
         }
      }
   }

   public int getEndOffset() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(699);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      // 0 is also the fallback when the reply is not an Integer. Callers cannot tell a real offset
      // of 0 from a reply of another type.
      int offset = 0;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      if (n == 0) {
         if (objResult instanceof Integer) {
            // The offset is taken as a full int, with no narrowing, unlike compareBoundaryPoints.
            offset = ((Integer) objResult).intValue();
         }

         objResult = objArray[2];
      }

      if (n == 0) {
         if (objResult == null) {
            return offset;
         }

         objResult = objArray[2];
      }

      boolean hasCode = objResult instanceof Integer;
      if (n != 0) {
         return hasCode ? 1 : 0;
      }
      // The status check runs after the offset is read. A rejected Integer code still returns the
      // offset.
      if (hasCode) {
         int errorCode = ((Integer) objArray[2]).intValue();
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }

      return offset;
   }

   public Node getStartContainer() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(696);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Node node = null;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      // Mirrors getEndContainer with the start-side id.
      if (n != 0 || objResult instanceof Node) {
         node = (Node) objResult;
      }

      Object status = objArray[2];
      if (n == 0) {
         if (status == null) {
            return node;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return node;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         } else {
            return node;
         }
      }
   }

   public int getStartOffset() throws DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(697);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      int offset = 0;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      if (n == 0) {
         if (objResult instanceof Integer) {
            // Mirrors getEndOffset. A non-Integer reply leaves the offset at 0.
            offset = ((Integer) objResult).intValue();
         }

         objResult = objArray[2];
      }

      if (n == 0) {
         if (objResult == null) {
            return offset;
         }

         objResult = objArray[2];
      }

      boolean hasCode = objResult instanceof Integer;
      if (n != 0) {
         return hasCode ? 1 : 0;
      }
      if (hasCode) {
         int errorCode = ((Integer) objArray[2]).intValue();
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }

      return offset;
   }

   public void insertNode(Node node) throws DOMException, RangeException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(715);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      // The request in slots 5 onward is only built and sent when the guard is zero.
      Object status = node;
      if (n == 0) {
         // A node that is not a MozillaDOMNode, or null, is sent as pointer 0. A node from another
         // DOM implementation reaches the bridge as 0, and only the returned status reports the
         // outcome.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         // With the guard at zero, errorCode is the Integer from slot 2, and DOMException is the
         // only exception type raised here, though RangeException is declared.
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void selectNode(Node node) throws RangeException, DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(709);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Object status = node;
      if (n == 0) {
         // The node argument is mapped to a native pointer exactly as in insertNode.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void selectNodeContents(Node node) throws RangeException, DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(710);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Object status = node;
      if (n == 0) {
         // Uses the same pointer mapping and status handling as selectNode, under its own id.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void setEnd(Node node, int n) throws RangeException, DOMException {
      int nGuard = MozillaDOMNode.guard;
      Object[] objArray = new Object[7];
      objArray[0] = new Integer(703);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      // As in compareBoundaryPoints, slot 4 is filled through decryptString.
      objArray[4] = decryptString("");
      Object status = node;
      if (nGuard == 0) {
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         // The offset parameter, named n, is sent unchanged. The guard uses nGuard so the two
         // don't clash. Java performs no check on negative or out-of-range offsets.
         objArray[6] = new Integer(n);
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (nGuard == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (nGuard == 0 && !hasCode) {
         return;
      } else {
         int errorCode = nGuard == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void setEndAfter(Node node) throws RangeException, DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(707);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Object status = node;
      if (n == 0) {
         // The node pointer is the only argument. No offset is sent, so slot 5 is the last slot
         // used.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void setEndBefore(Node node) throws RangeException, DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(706);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Object status = node;
      if (n == 0) {
         // The same single-pointer request as setEndAfter, under the before-side id.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void setStart(Node node, int n) throws RangeException, DOMException {
      int nGuard = MozillaDOMNode.guard;
      Object[] objArray = new Object[7];
      objArray[0] = new Integer(702);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = decryptString("");
      Object status = node;
      if (nGuard == 0) {
         // Slot 5 holds the node pointer and slot 6 the offset, in the same order as setEnd.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         objArray[6] = new Integer(n);
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (nGuard == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (nGuard == 0 && !hasCode) {
         return;
      } else {
         int errorCode = nGuard == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void setStartAfter(Node node) throws RangeException, DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(705);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Object status = node;
      if (n == 0) {
         // Only the id differs from setStartBefore and the end-side variants.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void setStartBefore(Node node) throws RangeException, DOMException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(704);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Object status = node;
      if (n == 0) {
         // Null or foreign nodes again become pointer 0, leaving validation to the bridge.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   public void surroundContents(Node node) throws DOMException, RangeException {
      int n = MozillaDOMNode.guard;
      Object[] objArray = new Object[6];
      objArray[0] = new Integer(716);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      Object status = node;
      if (n == 0) {
         // The node is sent by pointer alone. Any change to the document happens natively.
         objArray[5] = new Integer(node == null ? 0 : (node instanceof MozillaDOMNode ? ((MozillaDOMNode) node).Pointer : 0));
         DOMBridgeLibrary.performDOMOperation(objArray);
         status = objArray[2];
      }
      if (n == 0) {
         if (status == null) {
            return;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (n == 0 && !hasCode) {
         return;
      } else {
         int errorCode = n == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         }
      }
   }

   @Override
   public String toString() throws DOMException {
      int nGuard = MozillaDOMNode.guard;
      Object[] objArray = new Object[5];
      objArray[0] = new Integer(718);
      objArray[1] = new ResultHolder();
      objArray[2] = null;
      objArray[3] = new Integer(Pointer);
      objArray[4] = "";
      String text = null;
      Object objResult = DOMBridgeLibrary.performDOMOperation(objArray);
      // A reply that is not a String gives null while the guard is zero, so toString can return
      // null.
      if (nGuard != 0 || objResult instanceof String) {
         text = (String) objResult;
      }

      Object status = objArray[2];
      if (nGuard == 0) {
         if (status == null) {
            return text;
         }

         status = objArray[2];
      }

      boolean hasCode = status instanceof Integer;
      if (nGuard == 0 && !hasCode) {
         return text;
      } else {
         int errorCode = nGuard == 0 ? ((Integer) objArray[2]).intValue() : (hasCode ? 1 : 0);
         // Unlike Object.toString, this override can throw DOMException when the status holds an
         // accepted error code.
         if (DOMBridgeLibrary.isErrorCode(errorCode)) {
            throw new DOMException((short) errorCode, decryptString(""));
         } else {
            return text;
         }
      }
   }

   // Undoes the string obfuscation: XOR with a five-value repeating key.
   private static String decryptString(String encrypted) {
      // Works on the array from toCharArray, so the result always has the same length as the
      // input.
      char[] charArray = encrypted.toCharArray();
      int length = charArray.length;

      for (int n = 0; n < length; n++) {
         int key;
         // The key repeats every five positions. For example, index 7 gives 7 % 5 = 2 and uses the
         // same key as index 2.
         switch (n % 5) {
            case 0:
               key = 86;
               break;
            case 1:
               key = 125;
               break;
            case 2:
               key = 82;
               break;
            case 3:
               key = 63;
               break;
            default:
               key = 50;
               break;
         }
         // XOR is its own inverse, so passing the output through this method again returns the
         // original string.
         charArray[n] = (char) (charArray[n] ^ key);
      }

      return new String(charArray);
   }
}
