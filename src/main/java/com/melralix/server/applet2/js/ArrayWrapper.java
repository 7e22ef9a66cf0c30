/*
 * Wraps an array object for reflective element access and records its length once. Each element
 * read or write calls guard.release before using java.lang.reflect.Array. ArrayScriptable relies
 * on getLength, isValidIndex and getComponentType2 to answer script queries without touching the
 * elements.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.ThreadGate;
import com.melralix.server.util.ToStringBuilder;

import java.lang.reflect.Array;

class ArrayWrapper
{
  private final Object array;
  private final int length;
  private final ThreadGate guard;
  
  ArrayWrapper(Object arr, ThreadGate guard)
  {
    array = arr;
    // An array's length cannot change, so the value captured here stays accurate for the wrapper's
    // whole life.
    length = Array.getLength( array);
    this.guard = guard;
    if (!getArrayClass().isArray()) 
    {
      String text = "";
      text = decodeText(text);
      throw new IllegalArgumentException( text);
    }
  }
  
  public Class getComponentType2()
  {
    return array.getClass().getComponentType();
  }
  
  public int getLength()
  {
    return length;
  }

  public boolean isValidIndex(int index)
  {
    // Both bounds are checked: negative indexes and indexes at or past length are invalid.
    return ((index >= 0) && (index < length));
  }
  
  public Object getElement(int index)
  {
    // The gate is released before every reflective access, as in setElement and ObjectWrapper.
    guard.release();
    // Array.get boxes primitive elements, so an int[] element comes back as an Integer.
    return Array.get( array, index);
  }
  
  public void setElement(int index, Object value)
  {
    guard.release();
    // Array.set unboxes the value and throws IllegalArgumentException on a type mismatch or
    // ArrayIndexOutOfBoundsException on a bad index. ArrayScriptable.storeElement catches these
    // and returns them as an exception Variant.
    Array.set( array, index, value);
  }
  
  @Override
  public String toString()
  {
    String text = "";
    text = decodeText(text);
    return new ToStringBuilder( this)
        .append( length, text)
        .append( getArrayClass())
        .build();
  }

  private Class getArrayClass()
  {
    return array.getClass();
  }

  /**
   * Uses the same position-keyed XOR as the other classes, with this class's own five keys.
   */
  private static String decodeText(String letters)
  {
    int count = 0;
    int key = 0;
    char[] decodedText = letters.toCharArray();
    int chars = decodedText.length;
    while ( count < chars)
    {
      int index = count;
      switch (count % 5)
      {
        case 0:
          key = 18;
          break;
        case 1:
          key = 63;
          break;
        case 2:
          key = 76;
          break;
        case 3:
          key = 77;
          break;
        case 4:
          key = 9;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
