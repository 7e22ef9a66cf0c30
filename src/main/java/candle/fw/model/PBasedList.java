package candle.fw.model;

/**
 * A list model: an array whose elements are models of their own, such as the definitions of an
 * adapter graph (each holding "CLASS", the class of the adapter it makes, and its children as its
 * elements) or the dependents of a situation.
 */
public class PBasedList extends PBasedArray
{
}
