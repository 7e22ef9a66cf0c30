/*
 * A file chooser that can refuse approval. Before accepting a selection it may ask the user to
 * confirm an overwrite, and it rejects names matching a fixed list. Both prompts go through one
 * PromptDialog, and the selection is approved only if proceed is still true after both checks.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.io.File;

import javax.swing.JFileChooser;

public class ConfirmingFileChooser extends JFileChooser {
   public ConfirmingFileChooser(String directory) {
      super(directory);
   }

   public void approveSelection() {
      PromptDialog dialog = new PromptDialog();

      boolean proceed = true;

      File selectedFile = new File(getSelectedFile().getPath());
      // Dialog type 1 is JFileChooser.SAVE_DIALOG, so only saving over an existing file asks for
      // confirmation. Approval then needs button result 1.
      if (selectedFile.exists() && getDialogType() == 1) {
         proceed = false;

         PromptEvent confirmEvent = new PromptEvent(
            this, 2,
            decodeString(""),
            selectedFile + decodeString(""),
            null, null, null, null, null);

         dialog.showPrompt(confirmEvent);

         if (confirmEvent.getButtonResult() == 1)
            proceed = true;
      }

      // Runs after the overwrite question and only when the factory status is 0. A confirmed
      // overwrite is still cancelled if the name is on the list.
      if (BrowserFactory.getStatus() == 0
         && BrowserFactory.getStatus() == 0
         && isBlockedFileName(selectedFile.getName())) {
         proceed = false;

         PromptEvent alertEvent = new PromptEvent(
            this, 0,
            decodeString(""),
            selectedFile.getName() + decodeString("")
               + decodeString(""),
            null, null, null, null, null);

         dialog.showPrompt(alertEvent);
      }

      if (proceed)
         super.approveSelection();
   }

   /**
    * Lower-cases the name and compares it with each entry, matching either the whole name or a
    * prefix built from the entry. The entries must therefore be lower case to match. The scan
    * stops at the first hit or when abortRequested is set.
    */
   private boolean isBlockedFileName(String filename) {
      String[] blockedFiles = {
         decodeString(""), decodeString(""), decodeString(""),
         decodeString(""), decodeString(""), decodeString(""),
         decodeString(""), decodeString(""), decodeString(""),
         decodeString(""), decodeString(""), decodeString(""),
         decodeString(""), decodeString(""), decodeString(""),
         decodeString(""), decodeString(""), decodeString(""),
         decodeString(""), decodeString(""), decodeString(""),
         decodeString(""), decodeString("")
      };

      for (int i = 0; i < blockedFiles.length; i++) {
         if (filename.toLowerCase().equals(blockedFiles[i])
            || filename.toLowerCase().startsWith(blockedFiles[i] + "")) {
            return true;
         }
         if (NativeMozillaLibrary.abortRequested) {
            break;
         }
      }

      return false;
   }

   /**
    * XORs each character with one of five keys chosen by index modulo 5.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int len = chars.length;
      for (int i = 0; i < len; i++) {
         switch (i % 5) {
            case 0:
               chars[i] = (char) (chars[i] ^ 97);
               break;
            case 1:
               chars[i] = (char) (chars[i] ^ 2);
               break;
            case 2:
               chars[i] = (char) (chars[i] ^ 25);
               break;
            case 3:
               chars[i] = (char) (chars[i] ^ 91);
               break;
            case 4:
               chars[i] = (char) (chars[i] ^ 126);
         }
      }
      return new String(chars);
   }
}
