package com.melralix.server;

import com.melralix.server.keys.xlib.NullAlternateKeyInfo;

class AlternateKeyTask implements Runnable {
   private final char theChar;
   private final int theMode;
   private final int theCode;

   private final NullAlternateKeyInfo theKey;

   private final KeyEventTask owner;

   AlternateKeyTask(KeyEventTask keyTask, char keyChar, int keyMode, int keyCode, NullAlternateKeyInfo keyState) {
      owner = keyTask;
      theChar = keyChar;
      theMode = keyMode;
      theCode = keyCode;
      theKey = keyState;
   }

   @Override
   public void run() {
      NativeMozillaLibrary.dispatchXlibKeyEvent(
         KeyEventTask.pointerOf(owner), theChar, theMode,
         KeyEventTask.modeOf(owner), theCode,
         theKey.getKeyCode(), theKey.getState(), theKey.getTime()
      );
   }
}
