package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSValue;

public class MozillaDOMCSSValue extends MozillaDOMWRSupports implements CSSValue {


    /**
    @see    org.w3c.dom.css.CSSValue#getCssText
    @return The CSS string representation of this value. This is a convenience method for allowing textual access to the value. In some cases, if this <code>CSSValue</code> object is a list, this method may only return the "separator" character (e.g., the comma in font families). 
    */
    public String getCssText() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(1040),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.css.CSSValue#getCssValueType
    @return This object can be either a <code>CSSPrimitiveValue</code> object or a <code>CSSValueList</code> object. It corresponds to a <code>CSS_PRIMITIVE_VALUE</code> or a <code>CSS_VALUE_LIST</code> value of the <code>CSSValueType</code> enumeration. The exact type depends on the type of the value represented by the object. For example, a <em>color</em> value would be a <code>CSSPrimitiveValue</code> object of type <code>CSS_RGBCOLOR</code>. A <em>font-family</em> value would be a <code>CSSValueList</code> object containing <code>CSSPrimitiveValue</code> objects of type <code>CSS_IDENT</code> and <code>CSS_STRING</code>. User agents should expect that the type returned may be any of the <code>CSSValueType</code> defined types. The minimum requires is that unknown or new types to be exposed as <code>CSS_CUSTOM</code>. 
    */
    public short getCssValueType() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(1042),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof Integer) ?((Integer) executionResult).shortValue() : (short) 0;
    }



    /**
    @see    org.w3c.dom.css.CSSValue#setCssText
    @param  cssText        A <code>DOMString</code> representing the new CSS value that is set up to be value parsed.
    @throws DOMException   No modification is allowed on this style declaration or if this declaration is readonly or the property is readonly.<br /> SYNTAX_ERR: Raised if the specified CSS string value has a syntax error (according to the attached property) or is unparsable.<br /> INVALID_MODIFICATION_ERR: Raised if the specified CSS string value represents a different type of values than the values allowed by the CSS property.<br /> 
    */
    public void setCssText(String cssText  )
                   throws DOMException {
        Object cssValue_str = cssText;
        Object[] args = new Object[] {
                                        new Integer(1041),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),"",
                                        cssValue_str
                                     };
        DOMBridgeLibrary.performDOMOperation(args);
        // args[2] receives the native error code, if any
        if(!(args[2] instanceof Integer))
            return;
        if(DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCSSValueString(""));
    }



 MozillaDOMCSSValue(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

     // XOR-decodes an obfuscated string literal
     private final static String decodeCSSValueString(String s) {
        char[] chars = s.toCharArray();
        int keys[] = { 122, 88, 16, 66, 100 };
        int i = 0, l = chars.length;
        while (i < l) {
            chars[i] = (char) (chars[i] ^ keys[i % 5]);
            i++;
        }
        return new String(chars);
    }

}
