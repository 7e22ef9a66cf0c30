/*
 * Exposes a Java array to script as an indexed object. A null property name addresses an element
 * by index, the name returned by decodeText stands for the array length, and any other name falls
 * through to the delegate. Element reads and writes are not done here directly: they are packaged
 * as GetIndexAction and SetIndexAction and handed to bridge.execute. The static readElementOf and
 * writeElementOf are the way into the private readElement and storeElement, which convert values
 * against the array's component type.
 */
package com.melralix.server.applet2.js;

class ArrayScriptable extends DelegatingScriptable
{
  private final ArrayWrapper array;
  private final Class componentType;
  private final Bridge bridge;
  
  ArrayScriptable(ScriptableObject delegate, ArrayWrapper array, Bridge bridge)
  {
    super( delegate);
    
    this.array = array;
    // The component type is cached once and serves both reads and writes: it picks how a read
    // element is wrapped and what type a written value is converted to.
    componentType = array.getComponentType2();
    this.bridge = bridge;
  }
  
  @Override
  public boolean hasIndex(String prop, int index)
  {
    if (prop == null)
    {
      // Elements exist only for indexes 0 to length-1, so for a three-element array, index 3 or -1
      // gives false.
      return array.isValidIndex( index);
    }
    else if (decodeText("").equals(prop))
    {
      // The length property is reported present whatever index comes with it.
      return true;
    }
    else
    {
      return super.hasIndex( prop, index);
    }
  }
  
  @Override
  public Variant getIndex(String prop, int index)
  {
    if (prop == null)
    {
      return getElementVariant( index);
    }
    else if (decodeText("").equals(prop))
    {
      // The length was captured once, when the ArrayWrapper was built.
      return Variant.ofNumber( array.getLength());
    }
    else
    {
      return super.getIndex( prop, index);
    }
  }
  
  /**
   * Hands the read of an element to the bridge.
   */
  private Variant getElementVariant(int index)
  {
    return bridge.execute(new GetIndexAction(this, index));
  }
  
  private Variant readElement(int index)
  {
    Object val = array.getElement( index);
    return bridge.wrapTyped(componentType, val);
  }
  
  @Override
  public Variant setIndex(String prop, int index, Object val)
  {
    if (prop == null)
    {
      return writeElement(index, val);
    }
    else if (decodeText("").equals(prop))
    {
      // Length is read only, and a write to it returns an exception Variant rather than throwing.
      IllegalAccessException cause = new IllegalAccessException();
      return Variant.ofThrowable( cause);
    }
    else
    {
      return super.setIndex( prop, index, val);
    }
  }
  
  /**
   * Hands the write of an element to the bridge.
   */
  private Variant writeElement(int index, Object val)
  {
    return bridge.execute(new SetIndexAction(this, index, val));
  }
  
  private Variant storeElement(int index, Object val)
  {
    // Conversion runs outside the try block, so only failures from setElement are turned into an
    // exception Variant.
    Object item = bridge.convertValue( componentType, val);
    try
    {
      array.setElement( index, item);
      return Variant.voidValue();
    }
    catch (Exception ex)
    {
      return Variant.ofThrowable( ex);
    }
  }
  
  static Variant readElementOf(ArrayScriptable receiver, int index)
  {
    return receiver.readElement( index);
  }
  
  static Variant writeElementOf(ArrayScriptable receiver, int index, Object val)
  {
    return receiver.storeElement( index, val);
  }

  /**
   * Each character is XORed with a key picked by its position modulo 5, so the five keys repeat
   * every five characters, and applying it twice restores the input.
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
          key = 7;
          break;
        case 1:
          key = 53;
          break;
        case 2:
          key = 52;
          break;
        case 3:
          key = 51;
          break;
        case 4:
          key = 79;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
