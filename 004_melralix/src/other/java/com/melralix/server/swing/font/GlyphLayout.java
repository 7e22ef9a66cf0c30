/*
 * Computes the horizontal position of each glyph in a run from per-glyph advance widths, optional
 * left offsets and optional right adjustments, all in font units scaled by one over the
 * units-per-em value. layout walks the glyphs in logical order, keeping a running pen position. It
 * hands each glyph's origin and visual slot to a GlyphPositioner. For right-to-left runs the pen
 * moves toward negative x and slots are mirrored. reverseInPlace lets callers apply the same
 * reversal to their own glyph code array.
 */
package com.melralix.server.swing.font;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.Checks;
import com.melralix.server.util.IntArrayUtils;

public class GlyphLayout {

  private final int glyphCount;

  private final int[] advances;

  private final int[] offsets;

  private final int[] adjustments;

  private final boolean rightToLeft;

  private final double inverseUnitsPerEm;

  static public int debugFlag;
  
  /**
   * Only advances must be non-null. offsets and adjustments may be null, which counts every entry
   * as zero. If given, they must match advances in length. All three arrays are kept by reference,
   * not copied.
   */
  public GlyphLayout( int[] advances,
                      int[] offsets,
                      int[] adjustments,
                      boolean rightToLeft,
                      double unitsPerEm ) {
int debugLocal = debugFlag;
    Checks.checkNotNull( advances, decode( "" ) );
    checkLength( offsets, decode( "" ), advances.length );
    checkLength( adjustments, decode( "" ), advances.length );
    glyphCount = advances.length;
    this.advances = advances;
    this.offsets = offsets;
    this.adjustments = adjustments;
    this.rightToLeft = rightToLeft;
    // The reciprocal is stored once so scaleToEm multiplies instead of dividing. With a unitsPerEm
    // of 0.0 it becomes infinity.
    this.inverseUnitsPerEm = 1 / unitsPerEm;
    if( debugLocal != 0 )
    	MozillaBrowserCanvas.debugCounter++;
  }

  public int getGlyphCount() {
    return glyphCount;
  }

  /**
   * Acts only on right-to-left layouts; for left-to-right the array is left as given.
   */
  public void reverseInPlace( int[] glyphCodes ) {
    if( rightToLeft ) {
      IntArrayUtils.reverse( glyphCodes );
    }
  }
  
  /**
   * Goes through all glyphs and informs the given callback about each glyph's
   * x position.
   * @return the extent in x direction.
   */
  public double layout( GlyphPositioner callback ) {
    // Example, left-to-right with unitsPerEm 1000, advances {500,600}, offsets {10,0}, adjustments
    // null: glyph 0 is placed at 0.01 and the pen moves to 0.51. Glyph 1 is placed at 0.51 and the
    // pen moves to 1.11, which is returned.
    double adv = 0;
    for( int srcPos = 0, dstPos, N = getGlyphCount(); srcPos < N; srcPos++) {
      // The origin must come from the pen before advancePen moves it past this glyph.
      final double origin = startOffset( srcPos, adv ); 
      dstPos = visualIndex( srcPos ); 
      callback.place( dstPos, origin );
      adv = advancePen( srcPos, adv );
    }
    // For right-to-left runs the pen only decreases, so the returned extent is zero or negative.
    return adv;
  }

  private int visualIndex( int index ) {
    int visualIdx;
    if( rightToLeft ) {
      visualIdx = IntArrayUtils.mirrorIndex( index, getGlyphCount() );
    } else {
      visualIdx = index;
    }
    return visualIdx;
  }

  private double startOffset( int srcPos, double adv ) {
    final double result;
    if( rightToLeft ) {
      // The pen marks the glyph's right edge here, so the origin steps back by the glyph's width
      // plus its left offset. With an empty pen at 0, width 0.5 and offset 0.01, it lands at
      // -0.51.
      result = adv - ( advanceWidth( srcPos ) + leftOffset( srcPos ) );
    } else {
      result = adv + leftOffset( srcPos );
    }
    return result;
  }

  private double advancePen( int srcPos, double adv ) {
    double result;
    // The step is the same size in both directions, offsets included; only its sign differs.
    final double advancePenBy = leftOffset( srcPos ) + advanceWidth( srcPos ) + rightOffset( srcPos );
    if( rightToLeft ) {
      result = adv - advancePenBy;
    } else {
      result = adv + advancePenBy;
    }
    return result;
  }

  private double advanceWidth( int index ) {
    return scaleToEm( advances[ index ] );
  }

  private double leftOffset( int index ) {
    return scaleToEm( elementOrDefault( offsets, index, 0 ) );
  }

  private double rightOffset( int index ) {
    return scaleToEm( elementOrDefault( adjustments, index, 0 ) );
  }

  private double scaleToEm( final int pixels ) {
    return pixels * inverseUnitsPerEm;
  }

  private int elementOrDefault( int[] array, int index, int defaultValue ) {
    // A null array stands for all zeros, so no length check is needed for it.
    return array == null? defaultValue : array[ index ];
  }

  private static void checkLength( int[] array, String name, int size ) {
    // A null array passes, matching elementOrDefault treating it as zeros.
    if( array != null && array.length != size ) {
      String msg = new StringBuffer().append( decode( "" ) ).append( name )
        .append( decode( "" ) ).append( size ).append( " " )
        .append( decode( "" ) ).append( array.length ).append( decode( "" ) ).toString();
      throw new IllegalArgumentException( msg );
    }
  }

  // Decodes an obfuscated string literal.
  private static String decode( String s ) {
    // Each character is XORed with a key that repeats every five positions, so decoding twice
    // gives back the input.
    char[] chars = s.toCharArray();
    for( int i = 0; i < chars.length; i++ ) {
      int key;
      switch( i % 5 ) {
      case 0:
        key = 86;
        break;
      case 1:
        key = 4;
        break;
      case 2:
        key = 88;
        break;
      case 3:
        key = 100;
        break;
      default:
        key = 113;
        break;
      }
      chars[ i ] = ( char )( chars[ i ] ^ key );
    }
    return new String( chars );
  }

}
