package com.melralix.server.applet2.js;

import com.melralix.server.util.Preconditions;
import com.melralix.server.applet2.js.convert.JavaConverter;
import com.melralix.server.applet2.js.convert.VariantConverter;
import com.melralix.server.applet2.js.dispatch.JsCall;
import com.melralix.server.applet2.js.dispatch.ObjectContext;
import com.melralix.server.applet2.js.dispatch.ScriptInvoker;
import com.melralix.server.applet2.js.overload.ClassScriptable;

/**
 * Converts values between JavaScript and Java and hands actions to the script invoker.
 */
class ValueBridge implements Bridge
{
  private final ScriptInvoker context;
  private final Scope scope;
  private final JavaConverter argConverter;
  private final VariantConverter resultConverter;
  
  ValueBridge(ScriptInvoker invoker)
  {
    int count = Variant.counter;
    context = invoker;
    String text = "";
    text = decodeText(text);
    Preconditions.requireNonNull( invoker, text);
    scope = new ConverterImpl( this);
    ObjectContext objectContext;
    objectContext = invoker.getDispatcher();
    argConverter = new JavaConverter( objectContext);
    resultConverter = new VariantConverter( scope);
    if (Preconditions.flag != 0)
    {
      count++;
      Variant.counter = count;
    }
  }
  
  @Override
  public ObjectContext getGlobalContext()
  {
    return context.getDispatcher();
  }
  
  @Override
  public Variant execute(JsCall action)
  {
    return context.evaluate( action);
  }
  
  @Override
  public Object[] convertArgs(Class[] formalTypes, Object[] args)
  {
    return argConverter.convert( formalTypes, args);
  }
  
  @Override
  public Object convertValue(Class formalType, Object value)
  {
    return argConverter.convert( formalType, value);
  }

  @Override
  public Variant wrapTyped(Class type, Object value)
  {
    return resultConverter.convertTyped( type, value);
  }

  @Override
  public Variant wrapValue(Object obj)
  {
    return resultConverter.toVariant( obj);
  }

  @Override
  public ClassScriptable getClassScriptable(Class type)
  {
    return new ClassScriptable( type);
  }

  Scope getScope()
  {
    return scope;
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
          key = 34;
          break;
        case 1:
          key = 84;
          break;
        case 2:
          key = 36;
          break;
        case 3:
          key = 24;
          break;
        case 4:
          key = 67;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
