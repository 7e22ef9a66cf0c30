/*
 * Wraps a delegate scriptable and adds one indexed property, named by decodeText, whose read
 * returns the object produced by scope.forName. All other names and all other operations go to the
 * delegate.
 */
package com.melralix.server.applet2.js;

class ScopeScriptable extends DelegatingScriptable
{
  private final Scope scope;
  
  public ScopeScriptable(ScriptableObject delegate, Scope scope)
  {
    super( delegate);
    this.scope = scope;
  }
  
  @Override
  public boolean hasIndex(String prop, int index)
  {
    if (decodeText("").equals(prop))
    {
      // The property is present for any index. A null prop never matches equals, so it goes to the
      // delegate.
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
    if (decodeText("").equals(prop))
    {
      // Builds a new Variant on each read, resolved through the scope.
      return Variant.ofObject( scope.forName(""));
    }
    else
    {
      return super.getIndex( prop, index);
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
          key = 71;
          break;
        case 1:
          key = 61;
          break;
        case 2:
          key = 8;
          break;
        case 3:
          key = 27;
          break;
        case 4:
          key = 101;
          break;
      }
      char letter = decodedText[index];
      decodedText[index] = ((char)(letter ^ key));
      count++;
    }
    return new String( decodedText);
  }
}
