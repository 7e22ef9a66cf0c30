/*
 * Holds one run of text as code points, cluster values and advances, and returns the very arrays
 * it was given from its getters. The constructor rejects null code points and clusters through
 * Checks. Advances are stored unchecked and may be null. No lengths are compared between the three
 * arrays.
 */
package com.melralix.server.swing.font;

import com.melralix.server.util.Checks;

public class TextRun {

  private final int[] codePoints;
  private final int[] clusters;
  private final int[] advances;

  public int[] getCodePoints() {
    return codePoints;
  }

  public int[] getClusters() {
    return clusters;
  }

  public int[] getAdvances() {
    return advances;
  }

  public TextRun( int[] codePoints, int[] clusters, int[] adv ) {
    Checks.checkNotNull( codePoints, decode( "" ) );
    Checks.checkNotNull( clusters, decode( "" ) );
    this.codePoints = codePoints;
    this.clusters = clusters;
    this.advances = adv;
  }

  // Decodes an obfuscated string literal.
  private static String decode( String s ) {
    char[] chars = s.toCharArray();
    for( int i = 0; i < chars.length; i++ ) {
      int key;
      switch( i % 5 ) {
      case 0:
        key = 51;
        break;
      case 1:
        key = 82;
        break;
      case 2:
        key = 50;
        break;
      case 3:
        key = 63;
        break;
      default:
        key = 103;
        break;
      }
      chars[ i ] = ( char )( chars[ i ] ^ key );
    }
    return new String( chars );
  }
}
