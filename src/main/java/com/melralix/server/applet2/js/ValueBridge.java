/*
 * Implements Bridge over one ScriptBridge. execute hands each action to ScriptBridge.call.
 * Conversion toward Java goes through an ArgumentMarshaller built on the bridge's ThreadGate.
 * Results going back to script go through a VariantConverter built on this bridge's own Scope.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.util.Preconditions;
import com.melralix.server.applet2.js.bridge.ScriptBridge;
import com.melralix.server.applet2.js.bridge.ThreadGate;
import com.melralix.server.applet2.js.bridge.VariantCall;
import com.melralix.server.applet2.js.bridge2.ArgumentMarshaller;
import com.melralix.server.applet2.js.convert.VariantConverter;
import com.melralix.server.applet2.js.overload.ClassScriptable;

/**
 * Converts values between JavaScript and Java and hands actions to the script bridge.
 */
class ValueBridge implements Bridge
{
  private final ScriptBridge context;
  private final Scope scope;
  private final ArgumentMarshaller argConverter;
  private final VariantConverter resultConverter;
  
  ValueBridge(ScriptBridge invoker)
  {
    int count = Variant.counter;
    context = invoker;
    String text = "";
    text = decodeText(text);
    Preconditions.requireNonNull( invoker, text);
    // ConverterImpl receives this while the constructor is still running, before argConverter and
    // resultConverter are assigned, so it must not use them during its own construction.
    scope = new ConverterImpl( this);
    ThreadGate objectContext;
    objectContext = invoker.getGate();
    argConverter = new ArgumentMarshaller( objectContext);
    // The result converter needs the scope, so the scope has to be built first.
    resultConverter = new VariantConverter( scope);
    if (Preconditions.flag != 0)
    {
      count++;
      Variant.counter = count;
    }
  }
  
  @Override
  public ThreadGate getGlobalContext()
  {
    return context.getGate();
  }
  
  @Override
  public Variant execute(VariantCall action)
  {
    // Whatever ScriptBridge.call returns is passed back unchanged, so threading and the result of
    // each action are decided there.
    return context.call( action);
  }
  
  @Override
  public Object[] convertArgs(Class[] formalTypes, Object[] args)
  {
    return argConverter.convertArray( formalTypes, args);
  }
  
  @Override
  public Object convertValue(Class formalType, Object value)
  {
    return argConverter.convertValue( formalType, value);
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
    // A new ClassScriptable is made on each call, with nothing cached. ObjectScriptable asks for
    // one once per wrapped object.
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
