package candle.fw.model;

/** A sequence of values (a row of a table) that has properties of its own besides its values. */
public interface PBasedSequence extends MutablePBased
{
    /**
     * Counts values, not properties; at reads them by position from 0.
     */
    int size();

    Object at( int index );
}
