/*
 * Turns a proxied method call into a RemoteCall, has the DomProvider execute it into a fresh
 * result holder, then converts that holder into the Java return value through the ResultEvaluator.
 * The evaluator is handed the proxy factory so results can be wrapped as proxies. Two static ints
 * are also updated: this class's dispatchCounter and Preconditions.flag, each changed only when
 * the other is nonzero.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.util.Preconditions;
import com.melralix.server.dom.DomProvider;
import com.melralix.server.dom.marshal.RemoteCall;
import com.melralix.server.dom.marshal.RemoteCallFactory;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.dom.result.DomResultHolderFactory;
import com.melralix.server.dom.result.ResultEvaluator;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;

import java.lang.reflect.Method;

/** Marshals a method call into a remote call, has the provider execute it and evaluates
 * the result, using the proxy factory where needed. */
public class MethodDispatcher {

  private final RemoteCallFactory marshaller;
  private final DomResultHolderFactory resultFactory;
  private final DomProvider provider;
  private final ResultEvaluator converter;
  private final ProxyFactory proxyFactory;
  /**
   * Static and shared by every instance with no synchronization; dispatch writes it only while
   * Preconditions.flag is nonzero.
   */
  public static int dispatchCounter;

  public MethodDispatcher(RemoteCallFactory callFactory, DomResultHolderFactory resultFactory, DomProvider provider,
                          ResultEvaluator converter, ProxyFactory proxyFactory) {
    // Read before the null checks, so the test below sees the counter as it was when construction
    // began.
    int counter = dispatchCounter;
    Preconditions.requireNonNull(callFactory, decrypt(""));
    Preconditions.requireNonNull(resultFactory, decrypt(""));
    Preconditions.requireNonNull(provider, decrypt(""));
    Preconditions.requireNonNull(converter, decrypt(""));
    Preconditions.requireNonNull(proxyFactory, decrypt(""));

    this.marshaller = callFactory;
    this.resultFactory = resultFactory;
    this.provider = provider;
    this.converter = converter;
    this.proxyFactory = proxyFactory;
    // flips the shared toggle state when the counter has been advanced
    if (counter != 0) {
      // For example, if dispatchCounter was 2 at entry, Preconditions.flag rises by one; if it was
      // 0, the flag is left alone.
      Preconditions.flag++;
    }
  }

  public Object dispatch(ManagedSupportsPointer handle, Method method, Object[] args) {
    int counter = dispatchCounter;
    // The order matters: the call must exist before execute, and the evaluator reads the holder
    // only after execute has filled it.
    final RemoteCall call = this.marshaller.createCall(handle, method, args);
    DomResultHolder result = this.resultFactory.createHolder();
    this.provider.execute(call, result);
    // The method's name and declared return type tell the evaluator how to turn the raw result
    // into the value the proxy returns.
    Object value = this.converter.evaluate(method.getName(), method.getReturnType(), result, this.proxyFactory);
    // advances the shared counter while the toggle state is set
    if (Preconditions.flag != 0) {
      // The new value is the one read at entry plus one, not a fresh read, so if execute changed
      // dispatchCounter, that change is replaced.
      counter++;
      dispatchCounter = counter;
    }
    return value;
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 27;
          break;
        case 1:
          key = 5;
          break;
        case 2:
          key = 119;
          break;
        case 3:
          key = 40;
          break;
        default:
          key = 42;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
