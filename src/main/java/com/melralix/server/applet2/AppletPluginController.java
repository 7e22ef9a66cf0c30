package com.melralix.server.applet2;

import com.melralix.server.applet2.js.JSRuntimeContext;
import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObjectFactory;
import com.melralix.server.util.Preconditions;

class AppletPluginController {

	private final com.melralix.server.applet2.js.JsBridge scripting;
	private final WorkerLoop runner;

	private AppletPluginController(final WorkerLoop runner, final com.melralix.server.applet2.js.JsBridge scripting) {
		Preconditions.requireNonNull(runner, decode(""));
		Preconditions.requireNonNull(scripting, decode(""));

		this.runner = runner;
		this.scripting = scripting;
	}

	public void stop() {
		this.scripting.endSession();
		this.runner.stop();
	}

	public void start(final AppletPluginPort port, final AppletDimensions handles) {
		this.scripting.flushRoot();

		final PluginPortHolder startTask = new PluginPortHolder(this, port);
		this.runner.submit(new StartTask(this, startTask, handles));
	}

	public ScriptableObject getScriptableObject() {
		return this.scripting.getRoot();
	}

	public ForeignObjectFactory getForeignObjectFactory() {
		return this.scripting.getForeignFactory();
	}
        
        static com.melralix.server.applet2.js.JsBridge getScripting(final AppletPluginController controller) {
            return controller.scripting;
        }

	public static AppletPluginController create(final PointerHolder nativeApi, final AppletDescriptor descriptor, final AppletPluginPort port) {
		final PluginClassLoader cl = new PluginClassLoader(descriptor.getDocumentUrl());
		cl.addJars(descriptor.getArchives());

		final ThreadGroup threadGroup = cl.getThreadGroup();
		final AppletThreadFactory threadFactory = new AppletThreadFactory(threadGroup, cl);
		final com.melralix.server.applet2.js.JsBridge scripting = com.melralix.server.applet2.js.JsBridge.create(nativeApi, threadFactory, port.getContext());
		final JSRuntimeContext handler = scripting.getHandler();

		final AppletDocumentShower loader = new AppletDocumentShower(nativeApi);
		final AppletStubFactory controlFactory = new AppletStubFactory(descriptor, loader, handler);
		final AppletRunnerFactory bootstrap = new AppletRunnerFactory(cl, descriptor, controlFactory);
		final WorkerLoop runner = new WorkerLoop(threadFactory, bootstrap, cl.createContext());
		// nothing else starts the worker
		runner.start2();
		return new AppletPluginController(runner, scripting);
	}
        
        
        private static String decode(String value) {
			char[] buff = value.toCharArray();
			for (int i = 0, len = buff.length; i < len; i++) {
				buff[i] = (char) (buff[i] ^ xorKey(i));
			}
			return new String(buff);
	}
        
        private static int xorKey(int i) {
			switch (i % 5) {
			case 0:
				return 0x5e;
			case 1:
				return 0x0a;
			case 2:
				return 0x21;
			case 3:
				return 0x57;
		}
		return 0x10;
	}

}
