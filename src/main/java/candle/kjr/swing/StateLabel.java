package candle.kjr.swing;

import javax.swing.JLabel;

/** A label that shows a state: its icon stands for the state, its text names it. */
public class StateLabel extends JLabel
{
}
