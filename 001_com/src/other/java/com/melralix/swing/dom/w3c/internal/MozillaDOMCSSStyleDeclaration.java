/*
 * Serves a CSS style declaration held on the native side by turning each CSSStyleDeclaration and
 * CSS2Properties call into one DOMBridgeLibrary.performDOMOperation call on a freshly built Object
 * array. Slot 0 of that array carries an integer operation code, slot 1 a new ResultHolder, slot 2
 * starts as null and is read back after the call as an error code, slot 3 carries the Pointer
 * value boxed as an Integer, and call arguments follow from slot 5. Getters keep the returned
 * object only when it has the expected type and otherwise hand back null, or 0 for getLength.
 * Setters and the mutating declaration methods inspect slot 2 after the call and raise a
 * DOMException when it holds an Integer that the bridge library classifies as an error. Nothing is
 * cached between calls, so each read is a new bridge round trip, and some methods also branch on
 * static MozillaDOMNode fields that they read at call time.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * Implementing both interfaces lets one object answer the name-based calls such as
 * getPropertyValue and also the named CSS2Properties accessors. Both kinds reach the same native
 * declaration through the Pointer value. The constructor is package-private, so instances can only
 * be created from inside this package.
 */
public class MozillaDOMCSSStyleDeclaration extends com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports implements org.w3c.dom.css.CSSStyleDeclaration, org.w3c.dom.css.CSS2Properties {

	// constructor
	MozillaDOMCSSStyleDeclaration(int in_apiPointer, int in_nodeType){
		// Both arguments go to the superclass constructor unchanged. This class declares no fields
		// of its own, so any state an instance has comes through the superclass, and each method
		// reads Pointer at call time.
		super(in_apiPointer, in_nodeType);
	}

	/* Methods from CSSStyleDeclaration */
	public String getCssText(){

		// Operation 1030 takes nothing beyond the five fixed slots. Only a String result is
		// returned, so a null answer and an answer of another type, such as an Integer, both reach
		// the caller as null. No error slot is checked on this read.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1030), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	/**
	 * The whole declaration text goes in slot 5 under operation 1031, the code right after
	 * getCssText's 1030. The array is held in a local because failure is reported by writing into
	 * slot 2 of this same array, and that slot has to be read after the call returns. An inline
	 * array, as the getters use, could not be inspected afterwards.
	 */
	public void setCssText(String in_cssText)throws DOMException{

		ResultHolder aResultHolder = new ResultHolder();
		Object[] aArgs = new Object[] {new Integer(1031), aResultHolder, null, new Integer(Pointer), "", in_cssText};
		DOMBridgeLibrary.performDOMOperation(aArgs);
		// slot 2 receives the error code, if any
		if(aArgs[2] instanceof Integer){
			int aErrorCode = ((Integer) aArgs[2]).intValue();
			// The int is narrowed to short for the DOMException constructor, so only its low 16
			// bits survive. For example, an Integer 12 that isErrorCode accepts yields a
			// DOMException whose code equals DOMException.SYNTAX_ERR, while 65548 would narrow to
			// the same 12.
			if(DOMBridgeLibrary.isErrorCode(aErrorCode)) throw new org.w3c.dom.DOMException((short) aErrorCode, decodeString(""));
		}
	}
	/**
	 * The property name travels in slot 5 under operation 1032 and is not checked here, so a null
	 * name is handed to the bridge as it is. Only a String result is passed back, and anything
	 * else becomes null.
	 */
	public String getPropertyValue(String in_propertyName){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1032), aResultHolder, null, new Integer(Pointer), "", in_propertyName});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	/**
	 * Operation 1033 is the one declaration read that expects an object back rather than text.
	 * Only a CSSValue instance is returned, so even a String answer from the bridge is dropped and
	 * turned into null.
	 */
	public org.w3c.dom.css.CSSValue getPropertyCSSValue(String in_propertyName){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1033), aResultHolder, null, new Integer(Pointer), "", in_propertyName});
		return (aResult instanceof org.w3c.dom.css.CSSValue) ? (org.w3c.dom.css.CSSValue) aResult : null;
	}
	/**
	 * Operation 1034 is the only declaration method in this class that both returns a value and
	 * checks slot 2 for an error. The name to remove goes in slot 5.
	 */
	public String removeProperty(String in_propertyName)throws DOMException{

		ResultHolder aResultHolder = new ResultHolder();
		Object[] aArgs = new Object[] {new Integer(1034), aResultHolder, null, new Integer(Pointer), "", in_propertyName};
		Object aResult = DOMBridgeLibrary.performDOMOperation(aArgs);
		// The returned String is captured before the error check. If no error is reported, the
		// caller still gets it. If an error is reported, the exception replaces it and the value
		// is lost.
		String aValue = (aResult instanceof String) ? (String) aResult : null;
		// slot 2 receives the error code, if any
		if(aArgs[2] instanceof Integer){
			int aErrorCode = ((Integer) aArgs[2]).intValue();
			// The error is raised only after the return value has been read. The order matters
			// only for what is discarded; the bridge call has already happened either way.
			if(DOMBridgeLibrary.isErrorCode(aErrorCode)) throw new org.w3c.dom.DOMException((short) aErrorCode, decodeString(""));
		}
		return aValue;
	}
	/**
	 * Same shape as getPropertyValue but with operation 1035. The name goes in slot 5, and only a
	 * String result is returned, otherwise null. An error written into slot 2 on this call is not
	 * looked at.
	 */
	public String getPropertyPriority(String in_propertyName){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1035), aResultHolder, null, new Integer(Pointer), "", in_propertyName});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	/**
	 * Name, value and priority fill slots 5, 6 and 7 in that order under operation 1036, so
	 * swapping the parameters would send the value as the name. Slot 4 is filled with the result
	 * of decodeString rather than a literal, so decodeString runs before the bridge call as well
	 * as again on the error path.
	 */
	public void setProperty(String in_propertyName, String in_value, String in_priority) throws DOMException{

		ResultHolder aResultHolder = new ResultHolder();
		Object[] aArgs = new Object[] {new Integer(1036), aResultHolder, null, new Integer(Pointer), decodeString(""), in_propertyName, in_value, in_priority};
		// The object the bridge returns is ignored here. Success or failure is judged only from
		// slot 2 afterwards.
		DOMBridgeLibrary.performDOMOperation(aArgs);
		// slot 2 receives the error code, if any
		if(aArgs[2] instanceof Integer){
			int aErrorCode = ((Integer) aArgs[2]).intValue();
			if(DOMBridgeLibrary.isErrorCode(aErrorCode)) throw new org.w3c.dom.DOMException((short) aErrorCode, decodeString(""));
		}
	}
	/**
	 * Operation 1037 is expected to return the count as an Integer. Any other result, null
	 * included, maps to 0. An Integer 4 gives 4, so item accepts indexes 0 to 3. A missing count
	 * gives 0, so a loop from 0 to getLength() - 1 runs no iterations.
	 */
	public int getLength(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1037), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof Integer) ? ((Integer) aResult).intValue() : 0;
	}
	/**
	 * The index is boxed into slot 5 for operation 1038 without a range check here. For an index
	 * the bridge does not answer with a String, such as one equal to getLength() or a negative
	 * one, the caller receives null rather than an exception.
	 */
	public String item(int in_index){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1038), aResultHolder, null, new Integer(Pointer), "", new Integer(in_index)});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	/**
	 * Operation 1039 must return a CSSRule instance for it to reach the caller. A null or
	 * differently typed result gives null, which callers cannot tell apart from a declaration that
	 * has no parent rule.
	 */
	public org.w3c.dom.css.CSSRule getParentRule(){

		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1039), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof org.w3c.dom.css.CSSRule) ? (org.w3c.dom.css.CSSRule) aResult : null;
	}

	/* Methods from CSS2Properties */
	public String getAzimuth(){

		// Operation 779 starts the CSS2Properties codes, and setAzimuth writes with 780. Each
		// property in this class pairs an odd read code with the next even write code. A new
		// accessor pair has to keep that pairing to match the bridge's numbering.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(779), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackground(){

		// Operation 781 reads the background shorthand as one String, and the String is not split
		// here. A caller who wants only the colour has to call getBackgroundColor, which is a
		// separate round trip.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(781), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundAttachment(){

		// Operation 783. A new ResultHolder and a new argument array are made on every call, so no
		// slot of one call can carry a stale value into the next.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(783), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundColor(){

		// Operation 785 returns the colour text exactly as the bridge produced it. No parsing or
		// conversion to a colour object happens in this method.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(785), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundImage(){

		// Operation 787. A non-String result, for instance a CSSValue object, is discarded and
		// null is returned. getPropertyCSSValue is the call that keeps object results.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(787), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundPosition(){

		// Operation 789 reads the background position. An Integer or other non-String answer from
		// the bridge comes back as null, not as an exception.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(789), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBackgroundRepeat(){

		// Operation 791. None of the getters in this block inspects slot 2 after the call, so the
		// only failure a caller can see here is a null return.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(791), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorder(){

		// Operation 793 reads the border shorthand. The codes do not follow alphabetical order:
		// border is 793 while borderBottom is 807. A new accessor's code therefore has to come
		// from the bridge's numbering, not from its place in this list.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(793), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottom(){

		// The four side shorthands use 803, 805, 807 and 809 for top, right, bottom and left in
		// that order, so borderBottom is the third of them. Its setter sends 808.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(807), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottomColor(){

		// The side colour reads follow the same top, right, bottom, left order with 811, 813, 815
		// and 817. Bottom is therefore 815, and setBorderBottomColor uses 816.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(815), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottomStyle(){

		// The side style reads run 819, 821, 823 and 825 for top, right, bottom and left, so the
		// bottom style is 823, paired with the write code 824.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(823), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderBottomWidth(){

		// The side width reads run 827, 829, 831 and 833 for top, right, bottom and left. Bottom
		// is 831, and the combined getBorderWidth comes after all four at 835.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(831), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderCollapse(){

		// Operation 795 comes directly after the border shorthand's read and write codes, 793 and
		// 794, and is paired with setBorderCollapse's 796.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(795), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderColor(){

		// Operation 797 reads the combined border colour. The per-side colours 811 to 817 are
		// separate operations, and this method does not assemble its result from them.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(797), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeft(){

		// Operation 809 is the last of the four side shorthands, and setBorderLeft sends the
		// paired 810. A non-String result becomes null.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(809), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeftColor(){

		// Operation 817 is the left entry of the side colour group and is paired with 818 in
		// setBorderLeftColor.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(817), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeftStyle(){

		// Operation 825 is the left entry of the side style group. Swapping it with the bottom
		// style's 823 would silently read the wrong side, since neither code is checked on the
		// Java side.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(825), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderLeftWidth(){

		// Operation 833 is the left entry of the side width group and is paired with
		// setBorderLeftWidth's 834.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(833), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRight(){

		// Operation 805, the second side shorthand after top's 803. setBorderRight writes with
		// 806.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(805), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRightColor(){

		// Operation 813, the right entry of the side colour group that starts at 811 for the top
		// side.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(813), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRightStyle(){

		// Operation 821, the right entry of the side style group, paired with 822 in
		// setBorderRightStyle.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(821), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderRightWidth(){

		// Operation 829, the right entry of the side width group. Only a String answer is passed
		// back.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(829), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderSpacing(){

		// Operation 799 reads the spacing value as a single String. If that value holds two
		// lengths, they are not separated here.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(799), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderStyle(){

		// Operation 801 reads the combined border style. The per-side styles 819 to 825 are
		// independent reads.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(801), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderTop(){

		// Operation 803 opens the side shorthand group in top, right, bottom, left order.
		// setBorderTop writes with 804.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(803), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}
	public String getBorderTopColor(){

		// Operation 811, the top entry of the side colour group and the first of the four codes
		// 811 to 817.
		ResultHolder aResultHolder = new ResultHolder();
		Object aResult = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(811), aResultHolder, null, new Integer(Pointer), ""});
		return (aResult instanceof String) ? (String) aResult : null;
	}

	/**
	 * Each CSS2Properties getter is a separate native round trip with nothing cached here, so reading
	 * the same property twice calls the bridge twice. A getter and the other getters share no state,
	 * because each one builds and drops its own argument array.
	 */
   // Each getter asks the native DOM bridge for one property and returns it only if it is a String,
   // unless MozillaDOMNode.uncheckedCasts is set, in which case the result is cast without checking.
   public String getBorderTopStyle() {
      // The result starts as null so that the early return below hands back null when the type
      // check rejects the value.
      String result = null;
      // Five slots are enough because this read passes no argument after the fixed ones. Operation
      // 819 is the top entry of the side style group.
      final Object param[] = new Object[5];
      param[0] = new Integer(819);
      param[1] = new ResultHolder();
      param[2] = null;
      param[3] = new Integer(this.Pointer);
      param[4] = "";
      Object value = DOMBridgeLibrary.performDOMOperation(param);
      // MozillaDOMNode.uncheckedCasts is read on each call, so a change to it takes effect at the
      // next getter call without re-creating this object.
      if (MozillaDOMNode.uncheckedCasts == 0 && !(value instanceof String)) {
         return result;
      }
      // A null value casts to null without error, so a bridge answer of null comes back as null
      // whichever mode is set.
      result = (String) value;
      return result;
   }

   /**
    * Operation 827, the top entry of the side width group. It uses the same five-slot array and
    * the same uncheckedCasts test as getBorderTopStyle.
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
    * Operation 835 reads the combined border width. Its code comes after the four side widths, 827
    * to 833, whereas the border shorthand's 793 comes before its sides.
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

   /**
    * Operation 837 reads the bottom offset as text. Nothing here converts it to a number, so a
    * length comes back with whatever unit the bridge included.
    */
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

   /**
    * Operation 839, paired with 840 in setCaptionSide. With uncheckedCasts at zero, a non-String
    * result returns null.
    */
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

   /**
    * Operation 841 reads the clear property. The result variable stays null on the rejection path,
    * which is what the caller then receives.
    */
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

   /**
    * Operation 843 reads the clip value as one String. If it holds a rect expression, that is not
    * parsed into parts here.
    */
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

   /**
    * Operation 845 reads the text colour. It is a different operation from getBackgroundColor's
    * 785 even though both return colour text.
    */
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

   /**
    * Operation 847 reads the generated content value as a single String, paired with 848 in
    * setContent.
    */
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

   /**
    * Operation 849 reads the counter increment list, and setCounterIncrement sends the paired 850.
    * Any list in the value is returned as one String.
    */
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

   /**
    * Operation 851 reads the counter reset list and is paired with 852.
    */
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
    * The name carries a css prefix because float is a reserved word in Java. Its code, 869, sits
    * between getEmptyCells' 867 and getFont's 871, not next to the neighbouring getters in this
    * list.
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

   /**
    * Operation 853 reads the cue shorthand. Its parts are read separately through 855 for after
    * and 857 for before.
    */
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

   /**
    * Operation 855, the after half of the cue shorthand, paired with 856 in setCueAfter.
    */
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

   /**
    * Operation 857, the before half of the cue shorthand. Note that its code is higher than the
    * after half's 855, although before might be expected to come first.
    */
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

   /**
    * Operation 859 reads the cursor value. Both the argument array and the ResultHolder are local
    * to this call and are dropped when it returns.
    */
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

   /**
    * Operation 861 reads the direction value, paired with 862 in setDirection.
    */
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

   /**
    * Operation 863 reads the display value. With uncheckedCasts at zero, an Integer answer yields
    * null instead of the cast.
    */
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

   /**
    * Operation 865 reads the elevation value as text and does not convert it to an angle.
    */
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

   /**
    * Operation 867 reads the empty-cells value. The next code, 869, belongs to getCssFloat, not to
    * getFont.
    */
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
    * Operation 871 reads the font shorthand. The individual font properties use the odd codes 873
    * to 885 that follow it.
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

   /**
    * Operation 873 reads the family list as one String. Commas and quotes inside it are returned
    * untouched.
    */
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

   /**
    * Operation 875 reads the font size as text with whatever unit the bridge reports. Nothing is
    * computed here.
    */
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

   /**
    * Operation 877, paired with 878 in setFontSizeAdjust.
    */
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

   /**
    * Operation 879 reads the stretch value. Only a String answer survives the type check while
    * uncheckedCasts is zero.
    */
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

   /**
    * Operation 881 reads the font style, paired with 882.
    */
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

   /**
    * Operation 883 reads the font variant, paired with 884 in setFontVariant.
    */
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

   /**
    * Operation 885 is the last font code, and setFontWeight writes with 886. A numeric weight
    * still comes back as text.
    */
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

   /**
    * Operation 887 reads the height, paired with 888. A non-String answer becomes null while
    * uncheckedCasts is zero.
    */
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

   /**
    * Operation 889 reads the left offset and is paired with 890 in setLeft.
    */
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

   /**
    * Operation 891 reads the letter spacing, paired with 892.
    */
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

   /**
    * Operation 893 reads the line height. setLineHeight writes it with the hexadecimal literal
    * 0x37e, which equals 894.
    */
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

   /**
    * Operation 895 reads the list style shorthand. Its setter writes with 0x380, which is 896.
    */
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

   /**
    * Operation 897 reads the list style image. setListStyleImage writes with 0x382, which is 898.
    */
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

   /**
    * Operation 899 reads the marker position. Its setter uses 0x384, which is 900.
    */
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

   /**
    * Operation 901 reads the list style type, paired with 0x386, or 902, in setListStyleType.
    */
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

   /**
    * Operation 903 reads the margin shorthand. The four sides follow at 905, 907, 909 and 911 in
    * top, right, bottom, left order.
    */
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
    * Operation 909, the bottom entry of the margin side group. Its setter writes with 0x38e, which
    * is 910.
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
    * Operation 911, the left and last entry of the margin side group, paired with 0x390, or 912.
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
    * Operation 907, the right entry of the margin side group. Its setter uses 0x38c, which is 908.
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

	/**
	 * CSS getter methods. Each getter sends a numbered request through
	 * DOMBridgeLibrary.performDOMOperation and returns the result when it is a
	 * String, otherwise null.
	 */
	/*
	*
	* G E T T E R / S E T T E R S
	*
	*/

	public String getMarginTop() {
		// Operation 905, the top entry of the margin side group, paired with 0x38a, or 906, in
		// setMarginTop. The initial null of _value is overwritten by the bridge's answer on the
		// next statement.
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(905), _result, null, new Integer(Pointer), "" });

		// Getters in this group do not consult any MozillaDOMNode flag: only a String result is
		// returned, and everything else falls through to null.
		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 913 reads the marker offset. setMarkerOffset writes with 0x392, which is 914.
	 */
	public String getMarkerOffset() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(913), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 915 reads the marks value, paired with 0x394, or 916.
	 */
	public String getMarks() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(915), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 917 reads the maximum height. The maximum and minimum sizes use 917, 919, 921 and
	 * 923 for max height, max width, min height and min width.
	 */
	public String getMaxHeight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(917), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 919 reads the maximum width. Its setter writes with 0x398, which is 920.
	 */
	public String getMaxWidth() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(919), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 921 reads the minimum height, paired with 0x39a, or 922.
	 */
	public String getMinHeight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(921), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 923 reads the minimum width, paired with 0x39c, or 924.
	 */
	public String getMinWidth() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(923), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 925 reads the orphans value. A count still comes back as a String, or as null if
	 * the bridge answers with an Integer.
	 */
	public String getOrphans() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(925), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 927 reads the outline shorthand. Colour, style and width follow at 929, 931 and
	 * 933.
	 */
	public String getOutline() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(927), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 929 reads the outline colour, paired with 0x3a2, or 930, in setOutlineColor.
	 */
	public String getOutlineColor() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(929), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 931 reads the outline style. Its setter uses 0x3a4, which is 932.
	 */
	public String getOutlineStyle() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(931), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 933 reads the outline width. Its setter uses 0x3a6, which is 934.
	 */
	public String getOutlineWidth() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(933), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 935 reads the overflow value, paired with 0x3a8, or 936, in setOverflow.
	 */
	public String getOverflow() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(935), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 937 reads the padding shorthand. The sides follow at 939, 941, 943 and 945 in top,
	 * right, bottom, left order, the same layout as the margin group.
	 */
	public String getPadding() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(937), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 943, the bottom entry of the padding side group, paired with 944 in
	 * setPaddingBottom.
	 */
	public String getPaddingBottom() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(943), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 945, the left and last entry of the padding side group, paired with 946.
	 */
	public String getPaddingLeft() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(945), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 941, the right entry of the padding side group, paired with 942.
	 */
	public String getPaddingRight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(941), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 939, the top entry of the padding side group, paired with 940 in setPaddingTop.
	 */
	public String getPaddingTop() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(939), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 947 reads the page value. The page-break properties follow at 949, 951 and 953.
	 */
	public String getPage() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(947), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 949 reads the page break after value, paired with 950.
	 */
	public String getPageBreakAfter() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(949), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 951 reads the page break before value. Like cue, the before code is higher than
	 * the after code.
	 */
	public String getPageBreakBefore() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(951), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 953 reads the page break inside value, paired with 954 in setPageBreakInside.
	 */
	public String getPageBreakInside() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(953), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 955 reads the pause shorthand. After and before follow at 957 and 959.
	 */
	public String getPause() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(955), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 957 reads the after part of the pause shorthand, paired with 958.
	 */
	public String getPauseAfter() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(957), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 959 reads the before part of the pause shorthand, paired with 960.
	 */
	public String getPauseBefore() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(959), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 961 reads the pitch. pitch-range follows at 963.
	 */
	public String getPitch() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(961), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 963 reads the pitch range as text, paired with 964 in setPitchRange.
	 */
	public String getPitchRange() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(963), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 965 reads the play-during value, paired with 966.
	 */
	public String getPlayDuring() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(965), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 967 reads the position value. Only a String result is returned; null covers both a
	 * missing answer and a wrong type.
	 */
	public String getPosition() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(967), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 969 reads the quotes list as a single String, paired with 970.
	 */
	public String getQuotes() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(969), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 971 reads the richness value, paired with 972 in setRichness.
	 */
	public String getRichness() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(971), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 973 reads the right offset. It is a different operation from the right sides of
	 * the border, margin and padding groups.
	 */
	public String getRight() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(973), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 975 reads the size value, paired with 976 in setSize.
	 */
	public String getSize() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(975), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 977 reads the speak value. The speak variants follow at 979, 981 and 983.
	 */
	public String getSpeak() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(977), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 979 reads the speak-header value, paired with 980.
	 */
	public String getSpeakHeader() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(979), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 981 reads the speak-numeral value, paired with 982 in setSpeakNumeral.
	 */
	public String getSpeakNumeral() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(981), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 983 reads the speak-punctuation value, paired with 984.
	 */
	public String getSpeakPunctuation() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(983), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 985 reads the speech rate, paired with 986 in setSpeechRate.
	 */
	public String getSpeechRate() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(985), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 987 reads the stress value, paired with 988.
	 */
	public String getStress() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(987), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * Operation 989 reads the table layout, the last code before the text group that starts at
	 * 991.
	 */
	public String getTableLayout() {
		ResultHolder _result = new ResultHolder();
		Object _value = null;

		_value = DOMBridgeLibrary.performDOMOperation(new Object[] {
				new Integer(989), _result, null, new Integer(Pointer), "" });

		if (_value instanceof String)
			return (String) _value;

		return null;
	}

	/**
	 * @see "org.w3c.dom.css.CSSStyleDeclaration"
	 */
    /*
    * ---------------------------------------------
    *  Java -> Mozilla getters
    * ---------------------------------------------
    */
    public String getTextAlign()
    {
        // Operation 991 reads the text alignment and is paired with 992. s stays null unless the
        // condition below assigns it. The array is filled directly from the local obj, which is
        // null at this point, so slot 2 starts empty as in the other reads.
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(991), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        // flag is true when MozillaDOMNode.guard is zero, and guard is read again on each call.
        boolean flag = MozillaDOMNode.guard == 0;
        // With guard at zero, the value is assigned only when it is a String, so an Integer answer
        // leaves s null.
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 993 reads the text decoration. It uses the same guard test as getTextAlign instead
     * of the uncheckedCasts field that the earlier getters read.
     */
    public String getTextDecoration()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(993), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 995 reads the text indent as text, paired with 996 in setTextIndent.
     */
    public String getTextIndent()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(995), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 997 reads the text shadow list as one String, paired with 998.
     */
    public String getTextShadow()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(997), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 999 reads the text transform. Its setter writes with 1000, so the codes cross into
     * four digits here.
     */
    public String getTextTransform()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(999), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1001 reads the top offset, paired with 1002 in setTop.
     */
    public String getTop()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1001), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1003 reads the unicode-bidi value, paired with 1004.
     */
    public String getUnicodeBidi()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1003), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1005 reads the vertical alignment, paired with 1006 in setVerticalAlign.
     */
    public String getVerticalAlign()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1005), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1007 reads the visibility value. With guard at zero, a non-String result leaves
     * the method returning null.
     */
    public String getVisibility()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1007), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1009 reads the voice family list, paired with 1010.
     */
    public String getVoiceFamily()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1009), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1011 reads the volume, paired with 1012 in setVolume.
     */
    public String getVolume()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1011), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1013 reads the white-space value, paired with 1014.
     */
    public String getWhiteSpace()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1013), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1015 reads the widows count, which comes back as text if it is a String at all.
     */
    public String getWidows()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1015), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1017 reads the width, paired with 1018 in setWidth.
     */
    public String getWidth()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1017), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1019 reads the word spacing, paired with 1020.
     */
    public String getWordSpacing()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1019), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /**
     * Operation 1021 is the last read code. setZIndex writes with 1022, and the declaration codes
     * resume at 1030 with getCssText.
     */
    public String getZIndex()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(1021), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

    /*
    * ---------------------------------------------
    *  Java -> Mozilla setters
    * ---------------------------------------------
    */

    public void setAzimuth(String s)
            throws DOMException
    {
        // guard is sampled before the bridge call, so a change made to it during the call does not
        // alter how this call's result is handled.
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        // Operation 780 is getAzimuth's 779 plus one. The new value goes in slot 5, and a null
        // value is passed along unchanged.
        Object aobj[] = {new Integer(780), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        // The error report, if any, is taken from slot 2 of the same array after the call. The
        // method's own return value is ignored.
        Object obj1 = aobj[2];
        // With guard at zero, an empty slot means nothing was reported, and the setter returns
        // without any further checks.
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            // With guard at zero, a slot that holds something other than an Integer is also
            // treated as no error.
            if (i == 0)
            {
                return;
            }
            // Auto-unboxing turns the Integer into the int that isError then judges. For example,
            // Integer 7 gives 7, and if isError accepts it the DOMException carries the code that
            // DOMException defines as NO_MODIFICATION_ALLOWED_ERR.
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Sends operation 782, one above getBackground's 781, with the shorthand text in slot 5, then
     * applies the same guard-dependent slot-2 check as setAzimuth.
     */
    public void setBackground(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(782), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 784, paired with getBackgroundAttachment's 783. guard is read once into flag
     * before the call.
     */
    public void setBackgroundAttachment(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(784), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 786, paired with 785. With guard at zero, only an Integer in slot 2 that isError
     * accepts leads to a DOMException.
     */
    public void setBackgroundColor(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(786), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 788 writes the background image text as given. Any quoting the value needs is left
     * to the caller.
     */
    public void setBackgroundImage(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(788), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 790, paired with getBackgroundPosition's 789. If slot 2 is left null, the method
     * returns straight after the call.
     */
    public void setBackgroundPosition(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(790), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 792, paired with 791. The error code is narrowed to short when the exception is
     * built, so only its low 16 bits reach DOMException.
     */
    public void setBackgroundRepeat(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(792), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 794 writes the border shorthand. The side setters use the even codes 804 to 810
     * and are independent calls.
     */
    public void setBorder(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(794), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 808, the bottom side shorthand, paired with getBorderBottom's 807.
     */
    public void setBorderBottom(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(808), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 816, the bottom entry of the side colour write codes 812 to 818.
     */
    public void setBorderBottomColor(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(816), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 824, the bottom entry of the side style write codes 820 to 826.
     */
    public void setBorderBottomStyle(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(824), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 832, the bottom entry of the side width write codes 828 to 834.
     */
    public void setBorderBottomWidth(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(832), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i, decodeString(""));
        }
    }

    /**
     * Operation 796, paired with getBorderCollapse's 795. It is the last setter in this block to
     * read guard into a boolean; the next block copies guard into an int.
     */
    public void setBorderCollapse(String s)
            throws DOMException
    {
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(796), resultholder, obj, new Integer(Pointer), "", s};
        DOMBridgeLibrary.performDOMOperation(aobj);
        Object obj1 = aobj[2];
        if (flag && obj1 == null)
        {
            return;
        }
        int i = obj1 instanceof Integer ? 1 : 0;
        if (flag)
        {
            if (i == 0)
            {
                return;
            }
            i = (Integer) aobj[2];
        }
        if (DOMBridgeLibrary.isError(i))
        {
            throw new DOMException((short) i,
                    decodeString(""));
        }
    }

    /**
     * Operation 798, paired with getBorderColor's 797. local_guard copies MozillaDOMNode.guard
     * before the call, and this setter passes the error code to isErrorCode, not isError.
     */
    public void setBorderColor(String borderColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(798),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderColor};

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            // With guard at zero, an untouched slot means success, and the method returns before
            // the type test.
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            // With guard at zero, a non-Integer value in slot 2 is treated as success.
            if(!isInteger) { return;}
            // intValue takes the code the bridge wrote. For example, Integer 12 gives 12, which
            // the exception below narrows to the short 12, the value of DOMException.SYNTAX_ERR.
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 810, the left side shorthand, paired with getBorderLeft's 809. It checks slot 2
     * the same way as setBorderColor.
     */
    public void setBorderLeft(String borderLeft) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(810),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeft,
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 818, the left entry of the side colour write codes, paired with 817.
     */
    public void setBorderLeftColor(String borderLeftColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(818),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeftColor
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 826, the left entry of the side style write codes, paired with
     * getBorderLeftStyle's 825.
     */
    public void setBorderLeftStyle(String borderLeftStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(826),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeftStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 834, the left entry of the side width write codes. local_guard is taken before the
     * bridge call.
     */
    public void setBorderLeftWidth(String borderLeftWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(834),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeftWidth
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 806, the right side shorthand, paired with 805. The error check reads slot 2 of
     * args1 after the call.
     */
    public void setBorderRight(String borderRight) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(806),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRight,
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 814, the right entry of the side colour write codes. A null value is passed to the
     * bridge unchanged.
     */
    public void setBorderRightColor(String borderRightColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(814),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRightColor
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 822, the right entry of the side style write codes, paired with 821.
     */
    public void setBorderRightStyle(String borderRightStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(822),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRightStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 830, the right entry of the side width write codes, paired with
     * getBorderRightWidth's 829.
     */
    public void setBorderRightWidth(String borderRightWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(830),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRightWidth
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 800 writes the spacing text as one String, paired with getBorderSpacing's 799.
     */
    public void setBorderSpacing(String borderSpacing) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(800),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderSpacing
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 802 writes the combined border style, paired with 801.
     */
    public void setBorderStyle(String borderStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(802),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 804, the top side shorthand and the first of the side write codes 804 to 810.
     */
    public void setBorderTop(String borderTop) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(804),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTop,
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 812, the top entry of the side colour write codes, paired with getBorderTopColor's
     * 811.
     */
    public void setBorderTopColor(String borderTopColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(812),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTopColor
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 820, the top entry of the side style write codes, paired with 819.
     */
    public void setBorderTopStyle(String borderTopStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(820),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTopStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 828, the top entry of the side width write codes, paired with getBorderTopWidth's
     * 827.
     */
    public void setBorderTopWidth(String borderTopWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(828),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTopWidth
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 836 writes the combined border width, the code after the four side width writes.
     */
    public void setBorderWidth(String borderWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(836),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderWidth
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 838 writes the bottom offset, paired with getBottom's 837.
     */
    public void setBottom(String bottom) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(838),
            (new ResultHolder()), null,
            new Integer(Pointer), "", bottom
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 840, paired with getCaptionSide's 839. isErrorCode judges the unboxed code.
     */
    public void setCaptionSide(String captionSide) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(840),
            (new ResultHolder()), null,
            new Integer(Pointer), "", captionSide
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 842 writes the clear value, paired with 841.
     */
    public void setClear(String clear) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(842),
            (new ResultHolder()), null,
            new Integer(Pointer), "", clear
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 844 writes the clip value as given, paired with getClip's 843.
     */
    public void setClip(String clip) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(844),
            (new ResultHolder()), null,
            new Integer(Pointer), "", clip
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 846 writes the text colour. It is separate from setBackgroundColor's 786.
     */
    public void setColor(String color) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(846),
            (new ResultHolder()), null,
            new Integer(Pointer), "", color
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    /**
     * Operation 848 writes the generated content value, paired with getContent's 847. It is the
     * last setter that reads guard.
     */
    public void setContent(String content) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(848),
            (new ResultHolder()), null,
            new Integer(Pointer), "", content
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

  /**
   * Operation 850, paired with getCounterIncrement's 849. This block reads no MozillaDOMNode flag:
   * an error is raised only when slot 2 holds an Integer that isError accepts.
   */
  public void setCounterIncrement(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(850), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    // The instanceof test comes first, so the cast inside isError's argument never sees a
    // non-Integer, and a null slot short-circuits the condition.
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 852 writes the counter reset list, paired with 851. shortValue narrows the code to
   * its low 16 bits, the same way a short cast does.
   */
  public void setCounterReset(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(852), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 870 is getCssFloat's 869 plus one. It does not follow setCounterReset's 852 in the
   * numbering.
   */
  public void setCssFloat(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(870), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 854 writes the cue shorthand. The after and before parts use 856 and 858.
   */
  public void setCue(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(854), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 856, the after half of cue, paired with getCueAfter's 855.
   */
  public void setCueAfter(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(856), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 858, the before half of cue, paired with 857.
   */
  public void setCueBefore(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(858), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 860 writes the cursor value. A non-Integer in slot 2, or none at all, counts as
   * success.
   */
  public void setCursor(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(860), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 862 writes the direction value, paired with getDirection's 861.
   */
  public void setDirection(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(862), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 864 writes the display value, paired with 863.
   */
  public void setDisplay(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(864), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 866 writes the elevation value, paired with getElevation's 865.
   */
  public void setElevation(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(866), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 868 writes the empty-cells value. The next write code, 870, belongs to setCssFloat.
   */
  public void setEmptyCells(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(868), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 872 writes the font shorthand. The individual font properties use the even codes 874
   * to 886.
   */
  public void setFont(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(872), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 874 writes the family list as one String, paired with getFontFamily's 873.
   */
  public void setFontFamily(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(874), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 876 writes the font size text, paired with 875.
   */
  public void setFontSize(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(876), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 878, paired with getFontSizeAdjust's 877.
   */
  public void setFontSizeAdjust(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(878), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 880 writes the stretch value, paired with 879.
   */
  public void setFontStretch(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(880), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 882 writes the font style, paired with getFontStyle's 881.
   */
  public void setFontStyle(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(882), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 884 writes the font variant, paired with 883.
   */
  public void setFontVariant(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(884), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 886 writes the font weight. A numeric weight is still passed as a String.
   */
  public void setFontWeight(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(886), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 888 writes the height, paired with getHeight's 887.
   */
  public void setHeight(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(888), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 890 writes the left offset, paired with getLeft's 889.
   */
  public void setLeft(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(890), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

  /**
   * Operation 892 writes the letter spacing. It is the last setter that checks slot 2 with isError
   * in a single condition.
   */
  public void setLetterSpacing(String newVal) throws DOMException {
    Object params[] = new Object[] {new Integer(892), new ResultHolder(), null, new Integer(Pointer), "", newVal};
    DOMBridgeLibrary.performDOMOperation(params);
    Object resultObj = params[2]; // error code set by the native side
    if((resultObj instanceof Integer) && DOMBridgeLibrary.isError(((Integer)params[2]).intValue())) 
      throw new DOMException(((Integer)params[2]).shortValue(), MozillaDOMCSSStyleDeclaration.decodeString(""));
  }

	// Setter methods that pass a CSS value to the DOM bridge and raise a DOMException
	// when the bridge reports an error.
    public void setLineHeight(String lineHeight) throws DOMException
    {
        // 0x37e is 894, one above getLineHeight's 893. This block writes its codes in hexadecimal,
        // but they stay in the same numbering as the decimal codes elsewhere.
        Object argv[] = {
            new Integer(0x37e), new ResultHolder(), null, new Integer(Pointer), "", lineHeight
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        // no status code reported by the bridge
        if(!(argv[2] instanceof Integer))
            return;
        // The cast is reached only after the instanceof test above, so it cannot fail. An Integer
        // 7 here becomes status 7 for isErrorCode.
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x380 is 896, paired with getListStyle's 895. A missing or non-Integer slot 2 ends the
     * method without error.
     */
    public void setListStyle(String listStyle) throws DOMException
    {
        Object argv[] = {
            new Integer(0x380), new ResultHolder(), null, new Integer(Pointer), "", listStyle
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x382 is 898, paired with getListStyleImage's 897.
     */
    public void setListStyleImage(String listStyleImage) throws DOMException
    {
        Object argv[] = {
            new Integer(0x382), new ResultHolder(), null, new Integer(Pointer), "", listStyleImage
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x384 is 900, paired with getListStylePosition's 899.
     */
    public void setListStylePosition(String listStylePosition) throws DOMException
    {
        Object argv[] = {
            new Integer(0x384), new ResultHolder(), null, new Integer(Pointer), "", listStylePosition
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x386 is 902, paired with getListStyleType's 901.
     */
    public void setListStyleType(String listStyleType) throws DOMException
    {
        Object argv[] = {
            new Integer(0x386), new ResultHolder(), null, new Integer(Pointer), "", listStyleType
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x388 is 904, paired with getMargin's 903. The side setters use 906, 908, 910 and 912 for
     * top, right, bottom and left.
     */
    public void setMargin(String margin) throws DOMException
    {
        Object argv[] = {
            new Integer(0x388), new ResultHolder(), null, new Integer(Pointer), "", margin
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x38e is 910, the bottom entry of the margin side write codes, paired with 909.
     */
    public void setMarginBottom(String marginBottom) throws DOMException
    {
        Object argv[] = {
            new Integer(0x38e), new ResultHolder(), null, new Integer(Pointer), "", marginBottom
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x390 is 912, the left entry of the margin side write codes, paired with getMarginLeft's
     * 911.
     */
    public void setMarginLeft(String marginLeft) throws DOMException
    {
        Object argv[] = {
            new Integer(0x390), new ResultHolder(), null, new Integer(Pointer), "", marginLeft
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x38c is 908, the right entry of the margin side write codes, paired with 907.
     */
    public void setMarginRight(String marginRight) throws DOMException
    {
        Object argv[] = {
            new Integer(0x38c), new ResultHolder(), null, new Integer(Pointer), "", marginRight
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x38a is 906, the top entry of the margin side write codes, paired with getMarginTop's 905.
     */
    public void setMarginTop(String marginTop) throws DOMException
    {
        Object argv[] = {
            new Integer(0x38a), new ResultHolder(), null, new Integer(Pointer), "", marginTop
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x392 is 914, paired with getMarkerOffset's 913.
     */
    public void setMarkerOffset(String markerOffset) throws DOMException
    {
        Object argv[] = {
            new Integer(0x392), new ResultHolder(), null, new Integer(Pointer), "", markerOffset
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x394 is 916, paired with getMarks' 915.
     */
    public void setMarks(String marks) throws DOMException
    {
        Object argv[] = {
            new Integer(0x394), new ResultHolder(), null, new Integer(Pointer), "", marks
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x396 is 918, paired with getMaxHeight's 917.
     */
    public void setMaxHeight(String maxHeight) throws DOMException
    {
        Object argv[] = {
            new Integer(0x396), new ResultHolder(), null, new Integer(Pointer), "", maxHeight
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x398 is 920, paired with getMaxWidth's 919.
     */
    public void setMaxWidth(String maxWidth) throws DOMException
    {
        Object argv[] = {
            new Integer(0x398), new ResultHolder(), null, new Integer(Pointer), "", maxWidth
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x39a is 922, paired with getMinHeight's 921.
     */
    public void setMinHeight(String minHeight) throws DOMException
    {
        Object argv[] = {
            new Integer(0x39a), new ResultHolder(), null, new Integer(Pointer), "", minHeight
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x39c is 924, paired with getMinWidth's 923.
     */
    public void setMinWidth(String minWidth) throws DOMException
    {
        Object argv[] = {
            new Integer(0x39c), new ResultHolder(), null, new Integer(Pointer), "", minWidth
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x39e is 926, paired with getOrphans' 925. A count is passed as a String, and no number
     * check happens here.
     */
    public void setOrphans(String orphans) throws DOMException
    {
        Object argv[] = {
            new Integer(0x39e), new ResultHolder(), null, new Integer(Pointer), "", orphans
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x3a0 is 928, paired with getOutline's 927. The outline parts use 930, 932 and 934.
     */
    public void setOutline(String outline) throws DOMException
    {
        Object argv[] = {
            new Integer(0x3a0), new ResultHolder(), null, new Integer(Pointer), "", outline
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x3a2 is 930, paired with getOutlineColor's 929.
     */
    public void setOutlineColor(String outlineColor) throws DOMException
    {
        Object argv[] = {
            new Integer(0x3a2), new ResultHolder(), null, new Integer(Pointer), "", outlineColor
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x3a4 is 932, paired with getOutlineStyle's 931.
     */
    public void setOutlineStyle(String outlineStyle) throws DOMException
    {
        Object argv[] = {
            new Integer(0x3a4), new ResultHolder(), null, new Integer(Pointer), "", outlineStyle
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x3a6 is 934, paired with getOutlineWidth's 933.
     */
    public void setOutlineWidth(String outlineWidth) throws DOMException
    {
        Object argv[] = {
            new Integer(0x3a6), new ResultHolder(), null, new Integer(Pointer), "", outlineWidth
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

    /**
     * 0x3a8 is 936, paired with getOverflow's 935, and is the last hexadecimal code in this class.
     */
    public void setOverflow(String overflow) throws DOMException
    {
        Object argv[] = {
            new Integer(0x3a8), new ResultHolder(), null, new Integer(Pointer), "", overflow
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

	// Setters for CSS padding, page, pause, pitch, play, position, quotes,
	// richness, right, size and speak properties, each sending a DOM operation and
	// throwing a DOMException when the native side reports an error code.
    
	public void setPadding(String padding) throws DOMException
    {
        // val is used twice: as slot 4 of the array and as the argument to decodeString on the
        // error path. It is declared as Object, so the later use needs the cast back to String.
        Object val = "";
        
        Object[] param = { 
            new Integer(938), 
            new ResultHolder(), 
            null, 
            new Integer(Pointer), 
            val, 
            padding 
          };

        // Operation 938 is getPadding's 937 plus one. The new value sits in slot 5, after val.
        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        // An untouched slot 2 means nothing was reported, and the setter returns at once.
        if( result == null ) return;
        
        // Only an Integer counts as a report. Any other non-null object in slot 2 is ignored, and
        // the method returns normally.
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  // The cast to short keeps the low 16 bits. An exceptionCode of 12 that isError
                  // accepts produces a DOMException with the code of DOMException.SYNTAX_ERR.
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 944, the bottom entry of the padding side write codes 940 to 946, paired with
     * getPaddingBottom's 943.
     */
    public void setPaddingBottom(String paddingBottom) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(944), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingBottom // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 946, the left entry of the padding side write codes, paired with 945. Its slot-2
     * handling matches setPadding.
     */
    public void setPaddingLeft(String paddingLeft) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(946), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingLeft // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 942, the right entry of the padding side write codes, paired with
     * getPaddingRight's 941.
     */
    public void setPaddingRight(String paddingRight) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(942), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingRight // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 940, the top entry of the padding side write codes, paired with 939.
     */
    public void setPaddingTop(String paddingTop) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(940), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            paddingTop // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 948 writes the page value, paired with getPage's 947.
     */
    public void setPage(String page) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(948), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            page // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 950, paired with getPageBreakAfter's 949. A null slot 2 returns before the Integer
     * test.
     */
    public void setPageBreakAfter(String pageBreakAfter) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(950), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pageBreakAfter // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 952, paired with getPageBreakBefore's 951.
     */
    public void setPageBreakBefore(String pageBreakBefore) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(952), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pageBreakBefore // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 954, paired with getPageBreakInside's 953.
     */
    public void setPageBreakInside(String pageBreakInside) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(954), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pageBreakInside // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 956 writes the pause shorthand. The after and before parts use 958 and 960.
     */
    public void setPause(String pause) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(956), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pause // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 958, the after part of pause, paired with 957.
     */
    public void setPauseAfter(String pauseAfter) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(958), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pauseAfter // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 960, the before part of pause, paired with getPauseBefore's 959.
     */
    public void setPauseBefore(String pauseBefore) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(960), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pauseBefore // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 962 writes the pitch, paired with 961.
     */
    public void setPitch(String pitch) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(962), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pitch // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 964 writes the pitch range, paired with getPitchRange's 963.
     */
    public void setPitchRange(String pitchRange) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(964), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            pitchRange // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 966 writes the play-during value, paired with 965.
     */
    public void setPlayDuring(String playDuring) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(966), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            playDuring // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 968 writes the position value, paired with getPosition's 967.
     */
    public void setPosition(String position) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(968), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            position // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 970 writes the quotes list as one String, paired with 969.
     */
    public void setQuotes(String quotes) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(970), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            quotes // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 972 writes the richness value, paired with getRichness's 971.
     */
    public void setRichness(String richness) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(972), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            richness // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 974 writes the right offset. It is separate from the right-side codes of the
     * border, margin and padding groups.
     */
    public void setRight(String right) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(974), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            right // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 976 writes the size value, paired with getSize's 975.
     */
    public void setSize(String size) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(976), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            size // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 978 writes the speak value. The speak variants follow at 980, 982 and 984.
     */
    public void setSpeak(String speak) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(978), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            speak // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }
	    
    /**
     * Operation 980 writes the speak-header value, paired with 979. It is the last setter that
     * uses val for both slot 4 and the message.
     */
    public void setSpeakHeader(String speakHeader) throws DOMException
    {
        Object val = "";

        Object[] param = { 
            new Integer(980), // opid for operation
            new ResultHolder(), // for result code
            null, // holder for exception code 
            new Integer(Pointer), // 'this' pointer to Mozilla native object
            val, // 1st argument: String
            speakHeader // 2nd argument: String
          };

        DOMBridgeLibrary.performDOMOperation( param ); 
        Object result = param[2];

        if( result == null ) return;
        
        boolean isException = (result instanceof Integer)?true:false;
        if( isException )
        {                    
            int exceptionCode = ((Integer)param[2]).intValue();

            if( DOMBridgeLibrary.isError(exceptionCode) )
              {
                  throw new DOMException( (short)exceptionCode , decodeString( (String)val ) );
            }
        }
    }

	/*
	 * Setters for the speech and text style properties. Each one hands its value
	 * to the DOM bridge and throws a DOMException when the bridge reports an
	 * error. decodeString decodes the exception messages.
	 *
	 * Members used here that are declared elsewhere in the class:
	 *   int Pointer;
	 */
  public void setSpeakNumeral(String a) throws DOMException
  {
     // MozillaDOMNode.controlFlag is copied before the call, so this call's error handling does
     // not change even if the flag changes while the bridge runs.
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(982),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     // Operation 982 is getSpeakNumeral's 981 plus one, with the value in slot 5.
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        // With the flag at zero, both an empty slot and a non-Integer value mean success. The null
        // test is checked first, although instanceof alone would also reject null.
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        // The reported Integer becomes the error that isError judges. For example, 7 would become
        // a DOMException whose code matches NO_MODIFICATION_ALLOWED_ERR.
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 984 writes the speak-punctuation value, paired with 983. controlFlag is read once,
   * before the bridge call.
   */
  public void setSpeakPunctuation(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(984),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 986 writes the speech rate, paired with getSpeechRate's 985.
   */
  public void setSpeechRate(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(986),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 988 writes the stress value, paired with 987.
   */
  public void setStress(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(988),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 990 writes the table layout, paired with getTableLayout's 989.
   */
  public void setTableLayout(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(990),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 992 writes the text alignment, paired with getTextAlign's 991. The getter checks
   * MozillaDOMNode.guard, but this setter checks controlFlag.
   */
  public void setTextAlign(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(992),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 994 writes the text decoration, paired with 993.
   */
  public void setTextDecoration(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(994),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 996 writes the text indent, paired with getTextIndent's 995.
   */
  public void setTextIndent(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(996),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 998 writes the text shadow list, paired with 997.
   */
  public void setTextShadow(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(998),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1000 writes the text transform, paired with getTextTransform's 999.
   */
  public void setTextTransform(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1000),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1002 writes the top offset, paired with getTop's 1001.
   */
  public void setTop(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1002),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1004 writes the unicode-bidi value, paired with 1003.
   */
  public void setUnicodeBidi(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1004),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1006 writes the vertical alignment, paired with getVerticalAlign's 1005.
   */
  public void setVerticalAlign(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1006),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1008 writes the visibility value, paired with 1007. With controlFlag at zero, only
   * an Integer in slot 2 can lead to a throw.
   */
  public void setVisibility(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1008),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1010 writes the voice family list, paired with getVoiceFamily's 1009.
   */
  public void setVoiceFamily(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1010),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1012 writes the volume, paired with 1011.
   */
  public void setVolume(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1012),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1014 writes the white-space value, paired with getWhiteSpace's 1013.
   */
  public void setWhiteSpace(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1014),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1016 writes the widows count as a String, paired with 1015.
   */
  public void setWidows(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1016),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1018 writes the width, paired with getWidth's 1017.
   */
  public void setWidth(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1018),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1020 writes the word spacing, paired with 1019.
   */
  public void setWordSpacing(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1020),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }
  
  /**
   * Operation 1022 is the last write code, paired with getZIndex's 1021. The declaration methods
   * at the top use 1030 to 1039.
   */
  public void setZIndex(String a) throws DOMException
  {
     int flag = MozillaDOMNode.controlFlag;
     Object[] args =
        {
           new Integer(1022),
           new ResultHolder(), null, 
           new Integer(Pointer), 
           "", 
           a
           
        };
     DOMBridgeLibrary.performDOMOperation(args);
     
     int error;
     if (flag == 0)
     {
        if (null == args[2] || !(args[2] instanceof Integer))
        {
           return;
        }
        error = ((Integer)args[2]).intValue();
     }
     else
     {
        error = args[2] instanceof Integer ? 1 : 0;
     }
     
     if (DOMBridgeLibrary.isError(error))
     {    
        throw new DOMException((short)error, decodeString(""));
     }
  }

  // XORs each character with a repeating five-value key
  private static String decodeString(String jobfuscation)
  {
     // toCharArray works on a new array, so the caller's String is not changed. A null argument
     // makes this line throw NullPointerException before any work is done.
     char[] toReturn = jobfuscation.toCharArray();
     int len = toReturn.length;
     for (int i=0; i<len; i++)
     {
       int k;
       // i % 5 picks the key value by position, so index 7 uses case 2 and index 10 returns to
       // case 0. The fifth value comes from the default branch, which handles remainder 4.
       switch (i%5)
       {
         case 0:
           k=8;
           break;
         case 1:
           k=24;
           break;
         case 2:
           k=38;
           break;
         case 3:
           k=124;
           break;
         default:
           k=52;
           break;
       }
       // XOR with the same value undoes itself, so passing the result through this method again
       // gives back the input. Every key value is below 128, so the cast back to char never drops
       // bits.
       toReturn[i]=(char)((toReturn[i]) ^k);
     }
     return new String(toReturn);
  }
}
