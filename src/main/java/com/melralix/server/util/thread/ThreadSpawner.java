/*
 * Dispatches a Runnable by creating a new thread for it and starting it at once, with the given
 * name appended to a prefix.
 */
package com.melralix.server.util.thread;

public class ThreadSpawner implements TaskDispatcher {
   public void dispatch(Runnable task, String name) {
      // A new thread inherits the daemon flag of the thread that creates it, so unless the caller
      // is a daemon, an unfinished task keeps the JVM running.
      Thread thread = new Thread(task, decryptString("") + name);
      thread.start();
   }

   // Decodes an XOR-encoded string literal.
   private static String decryptString(String encryptedString) {
      char[] chars = encryptedString.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 1;
            break;
         case 1:
            key = 62;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 100;
            break;
         default:
            key = 13;
         }

         chars[i] ^= key;
      }

      return new String(chars);
   }
}
