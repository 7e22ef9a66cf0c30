/*
 * Reads a native CSS counter's identifier, list style and separator through
 * DOMBridgeLibrary.performDOMOperation, each getter passing the wrapped Pointer with its own
 * leading integer. The three getters share one shape and only read, so they need no call order;
 * none inspects the error slot at index 2, so a failed call shows up only as a null return.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.css.Counter;

public class MozillaDOMCounter extends MozillaDOMWRSupports implements Counter {

    /**
    @see    org.w3c.dom.css.Counter#getIdentifier
    @return This attribute is used for getting the identifier of a counter. 
    */
    public String getIdentifier() {
        // Element order matters: leading integer, fresh ResultHolder, null slot, Pointer, empty
        // string; the other two getters repeat this layout.
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(776),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        // A result that is not a String, including null, comes back as null instead of raising an
        // exception.
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.css.Counter#getListStyle
    @return This attribute is used for getting the list style of a counter. 
    */
    public String getListStyle() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(777),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.css.Counter#getSeparator
    @return This attribute is used for getting the separator of a counter. 
    */
    public String getSeparator() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(778),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }



 /**
  * Package-private, so only this package can create counters; pointer and seal value pass
  * unchanged to MozillaDOMWRSupports.
  */
 MozillaDOMCounter(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

}
