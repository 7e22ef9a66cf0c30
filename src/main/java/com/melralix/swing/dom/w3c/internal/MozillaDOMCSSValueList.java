/*
 * Wraps a native CSS value list behind the CSSValueList interface by handing argument arrays to
 * DOMBridgeLibrary.performDOMOperation for the wrapped Pointer. Each method builds the same fixed
 * prefix (a leading integer, a fresh ResultHolder, a null slot, Pointer and an empty string) and
 * appends its own arguments, then type-checks the result and swaps in a fallback when it does not
 * match.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.css.CSSValue;
import org.w3c.dom.css.CSSValueList;

public class MozillaDOMCSSValueList extends MozillaDOMCSSValue implements CSSValueList {

    /**
    @see    org.w3c.dom.css.CSSValueList#getLength
    @return The number of values in the collection. 
    */
    public int getLength() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(1079),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        // Any non-Integer result, including null, yields 0, so an empty list and a failed call
        // look alike to callers.
        return (executionResult instanceof Integer) ?((Integer) executionResult).intValue() : 0;
    }

    /**
    @see    org.w3c.dom.css.CSSValueList#item
    @return The <code>CSSValue</code> at the <code>index</code> position in the <code>CSSValueList</code>, or <code>null</code> if that is not a valid index.
    @param  index        Index into the collection.
    */
    public CSSValue item(int index) {
        // The index is boxed with no range check here; a bridge result that is not a CSSValue
        // becomes null.
        Object index_int = new Integer( index );
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(1080),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),"",
                                                                        index_int
                                                                     });
        return (executionResult instanceof CSSValue) ? (CSSValue) executionResult : (CSSValue) null;
    }



 public MozillaDOMCSSValueList(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

}
