/*
 * Shows a modal dialog around a panel loaded from a serialized resource and bound to a
 * PBasedPanelDataPool. The constructor fills the panel from the pool, packs the window and places
 * it under the invoking component or centres it on screen. OK writes the panel back through
 * getData and closes the dialog, Cancel just closes it, and okPressed reports afterwards whether
 * OK ended it. cleanup releases the panel and drops the pool reference.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.PBased;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.kjr.panel.CPanel;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class HistoryConfigurationCMSDialog extends DialogAdapter implements KfwIds
{
   private static final String IBMCopyright =
           FW_Globals.IBMCopyright;

   static Unit unit = new Unit("HistoryConfigurationCMSDialog", 
           "candle.fw.pres.dialogs", "1.2");

   private Bundle bundle = null;
   private JPanel   basePane = null;

   private CPanel   panel = null;

   private PBased   result = null;
   private PBasedPanelDataPool pool = null;
   private Container frame;
   private boolean okPressed;

   public HistoryConfigurationCMSDialog( Container parent , JComponent  invoker,
                                         PBasedPanelDataPool  dataPool)
   {
      super( parent, true, 3, false );
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,
              "HistoryConfigurationCMSDialog(Container,String,PBasedTable)");

      bundle   = KfwBundle.getBundle();
      panel  = bundle.getPanel( "panels/histcnfgcmspanel.ser", false );
      pool = dataPool;
      okPressed = false;

      // The screen size is read now for the centring computation below.
      Dimension initSize = dialog.getToolkit().getScreenSize();
      // Parked off-screen until setSuitableLocation moves it into place.
      dialog.setLocation(-1000, -1000);

      setTitle(bundle.getString("KFWhc0144"));

      setResizable( true );

      // Layout client user interface
      layoutClientPane();
      dialog.setModal(true);

      // The parent shows as busy only while pool data is copied into the panel.
      UIFeedbackMgr.setForegroundBusy( parent, true, true, false );
      boolean success = updateClientFromModel();
      UIFeedbackMgr.setForegroundBusy( parent, false, true, false );

      // As written, updateClientFromModel always returns true, so end() here runs only if an
      // override reports failure.
      if( success == false )
      {
          end();
      }

      // Compute client size and positioning
      getWindow().pack();

      // position it under the invoker widget or centered on the screen
      Point suitableLocation;
      if ( invoker != null )
      {
         // The dialog's top edge is placed at the invoker's bottom edge; an invoker at (100,200)
         // with height 30 gives (100,230).
         int lowY = ( invoker.getBounds() ).height;
         suitableLocation = new Point( invoker.getLocationOnScreen() );
         suitableLocation.y += lowY;
      }
      else
      {
         // Centres on the screen; a 1280x1024 screen and a 400x300 window give (440,362).
         suitableLocation = new Point(
                 ( initSize.width - getWindow().getSize().width )/ 2,
                 ( initSize.height - getWindow().getSize().height )/2);
      }
      setSuitableLocation( suitableLocation, null );
      f.exit();
   }

   private void layoutClientPane()
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"layoutClientPane");
      final Container clientPane = getClientPane();
      // A null panel leaves the client pane empty.
      if(panel != null)
          clientPane.add(panel,"Center");
      f.exit();

   } // end of layoutClientPane
   
   public void editOK( EditEvent e )
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"editOK(EditEvent)");

      // Set before the write, so a successful update leaves the flag true.
      okPressed = true;
      try
      {
         updateModelFromClient();
      }
      catch(IllegalStateException i)
      {
          // An IllegalStateException from the panel clears the flag, sounds a beep and keeps the
          // dialog open for correction.
          okPressed = false;
          Toolkit.getDefaultToolkit().beep();
          i.printStackTrace();

          f.exit();
          return;
      }
      catch( Exception x)
      {
         if (f.isTracing(classOf.Error))
         { f.print("Exception updating data pool: "+e); }
      }
      // Any other exception is only traced, and the dialog still closes with okPressed true.
      end();
      f.exit();
   }
   
   public void editCancel( EditEvent e )
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"editCancel(EditEvent)");
      end();
      f.exit();
   }

   public void editHelp( EditEvent e )
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"editHelp(EditEvent)");
   
      f.exit();
   }
   
   /**
    * Stays false after Cancel or after an OK whose data was rejected.
    */
   public boolean okPressed()
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"okPressed");

      return f.exitFunction(okPressed);
   }
   
   public boolean updateClientFromModel()
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"updateClientFromModel");

      panel.setData(pool);
      
      return f.exitFunction(true);
   }

   public void updateModelFromClient()
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"updateModelFromClient");

      //panel may throw an IllegalStateException
      panel.getData();
      
      f.exit();
   }

   public void cleanup()
   {
      candle.kjr.trace.Function f = null;
      f = unit.entry(entryOf.Public,"cleanup()");

      super.cleanup();

      if ( panel != null )
      {
         panel.cleanup();
         panel = null;
      }

      if ( basePane != null ) {
         basePane.removeAll();
         basePane = null;
      }
      // Hidden and closed after the panel and pane are released, then the remaining references are
      // nulled.
      setVisible(false);
      close();

      pool = null;
      result = null;
      bundle = null;
      frame = null;
      f.exit();

   } // end of cleanup

} // end of class
