package com.melralix.swing.dom.w3c.internal;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/*
 * CSS property getters for outline, padding, page, speech and text styling.
 * Each one passes the DOM bridge its operation code and this declaration's
 * native pointer, and returns the value it gets back as a string.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties {

    /**
     * Reads this declaration's outline value with operation code 927. Every getter in this class
     * asks the bridge again on each call, because nothing here stores the result in a field. So
     * two calls can return different strings if the underlying style changes in between.
     */
    public String getOutline() {
        // Stays null unless the check below accepts the bridge's answer. With strictCheck off, a
        // missing or non-String result therefore comes back as null instead of an exception.
        String _v = null;

        Object _r = null;
            // The argument array is positional and every getter builds it in the same order:
            // operation code, a new ResultHolder for this call, a null slot, this declaration's
            // Pointer boxed as an Integer, and an empty string last. The boxing means Pointer must
            // fit in an int. Changing the order or the number of slots changes what the bridge
            // receives for every getter.
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(927),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        // With strictCheck set, the cast always runs, so a non-null result that is not a String
        // throws ClassCastException here. With it clear, such a result is dropped and null is
        // returned. A null result passes the cast in both modes, so it always yields null. Every
        // getter below applies this same rule.
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * The outline sub-properties continue from getOutline's 927 in steps of two, giving 929 for
     * color, 931 for style and 933 for width. A new getter cannot reuse a number that is already
     * taken.
     */
    public String getOutlineColor() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(929),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getOutlineStyle() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(931),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getOutlineWidth() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(933),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 935, the last code before the padding group. Overflow sits between the outline and
     * padding codes even though it is not part of either.
     */
    public String getOverflow() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(935),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * The padding codes do not follow the order of the methods. Padding is 937, top 939, right
     * 941, bottom 943 and left 945, while the methods are listed as bottom, left, right, top.
     * Always copy a getter's code from its own property, never from the method next to it.
     */
    public String getPadding() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(937),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 943, which is higher than getPaddingRight's 941 even though Bottom is listed first.
     * Keep the number with its property if the methods are reordered.
     */
    public String getPaddingBottom() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(943),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 945, the highest padding code. getPage picks up right after it at 947.
     */
    public String getPaddingLeft() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(945),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 941, which falls between top (939) and bottom (943).
     */
    public String getPaddingRight() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(941),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 939, the lowest of the four side codes. It comes right after the shorthand's 937.
     */
    public String getPaddingTop() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(939),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * From here to the end of the class the codes rise by two per getter, in the order listed:
     * 947, 949, 951 and so on. Every code in this class is odd, and no getter here uses the even
     * values between them.
     */
    public String getPage() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(947),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPageBreakAfter() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(949),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPageBreakBefore() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(951),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPageBreakInside() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(953),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * The pause shorthand (955) and its before and after parts (957 and 959) are separate
     * operations. Each one returns its own string, and this code does not build one value from
     * another.
     */
    public String getPause() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(955),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPauseAfter() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(957),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPauseBefore() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(959),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPitch() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(961),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPitchRange() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(963),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPlayDuring() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(965),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getPosition() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(967),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getQuotes() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(969),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getRichness() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(971),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 973. getTop further down uses 1001, so box offsets that belong together in CSS are not
     * consecutive here, because the codes follow the alphabetical order of the method names.
     */
    public String getRight() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(973),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 975. Like every getter here, it returns whatever String the bridge hands back, with no
     * parsing or normalising on this side.
     */
    public String getSize() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(975),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getSpeak() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(977),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getSpeakHeader() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(979),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getSpeakNumeral() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(981),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getSpeakPunctuation() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(983),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getSpeechRate() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(985),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getStress() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(987),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getTableLayout() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(989),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getTextAlign() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(991),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getTextDecoration() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(993),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getTextIndent() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(995),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getTextShadow() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(997),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getTextTransform() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(999),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    /**
     * Uses 1001, which is 947 + 2 × 27, since getTop is the 28th getter counted from getPage.
     */
    public String getTop() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1001),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getUnicodeBidi() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1003),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getVerticalAlign() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1005),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getVisibility() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1007),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getVoiceFamily() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1009),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getVolume() {
        String _v = null;

        Object _r = null;
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1011),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

    public String getWhiteSpace() {
        String _v = null;

        Object _r = null;
            // This is the highest code in the class, 1013 = 947 + 2 × 33 for the 34th getter
            // counted from getPage. Adding a getter after it in the same pattern would take 1015,
            // provided that number is free on the bridge side.
            _r = DOMBridgeLibrary.performDOMOperation(new Object[] {new Integer(1013),
                                     new ResultHolder(),
                                     null,
                                     new Integer(Pointer),""});
        if (MozillaDOMNode.strictCheck || (_r instanceof String))
            _v =( String) _r;
        return _v;
    }

}
