/*
 * Pairs a Java object with the ThreadGate that guards access to it. Each method that touches the
 * object first calls guard.release, then makes the reflective call, field read or write, or
 * toString call. ObjectScriptable uses it as its route to the target.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.ThreadGate;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ObjectWrapper
{
  private final Object target;
  protected final ThreadGate guard;
  
  ObjectWrapper(Object target, ThreadGate guard)
  {
    String text = "";
    text = decodeText(text);
    // The guard is required because every accessor except getTargetClass and toString uses it.
    Preconditions.requireNonNull( guard, text);
    this.target = target;
    this.guard = guard;
  }
  
  public Class getTargetClass()
  {
    // Reads the class without releasing the gate, unlike the accessors below.
    return target.getClass();
  }
  
  public Object getTarget()
  {
    guard.release();
    return target;
  }

  public Object invokeMethod(Method method, Object[] args) throws IllegalAccessException, InvocationTargetException
  {
    guard.release();
    // Method.invoke wraps anything the method throws in InvocationTargetException, which
    // ObjectScriptable turns into a Variant.
    return method.invoke( target, args);
  }
  
  public Object readField(Field field) throws IllegalAccessException
  {
    guard.release();
    // Field.get boxes primitive field values, so an int field comes back as an Integer.
    return field.get( target);
  }
  
  public void writeField(Field field, Object value) throws IllegalAccessException
  {
    guard.release();
    // Field.set throws IllegalArgumentException when the value does not fit the field's type.
    field.set( target, value);
  }
  
  public String getStringValue()
  {
    guard.release();
    return target.toString();
  }
  
  @Override
  public String toString()
  {
    // Shows only the target's class, so it never goes through the gate or calls the target's own
    // toString.
    return new ToStringBuilder( this)
        .append( getTargetClass())
        .build();
  }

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
          key = 86;
          break;
        case 1:
          key = 16;
          break;
        case 2:
          key = 21;
          break;
        case 3:
          key = 22;
          break;
        case 4:
          key = 20;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
