package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports
    implements CSSStyleDeclaration, CSS2Properties {

    public void setBorderColor(String borderColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(798),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderColor};

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderLeft(String borderLeft) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(810),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeft,
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderLeftColor(String borderLeftColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(818),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeftColor
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderLeftStyle(String borderLeftStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(826),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeftStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderLeftWidth(String borderLeftWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(834),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderLeftWidth
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderRight(String borderRight) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(806),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRight,
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderRightColor(String borderRightColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(814),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRightColor
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderRightStyle(String borderRightStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(822),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRightStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderRightWidth(String borderRightWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(830),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderRightWidth
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderSpacing(String borderSpacing) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(800),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderSpacing
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderStyle(String borderStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(802),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderTop(String borderTop) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(804),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTop,
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderTopColor(String borderTopColor) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(812),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTopColor
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderTopStyle(String borderTopStyle) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(820),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTopStyle
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderTopWidth(String borderTopWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(828),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderTopWidth
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBorderWidth(String borderWidth) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(836),
            (new ResultHolder()), null,
            new Integer(Pointer), "", borderWidth
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setBottom(String bottom) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(838),
            (new ResultHolder()), null,
            new Integer(Pointer), "", bottom
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setCaptionSide(String captionSide) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(840),
            (new ResultHolder()), null,
            new Integer(Pointer), "", captionSide
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setClear(String clear) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(842),
            (new ResultHolder()), null,
            new Integer(Pointer), "", clear
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setClip(String clip) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(844),
            (new ResultHolder()), null,
            new Integer(Pointer), "", clip
        };

        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setColor(String color) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(846),
            (new ResultHolder()), null,
            new Integer(Pointer), "", color
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

    public void setContent(String content) throws DOMException {
        int code, local_guard = MozillaDOMNode.guard;
        Object[] args1 = {
            new Integer(848),
            (new ResultHolder()), null,
            new Integer(Pointer), "", content
        };
        DOMBridgeLibrary.performDOMOperation(args1);
        // args1[2] receives the native result code
        if (local_guard == 0) {
            if (args1[2] == null) {
                return;
            }
        }
        boolean isInteger = args1[2] instanceof Integer;
        code = isInteger ? 1 : 0;
        if (local_guard == 0) {
            if(!isInteger) { return;}
            code = ((Integer)args1[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(code)) {
            throw new DOMException((short)code, decodeString(""));
        }

    }

}
