package candle.fw.pres.dialogs;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field for the value of a functor (such as a BETWEEN range) with a button on its right
 * that pops up the functor's dialog (popDialog) for entering it.
 */
public abstract class FunctorTextComponent extends JPanel
{
    private final JTextField field = new JTextField();
    private final JButton button = new JButton( "..." );

    public FunctorTextComponent()
    {
        // BorderLayout gives the field all spare width and keeps the button at its preferred width
        // on the right.
        super( new BorderLayout() );
        // These names let panel code find the parts by name.
        field.setName( "FUNCTOR_TEXT" );
        button.setName( "FUNCTOR_BUTTON" );
        // Narrow side margins keep the "..." button small beside the field.
        button.setMargin( new java.awt.Insets( 0, 2, 0, 2 ) );
        button.addActionListener( e -> popDialog() );
        add( field, BorderLayout.CENTER );
        add( button, BorderLayout.EAST );
    }

    /** Shows the functor's dialog. */
    public abstract void popDialog();

    public String getText()
    {
        return field.getText();
    }

    public void setText( String text )
    {
        field.setText( text );
    }
}
