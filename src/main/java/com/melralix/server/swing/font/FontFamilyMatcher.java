package com.melralix.server.swing.font;

import com.melralix.server.MozillaBrowserCanvas;
import java.awt.Font;

/**
 * A helper class to decide whether a given Font represents the given family.
 * Or, when deriving new fonts with changed style, which font should be used
 * as base.
 */
public class FontFamilyMatcher {
	String familyPrefix;
	Font plainFont;
	Font boldFont;
	Font boldItalicFont;
	Font italicFont;

	public FontFamilyMatcher( String prefix ) {
		this.familyPrefix = prefix.toLowerCase();
	}

	/**
	 * @return true if this font was stored for one of the styles.
	 */
	public boolean matchFont( Font f ) {
		int debugLocal = MozillaBrowserCanvas.debugMode;
		boolean interesting = false;
		if( f != null ) {
			String fontName = f.getName().toLowerCase();
			if( fontName.startsWith( familyPrefix ) ) {
				String rest = fontName.substring( familyPrefix.length() );
				if( rest.indexOf( decode( "" ) ) >= 0 ) {
					if( rest.indexOf( decode( "" ) ) >= 0 || rest.indexOf( decode( "" ) ) >= 0 ) {
						if( boldItalicFont != null ) {
							return interesting;
						}
						boldItalicFont = f;
						interesting = true;
						if( debugLocal == 0 ) {
							return interesting;
						}
					}
					if( boldFont != null ) {
						return interesting;
					}
					boldFont = f;
					interesting = true;
					if( debugLocal == 0 ) {
						return interesting;
					}
				}
				if( rest.indexOf( decode( "" ) ) >= 0 || rest.indexOf( decode( "" ) ) >= 0 ) {
					if( italicFont != null ) {
						return interesting;
					}
					italicFont = f;
					interesting = true;
					if( debugLocal == 0 ) {
						return interesting;
					}
				}
				if( plainFont == null ) {
					plainFont = f;
					interesting = true;
				}
			}
		}
		return interesting;
	}

	/**
	 * Derives a new font based on the style flags. Prefers actual fonts over derived ones.
	 */
	public Font deriveStyle( int style, float size ) {
		Font deriveBase = null;
		switch( style ) {
		case Font.PLAIN:
			break;
		case Font.BOLD:
			if( boldFont != null ) {
				deriveBase = boldFont;
			}
			break;
		case Font.ITALIC:
			if( italicFont != null ) {
				deriveBase = italicFont;
			}
			break;
		case Font.BOLD | Font.ITALIC:
			if( boldItalicFont != null ) {
				deriveBase = boldItalicFont;
			}
			break;
		}
		if( deriveBase == null && plainFont != null ) {
			deriveBase = plainFont;
		}

		Font derivedFont = null;
		if( deriveBase != null ) {
			derivedFont = deriveBase.deriveFont( style, size );
		}
		return derivedFont;
	}

	// Decodes an obfuscated string literal.
	private static String decode( String s ) {
		char[] chars = s.toCharArray();
		for( int i = 0; i < chars.length; i++ ) {
			int key;
			switch( i % 5 ) {
			case 0:
				key = 93;
				break;
			case 1:
				key = 103;
				break;
			case 2:
				key = 1;
				break;
			case 3:
				key = 81;
				break;
			default:
				key = 123;
				break;
			}
			chars[ i ] = ( char )( chars[ i ] ^ key );
		}
		return new String( chars );
	}
}
