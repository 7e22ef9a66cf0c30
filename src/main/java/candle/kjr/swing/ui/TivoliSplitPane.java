package candle.kjr.swing.ui;

import java.awt.Component;

import javax.swing.JSplitPane;

/** The client's split pane: a thin divider between its two sides. */
public class TivoliSplitPane extends JSplitPane
{
    /** orientation as JSplitPane's: 1 the sides left and right, 0 top and bottom. */
    public TivoliSplitPane( int orientation, Component left, Component right )
    {
        super( orientation, left, right );
        // A 5-pixel divider; without a border the pane sits flush in its container.
        setDividerSize( 5 );
        setBorder( null );
    }
}
