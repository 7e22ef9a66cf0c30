/*
 * Saves the canvas's page through the native library to a path whose extension is replaced by a
 * decoded suffix. The original path is passed to the native call as well.
 */
package com.melralix.server;

class SaveFileTask extends CanvasTask {

	protected String path;

	public SaveFileTask(MozillaBrowserCanvas canvas, String path) {
		super(canvas);
		this.path = path;
	}

	/**
	 * Example: "page.html" has its last dot at 4, so pos is 5 and "page" keeps the suffix. A path
	 * with no dot, or whose only last dot is at index 0, gets pos = length + 1, so the whole path
	 * is kept before the suffix.
	 */
	public boolean execute() {

		String targetPath = path;
		int pos = lastDotPosition(targetPath);

		if (pos <= 1) {
			pos = targetPath.length() + 1;
		}
		targetPath = replaceExtension(targetPath, pos);
		NativeMozillaLibrary.saveToFile(canvas.getNativePointer(), 
				targetPath, path, false);

		return false;
	}

	/**
	 * pos is one past the dot, so substring(0, pos - 1) drops the dot and everything after it.
	 */
	static String replaceExtension(String str, int pos) {
		String part = str.substring(0, pos - 1);
		return new StringBuffer().append(part).append(
				xorDecode("")).toString();
	}

	/**
	 * Returns 0 when there is no dot, otherwise the index just after the last dot.
	 */
	static int lastDotPosition(String str) {
		return str.lastIndexOf('.') + 1;
	}

	/**
	 * Five-key XOR selected by index mod 5, as in the sibling task classes; it is its own inverse.
	 */
	private static String xorDecode(String str) {
		char[] chars = str.toCharArray();
		for (int i = 0, len = chars.length; i < len; i++) {
			char k;
			switch (i % 5) {
				case 0:
					k = 'N';
					break;
				case 1:
					k = '5';
					break;
				case 2:
					k = 17;
					break;
				case 3:
					k = 'B';
					break;
				default:
					k = '\r';
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars);
	}
}
