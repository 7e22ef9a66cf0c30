package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

// Setter methods that pass a CSS value to the DOM bridge and raise a DOMException
// when the bridge reports an error.
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports
    implements CSSStyleDeclaration, CSS2Properties
{

    public void setLineHeight(String lineHeight) throws DOMException
    {
        Object argv[] = {
            new Integer(0x37e), new ResultHolder(), null, new Integer(Pointer), "", lineHeight
        };
        DOMBridgeLibrary.performDOMOperation(argv);
        // no status code reported by the bridge
        if(!(argv[2] instanceof Integer))
            return;
        int status = ((Integer)argv[2]).intValue();
        if(DOMBridgeLibrary.isErrorCode(status))
            throw new DOMException((short)status, decodeString(""));
        else
            return;
    }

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

}
