package candle.kjr.swing;

import candle.fw.model.PBased;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The items of a list kept in order of their text, case ignored: a PBased item's "DISPLAY_NAME",
 * any other item's own text. Items of the same text are one item.
 */
public class OrderedModel extends AbstractListModel
{
    private final List items = new ArrayList();
    private final Collator order = Collator.getInstance();

    public OrderedModel()
    {
        // SECONDARY strength ignores case but not accents, so "abc" and "ABC" are one item.
        order.setStrength( Collator.SECONDARY );
    }

    private static String textOf( Object item )
    {
        // A PBased item without DISPLAY_NAME is ordered by its own text.
        Object text = item instanceof PBased ? ((PBased) item).getProperty( "DISPLAY_NAME" ) : null;
        return String.valueOf( text != null ? text : item );
    }

    /** Adds item in its place, unless an item of its text is held. */
    public void add( Object item )
    {
        int at = 0;
        // Walks to the first held item whose text is not before item's; the list stays sorted
        // because every insert goes through here.
        while ( at < items.size() && order.compare( textOf( items.get( at ) ), textOf( item ) ) < 0 )
            at++;
        // An equal text at that place means the item is held already, so the list never holds two
        // items of one text.
        if ( at < items.size() && order.compare( textOf( items.get( at ) ), textOf( item ) ) == 0 )
            return;
        items.add( at, item );
        fireIntervalAdded( this, at, at );
    }

    /** Removes the item of item's text. */
    public void remove( Object item )
    {
        Object held = find( item );
        if ( held == null )
            return;
        // The index of the held item is needed for the removal event.
        int at = items.indexOf( held );
        items.remove( at );
        fireIntervalRemoved( this, at, at );
    }

    /** The item of item's text, or null. */
    public Object find( Object item )
    {
        for ( Object held : items )
            if ( order.compare( textOf( held ), textOf( item ) ) == 0 )
                return held;
        return null;
    }

    public int getSize()
    {
        return items.size();
    }

    public Object getElementAt( int index )
    {
        return items.get( index );
    }
}
