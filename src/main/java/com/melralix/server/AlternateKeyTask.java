/*
 * Holds one key event's character, mode and code plus an Xlib key record. When run, it sends them
 * to the native Xlib dispatch call with the owning task's pointer and key mode.
 */
package com.melralix.server;

import com.melralix.server.keys.xlib.XlibKeyInfo;

class AlternateKeyTask implements Runnable {
   private final char theChar;
   private final int theMode;
   private final int theCode;

   private final XlibKeyInfo theKey;

   private final KeyEventTask owner;

   AlternateKeyTask(KeyEventTask keyTask, char keyChar, int keyMode, int keyCode, XlibKeyInfo keyState) {
      owner = keyTask;
      theChar = keyChar;
      theMode = keyMode;
      theCode = keyCode;
      theKey = keyState;
   }

   @Override
   public void run() {
      // The key record and the owner are read here, when the task runs, not when it is
      // constructed.
      NativeMozillaLibrary.dispatchXlibKeyEvent(
         KeyEventTask.getPointer(owner), theChar, theMode,
         KeyEventTask.getKeyMode(owner), theCode,
         theKey.getKeycode(), theKey.getState(), theKey.getTime()
      );
   }
}
