package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSS2Properties;
import org.w3c.dom.css.CSSStyleDeclaration;

public class MozillaDOMCSSStyleDeclaration extends MozillaDOMWRSupports implements CSSStyleDeclaration, CSS2Properties {
	public void setRight(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(974);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setSize(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(976);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setSpeak(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(978);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setSpeakHeader(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(980);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setSpeakNumeral(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(982);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setSpeakPunctuation(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(984);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setSpeechRate(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(986);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setStress(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(988);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setTableLayout(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(990);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setTextAlign(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(992);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setTextDecoration(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(994);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setTextIndent(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(996);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setTextShadow(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(998);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setTextTransform(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1000);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setTop(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1002);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setUnicodeBidi(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1004);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setVerticalAlign(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1006);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setVisibility(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1008);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setVoiceFamily(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1010);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setVolume(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1012);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setWhiteSpace(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1014);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setWidows(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1016);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setWidth(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1018);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setWordSpacing(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1020);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	public void setZIndex(String value) throws DOMException {
		boolean controlFlag = MozillaDOMNode.controlFlag;
		Object[] args = new Object[6];
		args[0] = new Integer(1022);
		args[1] = new ResultHolder();
		args[2] = null;
		args[3] = new Integer(this.Pointer);
		args[4] = "";
		args[5] = value;
		DOMBridgeLibrary.performDOMOperation(args);
		Object result = args[2];
		if (!controlFlag && result == null)
			return;
		int code = result instanceof Integer ? 1 : 0;
		if (!controlFlag) {
			if (code == 0)
				return;
			code = (Integer) args[2];
		}
		if (DOMBridgeLibrary.isErrorCode(code))
			throw new DOMException((short) code,
					xorDecode(""));
	}
	// Decodes a string by XOR-ing each char with a key picked by its position modulo 5.
	private static String xorDecode(String value) {
		char[] chars = value.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char key;
			switch (i % 5) {
			case 0:
				key = 'O';
				break;
			case 1:
				key = '\001';
				break;
			case 2:
				key = '#';
				break;
			case 3:
				key = '[';
				break;
			default:
				key = '\002';
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
