/*
 * Implements the W3C DOM Range interface by sending every Range method to
 * DOMBridgeLibrary.performDOMOperation instead of keeping range state in Java. Each method builds
 * an Object array. Slot 0 holds an operation code and slot 1 a fresh ResultHolder. Slot 2 starts
 * empty and is read back for an error. Slot 3 holds this range's Pointer, slot 4 a string, and any
 * further slots the call's arguments as Integers. After the call, the returned value is narrowed
 * to the method's return type. An Integer left in slot 2 that isErrorCode accepts is rethrown as a
 * DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.ranges.Range;
import org.w3c.dom.ranges.RangeException;

/**
 * Holds no fields of its own; the Pointer sent with every operation is inherited from
 * MozillaDOMWRSupports.
 */
public class MozillaDOMRange extends MozillaDOMWRSupports implements Range {

  /**
   * Package-private, so only code in this package can create instances; both values go unchanged
   * to the superclass constructor.
   */
  MozillaDOMRange(int p, int tp) {
    super(p, tp);
  }

  public DocumentFragment cloneContents() throws DOMException {
    // The shared MozillaDOMNode flag is read once per call, so every check below sees the same
    // value; when it is false, each check falls back to a plain type test.
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    // This operation takes no argument beyond the range's own Pointer, so the array ends at slot
    // 4.
    Object[] eventData = new Object[] {
      new Integer(714),
      r,null,new Integer(Pointer),
      ""
    };
    DocumentFragment retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    // A result of any other type, including null, leaves retObj null, so the caller gets null
    // rather than a ClassCastException.
    if (untrue || retVal instanceof DocumentFragment) {
      retObj = (DocumentFragment) retVal;
    }
    // The error check runs after the result is taken, so a reported error replaces the result. An
    // Integer in slot 2 that isErrorCode rejects is ignored, and the result is still returned.
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        // The short cast keeps only the low 16 bits of the code; the message text comes from
        // decode.
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
    return retObj;

  }

  public Range cloneRange() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    // Same layout as cloneContents, differing only in the operation code in slot 0.
    Object[] eventData = new Object[] {
      new Integer(717),
      r,null,new Integer(Pointer),
      ""
    };
    Range retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    // The bridge must hand back a Range object itself; this method never wraps a raw pointer in a
    // new MozillaDOMRange.
    if (untrue || retVal instanceof Range) {
      retObj = (Range) retVal;
    }
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
    return retObj;

  }

  public void collapse(boolean toStart) throws DOMException {
    ResultHolder r = new ResultHolder();
    // toStart crosses the bridge in slot 5 as 1 for true and 0 for false.
    Object[] eventData = new Object[] {
      new Integer(708),
      r,null,new Integer(Pointer),
      "", new Integer(toStart?1:0)
    };
    // Any return value is discarded; only slot 2 decides whether the call failed.
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public short compareBoundaryPoints(short how, Range sourceRange) throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    // Slot 4 here is passed through decode, while most other methods send the literal directly.
    Object[] eventData = new Object[] {
      new Integer(711),
      r,null,new Integer(Pointer),
      decode(""), new Integer(how),
      new Integer(untrue||(sourceRange == null || !(sourceRange instanceof MozillaDOMRange))?0:((MozillaDOMRange)sourceRange).Pointer)
    };
    Object retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    if (untrue || retVal instanceof Integer) {
      // shortValue keeps the low 16 bits: a bridge Integer of 1 stays 1, while 65535 becomes -1.
      retObj = new Integer(((Integer)retVal).shortValue());
    }
    // r1 falls back to 0 when the bridge returned no Integer.
    int r1 = untrue ? 0 : retObj == null ? 0 : ((Integer) retObj).intValue();

    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        {
          throw new DOMException((short)exceptionCode,decode(""));
        }
      }
    }
    // With the flag false, an Integer result is returned narrowed. Anything else yields r1, which
    // is 0, the same value returned for equal boundary points.
    return untrue?(short) -1:retObj == null ? (short) r1 : ((Integer) retObj).shortValue();

  }

  public void deleteContents() throws DOMException {
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(712),
      r,null,new Integer(Pointer),
      ""
    };
    // Nothing is returned to Java; the removal happens entirely on the bridge side, and only slot
    // 2 is inspected.
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void detach() throws DOMException {
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(719),
      r,null,new Integer(Pointer),
      ""
    };
    // The Java object keeps its Pointer after this call, and later calls still send it; how a
    // detached range responds is decided by the bridge.
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public DocumentFragment extractContents() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(713),
      r,null,new Integer(Pointer),
      ""
    };
    DocumentFragment retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    // Per the Range interface this removes the contents from the document, yet the Java side
    // handles the result and error exactly as cloneContents does.
    if (untrue || retVal instanceof DocumentFragment) {
      retObj = (DocumentFragment) retVal;
    }
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
    return retObj;

  }

  public boolean getCollapsed() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(700),
      r,null,new Integer(Pointer),
      ""
    };
    Object retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    if (untrue || retVal instanceof Integer) {
      // Any nonzero Integer counts as collapsed: 5 becomes 1 and ends as true, while 0 stays 0 and
      // ends as false.
      retObj = new Integer(untrue||(((Integer)retVal).intValue()==0)?0:1);
    }
    int r1 = untrue ? 0 : retObj == null ? 0 : ((Integer) retObj).intValue();

    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        {
          throw new DOMException((short)exceptionCode,decode(""));
        }
      }
    }
    // A non-Integer result leaves r1 at 0, so the method reports false rather than failing.
    return untrue?false:r1!=0;
  }

  public Node getCommonAncestorContainer() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(701),
      r,null,new Integer(Pointer),
      ""
    };
    Node retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    // The node must already be a Node object when it comes back; a raw handle or any other type
    // yields null.
    if (untrue || retVal instanceof Node) {
      retObj = (Node) retVal;
    }
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
    return retObj;

  }

  public Node getEndContainer() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(698),r,
      null,new Integer(Pointer),
      ""
    };
    Node retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    // Container lookups share the cloneContents handling: a wrong-typed result becomes null, and
    // an error code wins over the result.
    if (untrue || retVal instanceof Node) {
      retObj = (Node) retVal;
    }
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
    return retObj;

  }

  public int getEndOffset() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(699),r,
      null,new Integer(Pointer),
      ""
    };
    Object retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    if (untrue || retVal instanceof Integer) {
      // The Integer is kept unchanged here; unlike compareBoundaryPoints there is no narrowing.
      retObj = (Integer) retVal;
    }
    int r1 = untrue ? 0 : retObj == null ? 0 : ((Integer) retObj).intValue();

    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        {
          throw new DOMException((short)exceptionCode,decode(""));
        }
      }
    }
    // A missing or non-Integer result returns 0, the same as an offset at the very start of the
    // container.
    return untrue?0:r1;
  }

  public Node getStartContainer() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(696),r,
      null,new Integer(Pointer),
      ""
    };
    Node retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    if (untrue || retVal instanceof Node) {
      // Mirrors getEndContainer with its own operation code; the result comes back unchanged when
      // it is a Node.
      retObj = (Node) retVal;
    }
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
    return retObj;

  }

  public int getStartOffset() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(697),r,
      null,new Integer(Pointer),
      ""
    };
    Object retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    if (untrue || retVal instanceof Integer) {
      // Handled like getEndOffset, so a non-Integer result also collapses to 0.
      retObj = (Integer) retVal;
    }
    int r1 = untrue ? 0 : retObj == null ? 0 : ((Integer) retObj).intValue();

    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        {
          throw new DOMException((short)exceptionCode,decode(""));
        }
      }
    }
    return untrue?0:r1;
  }

  public void insertNode(Node node) throws DOMException, RangeException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(715),
      r,null,new Integer(Pointer),
      "", new Integer(untrue||node != null && node instanceof MozillaDOMNode?((MozillaDOMNode)node).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        // Although RangeException is declared, every failure reported through slot 2 surfaces as a
        // DOMException.
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void selectNode(Node node) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(709),
      r,null,new Integer(Pointer),
      "", new Integer(untrue||node != null && node instanceof MozillaDOMNode?((MozillaDOMNode)node).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void selectNodeContents(Node node) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(710),
      r,null,new Integer(Pointer),
      "", new Integer(untrue||node != null && node instanceof MozillaDOMNode?((MozillaDOMNode)node).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void setEnd(Node refNode, int offset) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(703),r,
      null,new Integer(Pointer),
      decode(""), new Integer(untrue||refNode != null && refNode instanceof MozillaDOMNode?((MozillaDOMNode)refNode).Pointer:0),
      new Integer(offset)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void setEndAfter(Node refNode) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(707),r,
      null,new Integer(Pointer),
      "", new Integer(untrue||refNode != null && refNode instanceof MozillaDOMNode?((MozillaDOMNode)refNode).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void setEndBefore(Node refNode) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(706),r,
      null,new Integer(Pointer),
      "", new Integer(untrue||refNode != null && refNode instanceof MozillaDOMNode?((MozillaDOMNode)refNode).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void setStart(Node refNode, int offset) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(702),r,
      null,new Integer(Pointer),
      decode(""), new Integer(untrue||refNode != null && refNode instanceof MozillaDOMNode?((MozillaDOMNode)refNode).Pointer:0),
      new Integer(offset)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void setStartAfter(Node refNode) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(705),r,
      null,new Integer(Pointer),
      "", new Integer(untrue||refNode != null && refNode instanceof MozillaDOMNode?((MozillaDOMNode)refNode).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void setStartBefore(Node refNode) throws RangeException, DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(704),r,
      null,new Integer(Pointer),
      "", new Integer(untrue||refNode != null && refNode instanceof MozillaDOMNode?((MozillaDOMNode)refNode).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  public void surroundContents(Node newParent) throws DOMException, RangeException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(716),
      r,null,new Integer(Pointer),
      "", new Integer(untrue||newParent != null && newParent instanceof MozillaDOMNode?((MozillaDOMNode)newParent).Pointer:0)
    };
    DOMBridgeLibrary.performDOMOperation(eventData);
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
  }

  /**
   * Overrides Object.toString, so string concatenation or a debugger view also makes a bridge
   * call. It can throw DOMException, which is unchecked.
   */
  public String toString() throws DOMException {
    boolean untrue = MozillaDOMNode.flowFlag;
    ResultHolder r = new ResultHolder();
    Object[] eventData = new Object[] {
      new Integer(718),r,
      null,new Integer(Pointer),
      ""
    };
    String retObj = null;
    Object retVal;
    retVal = (Object) DOMBridgeLibrary.performDOMOperation(eventData);
    // A non-String result returns null instead of a text form.
    if (untrue || retVal instanceof String) {
      retObj = (String) retVal;
    }
    if (eventData[2] != null && (eventData[2] instanceof Integer)) {
      int exceptionCode = (Integer) eventData[2];
      if (DOMBridgeLibrary.isErrorCode(exceptionCode)) {
        throw new DOMException((short)exceptionCode,decode(""));
      }
    }
    return retObj;

  }

  // XOR-decodes an obfuscated string literal with a five-value repeating key
  private static String decode(String s) {
    // Each character is XORed with a key chosen by its index modulo 5, so positions 0, 5 and 10
    // share a key. Because XOR undoes itself, calling decode on its own output restores the input.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 55;
          break;
        case 1:
          key = 96;
          break;
        case 2:
          key = 125;
          break;
        case 3:
          key = 14;
          break;
        default:
          key = 79;
          break;
      }
      // char XOR int yields an int, so the cast back to char is required to store it in the array.
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }

}
