/*
 * Drives the login prompt's submit and abort listeners directly against dialog fields set by hand.
 * It then checks that building a confirm-style prompt throws IllegalArgumentException, yet has
 * already set its check box from the event before throwing.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melralix.swing.event.PromptEvent;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * 005's prompt dialogs with 001's button listeners: what a button of the login dialog hands back
 * (the dialog itself stops where its layout names are hidden strings).
 */
class PromptDialogsTest {

    @Test
    void loginOkTakesTheNamePasswordAndCheckBoxAndCancelAnswersTwo() {
        PromptDialogs dialogs = new PromptDialogs();
        dialogs.dialog = new JDialog();
        // The chained assignment sets all three flags true, so the submit listener is expected to
        // copy the name, the password and the check box into the dialog's result fields.
        dialogs.hasUserName = dialogs.hasPassword = dialogs.hasCheckBox = true;
        dialogs.userNameField = new JTextField("anna");
        dialogs.passwordField = new JPasswordField("secret");
        dialogs.checkBox = new JCheckBox("remember", true);
        // The event is null, so the assertions below expect the listener to work from the dialog's
        // fields alone.
        new PromptTextSubmitListener(dialogs).actionPerformed(null);
        // Submitting records button 1; aborting, below, records 2 on the same dialog.
        assertEquals(1, dialogs.buttonResult);
        assertEquals("anna", dialogs.userName);
        assertEquals("secret", dialogs.password);
        assertTrue(dialogs.checkValue);
        new PromptAbortListener(dialogs).actionPerformed(null);
        assertEquals(2, dialogs.buttonResult);
    }

    @Test
    void aMultiButtonPromptStartsWithTheCheckBoxAsTheEventAsks() {
        // A confirm-ex event with a check box label and two button labels; setCheckValue(true)
        // asks for the box to start ticked.
        PromptEvent event = new PromptEvent(new JPanel(), PromptEvent.DIALOG_CONFIRM_EX, "Title", "Text", "remember", "Yes", "No", "", "");
        event.setCheckValue(true);
        PromptDialog prompt = new PromptDialog();
        PromptDialogs dialogs = new PromptDialogs();
        // Both builders are expected to throw partway through, and the checks after them rely on
        // the check box having been created and ticked before that point.
        assertThrows(IllegalArgumentException.class, () -> prompt.showPrompt(event));
        assertThrows(IllegalArgumentException.class, () -> dialogs.onPromptDialog(event));
        assertTrue(prompt.checkBox.isSelected());
        assertTrue(dialogs.checkBox.isSelected());
    }
}
