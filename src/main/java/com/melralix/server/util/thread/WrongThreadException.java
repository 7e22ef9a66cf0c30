/*
 * Unchecked exception thrown by OwnerLock and ReentrancyGuard when a thread other than the
 * recorded owner uses them. Its message is built once, in the constructor, from both threads.
 */
package com.melralix.server.util.thread;

public class WrongThreadException extends RuntimeException {
   public WrongThreadException(Thread current, Thread owner) {
      super(buildMessage(current, owner));
   }

   /**
    * Thread.toString supplies each thread's name, priority and group. owningThread is null once
    * the weakly held owner has been collected, and string concatenation then prints null.
    */
   private static String buildMessage(Thread currentThread, Thread owningThread) {
      return decryptString("") + currentThread + " " + decryptString("") + owningThread;
   }

   // Decodes an XOR-encoded string literal.
   private static String decryptString(String encryptedString) {
      char[] chars = encryptedString.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 121;
            break;
         case 1:
            key = 92;
            break;
         case 2:
            key = 84;
            break;
         case 3:
            key = 58;
            break;
         default:
            key = 48;
         }

         chars[i] ^= key;
      }

      return new String(chars);
   }
}
