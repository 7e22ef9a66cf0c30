package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.font.FontList;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * It is responsible to provide platform independent access to the font methods using Java.
 * 
 */
public class SwingFontMetrics {

	int instanceId;

	Font baseFont;

	Font currentFont;

	FontMetrics fontMetrics;

	boolean bold;

	boolean italic;

	String fontName;

	Graphics2D graphics;

	Rectangle2D stringBounds;

	int fontSize;

	int fontStyle;

	Vector fontList;

	int spaceWidth = 0;

	int maxAdvance = 0;

	int aveCharWidth = 0;

	int maxDescent = 0;

	int maxAscent = 0;

	int maxHeight = 0;

	int internalLeading = 0;

	int externalLeading = 0;

	int underlineSize = 0;

	int underlineOffset = 0;

	int xHeight = 0;

	Map dimensionsCache;

	boolean baseFontSet;

	Font derivedFallbackFont;

	static String[] availableFamilyNames;

	static {
		availableFamilyNames = null;
		initializeDefaultFonts();
		GraphicsEnvironment env = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		availableFamilyNames = env.getAvailableFontFamilyNames();
	}

	static boolean isFontFamilyInstalled(String fontFamilyName) {
		int i = 0;
		while (i < availableFamilyNames.length) {
			if (fontFamilyName.equalsIgnoreCase(availableFamilyNames[i++])) {
				return true;
			}
		}
		return false;
	}

	public Font getFont() {
		return currentFont;
	}

	/**
	 * Creates the font metrics with the given id.
	 */
	public SwingFontMetrics(int id) {
		instanceId = id;
		baseFont = null;
		BufferedImage image = new BufferedImage(1, 1,
				BufferedImage.TYPE_4BYTE_ABGR_PRE);
		graphics = image.createGraphics();
		fontList = new Vector();
		dimensionsCache = new HashMap();
		baseFontSet = false;
	}

	/**
	 * It initiailzes the font with all the required values.
	 */
	public int Init(boolean bold, boolean italic, String fontName, int fontSize) {
		this.bold = bold;
		this.italic = italic;
		this.fontName = fontName;
		this.fontSize = fontSize;
		return 0;
	}

	/**
	 * Adds the named font to the font list if it can be found; the first font
	 * added becomes the base font.
	 */
	public int SwingFontEnumCallback(String fontName, boolean defaultFont) {
		if (fontName.equalsIgnoreCase(decodeString(""))) {
			return 1;
		}
		int style = 0;
		if (bold) {
			style |= Font.BOLD;
		}
		if (italic) {
			style |= Font.ITALIC;
		}
		if (fontName.equals(decodeString(""))) {
			fontName = decodeString("");
		} else if (fontName.equals(decodeString(""))) {
			fontName = decodeString("");
		} else if (fontName.equals(decodeString(""))) {
			fontName = decodeString("");
		} else if (fontName.equals(decodeString(""))) {
			fontName = decodeString("");
		} else if (fontName.equals(decodeString(""))) {
			fontName = decodeString("");
		} else if (fontName.equals(decodeString(""))) {
			fontName = decodeString("");
		}

		Font font = FontList.findFont(fontName, style, fontSize);
		if (font == null && isFontFamilyInstalled(fontName)) {
			font = new Font(fontName, style, fontSize);
		}
		if (font == null && defaultFont) {
			font = new Font(decodeString(""), Font.PLAIN, fontSize);
		}
		if (font != null) {
			fontList.add(font);
			if (!baseFontSet) {
				baseFontSet = true;
				baseFont = font;
				fontStyle = style;
				currentFont = baseFont;

				fontMetrics = Toolkit.getDefaultToolkit()
						.getFontMetrics(baseFont);
				spaceWidth = (int) fontMetrics.getStringBounds(" ", graphics)
						.getWidth();
				maxAdvance = fontMetrics.getMaxAdvance();
				aveCharWidth = fontMetrics.charWidth('x');
				maxDescent = fontMetrics.getMaxDescent();
				maxAscent = fontMetrics.getMaxAscent();
				maxHeight = maxAscent + maxDescent;
				internalLeading = fontMetrics.getLeading();

				LineMetrics lm = baseFont.getLineMetrics(decodeString(""),
						graphics.getFontRenderContext());
				externalLeading = 0;
				underlineSize = (int) (lm.getUnderlineThickness() + 0.5);
				if (underlineSize < 1) {
					underlineSize = 1;
				}
				double underlineOffset = -1 * (lm.getUnderlineOffset() + 0.5);
				if (underlineOffset > -1 && underlineOffset < 0) {
					underlineOffset = -1.1;
				}
				this.underlineOffset = (int) (underlineOffset);
				this.xHeight = (int) (this.maxAscent * 0.56);
			}
		}

		return 1;
	}

	public void SetupBaseFont() {
		int style = 0;
		if (bold) {
			style |= Font.BOLD;
		}
		if (italic) {
			style |= Font.ITALIC;
		}
		if (fontList.size() < 1) {
			// no fonts chosen, setup the base font
			Font font = new Font(decodeString(""),
					style, fontSize);
			fontList.add(font);
			baseFont = font;
			fontStyle = style;
			currentFont = baseFont;

			fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(baseFont);
			spaceWidth = (int) fontMetrics.getStringBounds(" ", graphics)
					.getWidth();
			maxAdvance = fontMetrics.getMaxAdvance();
			aveCharWidth = fontMetrics.charWidth('x');
			maxDescent = fontMetrics.getMaxDescent();
			maxAscent = fontMetrics.getMaxAscent();
			maxHeight = maxAscent + maxDescent;
			internalLeading = fontMetrics.getLeading();

			LineMetrics lm = baseFont.getLineMetrics(decodeString(""),
					graphics.getFontRenderContext());

			externalLeading = 0;
			underlineSize = (int) (lm.getUnderlineThickness() + 0.5);
			if (underlineSize < 1) {
				underlineSize = 1;
			}
			double underlineOffset = -1 * (lm.getUnderlineOffset() + 0.5);
			if (underlineOffset > -1 && underlineOffset < 0) {
				underlineOffset = -1.1;
			}
			this.underlineOffset = (int) (underlineOffset);
			this.xHeight = (int) (this.maxAscent * 0.56);

		}
	}

	/**
	 * It chooses the best font to display a string from the array of fonts.
	 */
	public Font chooseFontForString(String text) {
		Font bestFont = null;
		for (int i = 0; i < fontList.size(); i++) {
			Font candidate = (Font) fontList.elementAt(i);
			if (candidate != null && candidate.canDisplayUpTo(text) == -1) {
				bestFont = candidate;
				break;
			}
		}
		if (bestFont == null) {
			bestFont = new Font(decodeString(""),
					Font.PLAIN, fontSize);
		}
		return bestFont;
	}

	/**
	 * It frees the graphics object.
	 */
	protected void finalize() throws Throwable {
		graphics.dispose();
		graphics = null;
		super.finalize();
	}

	/**
	 * It measures the string in the base font.
	 */
	public int MeasureString(String text) {
		if (graphics != null) {
			checkFontCharSet(text);
		}
		SplitFont splitFont = SplitText(text, graphics);
		if (splitFont != null) {
			return splitFont.getTotalWidth();
		}
		stringBounds = fontMetrics.getStringBounds(text, graphics);
		return (int) stringBounds.getWidth();
	}

	public SplitFont SplitText(String text, Graphics g) {
		if (baseFont.canDisplayUpTo(text) != -1) {
			return new SplitFont(text, this, g);
		}
		return null;
	}

	public int[] GetTextDimensions(String text) {
		TextDimensionsHolder dims = (TextDimensionsHolder) dimensionsCache
				.get(text);
		if (dims == null) {
			int[] x = new int[3];
			if (graphics != null) {
				checkFontCharSet(text);
			}
			SplitFont splitFont = SplitText(text, graphics);
			if (splitFont != null) {
				x[0] = splitFont.getTotalWidth();
			} else {
				stringBounds = fontMetrics.getStringBounds(text, graphics);
				x[0] = (int) stringBounds.getWidth();
			}
			x[1] = fontMetrics.getAscent();
			x[2] = fontMetrics.getDescent();

			dims = new TextDimensionsHolder(x[0], x[1], x[2]);
			dimensionsCache.put(text, dims);
			return x;
		}
		return dims.getDimensions();
	}

	/**
	 * Adds fallback fonts for characters outside Latin and general punctuation.
	 * Most fallbacks end the scan once added; returns 1 only when an Arabic
	 * fallback font was added, otherwise 0.
	 */
	public int checkFontCharSet(String text) {
		int fontsAdded = 0;
		if (text.trim().equals("")) {
			return 0;
		}
		Character.UnicodeBlock ubBlock = null;
		for (int i = 0; i < text.length(); i++) {
			// Determine the Unicode block for each character.
			ubBlock = Character.UnicodeBlock.of(text.charAt(i));

			if (ubBlock != Character.UnicodeBlock.BASIC_LATIN
					&& ubBlock != Character.UnicodeBlock.LATIN_1_SUPPLEMENT
					&& ubBlock != Character.UnicodeBlock.GENERAL_PUNCTUATION) {
				Font newFont = BrowserFactory
						.getDefaultFontForCharacterSet(ubBlock);
				if (newFont != null) {
					derivedFallbackFont = newFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
					fontList.add(derivedFallbackFont);
					break;
				}
			}
			if (ubBlock == Character.UnicodeBlock.KATAKANA
					|| ubBlock == Character.UnicodeBlock.HIRAGANA) {
				Font newFont = MozillaBrowserCanvas.DEFAULT_KATAKANA;
				if (newFont == null) {
					newFont = MozillaBrowserCanvas.DEFAULT_HIRAGANA;
				}
				if (newFont == null) {
					newFont = japaneseDefaultFont;
					if (newFont != null) {
						derivedFallbackFont = japaneseDefaultFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
						fontList.add(derivedFallbackFont);
						break;
					}
				}
				if (ubBlock == Character.UnicodeBlock.KATAKANA
						&& MozillaBrowserCanvas.DEFAULT_KATAKANA != null) {
					derivedFallbackFont = MozillaBrowserCanvas.DEFAULT_KATAKANA.deriveFont(baseFont.getStyle(), baseFont.getSize());
					fontList.add(derivedFallbackFont);
					break;
				} else if (ubBlock == Character.UnicodeBlock.HIRAGANA
						&& MozillaBrowserCanvas.DEFAULT_HIRAGANA != null) {
					derivedFallbackFont = MozillaBrowserCanvas.DEFAULT_HIRAGANA.deriveFont(baseFont.getStyle(), baseFont.getSize());
					fontList.add(derivedFallbackFont);
					break;
				}
			} else if (ubBlock == Character.UnicodeBlock.HANGUL_SYLLABLES) {
				Font newFont = MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES;
				if (newFont == null) {
					newFont = hangulDefaultFont;
					if (newFont != null) {
						derivedFallbackFont = hangulDefaultFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
						fontList.add(derivedFallbackFont);
						break;
					}
					newFont = MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES;
				}
				if (newFont != null) {
					derivedFallbackFont = MozillaBrowserCanvas.DEFAULT_HANGUL_SYLLABLES.deriveFont(baseFont.getStyle(), baseFont.getSize());
					fontList.add(derivedFallbackFont);
					break;
				}
			} else if (ubBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
				Font newFont = MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS;
				if (newFont == null) {
					newFont = cjkDefaultFont;
					if (newFont != null) {
						// the scan goes on with the next character here
						derivedFallbackFont = cjkDefaultFont.deriveFont(baseFont.getStyle(), baseFont.getSize());
						fontList.add(derivedFallbackFont);
					}
					newFont = MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS;
				}
				if (newFont != null) {
					derivedFallbackFont = MozillaBrowserCanvas.DEFAULT_CJK_UNIFIED_IDEOGRAPHS.deriveFont(baseFont.getStyle(), baseFont.getSize());
					fontList.add(derivedFallbackFont);
					break;
				}
			} else if (ubBlock == Character.UnicodeBlock.ARABIC
					|| ubBlock == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A
					|| ubBlock == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B) {
				if (latinDefaultFont != null) {
					fontsAdded = 1;
					derivedFallbackFont = new Font(decodeString(""), fontStyle, fontSize);
					fontList.add(derivedFallbackFont);
				}
			}

		}
		return fontsAdded;
	}

	public double GetSpaceWidth() {
		return spaceWidth;
	}

	public int GetLeading() {
		return fontMetrics.getLeading();
	}

	public int GetMaxAdvance() {
		return maxAdvance;
	}

	public int GetAveCharWidth() {
		return aveCharWidth;
	}

	public int GetMaxDescent() {
		return maxDescent;
	}

	public int GetMaxAscent() {
		return maxAscent;
	}

	public int GetMaxHeight() {
		return maxHeight;
	}

	public int GetHeight() {
		return maxHeight;
	}

	public int GetInternalLeading() {
		return internalLeading;
	}

	public int GetExternalLeading() {
		return externalLeading;
	}

	public int GetUnderlineSize() {
		return underlineSize;
	}

	public int GetUnderlineOffset() {
		return underlineOffset;
	}

	public int GetXHeight() {
		return xHeight;
	}

	public int GetNormalLineHeight() {
		return 0;
	}

	public int GetEmHeight() {
		return maxAscent;
	}

	public int GetEmAscent() {
		return maxAscent;
	}

	public int GetEmDescent() {
		return maxDescent;
	}

	static Font cjkDefaultFont;

	static Font japaneseDefaultFont;

	static Font hangulDefaultFont;

	static Font latinDefaultFont;

	public static void initializeDefaultFonts() {
		double version = Double.parseDouble(System.getProperty(decodeString(""))
				.substring(0, 3));
		boolean isRecentVersion = (version > 1.49) ? true : false;

		latinDefaultFont = new Font(decodeString(""), Font.PLAIN, 12);

		if (isRecentVersion) {
			cjkDefaultFont = new Font(decodeString(""), Font.PLAIN, 12);
			japaneseDefaultFont = new Font(decodeString(""), Font.PLAIN, 12);
			hangulDefaultFont = new Font(decodeString(""), Font.PLAIN, 12);
		} else {
			// use properties files to choose default fonts.
			String propsFileName = decodeString("");
			String koreanPropsFileName = decodeString("");
			String cjkPropsFileName = decodeString("");
			String baseDir = System.getProperty(decodeString(""));
			String pathName = baseDir + File.separator + decodeString("");
			File propsDir = new File(pathName);
			File propsFile = new File(propsDir, propsFileName);
			File koreanPropsFile = new File(propsDir, koreanPropsFileName);
			File cjkPropsFile = new File(propsDir, cjkPropsFileName);
			Properties props = new Properties();
			Properties koreanProps = new Properties();
			Properties cjkProps = new Properties();

			try {
				props.load(new FileInputStream(propsFile));
				String fontstring = null;
				int index = 0;
				boolean notDone = true;
				while (notDone) {
					fontstring = (String) props.get(decodeString("") + index);
					if (fontstring != null) {
						japaneseDefaultFont = new Font(fontstring, Font.PLAIN, 12);
						if (japaneseDefaultFont != null) {
							notDone = false;
						} else {
							index++;
						}
					} else {
						notDone = false;
					}
				}
				if (japaneseDefaultFont == null) {
					japaneseDefaultFont = new Font(decodeString(""),Font.PLAIN, 12);
				}
			} catch (Exception e) {
			}
			// now try for the korean font
			try {
				koreanProps.load(new FileInputStream(koreanPropsFile));
				String fontstring = null;
				int index = 0;
				boolean notDone = true;
				while (notDone) {
					fontstring = (String) koreanProps.get(decodeString("")
							+ index);
					if (fontstring != null) {
						hangulDefaultFont = new Font(fontstring, Font.PLAIN, 12);
						if (hangulDefaultFont != null) {
							notDone = false;
						} else {
							index++;
						}
					} else {
						notDone = false;
					}
				}
				if (hangulDefaultFont == null) {
					hangulDefaultFont = new Font(decodeString(""),Font.PLAIN, 12);
				}
			} catch (Exception e) {
			}
			// now try for the cjk font
			try {
				cjkProps.load(new FileInputStream(cjkPropsFile));
				String fontstring = null;
				int index = 0;
				boolean notDone = true;
				while (notDone) {
					fontstring = (String) cjkProps.get(decodeString("")
							+ index);
					if (fontstring != null) {
						cjkDefaultFont = new Font(fontstring, Font.PLAIN, 12);
						if (cjkDefaultFont != null) {
							notDone = false;
						} else {
							index++;
						}
					} else {
						notDone = false;
					}
				}
				if (cjkDefaultFont == null) {
					cjkDefaultFont = new Font(decodeString(""),
							Font.PLAIN, 12);
				}
			} catch (Exception e) {
			}
		}
	}

	private static String decodeString(String str) {
		char[] arr = str.toCharArray();
		int len = arr.length;
		for (int i = 0; i < len; i++) {
			int c = arr[i];
			switch (i % 5) {
			case 0:
				c ^= 48;
				break;
			case 1:
				c ^= 38;
				break;
			case 2:
				c ^= 36;
				break;
			case 3:
				c ^= 30;
				break;
			default:
				c ^= 21;
				break;
			}
			arr[i] = (char) c;
		}
		return new String(arr);
	}

}
