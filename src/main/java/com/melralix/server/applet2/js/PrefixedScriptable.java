/*
 * Acts as a namespace object. Each indexed read appends the name to this object's prefix and
 * resolves the result to a class through ClassRegistry, or else to whatever scope.forName returns
 * for it. Every other operation is refused. Members report absent; writes, member calls and
 * function calls return exception Variants; getValue and describe throw
 * UnsupportedOperationException.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

class PrefixedScriptable implements ScriptableObject
{
  private final Scope scope;
  private final String prefix;
  /**
   * Each instance has its own registry, consulted on every lookup.
   */
  private final ClassRegistry classes = new ClassRegistry();
  
  public PrefixedScriptable(Scope scope, String prefix)
  {
    this.scope = scope;
    this.prefix = prefix;
  }
  
  @Override
  public boolean hasMember(String prop)
  {
    return false;
  }

  @Override
  public Variant invokeMember(String prop, Object[] args)
  {
    String text = "";
    text = decodeText(text);
    return unsupported( text);
  }

  @Override
  public boolean hasIndex(String prop, int index)
  {
    // Any non-null name counts as present, so existence is decided only when the name is resolved.
    return (prop != null);
  }

  @Override
  public Variant getIndex(String prop, int index)
  {
    String text = "";
    text = decodeText(text);
    Preconditions.requireNonNull( prop, text);
    // Nothing is cached, so each read resolves the name again and returns a fresh scriptable.
    return Variant.ofObject( resolveScriptable( prop));
  }

  private ScriptableObject resolveScriptable(String prop)
  {
    prop = applyPrefix( prop);
    Class type = classes.findClass( prop);
    // A found class wins, and only a null result from the registry falls back to forName.
    if (type != null)
      return scope.forClass( type);
    else
      return scope.forName( prop);
  }
  
  private String applyPrefix(String prop)
  {
    // An empty prefix returns prop unchanged. Otherwise the result is the prefix, then a fixed
    // string, then prop.
    return "".equals(prefix)
        ? prop
        : new StringBuffer().append(prefix).append("").append(prop).toString();
  }

  @Override
  public Variant setIndex(String prop, int index, Object val)
  {
    String text = "";
    text = decodeText(text);
    return unsupported( text);
  }

  @Override
  public Variant callFunction(Object[] args)
  {
    String text = "";
    text = decodeText(text);
    return unsupported(text);
  }

  private Variant unsupported(String message)
  {
    UnsupportedOperationException uoe = new UnsupportedOperationException( message);
    return Variant.ofThrowable( uoe);
  }

  @Override
  public Class getType()
  {
    // Reports void.class because no Java value stands behind this object; getValue refuses to
    // supply one.
    return void.class;
  }

  @Override
  public Object getValue()
  {
    String text = "";
    text = decodeText(text);
    UnsupportedOperationException uoe = new UnsupportedOperationException(text);
    // Unlike the other refusals, this one throws, since a plain Object or String return cannot
    // carry an exception Variant.
    throw uoe;
  }

  @Override
  public String describe()
  {
    String text = "";
    text = decodeText(text);
    UnsupportedOperationException uoe = new UnsupportedOperationException(text);
    throw uoe;
  }
  
  @Override
  public String toString()
  {
    // Shows the prefix, the only state that tells two instances apart.
    return new ToStringBuilder( this)
        .append( (Object)prefix)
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
          key = 59;
          break;
        case 1:
          key = 106;
          break;
        case 2:
          key = 66;
          break;
        case 3:
          key = 75;
          break;
        case 4:
          key = 73;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
