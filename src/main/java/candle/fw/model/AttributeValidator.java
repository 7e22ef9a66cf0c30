package candle.fw.model;

/** Decides which attributes a chooser offers. */
public interface AttributeValidator
{
    /**
     * Returns true to offer the attribute, false to leave it out.
     */
    boolean isValidAttribute( Attribute attribute );
}
