/*
 * Getter and setter pairs for the save dialog's starting directory and for suppressing a second
 * click event.
 */
package com.melralix.swing;

public interface IOptionsService {
   String getSaveDialogDirectory();

   void setSaveDialogDirectory(String directory);

   boolean isSuppressSecondClickEvent();

   void setSuppressSecondClickEvent(boolean suppress);
}
