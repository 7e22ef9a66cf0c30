package candle.fw.pres.adapters.cev;

import candle.fw.model.PBasedTable;

/** Helps with the rows of the common event viewer, whose tables hold the column COMMONEVENT_ITMNODE. */
public final class CommonEventUtil
{
    private CommonEventUtil()
    {
    }

    public static boolean isCommonEventRow( Object object )
    {
        // A row counts only when its table has this column. Any other object gives false.
        return object instanceof PBasedTable.Row
                && ((PBasedTable.Row) object).getTable().locateColumn( "COMMONEVENT_ITMNODE" ) != null;
    }
}
