package com.melralix.server;

import com.melralix.server.support.Preconditions;
import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.DomResolver;
import com.melralix.server.dom.convert.CallRequest;
import com.melralix.server.dom.convert.PointerFactory;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.managed.PointerReleaser;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.pointer.SupportsPointer;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Bridge that routes DOM operations onto Mozilla's thread.
 */
public class MozillaDomBridge implements DomResolver, PointerReleaser, PointerFactory {

	private final Object peer;

	/**
	 * Constructs a bridge bound to the specified object.
	 *
	 * @param peer object passed along with synchronous DOM operations; must not be null
	 */
	public MozillaDomBridge(final Object peer) {
		Preconditions.requireNonNull(peer, decode(""));
		this.peer = peer;
	}

	/**
	 * Hands the task to the Mozilla thread without waiting.
	 *
	 * @param runnable task to execute
	 */
	private void runOnMozillaThread(final Runnable runnable) {
		NativeMozillaLibrary.runOnMozillaThread(runnable);
	}

	/**
	 * Runs the task directly when already on the main thread, otherwise
	 * synchronously on the Mozilla thread.
	 *
	 * @param runnable task to execute
	 */
	private void runOnMozillaThreadSynchronously(final Runnable runnable) {
		if (BrowserFactory.isMainThread()) {
			runnable.run();
			if (!NativeMozillaLibrary.abortRequested) {
				return;
			}
		}
		NativeMozillaLibrary.runOnMozillaThreadSynchronously(runnable, peer, SwingUtilities.isEventDispatchThread());
	}

	@Override
	public Document resolveDocument(final MozillaPointer pointer, final DomServicesForNative callback) {
		final Document[] result = new Document[1];
		runOnMozillaThreadSynchronously(new DocumentFetchTask(this, result, pointer, callback));
		return result[0];
	}

	@Override
	public Node resolveNode(final NodePointer pointer, final DomServicesForNative callback) {
		final Node[] result = new Node[1];
		runOnMozillaThreadSynchronously(new NodeFetchTask(this, result, pointer, callback));
		return result[0];
	}

	@Override
	public void handleResult(final CallRequest operation, final DomResultHolder holder) {
		runOnMozillaThreadSynchronously(new DomOperationTask(this, operation, holder));
	}

	public void release(final SupportsPointer pointer) {
		runOnMozillaThread(new ReleasePointerTask(this, pointer));
	}

	public ManagedSupportsPointer create(final Object peer, final DomServicesForNative callback) {
		return NativeMozillaLibrary.createPeerForUserObject(peer, callback);
	}

	private static String decode(final String encoded) {
		final char[] buffer = encoded.toCharArray();
		final int length = buffer.length;
		for (int index = 0; index < length; index++) {
			final int position = index;
			final int key;
			switch (index % 5) {
				case 0:
					key = 100;
					break;
				case 1:
					key = 58;
					break;
				case 2:
					key = 40;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 42;
					break;
			}
			buffer[position] = (char)(buffer[position] ^ key);
		}
		return new String(buffer);
	}
}
