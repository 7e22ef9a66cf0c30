package candle.fw.pres.dialogs;

import candle.fw.pres.WindowAdapter;

import java.awt.Frame;

/**
 *   The <code>BetweenTextComponent</code> component allows the user to specify a 
 *   BETWEEN value (left and right portion) in a text field, and provides
 *   a pushbutton on its right side which, when clicked, brings up a dialog 
 *   for specifying the BETWEEN values.
 */

  public class BetweenTextComponent extends FunctorTextComponent
  {
    /**
     *   Create a between component.
     */

    public BetweenTextComponent()
    {
      super();
    }

    /**
     *   Display the between dialog and, if it is confirmed, take over its
     *   text as the value of this component.
     */

    public void popDialog()
      {
        // Display the between dialog.
        Frame aframe = WindowAdapter.getFrame(this);
        // The current text is passed in so the dialog starts from the value already typed in the
        // field.
        BetweenDialog dlg = new BetweenDialog(aframe,getText(),this);
        if (dlg != null)
            {
            dlg.showDialog(true);
            // The field keeps its old text when the dialog is closed without OK.
            if (dlg.okPressed()) setText(dlg.getText());
            }
      }
 }
