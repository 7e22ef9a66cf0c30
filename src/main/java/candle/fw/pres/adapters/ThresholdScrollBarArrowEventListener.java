package candle.fw.pres.adapters;

import java.util.EventListener;

/** Told of the mouse events on the arrow buttons of a ThresholdScrollBarUI. */
public interface ThresholdScrollBarArrowEventListener extends EventListener
{
    /**
     * Each method matches the MouseListener method of the same name, for one arrow button.
     */
    void mouseClicked( ThresholdScrollBarArrowEvent e );

    void mousePressed( ThresholdScrollBarArrowEvent e );

    void mouseReleased( ThresholdScrollBarArrowEvent e );

    void mouseEntered( ThresholdScrollBarArrowEvent e );

    void mouseExited( ThresholdScrollBarArrowEvent e );
}
