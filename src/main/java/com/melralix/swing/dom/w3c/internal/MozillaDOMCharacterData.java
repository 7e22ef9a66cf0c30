package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DOMException;

public class MozillaDOMCharacterData extends MozillaDOMNode implements CharacterData {

    /**
    @see    org.w3c.dom.CharacterData#getData
    @throws DOMException   DOMSTRING_SIZE_ERR: Raised when it would return more characters than fit in a <code>DOMString</code> variable on the implementation platform.<br /> 
    */
    public String getData()
                   throws DOMException {
        Object[] args = new Object[] {
                                        new Integer(56),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),""
                                     };
        Object executionResult = DOMBridgeLibrary.performDOMOperation(args);
        // args[2] receives the native error code, if any
        if(args[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCharacterDataString(""));
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.CharacterData#setData
    @throws DOMException   NO_MODIFICATION_ALLOWED_ERR: Raised when the node is readonly.<br /> DOMSTRING_SIZE_ERR: Raised when it would return more characters than fit in a <code>DOMString</code> variable on the implementation platform.<br /> 
    */
    public void setData(String data  )
                   throws DOMException {
        Object data_str = data;
        Object[] args = new Object[] {
                                        new Integer(57),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),"",
                                        data_str
                                     };
        DOMBridgeLibrary.performDOMOperation(args);
        if(!(args[2] instanceof Integer))
            return;
        if(DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCharacterDataString(""));
    }

    /**
    @see    org.w3c.dom.CharacterData#getLength
    @return The number of 16-bit units that are available through <code>data</code> and the <code>substringData</code> method below. This may have the value zero, i.e., <code>CharacterData</code> nodes may be empty. 
    */
    public int getLength() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(58),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof Integer) ?((Integer) executionResult).intValue() : 0;
    }

    /**
    @see    org.w3c.dom.CharacterData#substringData
    @throws DOMException   INDEX_SIZE_ERR: Raised if the specified <code>offset</code> is negative or greater than the number of 16-bit units in <code>data</code>, or if the specified <code>count</code> is negative.<br /> DOMSTRING_SIZE_ERR: Raised if the specified range of text does not fit into a <code>DOMString</code>.<br /> 
    */
    public String substringData(int offset, int count)
                        throws DOMException {
        Object offset_int = new Integer( offset );
        Object count_int = new Integer( count );
        Object[] args = new Object[] {
                                        new Integer(59),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),decodeCharacterDataString(""),
                                        offset_int,
                                        count_int
                                     };
        Object executionResult = DOMBridgeLibrary.performDOMOperation(args);
        if(args[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCharacterDataString(""));
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.CharacterData#appendData
    @param  arg        The <code>DOMString</code> to append.
    @throws DOMException   NO_MODIFICATION_ALLOWED_ERR: Raised if this node is readonly.<br /> 
    */
    public void appendData(String arg)
                   throws DOMException {
        Object arg_str = arg;
        Object[] args = new Object[] {
                                        new Integer(60),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),"",
                                        arg_str
                                     };
        DOMBridgeLibrary.performDOMOperation(args);
        if(!(args[2] instanceof Integer))
            return;
        if(DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCharacterDataString(""));
    }

    /**
    @see    org.w3c.dom.CharacterData#insertData
    @throws DOMException   INDEX_SIZE_ERR: Raised if the specified <code>offset</code> is negative or greater than the number of 16-bit units in <code>data</code>.<br /> NO_MODIFICATION_ALLOWED_ERR: Raised if this node is readonly.<br /> 
    */
    public void insertData(int offset, String arg)
                    throws DOMException {
        Object offset_int = new Integer( offset );
        Object arg_str = arg;
        Object[] args = new Object[] {
                                        new Integer(61),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),decodeCharacterDataString(""),
                                        offset_int,
                                        arg_str
                                     };
        DOMBridgeLibrary.performDOMOperation(args);
        if(!(args[2] instanceof Integer))
            return;
        if(DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCharacterDataString(""));
    }

    /**
    @see    org.w3c.dom.CharacterData#deleteData
    @throws DOMException   INDEX_SIZE_ERR: Raised if the specified <code>offset</code> is negative or greater than the number of 16-bit units in <code>data</code>, or if the specified <code>count</code> is negative.<br /> NO_MODIFICATION_ALLOWED_ERR: Raised if this node is readonly.<br /> 
    */
    public void deleteData(int offset, int count)
                    throws DOMException {
        Object offset_int = new Integer( offset );
        Object count_int = new Integer( count );
        Object[] args = new Object[] {
                                        new Integer(62),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),decodeCharacterDataString(""),
                                        offset_int,
                                        count_int
                                     };
        DOMBridgeLibrary.performDOMOperation(args);
        if(!(args[2] instanceof Integer))
            return;
        if(DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCharacterDataString(""));
    }

    /**
    @see    org.w3c.dom.CharacterData#replaceData
    @throws DOMException   INDEX_SIZE_ERR: Raised if the specified <code>offset</code> is negative or greater than the number of 16-bit units in <code>data</code>, or if the specified <code>count</code> is negative.<br /> NO_MODIFICATION_ALLOWED_ERR: Raised if this node is readonly.<br /> 
    */
    public void replaceData(int offset, int count, String arg)
                     throws DOMException {
        Object offset_int = new Integer( offset );
        Object count_int = new Integer( count );
        Object arg_str = arg;
        Object[] args = new Object[] {
                                        new Integer(63),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),decodeCharacterDataString(""),
                                        offset_int,
                                        count_int,
                                        arg_str
                                     };
        DOMBridgeLibrary.performDOMOperation(args);
        if(!(args[2] instanceof Integer))
            return;
        if(DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeCharacterDataString(""));
    }



 MozillaDOMCharacterData(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

     // XOR-decodes an obfuscated string literal
     private final static String decodeCharacterDataString(String s) {
        char[] chars = s.toCharArray();
        int keys[] = { 93, 108, 23, 9, 53 };
        int i = 0, l = chars.length;
        while (i < l) {
            chars[i] = (char) (chars[i] ^ keys[i % 5]);
            i++;
        }
        return new String(chars);
    }

}
