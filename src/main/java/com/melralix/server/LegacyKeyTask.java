/*
 * Sends one key event to the native OS X dispatch call. It combines the character, mode and code
 * stored at construction with the owning task's pointer and key mode and the fields of the key
 * record.
 */
package com.melralix.server;

import com.melralix.server.keys.osx.NullLegacyKeyInfo;

class LegacyKeyTask implements Runnable {
   private final char theChar;
   private final int theMode;
   private final int theCode;

   private final NullLegacyKeyInfo theKey;

   private final KeyEventTask owner;

   LegacyKeyTask(KeyEventTask keyTask, char keyChar, int keyMode, int keyCode, NullLegacyKeyInfo keyState) {
      owner = keyTask;
      theChar = keyChar;
      theMode = keyMode;
      theCode = keyCode;
      theKey = keyState;
   }

   @Override
   public void run() {
      // The key record's code, modifiers, char code, timestamp, window id and repeat flag are read
      // when this runs, not when the task is built.
      NativeMozillaLibrary.dispatchOsxKeyEvent(
         KeyEventTask.getPointer(owner), theChar, theMode,
         KeyEventTask.getKeyMode(owner), theCode,
         theKey.getKeyCode(), theKey.getModifiers(), theKey.getCharCode(),
         theKey.getTimestamp(), theKey.getWindowId(), theKey.getRepeatFlag()
      );
   }
}
