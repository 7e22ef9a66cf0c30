/*
 * Presents a native CSS rule list as a CSSRuleList, asking DOMBridgeLibrary.performDOMOperation
 * for its length and for single items by index on every call, with nothing cached.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSRuleList;

public class MozillaDOMCSSRuleList extends MozillaDOMWRSupports implements
		CSSRuleList {

    
    @SuppressWarnings("javadoc")
    MozillaDOMCSSRuleList(int Pointer, int handle) {
        super(Pointer, handle);
    }

    @Override
    public int getLength() {
        final Object[] params1 = {new Integer(1028), new ResultHolder(), null, new Integer(Pointer), ""};
        Object __wr__result1 = DOMBridgeLibrary.performDOMOperation(params1);
        // A result that is not an Integer makes the list look empty.
        int intResult = 0;
        if (__wr__result1 instanceof Integer) {
            intResult = ((Integer) __wr__result1).intValue();
        }
        return intResult;
    }

    @Override
    public CSSRule item(int index) {
        final Object[] params = {new Integer(1029), new ResultHolder(), null, new Integer(Pointer), "", new Integer(index)};
        Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
        // Index bounds are left to the bridge; any result that is not a CSSRule, including null,
        // yields null.
        if (__wr__result instanceof CSSRule) {
            return (CSSRule)__wr__result;
        } else {
            return null;
        }
    }

}
