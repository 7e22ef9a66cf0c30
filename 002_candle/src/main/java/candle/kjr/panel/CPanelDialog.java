package candle.kjr.panel;

import javax.swing.JDialog;

/** A dialog that holds a panel built from a panel definition. */
public class CPanelDialog extends JDialog
{
}
