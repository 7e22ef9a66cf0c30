/*
 * Supplies DOM documents, nodes and remote-call results by running each piece of work on the
 * Mozilla thread. Each public method wraps its work in a task that writes into a one-element array
 * or a holder, passes the task to runOnMozillaThread, and reads the result afterwards. The result
 * is therefore only present if the task has finished by the time that call returns. The target
 * given at construction is handed to the native library whenever the work must be sent there.
 */
package com.melralix.server;

import com.melralix.server.dom.DomProvider;
import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.marshal.RemoteCall;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.util.Preconditions;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DomServicesImpl implements DomProvider
{
   private final Object target;
   
   public DomServicesImpl(Object target)
   {
      Preconditions.requireNonNull(target, decodeString(""));
      this.target = target;
   }
   // Reverses the XOR obfuscation applied to string literals
   private static String decodeString(String encodedString)
   {
	    char[] charArray = encodedString.toCharArray();
	    int length = charArray.length;

	    for (int i = 0; i < length; i++) {
	        int index = i;
	        char ch = charArray[ index ];
            int xorValue;
	        // Same character-by-character XOR as the other helpers, but with this class's own five
	        // values; for example, index 6 uses the index-1 value of 97.
	        switch (i % 5)
	        {
                case 0:
                	xorValue = 77;
                	break;
                case 1:
                	xorValue = 97;
                	break;
                case 2:
                    xorValue = 116;
                    break;
                case 3:
                    xorValue = 120;
                    break;
                default:
                	xorValue = 121;
	        }
	        charArray[ index ] = (char)(ch ^ xorValue);
	    }
	    return new String(charArray);
   }
   
   private void runOnMozillaThread(Runnable operation)
   {
      // On the Mozilla thread the task runs directly. Otherwise it is passed to the native library
      // together with target and whether the caller is the Swing event thread. If abortRequested
      // is set after a direct run, execution falls through and the same task is also passed to the
      // native library.
      if (BrowserFactory.isMozillaThread())
      {
         operation.run();
         if (!NativeMozillaLibrary.abortRequested)
            return;
      }
      NativeMozillaLibrary.runOnMozillaThreadSynchronously(operation, target, SwingUtilities.isEventDispatchThread());
   }
   
   public Document getDocument(MozillaPointer pointer, DomServicesForNative services)
   {
      // The task fills slot 0 through its constructor argument; the slot stays null if the task
      // never writes it.
      final Document[] document = new Document[1];
      
      runOnMozillaThread(new DocumentLookupTask(this, document, pointer, services));
      
      return document[0];
   }
   
   public Node getNode(NodePointer pointer, DomServicesForNative services)
   {
      final Node[] node = new Node[1];
      
      // Same pattern as getDocument, with a node as the result.
      runOnMozillaThread(new NodeLookupTask(this, node, pointer, services));
      
      return node[0];
   }
   
   public void marshal(RemoteCall call, DomResultHolder holder)
   {
      // The result goes into the caller's holder rather than being returned.
      runOnMozillaThread(new RemoteCallTask(this, call, holder));
   }
}
