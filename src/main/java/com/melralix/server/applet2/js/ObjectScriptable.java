/*
 * Exposes an ordinary Java object to script. Named members map to methods found through a
 * ClassScriptable for the object's runtime class, and indexed properties map to public fields
 * found with Class.getField. invokeMember, getIndex and setIndex only resolve the Method or Field
 * on the calling thread, then package the work as an action for bridge.execute. The static
 * invokeMethodOf, readFieldOf and writeFieldOf reach the private methods that convert arguments,
 * reach the object through ObjectWrapper and wrap results. Failures inside the reflective call
 * come back as exception Variants rather than thrown exceptions.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.overload.ClassScriptable;
import com.melralix.server.util.ExceptionSwallower;
import com.melralix.server.util.ExceptionFactory;
import com.melralix.server.util.Preconditions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ObjectScriptable implements ScriptableObject
{
  private final ObjectWrapper target;
  private final Class type;
  private final Bridge bridge;
  private final ClassScriptable members;
  
  ObjectScriptable(ObjectWrapper target, Bridge bridge)
  {
    String text = "";
    text = decodeText(text);
    Preconditions.requireNonNull( target, text);
    text = "";
    text = decodeText(text);
    Preconditions.requireNonNull( bridge, text);
    this.target = target;
    this.bridge = bridge;
    type = target.getTargetClass();
    // The ClassScriptable is built once, from the target's runtime class, so method lookup
    // reflects the actual class and not a declared type.
    members = bridge.getClassScriptable( type);
  }
  
  @Override
  public Class getType()
  {
    return type;
  }
  
  @Override
  public Object getValue()
  {
    return target.getTarget();
  }
  
  @Override
  public String describe()
  {
    return target.getStringValue();
  }
  
  @Override
  public boolean hasMember(String prop)
  {
    // A null name never matches a method.
    if (prop == null)
    {
      return false;
    }
    return members.hasMethod(prop);
  }
  
  @Override
  public Variant invokeMember(String prop, Object[] args)
  {
    Method method = members.findMethod( prop, args);
    // setAccessible(true) skips the language access check, so the later invoke does not fail with
    // IllegalAccessException when the declaring class is not public.
    method.setAccessible( true);
    return bridge.execute(new InvokeAction(this, method, args));
  }
  
  private Variant invokeMethodVariant(Method method, Object[] args)
  {
    Class[] formalTypes = method.getParameterTypes();
    // Script arguments are converted to the method's declared parameter types before the call.
    Object[] actualArgs = bridge.convertArgs( formalTypes, args);
    Object result;
    try
    {
      result = target.invokeMethod( method, actualArgs);
    }
    catch (InvocationTargetException ex)
    {
      // An InvocationTargetException means the method itself threw, and ofInvocationError reports
      // the underlying cause.
      return Variant.ofInvocationError( ex);
    }
    catch (Exception ex)
    {
      return Variant.ofThrowable( ex);
    }
    Class type = method.getReturnType();
    // The result is wrapped by the declared return type, so for a void method the null that
    // Method.invoke returns is wrapped against void.class.
    return bridge.wrapTyped(type, result);
  }
  
  @Override
  public boolean hasIndex(String prop, int index)
  {
    if (prop == null)
    {
      return false;
    }
    try
    {
      // getField finds only public fields, inherited ones included; the index argument plays no
      // part for objects.
      type.getField(prop);
      return true;
    }
    catch (SecurityException ex)
    {
      // A SecurityException is logged and treated as an absent field instead of propagating.
      ExceptionSwallower.logIfVerbose( ex);
      return false;
    }
    catch (NoSuchFieldException ex)
    {
      return false;
    }
  }
  
  @Override
  public Variant getIndex(String prop, int index)
  {
    Field field = findField( prop);
    return bridge.execute(new GetFieldAction(this, field));
  }

  private Field findField(String prop)
  {
    if (prop == null)
    {
      String text = "";
      text = decodeText(text);
      throw new IllegalArgumentException( text);
    }
    
    Field found;
    try
    {
      found = type.getField( prop);
    }
    catch (NoSuchFieldException cause)
    {
      // An unknown field name becomes an IllegalArgumentException, thrown from getIndex or
      // setIndex before any action reaches the bridge.
      throw ExceptionFactory.newIllegalArgument( cause);
    }
    return found;
  }
  
  private Variant readFieldVariant(Field field)
  {
    Object result;
    try
    {
      result = target.readField( field);
    }
    catch (Exception ex)
    {
      return Variant.ofThrowable( ex);
    }
    Class type = field.getType();
    return bridge.wrapTyped(type, result);
  }

  @Override
  public Variant setIndex(String prop, int index, Object val)
  {
    Field field = findField( prop);
    return bridge.execute(new SetFieldAction(this, field, val));
  }
  
  private Variant writeFieldVariant(Field field, Object val)
  {
    Class formalType = field.getType();
    // Conversion to the field's declared type runs outside the try block, so only failures from
    // writeField become exception Variants.
    Object actualValue = bridge.convertValue( formalType, val);
    try
    {
      target.writeField( field, actualValue);
      return Variant.voidValue();
    }
    catch (Exception ex)
    {
      return Variant.ofThrowable( ex);
    }
  }

  @Override
  public Variant callFunction(Object[] args)
  {
    // Plain objects are not callable. The refusal comes back as an exception Variant rather than
    // being thrown.
    UnsupportedOperationException cause = new UnsupportedOperationException(decodeText(""));
    return Variant.ofThrowable( cause);
  }
  
  static Variant invokeMethodOf(ObjectScriptable receiver, Method method, Object[] args)
  {
    return receiver.invokeMethodVariant( method, args);
  }

  static Variant readFieldOf(ObjectScriptable receiver, Field field)
  {
    return receiver.readFieldVariant( field);
  }
  
  static Variant writeFieldOf(ObjectScriptable receiver, Field field, Object val)
  {
    return receiver.writeFieldVariant( field, val);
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
          key = 81;
          break;
        case 1:
          key = 66;
          break;
        case 2:
          key = 11;
          break;
        case 3:
          key = 40;
          break;
        case 4:
          key = 55;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
