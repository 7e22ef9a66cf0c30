/*
 * Removes closed events from an event view's table as the server reports them. willProcess takes
 * only tables whose "-1021" is "EVENT". dispatchEvents then, on the Swing event thread, drops each
 * shown row that matches a reported row with delta status "N" on situation, origin node and
 * atomize value, and redraws the view.
 */
package candle.fw.pres.adapters;

import candle.fw.model.EventObserver;
import candle.fw.model.PBasedTable;

import javax.swing.SwingUtilities;

/**
 * Keeps an event view's rows current: each event the server reports with status "N" (closed)
 * leaves the view.
 */
public class EventViewObserver extends EventObserver
{
    /**
     * Two rows are the same event only when all three of these values match.
     */
    private static final String[] KEYS = { "KFWTSIT.EA_SITNAME", "KFWTSIT.EA_ORIGINNODE", "KFWTSIT.EA_ATOMIZE" };

    private final TableViewAdapter view;

    public EventViewObserver( TableViewAdapter view )
    {
        this.view = view;
    }

    public boolean willProcess( PBasedTable events )
    {
        return "EVENT".equals( events.getProperty( "-1021" ) );
    }

    public void dispatchEvents( final PBasedTable events )
    {
        // The work is deferred to the event thread because it changes the view's table and its
        // component.
        SwingUtilities.invokeLater( () -> {
            PBasedTable shown = view.getTable();
            for ( int i = 0; shown != null && i < events.getRowCount(); i++ )
            {
                PBasedTable.Row event = (PBasedTable.Row) events.getRow( i );
                if ( !"N".equals( event.getProperty( "KFWTSIT.EA_DELTASTAT" ) ) )
                    continue;
                // The loop walks backward so that removing a row does not shift the rows still to
                // be checked.
                for ( int row = shown.getRowCount() - 1; row >= 0; row-- )
                {
                    if ( sameEvent( (PBasedTable.Row) shown.getRow( row ), event ) )
                        shown.remove( row );
                }
            }
            view.updateComponentFromModel();
        } );
    }

    private static boolean sameEvent( PBasedTable.Row a, PBasedTable.Row b )
    {
        for ( String key : KEYS )
        {
            // String.valueOf turns a missing value into "null", so two rows that both lack a key
            // still match on it.
            if ( !String.valueOf( a.getProperty( key ) ).equals( String.valueOf( b.getProperty( key ) ) ) )
                return false;
        }
        return true;
    }
}
