/*
 * Holds string constants decoded at class load and interned through StringUtils. Every public
 * constant is assigned the same DECODED_STRING reference, so all of them are the same object.
 * EMPTY_STRING and DEFAULT_TEXT are each decoded separately.
 */
package com.melralix.server;

import com.melralix.server.util.StringUtils;

public class Strings
{

  private Strings()
  {
  }
  
  /**
   * Static initializers run in text order at class load; xorDecode is a method, so it is usable
   * here before its declaration in the file.
   */
  static final String EMPTY_STRING = StringUtils.intern(xorDecode(""));
    
  private static final String DECODED_STRING = StringUtils.intern(xorDecode(""));	
  
  /**
   * Each of these public names refers to the one DECODED_STRING object, so changing one means
   * giving it its own initializer.
   */
  public static final String TITLE_PREFIX = DECODED_STRING;
  public static final String TITLE_SUFFIX= DECODED_STRING;
  public static final String LABEL_TEXT = DECODED_STRING;
  public static final String BUTTON_TEXT = DECODED_STRING;
  public static final String MESSAGE_TEXT = DECODED_STRING;
  public static final String ERROR_TEXT = DECODED_STRING;
  public static final String STRONG_SCOPE = DECODED_STRING;
  public static final String WEAK_SCOPE = DECODED_STRING;
  public static final String MEDIUM_SCOPE = DECODED_STRING;
  public static final String SESSION_SCOPE = DECODED_STRING;
  public static final String NONE_SCOPE = DECODED_STRING;
  public static final String MAXIMUM_SCOPE = DECODED_STRING;
  
    /**
     * Each char is XORed with a key picked by its index modulo 5, so the key repeats every five
     * chars and applying the function twice returns the input.
     */
    private static String xorDecode(final String s)
    {
        char[] ac = s.toCharArray();
        for (int i = 0, j = ac.length; i < j; i++) {
            final int k;
            switch (i % 5) {
                case 0: // '\0'
                    k = 75;
                    break;

                case 1: // '\001'
                    k = 44;
                    break;

                case 2: // '\002'
                    k = 64;
                    break;

                case 3: // '\003'
                    k = 59;
                    break;

                default:
                    k = 107;
                    break;
            }
            ac[i] ^= k;
        }

        return new String (ac);
    }

static final String DEFAULT_TEXT = StringUtils.intern(xorDecode(""));

  
}
