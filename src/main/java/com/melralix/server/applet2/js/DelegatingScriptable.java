/*
 * Base for scriptables that add behaviour on top of another ScriptableObject. Every interface
 * method forwards unchanged to the delegate given at construction. Subclasses override only the
 * calls they intercept and call super for everything else, as ArrayScriptable and ScopeScriptable
 * do for indexed access.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.util.Preconditions;

abstract class DelegatingScriptable implements ScriptableObject
{
  private final ScriptableObject delegate;
  
  protected DelegatingScriptable(ScriptableObject delegate)
  {
    String text = "";
    text = decodeText(text);
    // The delegate is checked at construction, so a missing delegate shows up here and not at the
    // first forwarded call.
    Preconditions.requireNonNull( delegate, text);
    this.delegate = delegate;
  }

  @Override
  public boolean hasMember(String name)
  {
    return delegate.hasMember( name);
  }

  @Override
  public Variant invokeMember(String name, Object[] args)
  {
    return delegate.invokeMember( name, args);
  }

  @Override
  public boolean hasIndex(String name, int index)
  {
    // Subclasses call this through super for any name they do not handle themselves.
    return delegate.hasIndex( name, index);
  }

  @Override
  public Variant getIndex(String name, int index)
  {
    return delegate.getIndex( name, index);
  }

  @Override
  public Variant setIndex(String name, int index, Object val)
  {
    return delegate.setIndex( name, index, val);
  }

  @Override
  public Variant callFunction(Object[] args)
  {
    return delegate.callFunction( args);
  }

  @Override
  public Class getType()
  {
    return delegate.getType();
  }

  @Override
  public Object getValue()
  {
    return delegate.getValue();
  }

  @Override
  public String describe()
  {
    return delegate.describe();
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
    while (count < chars)
    {
      int index = count;
      switch (count % 5)
      {
        case 0:
          key = 65;
          break;
        case 1:
          key = 121;
          break;
        case 2:
          key = 98;
          break;
        case 3:
          key = 20;
          break;
        case 4:
          key = 44;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char) (letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
