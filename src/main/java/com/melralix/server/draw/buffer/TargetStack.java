/*
 * Tracks nested drawing targets as a fixed base GraphicsTarget under a last-in-first-out list of
 * ContextTargets. peekTarget returns the most recently pushed target, or the base when nothing is
 * pushed. popContext removes the top entry and returns its Painter, and the base itself is never
 * removed.
 */
package com.melralix.server.draw.buffer;

import com.melralix.server.draw.paint.Painter;
import com.melralix.server.util.Preconditions;

import java.util.LinkedList;

public class TargetStack {
   private final GraphicsTarget baseTarget;
   /**
    * Raw list used as a stack with its end as the top; it holds only ContextTargets because
    * pushContext is the only way in, which keeps the cast in popTarget valid.
    */
   private final LinkedList stack = new LinkedList();

   public TargetStack(GraphicsTarget baseTarget) {
      Preconditions.requireNonNull(baseTarget, decode(""));
      this.baseTarget = baseTarget;
   }

   public void pushContext(ContextTarget target) {
      Preconditions.requireNonNull(target, decode(""));
      this.stack.addLast(target);
   }

   public Painter popContext() {
      // Popping with nothing pushed throws IllegalStateException rather than falling back to the
      // base target.
      if(this.stack.isEmpty()) {
         throw new IllegalStateException(decode(""));
      } else {
         return this.popTarget().getContext();
      }
   }

   private ContextTarget popTarget() {
      if(this.stack.isEmpty()) {
         throw new IllegalStateException(decode(""));
      } else {
         return (ContextTarget)this.stack.removeLast();
      }
   }

   public GraphicsTarget peekTarget() {
      // The base target is returned only while the stack is empty; after one push and one pop,
      // this returns the base again.
      return this.stack.isEmpty()?this.baseTarget:(GraphicsTarget)this.stack.getLast();
   }

   // Reverses the XOR encoding applied to the string literals.
   private static String decode(String input) {
      char[] cs = input.toCharArray();
      int n = cs.length;
      for (int i = 0; i < n; i ++) {
         int idx = i;
         int key;
         switch (i % 5) {
            case 0:
               key = 28;
               break;
            case 1:
               key = 51;
               break;
            case 2:
               key = 94;
               break;
            case 3:
               key = 7;
               break;
            default:
               key = 121;
         }
         cs[idx] = (char)(cs[idx] ^ key);
      }
      return new String(cs);
   }
}
