package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * DOM CSS Style declaration
 *
 *
 */
public class MozillaDOMCSSStyleDeclaration
	extends MozillaDOMWRSupports
	implements CSSStyleDeclaration, CSS2Properties
{

	public String getWidows() {
		Object[] aobj = {
			new Integer(1015),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		if (MozillaDOMNode.skipTypeChecks || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	public String getWidth() {
		Object[] aobj = {
			new Integer(1017),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		if (MozillaDOMNode.skipTypeChecks || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	public String getWordSpacing() {
		Object[] aobj = {
			new Integer(1019),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		if (MozillaDOMNode.skipTypeChecks || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	public String getZIndex() {
		Object[] aobj = {
			new Integer(1021),
			new ResultHolder(), null, new Integer(Pointer), ""
		};
		String s = null;
		Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
		if (MozillaDOMNode.skipTypeChecks || obj instanceof String) {
			s = (String) obj;
		}
		return s;
	}

	public void setAzimuth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(780),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		// aobj[2] receives the native error code, if any
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}
    
	public void setBackground(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(782),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBackgroundAttachment(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(784),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBackgroundColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(786),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBackgroundImage(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(788),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBackgroundPosition(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(790),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBackgroundRepeat(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(792),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorder(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(794),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderBottom(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(808),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderBottomColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(816),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderBottomStyle(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(824),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderBottomWidth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(832),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderCollapse(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(796),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(798),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderLeft(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(810),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderLeftColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(818),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderLeftStyle(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(826),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderLeftWidth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(834),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderRight(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(806),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderRightColor(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(814),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderRightStyle(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(822),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

	public void setBorderRightWidth(String s) throws DOMException {
		boolean skipChecks = MozillaDOMNode.skipTypeChecks;
    	Object[] aobj = {
			new Integer(830),
			new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(aobj);
		if(skipChecks || (aobj[2]!=null && aobj[2] instanceof Integer)) {
			int i = skipChecks ? (aobj[2] instanceof Integer ? 1 : 0) : ((Integer) aobj[2]).intValue();
			if (DOMBridgeLibrary.isErrorCode(i)) {
				throw new DOMException((short) i, resolveMessage(""));
			}
		}
	}

}
