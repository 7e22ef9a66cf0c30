package com.melralix.server.applet2.js.foreign;

import com.melralix.server.applet2.js.bridge.ScriptBridge;
import com.melralix.server.applet2.js.bridge2.VariantConverter;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.managed.SupportsPointerManager;
import com.melralix.server.util.Checks;

public class ForeignObjectFactory implements SupportsPointerManager {

	private final ForeignCallDispatcher dispatcher;

	private final SupportsPointerManager pointerManager;

	public ForeignObjectFactory(ScriptBridge connector,
			SupportsPointerManager pointerManager,
			VariantConverter variantFactory) {
		Checks.checkNotNull(pointerManager, s(""));

		this.dispatcher = new ForeignCallDispatcher(connector, variantFactory);
		this.pointerManager = pointerManager;
	}

	public ForeignObject createForeignObject(ManagedSupportsPointer pointer,
			long handle) {
		return new ForeignObject(pointer, handle, dispatcher);
	}

	public ManagedSupportsPointer manage(SupportsPointer allocator) {
		return pointerManager.manage(allocator);
	}

	private static String s(String s) {
		char ac[] = s.toCharArray();
		for (int i = 0; i < ac.length; i++) {
			ac[i] ^= "`HfR\u0005".charAt(i % "`HfR\u0005".length());
		}

		return new String(ac);
	}
}
