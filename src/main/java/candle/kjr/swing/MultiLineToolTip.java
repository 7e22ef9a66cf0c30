/*
 * Turns a long plain tool tip text into HTML, joining its words with spaces and breaking the line
 * before any word that would bring it to maxLine characters or more; null, short text and text
 * already in HTML go to JToolTip unchanged.
 */
package candle.kjr.swing;

import javax.swing.JToolTip;

/** A tool tip that breaks its text into lines of at most a given number of characters. */
public class MultiLineToolTip extends JToolTip
{
    private final int maxLine;

    public MultiLineToolTip( int maxLine )
    {
        this.maxLine = maxLine;
    }

    public void setTipText( String text )
    {
        if ( text == null || text.length() <= maxLine || text.startsWith( "<html>" ) )
        {
            super.setTipText( text );
            return;
        }
        StringBuilder html = new StringBuilder( "<html>" );
        int lineLength = 0;
        for ( String word : text.split( " " ) )
        {
            // With maxLine 10, "aaaa bbbb cc" gives "aaaa bbbb" (9 characters), then "cc" on a new
            // line, since 9 + 2 reaches 10.
            if ( lineLength > 0 && lineLength + word.length() >= maxLine )
            {
                html.append( "<br>" );
                lineLength = 0;
            }
            else if ( lineLength > 0 )
            {
                html.append( ' ' );
                lineLength++;
            }
            html.append( word.replace( "&", "&amp;" ).replace( "<", "&lt;" ) );
            lineLength += word.length();
        }
        super.setTipText( html.append( "</html>" ).toString() );
    }
}
