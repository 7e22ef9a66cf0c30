/*
 * Builds GlyphVector objects from a font, a render context and glyph codes, first through a
 * constructor found by reflection and otherwise through Font.createGlyphVector. The single shared
 * instance is created in the static initializer, where lookup resolves the constructor once, and
 * createGlyphVector reuses it on each call. Any ReflectionException during lookup or invocation is
 * swallowed and leads to the public-API fallback.
 */
package com.melralix.server.swing.font;

import com.melralix.server.util.ExceptionSwallower;
import com.melralix.server.util.reflect.ConstructorWrapper;
import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.ReflectionException;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;

public class GlyphVectorFactory {

	private static final GlyphVectorFactory instance;

	private final ConstructorWrapper layoutMethod;

	private static final Integer defaultStyle;

	static Class fontClass;
	static Class renderContextClass;
	static Class glyphVectorClass;
	static Class intArrayClass;

	private GlyphVectorFactory(Reflector reflector) {
		layoutMethod = lookup(reflector);
	}

	public GlyphVector createGlyphVector(Font font, FontRenderContext ctx, int[] glyphs) {
		GlyphVector gv = createReflectively(font, ctx, glyphs);
		if (gv != null) {
			return gv;
		} else {
			return font.createGlyphVector(ctx, glyphs);
		}
	}

	private GlyphVector createReflectively(Font font, FontRenderContext ctx, int[] glyphs) {
		// Null when lookup failed, so every call goes straight to the fallback.
		if (layoutMethod == null) {
			return null;
		}
		try {
			// Argument order follows the six parameter types given in lookup; the fourth and fifth
			// arguments are passed as null.
			Object[] args = new Object[] { font, ctx, glyphs, null, null, defaultStyle };
			return (GlyphVector) layoutMethod.invoke(args);
		} catch (ReflectionException e) {
			ExceptionSwallower.swallow(e);
			return null;
		}
	}

	private static ConstructorWrapper lookup(Reflector reflector) {
		// Each class is loaded by name once and cached in a static field; the third type is listed
		// twice and its second use reads the cache. A missing class raises NoClassDefFoundError,
		// which the catch below does not handle, so it escapes lookup and class initialization.
		Class[] types = new Class[] { (fontClass==null?(fontClass=loadClass(decode(""))):fontClass), (renderContextClass==null?(renderContextClass=loadClass(decode(""))):renderContextClass),
				(glyphVectorClass == null?(glyphVectorClass=loadClass(decode(""))):glyphVectorClass), (intArrayClass==null?(intArrayClass=loadClass(decode(""))):intArrayClass), 
				(glyphVectorClass == null?(glyphVectorClass=loadClass(decode(""))):glyphVectorClass),
				int.class };
		ConstructorWrapper layoutMethod;
		try {
			layoutMethod = reflector.newInstance(decode(""), types);
		} catch (ReflectionException e) {
			ExceptionSwallower.swallow(e);
			layoutMethod = null;
		}
		return layoutMethod;
	}

	public static GlyphVectorFactory getInstance() {
		return instance;
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an unchecked error while keeping it as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// XOR-decodes an obfuscated string literal.
	private static String decode(String str) {
		char[] t = str.toCharArray();
		for (int i = 0, key, len = t.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				key = 109;
				break;
			case 1:
				key = 64;
				break;
			case 2:
				key = 110;
				break;
			case 3:
				key = 49;
				break;
			default:
				key = 35;
				break;
			}
			t[i] ^= ((char) key);
		}
		return new String(t);
	}

	static {
		instance = new GlyphVectorFactory(new Reflector());
		defaultStyle = Integer.valueOf("");
	}
}
