/*
 * Owns a ScriptContext and a dedicated thread, made by the factory, that runs it, and routes work
 * to that engine. evaluate submits a JsCall through engine.invoke. invoke sends a ScriptRequest
 * straight into the engine when already on the script thread, or through
 * BrowserConfig.invokeAndWait otherwise. The ThreadChecker and ObjectContext are both bound to
 * that same thread, and shutdown stops the engine before interrupting the thread.
 */
package com.melralix.server.applet2.js.dispatch;

import com.melralix.server.BrowserConfig;
import com.melralix.server.util.Preconditions;
import com.melralix.server.applet2.AppletThreadFactory;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.util.ExceptionSwallower;
import com.melralix.server.util.threading.ThreadChecker;

public class ScriptInvoker {

	private final ScriptContext engine;
	private final Thread thread;
	private final ThreadChecker lock;
	private final ObjectContext dispatcher;
    private final BrowserConfig callback;
    
	public ScriptInvoker(AppletThreadFactory threadFactory, BrowserConfig callback) {
        boolean flag = ObjectContext.flag;
		// The callback is checked first, so a null BrowserConfig fails before any thread is
		// created.
		Preconditions.requireNonNull(callback, decode(""));
        engine = new ScriptContext();
		thread = threadFactory.newThread(engine.getRunnable(), decode(""));
		lock = new ThreadChecker(thread);
		dispatcher = new ObjectContext(thread);
        this.callback = callback;
        if (flag) {
            Preconditions.flag++;
        }
	}
	
	public ObjectContext getDispatcher() {
        return dispatcher;
    }
	
	/**
	 * lock.check() runs before anything is submitted. An ExecutionException is unwrapped and its
	 * cause is returned as a Variant, so script failures come back as values rather than as
	 * exceptions.
	 */
	public Variant evaluate(JsCall call) {
		lock.check();
		try {
			return engine.invoke(createCommandTask(call)).get();
		} catch (ExecutionException e) {
			return Variant.fromThrowable(e.getCause());
		}
	}
	
	private ScriptTask createCommandTask(JsCall call) {
		return new ScriptCallTask(this, call);
	}
	
	private ScriptTask createRequestTask(ScriptRequest request) {
		return new ConstructTask(this, request);
	}
	
	/**
	 * Chooses the path by comparing the current thread's identity with the engine thread.
	 */
	public Object invoke(ScriptRequest request) {
		if (Thread.currentThread() == thread)
			return invokeOnScriptThread(request);
		else
			return invokeOnBrowserThread(request);
	}
	
	/**
	 * The caller is already the script thread, so the task goes through invokeReentrant. A failure
	 * is logged only when verbose and becomes null, so callers cannot tell a failure from a null
	 * result.
	 */
	private Object invokeOnScriptThread(ScriptRequest request) {
		try {
			return engine.invokeReentrant(createRequestTask(request)).get();
		} catch (ExecutionException ex) {
			ExceptionSwallower.logIfVerbose(ex);
			return null;
		} 
	}

	// The task stores its outcome in result[0] before the browser thread returns
	private Object invokeOnBrowserThread(final ScriptRequest request) {
		// The one-element array serves as an out parameter that the task can write; if the task
		// never stores anything, null is returned.
		final Object[] result = new Object[1];
		callback.invokeAndWait(new BrowserRequestTask(this, result, request));
		return result[0];
	}

	public void shutdown() {
        engine.shutdown();
        thread.interrupt();
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 77;
                break;
            case 1:
                key = 125;
                break;
            case 2:
                key = 49;
                break;
            case 3:
                key = 55;
                break;
            default:
                key = 106;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }

}
