package candle.fw.pres.adapters;

import candle.fw.model.PBasedList;
import candle.fw.pres.EditDefinition;
import candle.fw.util.CNPAppContext;

/**
 * The adapters of the situation editor: the formula page (SituationFormulaAdapter) holding the
 * formula table (PredicateTableAdapter) in its center.
 */
public final class SituationEditDefinition
{
    private SituationEditDefinition()
    {
    }

    public static EditDefinition make( CNPAppContext context )
    {
        PBasedList page = new PBasedList();
        page.putProperty( "CLASS", SituationFormulaAdapter.class.getName() );
        // "-1022" names the page.
        page.putProperty( "-1022", "SITUATION_FORMULA" );
        PBasedList table = new PBasedList();
        table.putProperty( "CLASS", PredicateTableAdapter.class.getName() );
        // Places the formula table in the center of the page.
        table.putProperty( "-4010", "Center" );
        // The table is a child of the page, so its adapter is built under the page adapter.
        page.add( table );
        return new EditDefinition( page );
    }
}
