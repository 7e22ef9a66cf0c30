/*
 * Assembles and holds the parts of one script session. create builds a ScriptBridge from the
 * thread factory and task executor, then takes the Scope from a ValueBridge over it and wraps that
 * scope in a ScopeHolder. It also builds the foreign object factory and argument converter, which
 * share the same ScriptBridge. The instance methods expose these parts and forward session
 * control: shutdown to the bridge, and flush, release and listener registration to the root
 * holder.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.util.Preconditions;
import com.melralix.server.TaskExecutor;
import com.melralix.server.applet2.AppletThreadFactory;
import com.melralix.server.applet2.PointerHolder;
import com.melralix.server.applet2.a.AppletComponentHolder;
import com.melralix.server.applet2.js.bridge.ScriptBridge;
import com.melralix.server.applet2.js.bridge2.VariantConverter;
import com.melralix.server.applet2.js.foreign.ForeignObjectFactory;
import com.melralix.server.pointer.managed.ManagedSupportsPointerManager;

// built through the static factory
public class JsBridge
{
  private final ScriptBridge bridge;
  private final ScopeHolder root;
  private final ForeignObjectFactory foreignObjects;
  private final JSRuntimeContext handler;
  
  private JsBridge(ScriptBridge bridge, ScopeHolder root, ForeignObjectFactory fof, JSRuntimeContext acp)
  {
    this.bridge = bridge;
    this.root = root;
    foreignObjects = fof;
    handler = acp;
  }
  
  public void endSession()
  {
    // Shuts down the ScriptBridge shared by every part built in create.
    bridge.shutdown();
  }
  
  public void flushRoot()
  {
    root.flush();
  }
  
  public void releaseRoot()
  {
    root.release();
  }

  public void registerListener(AppletComponentHolder holder)
  {
    root.register( holder);
  }
  
  public ScriptableObject getRoot()
  {
    return root.getRoot();
  }
  
  public ForeignObjectFactory getForeignFactory()
  {
    return foreignObjects;
  }
  
  public JSRuntimeContext getHandler()
  {
    return handler;
  }
  
  public static JsBridge create(PointerHolder pointerHolder, AppletThreadFactory apf, TaskExecutor bc)
  {
    int count = Variant.counter;
    // One ScriptBridge is shared by the ValueBridge, the foreign object factory and the argument
    // converter, so all of them go through the same evaluator.
    ScriptBridge evaluator = new ScriptBridge( apf, bc);
    Scope scope = new ValueBridge( evaluator).getScope();
    ScopeHolder root = new ScopeHolder( scope);
    // The VariantConverter is built on the same scope the ValueBridge produced, so both convert
    // against one scope.
    ForeignObjectFactory factory = new ForeignObjectFactory( evaluator, new ManagedSupportsPointerManager(),
        new VariantConverter( scope));
    DefaultArgumentConverter converter = new DefaultArgumentConverter( pointerHolder, evaluator);
    JsBridge jsBridge;
    jsBridge = new JsBridge( evaluator, root, factory, converter);
    if (count != 0)
      Preconditions.flag++;
    return jsBridge;
  }
}
