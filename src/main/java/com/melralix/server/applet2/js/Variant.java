/*
 * Immutable value passed between script and Java, tagged by a one-character kind. Numbers and
 * booleans live in the double field, while strings, scriptables, pointers and exception text live
 * in the value field. Instances come only from the static factories, which decide which field each
 * kind uses. equals and hashCode combine kind, number and value, and exceptions are carried as
 * their toString text rather than as Throwable objects.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

import java.lang.reflect.InvocationTargetException;

/**
 * A JavaScript value.
 */
public class Variant
{
  // 'v' void, 'n' null, 'b' boolean, 'd' number, 's' string, 'o' object, 'g' pointer, 'x' exception
  private final char kind;
  /**
   * Booleans are stored here as 1.0 or 0.0. Kinds that keep their data in value leave this at 0.
   */
  private final double number;
  private final Object value;

  // class compared against in equals, loaded on first use
  static Class cachedClass;

  public static int counter;
  
  private Variant(char kind, double number, Object value)
  {
    this.kind = kind;
    this.number = number;
    this.value = value;
  }
  
  public char getKind()
  {
    return kind;
  }

  public double getNumber()
  {
    return number;
  }
  
  public Object getValue()
  {
    return value;
  }
  
  public boolean isException()
  {
    return (getKind() == 'x');
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // Equality is by exact class identity with a class loaded by name, not by instanceof.
    Class type = obj.getClass();
    if (cachedClass == null)
    {
      String text = "";
      text = decodeText(text);
      // The class is loaded on the first equals call only and reused after that.
      cachedClass = classForName( text);
    }
    if (type == cachedClass)
    {
      Variant variant = (Variant)obj;
      return sameValue( variant);
    }
    else
      return false;
  }
  
  private boolean sameValue(Variant obj)
  {
    // Kinds are compared as ints, so ofChar('A') equals ofNumber(65): both have kind 'd' and
    // number 65.0.
    return new EqualsBuilder()
        .append( (int)kind, (int)obj.kind)
        .append( number, obj.number)
        .append( value, obj.value)
        .isEquals();
  }
  
  @Override
  public int hashCode()
  {
    return new HashCodeBuilder()
        .append( (int)kind)
        .append( number)
        .append( value)
        .toHashCode();
  }
  
  @Override
  public String toString()
  {
    String text = "";
    text = decodeText(text);
    return new ToStringBuilder( this)
        .append( (int)kind, text)
        .append( number)
        .append( value)
        .build();
  }
  
  public static Variant voidValue()
  {
    return new Variant('v', 0, null);
  }

  public static Variant nullValue()
  {
    return new Variant('n', 0, null);
  }

  public static Variant ofBoolean(boolean b)
  {
    // For example, true gives kind 'b' and number 1.0.
    return new Variant('b', b ? 1.0 : 0.0, null);
  }

  public static Variant ofNumber(double d)
  {
    return new Variant('d', d, null);
  }

  /**
   * A character goes to the page as its code, a number.
   */
  public static Variant ofChar(char c)
  {
    // For example, 'A' becomes kind 'd' with number 65.0.
    return ofNumber(c);
  }

  public static Variant ofString(String s)
  {
    return new Variant('s', 0, s);
  }

  public static Variant ofObject(ScriptableObject val)
  {
    return new Variant('o', 0, val);
  }

  public static Variant ofPointer(ManagedSupportsPointer value)
  {
    return new Variant('g', 0, value);
  }

  public static Variant ofThrowable(Throwable t)
  {
    // Only the text is kept. new IllegalAccessException() has no message, so it becomes
    // "java.lang.IllegalAccessException".
    return new Variant('x', 0, t.toString());
  }

  public static Variant ofInvocationError(InvocationTargetException error)
  {
    // The wrapper is unwrapped where it can be. If the method threw IllegalStateException("x"),
    // the text is "java.lang.IllegalStateException: x"; without a cause, the wrapper's own text is
    // used.
    Throwable cause = error.getCause();
    return (cause != null)
        ? ofThrowable(cause)
        : ofThrowable(error);
  }
  
  static Class classForName(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException cause)
    {
      // Turns the checked ClassNotFoundException into an Error that keeps the original as its
      // cause, so equals need not declare it.
      throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cause);
    }
  }

  /**
   * Same position-keyed XOR as the other classes, with this class's own keys.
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
          key = 45;
          break;
        case 1:
          key = 20;
          break;
        case 2:
          key = 50;
          break;
        case 3:
          key = 97;
          break;
        case 4:
          key = 50;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
