/*
 * Drives the situation editor and History Configuration dialogs of a running client through their
 * Swing components, finding widgets by component name, button text or shape across the open
 * windows. startClient launches the client once and keeps its workspace window in a static field.
 * Each test opens a dialog from that window, and closeEditor cancels the editor it opened and
 * disposes owned windows left showing. Buttons that open modal dialogs are clicked through later
 * so the test thread can keep polling with await, and other Swing changes go through
 * invokeAndWait; stored results are read back after flushing SituationHelper's cache.
 */
package candle.fw.pres;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import applethost.AppletHost;
import candle.fw.model.PBased;
import candle.fw.model.PropertySet;
import candle.fw.model.SituationHelper;
import candle.fw.model.SituationOverrideHelper;

import com.objectspace.jgl.Array;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The situation editor, opened from the workspace's tool bar and used as a user does: list, create
 * with a between condition, edit, start, stop, delete, give an override a calendar, refuse an empty
 * value; and History Configuration from the workspace's menu.
 */
@Timeout( value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
class SituationEditorTest
{
    /**
     * Taken as the window that holds the Situation Editor... button. It is static because JUnit
     * makes a new test instance per test method while the client starts only once.
     */
    private static Window workspace;
    /**
     * The editor dialog the current test opened, set by openEditor. closeEditor cancels it when it
     * is non-null, so a test that closes it early sets it back to null before opening another.
     */
    private JDialog editor;

    /**
     * Points cnp.browser.installdir at the engine library before the client starts, then runs the
     * client's applet as SYSADMIN. The workspace counts as ready once a showing Situation
     * Editor... button exists in some window.
     */
    @BeforeAll
    static void startClient() throws Exception
    {
        System.setProperty( "cnp.browser.installdir", new File( "target/engine/libengine-standin.so" ).getAbsolutePath() );
        AppletHost.main( new String[] { "candle.fw.pres.CMWApplet", "user=SYSADMIN" } );
        await( () -> button( Window.getWindows(), "Situation Editor..." ) != null );
        // The button is looked up again because await keeps no result; its window ancestor is the
        // workspace.
        workspace = SwingUtilities.getWindowAncestor( button( Window.getWindows(), "Situation Editor..." ) );
    }

    /** Closes the workspace window, and with it the notice of its browser view. */
    @AfterAll
    static void closeClient()
    {
        workspace.dispose();
    }

    /**
     * Cancels the editor through its own CANCEL_BUTTON first. Then any other owned window still
     * showing, such as a leftover modal dialog, is disposed on the event thread so the next test's
     * searches don't find it.
     */
    @AfterEach
    void closeEditor() throws Exception
    {
        if ( editor != null )
            SwingUtilities.invokeAndWait( () -> press( editor, "CANCEL_BUTTON" ) );
        for ( Window w : Window.getWindows() )
            if ( w != workspace && w.isShowing() && w.getOwner() != null )
                SwingUtilities.invokeAndWait( w::dispose );
    }

    /**
     * The editor's browsers tell that they are not licensed, some after the editor closed: those
     * notices are closed, then the workspace window.
     */
    @AfterAll
    static void closeNoticesAndWorkspace() throws Exception
    {
        // Polls in 100 ms steps until ten passes in a row find no Not licensed dialog. Each notice
        // found resets the count, so a late notice is still closed: one found on the fifth pass
        // sets quiet to 0, and the header then counts on from 1. The sleep sits in the for header,
        // so it runs after every pass.
        for ( int quiet = 0; quiet < 10; quiet++, Thread.sleep( 100 ) )
        {
            // An empty event-thread task lets events already queued, which may show further
            // notices, run before the windows are scanned.
            SwingUtilities.invokeAndWait( () -> { } );
            for ( Window w : Window.getWindows() )
            {
                if ( w.isShowing() && w instanceof JDialog && "Not licensed".equals( ((JDialog) w).getTitle() ) )
                {
                    SwingUtilities.invokeAndWait( w::dispose );
                    quiet = 0;
                }
            }
        }
        SwingUtilities.invokeAndWait( workspace::dispose );
    }

    /**
     * Both situations must be rows once the Linux OS node is expanded; row matches each node's
     * -1022 property.
     */
    @Test
    void editorListsTheServersSituations() throws Exception
    {
        JTree tree = openEditor( "Linux OS" );
        assertTrue( row( tree, "Linux_Busy_CPU" ) >= 0 && row( tree, "Linux_Disk_Full" ) >= 0 );
    }

    @Test
    void newSituationWithBetweenConditionIsSavedAndListed() throws Exception
    {
        JTree tree = openEditor( "Linux OS" );
        select( tree, "Linux OS" );
        // The action button is clicked later because it brings up a modal name prompt. answer then
        // fills that prompt's field with the new name and presses its OK.
        later( () -> named( editor, "SITUATION_ACTION_8001" ) );
        answer( c -> c instanceof JTextField, "Linux_CPU_Range" );
        // The button must be showing before it is clicked, and it is clicked later because it
        // opens the attribute chooser modally.
        await( () -> named( editor, "ADD_CONDITIONS_BUTTON" ) != null );
        later( () -> named( editor, "ADD_CONDITIONS_BUTTON" ) );
        // The chooser is found by its ATTRGROUP list. After Linux CPU is selected, the test waits
        // for Busy CPU to appear in the ATTRITEM list of the same window before selecting it and
        // pressing that window's OK.
        JList groups = (JList) await( c -> "ATTRGROUP".equals( c.getName() ) );
        SwingUtilities.invokeAndWait( () -> groups.setSelectedIndex( index( groups, "Linux CPU" ) ) );
        JList items = (JList) find( new Container[] { SwingUtilities.getWindowAncestor( groups ) }, c -> "ATTRITEM".equals( c.getName() ) );
        await( () -> index( items, "Busy CPU" ) >= 0 );
        SwingUtilities.invokeAndWait( () -> {
            items.setSelectedIndex( index( items, "Busy CPU" ) );
            press( SwingUtilities.getWindowAncestor( groups ), "OK_BUTTON" );
        } );
        // The table has one row once the attribute is added. Editing cell 0,0 shows the
        // FORMULA_FUNCTION combo, and index 1 is the choice that leads to the *BETWEEN formula
        // asserted below.
        JTable formula = (JTable) await( c -> "FORMULA_TABLE".equals( c.getName() ) && ((JTable) c).getRowCount() == 1 );
        SwingUtilities.invokeAndWait( () -> {
            formula.editCellAt( 0, 0 );
            ((JComboBox) named( editor, "FORMULA_FUNCTION" )).setSelectedIndex( 1 );
        } );
        // FUNCTOR_BUTTON opens the range dialog modally. Its start field is a showing 9-column
        // text field outside the editor, and the end field is the other text field in that window.
        later( () -> named( editor, "FUNCTOR_BUTTON" ) );
        JTextField start = (JTextField) await( c -> c instanceof JTextField && c.getParent() != null && !isIn( c, editor ) && ((JTextField) c).getColumns() == 9 );
        Window between = SwingUtilities.getWindowAncestor( start );
        SwingUtilities.invokeAndWait( () -> {
            start.setText( "10" );
            ((JTextField) find( new Container[] { between }, c -> c instanceof JTextField && c != start ) ).setText( "20" );
            button( new Window[] { between }, "OK" ).doClick();
        } );
        // The open cell edit is ended before APPLY_BUTTON is pressed, both in one event-thread
        // task.
        SwingUtilities.invokeAndWait( () -> {
            formula.getCellEditor().stopCellEditing();
            press( editor, "APPLY_BUTTON" );
        } );
        // The cache is flushed so the definition is read again after the save. The expected
        // formula carries the 10 and 20 typed into the range dialog.
        SituationHelper.FlushCache();
        PBased saved = SituationHelper.GetSituationDefinition( "Linux_CPU_Range" );
        assertEquals( "*IF *BETWEEN Linux_CPU.Busy_CPU *EQ 10,20,0", saved.getProperty( "-17007a" ) );
        // Closes this editor now; clearing editor keeps the after-each step from pressing cancel
        // on it again. The reopened editor must list the new situation.
        closeEditor();
        editor = null;
        assertTrue( row( openEditor( "Linux OS" ), "Linux_CPU_Range" ) >= 0 );
    }

    /**
     * FUNCTOR_TEXT holds 1500,2500.5678,1 before the range dialog opens. The dialog must show the
     * first two values as typed, with the decimal part kept after a point.
     */
    @Test
    void betweenDialogShowsTheRangeItIsOpenedWith() throws Exception
    {
        select( openEditor( "Linux OS" ), "Linux_Busy_CPU" );
        JTable formula = (JTable) await( c -> "FORMULA_TABLE".equals( c.getName() ) && ((JTable) c).getRowCount() == 1 );
        SwingUtilities.invokeAndWait( () -> {
            formula.editCellAt( 0, 0 );
            ((JComboBox) named( editor, "FORMULA_FUNCTION" )).setSelectedIndex( 1 );
            ((JTextField) named( editor, "FUNCTOR_TEXT" )).setText( "1500,2500.5678,1" );
        } );
        later( () -> named( editor, "FUNCTOR_BUTTON" ) );
        JTextField start = (JTextField) await( c -> c instanceof JTextField && !isIn( c, editor ) && ((JTextField) c).getColumns() == 9 );
        Window between = SwingUtilities.getWindowAncestor( start );
        JTextField end = (JTextField) find( new Container[] { between }, c -> c instanceof JTextField && c != start );
        assertEquals( "1500 2500.5678", start.getText() + " " + end.getText() );
        SwingUtilities.invokeAndWait( () -> button( new Window[] { between }, "OK" ).doClick() );
        // Waits until the range dialog is gone before the test ends.
        await( () -> !between.isShowing() );
    }

    @Test
    void betweenDialogShowsTheRangeWithAPointWhereTheLocaleWritesACommaForDecimals() throws Exception
    {
        // Locale.GERMANY writes decimals with a comma, and the same steps run again expecting
        // 2500.5678 still with a point. The default locale is restored in finally so later tests
        // see the old locale even if the assertion fails.
        Locale locale = Locale.getDefault();
        Locale.setDefault( Locale.GERMANY );
        try
        {
            betweenDialogShowsTheRangeItIsOpenedWith();
        }
        finally
        {
            Locale.setDefault( locale );
        }
    }

    /**
     * First waits for the editor to leave the wait cursor, then selects a situation. The empty
     * event-thread task drains what the selection queued before the cursor type is read.
     */
    @Test
    void selectingASituationEndsTheBusyCursor() throws Exception
    {
        JTree tree = openEditor( "Linux OS" );
        await( () -> editor.getCursor().getType() != Cursor.WAIT_CURSOR );
        select( tree, "Linux_Busy_CPU" );
        SwingUtilities.invokeAndWait( () -> { } );
        assertEquals( Cursor.DEFAULT_CURSOR, editor.getCursor().getType() );
    }

    /**
     * Each step is checked against a freshly read definition: the description under -1023 after
     * apply, -1084 becoming TRUE after SITUATION_ACTION_8004 and FALSE after
     * SITUATION_ACTION_8005, and after SITUATION_ACTION_8003 and Yes, no definition and no tree
     * row. The later checks poll, because the values may change only after the press returns.
     */
    @Test
    void situationIsEditedStartedStoppedAndDeleted() throws Exception
    {
        JTree tree = openEditor( "Linux OS" );
        select( tree, "Linux_Disk_Full" );
        SwingUtilities.invokeAndWait( () -> {
            ((JTextField) named( editor, "SIT_DESCRIPTION" )).setText( "A disk is nearly full" );
            press( editor, "APPLY_BUTTON" );
        } );
        assertEquals( "A disk is nearly full", definition( "Linux_Disk_Full" ).getProperty( "-1023" ) );
        SwingUtilities.invokeAndWait( () -> press( editor, "SITUATION_ACTION_8004" ) );
        await( () -> Boolean.TRUE.equals( definition( "Linux_Disk_Full" ).getProperty( "-1084" ) ) );
        SwingUtilities.invokeAndWait( () -> press( editor, "SITUATION_ACTION_8005" ) );
        await( () -> Boolean.FALSE.equals( definition( "Linux_Disk_Full" ).getProperty( "-1084" ) ) );
        SwingUtilities.invokeAndWait( () -> press( editor, "SITUATION_ACTION_8003" ) );
        await( () -> button( Window.getWindows(), "Yes" ) != null );
        SwingUtilities.invokeAndWait( () -> button( Window.getWindows(), "Yes" ).doClick() );
        await( () -> definition( "Linux_Disk_Full" ) == null && row( tree, "Linux_Disk_Full" ) < 0 );
    }

    @Test
    void overrideGroupGetsCalendarFromCalendarDialog() throws Exception
    {
        select( openEditor( "Linux OS" ), "Linux_Busy_CPU" );
        // The override dialog opens modally. Its table is recognised as a showing two-column
        // JTable with rows.
        later( () -> named( editor, "OVERRIDE_BUTTON" ) );
        JTable lock = (JTable) await( c -> c instanceof JTable && ((JTable) c).getColumnCount() == 2 && ((JTable) c).getRowCount() > 0 );
        Rectangle cell = lock.getCellRect( 0, 1, true );
        // A left-button press 3 pixels into row 0, column 1 opens the calendar chooser. It is
        // queued with invokeLater so the modal chooser can't block the test thread.
        SwingUtilities.invokeLater( () -> lock.dispatchEvent( new MouseEvent( lock, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, cell.x + 3, cell.y + 1, 1, false, MouseEvent.BUTTON1 ) ) );
        // The calendar list counts as loaded once it holds more than one entry. PrimeShift is
        // picked by prefix and confirmed, then the override dialog's own OK saves.
        JList calendars = (JList) await( c -> "NAME_LIST".equals( c.getName() ) && ((JList) c).getModel().getSize() > 1 );
        SwingUtilities.invokeAndWait( () -> {
            calendars.setSelectedIndex( index( calendars, "PrimeShift" ) );
            press( SwingUtilities.getWindowAncestor( calendars ), "OK_BUTTON" );
        } );
        SwingUtilities.invokeAndWait( () -> press( SwingUtilities.getWindowAncestor( lock ), "OK_BUTTON" ) );
        // The stored override for the lnx1:LZ key is read back. The first element of its -17047
        // Array must carry CAL_PRIME under -17048, the value the PrimeShift choice is expected to
        // store.
        PropertySet override = SituationOverrideHelper.restoreSituationOverride( "Linux_Busy_CPU", "lnx1:LZ" );
        assertEquals( "CAL_PRIME", ((PBased) ((Array) override.getProperty( "-17047" )).at( 0 )).getProperty( "-17048" ) );
    }

    /**
     * Clearing FORMULA_VALUE and applying must be refused. The message shows as the tool tip of a
     * label in the editor, and the stored formula keeps its earlier *GE 90 condition.
     */
    @Test
    void formulaWithEmptyValueIsRefusedWithItsMessage() throws Exception
    {
        select( openEditor( "Linux OS" ), "Linux_Busy_CPU" );
        JTable formula = (JTable) await( c -> "FORMULA_TABLE".equals( c.getName() ) && ((JTable) c).getRowCount() == 1 );
        SwingUtilities.invokeAndWait( () -> {
            formula.editCellAt( 0, 0 );
            ((JTextField) named( editor, "FORMULA_VALUE" )).setText( "" );
            formula.getCellEditor().stopCellEditing();
            press( editor, "APPLY_BUTTON" );
        } );
        String message = "The condition on Busy CPU (Percent) has no value: enter the value to compare with.";
        await( () -> find( new Container[] { editor }, c -> c instanceof JLabel && message.equals( ((JLabel) c).getToolTipText() ) ) != null );
        assertEquals( "*IF *VALUE Linux_CPU.Busy_CPU *GE 90", definition( "Linux_Busy_CPU" ).getProperty( "-17007a" ) );
    }

    @Test
    void historyConfigurationOpensFromTheWorkspace() throws Exception
    {
        SwingUtilities.invokeAndWait( () -> button( new Window[] { workspace }, "History Configuration..." ).doClick() );
        // The dialog counts as open once a showing combo box lists Linux OS first.
        assertTrue( await( c -> c instanceof JComboBox && ((JComboBox) c).getItemCount() > 0 && "Linux OS".equals( ((JComboBox) c).getItemAt( 0 ) ) ) != null );
    }

    @Test
    void historyConfigurationRefusesPastedNonDigitPruneInterval() throws Exception
    {
        // Row 0 of the tables list is selected so the prune controls act on it. 12a is typed after
        // the check box is ticked, and Configure_Button is clicked later because it leads to a
        // modal error titled Invalid Pruning Interval.
        SwingUtilities.invokeAndWait( () -> button( new Window[] { workspace }, "History Configuration..." ).doClick() );
        JTable tables = (JTable) await( c -> "Tables_Table_Config".equals( c.getName() ) && ((JTable) c).getRowCount() > 0 );
        Window history = SwingUtilities.getWindowAncestor( tables );
        SwingUtilities.invokeAndWait( () -> {
            tables.setRowSelectionInterval( 0, 0 );
            press( history, "Raw_Prun_Check" );
            ((JTextField) named( history, "Raw_Prun_Text" )).setText( "12a" );
        } );
        later( () -> named( history, "Configure_Button" ) );
        await( () -> Arrays.stream( Window.getWindows() ).anyMatch( w -> w.isShowing() && w instanceof JDialog
                && "Invalid Pruning Interval".equals( ((JDialog) w).getTitle() ) ) );
        SwingUtilities.invokeAndWait( history::dispose );
    }

    /** Opens the editor from the tool bar and expands the application node. */
    private JTree openEditor( String application ) throws Exception
    {
        // Any showing JTree with a row for the application is taken as the editor's tree, and its
        // window becomes editor.
        later( () -> button( new Window[] { workspace }, "Situation Editor..." ) );
        JTree tree = (JTree) await( c -> c instanceof JTree && row( (JTree) c, application ) >= 0 );
        editor = (JDialog) SwingUtilities.getWindowAncestor( tree );
        SwingUtilities.invokeAndWait( () -> tree.expandRow( row( tree, application ) ) );
        // After the expand, the method waits until the next row is a three-node path, a child of
        // the application, so situations are listed before callers look for them.
        await( () -> row( tree, application ) + 1 < tree.getRowCount() && tree.getPathForRow( row( tree, application ) + 1 ).getPathCount() == 3 );
        return tree;
    }

    /**
     * Application rows end in " OS" and bring up no formula. For any other name the method waits
     * until FORMULA_TABLE shows, so callers can use the situation's panel at once.
     */
    private void select( JTree tree, String name ) throws Exception
    {
        SwingUtilities.invokeAndWait( () -> tree.setSelectionRow( row( tree, name ) ) );
        if ( !name.endsWith( " OS" ) )
            await( () -> named( editor, "FORMULA_TABLE" ) != null && named( editor, "FORMULA_TABLE" ).isShowing() );
    }

    /**
     * Flushes first so each poll reads the server's current state rather than a cached copy. It
     * returns null once the situation has been deleted.
     */
    private static PBased definition( String name )
    {
        SituationHelper.FlushCache();
        return SituationHelper.GetSituationDefinition( name );
    }

    /**
     * Returns the first visible row whose node's -1022 property equals the name, or -1. Rows under
     * a collapsed node don't count, and every node is cast to PBased.
     */
    private static int row( JTree tree, String name )
    {
        for ( int i = 0; i < tree.getRowCount(); i++ )
            if ( name.equals( ((PBased) tree.getPathForRow( i ).getLastPathComponent()).getProperty( "-1022" ) ) )
                return i;
        return -1;
    }

    /**
     * Matches by the start of each entry's toString, so Busy CPU also finds Busy CPU (Percent).
     * Returns -1 when no entry matches.
     */
    private static int index( JList list, String text )
    {
        for ( int i = 0; i < list.getModel().getSize(); i++ )
            if ( list.getModel().getElementAt( i ).toString().startsWith( text ) )
                return i;
        return -1;
    }

    /** Clicks the button later (it opens a modal dialog). */
    private static void later( java.util.function.Supplier<Component> button ) throws Exception
    {
        // invokeLater returns at once, so a modal dialog opened by the click holds only the
        // event-thread task while the test thread goes on polling. The supplier also runs on the
        // event thread.
        SwingUtilities.invokeLater( () -> ((AbstractButton) button.get()).doClick() );
    }

    /** Types text into the field of the input dialog that shows and presses its OK. */
    private static void answer( Predicate<Component> field, String text ) throws Exception
    {
        // Only a showing field named OptionPane.textField that passes the caller's test is used.
        // The OK pressed is the one in that field's window.
        JTextField input = (JTextField) await( c -> field.test( c ) && c.isShowing() && "OptionPane.textField".equals( c.getName() ) );
        SwingUtilities.invokeAndWait( () -> {
            input.setText( text );
            button( new Window[] { SwingUtilities.getWindowAncestor( input ) }, "OK" ).doClick();
        } );
    }

    private static boolean isIn( Component c, Window window )
    {
        return SwingUtilities.getWindowAncestor( c ) == window;
    }

    private static void press( Container root, String name )
    {
        ((AbstractButton) named( root, name )).doClick();
    }

    /**
     * Only showing components count, so a hidden component with the same name is passed over.
     */
    private static Component named( Container root, String name )
    {
        return find( new Container[] { root }, c -> name.equals( c.getName() ) && c.isShowing() );
    }

    private static AbstractButton button( Container[] roots, String text )
    {
        // Matches the button's text exactly, among showing buttons only.
        return (AbstractButton) find( roots, c -> c instanceof AbstractButton && c.isShowing() && text.equals( ((AbstractButton) c).getText() ) );
    }

    /** Waits for a component of any window that passes the test, and answers it. */
    private static Component await( Predicate<Component> test ) throws InterruptedException
    {
        // The one-element array carries the component out of the lambda, which cannot assign a
        // local variable. It is set in the same expression that tests it for null.
        Component[] found = new Component[1];
        await( () -> (found[0] = find( Window.getWindows(), c -> c.isShowing() && test.test( c ) )) != null );
        return found[0];
    }

    private static Component find( Container[] roots, Predicate<Component> test )
    {
        // Delegates to the search helper of WorkspaceViewsTest.
        return WorkspaceViewsTest.find( roots, test );
    }

    private static void await( BooleanSupplier condition ) throws InterruptedException
    {
        // Delegates to the polling helper of WorkspaceViewsTest.
        WorkspaceViewsTest.await( condition );
    }
}
