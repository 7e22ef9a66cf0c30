package candle.fw.pres.adapters;

import java.util.EventObject;

/** A mouse event on an arrow button of a ThresholdScrollBarUI: which button (its INCREMENT_BUTTON or DECREMENT_BUTTON). */
public class ThresholdScrollBarArrowEvent extends EventObject
{
    /**
     * The value is kept as given; the constructor does not check it against the two button
     * constants.
     */
    private final int buttonType;

    public ThresholdScrollBarArrowEvent( Object source, int buttonType )
    {
        super( source );
        this.buttonType = buttonType;
    }

    public int getButtonType()
    {
        return buttonType;
    }
}
