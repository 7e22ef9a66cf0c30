package candle.kjr.swing;

import javax.swing.JTextArea;

/** A text area that wraps its lines at word boundaries. */
public class WrappingTextArea extends JTextArea
{
    public WrappingTextArea()
    {
        // Goes through the text constructor so that wrapping is set there.
        this( "" );
    }

    public WrappingTextArea( String text )
    {
        super( text );
        setLineWrap( true );
        // Word wrapping takes effect only with line wrapping on.
        setWrapStyleWord( true );
    }

    public WrappingTextArea( int rows, int columns )
    {
        super( rows, columns );
        setLineWrap( true );
        setWrapStyleWord( true );
    }
}
