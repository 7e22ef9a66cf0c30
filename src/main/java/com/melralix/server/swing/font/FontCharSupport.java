/*
 * Answers whether a font family in a given style has a glyph for a code point. create builds a
 * size-1 Font just for this query. Code points that fit in a char go to Font.canDisplay(char).
 * Others go through a reflectively called method taking an int, whose class is loaded once and
 * cached in a static field.
 */
package com.melralix.server.swing.font;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.IntBits;
import com.melralix.server.util.reflect.ReflectionException;
import com.melralix.server.util.reflect.Reflector;

import java.awt.Font;

public class FontCharSupport {

  private final Font font;

  private FontCharSupport( Font font ) {
    this.font = font;
  }

  public boolean canDisplay( int codePoint ) {
    boolean result;
    // A char cannot hold supplementary code points, so only values that fit are passed to the char
    // overload.
    if( IntBits.fitsInChar( codePoint ) ) {
      result = font.canDisplay( ( char )codePoint );
    } else {
      result = canDisplayReflective( codePoint );
    }
    return result;
  }

  private final boolean canDisplayReflective( int codePoint ) {
    boolean result = false;
    Reflector lu = new Reflector();
    try {
      // The class is resolved on first use and kept in reflectionClass. A missing class escapes as
      // NoClassDefFoundError rather than being caught below.
      final Class fontClass = reflectionClass == null ? ( reflectionClass = loadClass( decode( "" ) ) ) : reflectionClass;
      Object[] args = { new Integer( codePoint ) };
      // The method is looked up by name with a single int parameter. Any ReflectionException
      // leaves the result false, so an unavailable method reports the code point as not
      // displayable.
      result = ( ( Boolean )lu.invokeMethod( fontClass, decode( "" ), new Object[]{ int.class } ).invoke( font, args ) ).booleanValue();
    } catch( ReflectionException e ) {
      // ignore
    }
    return result;
  }

  public static FontCharSupport create( String fontFamily, boolean isBold, boolean isItalic ) {
    int debugLocal = MozillaBrowserCanvas.debugMode;
    // Example: bold and italic both true gives Font.BOLD | Font.ITALIC; neither gives 0, which is
    // plain.
    int fontStyle = ( isBold ? Font.BOLD : 0 ) | ( isItalic ? Font.ITALIC : 0 );
    Font f = new Font( fontFamily, fontStyle, 1 );
    FontCharSupport result = new FontCharSupport( f );
    if( MozillaBrowserCanvas.debugMode != 0 ) {
      debugLocal++;
      MozillaBrowserCanvas.debugMode = debugLocal;
    }
    return result;
  }

static Class reflectionClass;

/**
 * Loads a class by name, reporting a missing class as NoClassDefFoundError.
 */
static Class loadClass(String name) {
	// Turns a checked ClassNotFoundException into an unchecked error, keeping the original as its
	// cause.
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	}
}

  // Decodes an obfuscated string literal.
  private static String decode( String s ) {
    char[] chars = s.toCharArray();
    for( int i = 0; i < chars.length; i++ ) {
      int key;
      switch( i % 5 ) {
      case 0:
        key = 105;
        break;
      case 1:
        key = 44;
        break;
      case 2:
        key = 84;
        break;
      case 3:
        key = 107;
        break;
      default:
        key = 33;
        break;
      }
      chars[ i ] = ( char )( chars[ i ] ^ key );
    }
    return new String( chars );
  }

}
