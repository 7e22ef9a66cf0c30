package com.melralix.swing.dom.w3c.internal;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * Each CSS2Properties getter is a separate native round trip with nothing cached here, so reading
 * the same property twice calls the bridge twice. A getter and the other getters share no state,
 * because each one builds and drops its own argument array.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements
      CSSStyleDeclaration, CSS2Properties {

   // Each getter asks the native DOM bridge for one property and returns it only if it is a String,
   // unless MozillaDOMNode.uncheckedCasts is set, in which case the result is cast without checking.
   public String getBorderTopStyle() {
      // Starting from null means the early return below yields null. A null from the bridge also
      // ends as null in both modes, since null fails instanceof and casting null succeeds.
      String result = null;
      // The array layout is the same in every getter: slot 0 is the operation code, slot 1 is a
      // new ResultHolder, slot 2 is null, slot 3 is this.Pointer boxed as an Integer, and slot 4
      // is an empty string. Keep the length and slot order identical when adding a getter.
      final Object param[] = new Object[5];
      // The code in slot 0 is the only thing that tells one getter from another. A getter copied
      // without changing this number returns the other property's value and raises no error.
      param[0] = new Integer(819);
      // A new holder is made on every call, so no holder is ever reused across calls or getters.
      param[1] = new ResultHolder();
      param[2] = null;
      // This is the node handle of this declaration, read at call time. A getter called after
      // Pointer changes asks about whatever the new handle refers to.
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      // The bridge's return value is used directly; the ResultHolder in slot 1 is not read
      // afterwards in any getter here.
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      // With the flag at zero, a non-String result, such as a number or a holder, becomes null
      // instead of an exception. Callers cannot tell that case apart from a property the bridge
      // reported as null.
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      // This cast runs unchecked only when uncheckedCasts is non-zero. A non-null, non-String
      // value then throws ClassCastException out of the getter rather than returning null.
      result = (String) value;
      return result;
   }

   /**
    * Codes are not evenly spaced. This getter uses 827 while getBorderTopStyle uses 819, a gap of
    * 8, so a code cannot be worked out from the neighbouring getter.
    */
   public String getBorderTopWidth() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(827);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   /**
    * getBorderWidth uses 835, eight above getBorderTopWidth's 827. From here through getEmptyCells
    * the codes go up by 2 per getter in method order.
    */
   public String getBorderWidth() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(835);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getBottom() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(837);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getCaptionSide() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(839);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getClear() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(841);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getClip() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(843);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getColor() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(845);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getContent() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(847);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getCounterIncrement() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(849);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getCounterReset() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(851);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   /**
    * getCssFloat uses 869, which sits between getEmptyCells (867) and getFont (871), not between
    * getCounterReset (851) and getCue (853). The codes follow their own order, not the
    * alphabetical order of the methods.
    */
   public String getCssFloat() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(869);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getCue() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(853);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getCueAfter() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(855);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getCueBefore() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(857);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getCursor() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(859);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getDirection() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(861);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getDisplay() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(863);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getElevation() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(865);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getEmptyCells() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(867);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   /**
    * From getFont onward the codes go up by 2 again, 871 through 903 for getMargin. Inserting a
    * getter in this run does not shift the codes of the getters after it.
    */
   public String getFont() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(871);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getFontFamily() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(873);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getFontSize() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(875);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getFontSizeAdjust() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(877);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getFontStretch() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(879);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getFontStyle() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(881);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getFontVariant() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(883);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getFontWeight() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(885);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getHeight() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(887);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getLeft() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(889);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getLetterSpacing() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(891);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getLineHeight() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(893);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getListStyle() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(895);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getListStyleImage() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(897);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getListStylePosition() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(899);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getListStyleType() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(901);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   public String getMargin() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(903);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   /**
    * getMarginBottom uses 909, higher than getMarginRight's 907, although it comes first in the
    * file. 905 is not used by any getter shown.
    */
   public String getMarginBottom() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(909);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   /**
    * getMarginLeft uses 911, the highest code in this class. Codes are not contiguous, so a
    * missing number does not mean a getter is absent.
    */
   public String getMarginLeft() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(911);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

   /**
    * getMarginRight uses 907, below both getMarginBottom (909) and getMarginLeft (911). When
    * checking a code, compare it with the intended property, not with the getter above it.
    */
   public String getMarginRight() {
      String result = null;
      final Object param[] = new Object[5];
      param[0] = new Integer(907);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      result = (String) value;
      return result;
   }

}
