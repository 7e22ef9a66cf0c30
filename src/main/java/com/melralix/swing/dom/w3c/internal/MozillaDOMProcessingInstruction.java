/*
 * Wraps a bridge-side processing instruction node. getTarget and getData read strings through
 * DOMBridgeLibrary, and setData sends the new text in params[5] and turns an error code written to
 * params[2] into a DOMException. General node behaviour comes from MozillaDOMNode, and the class
 * also declares LinkStyle.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.stylesheets.LinkStyle;

public class MozillaDOMProcessingInstruction extends MozillaDOMNode
    implements ProcessingInstruction, LinkStyle
{

    MozillaDOMProcessingInstruction(int obj, int i)
    {
        super(obj, i);
    }


    public String getData()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(98);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        String s = null;

        Object result = DOMBridgeLibrary.performDOMOperation(params);
        // With MozillaDOMWRSupports.enabled false, a reply that is not a String yields null.
        if (!MozillaDOMWRSupports.enabled)
	        if (!(result instanceof String))
	            return s;
        s = (String)result;

        return s;
    }

    public String getTarget()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(97);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        String s = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMWRSupports.enabled)
	        if (!(result instanceof String))
	            return s;
        s = (String)result;
        return s;
    }

    public void setData(String val) throws DOMException{
        boolean flowFlag = MozillaDOMWRSupports.enabled;
        // params[2] receives the error code reported by the bridge
        Object params[] = new Object[6];
        params[0] = new Integer(99);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        // val is passed as given, so a null value reaches the bridge as null.
        params[5] = val;
        DOMBridgeLibrary.performDOMOperation(params);

        // The error code is read only after the call returns, because the bridge fills params[2]
        // during performDOMOperation.
        Object errorObj = params[2];
        if (!flowFlag && errorObj == null)
            return;
        int error = errorObj instanceof Integer ? 1 : 0;
        if (!flowFlag) {
            if (error == 0)
                return;
            error = ((Integer)params[2]).intValue();
        }
        // Only codes accepted by isErrorCode raise an exception; any other Integer in params[2] is
        // ignored and the call counts as done.
        if (DOMBridgeLibrary.isErrorCode(error))
            throw new DOMException((short)error, convertChars(""));
    }

    /**
     * XORs each character with a key chosen by its index modulo 5, using this class's table;
     * applying it twice gives back the input.
     */
    private static String convertChars(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
        {
            int key;
            switch(j % 5)
            {
            case 0:
                key = 118;
                break;

            case 1:
                key = 5;
                break;

            case 2:
                key = 89;
                break;

            case 3:
                key = 37;
                break;

            default:
                key = 98;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }

        return new String(ac);
    }
}
