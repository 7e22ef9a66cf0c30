/*
 * Holds each registered MozillaBrowserCanvas through a WeakReference in a Vector, so registration
 * does not keep a canvas alive and every lookup skips collected canvases. Lookups and getAll hold
 * the Vector's lock while they walk it. refreshAll and dispatchEvent walk a copy, so repaint and
 * event callbacks run without the lock. Every loop also stops early once
 * NativeMozillaLibrary.abortRequested is set. Entries are only ever added, so cleared references
 * stay in the list and are passed over.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;
import com.melralix.swing.event.JavascriptEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Vector;

class CanvasRegistry {
   /**
    * Elements are WeakReference objects, not canvases; every reader must call get and check for
    * null.
    */
   private final Vector canvases = new Vector();

   public void register(MozillaBrowserCanvas canvas) {
      WeakReference ref = new WeakReference(canvas);
      synchronized (this.canvases) {
         this.canvases.add(ref);
      }
   }

   /**
    * Returns the first live canvas whose native pointer equals the given one, or null when none
    * matches.
    */
   public MozillaBrowserCanvas findByPointer(MozillaPointer pointer) {
      MozillaBrowserCanvas result = null;
      int index = 0;
      synchronized (this.canvases) {
         while (result == null && index < this.canvases.size()) {
            WeakReference ref = (WeakReference) this.canvases.elementAt(index);
            MozillaBrowserCanvas canvas = (MozillaBrowserCanvas) ref.get();
            if (canvas != null && canvas.getNativePointer().equals(pointer)) {
               result = canvas;
            }
            index++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         }
         return result;
      }
   }

   /**
    * Returns the earliest registered canvas that is still reachable. It returns null when the list
    * is empty or every reference has been cleared.
    */
   public MozillaBrowserCanvas findAny() {
      MozillaBrowserCanvas result = null;
      int index = 0;
      synchronized (this.canvases) {
         while (result == null && index < this.canvases.size()) {
            WeakReference ref = (WeakReference) this.canvases.elementAt(index);
            MozillaBrowserCanvas canvas = (MozillaBrowserCanvas) ref.get();
            if (canvas != null) {
               result = canvas;
            }
            index++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         }
         return result;
      }
   }

   /**
    * Sized to the list length, but only live canvases are added, so the returned array can be
    * shorter. Later changes to the registry do not alter it.
    */
   public MozillaBrowserCanvas[] getAll() {
      synchronized (this.canvases) {
         ArrayList list = new ArrayList(canvases.size());
         int index = 0;
         while (index < this.canvases.size()) {
            WeakReference ref = (WeakReference) this.canvases.elementAt(index);
            MozillaBrowserCanvas canvas = (MozillaBrowserCanvas) ref.get();
            if (canvas != null) {
               list.add(canvas);
            }
            index++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         }
         return (MozillaBrowserCanvas[]) list.toArray(new MozillaBrowserCanvas[list.size()]);
      }
   }

   public void refreshAll() {
      // Repaints from the getAll snapshot, so the Vector lock is released before any repaint call.
      MozillaBrowserCanvas[] canvases = this.getAll();
      int index = 0;
      while (index < canvases.length) {
         canvases[index].repaint();
         index++;
         if (NativeMozillaLibrary.abortRequested) {
            break;
         }
      }
   }

   /**
    * NativeInit.isBusy is a global check, not one per canvas, so the result is false whenever it
    * reports busy and at least one canvas is live. With no live canvases the result is true.
    */
   public boolean isAllIdle() {
      synchronized (this.canvases) {
         int index = 0;
         while (index < this.canvases.size()) {
            WeakReference ref = (WeakReference) this.canvases.elementAt(index);
            MozillaBrowserCanvas canvas = (MozillaBrowserCanvas) ref.get();
            if (canvas != null) {
               if (NativeInit.isBusy()) {
                  return false;
               }
            }
            index++;
            if (NativeMozillaLibrary.abortRequested) {
               break;
            }
         }
         return true;
      }
   }

   public void dispatchEvent(JavascriptEvent event) {
      Vector copy;
      synchronized (this.canvases) {
         // Copies under the lock and iterates the copy. A canvas registered during dispatch is not
         // seen in this pass, and fireJavascriptEnd runs without the lock held.
         copy = new Vector(this.canvases);
      }

      int index = 0;
      while (index < copy.size()) {
         WeakReference ref = (WeakReference)copy.elementAt(index);
         MozillaBrowserCanvas canvas = (MozillaBrowserCanvas)ref.get();
         if (canvas != null) {
            canvas.fireJavascriptEnd(event);
         }
         index++;
         if (NativeMozillaLibrary.abortRequested) {
            break;
         }
      }

   }
}
