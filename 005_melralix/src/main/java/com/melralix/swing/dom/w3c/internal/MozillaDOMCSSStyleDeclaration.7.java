package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements
        CSSStyleDeclaration, CSS2Properties {
    public void setMinWidth(String minWidth)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(924), new ResultHolder(), null,
                new Integer(Pointer), "", minWidth };
        DOMBridgeLibrary.performDOMOperation(aobj);
        // the bridge leaves its status code in aobj[2]
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setOrphans(String orphans) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(926), new ResultHolder(), null,
                new Integer(Pointer), "", orphans };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setOutline(String outline) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(928), new ResultHolder(), null,
                new Integer(Pointer), "", outline };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setOutlineColor(String outlineColor)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(930), new ResultHolder(), null,
                new Integer(Pointer), "", outlineColor };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setOutlineStyle(String outlineStyle)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(932), new ResultHolder(), null,
                new Integer(Pointer), "", outlineStyle };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setOutlineWidth(String outlineWidth)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(934), new ResultHolder(), null,
                new Integer(Pointer), "", outlineWidth };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setOverflow(String overflow) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(936), new ResultHolder(), null,
                new Integer(Pointer), "", overflow };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPadding(String padding) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(938), new ResultHolder(), null,
                new Integer(Pointer), "", padding };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPaddingBottom(String paddingBottom)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(944), new ResultHolder(), null,
                new Integer(Pointer), "", paddingBottom };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPaddingLeft(String paddingLeft)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(946), new ResultHolder(), null,
                new Integer(Pointer), "", paddingLeft };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPaddingRight(String paddingRight)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(942), new ResultHolder(), null,
                new Integer(Pointer), "", paddingRight };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPaddingTop(String paddingTop)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(940), new ResultHolder(), null,
                new Integer(Pointer), "", paddingTop };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPage(String page) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(948), new ResultHolder(), null,
                new Integer(Pointer), "", page };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPageBreakAfter(String pageBreakAfter)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(950), new ResultHolder(), null,
                new Integer(Pointer), "", pageBreakAfter };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPageBreakBefore(String pageBreakBefore)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(952), new ResultHolder(), null,
                new Integer(Pointer), "", pageBreakBefore };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPageBreakInside(String pageBreakInside)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(954), new ResultHolder(), null,
                new Integer(Pointer), "", pageBreakInside };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPause(String pause) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(956), new ResultHolder(), null,
                new Integer(Pointer), "", pause };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPauseAfter(String pauseAfter)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(958), new ResultHolder(), null,
                new Integer(Pointer), "", pauseAfter };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPauseBefore(String pauseBefore)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(960), new ResultHolder(), null,
                new Integer(Pointer), "", pauseBefore };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPitch(String pitch) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(962), new ResultHolder(), null,
                new Integer(Pointer), "", pitch };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPitchRange(String pitchRange)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(964), new ResultHolder(), null,
                new Integer(Pointer), "", pitchRange };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPlayDuring(String playDuring)
            throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(966), new ResultHolder(), null,
                new Integer(Pointer), "", playDuring };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setPosition(String position) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(968), new ResultHolder(), null,
                new Integer(Pointer), "", position };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setQuotes(String quotes) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(970), new ResultHolder(), null,
                new Integer(Pointer), "", quotes };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }

    public void setRichness(String richness) throws org.w3c.dom.DOMException {
        boolean flag = MozillaDOMNode.skipResultChecks;
        Object[] aobj = { new Integer(972), new ResultHolder(), null,
                new Integer(Pointer), "", richness };
        DOMBridgeLibrary.performDOMOperation(aobj);
        if (!flag && aobj[2] == null)
            return;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (!flag) {
            if (i == 0)
                return;
            i = ((Integer) aobj[2]).intValue();
        }
        int j = i;
        if (DOMBridgeLibrary.isError(j)) {
            throw new DOMException((short) j, xorDecode(""));
        }
    }
}
