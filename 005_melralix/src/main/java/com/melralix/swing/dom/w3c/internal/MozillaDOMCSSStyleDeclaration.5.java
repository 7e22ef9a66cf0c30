package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

/*
 * Wrapper around a native style declaration addressed through Pointer. Each
 * setter passes an operation code and the new value to DOMBridgeLibrary and
 * turns an error code returned by the bridge into a DOMException.
 */
public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports
		implements CSSStyleDeclaration, CSS2Properties {

	public void setBorderSpacing(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(800), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setBorderStyle(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(802), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setBorderTop(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(804), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setBorderTopColor(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(812), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setBorderTopStyle(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(820), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setBorderTopWidth(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(828), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setBorderWidth(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(836), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setBottom(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(838), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCaptionSide(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(840), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setClear(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(842), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setClip(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(844), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setColor(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(846), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setContent(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(848), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCounterIncrement(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(850), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCounterReset(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(852), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCssFloat(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(870), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCue(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(854), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCueAfter(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(856), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCueBefore(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(858), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setCursor(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(860), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setDirection(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(862), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setDisplay(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(864), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setElevation(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(866), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setEmptyCells(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(868), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

	public void setFont(String newValue) throws DOMException {
		boolean strict = MozillaDOMNode.strict;
		Object[] args = { new Integer(872), new ResultHolder(), null,
				new Integer(Pointer), "", newValue };
		DOMBridgeLibrary.performDOMOperation(args);
		
		Object result = args[2];
		if (!strict) {
			if (result == null) {
				return;
			}
			result = args[2];
		}
		int exceptionCode = result instanceof Integer ? 1 : 0;
		if (!strict) {
			if (exceptionCode == 0) {
				return;
			}
			exceptionCode = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isError(exceptionCode)) {
			throw new DOMException((short) exceptionCode, decodeString(""));
		}
	}

}
