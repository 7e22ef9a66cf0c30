/*
 * Sets the text-antialiasing rendering hint on a Graphics2D. When the hint is enabled, its value
 * is looked up by KEY_TEXT_ANTIALIASING in a desktop-property map read through Toolkit. If that
 * map or its entry is absent, VALUE_TEXT_ANTIALIAS_ON is used instead. When disabled, the hint is
 * turned off.
 */
package com.melralix.server.swing.drawtypes;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

public class AntialiasingHint {
	public void setTextAntialiasing(Graphics2D graphics, boolean enable) {
		Object hintValue = enable ? desktopAntialiasHint() : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF;
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, hintValue);
	}

	private Object desktopAntialiasHint() {
		Object desktopValue = Toolkit.getDefaultToolkit().getDesktopProperty(decrypt(""));
		// The cast assumes the desktop property is either a Map or null; any other type throws
		// ClassCastException.
		return lookupHint((Map) desktopValue, RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	/**
	 * Returns the fallback both when the map is null and when the key is missing or maps to null.
	 */
	private Object lookupHint(Map hints, Object key, Object fallback) {
		if (hints == null)
			return fallback;
		Object hintValue = hints.get(key);
		return hintValue != null ? hintValue : fallback;
	}

	/**
	 * Each character is XORed with one of five keys chosen by its position modulo 5, so applying
	 * the method twice restores its input.
	 */
	private static String decrypt(String text) {
		char[] characters = text.toCharArray();
		int length = characters.length;
		for (int i = 0; i < length; i++) {
			int index = i;
			char symbol = characters[index];
			int key;
			switch (i % 5) {
			case 0:
				key = 70;
				break;
			case 1:
				key = 116;
				break;
			case 2:
				key = 78;
				break;
			case 3:
				key = 15;
				break;
			default:
				key = 39;
				break;
			}
			characters[index] = (char) (symbol ^ key);
		}
		return new String(characters);
	}
}
