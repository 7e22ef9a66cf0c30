package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * @see "org.w3c.dom.css.CSSStyleDeclaration"
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements
        CSSStyleDeclaration, CSS2Properties
{

    /*
    * ---------------------------------------------
    *  Java -> Mozilla getters
    * ---------------------------------------------
    */
    public String getTextAlign()
    {
        String s = null;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(991), resultholder, obj, new Integer(Pointer), ""};
        Object obj1 = DOMBridgeLibrary.performDOMOperation(aobj);
        boolean flag = MozillaDOMNode.guard == 0;
        if (!flag || (obj1 instanceof String))
        {
            s = (String) obj1;
        }
        return s;
    }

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
        boolean flag = MozillaDOMNode.guard == 0;
        ResultHolder resultholder = new ResultHolder();
        Object obj = null;
        Object aobj[] = {new Integer(780), resultholder, obj, new Integer(Pointer), "", s};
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

}
