/*
 * Detects which skin the active Swing look and feel uses, as one shared instance queried by the
 * theme painters. isSupportedLaf first requires browser type 2 from BrowserFactory and a look and
 * feel class accepted by one of two class matchers. Each use method then tests the UI class
 * registered in UIDefaults under a fixed key against its own matcher.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.BrowserFactory;
import com.melralix.server.util.ClassMatcher;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ThemeSupport {

	private final ClassMatcher lafGroupOne = ClassMatcher.forName(decode(""));
	private final ClassMatcher lafGroupTwo = ClassMatcher.forName(decode(""));
	private final ClassMatcher uiGroupOne = ClassMatcher.forName(decode(""));
	private final ClassMatcher uiGroupTwo = ClassMatcher.forName(decode(""));
	private final ClassMatcher uiGroupThree = ClassMatcher.forName(decode(""));

	/**
	 * Declared after the instance matchers, but those are built in the constructor, so INSTANCE is
	 * complete once class init ends.
	 */
	private static final ThemeSupport INSTANCE = new ThemeSupport();

	public static ThemeSupport getInstance() {
		return INSTANCE;
	}

	private ThemeSupport() {
	}

	public boolean usesButtonSkin() {
		// All three skin checks return false unless the renderer and look and feel pass this test.
		if (!isSupportedLaf()) {
			return false;
		}

		return uiGroupOne.accepts(currentUiClass());
	}

	public boolean usesCheckSkin() {
		if (!isSupportedLaf()) {
			return false;
		}

		return uiGroupTwo.accepts(currentUiClass());
	}

	public boolean usesRadioSkin() {
		if (!isSupportedLaf()) {
			return false;
		}

		return uiGroupThree.accepts(currentUiClass());
	}

	private Class currentUiClass() {
		// Reads the UI class that UIDefaults maps to a fixed key, so the result follows the look
		// and feel set at the time of the call.
		return UIManager.getDefaults().getUIClass(decode(""));
	}

	private boolean isSwingRenderer() {
		return BrowserFactory.getBrowserType() == 2;
	}

	public boolean isSupportedLaf() {
		if (!isSwingRenderer()) {
			return false;
		}

		LookAndFeel laf = UIManager.getLookAndFeel();
		// The look and feel passes if either matcher accepts its class.
		return lafGroupOne.accepts(laf.getClass()) || lafGroupTwo.accepts(laf.getClass());
	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 	0:ca[i] ^= 40;
				break;
			case 1:ca[i] ^= 99;
				break;
			case 2:ca[i] ^= 93;
				break;
			case 3:ca[i] ^= 60;
				break;
			default:ca[i] ^= 61;
			}
		}
		return new String(ca);
	}

}
