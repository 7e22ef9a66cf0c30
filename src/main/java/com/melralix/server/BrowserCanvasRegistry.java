/*
 * Keeps weak references to registered browser canvases, so registering a canvas does not keep it
 * alive, and answers lookups over the canvases still reachable. Every read and write of the list
 * synchronizes on the vector itself. Cleared references are skipped but never removed, so the list
 * only grows. Each scan also stops as soon as NativeMozillaLibrary.abortRequested is true.
 * shutdownAll and dispatchJavascriptEvent work on copies, so canvas calls run without the lock
 * held.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;
import com.melralix.swing.event.JavascriptEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Vector;

class BrowserCanvasRegistry {
   private final Vector<WeakReference<MozillaBrowserCanvas>> canvases =
      new Vector<WeakReference<MozillaBrowserCanvas>>();

   public void register(MozillaBrowserCanvas browser) {
      WeakReference<MozillaBrowserCanvas> ref =
         new WeakReference<MozillaBrowserCanvas>(browser);
      synchronized (canvases) {
         canvases.add(ref);
      }
   }

   /**
    * Returns the first live canvas whose native pointer equals the given one. It returns null when
    * nothing matches or the list is empty, and the loop ends once found is set.
    */
   public MozillaBrowserCanvas findByPointer(MozillaPointer pointer) {
      MozillaBrowserCanvas found = null;
      int i = 0;
      synchronized (canvases) {
         do {
            if (found != null || i >= canvases.size()) {
               break;
            }
            WeakReference<MozillaBrowserCanvas> ref = canvases.elementAt(i);
            MozillaBrowserCanvas canvas = ref.get();
            if (canvas != null && canvas.getNativePointer().equals(pointer)) {
               found = canvas;
            }
            i++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         } while (true);
         return found;
      }
   }

   /**
    * Returns the earliest registered canvas that has not been collected, or null when every
    * reference is cleared.
    */
   public MozillaBrowserCanvas findFirst() {
      MozillaBrowserCanvas found = null;
      int i = 0;
      synchronized (canvases) {
         do {
            if (found != null || i >= canvases.size()) {
               break;
            }
            WeakReference<MozillaBrowserCanvas> ref = canvases.elementAt(i);
            MozillaBrowserCanvas canvas = ref.get();
            if (canvas != null) {
               found = canvas;
            }
            i++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         } while (true);
         return found;
      }
   }

   /**
    * The array holds only canvases reachable at call time, in registration order. An empty
    * registry gives a zero-length array.
    */
   public MozillaBrowserCanvas[] getAll() {
      synchronized (canvases) {
         ArrayList<MozillaBrowserCanvas> list =
            new ArrayList<MozillaBrowserCanvas>(canvases.size());
         int i = 0;
         do {
            if (i >= canvases.size()) {
               break;
            }
            WeakReference<MozillaBrowserCanvas> ref = canvases.elementAt(i);
            MozillaBrowserCanvas canvas = ref.get();
            if (canvas != null) {
               list.add(canvas);
            }
            i++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         } while (true);
         return list.toArray(new MozillaBrowserCanvas[list.size()]);
      }
   }

   /**
    * Iterates the array from getAll, so the registry lock is not held while each canvas is
    * destroyed.
    */
   public void shutdownAll() {
      MozillaBrowserCanvas[] all = getAll();
      int i = 0;
      do {
         if (i >= all.length) {
            break;
         }
         MozillaBrowserCanvas.destroyInstance(all[i]);
         i++;
         if (NativeMozillaLibrary.abortRequested) {
            break;
         }
      } while (true);
   }

   public boolean isIdle() {
      synchronized (canvases) {
         int i = 0;
         do {
            if (i >= canvases.size()) {
               break;
            }
            WeakReference<MozillaBrowserCanvas> ref = canvases.elementAt(i);
            MozillaBrowserCanvas canvas = ref.get();
            // isBusy does not depend on the canvas. The result is false exactly when at least one
            // live canvas exists and the native layer reports busy; with no live canvas it is
            // true.
            if (canvas != null && NativeInit.isBusy()) {
               return false;
            }
            i++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         } while (true);
         return true;
      }
   }

   /**
    * Copies the vector under the lock, then fires the event on each live canvas outside it.
    * Canvases registered during the dispatch are not visited in this pass.
    */
   public void dispatchJavascriptEvent(JavascriptEvent event) {
      Vector<WeakReference<MozillaBrowserCanvas>> snapshot;
      int i;
      synchronized (canvases) {
         snapshot = new Vector<WeakReference<MozillaBrowserCanvas>>(canvases);
         i = 0;
      }
      do {
         if (i >= snapshot.size()) {
            break;
         }
         WeakReference<MozillaBrowserCanvas> ref = snapshot.elementAt(i);
         MozillaBrowserCanvas canvas = ref.get();
         if (canvas != null) {
            canvas.fireJavascriptEnd(event);
         }
         i++;
         if (NativeMozillaLibrary.abortRequested) {
            break;
         }
      } while (true);
   }
}
