/*
 * Carries an alpha amount and a count, which execute passes unchanged to Renderer.applyAlpha.
 * toString labels both fields using names produced by decrypt.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;
import com.melralix.server.util.ObjectStringBuilder;

public class DrawParams extends DrawCommand {
	private final double amount;
	private final int count;

	public DrawParams(double amount, int count) {
		super();
		this.amount = amount;
		this.count = count;
	}

	public void execute(Renderer canvas) {
		canvas.applyAlpha(this.amount, this.count);
	}

	public String toString() {
		return new ObjectStringBuilder(this).appendField(this.amount, decrypt("")).appendField(this.count,
				decrypt("")).finish();
	}

	/**
	 * Each character is XORed with one of five keys chosen by its index modulo 5, and the keys
	 * repeat along the string.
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
				key = 122;
				break;
			case 1:
				key = 124;
				break;
			case 2:
				key = 101;
				break;
			case 3:
				key = 123;
				break;
			default:
				key = 59;
				break;
			}
			characters[index] = (char) (symbol ^ key);
		}
		return new String(characters);
	}
}
