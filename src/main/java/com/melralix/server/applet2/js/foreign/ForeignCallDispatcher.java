/*
 * Turns property reads and writes, member removal, method calls and script evaluation on a foreign
 * object into task objects and passes each one to the script bridge's invoke. Reads, calls and
 * evaluations return their raw result through execute, which converts it with an ObjectConverter.
 * Writes and removals go through runNative, which wraps the Runnable in a RunnableTask and ignores
 * its result. A written value is first turned into a Variant. The class looked up by name is
 * cached in the static valueClass and shared by converter setup and every write.
 */
package com.melralix.server.applet2.js.foreign;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.applet2.js.bridge.ScriptBridge;
import com.melralix.server.applet2.js.bridge.ValueSupplier;
import com.melralix.server.applet2.js.bridge2.ObjectConverter;
import com.melralix.server.applet2.js.bridge2.VariantConverter;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

/**
 * Runs the operations of a ForeignObject through the script bridge.
 */
class ForeignCallDispatcher {

	private final ScriptBridge connector;

	private final ObjectConverter valueConverter;

	private final VariantConverter variantFactory;

	// cached class looked up by name
	static Class valueClass;

	/**
	 * Both collaborators must be non-null, and the check runs before any field is set. The
	 * ObjectConverter gets the cached class, which is loaded on the first construction.
	 */
	public ForeignCallDispatcher(ScriptBridge connector,
			VariantConverter variantFactory) {
		boolean flag = ForeignObject.pendingFlag;
		Checks.checkNotNull(connector, s(""));
		Checks.checkNotNull(variantFactory, s(""));

		this.connector = connector;
		this.valueConverter = new ObjectConverter(valueClass == null
				? (valueClass = classForName(s(""))) : valueClass);
		this.variantFactory = variantFactory;

		// The flag was read at entry, so only its value then matters. The shared counter raised
		// here is the one SetPropertyTask tests for nonzero.
		if (flag) {
			int counter = MozillaBrowserCanvas.debugMode;
			counter++;
			MozillaBrowserCanvas.debugMode = counter;
		}
	}

	/**
	 * Named reads pass slot 0, and a null name fails here before any task is built.
	 */
	public Object getMember(ManagedSupportsPointer pointerVariant, String name) {
		if (name == null) {
			throw new NullPointerException(s(""));
		}
		return getValue(pointerVariant, name, 0);
	}

	/**
	 * Slot reads pass a null name, so the task carries either a name or an index.
	 */
	public Object getSlot(ManagedSupportsPointer pointerVariant, int subIndex) {
		return getValue(pointerVariant, null, subIndex);
	}

	private Object getValue(ManagedSupportsPointer pointerVariant, String name,
			int subIndex) {
		return execute(new GetPropertyTask(this, pointerVariant, name, subIndex));
	}

	public void setMember(ManagedSupportsPointer pointerVariant, String name,
			Object value) {
		if (name == null) {
			throw new NullPointerException(s(""));
		}
		setValue(pointerVariant, name, 0, value);
	}

	public void setSlot(ManagedSupportsPointer pointerVariant, int subIndex,
			Object value) {
		setValue(pointerVariant, null, subIndex, value);
	}

	private void setValue(ManagedSupportsPointer pointerVariant, String name,
			int subIndex, Object value) {
		// Loads and caches the class if no earlier call has done so, then converts the Java value
		// to a Variant before the task is built.
		Variant jsVariant = variantFactory.toVariant(valueClass == null
				? (valueClass = classForName(s(""))) : valueClass, value);
		runNative(new SetPropertyTask(
				this,
				pointerVariant,
				name,
				subIndex,
				jsVariant
		));
	}

	/**
	 * Unlike getMember and setMember, no null check is made on the name here.
	 */
	public void removeMember(ManagedSupportsPointer pointerVariant, String name) {
		runNative(new RemoveMemberTask(this, pointerVariant, name));
	}

	public Object callMethod(ManagedSupportsPointer pointerVariant,
			String methodName, Object[] args) {
		// Arguments are converted before invoke is called, so the task holds already-converted
		// values.
		Object newArgs[] = variantFactory.convertArguments(args);
		return execute(new InvokeTask(this, pointerVariant, methodName,
				newArgs));
	}

	public Object evaluate(ManagedSupportsPointer pointerVariant,
			String javaScript) {
		return execute(new EvaluateTask(this, pointerVariant, javaScript));
	}

	private Object execute(ValueSupplier source) {
		// runs the task through the bridge and converts its result
		Object variantValue = connector.invoke(source);

		return valueConverter.convert(variantValue);
	}

	/**
	 * RunnableTask adapts the job to ValueSupplier so writes share the invoke path. Its null
	 * result is dropped.
	 */
	private void runNative(Runnable job) {
		connector.invoke(new RunnableTask(this, job));
	}

	/**
	 * A ClassNotFoundException is rethrown as NoClassDefFoundError with the original as cause, so
	 * callers handle no checked exception.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError())
					.initCause(classnotfoundexception);
		}
	}

	/**
	 * XORs each char with a five-char key repeating by position. For example, index 7 uses key
	 * char 2, since 7 % 5 = 2.
	 */
	private static String s(String s) {
		char ac[] = s.toCharArray();
		for (int i = 0; i < ac.length; i++) {
			ac[i] ^= "\u0013H7%\u0015".charAt(i % "\u0013H7%\u0015".length());
		}

		return new String(ac);
	}
}
