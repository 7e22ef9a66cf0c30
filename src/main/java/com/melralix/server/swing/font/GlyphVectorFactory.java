/*
 * Creates GlyphVectors from code points through one shared instance built in the static
 * initializer. On construction it looks up a static method with six parameters by reflection.
 * createGlyphVector calls that method when it was found and returned a vector. Otherwise it falls
 * back to Font.createGlyphVector with the same render context and int array. Lookup failures and
 * call failures are logged through ExceptionSwallower, not thrown.
 */
package com.melralix.server.swing.font;

import com.melralix.server.util.ExceptionSwallower;
import com.melralix.server.util.reflect.ReflectionException;
import com.melralix.server.util.reflect.ReflectionLookup;
import com.melralix.server.util.reflect.ReflectiveInvoker;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;

public class GlyphVectorFactory {

  private static final GlyphVectorFactory instance;
  private final ReflectiveInvoker invoker;
  private static final Integer defaultArg; 

  static {
    // The instance is created once at class initialization, so the reflective lookup runs only
    // once per class loader.
    instance = new GlyphVectorFactory( new ReflectionLookup() );
    defaultArg = Integer.valueOf( "" );
  }

  private GlyphVectorFactory( ReflectionLookup lu ) {
    this.invoker = createInvoker( lu );
  }

  /**
   * A null from the reflective path, whether from a missing method, a failed call or a null
   * return, sends the request to the plain Font call.
   */
  public GlyphVector createGlyphVector( Font font, FontRenderContext frc, int[] codePoints ) {
    GlyphVector gv = createGlyphVectorReflective( font, frc, codePoints );
    if( gv == null ) {
      gv = font.createGlyphVector( frc, codePoints );
    }
    return gv;
  }

  private GlyphVector createGlyphVectorReflective( Font font, FontRenderContext frc, int[] codePoints ) {
    // invoker is null when createInvoker's lookup failed, and then every call falls back.
    if( invoker == null ) {
      return null;
    }
    GlyphVector gv = null;
    try {
      // Positions must line up with the parameter types in createInvoker: font, render context,
      // the int array, two nulls for the third and fourth class slots, then the int argument.
      Object[] args = new Object[ 6 ];
      args[ 0 ] = font;
      args[ 1 ] = frc;
      args[ 2 ] = codePoints;
      args[ 3 ] = null;
      args[ 4 ] = null;
      args[ 5 ] = defaultArg;
      gv = ( GlyphVector )invoker.invoke( args );
    } catch( ReflectionException e ) {
      ExceptionSwallower.logIfVerbose( e );
    }
    return gv;
  }

  private static ReflectiveInvoker createInvoker( ReflectionLookup lu ) {
    ReflectiveInvoker result = null;
    // The class in slots two and four is the same cached one, so it is loaded at most once.
    // Classes are resolved here eagerly, so a missing class stops construction with
    // NoClassDefFoundError instead of yielding a null invoker.
    Class[] params = {
      fontClass == null ? (fontClass = loadClass( decode( "" ) )) : fontClass,
      renderContextClass == null ? (renderContextClass = loadClass( decode( "" ) )) : renderContextClass,
      graphicsClass == null ? (graphicsClass = loadClass( decode( "" ) )) : graphicsClass,
      glyphClass == null ? (glyphClass = loadClass( decode( "" ) )) : glyphClass,
      graphicsClass == null ? (graphicsClass = loadClass( decode( "" ) )) : graphicsClass,
      int.class
    };
    try {
      // Only a ReflectionException is turned into a null invoker; it is logged first.
      result = lu.findStaticMethod( decode( "" ), params );
    } catch( ReflectionException e ) {
      ExceptionSwallower.logIfVerbose( e );
      result = null;
    }
    return result;
  }

  public static GlyphVectorFactory getInstance() {
    return instance;
  }

static Class fontClass;
static Class renderContextClass;
static Class graphicsClass;
static Class glyphClass;
/**
 * Classes loaded here are cached in the static fields above, and a missing one surfaces as
 * NoClassDefFoundError carrying the ClassNotFoundException.
 */
static Class loadClass(String name) {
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
        key = 85;
        break;
      case 1:
        key = 123;
        break;
      case 2:
        key = 11;
        break;
      case 3:
        key = 88;
        break;
      default:
        key = 92;
        break;
      }
      chars[ i ] = ( char )( chars[ i ] ^ key );
    }
    return new String( chars );
  }
}
