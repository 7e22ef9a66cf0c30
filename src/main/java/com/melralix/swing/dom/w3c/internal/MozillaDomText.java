package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Text;

public class MozillaDomText extends MozillaDOMCharacterData
    implements Text
{
	MozillaDomText(int longPointer,int id)
    {
        super(longPointer,id);
    }

	/**
	 * Splits this text node at the given <code>offset</code> through the
	 * native DOM bridge.
	 * 
	 * @param offset	   The <code>offset</code> at which to split.
	 * @return  The new <code>Text</code> node, or <code>null</code> if the
	 * bridge did not return one.
	 * 
	 * @exception DOMException
	 *     Raised if the bridge reports an error code.
	 */
	public Text splitText(int offset)
		throws DOMException
	{
        Text text = null;
        Object[] args = new Object[] {new Integer(64), new ResultHolder(), null, new Integer(Pointer), "", new Integer(offset)};
        Object obj = DOMBridgeLibrary.performDOMOperation(args);
        if(MozillaDOMNode.state != 0)
            return (Text)args[2];
        if(args[2] != null && ((args[2] instanceof Integer) ? DOMBridgeLibrary.isErrorCode(((Integer)args[2]).intValue()) : false))
            throw new DOMException(((Integer)args[2]).shortValue(), decryptString(""));
        else
            return (obj instanceof Text) ? (Text)obj : text;
	}

	private static String decryptString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            switch(j % 5)
            {
            case 0: // '\0'
                ac[j] = (char)(ac[j] ^ 37);
                break;

            case 1: // '\001'
                ac[j] = (char)(ac[j] ^ 52);
                break;

            case 2: // '\002'
                ac[j] = (char)(ac[j] ^ 85);
                break;

            case 3: // '\003'
                ac[j] = (char)(ac[j] ^ 5);
                break;

            default:
                ac[j] = (char)(ac[j] ^ 70);
                break;
            }

        return new String(ac);
    }
	

	/* DOM Level 3 members of org.w3c.dom.Text: the engine's DOM bridge offers no operation for them. */

	public boolean isElementContentWhitespace() { throw notSupported(); }

	public String getWholeText() { throw notSupported(); }

	public org.w3c.dom.Text replaceWholeText(String content) { throw notSupported(); }

}
