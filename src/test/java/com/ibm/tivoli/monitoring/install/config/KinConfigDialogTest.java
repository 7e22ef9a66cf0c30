/*
 * Drives the Swing configuration dialog and the instance manager for agent "ab" on a display.
 * Tests click buttons found by text or name and answer the modal option panes those clicks open
 * from a background thread. For each test CRYPTO.KEYFILES_URL points at the temporary folder's
 * "keyfiles" and is cleared afterwards. host, the local host name cut at its first dot, prefixes
 * the .cfg file names. The dialog tests walk the sections, see a conditional proxy section appear,
 * and read the written .cfg back; the manager test removes an instance with its files and
 * environment lines, then adds one.
 */
package com.ibm.tivoli.monitoring.install.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import candle.kjr.util.CRYPTO;
import com.ibm.tivoli.monitoring.deployment.config.metadata.ParseKinConfigFile;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The configuration dialog and the instance manager, on the example agent "ab" (under Xvfb). */
class KinConfigDialogTest {

    static final String DESC = new File("config").getAbsolutePath();

    @TempDir
    Path cfg;
    private String host;

    @BeforeEach
    void setUp() throws Exception {
        // The key file goes under the temporary folder, so encryption in these tests does not
        // touch a shared location.
        System.setProperty(CRYPTO.KEYFILES_URL, cfg.resolve("keyfiles").toUri().toString());
        // Only the first label of the name is kept, e.g. "box.example.com" becomes "box", since
        // that is the prefix the .cfg files carry.
        host = InetAddress.getLocalHost().getHostName().split("\\.")[0];
        DataPool.clear();
    }

    @AfterEach
    void tearDown() {
        System.clearProperty(CRYPTO.KEYFILES_URL);
    }

    /** Answers the next option pane that opens (input, then value) and hands back its message. */
    static CompletableFuture<Object> answer(Object input, Object value) {
        // Polls every 50 ms for a showing dialog that holds an unanswered option pane. The tests
        // call this before the click, because the click does not return while its modal pane is
        // open.
        return CompletableFuture.supplyAsync(() -> {
            for (;;) {
                for (Window w : Window.getWindows()) {
                    // Panes whose value is already set are skipped, so a pane answered earlier is
                    // not matched again.
                    JOptionPane pane = w instanceof JDialog && w.isShowing()
                            ? find(w, JOptionPane.class, c -> c.getValue() == JOptionPane.UNINITIALIZED_VALUE) : null;
                    if (pane != null) {
                        // The dialog resets its value when its "shown" event comes: answer after that, and again
                        // while it stays open.
                        try {
                            while (w.isShowing()) {
                                Thread.sleep(100);
                                // Setting the value on the event thread is what closes the pane;
                                // it is repeated every 100 ms until the window hides.
                                SwingUtilities.invokeAndWait(() -> {
                                    pane.setInputValue(input);
                                    pane.setValue(value);
                                });
                            }
                        } catch (Exception e) {
                            // A failed sleep or invokeAndWait completes the future exceptionally,
                            // so the test's get() fails instead of hanging.
                            throw new IllegalStateException(e);
                        }
                        return pane.getMessage();
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt ends the search and the future yields null.
                    return null;
                }
            }
        });
    }

    /**
     * Depth-first in component order, testing each component before its children; returns the
     * first match, or null when none matches.
     */
    static <T extends Component> T find(Container in, Class<T> type, Predicate<T> test) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(Container in, String text) {
        // Buttons match by label or by component name, e.g. "NEXT_BUTTON". If none matches,
        // doClick runs on null and the test fails.
        find(in, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getName())).doClick();
    }

    @Test
    void dialogWalksSectionsRefusesAnEmptyRequiredValueAndWritesTheCfg() throws Exception {
        // Arguments are version, product, config folder, descriptor folder and instance; the file
        // written is host + "_ab_db2.cfg".
        KinConfigDialog dialog = new KinConfigDialog("060000000", "ab", cfg.toString(), DESC, "db2");
        ParseKinConfigFile descriptor = new ParseKinConfigFile();
        descriptor.parse(DESC + "/ab_dd_060000000.xml");
        // The descriptor's version flag is copied in before DisplayPanels builds the sections.
        dialog.isNewVersion = descriptor.isNewVersion();
        dialog.DisplayPanels();
        assertEquals(2, dialog._newpanel.getCurrentSectionCount(), "the proxy section's condition does not hold");
        // The Yes/No choice is the combo box with two items and "No" selected; choosing "Yes"
        // makes the proxy section's condition hold, so the count goes from 2 to 3.
        find(dialog, JComboBox.class, box -> box.getItemCount() == 2 && "No".equals(box.getSelectedItem()))
                .setSelectedItem("Yes");
        assertEquals(3, dialog._newpanel.getCurrentSectionCount());
        click(dialog, "NEXT_BUTTON");
        click(dialog, "NEXT_BUTTON");
        assertEquals(2, dialog._newpanel.getCurrentIndex());
        click(dialog, "BACK_BUTTON");
        assertEquals(1, dialog._newpanel.getCurrentIndex());

        // OK with an empty password must bring up a message and leave the dialog open.
        CompletableFuture<Object> message = answer(null, JOptionPane.OK_OPTION);
        click(dialog, "OK_BUTTON");
        assertEquals("Password: a value is required.", message.get(10, TimeUnit.SECONDS));
        assertTrue(dialog.isDisplayable(), "the dialog stays open");

        find(dialog, JPasswordField.class, f -> true).setText("pw2");
        message = answer(null, JOptionPane.OK_OPTION);
        click(dialog, "OK_BUTTON");
        // Once the password is set, the next empty required value is the proxy host, and its
        // section is the one shown.
        assertEquals("Proxy host: a value is required.", message.get(10, TimeUnit.SECONDS));
        assertEquals(1, dialog._newpanel.getCurrentIndex(), "the section with the refused value is shown");

        ((JTextField) find(dialog, JLabel.class, l -> "Proxy host".equals(l.getText())).getLabelFor()).setText("px");
        // With every required value filled in, OK writes the file and disposes the dialog, so it
        // is no longer displayable.
        click(dialog, "OK_BUTTON");
        assertFalse(dialog.isDisplayable());
        List<String> lines = Files.readAllLines(cfg.resolve(host + "_ab_db2.cfg"));
        assertEquals(List.of("INSTANCE=db2", "[MAIN]", "HOST=localhost", "PORT=1918"), lines.subList(0, 4));
        assertEquals(List.of("MODE=FAST", "USE_PROXY=YES", "[PROXY]", "PROXY_HOST=px", "PROXY_PORT=3128"),
                lines.subList(5, 10));
        // The fifth line holds the encrypted password; decrypting it must give back what was
        // typed.
        assertEquals("pw2", new String(CRYPTO.decrypt(lines.get(4).substring("PASSWORD=".length()))));
    }

    @Test
    void aPasswordThatCannotBeEncryptedIsNotWrittenInPlainText() throws Exception {
        // the key file's folder cannot be made: a plain file holds its name
        Files.createFile(cfg.resolve("keyfiles"));
        KinConfigDialog dialog = new KinConfigDialog("060000000", "ab", cfg.toString(), DESC, "db2");
        // The flag is set directly, without parsing the descriptor first.
        dialog.isNewVersion = true;
        dialog.DisplayPanels();
        find(dialog, JPasswordField.class, f -> true).setText("pw2");
        click(dialog, "OK_BUTTON");
        List<String> lines = Files.readAllLines(cfg.resolve(host + "_ab_db2.cfg"));
        // Because the key file's folder cannot be made, the password line stays empty.
        assertTrue(lines.contains("PASSWORD="), lines.toString());
    }

    @Test
    void instanceManagerAddsAndRemovesInstancesWithTheirFiles() throws Exception {
        // db2 has a .cfg and a .config file. In kabenv, "db1|" and "db2|" lines belong to an
        // instance and "B=3" to none, so removing db2 must drop only "db2|A=2".
        Files.writeString(cfg.resolve(host + "_ab_db1.cfg"), "INSTANCE=db1\n");
        Files.writeString(cfg.resolve(host + "_ab_db2.cfg"), "INSTANCE=db2\n");
        Files.writeString(cfg.resolve("ab_db2.config"), "");
        Path env = Files.createDirectories(cfg.resolve(".ConfigData")).resolve("kabenv");
        Files.writeString(env, "db1|A=1\ndb2|A=2\nB=3\n");

        // Arguments are config folder, host prefix, product and a false flag.
        KinInstanceManagerDialog manager = new KinInstanceManagerDialog(cfg.toString(), host, "ab", false);
        manager._instanceList.setSelectedValue("db2", false);
        // YES answers the confirmation that Remove asks for before deleting anything.
        CompletableFuture<Object> question = answer(null, JOptionPane.YES_OPTION);
        click(manager, "Remove");
        assertEquals("Remove instance db2 with its configuration files?", question.get(10, TimeUnit.SECONDS));
        assertFalse(Files.exists(cfg.resolve(host + "_ab_db2.cfg")));
        assertFalse(Files.exists(cfg.resolve("ab_db2.config")));
        assertEquals(List.of("db1|A=1", "B=3"), Files.readAllLines(env));
        assertEquals(1, manager._instanceList.getModel().getSize());

        // The pane's input value "db3" stands for the typed name; the future is not awaited, since
        // the selected instance shows the answer arrived.
        answer("db3", JOptionPane.OK_OPTION);
        click(manager, "Add");
        assertEquals("db3", manager.getSelectedInstance());
    }
}
