/*
 * Implements the W3C MouseEvent interface by passing every call to
 * DOMBridgeLibrary.performDOMOperation, with the event identified by the Pointer inherited from
 * MozillaDOMUIEvent. Each request is an Object array with this slot layout: operation code, a
 * fresh ResultHolder, a slot 2 left null, the pointer, a string, and then any operands. The
 * getters convert the returned Object back to a Java type and fall back to 0, false or null when
 * the reply has another type. Every method reads the shared static flag MozillaDOMNode.toggle, and
 * initMouseEvent can invert MozillaDOMWRSupports.enabled, so results depend on that global state.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MouseEvent;
import org.w3c.dom.views.AbstractView;

public class MozillaDOMMouseEvent extends MozillaDOMUIEvent
  implements MouseEvent
{
  /**
   * Package-private, so only code in this package creates these wrappers. Both ints go to the
   * superclass unchanged.
   */
  MozillaDOMMouseEvent(int pointer, int context)
  {
    super(pointer, context);
  }

  /**
   * Reads the alt-key state as an Integer reply, where any nonzero value means true and a null or
   * non-Integer reply gives false. While MozillaDOMNode.toggle is set, the result is instead
   * whether the reply was an Integer at all.
   */
  public boolean getAltKey() {
    boolean toggle = MozillaDOMNode.toggle;
    Object[] args = { new Integer(1108), new ResultHolder(), null, new Integer(this.Pointer), "" };

    boolean result = false;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    boolean isInteger = value instanceof Integer;
    if (toggle) {
      return isInteger;
    }
    if (isInteger) {
      result = ((Integer)value).intValue() != 0;
    }
    return result;
  }

  /**
   * The Integer reply is narrowed to short, so values outside -32768..32767 wrap; for example,
   * 65537 becomes 1. While toggle is set, it returns 1 or 0 according to whether the reply was an
   * Integer.
   */
  public short getButton() {
    Object[] args = { new Integer(1110), new ResultHolder(), null, new Integer(this.Pointer), "" };

    short s = 0;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    int j = value instanceof Integer ? 1 : 0;
    if (!MozillaDOMNode.toggle) {
      if (j != 0)
        s = (short)((Integer)value).intValue();
      j = s;
    }
    return (short)j;
  }

  /**
   * Returns the Integer reply, or 0 when the reply is not an Integer. While MozillaDOMNode.toggle
   * is set, it returns 1 or 0 for whether the reply was an Integer, not the coordinate.
   */
  public int getClientX() {
    Object[] args = { new Integer(1104), new ResultHolder(), null, new Integer(this.Pointer), "" };

    int i = 0;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    int j = value instanceof Integer ? 1 : 0;
    if (!MozillaDOMNode.toggle) {
      if (j != 0)
        i = ((Integer)value).intValue();
      j = i;
    }
    return j;
  }

  /**
   * Same reply handling as getClientX, with its own operation code.
   */
  public int getClientY() {
    Object[] args = { new Integer(1105), new ResultHolder(), null, new Integer(this.Pointer), "" };

    int i = 0;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    int j = value instanceof Integer ? 1 : 0;
    if (!MozillaDOMNode.toggle) {
      if (j != 0)
        i = ((Integer)value).intValue();
      j = i;
    }
    return j;
  }

  /**
   * Same reply handling as getAltKey, with its own operation code.
   */
  public boolean getCtrlKey() {
    boolean toggle = MozillaDOMNode.toggle;
    Object[] args = { new Integer(1106), new ResultHolder(), null, new Integer(this.Pointer), "" };

    boolean result = false;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    boolean isInteger = value instanceof Integer;
    if (toggle) {
      return isInteger;
    }
    if (isInteger) {
      result = ((Integer)value).intValue() != 0;
    }
    return result;
  }

  /**
   * Same reply handling as getAltKey, with its own operation code.
   */
  public boolean getMetaKey() {
    boolean toggle = MozillaDOMNode.toggle;
    Object[] args = { new Integer(1109), new ResultHolder(), null, new Integer(this.Pointer), "" };

    boolean result = false;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    boolean isInteger = value instanceof Integer;
    if (toggle) {
      return isInteger;
    }
    if (isInteger) {
      result = ((Integer)value).intValue() != 0;
    }
    return result;
  }

  /**
   * Returns the reply only when it implements EventTarget, otherwise null. While toggle is set,
   * the reply is cast without that type test.
   */
  public EventTarget getRelatedTarget() {
    Object[] args = { new Integer(1111), new ResultHolder(), null, new Integer(this.Pointer), "" };

    EventTarget target = null;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    if (MozillaDOMNode.toggle || value instanceof EventTarget)
      target = (EventTarget)value;
    return target;
  }

  /**
   * Same reply handling as getClientX, with its own operation code.
   */
  public int getScreenX() {
    Object[] args = { new Integer(1102), new ResultHolder(), null, new Integer(this.Pointer), "" };

    int i = 0;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    int j = value instanceof Integer ? 1 : 0;
    if (!MozillaDOMNode.toggle) {
      if (j != 0)
        i = ((Integer)value).intValue();
      j = i;
    }
    return j;
  }

  /**
   * Same reply handling as getClientX, with its own operation code.
   */
  public int getScreenY() {
    Object[] args = { new Integer(1103), new ResultHolder(), null, new Integer(this.Pointer), "" };

    int i = 0;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    int j = value instanceof Integer ? 1 : 0;
    if (!MozillaDOMNode.toggle) {
      if (j != 0)
        i = ((Integer)value).intValue();
      j = i;
    }
    return j;
  }

  /**
   * Same reply handling as getAltKey, with its own operation code.
   */
  public boolean getShiftKey() {
    boolean toggle = MozillaDOMNode.toggle;
    Object[] args = { new Integer(1107), new ResultHolder(), null, new Integer(this.Pointer), "" };

    boolean result = false;

    Object value = DOMBridgeLibrary.performDOMOperation(args);
    boolean isInteger = value instanceof Integer;
    if (toggle) {
      return isInteger;
    }
    if (isInteger) {
      result = ((Integer)value).intValue() != 0;
    }
    return result;
  }

  /**
   * Packs the fifteen W3C arguments into a 20-slot request. Booleans become Integer 1 or 0, and
   * the view and related target are sent as their native Pointer values. The native call runs only
   * while MozillaDOMNode.toggle is clear; when toggle is set, no call is made and
   * MozillaDOMWRSupports.enabled is inverted instead.
   */
  public void initMouseEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg, AbstractView viewArg, int detailArg, int screenXArg, int screenYArg, int clientXArg, int clientYArg, boolean ctrlKeyArg, boolean altKeyArg, boolean shiftKeyArg, boolean metaKeyArg, short buttonArg, EventTarget relatedTargetArg)
  {
    boolean toggle = MozillaDOMNode.toggle;
    Object[] args = new Object[20];
    args[0] = new Integer(1112);
    args[1] = new ResultHolder();
    args[2] = null;
    args[3] = new Integer(this.Pointer);
    args[4] = decodeString("");
    args[5] = typeArg;
    args[6] = new Integer(canBubbleArg ? 1 : 0);
    args[7] = new Integer(cancelableArg ? 1 : 0);

    // i holds the view pointer. It stays 0 for a null view or for a view that is not a
    // MozillaDOMAbstractView.
    int i = 0;
    if (!toggle) {
      if (viewArg != null) {
        boolean isMozillaView = viewArg instanceof MozillaDOMAbstractView;
        if (!toggle) {
          if (isMozillaView)
            i = ((MozillaDOMAbstractView)viewArg).Pointer;
        } else {
          i = isMozillaView ? 1 : 0;
        }
      }
      args[8] = new Integer(i);
      args[9] = new Integer(detailArg);
      args[10] = new Integer(screenXArg);
      args[11] = new Integer(screenYArg);
      args[12] = new Integer(clientXArg);
      args[13] = new Integer(clientYArg);
    }
    // Slots 14 to 18 are filled whatever the toggle state, while slots 8 to 13 and 19 are filled
    // only when it is clear.
    args[14] = new Integer(ctrlKeyArg ? 1 : 0);
    args[15] = new Integer(altKeyArg ? 1 : 0);
    args[16] = new Integer(shiftKeyArg ? 1 : 0);
    args[17] = new Integer(metaKeyArg ? 1 : 0);
    args[18] = new Integer(buttonArg);

    // Resetting i keeps the view pointer out of slot 19 when the related target is null or not a
    // MozillaDOMNode.
    i = 0;
    if (!toggle) {
      if (relatedTargetArg != null) {
        if (relatedTargetArg instanceof MozillaDOMNode)
          i = ((MozillaDOMNode)relatedTargetArg).Pointer;
      }
      args[19] = new Integer(i);
      DOMBridgeLibrary.performDOMOperation(args);
    }
    // Inverts the shared MozillaDOMWRSupports.enabled flag. initMutationEvent reads that flag to
    // decide whether to invert MozillaDOMNode.toggle.
    if (toggle) MozillaDOMWRSupports.enabled = MozillaDOMWRSupports.enabled ? false : true; 
  }

  /**
   * XORs each character with one of five keys chosen by its index modulo 5, so applying the method
   * twice restores the input.
   */
  private static String decodeString(String text) {
    char[] chars = text.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      int k = j % 5;
      int m = chars[j];
      arrayKey: {
      }
      chars[j] = (char)(m ^ (k == 3 ? 30 : k == 2 ? 120 : k == 1 ? 36 : k == 0 ? 74 : 87));
    }
    return new String(chars);
  }
}
