/*
 * Sends one key event to the native Windows dispatch call. It uses the character, mode and code
 * captured at construction, the owning task's pointer and key mode, and the hash, time and count
 * read from the CacheKey when it runs.
 */
package com.melralix.server;

import com.melralix.server.keys.CacheKey;

class StandardKeyTask implements Runnable {
   private final char character;
   private final int mode;
   private final int code;

   private final CacheKey key;

   private final KeyEventTask owner;

   StandardKeyTask(KeyEventTask keyTask, char keyChar, int keyMode, int keyCode, CacheKey keyState) {
      owner = keyTask;
      character = keyChar;
      mode = keyMode;
      code = keyCode;
      key = keyState;
   }

   @Override
   public void run() {
      NativeMozillaLibrary.dispatchWindowsKeyEvent(
         KeyEventTask.getPointer(owner), character, mode,
         KeyEventTask.getKeyMode(owner), code,
         key.getHash(), key.getTime(), key.getCount()
      );
   }
}
