/*
 * Lets the user add a note to an event and send it with its status set to "N". The old notes and
 * status are kept aside, so a failed send leaves the event as it was and the dialog open for
 * another try.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.PBasedException;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.RequestFactory;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.ResString;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Closes an event (command cmd) with a note the user writes: OK sends the event with status "N"
 * and the note added to its notes (EVENTRESULTI). Without permission the note cannot be sent.
 */
public class AckDialog extends DialogAdapter
{
    private final PBasedModel event;
    private final JTextArea note = new JTextArea( 6, 40 );

    public AckDialog( Container parent, boolean permitted, PBasedModel event, String cmd )
    {
        super( parent, true, 3, false );
        this.event = event;
        setTitle( ResString.getString( "CLOSE_EVENT_TEXT" ) );
        getClientPane().add( new JLabel( event.getProperty( "ISITSTSH.SITNAME", "" ) + " - "
                + event.getProperty( "ISITSTSH.ORIGINNODE", "" ) + " " + event.getProperty( "ISITSTSH.ATOMIZE", "" ) ), BorderLayout.NORTH );
        getClientPane().add( new JScrollPane( note ), BorderLayout.CENTER );
        // Without permission the note stays read-only, and editOK reads that as the signal to
        // close without sending.
        note.setEditable( permitted );
        dialog.pack();
        dialog.setLocationRelativeTo( parent );
    }

    public void editOK( EditEvent e )
    {
        if ( !note.isEditable() )
        {
            end();
            return;
        }
        // Kept so they can be put back if the request fails, since the event object itself is
        // changed before sending.
        Object oldNotes = event.getProperty( "-16550" );
        Object oldStatus = event.getProperty( "ISITSTSH.DELTASTAT" );
        // The end tag is taken off so the new note goes before it. For example, "old\n---" becomes
        // "old", then "old\n[time user] text", and prepareText trims that and appends "\n---"
        // again.
        StringBuffer notes = AckEventNotesUtility.removeEndTag( new StringBuffer( (String) event.getProperty( "-16550", "" ) ) );
        notes.append( AckEventNotesUtility.getNoteHeader() ).append( note.getText() );
        event.putProperty( "-16550", AckEventNotesUtility.prepareText( notes ).toString() );
        event.putProperty( "ISITSTSH.DELTASTAT", "N" );
        try
        {
            // The request's key is the event's "-2003" value, or an empty string when the event
            // has none.
            PBasedRequest request = RequestFactory.makeRequest( "EVENTRESULTI", 1, "", (String) event.getProperty( "-2003", "" ) );
            request.setObject( event );
            request.execute();
            end();
        }
        catch ( PBasedException failed )
        {
            // Restores the event so it does not show a note or status the server never accepted.
            event.putProperty( "-16550", oldNotes );
            event.putProperty( "ISITSTSH.DELTASTAT", oldStatus );
            JOptionPane.showMessageDialog( dialog, failed.getMessage(), ResString.getString( "CLOSE_EVENT_TEXT" ), JOptionPane.ERROR_MESSAGE );
        }
    }
}
